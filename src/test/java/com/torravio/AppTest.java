/*
 * Shared base for the Robolectric tests. A stub server is started lazily, once per JVM, on a free
 * port, and its URL is published as the torravio.server system property. Before each test the
 * server data and HeadApiRetrofit's head are reset. Activities are started through controllers
 * kept in a static list, so that @After can close them newest first. The other helpers type,
 * click, follow started intents and pump the main looper, either until a condition holds or for a
 * fixed time, because network answers arrive on other threads.
 */
package com.torravio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravio.base.HeadApiRetrofit;
import com.torravio.model.cache.UserCache;
import com.torravio.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Base of the tests: one stub server for the whole run, its data reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The field is static, so the server, its port and its data store survive from one test class
     * to the next within a run.
     */
    protected static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        synchronized (AppTest.class) {
            if (server == null) {
                // Port 0 lets the system pick any free port, and url() reports the port that was
                // chosen.
                server = new StubServer().start(0);
                System.setProperty("torravio.server", server.url());
            }
        }
        server.reset();
        // signIn repeats this call after it writes the cache, so the head always follows the cache
        // contents of the current test.
        HeadApiRetrofit.resetHead();
    }

    /** Ends the screens a test started, as the system would, so none of them hears a later test's events. */
    @After
    public void destroyScreens() {
        // Closing newest first ends a screen before the screen that started it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        started.clear();
    }

    /** Stores employee id's session as LoginActivity does after the server accepted it. */
    protected static void signIn(long id) {
        // A missing column in the employee row makes get return null, so the getAs call that
        // follows throws and the test stops here.
        JsonObject user = server.find("employees", "id", id);
        UserCache.putAuthorization(server.newToken(id));
        UserCache.putAccount(user.get("username").getAsString());
        // The literal 123456 is stored whatever the employee row holds.
        UserCache.putPassword("123456");
        UserCache.putID(id);
        UserCache.putUsername(user.get("username").getAsString());
        UserCache.putName(user.get("name").getAsString());
        UserCache.putMobile(user.get("mobile").getAsString());
        UserCache.putEmailDomain(user.get("emailDomain").getAsString());
        UserCache.putDepartmentName(user.get("departmentName").getAsString());
        UserCache.putCompanyId(user.get("companyId").getAsLong());
        UserCache.putCompanyName(user.get("companyName").getAsString());
        UserCache.putEmployeeId(user.get("employeeId").getAsLong());
        UserCache.setHasReLoading();
        UserCache.putPositionId(0);
        UserCache.putDepartmentId(user.get("departmentId").getAsLong());
        UserCache.putIdentity(user.get("identity").getAsString());
        UserCache.putPositionName(user.get("positionName").getAsString());
        UserCache.putCompanyType(user.get("companyType").getAsInt());
        HeadApiRetrofit.resetHead();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        // setup takes the activity through create, start and resume to visible, as a normal launch
        // does.
        return controller.setup().get();
    }

    /** Starts the activity that `from` asked for last, as the system would; fails if it asked for another. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This call consumes the recorded intent, so asking again for the same start returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent is also reported, and appears as "got null" in the message.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return start(cls, intent);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs only the tasks already queued on the main looper. Work that is still running
        // on other threads needs idleUntil or settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void idleUntil(BooleanSupplier done) {
        // The condition is checked after each pass of the looper, with 10 ms sleeps so other
        // threads can post their results, and it fails after 10 seconds of real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network calls finish and their answers reach the screen. */
    protected static void settle() {
        // This always spends about 300 ms, whatever is pending. The last idle handles anything
        // posted during the final sleep.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so nothing beneath it is collected.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so typed input is included as well. Empty texts are skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String screen(Activity a) {
        // The texts are collected depth first and joined with " | ", so a failed assertion message
        // shows the whole screen on one line.
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }
}
