/*
 * Shows the new-version prompt built from a VersionInfo and routes button presses to an
 * UpdateListener through two click-listener classes that read this object's package-private
 * fields. The dialog ignores back and outside touches, so its buttons are the only way out. For a
 * forced update the cancel button is hidden, leaving only upgrade. A checkbox appears only when
 * the active network is not Wi-Fi.
 */
package cn.velmeno.partner.module.common.network;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.module.common.VersionInfo;

public class UpdateDialog {
    Context context;

    UpdateListener listener;

    private VersionInfo versionInfo;

    AlertDialog loadingDialog;

    public UpdateDialog(Context context, VersionInfo versionInfo, UpdateListener listener) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.listener = listener;
    }

    public void show() {
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.activity_update);

        // TYPE_SYSTEM_ALERT lets the window appear above other apps' windows; Android requires the
        // overlay permission for this window type.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        TextView name = (TextView) dialog.findViewById(R.id.name);
        TextView feature = (TextView) dialog.findViewById(R.id.feature);
        name.setText(String.format(context.getResources().getString(R.string.auto_update_version), versionInfo.name));
        // The feature text is rendered as HTML, so tags in the server's content field are shown as
        // formatting.
        feature.setText(Html.fromHtml(versionInfo.feature));

        View cancel = dialog.findViewById(R.id.cancel);
        if (versionInfo.forceUpdate) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setOnClickListener(new DismissClickListener(this, dialog));
        }
        View ok = dialog.findViewById(R.id.upgrade);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        CheckBox updateCheck = (CheckBox) dialog.findViewById(R.id.update_manual_check);
        if (NetworkUtil.getNetworkType(context) != ConnectivityManager.TYPE_WIFI) {
            updateCheck.setVisibility(View.VISIBLE);
        } else {
            updateCheck.setVisibility(View.GONE);
        }

        ok.setOnClickListener(new UpdateCheckClickListener(this, dialog, updateCheck));
        dialog.show();

        // The width is derived from the display height. On a 1920x1080 landscape display it is
        // 1080*0.9 = 972 pixels. On a 1080x1920 portrait display it is 1920*0.5 = 960 pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidth = dm.heightPixels;
        if (dm.widthPixels > screenWidth) {
            params.width = (int) (screenWidth * 0.9);
        } else {
            params.width = (int) (screenWidth * 0.5);
        }
        dialog.getWindow().setAttributes(params);
    }
}
