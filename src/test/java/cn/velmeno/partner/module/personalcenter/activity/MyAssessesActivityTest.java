package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.fragment.PersonalCenterFragmentTest;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAssessesActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    @Test
    public void listsTheAssessmentsAndLoadsTheNextPage() {
        Activity main = PersonalCenterFragmentTest.personalTab();
        Screens.click(main, R.id.ll_my_assess);
        Activity screen = Screens.next(main);
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.assesses_listview);
        ListView list = pull.getRefreshableView();
        String header = Screens.shown(list.getAdapter().getView(1, null, list));
        assertTrue(header, header.contains("4.5分\n21\n"));
        List<String> rows = MyAddressesActivityTest.rows(list);
        assertEquals(20, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("结算及时，货源稳定"));

        pull.onScroll(list, 10, 13, list.getCount());
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle();
        rows = MyAddressesActivityTest.rows(list);
        assertEquals(21, rows.size());
        assertTrue(rows.get(20), rows.get(20).startsWith("评价21"));
    }
}
