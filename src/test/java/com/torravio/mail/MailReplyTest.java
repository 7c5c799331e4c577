/*
 * Drives reply, reply all, forward and draft sending through the real screens against the fake
 * server that AppTest supplies, then checks the rows that land in its mails table. Each test opens
 * a mail from the home list, reaches TranspondActivity either from the detail's reply sheet
 * through choose or from the draft box, and finishes with send, which clicks send and then answers
 * through the page bridge with the body. Outcomes are read with MailWriteTest.last, so each check
 * names the owner and box of the newest matching mail.
 */
package com.torravio.mail;

import static com.torravio.mail.MailBoxTest.box;
import static com.torravio.mail.MailBoxTest.dialogClick;
import static com.torravio.mail.MailBoxTest.find;
import static com.torravio.mail.MailBoxTest.shown;
import static com.torravio.mail.MailBoxTest.tap;
import static com.torravio.mail.MailBoxTest.text;
import static com.torravio.mail.MailWriteTest.bridge;
import static com.torravio.mail.MailWriteTest.last;
import static com.torravio.mail.MailWriteTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.mail.MailDetailActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.TranspondActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reply, reply all and forward from the detail screen, and a draft opened, changed and sent. The
 * body comes back from the editor page through its bridge object, called here as the page would.
 */
public class MailReplyTest extends AppTest {

    @Test
    public void replyAndReplyAll() {
        // The server row is changed before openInbox signs in and loads the list, so the detail
        // and the reply screen are built from the empty nickname.
        server.find("mails", "id", 4).addProperty("senderNickname", ""); // in the inbox from a sender without a name
        MailDetailActivity detail = openInbox("入库验收情况说明");

        TranspondActivity reply = choose(detail, R.id.llReplyOne);
        assertEquals("回复邮件", text(reply, R.id.tvToolbarTitle));
        assertEquals("回复: 入库验收情况说明", text(reply, R.id.etTheme));
        // The quoted original is loaded as data with a base URL rather than by address, so the
        // HTML handed to the web view is read back from the shadow and searched as a string.
        String page = shadowOf(webView(reply.findViewById(R.id.webView))).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("本周到货的 12 批次货物已全部验收"));
        // the quoted mail may run no script beside the bridge
        assertTrue(page.contains("<meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'nonce-"));
        send(reply, "<p>收到</p>");
        // A plain reply lands as the newest mail in box 0 of owner 3, carrying the same prefixed
        // subject the screen showed.
        assertEquals("回复: 入库验收情况说明", last(3, 0).get("subject").getAsString());

        MailBoxTest.later();
        TranspondActivity all = choose(detail, R.id.llReplyAll);
        send(all, "<p>已知悉</p>");
        JsonObject got = last(4, 0); // 赵六 was only in copy
        assertEquals("回复: 入库验收情况说明", got.get("subject").getAsString());
        // Reply all stores the body exactly as the page returned it, markup included.
        assertEquals("<p>已知悉</p>", got.get("content").getAsString());
    }

    @Test
    public void forwardKeepsAttachments() {
        MailDetailActivity detail = openInbox("本月采购计划汇总");
        TranspondActivity forward = choose(detail, R.id.llTransPond);
        assertEquals("转发: 本月采购计划汇总", text(forward, R.id.etTheme));
        // A forward starts with no receivers, so the receiver list shows no text at all.
        assertEquals("", shown(forward.findViewById(R.id.rvReceivers)));

        type(forward, R.id.etReceiver, "wangwu@torravio.example");
        // The typed address becomes a receiver on an Enter key press, the same way the write test
        // adds an address by hand.
        forward.findViewById(R.id.etReceiver).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        click(forward, R.id.ivToolbarNavigation);
        // Leaving with a body makes the screen ask about a draft; dismissing the question instead
        // of answering it keeps the screen open, so the send below still runs on it.
        bridge(forward, "{\"command\":\"back\",\"msg\":\"<p>请看附件</p>\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // 是否保存为草稿？
        ShadowDialog.getLatestDialog().dismiss();
        send(forward, "<p>请看附件</p>");
        JsonObject got = last(3, 0);
        assertEquals("转发: 本月采购计划汇总", got.get("subject").getAsString());
        // The forward's first attachment points at attachment-1.xlsx on the file host, so the
        // original's attachment travelled with it.
        assertEquals("https://file.example/mail/attachment-1.xlsx",
                got.getAsJsonArray("attachments").get(0).getAsJsonObject().get("path").getAsString());
    }

    @Test
    public void openChangeAndSendDraft() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.rvMailList);
        // More than one row means the inbox has loaded, so the wait that follows concerns the
        // draft box alone.
        idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        box(home, "草稿箱");
        idleUntil(() -> find(rv, "下月采购预算（草稿）") != null);
        tap(rv, "下月采购预算（草稿）");
        TranspondActivity draft = next(home, TranspondActivity.class);
        // The draft's receivers fill in after the editor opens, so the test waits for them before
        // reading the subject field.
        idleUntil(() -> shown(draft.findViewById(R.id.rvReceivers)).contains("lisi@torravio.example"));
        assertEquals("下月采购预算（草稿）", text(draft, R.id.etTheme));

        type(draft, R.id.etTheme, "下月采购预算");
        send(draft, "<p>下月采购预算为 20 万元。</p>");
        // After sending, the server no longer holds mail 38, which is how this test sees the
        // opened draft removed.
        assertNull(server.find("mails", "id", 38));
        assertEquals("下月采购预算", last(2, 0).get("subject").getAsString());
        // The home list refreshes on return: the old draft title disappears and a row reading
        // 未完成的邮件 appears.
        idleUntil(() -> find(rv, "下月采购预算（草稿）") == null && find(rv, "未完成的邮件") != null);
    }

    /**
     * Signs in as user 1, waits for the subject in the home list, opens it, and waits until the
     * detail shows the same subject, since the detail fills in after its own load.
     */
    private static MailDetailActivity openInbox(String subject) {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.rvMailList);
        idleUntil(() -> find(rv, subject) != null);
        tap(rv, subject);
        MailDetailActivity detail = next(home, MailDetailActivity.class);
        idleUntil(() -> subject.equals(text(detail, R.id.tvTheme)));
        return detail;
    }

    /** The reply sheet of the detail screen: picks one of its entries. */
    private static TranspondActivity choose(MailDetailActivity detail, int entry) {
        // The reply icon opens the sheet; dialogClick picks the entry by its view id, and next
        // returns the editor the detail started.
        click(detail, R.id.ivReply);
        dialogClick(entry);
        return next(detail, TranspondActivity.class);
    }

    /** Send: the screen asks its page for the body, and the page answers with it. */
    private static void send(TranspondActivity screen, String body) {
        click(screen, R.id.ivSend);
        // The body is spliced into the JSON unescaped, so callers pass markup without double
        // quotes.
        bridge(screen, "{\"command\":\"write\",\"msg\":\"" + body + "\"}");
        // Polls until the screen is finishing, then runs what is left on the main looper so the
        // checks that follow see a settled state.
        idleUntil(screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
