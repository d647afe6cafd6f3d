/*
 * Computes the MD5 digest of a string and returns it as lowercase hex.
 */
package cn.velmeno.partner.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String raw_string) {
        // Bytes come from the platform default charset, so non-ASCII input hashes according to
        // that charset.
        return toHex(digest(raw_string.getBytes()));
    }

    /**
     * Masking with 0xFF stops negative bytes sign-extending: -1 gives "ff", and 10 gives "a",
     * padded to "0a"; 16 digest bytes yield 32 characters.
     */
    private static String toHex(byte[] buffer) {
        StringBuilder sb = new StringBuilder(32);

        for (int i = 0; i < buffer.length; i++) {
            String s = Integer.toHexString(0xFF & buffer[i]);
            if (s.length() == 1) sb.append('0');
            sb.append(s);
        }
        return sb.toString();
    }

    private static byte[] digest(byte[] input) {
        // If getting or running the digest throws, this empty array is returned, so md5 then
        // yields an empty string.
        byte[] result = new byte[0];

        synchronized ("MD5") {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");

                digest.reset();
                digest.update(input);
                result = digest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
