package cn.velmeno.partner.module.personalcenter.mytruckteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.fragment.PersonalCenterFragmentTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyTruckTeamActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    public static MyTruckTeamActivity open() {
        Activity main = PersonalCenterFragmentTest.personalTab();
        Screens.click(main, R.id.ll_my_truck_team);
        return (MyTruckTeamActivity) Screens.next(main);
    }

    /** The shown rows of the team list: letter header (when shown), name, truck, times. */
    public static List<String> rows(MyTruckTeamActivity team) {
        ListView list = team.findViewById(R.id.team_member_list);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(Screens.shown(list.getAdapter().getView(i, null, list)).replace("联系司机\n", "").replace('\n', ' ').trim());
        }
        return rows;
    }

    @Test
    public void listsTheFleetByLetterSearchesAndCalls() {
        MyTruckTeamActivity team = open();
        assertEquals("[李师傅 平板 12 L, 张师傅 厢式 5 Z]", rows(team).toString());

        View bar = team.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        float z = bar.getHeight() * 26.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, z, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, z, 0));
        Screens.settle();
        assertEquals("Z goes to 张师傅", 1, team.teamListView.getSelectedItemPosition());

        Screens.type(team, R.id.searchEditText, "zhang");
        assertEquals(1, rows(team).size());
        assertEquals("张师傅 厢式 5 Z", rows(team).get(0));

        ListView list = team.findViewById(R.id.team_member_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.makephone).performClick();
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());
    }
}
