/*
 * Fills the verification code field with a code reported by the SMS observer that SendSmsCallback
 * registers.
 */
package cn.velmeno.partner.module.personalcenter.activity;

class SmsCodeListener2 implements cn.velmeno.partner.module.sms.SmsCodeListener {
    final SendSmsCallback owner;

    SmsCodeListener2(SendSmsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCodeReceived(String code) {
        owner.activity.codeEdit.setText(code);
    }
}
