/*
 * Draws the background as a StateListDrawable of two layered shapes: a shadow-coloured base and a
 * face inset on it. Normally the face sits at the top and leaves shadowHeight of base showing
 * below. Pressed, the face is drawn in the shadow colour and shifted down by that height, so it
 * appears to sink. refresh rebuilds both states from the current fields; it runs at construction
 * and whenever the colour changes.
 */
package cn.velmeno.partner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import cn.velmeno.partner.R;

/** A flat button standing on a shadow; pressed, it sinks onto the shadow in the shadow's colour. */
public class FButton extends Button {
    private boolean shadowEnabled;
    private int buttonColor, shadowColor, shadowHeight;
    private float cornerRadius;
    /**
     * Records that the shadow colour came from XML, so setButtonColor keeps it instead of deriving
     * a new one.
     */
    private boolean customShadowColor;

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FButton);
        shadowEnabled = a.getBoolean(R.styleable.FButton_shadowEnabled, true);
        buttonColor = a.getColor(R.styleable.FButton_buttonColor, 0xFFFF8000);
        customShadowColor = a.hasValue(R.styleable.FButton_shadowColor);
        // Without an explicit shadow colour, the shadow is the button colour with its brightness
        // cut to 80%.
        shadowColor = a.getColor(R.styleable.FButton_shadowColor, darker(buttonColor));
        shadowHeight = a.getDimensionPixelSize(R.styleable.FButton_shadowHeight, (int) (4 * dp));
        cornerRadius = a.getDimension(R.styleable.FButton_cornerRadius, 4 * dp);
        a.recycle();
        // Extra bottom padding keeps the text centred on the face rather than on face and shadow
        // together.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + shadowHeight);
        refresh();
    }

    private static int darker(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value by 0.8 and keeps hue, saturation and alpha, e.g. the default
        // 0xFFFF8000 becomes 0xFFCC6600.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        if (!customShadowColor) shadowColor = darker(color);
        refresh();
    }

    private Drawable layers(int face, int top, int bottom) {
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(shadowColor);
        shadow.setCornerRadius(cornerRadius);
        GradientDrawable front = new GradientDrawable();
        front.setColor(face);
        front.setCornerRadius(cornerRadius);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, front});
        // Layer 1 is the face; its top or bottom inset exposes that much of the shadow layer.
        layers.setLayerInset(1, 0, top, 0, bottom);
        return layers;
    }

    private void refresh() {
        // With the shadow disabled both insets are 0, so a press changes only the face colour.
        int h = shadowEnabled ? shadowHeight : 0;
        StateListDrawable states = new StateListDrawable();
        // The pressed state must be added first, because StateListDrawable picks the first
        // matching entry and the empty set matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, layers(shadowColor, h, 0));
        states.addState(new int[0], layers(buttonColor, 0, h));
        setBackground(states);
    }
}
