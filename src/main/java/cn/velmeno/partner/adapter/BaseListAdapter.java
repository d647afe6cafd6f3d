/*
 * Base adapter for ListView and GridView rows. getView obtains a ViewHolder for the row, inflating
 * layoutId or reusing a recycled view. It then calls convertPosition, which calls the subclass's
 * convert with the row's item and the current scrolling flag. The adapter registers itself as the
 * list's scroll listener: scrolling is true while the list moves and false once it goes idle, and
 * at that point the visible rows are rebound. Data may be any Collection, but getItem resolves
 * positions only for a List or a Set.
 */
package cn.velmeno.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class BaseListAdapter<T> extends BaseAdapter  implements AbsListView.OnScrollListener {

    protected final int layoutId;

    // 布局
    protected AbsListView listView;

    // 上下文
    protected Context context;
    // 布局装载器
    protected LayoutInflater inflater;

    /**
     * Never null: the constructor and setData replace a null argument with an empty list, so
     * getCount returns 0 instead of throwing.
     */
    protected Collection<T> data;

    private OnScrollListener scrollListener;

    //  列表是否在滑动
    protected boolean scrolling;

    /**
     * 构造适配器
     *
     * @param listView 列表
     * @param data     适配器数据
     * @param layoutId 行布局
     */
    public BaseListAdapter(AbsListView listView, Collection<T> data, int layoutId) {
        //得到列表数据
        this.data = (data == null) ? new ArrayList<T>(0) : data;
        this.layoutId = layoutId;
        this.listView = listView;
        this.context = listView.getContext();
        // 实例化对象
        this.inflater = LayoutInflater.from(context);
        // Replaces any scroll listener already set on the list; from here on the list reports
        // scroll state to this adapter.
        this.listView.setOnScrollListener(this);
    }

    /**
     * 设置数据并刷新列表
     */
    public void setData(Collection<T> data) {
        this.data = (data == null) ? new ArrayList<T>(0) : data;
        // 更新数据
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // A List is indexed directly. A Set is copied into a new ArrayList on each call, so a
        // position follows the set's iteration order. Any other Collection type yields null.
        if (data instanceof List)
            return ((List<T>) data).get(position);
        if (data instanceof Set)
            return new ArrayList<T>(data).get(position);

        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getViewHolder(position, convertView, parent);
        // 数据绑定、事件绑定
        convertPosition(holder, getItem(position), scrolling, position);
        return holder.getRootView();
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(convertView, parent, layoutId, position);
    }

    /**
     * 子类重写该方法绑定数据
     */
    public void convert(ViewHolder holder, T item, boolean scrolling) {
    }

    public void convertPosition(ViewHolder holder, T item, boolean scrolling, int position) {
        convert(holder, getItem(position), scrolling);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 记录列表是否在滑动
        switch (scrollState) {
            // FLING and TOUCH_SCROLL fall through to default, so every state other than IDLE marks
            // the list as scrolling.
            case SCROLL_STATE_FLING:
                // 开始滚动
            case SCROLL_STATE_TOUCH_SCROLL:
            default:
                scrolling = true;
                break;
            case SCROLL_STATE_IDLE:
                // 停止滚动
                scrolling = false;
                // Rebinds the visible rows so convert runs again with scrolling false.
                notifyDataSetChanged();
                break;
        }
        // Forwards the event to scrollListener, when one is set, after the adapter has updated its
        // own flag.
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

}
