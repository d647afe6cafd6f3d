/*
 * Clips the image to a path rebuilt on every draw, either an oval or a rectangle with per-corner
 * radii from XML, then strokes the same path as a border when the border width is positive. The
 * path is inset by half the border width, so the stroke, which straddles the path, stays inside
 * the view.
 */
package cn.velmeno.partner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.velmeno.partner.R;

/** An ImageView clipped to rounded corners (or an oval), with an optional border. */
public class RoundedImageView extends ImageView {
    /**
     * Eight values, an x and a y radius per corner in the top-left, top-right, bottom-right,
     * bottom-left order that Path.addRoundRect expects; x and y are equal, so each corner is
     * circular.
     */
    private final float[] radii = new float[8];
    private final boolean oval;
    private final float borderWidth;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        int[] corners = {R.styleable.RoundImageView_sriv_left_top_corner_radius,
                R.styleable.RoundImageView_sriv_right_top_corner_radius,
                R.styleable.RoundImageView_sriv_right_bottom_corner_radius,
                R.styleable.RoundImageView_sriv_left_bottom_corner_radius};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = a.getDimension(corners[i], 0);
            radii[2 * i + 1] = radii[2 * i];
        }
        oval = a.getBoolean(R.styleable.RoundImageView_sriv_oval, false);
        borderWidth = a.getDimension(R.styleable.RoundImageView_sriv_border_width, 0);
        // The border colour defaults to opaque white.
        border.setColor(a.getColor(R.styleable.RoundImageView_sriv_border_color, 0xFFFFFFFF));
        a.recycle();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. a 4px border on a 100px view gives a rectangle from 2 to 98, so the stroke ends
        // exactly at the view's edges.
        float inset = borderWidth / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        path.reset();
        if (oval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // Saving before clipping lets restore lift the clip, so the image alone is clipped and the
        // border is drawn afterwards without it.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) canvas.drawPath(path, border);
    }
}
