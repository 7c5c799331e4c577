/*
 * Robolectric tests of the message list, opened from the home tab's bell icon. The first test
 * makes the first load fail by putting an object in place of the stored messages, then puts them
 * back and retries. It then pages the list, filters it by type through a popup, and marks the plan
 * messages read in edit mode. Expected counts come from stored(), which counts employee 1's
 * messages in server.db. Layout and lookup reuse HomeTest's shown and find. The second test signs
 * in employee 4 and expects the empty view.
 */
package com.torravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.msg.MessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** Messages: from the home tab's bell, filter by type, load more, mark read in edit mode. */
public class MessageTest extends AppTest {

    private static RecyclerView list(MessageActivity a) {
        return a.findViewById(R.id.recycleMsgList);
    }

    private static int rows(MessageActivity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** A finger drawn up over the list's end: the refresh layout's load more. */
    private static void pullUp(MessageActivity a) {
        // The tall layout binds every row and puts the list at its end before the drag.
        HomeTest.shown(a, list(a));
        View layout = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The finger starts at y 600 and moves up 400 pixels at x 300; the last move and the lift
        // share y 200.
        float[] ys = {600, 400, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All events share down time t and are spaced 10 ms apart.
        for (int i = 0; i < ys.length; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 300, ys[i], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many of employee 1's messages the server holds, of a type (null: all), unread only or all. */
    private static int stored(Integer type, boolean unreadOnly) {
        int n = 0;
        for (JsonElement e : server.db.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            // Only employee 1's messages count, matching the signed-in user.
            if (m.get("employeeId").getAsLong() != 1) continue;
            if (type != null && m.get("msgType").getAsInt() != type) continue;
            // A msgReadStatus of 0 marks a message unread.
            if (unreadOnly && m.get("msgReadStatus").getAsInt() != 0) continue;
            n++;
        }
        return n;
    }

    @Test
    public void messagesFilterPageAndMarkRead() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        // The real array is kept so it can be put back before the retry.
        JsonElement messages = server.db.remove("messages");
        server.db.add("messages", new JsonObject()); // the first load fails; 重新加载 shows the rows
        click(main, R.id.ivMessage);
        MessageActivity msg = next(main, MessageActivity.class);
        idleUntil(() -> msg.findViewById(R.id.llErrorNetwork).isShown());
        // add under the same key replaces the placeholder object with the original array.
        server.db.add("messages", messages);
        click(msg, R.id.btnNextRefresh);
        // The first page shows 10 rows, and the title carries that count.
        idleUntil(() -> rows(msg) == 10);
        assertTrue(list(msg).isShown());
        assertEquals("消息（10）", ((TextView) msg.findViewById(R.id.tvToolbarTitle)).getText().toString());

        // load more asks for page 2: the rest, not page 1 again
        pullUp(msg);
        int all = stored(null, false);
        // After page 2 the row count equals every stored message for employee 1, so page 2 held
        // the rest.
        idleUntil(() -> rows(msg) == all);
        Set<String> distinct = new HashSet<>();
        // Texts longer than 8 characters are taken as message content; because a set collapses
        // repeats, a size equal to all shows page 1 was not loaded twice.
        for (String t : HomeTest.shown(msg, list(msg))) if (t.length() > 8) distinct.add(t);
        assertEquals(all, distinct.size());

        click(msg, R.id.llMsgTitle);
        // The type filter is a popup window, reached through the application's shadow; the label's
        // parent is the clickable item.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((View) HomeTest.find(popup, "计划类").getParent()).performClick();
        // The expected count is that of type 2, the type the chosen filter should show.
        int plans = stored(2, false);
        idleUntil(() -> rows(msg) == plans);
        assertEquals("计划类", ((TextView) msg.findViewById(R.id.tvMessageDes)).getText().toString());

        // edit mode: tick the unread rows and mark them read
        int unread = stored(2, true);
        assertTrue(unread > 0);
        // The tv_publish_now button switches the list into edit mode.
        click(msg, R.id.tv_publish_now);
        HomeTest.shown(msg, list(msg));
        for (int i = 0; i < plans; i++) {
            View row = list(msg).findViewHolderForAdapterPosition(i).itemView;
            // A row is tapped only while its rlLookStyle is not selected.
            if (!row.findViewById(R.id.rlLookStyle).isSelected()) row.performClick();
        }
        assertTrue(msg.findViewById(R.id.llSetRead).isShown());
        click(msg, R.id.llSetRead);
        idleUntil(() -> stored(2, true) == 0);
        settle();
        // After marking, every unread message left for employee 1 is of type 1.
        assertEquals(stored(null, true), stored(1, true));
        HomeTest.shown(msg, list(msg));
        for (int i = 0; i < plans; i++) {
            View row = list(msg).findViewHolderForAdapterPosition(i).itemView;
            // Every plan row still shows its rlLookStyle, and it is selected.
            assertTrue(row.findViewById(R.id.rlLookStyle).isShown() && row.findViewById(R.id.rlLookStyle).isSelected());
        }
    }

    /** No message: the empty view instead of the list, and edit mode does not open. */
    @Test
    public void emptyInboxShowsEmptyView() {
        signIn(4);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ivMessage);
        MessageActivity msg = next(main, MessageActivity.class);
        idleUntil(() -> msg.findViewById(R.id.llEmptyMsg).isShown());
        assertFalse(list(msg).isShown());
        click(msg, R.id.tv_publish_now);
        // The button keeps its 编辑 label, showing edit mode did not open on an empty inbox.
        assertEquals("编辑", ((TextView) msg.findViewById(R.id.tv_publish_now)).getText().toString());
    }
}
