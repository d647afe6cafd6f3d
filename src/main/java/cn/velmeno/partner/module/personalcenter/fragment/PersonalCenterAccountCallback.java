/*
 * Handles the account-details request for a PersonalCenterFragment. onBefore checks the network,
 * then onSuccess or onFailure returns the loading layout to its content view. On success it fills
 * in the user name, score, rating bar and avatar. A failed status shows the server message as
 * mapped by ErrorMessages.resolve. The avatar step compares against the two portrait paths that
 * PersonalCenterUploadCallback saves in PreferenceHelper, so a portrait that was just uploaded is
 * read from its local file.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;
import android.text.TextUtils;

import cn.velmeno.partner.http.callback.HttpCallback;
import cn.velmeno.partner.model.AccountDetails;
import cn.velmeno.partner.module.common.network.NetworkUtil;
import cn.velmeno.partner.app.ErrorMessages;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

class PersonalCenterAccountCallback extends HttpCallback<String> {
    
    final PersonalCenterFragment fragment;
    
    PersonalCenterAccountCallback(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure(Request request, Exception e) {
        ToastUtil.show(fragment.context, "系统繁忙，请稍后再试");
        fragment.loadingLayout.showContent();
    }
    
    @Override
    public void onSuccess(String response) {
        fragment.loadingLayout.showContent();
        boolean success = JsonUtils.parseStatus(response);
        if (success) {
            Gson gson = new Gson();
            AccountDetails details = gson.fromJson(response, AccountDetails.class);
            
            // The rating bar is set only for a non-null, non-empty score, because Float.parseFloat
            // throws on both. For example, "4.5" sets a rating of 4.5, while the score text view
            // still receives the raw string.
            if (details.data.assess_cent != null && !"".equals(details.data.assess_cent)) {
                fragment.ratingBar.setRating(Float.parseFloat(details.data.assess_cent));
            }
            
            fragment.userNameView.setText(details.data.real_name);
            fragment.scoreView.setText(details.data.assess_cent);
            
            String src = details.data.portrait;
            if (!TextUtils.isEmpty(src)) {
                // If the server's portrait path equals the path saved after the last upload, the
                // bitmap is decoded from the saved local file. Any other path, including the first
                // load when the preference is still empty, is fetched by Picasso with a
                // placeholder and a 100 by 100 center crop.
                String pathOnline = PreferenceHelper.getInstance().getString("online_portrait_path", "");
                if (pathOnline.equals(src)) {
                    String path = PreferenceHelper.getInstance().getString("local_portrait_path", "");
                    fragment.avatarView.setImageBitmap(PersonalCenterFragment.loadBitmapFromFile(path));
                } else {
                    Picasso.with(fragment.getActivity())
                            .load("http://api.example" + src)
                            .placeholder(2130837574).resize(100, 100).centerCrop()
                            .into(fragment.avatarView);
                }
            }
        } else {
            String message = JsonUtils.getMessage(response);
            ToastUtil.show(fragment.context, ErrorMessages.resolve(message));
        }
    }
    
    @Override
    public boolean onBefore(Request request, Context context) {
        // Returns the network check result. When no network is available, the toast is shown and
        // the content view is restored here, so the loading state does not stay on screen.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(fragment.context);
        if (!isNetworkAvailable) {
            ToastUtil.show(fragment.context, "网络连接失败，请检查一下网络设置");
            fragment.loadingLayout.showContent();
        }
        return isNetworkAvailable;
    }
}
