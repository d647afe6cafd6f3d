/*
 * NumberKeyListener that drops every character but ASCII digits and requests the phone input
 * class.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits into a phone number field and brings up the phone keypad.
 */
class PhoneKeyListener extends NumberKeyListener {

    PhoneKeyListener(Context context) {
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789".toCharArray();
    }

    @Override
    public int getInputType() {
        // The phone keypad may offer symbols such as +, but getAcceptedChars still rejects them.
        return InputType.TYPE_CLASS_PHONE;
    }
}
