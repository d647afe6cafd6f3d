/*
 * Walks from the personal centre tab to the assessments list and checks both the first page and
 * the page loaded by scrolling. The class rule wraps the single test. Every step reads the same
 * ListView through the Screens helpers, so the row counts taken before and after scrolling
 * describe one list that grows.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;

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
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.ll_my_assess);
        Activity screen = Screens.next(main);
        ListView list = Screens.list(screen, R.id.assesses_listview);
        // Adapter position 1 is read as the summary row. Its text must hold the score with 分 and
        // then the count 21 on consecutive lines, and 21 matches the number of rows reached after
        // paging.
        String header = Screens.shown(list.getAdapter().getView(1, null, list));
        assertTrue(header, header.contains("4.5分\n21\n"));
        List<String> rows = Screens.rows(screen, R.id.assesses_listview);
        assertEquals(20, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("结算及时，货源稳定"));

        // A first page of 20 rows out of 21 means scrolling to the end must fetch exactly one more
        // row, which lands at index 20.
        Screens.scrollToEnd(screen, R.id.assesses_listview);
        rows = Screens.rows(screen, R.id.assesses_listview);
        assertEquals(21, rows.size());
        assertTrue(rows.get(20), rows.get(20).startsWith("评价21"));
    }
}
