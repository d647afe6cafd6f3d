package com.telsavex;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Base of the picker dialogs: a support DialogFragment whose buttons click through onClick.
 */
public abstract class AbstractMuDialog extends DialogFragment implements View.OnClickListener {
}
