/*
 * Stand-in for the outside wheel widget's numeric adapter (a shrunk copy no registry serves): the
 * numbers min to max, optionally through a format such as "%02d".
 */
package external.wheelview.a;

import android.content.Context;

public class d extends b {
    private final int min, max;
    private final String format;

    public d(Context context, int min, int max) {
        this(context, min, max, null);
    }

    public d(Context context, int min, int max, String format) {
        super(context);
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public CharSequence a(int index) {
        return format == null ? Integer.toString(min + index) : String.format(format, min + index);
    }
}
