/*
 * When the resend countdown ends, marks the activity initialized so PhoneNumberWatcher may enable
 * the send-code button again.
 */
package cn.velmeno.partner.module.personalcenter.activity;

class ResendCountdownListener implements cn.velmeno.partner.util2.CountdownListener {
    final SendSmsCallback owner;

    ResendCountdownListener(SendSmsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCountdownFinished() {
        owner.activity.initialized = true;
    }
}
