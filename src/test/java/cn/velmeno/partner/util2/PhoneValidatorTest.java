/*
 * Checks that PhoneValidator rejects a ten-digit number and an eleven-digit one starting with 12.
 */
package cn.velmeno.partner.util2;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PhoneValidatorTest {

    @Test
    public void rejectsWrongLengthOrPrefix() {
        assertFalse(PhoneValidator.isValid("1381234567"));
        assertFalse(PhoneValidator.isValid("12812345678"));
    }
}
