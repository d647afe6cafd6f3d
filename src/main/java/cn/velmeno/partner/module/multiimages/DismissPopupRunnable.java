/*
 * Task posted by FolderItemClickListener that closes the activity's folder popup window when it
 * runs.
 */
package cn.velmeno.partner.module.multiimages;

class DismissPopupRunnable implements Runnable {

    final FolderItemClickListener owner;

    DismissPopupRunnable(FolderItemClickListener owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.folderPopupWindow.dismiss();
    }
}
