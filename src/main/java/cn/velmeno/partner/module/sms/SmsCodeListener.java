/*
 * Receives the verification code found in an incoming SMS, or null when none was found.
 */
package cn.velmeno.partner.module.sms;

public interface SmsCodeListener {

    void onCodeReceived(String code);
}
