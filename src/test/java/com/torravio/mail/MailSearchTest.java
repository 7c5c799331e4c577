/*
 * Checks MailSearchActivity as reached from the mail home list in two boxes. The search opens from
 * a list row that shows its hint, results arrive asynchronously and are polled by item count, and
 * a result opens the detail in one box and the draft editor in the draft box. It also checks that
 * opening a result marks it seen on the server and that deleting from that detail reloads the
 * results.
 */
package com.torravio.mail;

import static com.torravio.mail.MailBoxTest.box;
import static com.torravio.mail.MailBoxTest.find;
import static com.torravio.mail.MailBoxTest.shown;
import static com.torravio.mail.MailBoxTest.tap;
import static com.torravio.mail.MailBoxTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.mail.MailDetailActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.MailSearchActivity;
import com.torravio.ui.activity.mail.TranspondActivity;

import org.junit.Test;

/** Search in a box from the list's search box; a result opens its mail, a draft its editor. */
public class MailSearchTest extends AppTest {

    @Test
    public void searchInboxAndDrafts() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvMailList);
        // The search entry is itself a row of the mail list, so it can be tapped only once the
        // list has loaded more than one item.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        tap(list, "发件人/主题");
        MailSearchActivity search = next(home, MailSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.rvSearch);
        type(search, R.id.etSearchText, "王五");
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        String found = shown(rv);
        // Each assertion passes the shown text as its message, so a failure prints what the
        // results held.
        assertTrue(found, found.contains("入库验收情况说明") && found.contains("仓库搬迁通知") && found.contains("退货处理进度"));
        assertFalse(found, found.contains("本月采购计划汇总"));

        tap(rv, "仓库搬迁通知");
        MailDetailActivity detail = next(search, MailDetailActivity.class);
        idleUntil(() -> "仓库搬迁通知".equals(text(detail, R.id.tvTheme)));
        assertEquals(1, server.find("mails", "id", 14).get("seenFlag").getAsInt());
        click(detail, R.id.ivDelete); // outside the trash it moves there without asking; the results reload
        // Both conditions are polled together: the detail finishing and the results reloading from
        // three rows to two.
        idleUntil(() -> detail.isFinishing() && rv.getAdapter().getItemCount() == 2);
        assertEquals(4, server.find("mails", "id", 14).get("mailbox").getAsInt());

        // in the draft box the search opens the draft in its editor
        box(home, "草稿箱");
        // In the draft box the same search row shows 主题 rather than 发件人/主题, so it is found by that
        // text.
        idleUntil(() -> find(list, "主题") != null);
        tap(list, "主题");
        MailSearchActivity drafts = next(home, MailSearchActivity.class);
        RecyclerView draftRv = drafts.findViewById(R.id.rvSearch);
        type(drafts, R.id.etSearchText, "预算");
        idleUntil(() -> draftRv.getAdapter().getItemCount() == 1);
        tap(draftRv, "下月采购预算（草稿）");
        TranspondActivity editor = next(drafts, TranspondActivity.class);
        idleUntil(() -> "下月采购预算（草稿）".equals(text(editor, R.id.etTheme)));
        assertTrue(shown(editor.findViewById(R.id.rvReceivers)).contains("lisi@torravio.example"));
    }
}
