/*
 * An error code that ErrorMessages does not know resolves to its general fallback text.
 */
package cn.velmeno.partner.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorMessagesTest {

    @Test
    public void unknownCodeGivesGeneralText() {
        assertEquals("系统繁忙，请稍后再试", ErrorMessages.resolve("no_such_code"));
    }
}
