/*
 * Stand-in for the outside wheel widget's text item adapter (a shrunk copy no registry serves):
 * builds a TextView per item from its text; a(TextView) styles it.
 */
package external.wheelview.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class b {
    protected final Context context;

    protected b(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    /** The item's text. */
    public abstract CharSequence a(int index);

    protected void a(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setLines(1);
    }

    /** The item's view, or null outside the items. */
    public View a(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        view.setText(a(index));
        a(view);
        return view;
    }
}
