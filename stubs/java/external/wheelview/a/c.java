/*
 * Stand-in for the outside wheel widget's array adapter (a shrunk copy no registry serves): one item
 * per array element, shown as its text.
 */
package external.wheelview.a;

import android.content.Context;

public class c<T> extends b {
    private final T[] items;

    public c(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    /** Text items are shown as they are; the format is for numeric wheels. */
    public c(Context context, T[] items, String format) {
        this(context, items);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence a(int index) {
        return items[index].toString();
    }
}
