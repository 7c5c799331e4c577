/*
 * Covers two screens that show a page in a web view: the attachment preview opened from a mail
 * detail's attachment row, and the generic web screen that the work tab opens for a menu entry.
 * Both read the loaded address back from the Robolectric shadow of the platform web view found by
 * MailWriteTest.webView, and the second also drives the page's back command through the bridge
 * helper.
 */
package com.torravio.mail;

import static com.torravio.mail.MailBoxTest.find;
import static com.torravio.mail.MailBoxTest.tap;
import static com.torravio.mail.MailWriteTest.bridge;
import static com.torravio.mail.MailWriteTest.rowChild;
import static com.torravio.mail.MailWriteTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.mail.AttachmentShowActivity;
import com.torravio.ui.activity.mail.MailDetailActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.WebViewActivity;

import org.junit.Test;

/** An attachment's preview, and the web screen for a menu entry that has no screen of its own. */
public class MailWebTest extends AppTest {

    @Test
    public void attachmentPreviewLoadsPreviewAddress() {
        signIn(1);
        MailHomeActivity home = start(MailHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.rvMailList);
        idleUntil(() -> find(list, "本月采购计划汇总") != null);
        tap(list, "本月采购计划汇总");
        MailDetailActivity detail = next(home, MailDetailActivity.class);
        RecyclerView files = detail.findViewById(R.id.rvAttachmentLists);
        idleUntil(() -> find(files, "本月采购计划汇总.xlsx") != null);
        // The preview opens from the tvLook control inside the attachment's row, not from the row
        // itself.
        rowChild(files, "本月采购计划汇总.xlsx", R.id.tvLook);
        AttachmentShowActivity preview = next(detail, AttachmentShowActivity.class);
        // The expected address is the LOOK_ATTACHMENT prefix with the file's full URL appended by
        // plain concatenation.
        assertEquals(AppConstant.LOOK_ATTACHMENT + "https://file.example/mail/attachment-1.xlsx",
                shadowOf(webView(preview.findViewById(R.id.x5WebView))).getLastLoadedUrl());
    }

    @Test
    public void menuEntryWithoutScreenOpensWebModule() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbWork);
        // The work tab's entries appear after the click, and they are searched in the whole window
        // rather than in one list.
        idleUntil(() -> find(main.getWindow().getDecorView(), "采购报表") != null);
        tap(main.getWindow().getDecorView(), "采购报表");
        WebViewActivity web = next(main, WebViewActivity.class);
        String url = shadowOf(webView(web.findViewById(R.id.webView))).getLastLoadedUrl();
        // Only a prefix is compared because more query parameters follow the last ampersand; the
        // token comes from UserCache at run time.
        assertTrue(url, url.startsWith("https://app.example/#/purchase/report/summary?id=1&Authorization="
                + UserCache.getAuthorization() + "&username=demo&name=张三&"));

        // the page's "back" through its bridge closes the screen
        bridge(web, "bridge", "{\"command\":\"back\"}");
        assertTrue(web.isFinishing());
    }
}
