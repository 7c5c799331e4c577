package com.torravio.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.mail.MailDetailActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The mailboxes of the mail home screen, reached from the home tab's menu grid. */
public class MailBoxTest extends AppTest {

    @Test
    public void browseReadMarkMoveAndDelete() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> find(main.getWindow().getDecorView(), "邮件") != null);
        tap(main.getWindow().getDecorView(), "邮件");
        MailHomeActivity home = next(main, MailHomeActivity.class);
        RecyclerView rv = home.findViewById(R.id.rvMailList);
        idleUntil(() -> rv.getAdapter().getItemCount() == 11); // search header + a page of 10 of the 12 inbox mails

        // load more: scrolled to the end, the list asks for page 2 after its delay
        layout(home, 500);
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> rv.getAdapter().getItemCount() == 13);

        // open an unread mail: the server marks it read, the detail shows it
        tap(rv, "本月采购计划汇总");
        MailDetailActivity detail = next(home, MailDetailActivity.class);
        idleUntil(() -> "本月采购计划汇总".equals(text(detail, R.id.tvTheme)));
        assertEquals(1, mail(2).get("seenFlag").getAsInt());

        // mark it unread again, then move it and the last row to the trash (edit mode, tick the rows, bottom action)
        click(home, R.id.tvActionState);
        tap(rv, "本月采购计划汇总");
        click(home, R.id.itemMark);
        dialogClick(R.id.markToNoRead);
        idleUntil(() -> mail(2).get("seenFlag").getAsInt() == 0);
        idleUntil(() -> "编辑".equals(text(home, R.id.tvActionState)) && rv.getAdapter().getItemCount() == 11);
        later(); // the edit switch drops a second tap within a second
        click(home, R.id.tvActionState);
        // tick the top row, scroll it out of view, tick the last row, scroll back: both stay ticked
        View screen = home.getWindow().getDecorView();
        rv.scrollToPosition(0);
        layout(home, 500);
        tap(screen, "本月采购计划汇总");
        rv.scrollBy(0, 100000);
        layout(home, 500);
        tap(screen, "周例会纪要");
        rv.scrollBy(0, -100000);
        layout(home, 500);
        assertTrue(home.findViewById(R.id.itemMove).isShown());
        click(home, R.id.itemMove);
        dialogClick(R.id.llTrash);
        idleUntil(() -> mail(2).get("mailbox").getAsInt() == 4 && mail(23).get("mailbox").getAsInt() == 4);
        idleUntil(() -> find(rv, "本月采购计划汇总") == null); // the inbox has reloaded

        // switch to the trash through the title's drop-down
        box(home, "已删除");
        idleUntil(() -> find(rv, "本月采购计划汇总") != null && find(rv, "测试邮件") != null);
        assertEquals("已删除", text(home, R.id.tvTitleName));

        // delete for good from the trash, after the confirmation
        later();
        click(home, R.id.tvActionState);
        tap(rv, "本月采购计划汇总");
        click(home, R.id.itemDelete);
        dialogClick("确定删除");
        idleUntil(() -> mail(2) == null);

        // delete from the detail screen: in the trash it asks, deletes, closes and the list reloads
        idleUntil(() -> find(rv, "本月采购计划汇总") == null);
        tap(rv, "测试邮件");
        MailDetailActivity trashed = next(home, MailDetailActivity.class);
        idleUntil(() -> "测试邮件".equals(text(trashed, R.id.tvTheme)));
        click(trashed, R.id.ivDelete);
        dialogClick("确定删除");
        idleUntil(trashed::isFinishing);
        assertNull(mail(43));
        assertTrue(server.find("mails", "id", 44) != null); // the other user's copy stays
        idleUntil(() -> find(rv, "测试邮件") == null);
    }

    /** Switches the list to another box through the title's drop-down. */
    static void box(Activity home, String name) {
        click(home, R.id.llShowSelect);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name);
    }

    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static JsonObject mail(long id) {
        return server.find("mails", "id", id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the screen out at the given height, so that lists bind their rows. */
    static void layout(Activity a, int height) {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The texts a view shows once its screen is laid out. */
    static String shown(View v) {
        layout((Activity) v.getContext(), 20000);
        return String.join(" | ", texts(v));
    }

    /** The visible TextView showing exactly that text, or null; lists are laid out tall first. */
    static View find(View root, String text) {
        if (root.getContext() instanceof Activity && root instanceof RecyclerView) layout((Activity) root.getContext(), 20000);
        return findIn(root, text);
    }

    private static View findIn(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findIn(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view that shows the text, as a finger would: the list row or the clickable view around it. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void dialogClick(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
