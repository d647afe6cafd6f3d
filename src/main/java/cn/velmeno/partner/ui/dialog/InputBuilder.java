/*
 * Builds a dialog with a text field, in the same way as AlertBuilder. Chained setters store the
 * title, hint, prefilled text and button callbacks. create() inflates dialog_input, fills its
 * views and sets the result as the content of one KeyboardDialog made in the constructor. It also
 * stores the layout's EditText in inputField, which the listener classes read when a click
 * happens. The sum of the button flags selects one, two or three buttons, or no button bar.
 * Callbacks receive the dialog, a button code and, only from the negative button of the two-button
 * layout, the typed text.
 */
package cn.velmeno.partner.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.velmeno.partner.R;

/** 带输入框Dialog */
@SuppressLint({"NewApi", "InflateParams"})
public class InputBuilder {
	// Package-private because InputDoubleNegativeListener uses it to show its toast.
	Context context;
	private boolean cancelable = true;
	private CharSequence title, hint, inputText, positiveText, negativeText,
			neutralText;
	private int style;
	// setPositiveButton stores 1 and setNegativeButton stores 2; create() switches on their sum,
	// and a flag left at 0 adds nothing.
	private int positiveFlag, negativeFlag, neutralFlag;
	// When non-null, each list overrides the matching int color, because create() applies it
	// second.
	private ColorStateList titleColorList, positiveColorList, negativeColorList,
			neutralColorList;
	private Drawable icon;
	private int gravity, titleColor, hintColor, positiveColor, negativeColor,
			neutralColor;
	private float titleSize, messageSize, positiveTextSize, negativeTextSize,
			neutralTextSize;
	private boolean canceledOnTouchOutside;
	private View customView;

	// Package-private so the listener classes can pass this dialog to the callbacks; create() and
	// show3() return this same instance.
	KeyboardDialog dialog;
	// Assigned from the inflated layout in create() and null until then; listeners read its text
	// at the moment of the click.
	EditText inputField;
	// Package-private so the listener classes can call whichever callback is stored when the click
	// happens.
	InputClickCallback positiveListener, negativeListener, neutralListener;

	public InputBuilder(Context context) {
		// Made before any setter runs, so create() and all listeners refer to the same dialog.
		dialog = new KeyboardDialog(context);
		this.context = context;
		initDefaults();
	}

	private void initDefaults() {
		positiveColor = Color.parseColor("#808080");
		// The negative button gets its own default color, while the positive and neutral buttons
		// share one value.
		negativeColor = Color.parseColor("#FF8000");
		neutralColor = Color.parseColor("#808080");
		hintColor = Color.parseColor("#696969");
		titleColor = Color.BLACK;

		positiveTextSize = 16;
		negativeTextSize = 16;
		neutralTextSize = 16;
		messageSize = 15;
		// Sizes go to TextView.setTextSize(float) and count as scaled pixels (sp).
		titleSize = 18;
		gravity = Gravity.CENTER;
	}

	public InputBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	/** 用于填补原有默认文本 */
	public InputBuilder setInputText(CharSequence inputText) {
		this.inputText = inputText;
		return this;
	}

	/** Hint */
	public InputBuilder setInputHint(CharSequence hint) {
		this.hint = hint;
		return this;
	}

	public InputBuilder setPositiveButton(CharSequence positiveText,
			final InputClickCallback positiveListener) {
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		// The value 1 is the positive button's share of the flag sum in create().
		positiveFlag = 1;
		return this;
	}

	public InputBuilder setNegativeButton(CharSequence negativeText,
			final InputClickCallback negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		// The value 2 makes the sums distinct: positive alone gives 1, both together give 3.
		negativeFlag = 2;
		return this;
	}

	public InputBuilder setStyle(int style) {
		this.style = style;

		// Style 2 aligns the title container to start; style 3 forces a white title and centered
		// gravity; other values only store the style.
		switch (style) {
		case 2:
			gravity = Gravity.START;
			break;
		case 3:
			titleColor = Color.WHITE;
			gravity = Gravity.CENTER;
			break;
		default:
			break;
		}

		return this;
	}

	@SuppressLint("InflateParams")
	public KeyboardDialog create() {
		if (dialog == null) {
			return null;
		}
		View view = null;
		// Every style value inflates dialog_input, so the style affects only the title settings
		// from setStyle.
		switch (style) {
		case 3:
			view = LayoutInflater.from(context).inflate(R.layout.dialog_input,
					null);
			break;

		default:
			view = LayoutInflater.from(context).inflate(R.layout.dialog_input,
					null);
			break;
		}
		LinearLayout mTitleContainer = (LinearLayout) view
				.findViewById(R.id.titleContainer);
		TextView mTitle = (TextView) view.findViewById(R.id.title);
		TextView mMessage = (TextView) view.findViewById(R.id.message);
		LinearLayout mCustomViewContainer = (LinearLayout) view
				.findViewById(R.id.customViewContainer);
		TextView mPositiveText = (TextView) view
				.findViewById(R.id.positiveText);
		TextView mNegativeText = (TextView) view
				.findViewById(R.id.negativeText);
		TextView mNeutralText = (TextView) view.findViewById(R.id.neutralText);
		View mVSpaceLine1 = (View) view.findViewById(R.id.vSpaceLine1);
		View mVSpaceLine2 = (View) view.findViewById(R.id.vSpaceLine2);
		// Stored in a field rather than a local, so the listeners created below can read the typed
		// text later.
		inputField = (EditText) view.findViewById(R.id.input);
		View mHSpaceLineBtns = (View) view.findViewById(R.id.hSpaceLineBtns);
		LinearLayout mBottomBtns = (LinearLayout) view
				.findViewById(R.id.bottomBtns);

		// The title row shows when either the text or the icon is set; setCompoundDrawables needs
		// bounds already set on the icon Drawable.
		if (title != null || icon != null) {
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(title);
			mTitle.setTextSize(titleSize);
			mTitle.setTextColor(titleColor);
			if (titleColorList != null) {
				mTitle.setTextColor(titleColorList);
			}
			mTitle.setCompoundDrawables(icon, null, null, null);
			mTitleContainer.setGravity(gravity);
		} else {
			mTitle.setVisibility(View.GONE);
		}

		// Without a hint, the layout's own hint stays.
		if (hint != null) {
			inputField.setHint(hint);
		}

		// The selection index is the length of the text just set; for example, four characters
		// give index 4, after the last one.
		if (inputText != null) {
			inputField.setText(inputText);
			// 将光标至于文本后面
			inputField.setSelection(inputText.length());
		}

		if (customView != null) {
			// A set custom view replaces anything already in the container.
			mCustomViewContainer.removeAllViews();
			mCustomViewContainer.addView(customView);
			mCustomViewContainer.setGravity(Gravity.CENTER);
		}

		// Example: only setPositiveButton gives 1, one button; both setters give 3, two buttons;
		// only setNegativeButton gives 2, which falls to default and hides the bar.
		switch (positiveFlag + negativeFlag + neutralFlag) {
		case 1:
		case 5:
			// 单按钮时使用中间的按钮
			mNegativeText.setVisibility(View.VISIBLE);
			mPositiveText.setVisibility(View.GONE);
			mNeutralText.setVisibility(View.GONE);
			// Here the middle view carries the positive text, colors and callback, and its click
			// reports code 1 with null data.
			mNegativeText.setBackgroundResource(R.drawable.btn_style_singlebtn);

			// With a null text, nothing is styled and no listener is attached, though the view
			// stays visible.
			if (positiveText != null) {
				mNegativeText.setText(positiveText);
				mNegativeText.setTextSize(positiveTextSize);
				mNegativeText.setTextColor(positiveColor);
				if (positiveColorList != null) {
					mNegativeText.setTextColor(positiveColorList);
				}
				
				if (positiveListener != null) {
					mNegativeText.setOnClickListener(new InputSingleListener(this));
				}
			}
			break;

		// Two buttons: the negative text and callback go into the neutral view, and the middle
		// view is hidden.
		case 3:
			mPositiveText.setVisibility(View.VISIBLE);
			mNeutralText.setVisibility(View.VISIBLE);
			mNegativeText.setVisibility(View.GONE);
			mVSpaceLine1.setVisibility(View.VISIBLE);
			mVSpaceLine2.setVisibility(View.GONE);
			if (positiveText != null) {
				mPositiveText.setText(positiveText);
				mPositiveText.setTextSize(positiveTextSize);
				mPositiveText.setTextColor(positiveColor);
				if (positiveColorList != null) {
					mPositiveText.setTextColor(positiveColorList);
				}
				
				if (positiveListener != null) {
					mPositiveText.setOnClickListener(new InputDoublePositiveListener(this));
				}
			}
			if (negativeText != null) {
				mNeutralText.setText(negativeText);
				mNeutralText.setTextSize(negativeTextSize);
				mNeutralText.setTextColor(negativeColor);
				if (negativeColorList != null) {
					mNeutralText.setTextColor(negativeColorList);
				}
				if (negativeListener != null) {
					// This listener checks the field and passes the typed text with code 2; a
					// positive click here passes null instead.
					mNeutralText.setOnClickListener(new InputDoubleNegativeListener(this));
				}
			}
			break;
		// Three buttons: each uses its own view, both dividers are shown, and every click passes
		// null data.
		case 7:
			mPositiveText.setVisibility(View.VISIBLE);
			mNeutralText.setVisibility(View.VISIBLE);
			mNegativeText.setVisibility(View.VISIBLE);
			mVSpaceLine1.setVisibility(View.VISIBLE);
			mVSpaceLine2.setVisibility(View.VISIBLE);
			if (positiveText != null) {
				mPositiveText.setText(positiveText);
				mPositiveText.setTextSize(positiveTextSize);
				mPositiveText.setTextColor(positiveColor);
				if (positiveColorList != null) {
					mPositiveText.setTextColor(positiveColorList);
				}
				if (positiveListener != null) {
					mPositiveText.setOnClickListener(new InputTriplePositiveListener(this));
				}
			}
			if (negativeText != null) {
				mNegativeText.setText(negativeText);
				mNegativeText.setText(negativeText);
				mNegativeText.setTextSize(negativeTextSize);
				mNegativeText.setTextColor(negativeColor);
				if (negativeColorList != null) {
					mNegativeText.setTextColor(negativeColorList);
				}
				if (negativeListener != null) {
					mNegativeText.setOnClickListener(new InputTripleNegativeListener(this));
				}
			}
			if (neutralText != null) {
				mNeutralText.setText(neutralText);
				mNeutralText.setTextSize(neutralTextSize);
				mNeutralText.setTextColor(neutralColor);
				if (neutralColorList != null) {
					mNeutralText.setTextColor(neutralColorList);
				}
				if (neutralListener != null) {
					mNeutralText.setOnClickListener(new InputTripleNeutralListener(this));
				}
			}
			break;
		default:
			// No recognized sum: the button row and its separator line are removed.
			mBottomBtns.setVisibility(View.GONE);
			mHSpaceLineBtns.setVisibility(View.GONE);
			break;
		}

		// Applied on every create() call, overwriting earlier values on the same dialog.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * 显示对话框
	 */
	public KeyboardDialog show3() {
		// Builds and shows at once, then returns the same dialog create() returned.
		create().show();
		return dialog;
	}
}
