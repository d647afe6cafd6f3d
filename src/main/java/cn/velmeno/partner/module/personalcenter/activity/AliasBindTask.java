/*
 * Binds a push alias off the main thread. doInBackground replaces the alias on the activity's
 * pushAgent. onPostExecute then either reports the device to the server or schedules another try
 * through the activity's handler, which LoginHandler turns into a new task.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.AsyncTask;

class AliasBindTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * 别名
     */
    String alias;
    /**
     * 别名类型
     */
    String tag;
    final LoginActivity activity;

    public AliasBindTask(LoginActivity activity, String alias, String tag) {
        this.activity = activity;
        this.alias = alias;
        this.tag = tag;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return bindAlias(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onAliasBound(result);
    }

    /**
     * 绑定别名
     */
    protected Boolean bindAlias(Void... params) {
        // An exception from removeAlias or addAlias is caught here, so the task reports false and
        // the retry path runs.
        boolean isSuccess = false;
        try {
            // Removing first clears any earlier binding of this alias under the same tag before it
            // is added again.
            activity.pushAgent.removeAlias(alias, this.tag);
            isSuccess = activity.pushAgent.addAlias(alias, this.tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 绑定别名完成
     *
     * @param isSuccess 是否绑定成功
     */
    protected void onAliasBound(Boolean isSuccess) {
        if (Boolean.TRUE.equals(isSuccess)) {
            activity.uploadDeviceNo(alias);
        } else {
            //如果绑定失败延迟1分钟重新绑定
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1001, alias), 1000 * 60);
        }
    }
}
