/*
 * Retry handler for the empty state: shows the loading view, resets the fragment's paging, then
 * reloads goods.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

// 零载点击监听器
class FindGoodsEmptyClickListener implements View.OnClickListener {
   @Override
   public void onClick(View v) {
      fragment.loadingLayout.showLoading();
      // The reset comes before loadGoods, so the new load starts from the reset paging state.
      fragment.resetPaging();
      fragment.loadGoods();
   }

   FindGoodsEmptyClickListener(FindGoodsFragment findfragment) {
      // 零载点击监听器

      fragment = findfragment;
   }

   final FindGoodsFragment fragment;

}
