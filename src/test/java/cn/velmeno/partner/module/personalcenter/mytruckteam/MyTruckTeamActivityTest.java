/*
 * Opens the fleet list from the personal centre and checks it end to end: rows grouped by initial
 * letter, the side bar jumping to a letter, a pinyin search, and the call button starting the
 * dialler. open() is public and static and must land on MyTruckTeamActivity, whose teamListView
 * field the letter check reads.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTruckTeamActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    public static MyTruckTeamActivity open() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.ll_my_truck_team);
        return (MyTruckTeamActivity) Screens.next(main);
    }

    @Test
    public void listsTheFleetByLetterSearchesAndCalls() {
        MyTruckTeamActivity team = open();
        // Each row reads letter, name, truck type, a number and the call label, and the rows come
        // sorted by letter, L before Z.
        assertEquals("[L 李师傅 平板 12 联系司机, Z 张师傅 厢式 5 联系司机]", Screens.rows(team, R.id.team_member_list).toString());

        View bar = team.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        // Aims at the middle of the last of 27 equal rows on the bar, the Z row. With a 270 px
        // bar, z = 270 × 26.5 / 27 = 265, which lies inside 260 to 270.
        float z = bar.getHeight() * 26.5f / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, z, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, z, 0));
        Screens.settle();
        assertEquals("Z goes to 张师傅", 1, team.teamListView.getSelectedItemPosition());

        // The search must match the pinyin zhang against 张师傅 and leave only that row, so the call
        // below targets that row.
        Screens.type(team, R.id.searchEditText, "zhang");
        assertEquals(1, Screens.rows(team, R.id.team_member_list).size());
        assertEquals("Z 张师傅 厢式 5 联系司机", Screens.rows(team, R.id.team_member_list).get(0));

        // Touching makephone in the one remaining row must start ACTION_DIAL with the row's number
        // as a tel: URI.
        Screens.touch(Screens.row(team, R.id.team_member_list, 0).findViewById(R.id.makephone));
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());
    }
}
