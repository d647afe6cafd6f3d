/*
 * An AlertDialog in the SpotsDialogDefault style that inflates dialog_spots and puts the
 * constructor's message into its android.R.id.message view.
 */
package cn.velmeno.partner.ui.spotsdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.velmeno.partner.R;

/** A modal progress dialog showing a message. */
public class LoadingDialog extends AlertDialog {
    private final CharSequence message;

    public LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.SpotsDialogDefault);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message view is looked up only after this call, because it exists only once the
        // layout has been inflated in onCreate.
        setContentView(R.layout.dialog_spots);
        ((TextView) findViewById(android.R.id.message)).setText(message);
    }
}
