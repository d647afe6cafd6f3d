/*
 * Callback for uploading a new avatar image for a PersonalCenterFragment. onBefore checks the
 * network and, when a network is available, opens a cancelable LoadingDialog that is stored on the
 * fragment; onSuccess and onFailure dismiss it. A successful upload shows the local image and
 * saves both the local path and the server path in PreferenceHelper. PersonalCenterAccountCallback
 * later compares against these paths to avoid downloading the same portrait.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.spotsdialog.LoadingDialog;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.squareup.okhttp.Request;

class PersonalCenterUploadCallback extends HttpCallback<String> {
    
    final PersonalCenterFragment fragment;
    /** 图片文件地址 **/
    private final String imagePath;
    
    PersonalCenterUploadCallback(PersonalCenterFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }
    
    @Override
    public void onFailure(Request request, Exception e) {
        // The dialog is created in onBefore; the null check keeps dismissal from failing when no
        // dialog exists on the fragment.
        if (fragment.accountDialog != null) {
            fragment.accountDialog.dismiss();
        }
        ToastUtil.show(fragment.context, "上传失败，请重新上传");
    }
    
    @Override
    public void onSuccess(String response) {
        if (fragment.accountDialog != null) {
            fragment.accountDialog.dismiss();
        }
        
        boolean success = JsonUtils.parseStatus(response);
        
        // The upload counts as successful only when the status passes and JsonUtils.getDataSrc is
        // not the empty string; the path saved as online comes from a separate JsonUtils.getSrc
        // call.
        if (success && !"".equals(JsonUtils.getDataSrc(response))) {
            fragment.avatarView.setImageBitmap(PersonalCenterFragment.loadBitmapFromFile(imagePath));
            String onlinePath = JsonUtils.getSrc(response);
            PreferenceHelper.getInstance().putString("local_portrait_path", imagePath);
            PreferenceHelper.getInstance().putString("online_portrait_path", onlinePath);
        } else {
            ToastUtil.show(fragment.context, "上传失败，请重新上传");
        }
    }
    
    @Override
    public boolean onBefore(Request request, Context context) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (isNetworkAvailable) {
            // The dialog can be cancelled by the back key or by touching outside it; both
            // callbacks later dismiss this same instance through fragment.accountDialog.
            fragment.accountDialog = new LoadingDialog(fragment.context, "更换头像中");
            fragment.accountDialog.setCancelable(true);
            fragment.accountDialog.setCanceledOnTouchOutside(true);
            fragment.accountDialog.show();
        } else {
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
        }
        return isNetworkAvailable;
    }
}
