/*
 * Handles a tap in the folder list. It switches the grid to the tapped folder's images, records
 * the chosen position, marks it in the folder list, updates the folder title and closes the popup
 * 200 ms later.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener implements AdapterView.OnItemClickListener {

    final ImageMainActivity activity;

    FolderItemClickListener(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 0 gets the camera cell; ImageFolder.compareFolder sorts the all-images
        // folder before every other folder.
        if(position == 0){    //如果点击的是"全部图片"
            activity.imageAdapter.setShowCamera(true);
        }else{
            activity.imageAdapter.setShowCamera(false);
        }
        // 记录已选的文件夹
        PrefsHelper.putInt("folder-last-position", position);
        ImageFolder folder = activity.folderAdapter.getFolder(position);
        activity.imageAdapter.setImages(folder.getImages());
        activity.folderAdapter.setSelectedPosition(position);
        activity.folderNameText.setText(folder.getName());
        // 延迟关闭弹出框
        view.postDelayed(new DismissPopupRunnable(this), 200);
    }
}
