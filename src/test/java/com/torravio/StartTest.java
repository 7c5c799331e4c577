/*
 * Checks startup. The manifest's first launcher entry must be the splash, which after 5 virtual
 * seconds opens the login screen and finishes. The login screen's local checks must reject an
 * empty account, and then a 3-character password, each with its toast, while no request at all
 * reaches the stub server.
 */
package com.torravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.torravio.ui.activity.base.LoginActivity;
import com.torravio.ui.activity.base.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void launcherRunsSplashIntoLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        SplashActivity splash = start(SplashActivity.class, launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
        // Five seconds of looper time let the splash's delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(screen(login), login.findViewById(R.id.etAccount).isShown() && login.findViewById(R.id.etPassword).isShown());
    }

    @Test
    public void loginChecksFieldsBeforeSending() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btnLogin);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etAccount, "demo");
        type(login, R.id.etPassword, "123");
        click(login, R.id.btnLogin);
        assertEquals("密码必须为6-16位数字或字母组合", ShadowToast.getTextOfLatestToast());
        // settle runs first, so a request started by either click would already have reached the
        // server before the check.
        settle();
        assertTrue(server.requests.isEmpty());
    }
}
