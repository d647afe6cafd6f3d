/*
 * Rebinds a push alias off the main thread and handles the outcome back on the main thread. On
 * success the device is registered with the server. On failure message 1001 is reposted to
 * MainActivity.aliasHandler after 60 s, and that handler starts a fresh task, so a retry runs once
 * a minute until one bind succeeds.
 */
package cn.velmeno.partner.module.main;

import android.os.AsyncTask;

/**
 * @ClassName: BindAliasTask
 * @Description: 绑定设备别名
 */
class BindAliasTask extends AsyncTask<Void, Void, Boolean> {
    private final MainActivity activity;
    String alias;
    String tag;

    @Override
    protected Boolean doInBackground(Void... voids) {
        return this.bindAlias(voids);
    }

    @Override
    protected void onPostExecute(Boolean status) {
        this.onAliasResult(status);
    }

    public BindAliasTask(MainActivity activity, String alias, String tag) {
        this.activity = activity;
        this.alias = alias;
        this.tag = tag;
    }

    /**
     * 绑定别名
     *
     * @param voids
     * @return
     */
    protected Boolean bindAlias(Void... voids) {
        Boolean status;
        // Any exception from either call, including a null pushAgent, is caught and becomes false,
        // which schedules a retry.
        try {
            activity.pushAgent.removeAlias(alias, this.tag);
            status = activity.pushAgent.addAlias(alias, this.tag);
        } catch (Exception e) {
            e.printStackTrace();
            status = false;
        }
        return status;
    }

    /**
     * 绑定结果
     *
     * @param status
     */
    protected void onAliasResult(Boolean status) {
        if (Boolean.TRUE.equals(status)) {
            activity.registerDevice(alias);
        } else {
            // 绑定失败，延迟一分钟重新绑定设备号
            activity.aliasHandler.sendMessageDelayed(activity.aliasHandler.obtainMessage(
                    1001, alias), 60 * 1000);
        }
    }
}
