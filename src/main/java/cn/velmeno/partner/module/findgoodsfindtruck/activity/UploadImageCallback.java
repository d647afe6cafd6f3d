/*
 * Handles the reply to one goods-photo upload from PublishOrderActivity. When a network is found,
 * onBefore shows a cancelable loading dialog stored in activity.alertDialog, the field
 * PublishOrderCallback also uses, and it returns the check result; the reply handlers dismiss that
 * dialog. A success with a non-empty data src shows the local file as a thumbnail and stores the
 * server's src in activity.goodsImages. imageUploading becomes true on that success and false on a
 * transport error.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.http.callback.HttpCallback;

import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 图片上传回调
 */
class UploadImageCallback extends HttpCallback<String> {
    /**
     * Each upload has its own callback. imageType "1" to "5" selects photoViews[0] to [4] and the
     * same key in goodsImages.
     */
    final PublishOrderActivity activity;
    private final String imageType;
    /**
     * Local file that is shown as the thumbnail; the uploaded copy's address is only stored, never
     * displayed by this class.
     */
    private final String imagePath;

    UploadImageCallback(PublishOrderActivity activity, String imageType, String imagePath) {
        this.activity = activity;
        this.imageType = imageType;
        this.imagePath = imagePath;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        activity.imageUploading = false;
        ToastUtil.show(activity.context, "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
    }

    @Override
    public void onSuccess(String json) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        //上传成功，按图片类型显示本地图片并保存返回的地址
        if (JsonUtils.parseStatus(json) && !"".equals(JsonUtils.getDataSrc(json))) {
            activity.imageUploading = true;
            String filename = JsonUtils.getDataSrc(json);
            if (imageType.equals("1")) {
                // Picasso scales the local file to fit inside 100 by 100 pixels, keeping its
                // aspect ratio, and shows the placeholder until it loads.
                Picasso.with(activity.getBaseContext()).load(new File(imagePath)).placeholder(2130837572).resize(100, 100).centerInside().into(activity.photoViews[0]);
                activity.goodsImages.put("1", filename);
            } else if (imageType.equals("2")) {
                Picasso.with(activity.getBaseContext()).load(new File(imagePath)).placeholder(2130837572).resize(100, 100).centerInside().into(activity.photoViews[1]);
                activity.goodsImages.put("2", filename);
            } else if (imageType.equals("3")) {
                Picasso.with(activity.getBaseContext()).load(new File(imagePath)).placeholder(2130837572).resize(100, 100).centerInside().into(activity.photoViews[2]);
                activity.goodsImages.put("3", filename);
            } else if (imageType.equals("4")) {
                Picasso.with(activity.getBaseContext()).load(new File(imagePath)).placeholder(2130837572).resize(100, 100).centerInside().into(activity.photoViews[3]);
                activity.goodsImages.put("4", filename);
            } else if (imageType.equals("5")) {
                Picasso.with(activity.getBaseContext()).load(new File(imagePath)).placeholder(2130837572).resize(100, 100).centerInside().into(activity.photoViews[4]);
                activity.goodsImages.put("5", filename);
            }
        } else {
            // An error status or an empty src leaves imageUploading unchanged.
            ToastUtil.show(activity.context, "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
        }
    }

    @Override
    public boolean onBefore(Request request, Context context) {
        boolean networkConnected = NetworkUtil.isNetworkAvailable(activity.context);
        //当前有网络显示Loading框
        if (networkConnected) {
            // Each upload replaces the stored dialog reference, so the reply handlers only dismiss
            // the latest dialog.
            activity.alertDialog = new LoadingDialog(activity, "\u4e0a\u4f20\u4e2d");
            activity.alertDialog.setCancelable(true);
            activity.alertDialog.setCanceledOnTouchOutside(true);
            activity.alertDialog.show();
        } else {
            ToastUtil.show(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e00\u4e0b\u7f51\u7edc\u8bbe\u7f6e");
        }
        return networkConnected;
    }
}
