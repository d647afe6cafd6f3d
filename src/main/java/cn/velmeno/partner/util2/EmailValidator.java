/*
 * Checks the whole string against an email regex; null is invalid.
 */
package cn.velmeno.partner.util2;

import java.util.regex.Pattern;

/**
 * name@domain.tld, where the domain has at least one dot.
 */
public class EmailValidator {
    /**
     * The local part allows word characters, dots, plus and hyphen; a domain without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    public static boolean isValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
