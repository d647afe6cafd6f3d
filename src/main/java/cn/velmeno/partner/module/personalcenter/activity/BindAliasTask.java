/*
 * Rebinds a push alias for a user off the UI thread by removing it and then re-adding it on the
 * activity's pushAgent. A true result makes the activity upload the device number with the alias.
 * Any other result, including an exception in the background step, posts message 1001 carrying the
 * alias to the activity's handler.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.AsyncTask;

class BindAliasTask extends AsyncTask<Void, Void, Boolean> {
    final RetrievePasswordActivity activity;
    String alias;
    String userId;

    public BindAliasTask(RetrievePasswordActivity ctx, String alias, String uid) {
        this.activity = ctx;
        this.alias = alias;
        this.userId = uid;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            activity.pushAgent.removeAlias(alias, userId);
            return activity.pushAgent.addAlias(alias, userId);
        } catch (Exception e) {
            // Any exception becomes false, which sends the result down the delayed-message path.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        onBindResult(aBoolean);
    }

    protected void onBindResult(Boolean result) {
        // Boolean.TRUE.equals treats a null result as failure instead of throwing while unboxing.
        if (Boolean.TRUE.equals(result)) {
            activity.uploadDeviceNo(alias);
        } else {
            // Retry binding after one minute
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 60000);
        }
    }
}
