/*
 * Handles the upload of one goods photo for UpdatePublishOrderActivity, identified by a slot type
 * from "1" to "5" and a local file path. onBefore shows a cancelable loading dialog and stores it
 * on the activity, or toasts when offline. onError and onResponse both dismiss that shared dialog
 * first, then set uploadOk. On success the local file is drawn into the matching thumbnail, and
 * the server's source value is stored under the same slot key in goodsImageUrls.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.io.File;

class ImageUploadCallback extends HttpCallback<String> {
    final UpdatePublishOrderActivity activity;
    private final String filePath;
    private final String type;

    /**
     * The arguments arrive as type first and then file path.
     */
    ImageUploadCallback(UpdatePublishOrderActivity updatePublishOrderActivity, String str, String str2) {
        this.activity = updatePublishOrderActivity;
        this.filePath = str2;
        this.type = str;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The dialog is absent when onBefore did not create one.
        if(activity.dialog!=null){
            this.activity.dialog.dismiss();
        }

        this.activity.uploadOk = false;
        ToastUtil.show(this.activity.context, "上传失败，请重新上传");
    }

    @Override
    public void onResponse(String str) {
        if(activity.dialog!=null){
            this.activity.dialog.dismiss();
        }

        // An upload counts as failed when the status is false or the returned source is an empty
        // string.
        if (!JsonUtils.parseStatus(str)||"".equals(JsonUtils.getDataSrc(str))){
            ToastUtil.show(this.activity.context, "上传失败，请重新上传");
        }else {
            this.activity.uploadOk = true;
            String src = JsonUtils.getDataSrc(str);
            // Slot "1" to "5" maps to goodsImageViews index 0 to 4 and to the same key in
            // goodsImageUrls. Any other type still sets uploadOk but draws and stores nothing.
            if (this.type.equals("1")) {
                // The thumbnail comes from the local file, resized to 100 by 100, not from the
                // returned source.
                Picasso.with(this.activity.getBaseContext()).load(new File(this.filePath)).placeholder(R.drawable.ic_image_default).resize(100, 100).centerInside().into(this.activity.goodsImageViews[0]);
                this.activity.goodsImageUrls.put("1", src);
            } else if (this.type.equals("2")) {
                Picasso.with(this.activity.getBaseContext()).load(new File(this.filePath)).placeholder(R.drawable.ic_image_default).resize(100, 100).centerInside().into(this.activity.goodsImageViews[1]);
                this.activity.goodsImageUrls.put("2", src);
            } else if (this.type.equals("3")) {
                Picasso.with(this.activity.getBaseContext()).load(new File(this.filePath)).placeholder(R.drawable.ic_image_default).resize(100, 100).centerInside().into(this.activity.goodsImageViews[2]);
                this.activity.goodsImageUrls.put("3", src);
            } else if (this.type.equals("4")) {
                Picasso.with(this.activity.getBaseContext()).load(new File(this.filePath)).placeholder(R.drawable.ic_image_default).resize(100, 100).centerInside().into(this.activity.goodsImageViews[3]);
                this.activity.goodsImageUrls.put("4", src);
            } else if (this.type.equals("5")) {
                Picasso.with(this.activity.getBaseContext()).load(new File(this.filePath)).placeholder(R.drawable.ic_image_default).resize(100, 100).centerInside().into(this.activity.goodsImageViews[4]);
                this.activity.goodsImageUrls.put("5", src);
            }
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isAvaiable = NetworkUtil.isNetworkAvailable(this.activity.context);
        if (isAvaiable) {
            // The dialog is kept on the activity so the later callbacks can dismiss it.
            this.activity.dialog = new LoadingDialog(activity, "上传中");
            this.activity.dialog.setCancelable(true);
            this.activity.dialog.setCanceledOnTouchOutside(true);
            this.activity.dialog.show();
        } else {
            ToastUtil.show(this.activity.context, "网络连接失败，请检查一下网络设置");
        }
        return isAvaiable;
    }
}
