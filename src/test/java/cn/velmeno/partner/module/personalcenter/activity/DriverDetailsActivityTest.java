/*
 * Robolectric tests for the driver details screen, reached from the truck-team list that
 * MyTruckTeamActivityTest.open returns. details touches a member row's title and returns the
 * activity that started, cast to DriverDetailsActivity. One test seeds five truck photos into the
 * first driver and checks the driver, truck, usual-lines and assessment tabs. The other removes a
 * favorite driver, then adds another opened directly by intent, and checks after each step that
 * the team list in the same MyTruckTeamActivity has updated.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.mytruckteam.MyTruckTeamActivity;
import cn.velmeno.partner.module.personalcenter.mytruckteam.MyTruckTeamActivityTest;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriverDetailsActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static DriverDetailsActivity details(MyTruckTeamActivity team, int row) {
        // Touches tv_title inside the row so the row's own click handler runs. If a different
        // activity opens, the cast below throws ClassCastException.
        Screens.touch(Screens.row(team, R.id.team_member_list, row).findViewById(R.id.tv_title));
        return (DriverDetailsActivity) Screens.next(team);
    }

    @Test
    public void showsTheDriverTruckLinesAndAssessments() throws Exception {
        // Seeding happens before any screen opens, so the first driver's record already has five
        // photo paths when the team list loads.
        Screens.seed("drivers", drivers -> {
            JsonArray photos = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                photos.add("/upload/truck/d10" + i + ".png");
            }
            drivers.get(0).getAsJsonObject().add("photo", photos);
        });
        DriverDetailsActivity driver = details(MyTruckTeamActivityTest.open(), 0);
        assertEquals("李师傅 13900000101 12次", Screens.text(driver, R.id.driver_name_textview) + " "
                + Screens.text(driver, R.id.driver_phone_number_textview) + " " + Screens.text(driver, R.id.cooperated_times_textview));
        assertEquals("解放J6 京A12345 18吨 60方", Screens.text(driver, R.id.truck_model_text) + " " + Screens.text(driver, R.id.truck_number_text)
                + " " + Screens.text(driver, R.id.tonnage_text) + " " + Screens.text(driver, R.id.volume_text));

        Screens.click(driver, R.id.lines_tab);
        ListView lines = driver.findViewById(R.id.usuallyLinesListview);
        // getView with a null convertView builds a fresh row for position 0. That row shows the
        // start and end cities, each followed by a newline.
        assertEquals("北京市\n上海市\n", Screens.shown(lines.getAdapter().getView(0, null, lines)));
        // back on the truck, its five photos are listed once; the last opens the gallery at its own page
        Screens.click(driver, R.id.truck_info_tab);
        Screens.touch(driver.findViewById(R.id.certificates_image5));
        // Reads page five of five, and any duplicated photo would raise the total.
        assertEquals("5/5", Screens.text(Screens.next(driver), R.id.tv_page));

        Screens.click(driver, R.id.asses_tab);
        // The row list's toString starts with "[" and then the first row, so the first six
        // characters are the bracket, a four-character phrase and a space.
        assertEquals("[准时送达 " , Screens.rows(driver, R.id.listView_assess).toString().substring(0, 6));
        assertEquals(2, Screens.rows(driver, R.id.listView_assess).size());
    }

    @Test
    public void removedDriverLeavesTheFleetAndAnAddedOneJoins() {
        MyTruckTeamActivity team = MyTruckTeamActivityTest.open();
        DriverDetailsActivity driver = details(team, 0);
        // For a driver already in the team the button offers to remove the favorite. Confirming
        // removes the driver, finishes the details screen and leaves one member in the list.
        assertEquals("取消收藏", Screens.text(driver, R.id.favorite_button));
        Screens.click(driver, R.id.favorite_button);
        Screens.press("确认");
        assertEquals("取消收藏司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.isFinishing());
        assertEquals("[Z 张师傅 厢式 5 联系司机]", Screens.rows(team, R.id.team_member_list).toString());

        // a driver reached from the recommended list
        DriverDetailsActivity other = Screens.open(DriverDetailsActivity.class, new Intent().putExtra("driver_id", "103").putExtra("from", 3006));
        assertEquals("收藏", Screens.text(other, R.id.favorite_button));
        Screens.click(other, R.id.favorite_button);
        Screens.press("确认");
        assertEquals("收藏司机成功", ShadowToast.getTextOfLatestToast());
        // The new member joins ahead of the remaining one, because the rows are ordered by their
        // letter initials, L before Z.
        assertEquals("[L 刘师傅 高栏 0 联系司机, Z 张师傅 厢式 5 联系司机]", Screens.rows(team, R.id.team_member_list).toString());
    }
}
