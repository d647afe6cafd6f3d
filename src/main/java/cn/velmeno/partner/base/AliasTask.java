/*
 * Re-registers the push alias off the main thread: doInBackground removes the alias and type from
 * the application's push agent and then adds them again. The boolean from the add call is passed
 * to onPostExecute on the main thread.
 */
package cn.velmeno.partner.base;

import android.os.AsyncTask;

/**
 * push注册别名异步
 */
class AliasTask extends AsyncTask<Void, Void, Boolean> {
    String alias;
    String type;
    final EtruckApplication application;

    public AliasTask(EtruckApplication application, String alias, String type) {
        this.application = application;
        this.alias = alias;
        this.type = type;
    }

    protected Boolean doInBackground(Void... params) {

        try {
            application.pushAgent.removeAlias(alias, type);
            // The result of addAlias becomes the task result. An exception from either the remove
            // or the add call is printed, and the task then returns false below.
            return application.pushAgent.addAlias(alias, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    protected void onPostExecute(Boolean result) {
        onAliasResult(result);
    }

    protected void onAliasResult(Boolean result) {
        Boolean.TRUE.equals(result);
    }
}
