/*
 * Builds a dialog with a title, message and up to three buttons. Chained setters store text,
 * colors, sizes and click callbacks in fields. create() then inflates dialog_normal, copies those
 * fields into its views and sets the result as the content of the one MarginDialog made in the
 * constructor. Each button setter stores a flag, and create() switches on the sum of the flags to
 * show one, two or three buttons, or to hide the button bar. Clicks go through small listener
 * objects that hold this builder; when a click happens they read its dialog and callback fields
 * and pass a button code: 1 for positive, 2 for negative, 3 for neutral.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.velmeno.partner.R;

/**
 * 普通确定、取消公用Dialog
 *
 *
 */

@SuppressLint({"NewApi", "InflateParams"})
public class AlertBuilder {
	// Kept only for the LayoutInflater call in create().
	private Context context;
	// Starts true and is copied to the dialog in create(), so the back key can dismiss the dialog.
	private boolean cancelable = true;
	private CharSequence title, message, positiveText, negativeText,
			neutralText;
	private int style;
	// Button presence flags: setPositiveButton stores 1 and setNegativeButton stores 2, so their
	// sum in create() tells which buttons were requested; a flag left at 0 adds nothing.
	private int positiveFlag, negativeFlag, neutralFlag;
	// When non-null, each list replaces the matching plain int color, because create() applies it
	// after the int color.
	private ColorStateList titleColorList, messageColorList,
			positiveColorList, negativeColorList, neutralColorList;
	private Drawable icon;
	// The gravity is applied only to the title container, and only when the title row is shown.
	private int gravity, titleColor, messageColor, positiveColor,
			negativeColor, neutralColor;
	// Passed to TextView.setTextSize(float), which reads the value as scaled pixels (sp).
	private float titleSize, messageSize, positiveTextSize,
			negativeTextSize, neutralTextSize;
	/** 自定义View */
	private View customView;
	// Package-private so the button listener classes in this package can read the current callback
	// when a click happens.
	DialogClickCallback positiveListener, negativeListener, neutralListener;
	// Starts false and is copied to the dialog in create(), so a tap outside the window does not
	// cancel it.
	private boolean canceledOnTouchOutside;

	// The one dialog this builder configures; create() and show2() both hand back this same
	// instance, so a second create() replaces its content view rather than making a new dialog.
	MarginDialog dialog;
	public AlertBuilder(Context context) {
		// Made before any setter runs, so create() and the listeners all refer to this same
		// object.
		dialog = new MarginDialog(context);
		this.context = context;
		initDefaults();
	}

	/**
	 * 初始化默认风格
	 */
	private void initDefaults() {
		// The negative button gets its own default color, while the positive and neutral buttons
		// share one value.
		positiveColor = Color.parseColor("#808080");
		negativeColor = Color.parseColor("#FF8000");
		neutralColor = Color.parseColor("#808080");
		messageColor = Color.parseColor("#696969");
		titleColor = Color.BLACK;

		positiveTextSize = 16;
		negativeTextSize = 16;
		neutralTextSize = 16;
		messageSize = 15;
		titleSize = 18;
		// The title is centered by default; setStyle(2) changes it to start alignment.
		gravity = Gravity.CENTER;
	}
	
	/**
	 * 设置标题
	 */
	public AlertBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}
	
	/**
	 * 设置内容
	 */
	public AlertBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}
	
	/**
	 * 设置确定键
	 * @param positiveText  按钮文字内容
	 * @param positiveListener 点击事件
	 */
	public AlertBuilder setPositiveButton(CharSequence positiveText,
			final DialogClickCallback positiveListener) {
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		// Marks the positive button as present; the value 1 is its share of the sum that create()
		// switches on.
		positiveFlag = 1;
		return this;
	}
	
	/**
	 * 设置取消键
	 * @param negativeText  按钮文字内容
	 * @param negativeListener 点击事件
	 */
	public AlertBuilder setNegativeButton(CharSequence negativeText,
			final DialogClickCallback negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		// The value 2 lets create() tell the two buttons apart: positive alone sums to 1, both
		// together sum to 3.
		negativeFlag = 2;
		return this;
	}

	public AlertBuilder setStyle(int style) {
		this.style = style;

		// Style 2 aligns the title container to start; style 3 forces a white title and centered
		// gravity; any other value changes nothing but the stored style.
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


	/**
	 * 创建确定、取消公用Dialog
	 */
	@SuppressLint("InflateParams")
	public MarginDialog create() {
		if (dialog == null) {
			return null;
		}
		View view = null;
		// Every style value inflates dialog_normal, so the style only affects the title color and
		// gravity chosen in setStyle.
		switch (style) {
		case 3:
			view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
			break;

		default:
			view = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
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
		TextView mNeutralText = (TextView) view
				.findViewById(R.id.neutralText);
		View mVSpaceLine1 = (View) view.findViewById(R.id.vSpaceLine1);
		View mVSpaceLine2 = (View) view.findViewById(R.id.vSpaceLine2);
		View mHSpaceLineBtns = (View) view.findViewById(R.id.hSpaceLineBtns);
		LinearLayout mBottomBtns = (LinearLayout) view
				.findViewById(R.id.bottomBtns);

		// The title row appears when either the text or the icon is set, so an icon with a null
		// title gives a row with empty text.
		if (title != null || icon != null) {
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(title);
			mTitle.setTextSize(titleSize);
			mTitle.setTextColor(titleColor);
			if (titleColorList != null) {
				mTitle.setTextColor(titleColorList);
			}
			// setCompoundDrawables draws the icon to the left of the text only if bounds are
			// already set on the Drawable.
			mTitle.setCompoundDrawables(icon, null, null, null);
			mTitleContainer.setGravity(gravity);
		} else {
			mTitle.setVisibility(View.GONE);
		}

		if (message != null) {
			mMessage.setVisibility(View.VISIBLE);
			mMessage.setText(message);
			mMessage.setTextSize(messageSize);
			mMessage.setTextColor(messageColor);
			if (messageColorList != null) {
				mMessage.setTextColor(messageColorList);
			}
		} else {
			mMessage.setVisibility(View.GONE);
		}
		
		if (customView != null) {
			// A set custom view replaces whatever the layout put in the container.
			mCustomViewContainer.removeAllViews();
			mCustomViewContainer.addView(customView);
			mCustomViewContainer.setGravity(Gravity.CENTER);
		}
		
		// Example: calling only setPositiveButton gives 1, the single-button case; calling both
		// setters gives 1 + 2 = 3, the two-button case; calling only setNegativeButton gives 2,
		// which falls to default and hides the bar, as does 0 when no button was set.
		switch (positiveFlag + negativeFlag + neutralFlag) {
		case 1:
		case 5:
			// 单按钮时使用中间的按钮
			mNegativeText.setVisibility(View.VISIBLE);
			mPositiveText.setVisibility(View.GONE);
			mNeutralText.setVisibility(View.GONE);
			// In this case the middle view takes the single-button background and carries the
			// positive text, colors and callback, and its click reports code 1.
			mNegativeText.setBackgroundResource(R.drawable.btn_style_singlebtn);

			// Text, styling and listener are applied only for non-null text; a null text leaves
			// the layout's own text and no click handler on a visible button.
			if (positiveText != null) {
				mNegativeText.setText(positiveText);
				mNegativeText.setTextSize(positiveTextSize);
				mNegativeText.setTextColor(positiveColor);
				if (positiveColorList != null) {
					mNegativeText.setTextColor(positiveColorList);
				}
				if (positiveListener != null) {
					mNegativeText.setOnClickListener(new SingleButtonPositiveListener(this));
				}
			}
			break;

		// Two buttons: the positive button uses its own view, the negative text and callback move
		// into the neutral view, the middle view is hidden, and only the first divider shows.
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
					mPositiveText.setOnClickListener(new TripleButtonPositiveListener(this));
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
					// The click still reports code 2, even though the negative button sits in the
					// neutral view.
					mNeutralText.setOnClickListener(new TripleButtonNegativeListener(this));
				}
			}
			break;
		// Three buttons: each one uses its own view, and both dividers are shown.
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
					mPositiveText.setOnClickListener(new ThreeButtonPositiveListener(this));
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
					mNegativeText.setOnClickListener(new ThreeButtonNegativeListener(this));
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
					mNeutralText.setOnClickListener(new ThreeButtonNeutralListener(this));
				}
			}
			break;
		default:
			// No recognized button sum: the button row and the line above it are removed.
			mBottomBtns.setVisibility(View.GONE);
			mHSpaceLineBtns.setVisibility(View.GONE);
			break;
		}

		// Cancel settings and the content view are applied on every create() call, overwriting
		// what an earlier call set on the same dialog.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * 显示对话框
	 * @return 创建的Dialog
	 */
	public MarginDialog show2() {
		// Builds the dialog and shows it at once; the return value is the same dialog that
		// create() returned.
		create().show();
		return dialog;
	}
}
