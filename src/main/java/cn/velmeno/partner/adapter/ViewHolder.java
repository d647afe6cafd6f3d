/*
 * Caches one inflated row layout and its child views for an adapter row. obtain inflates a new
 * layout when the list offers no recycled view; otherwise it returns the holder stored in the
 * recycled view's tag. findView looks up each id once with findViewById and keeps the result in a
 * SparseArray, so later binds of the same row skip that lookup.
 */
package cn.velmeno.partner.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {

    // 副视图
    private final SparseArray<View> views;
    // 索引
    private final int position;
    // 主视图
    private final View rootView;

    private ViewHolder(ViewGroup parent, int layoutId, int position) {
        this.position = position;
        views = new SparseArray<View>();
        // attachToRoot is false, so the parent's layout params apply while the list itself adds
        // the row.
        rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // 一个Item关联一个Holder，当ListView回收每行Item的时候，同时回收每行Item中关联的Holder
        rootView.setTag(this);
    }

    public static ViewHolder obtain(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(parent, layoutId, position);
        } else {
            // convertView must have been created through obtain, because its tag is cast to
            // ViewHolder.
            return (ViewHolder) convertView.getTag();
        }
    }

    public View getRootView() {
        return rootView;
    }

    // 查找视图
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View vi = views.get(viewId);
        if (vi == null) {
            // 查找视图
            vi = rootView.findViewById(viewId);
            views.put(viewId, vi);
        }
        return (T) vi;
    }

    public ViewHolder setText2(int id, CharSequence text) {
        TextView textView = findView(id);
        textView.setText(text);
        return this;
    }

}
