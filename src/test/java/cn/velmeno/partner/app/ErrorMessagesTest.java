package cn.velmeno.partner.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ErrorMessagesTest {

    @Test
    public void knownCodeGivesItsText() {
        assertEquals("验证码错误", ErrorMessages.resolve("verify_code_error"));
        assertEquals("验证码错误", ErrorTextResolver.resolve("verify_code_error"));
    }

    @Test
    public void unknownCodeGivesGeneralText() {
        assertEquals("系统繁忙，请稍后再试", ErrorMessages.resolve("no_such_code"));
    }
}
