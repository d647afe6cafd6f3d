/*
 * Robolectric tests for the invalid-orders tab. One test checks which invalid orders open a screen
 * and which only show a toast giving the reason. The other checks that the republish button leads
 * through a confirm dialog to the publish screen, filled from the order. Both switch MainActivity
 * to the tab and find rows by order number.
 */
package cn.velmeno.partner.module.myorders.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.UpdatePublishOrderActivity;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.invalid.CancelByPartnerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvalidFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.fragment_invalid_listview;

    @Test
    public void opensTheCancelledOrderAndToastsFailedOffers() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_invalid);
        // Three invalid orders: one cancelled by the partner opens a screen, while a lost bid and
        // one withdrawn by the shipper only show a toast.
        assertEquals(3, Screens.rows(main, LIST).size());
        Activity cancelled = Screens.tap(main, LIST, Screens.find(main, LIST, "2016121500011"));
        assertTrue(cancelled instanceof CancelByPartnerActivity);
        assertTrue(Screens.shown(cancelled.getWindow().getDecorView()).contains("运单号2016121500011"));
        // tap yields null because no activity started, and the lost-bid row only raises its toast.
        assertNull(Screens.tap(main, LIST, Screens.find(main, LIST, "2016121500017")));
        assertEquals("竞价失败，无法查看", ShadowToast.getTextOfLatestToast());
        Screens.tap(main, LIST, Screens.find(main, LIST, "2016121400005"));
        assertEquals("货主撤销，无法查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void republishOpensThePublishScreenWithTheOrder() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_invalid);
        assertFalse(((View) main.findViewById(LIST).getParent()).findViewById(R.id.refresh_button).isShown());
        int row = Screens.find(main, LIST, "2016121500011");
        // The row's text includes the modify-and-republish label, so the button clicked below is
        // the visible one.
        assertTrue(Screens.rows(main, LIST).get(row).contains("修改发布"));
        Screens.row(main, LIST, row).findViewById(R.id.order_base_republish).performClick();
        // Called between the click and press, so whatever the click queued has run before the
        // dialog's confirm button is sought.
        Screens.settle();
        Screens.press("确认");
        Activity update = Screens.next(main);
        assertTrue(update instanceof UpdatePublishOrderActivity);
        // The order number travels in the order_sn extra, and the form's start and end addresses
        // must come from that order.
        assertEquals("2016121500011", update.getIntent().getStringExtra("order_sn"));
        // the publish screen (helper jobs-publish's) fills its form from the order
        String shown = Screens.shown(update.getWindow().getDecorView());
        assertTrue(shown, shown.contains("建国路88号SOHO现代城") && shown.contains("世纪大道100号"));
    }
}
