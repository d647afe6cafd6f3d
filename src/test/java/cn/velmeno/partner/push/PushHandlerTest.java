/*
 * Checks how PushHandler reacts to push messages: one command posts a custom notification and an
 * EventShow, another posts only an EventJumpPro. setUp registers an Events subscriber on the
 * default EventBus and installs a new PushHandler on the PushAgent. Each test builds a message
 * whose JSON carries cmd, msgtype and a source data value, delivers it, and inspects the
 * notifications and the collected events. tearDown must unregister the subscriber, because the
 * default EventBus outlives each test instance.
 */
package cn.velmeno.partner.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.event.EventJumpPro;
import cn.velmeno.partner.model.event.EventShow;

import com.umeng.message.PushAgent;
import com.umeng.message.a.a;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
    /**
     * EventBus finds subscriber methods by the name onEvent and the parameter type, so only
     * EventShow and EventJumpPro reach got, in the order they are posted.
     */
    public static class Events {
        final List<Object> got = new ArrayList<Object>();

        public void onEvent(EventShow e) {
            got.add(e);
        }

        public void onEvent(EventJumpPro e) {
            got.add(e);
        }
    }

    private final Events events = new Events();
    private final Context app = RuntimeEnvironment.getApplication();
    private PushAgent agent;

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        agent = PushAgent.getInstance(app);
        agent.setMessageHandler(new PushHandler());
        agent.enable();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private a message(String cmd, String type) {
        a msg = new a();
        msg.t = 1;
        msg.g = "新运单";
        msg.h = "有司机报价";
        // The JSON nests cmd and msgtype under data, and puts S100 under data.source.data, which
        // the jump test expects back from getContent.
        msg.n = "{\"data\":{\"cmd\":\"" + cmd + "\",\"msgtype\":\"" + type + "\",\"source\":{\"data\":\"S100\"}}}";
        return msg;
    }

    private List<Notification> notifications() {
        // Robolectric's NotificationManager shadow keeps every posted notification, so the count
        // tells whether the handler posted one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void messageShowsCustomNotificationAndPostsShow() {
        agent.deliver(message("ORDER_MSG", "1"));

        assertEquals(1, notifications().size());
        // The custom layout is held as RemoteViews in contentView. Applying it into a throwaway
        // FrameLayout inflates it, so the two strings set in message() can be read from its title
        // and text views.
        View view = notifications().get(0).contentView.apply(app, new FrameLayout(app));
        assertEquals("新运单", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("有司机报价", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        assertEquals(1, events.got.size());
        assertTrue(((EventShow) events.got.get(0)).isShow());
    }

    @Test
    public void revokedOrderJumpsWithoutNotification() {
        agent.deliver(message("ORTHERS_MSG", "13"));

        // returns before EventShow and the notification
        assertEquals(1, events.got.size());
        EventJumpPro jump = (EventJumpPro) events.got.get(0);
        assertEquals(2003, jump.getWhich());
        assertEquals("S100", jump.getContent());
    }
}
