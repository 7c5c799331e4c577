/*
 * Runs the account flows through real screens against the stub server. Each test starts either
 * with an empty cache or after signIn(1). The private helpers build on each other: submit fills in
 * the form, drags the slider while it is still enabled and clicks. signInOnScreen waits for the
 * login screen to finish, and refused waits for the refusal toast. smsCode asks for a code and
 * reads it back from the server's smsCodes table. drag lays out the window first, because a
 * freshly started screen has views of zero size.
 */
package com.torravio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.model.cache.UserCache;
import com.torravio.ui.activity.base.AccreditActivity;
import com.torravio.ui.activity.base.ChangePhoneActivity;
import com.torravio.ui.activity.base.ChangePwdActivity;
import com.torravio.ui.activity.base.ForgetPwdActivity;
import com.torravio.ui.activity.base.LoginActivity;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.base.RegisterActivity;
import com.torravio.ui.activity.base.SplashActivity;
import com.torravio.ui.activity.base.UpdateActivity;
import com.torravio.widget.X5WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, sign-in, register, forgotten password, sign-out, the me tab and the version check. */
public class AccountTest extends AppTest {

    @Test
    public void splashWithStoredTokenOpensMain() {
        // With a stored token, the splash goes straight to the main screen instead of the login
        // screen.
        signIn(1);
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginNeedsSliderThenServerChecksPasswordAndUserIsStored() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etAccount, "demo");
        type(login, R.id.etPassword, "123456");
        click(login, R.id.btnLogin);
        assertEquals("请拖动滑块验证", ShadowToast.getTextOfLatestToast());
        settle();
        // Without the slider passed, the click sends nothing to the server.
        assertTrue(server.requests.isEmpty());

        // The wrong password is tried first, to show that a refusal leaves the authorization
        // empty. The correct password is then tried on the same screen.
        refused(login, "demo", "654321");
        assertEquals("", UserCache.getAuthorization());
        signInOnScreen(login, "demo", "123456");
        // The server's token table maps the token that was issued to employee 1.
        assertEquals(1L, (long) server.tokens.get(UserCache.getAuthorization()));
        assertEquals("张三", UserCache.getName());
        assertEquals(1, UserCache.getEmployeeId());
        assertEquals("e14fcd72fc01736928c70c08a0328de5", UserCache.getPassword()); // kept as its MD5, not as typed
    }

    @Test
    public void registerWithSmsCountdownThenNewAccountSignsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvRegister);
        RegisterActivity reg = next(login, RegisterActivity.class);
        Button send = reg.findViewById(R.id.btnSendSms);
        String code = smsCode(reg, R.id.etPhone, "13900000009");
        // The countdown starts at 60 with the button disabled. Waiting, in real time, for 59 shows
        // that it counts down, and that the button stays disabled meanwhile.
        idleUntil(() -> "60".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        idleUntil(() -> "59".equals(send.getText().toString()));
        assertFalse(send.isEnabled());

        type(reg, R.id.etCode, code);
        type(reg, R.id.etPassword, "abc12345");
        type(reg, R.id.etPasswordSure, "abc12345");
        type(reg, R.id.etName, "赵六");
        type(reg, R.id.etIdentify, "330100000000000099");
        drag(reg);
        click(reg, R.id.btnLogin);
        idleUntil(reg::isFinishing);
        assertEquals("赵六", server.find("employees", "mobile", "13900000009").get("name").getAsString());

        // The login screen that opened the register screen is still alive underneath and is used
        // again.
        signInOnScreen(login, "13900000009", "abc12345");
        assertEquals("赵六", UserCache.getName());
    }

    @Test
    public void registerOpensAgreementPage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvRegister);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.tvProtocol);
        AccreditActivity page = next(reg, AccreditActivity.class);
        X5WebView web = page.findViewById(R.id.x5WebView);
        // The agreement is a local asset page, and the next line checks that the asset exists and
        // is not empty.
        assertEquals("file:///android_asset/h5/protocol.html", web.getUrl());
        assertTrue(page.getAssets().open("h5/protocol.html").read() > 0);
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvForget);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        String code = smsCode(forget, R.id.etPhone, "13800000001");
        type(forget, R.id.etCode, code);
        type(forget, R.id.etNewPassword, "abc12345");
        type(forget, R.id.etPasswordSure, "abc12345");
        click(forget, R.id.btnLogin);
        idleUntil(forget::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());

        // After the reset, the old password is refused and only the new one signs in.
        refused(login, "demo", "123456");
        signInOnScreen(login, "demo", "abc12345");
    }

    @Test
    public void wrongSmsCodeIsRefusedWithServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvForget);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        String code = smsCode(forget, R.id.etPhone, "13800000001");
        // A code is chosen that always differs from the server's: 000000, or 111111 when the
        // server's code is 000000.
        type(forget, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.etNewPassword, "abc12345");
        type(forget, R.id.etPasswordSure, "abc12345");
        click(forget, R.id.btnLogin);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        // The stored password is still the seeded value, so a rejected code changes nothing.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", server.find("employees", "id", 1).get("password").getAsString());
    }

    @Test
    public void meTabShowsProfileAndSignsOut() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbMe);
        String shown = screen(main);
        for (String s : new String[]{"张三", "13800000001", "demo@torravio.example", "采购经理", "采购部", "1.6.0"}) {
            assertTrue(shown, shown.contains(s));
        }
        click(main, R.id.btnLogoOut);
        // Signing out may wait on the network, so the test waits for the intent that starts the
        // next screen.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", UserCache.getAuthorization());
    }

    @Test
    public void sessionRefusedByServerLandsOnLogin() {
        signIn(1);
        // Clearing the server's tokens makes it reject the session stored in the cache, so the
        // main screen's first request sends the user back to the login screen.
        server.tokens.clear();
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", UserCache.getAuthorization());
    }

    @Test
    public void changePasswordChecksOldThenNewOneWorks() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbMe);
        click(main, R.id.llChangePwd);
        ChangePwdActivity change = next(main, ChangePwdActivity.class);
        type(change, R.id.etOldPwd, "654321");
        type(change, R.id.etNewPwd, "abc12345");
        type(change, R.id.etSecondPwd, "abc12345");
        click(change, R.id.btnLogin);
        // This is asserted right after the click, with no wait for a network answer.
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());

        type(change, R.id.etOldPwd, "123456");
        click(change, R.id.btnLogin);
        // A successful change leads to the login screen and clears the session.
        idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        LoginActivity login = next(change, LoginActivity.class);
        assertEquals("", UserCache.getAuthorization());
        refused(login, "demo", "123456");
        signInOnScreen(login, "demo", "abc12345");
    }

    @Test
    public void changePhoneStoresNewNumber() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbMe);
        click(main, R.id.llChangePhone);
        ChangePhoneActivity change = next(main, ChangePhoneActivity.class);
        assertEquals("13800000001", ((TextView) change.findViewById(R.id.tvPhone)).getText().toString());
        // smsCode enters the new number and requests the code, and the code is then typed into the
        // SMS field.
        type(change, R.id.etSmsCode, smsCode(change, R.id.etNewPhone, "13900000077"));
        click(change, R.id.btnSubmit);
        idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        next(change, LoginActivity.class);
        assertEquals("13900000077", server.find("employees", "id", 1).get("mobile").getAsString());
    }

    @Test
    public void onlyNewerVersionOpensUpdate() {
        signIn(1);
        MainActivity same = start(MainActivity.class);
        // The test waits until the version request has been made, and settle lets its answer be
        // handled. Version 16 is the only row, so no screen is started.
        idleUntil(() -> server.requests.contains("GET base/terminal/selectLastVersion/1"));
        settle();
        assertNull(shadowOf(same).getNextStartedActivity());

        // deepCopy keeps the seed row unchanged, and the copy with version code 17 becomes the
        // newer version.
        JsonObject v = server.find("versions", "versionCode", 16).deepCopy();
        v.addProperty("versionCode", 17);
        v.addProperty("versionName", "1.7.0");
        server.table("versions").add(v);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        String shown = screen(next(main, UpdateActivity.class));
        assertTrue(shown, shown.contains("1.7.0") && shown.contains("版本号：17"));
    }

    /** Signs in on the login screen and follows it to the main screen. */
    private static MainActivity signInOnScreen(LoginActivity login, String account, String password) {
        submit(login, account, password);
        idleUntil(login::isFinishing);
        return next(login, MainActivity.class);
    }

    private static void refused(LoginActivity login, String account, String password) {
        ShadowToast.reset();
        submit(login, account, password);
        // Toasts are reset in the line above, so an older copy of the same toast cannot satisfy
        // this wait.
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    private static void submit(LoginActivity login, String account, String password) {
        type(login, R.id.etAccount, account);
        type(login, R.id.etPassword, password);
        // The slider is dragged only while it is still enabled, so a later submit on the same
        // screen skips it.
        if (login.findViewById(R.id.sb_progress).isEnabled()) drag(login);
        click(login, R.id.btnLogin);
    }

    /** Requests an SMS code for the mobile on the screen and returns the code the server keeps. */
    private static String smsCode(Activity a, int phoneField, String mobile) {
        type(a, phoneField, mobile);
        click(a, R.id.btnSendSms);
        // Sending the code is asynchronous, so the server's table is polled until the row appears.
        idleUntil(() -> server.find("smsCodes", "mobile", mobile) != null);
        return server.find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    /** Drags the slider's thumb to the end of the track, as a finger would. */
    private static void drag(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Measuring the window to 1080 × 1920 gives the slider a real width and thumb bounds to
        // aim at.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        SeekBar bar = a.findViewById(R.id.sb_progress);
        Rect thumb = bar.getThumb().getBounds();
        // This uses the same shift as VerificationSeekBar's thumb test, so ACTION_DOWN lands on
        // the thumb and is accepted.
        float x = thumb.exactCenterX() + bar.getPaddingLeft() - bar.getThumbOffset();
        float y = thumb.exactCenterY() + bar.getPaddingTop();
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth(), y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), y);
        shadowOf(Looper.getMainLooper()).idle();
        // The text of the screen's status label confirms that the screen accepted the drag.
        assertEquals("验证通过", ((TextView) a.findViewById(R.id.tvDes)).getText().toString());
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event is taken from the shared pool, so it is returned to the pool once it has been
        // dispatched.
        e.recycle();
    }
}
