/*
 * Shows a clear drawable in the right compound slot only while the field has focus and text, and
 * rechecks this on every text change and focus change. A touch released over that drawable's width
 * at the right edge empties the text instead of going to the editor. The text change this causes
 * then hides the mark again. The other compound drawables are kept as they were.
 */
package cn.velmeno.partner.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.velmeno.partner.R;

/** An EditText that shows a clear mark at its end while focused and not empty; a tap on the mark clears it. */
public class ClearableEditText extends EditText implements TextWatcher {
    private final Drawable clear;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(R.drawable.clr_normal, null);
        // setCompoundDrawables uses a drawable's bounds as they are, so the bounds are set once
        // here.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(this);
        // Sets the starting state, e.g. no mark for preset text while the field is not focused.
        update();
    }

    private void update() {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only while the mark is shown; the hit zone is the mark's width inside the right
        // padding, e.g. with width 500, padding 20 and a 40px mark, x from 440 up.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            // Returning true keeps the editor from handling this up event.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the empty setText from a tap, so the mark hides once
        // the text is empty.
        update();
    }
}
