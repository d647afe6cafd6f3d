/*
 * Fluent builder for a KeyboardHideDialog that inflates the input_dialog layout, with an optional
 * title, hint, prefilled text, custom view and buttons. Each setter stores a value and returns
 * this. create() applies the stored values to a freshly inflated view and picks a button
 * arrangement from the sum of the buttons' action types. It then installs that view in the dialog
 * made by the constructor. Button clicks go through small listener classes that read this
 * builder's package-private callbacks, dialog and inputView fields.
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

@SuppressLint({ "NewApi", "InflateParams" })
public class DialogBuilder {  
	Context context;
    private CharSequence title;  
    private CharSequence hint;
    private CharSequence inputText;
    private CharSequence firstButtonText;
    private CharSequence secondButtonText;
    private CharSequence thirdButtonText;
    private View customView;
    private Drawable titleIcon;
    
    private int dialogType;
    
    private int titleGravity;
    private int firstButtonColor;
    private int secondButtonColor;
    private int thirdButtonColor;
    private int hintColor;
    private int titleColor;
    
    // Each is zero until its button is set; create() adds the three together to choose the button
    // arrangement.
    private int firstActionType;
    private int secondActionType;
    private int thirdActionType;
    
    private float firstButtonTextSize;
    private float secondButtonTextSize;
    private float thirdButtonTextSize;
    private float hintTextSize;
    private float titleTextSize;
    
    private ColorStateList titleColorList;
    private ColorStateList firstButtonColorList;
    private ColorStateList secondButtonColorList;
    private ColorStateList thirdButtonColorList;
    
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside;
    
    // Package-private, like context, inputView and dialog, so the listener classes can reach them
    // when a button is clicked.
    DialogDataClickCallback firstCallback;
    DialogDataClickCallback secondCallback;
    DialogDataClickCallback thirdCallback;
    
    // Reassigned by every create() call, so CustomInputListener reads the field of the most
    // recently built view.
    EditText inputView;
	KeyboardHideDialog dialog;
	// The dialog exists from construction on; create() fills in and returns this same instance.
	public DialogBuilder(Context context) {  
        dialog = new KeyboardHideDialog(context);
        this.context = context;
        initDefaults();  
    }  
    
    // The first and third buttons default to grey and the second to orange. Sizes are in sp, the
    // unit TextView.setTextSize(float) uses.
    private void initDefaults() {
    	firstButtonColor = Color.parseColor("#808080");
    	secondButtonColor = Color.parseColor("#FF8000");
    	thirdButtonColor = Color.parseColor("#808080");
    	hintColor = Color.parseColor("#696969");
    	titleColor = Color.BLACK;
    	firstButtonTextSize = 16;
    	secondButtonTextSize = 16;
    	thirdButtonTextSize = 16;
    	hintTextSize = 15;
    	titleTextSize = 18;
    	titleGravity = Gravity.CENTER;
    }
    
    public DialogBuilder setTitle(CharSequence title) {
		this.title = title;
		return this;
	}
	
	public DialogBuilder setInputText(CharSequence inputText) {
		this.inputText = inputText;
		return this;
	}
	
	public DialogBuilder setHint(CharSequence hint) {
		this.hint = hint;
		return this;
	}
	
	// Action type 1 marks the first button as set; its click reaches the callback with index 1.
	public DialogBuilder setFirstButton(CharSequence text, DialogDataClickCallback callback) {
		firstButtonText = text;
		firstCallback = callback;
		firstActionType = 1;
		return this;
	}
	
	// Action type 2 marks the second button; together with the first, the sum is 3, the two-button
	// arrangement.
	public DialogBuilder setSecondButton(CharSequence text, DialogDataClickCallback callback) {
		secondButtonText = text;
		secondCallback = callback;
		secondActionType = 2;
		return this;
	}
	
	// The value is stored for create(). Type 2 left-aligns the title; type 3 makes it white and
	// centred, then falls through to the default, which does nothing more. Other values keep the
	// defaults.
	public DialogBuilder setDialogType(int type) {
		this.dialogType = type;
		switch (type) {
		case 2:
			this.titleGravity = Gravity.START;
			break;
		case 3:
			this.titleColor = Color.WHITE;
			this.titleGravity = Gravity.CENTER;
		default:
			break;
		}
		return this;
	}
	
	/*
	 * Builds the dialog from the options set so far; returns null when there is no dialog.
	 */
	@SuppressLint("InflateParams")
    public KeyboardHideDialog create() {  
        if (dialog == null) {  
            return null;
        }
        
        View v = null;
        // Both branches inflate the same layout, so dialogType does not change the view here.
        switch (dialogType) {
        case 3:
        	v = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
			break;
		default:
			 v = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
			break;
		}
        
        final LinearLayout titleLayout = (LinearLayout) v.findViewById(R.id.dialog_title_layout);
        final TextView tvTitle = (TextView) v.findViewById(R.id.dialog_title_text);
        final TextView msgTextView = (TextView) v.findViewById(R.id.message_content);
        final LinearLayout customLayout = (LinearLayout) v.findViewById(R.id.input_layout);
        final TextView btn1 = (TextView) v.findViewById(R.id.button1);
        final TextView btn2 = (TextView) v.findViewById(R.id.button2);
        final TextView btn3 = (TextView) v.findViewById(R.id.button3);
        
        final View divider2 = v.findViewById(R.id.divider2);
        final View divider3 = v.findViewById(R.id.divider3);
  
        inputView = (EditText) v.findViewById(R.id.custom_input);
        
        final View divider1 = v.findViewById(R.id.divider1);
        final LinearLayout btnLayout = (LinearLayout) v.findViewById(R.id.button_layout);
        
        // The title is hidden only when neither text nor icon is set. A colour list, when present,
        // replaces the plain title colour.
        if (title == null && titleIcon == null) {  
            tvTitle.setVisibility(View.GONE);
        } else {  
            tvTitle.setVisibility(View.VISIBLE);  
            tvTitle.setText(title);
            tvTitle.setTextSize(titleTextSize);
            tvTitle.setTextColor(this.titleColor);
            if (null != this.titleColorList) {
            	tvTitle.setTextColor(this.titleColorList);
			}
            tvTitle.setCompoundDrawables(titleIcon, null, null, null); 
            titleLayout.setGravity(titleGravity);
        }  
        if (hint != null) {
			inputView.setHint(hint);
		}
        
        if (inputText != null) {
			inputView.setText(inputText);
			// Puts the cursor at the end of the prefilled text.
			inputView.setSelection(inputText.length());
		}
        
        if (customView != null) {
			// A custom view replaces every view the input area held.
			customLayout.removeAllViews();
			customLayout.addView(customView);
			customLayout.setGravity(Gravity.CENTER);
		}
        
      	// sum of the action types of the buttons that were set
        int actionType = firstActionType + secondActionType + thirdActionType;
        // Setting only the first button gives 1: only the middle button shows, with the login
        // button background. First plus second gives 3: left and right buttons show, with the
        // middle hidden. Second alone gives 2 and, like 0, falls to the default, which hides the
        // whole button row and its divider.
        switch(actionType)
        {
        	default:
        		btnLayout.setVisibility(View.GONE);
            	divider1.setVisibility(View.GONE);
        		break;
        	case 1:
        	case 5:
        		btn2.setVisibility(View.VISIBLE);
        		btn1.setVisibility(View.GONE);
        		btn3.setVisibility(View.GONE);
        		btn2.setBackgroundResource(R.drawable.login_button_select_bg);
        		// A button whose text is null stays visible with the layout's own text and no
        		// listener. The listener is also skipped when the callback is null.
        		if (firstButtonText != null) {
					btn2.setText(firstButtonText);
					btn2.setTextSize(firstButtonTextSize);
					btn2.setTextColor(firstButtonColor);
					if (null != firstButtonColorList) {
						btn2.setTextColor(firstButtonColorList);
					}
					if (null != firstCallback) {
						// Every first-button listener calls firstCallback with index 1 and no
						// data.
						btn2.setOnClickListener(new FirstPrimaryListener(this));
					}
				}
        		break;
        	case 3:
        		//1&2
        		btn1.setVisibility(View.VISIBLE);
        		btn3.setVisibility(View.VISIBLE);
            	btn2.setVisibility(View.GONE);
            	divider2.setVisibility(View.VISIBLE);
            	divider3.setVisibility(View.GONE);
            	if (firstButtonText != null) {
					btn1.setText(firstButtonText);
					btn1.setTextSize(firstButtonTextSize);
					btn1.setTextColor(firstButtonColor);
					if (null != firstButtonColorList) {
						btn1.setTextColor(firstButtonColorList);
					}
					if (null != firstCallback) {
						btn1.setOnClickListener(new TitleClickListener(this));
					}
				}
            	if (secondButtonText != null) {
            		btn3.setText(secondButtonText);
            		btn3.setTextSize(secondButtonTextSize);
					btn3.setTextColor(secondButtonColor);
					if (null != secondButtonColorList) {
						btn3.setTextColor(secondButtonColorList);
					}
					if (null != secondCallback) {
						// The second button is handled by CustomInputListener, which refuses an
						// empty input field and passes on the typed text.
						btn3.setOnClickListener(new CustomInputListener(this));
					}
				}
            	
        		break;
        	case 7:
        		//1&2&3
        		btn1.setVisibility(View.VISIBLE);
        		btn2.setVisibility(View.VISIBLE);
        		btn3.setVisibility(View.VISIBLE);
            	divider2.setVisibility(View.VISIBLE);
            	divider3.setVisibility(View.VISIBLE);
            	if (firstButtonText != null) {
            		btn1.setText(firstButtonText);
					btn1.setTextSize(firstButtonTextSize);
					btn1.setTextColor(firstButtonColor);
					if (null != firstButtonColorList) {
						btn1.setTextColor(firstButtonColorList);
					}
					if (null != firstCallback) {
						btn1.setOnClickListener(new FirstItemListener(this));
					}
				}
            	if (secondButtonText != null) {
            		btn2.setText(secondButtonText);
            		btn2.setText(secondButtonText);
            		btn2.setTextSize(secondButtonTextSize);
					btn2.setTextColor(secondButtonColor);
					if (null != secondButtonColorList) {
						btn2.setTextColor(secondButtonColorList);
					}
					if (null != secondCallback) {
						btn2.setOnClickListener(new SecondItemListener(this));
					}
				}
            	if (thirdButtonText != null) {
            		btn3.setText(thirdButtonText);
            		btn3.setTextSize(thirdButtonTextSize);
					btn3.setTextColor(thirdButtonColor);
					if (null != thirdButtonColorList) {
						btn3.setTextColor(thirdButtonColorList);
					}
					if (null != thirdCallback) {
						btn3.setOnClickListener(new ThirdItemListener(this));
					}
				}
            	
        		break;
        }
        
        // Cancel settings and the content view go to the one dialog instance. Calling create()
        // again inflates a new view and replaces that content.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(v);
          
        return dialog;  
    }  
  
    // Builds and shows in one call; create() returns the constructor's dialog, so the returned
    // field is the same instance.
    public KeyboardHideDialog show4() {  
        create().show();  
        return dialog;  
    }  
}
