/*
 * Opens the detail screen for a tapped goods row, using goodsList index position - 1. The record's
 * goods_quote_status picks NotOfferActivity for 1 and OfferedActivity for any other value. Both
 * activities get the same four extras copied from the record: order_sn, order_status,
 * order_quote_status and order_assign_status.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.NotOfferActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.OfferedActivity;

//列表项点击监听器

class FindGoodsItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions above goodsList.size() are ignored. A position equal to the size reads the
        // last record; for example, size 20 and position 20 read index 19.
        if (position <= fragment.goodsList.size()) {
            final Intent intent = new Intent();
            // Status 1 matches the unquoted flag in FindGoodsAdapter, so unquoted goods open
            // NotOfferActivity.
            if (1 == fragment.goodsList.get(position - 1).goods_quote_status) {
                intent.putExtra("order_sn",
                        fragment.goodsList.get(position - 1).order_sn);
                intent.putExtra("order_status",
                        fragment.goodsList.get(position - 1).order_status);
                intent.putExtra("order_quote_status",
                        fragment.goodsList.get(position - 1).order_quote_status);
                intent.putExtra("order_assign_status",
                        fragment.goodsList.get(position - 1).order_assign_status);
                intent.setClass(fragment.context, NotOfferActivity.class);

            } else {
                intent.putExtra("order_sn",
                        fragment.goodsList.get(position - 1).order_sn);
                intent.putExtra("order_status",
                        fragment.goodsList.get(position - 1).order_status);
                intent.putExtra("order_quote_status",
                        fragment.goodsList.get(position - 1).order_quote_status);
                intent.putExtra("order_assign_status",
                        fragment.goodsList.get(position - 1).order_assign_status);
                intent.setClass(fragment.context, OfferedActivity.class);

            }
            // Started from the fragment, with fragment.context as the intent's package context.
            fragment.startActivity(intent);
        }

    }

    FindGoodsItemClickListener(FindGoodsFragment findgoodsfragment) {
        // 列表项点击监听器

        fragment = findgoodsfragment;
    }

    final FindGoodsFragment fragment;
}
