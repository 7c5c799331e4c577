/*
 * Tests composing mail in MailWriteActivity and holds helpers the other mail tests import. A test
 * reaches the writer from the home screen or its contacts tab, adds receivers through the contact
 * picker or a typed address, and then plays the page's part by calling bridge with the command the
 * page would send: write carries the body for sending, back carries it on leaving. last finds the
 * resulting row in the fake server's mails table, rowChild clicks a control inside a list row, and
 * webView digs the platform web view out of a wrapper.
 */
package com.torravio.mail;

import static com.torravio.mail.MailBoxTest.dialogClick;
import static com.torravio.mail.MailBoxTest.find;
import static com.torravio.mail.MailBoxTest.shown;
import static com.torravio.mail.MailBoxTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.mail.ContactSelectActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.MailWriteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * Writing a mail. The editor is a page in a web view whose script does not run here: where the
 * page would answer through its bridge object ("latte"), the test calls that object's event method
 * with the JSON the page sends.
 */
public class MailWriteTest extends AppTest {

    @Test
    public void sendToPickedContactWithDefaultSubject() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        click(home, R.id.rlWriteMail);
        MailWriteActivity write = next(home, MailWriteActivity.class);
        // Send stays disabled while there is no receiver.
        assertFalse(write.findViewById(R.id.ivSend).isEnabled());

        click(write, R.id.ivAddReceiver);
        ContactSelectActivity pick = next(write, ContactSelectActivity.class);
        RecyclerView book = pick.findViewById(R.id.rvDepartments);
        idleUntil(() -> find(book, "Torravio Demo Purchasing Co.") != null);
        // The address book opens level by level: the company's next arrow shows its departments,
        // and a department's arrow shows its people.
        rowChild(book, "Torravio Demo Purchasing Co.", R.id.tvDpNext);
        rowChild(book, "采购部", R.id.tvDpNext);
        tap(book, "李四");
        click(pick, R.id.btnEnsure);
        assertTrue(pick.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the picker's
        // intent, result code and data are delivered to the writer here and the looper is idled
        // for it.
        shadowOf(write).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(write.findViewById(R.id.rvReceivers)).contains("lisi@torravio.example"));
        assertTrue(write.findViewById(R.id.ivSend).isEnabled());

        // no subject: it asks first, then sends with the default subject
        click(write, R.id.ivSend);
        // With an empty subject the send first asks for confirmation; after 确定 the body is
        // answered through the bridge.
        dialogClick("确定");
        bridge(write, "{\"command\":\"write\",\"msg\":\"<p>明天开会</p>\"}");
        idleUntil(write::isFinishing);
        JsonObject got = last(2, 0);
        assertEquals("来自张三的邮件", got.get("subject").getAsString());
        assertEquals("<p>明天开会</p>", got.get("content").getAsString());
        // The recipient's copy, newest in box 0 of owner 2, arrives unseen, and the sender keeps a
        // copy with the default subject in box 2 of owner 1.
        assertEquals(0, got.get("seenFlag").getAsInt());
        assertEquals("来自张三的邮件", last(1, 2).get("subject").getAsString());
    }

    @Test
    public void writeFromContactsTabAndLeaveAsDraft() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        click(home, R.id.rbContact);
        RecyclerView book = home.findViewById(R.id.rvDepartments);
        idleUntil(() -> find(book, "Torravio Demo Purchasing Co.") != null);
        rowChild(book, "Torravio Demo Purchasing Co.", R.id.tvDpNext);
        rowChild(book, "仓储部", R.id.tvDpNext);
        tap(book, "王五");
        // With a contact chosen on the contacts tab, the toolbar action opens the writer with that
        // contact already as receiver.
        click(home, R.id.tv_publish_now);
        MailWriteActivity write = next(home, MailWriteActivity.class);
        assertTrue(shown(write.findViewById(R.id.rvReceivers)).contains("wangwu@torravio.example"));

        type(write, R.id.etTheme, "盘点安排");
        click(write, R.id.ivToolbarNavigation);
        // isEmpty false tells the screen the page holds content, so leaving asks whether to save;
        // 保存 stores a draft, read back as the newest mail in box 1 of owner 1.
        bridge(write, "{\"command\":\"back\",\"msg\":\"<p>周五盘点</p>\",\"isEmpty\":false}");
        dialogClick("保存");
        idleUntil(write::isFinishing);
        JsonObject draft = last(1, 1);
        assertEquals("盘点安排", draft.get("subject").getAsString());
        assertEquals("<p>周五盘点</p>", draft.get("content").getAsString());
        assertEquals("wangwu@torravio.example", draft.getAsJsonArray("toUsers").get(0).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void emptyWriterClosesAndUnknownAddressIsRefused() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        click(home, R.id.rlWriteMail);
        MailWriteActivity empty = next(home, MailWriteActivity.class);
        click(empty, R.id.ivToolbarNavigation);
        // With isEmpty true the screen closes at once and no dialog is created.
        bridge(empty, "{\"command\":\"back\",\"msg\":\"<p><br></p>\",\"isEmpty\":true}");
        assertTrue(empty.isFinishing());
        assertNull(ShadowDialog.getLatestDialog()); // nothing to keep: no question

        MailBoxTest.later();
        click(home, R.id.rlWriteMail);
        MailWriteActivity write = next(home, MailWriteActivity.class);
        type(write, R.id.etReceiver, "nobody@torravio.example");
        write.findViewById(R.id.etReceiver).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        type(write, R.id.etTheme, "测试");
        click(write, R.id.ivSend);
        bridge(write, "{\"command\":\"write\",\"msg\":\"<p>x</p>\"}");
        // The server refuses an unknown address; the toast names it and the writer stays open.
        idleUntil(() -> "收件人地址不存在: nobody@torravio.example".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
    }

    /** The newest mail in that user's box. */
    static JsonObject last(long ownerId, int box) {
        // Scans the whole table and keeps the highest id among rows of that owner and box; rows
        // with ids 5 and 9 in box 0 of owner 2 give 9. With no match it returns null, so a caller
        // reading a field of it fails with a NullPointerException.
        JsonObject found = null;
        for (JsonElement e : server.table("mails")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("ownerId").getAsLong() == ownerId && m.get("mailbox").getAsInt() == box
                    && (found == null || m.get("id").getAsLong() > found.get("id").getAsLong())) found = m;
        }
        return found;
    }

    /** Clicks the view with that id in the list row that shows the text. */
    static void rowChild(RecyclerView list, String rowText, int id) {
        // Climbs from the view showing the text to the ancestor that is a direct child of the
        // list, which is the row's item view, so the id is looked up within that row and not in
        // another row holding the same id.
        View v = find(list, rowText);
        while (v.getParent() != list) v = (View) v.getParent();
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void bridge(Activity a, String json) {
        // Most screens register their bridge object as latte.
        bridge(a, "latte", json);
    }

    /**
     * Answers as the screen's page would: calls event(json) on the bridge object the screen registered,
     * from a thread of its own, as a web view calls its bridge objects.
     */
    static void bridge(Activity a, String name, String json) {
        // A one-slot array carries a failure out of the lambda, which cannot assign a local.
        // Exceptions thrown by event itself arrive wrapped in an InvocationTargetException, a
        // ReflectiveOperationException, so they are caught too. The method is looked up on the
        // object's own class and made accessible, so it need not be public.
        Throwable[] failed = new Throwable[1];
        Object bridge = shadowOf(webView(a.findViewById(R.id.webView))).getJavascriptInterface(name);
        Thread page = new Thread(() -> {
            try {
                Method event = bridge.getClass().getDeclaredMethod("event", String.class);
                event.setAccessible(true);
                event.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        });
        page.start();
        try {
            // Joining makes the call synchronous for the test; any failure is rethrown as an
            // AssertionError on the test thread, and the main looper is then idled so work the
            // bridge posted to it runs before the caller checks anything.
            page.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failed[0] != null) throw new AssertionError(failed[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The platform web view: the view itself, or the one an X5 view wraps. */
    static WebView webView(View v) {
        // Depth first: returns the view itself if it is a WebView, else the first WebView among
        // its descendants in child order, or null when there is none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
