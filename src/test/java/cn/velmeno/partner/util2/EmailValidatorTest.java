/*
 * Checks that EmailValidator accepts an address with an @ and a dotted domain, and rejects one
 * lacking the @ or a dot after it.
 */
package cn.velmeno.partner.util2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EmailValidatorTest {

    @Test
    public void needsAtAndDomainDot() {
        assertTrue(EmailValidator.isValid("li.ming@mail.example"));
        assertFalse(EmailValidator.isValid("li.ming.mail.example"));
        assertFalse(EmailValidator.isValid("li@localhost"));
    }
}
