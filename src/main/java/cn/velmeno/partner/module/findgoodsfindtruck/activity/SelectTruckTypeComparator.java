/*
 * Orders TruckType.Data entries by id as whole numbers; compare only delegates to compareIds.
 * Example: ids 12, 3 and 7 sort as 3, 7, 12, where a text sort would put 12 first.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import cn.velmeno.partner.model.TruckType;

import java.util.Comparator;

/**
 * car类型的id来排序
 *
 */
class SelectTruckTypeComparator implements Comparator<TruckType.Data> {
    final SelectTruckTypeActivity activity;

    SelectTruckTypeComparator(SelectTruckTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(TruckType.Data first, TruckType.Data second) {
        return compareIds(first, second);
    }

    /**
     * A null id becomes the text null and also throws, so every id must be numeric before sorting.
     */
    public int compareIds(TruckType.Data left, TruckType.Data right) {
        // Ids are converted to text and parsed as int, so the order is numeric, with 9 before 10.
        // A non-numeric id throws NumberFormatException.
        return Integer.valueOf(Integer.parseInt(left.id + "")).compareTo(Integer.parseInt(right.id + ""));
    }
}
