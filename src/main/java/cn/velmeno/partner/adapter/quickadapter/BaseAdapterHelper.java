/*
 * Binds data into one inflated list row. QuickAdapter.getView calls get, which inflates a fresh
 * row when the list offers no recycled view, or else takes the helper stored in the recycled
 * view's tag, and stamps it with the current position. Setters find child views through getView,
 * which looks each id up once and caches it. Each setter returns the helper, so calls can be
 * chained.
 */
package cn.velmeno.partner.adapter.quickadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/** Holds one list row's views by id and binds them; a reused row keeps its helper as the view's tag. */
public class BaseAdapterHelper {
    /**
     * Child views cached by id. A lookup that found nothing is stored as null, so that id is
     * searched again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    final View view;
    int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the list passes the row back as
        // convertView; without it get would find no helper to reuse.
        view.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        BaseAdapterHelper helper = convertView == null
                ? new BaseAdapterHelper(context, parent, layoutId) : (BaseAdapterHelper) convertView.getTag();
        // A recycled row may have shown another item, so the position is reset on every call.
        helper.position = position;
        return helper;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = view.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they also give up their layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseAdapterHelper setRating(int viewId, float rating, int max) {
        RatingBar bar = getView(viewId);
        bar.setMax(max);
        bar.setRating(rating);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseAdapterHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }
}
