/*
 * Runner rather than a check. It asks the package manager for the launcher activity, builds it,
 * and advances the looper's clock so the splash's delayed step runs. follow then builds whichever
 * activity the last screen asked for. show measures the window to the display size set by the
 * qualifiers, prints its texts and saves a PNG. The optional login and open steps each continue
 * only if the step before reached the screen it needs.
 */
package com.torravio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The program's start (README): the stub server, then the manifest's MAIN/LAUNCHER activity under
 * Robolectric; the splash runs out and the screen it reaches is printed and drawn to target/screens/.
 * With -Dlogin=account:password it then signs in on that screen and shows the main screen too, and with
 * -Dopen=NAME it then taps the work tab's entry NAME and shows the screen that opens.
 * Run only by name (mvn test -Dtest=StartApp), not among the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + server.url() + "  demo account: demo / 123456");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is used. setClassName below makes the intent explicit, so the built
        // activity receives the same intent the system would send.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        show(activity, "launcher");
        settle();
        // idleFor moves the looper's clock forward by 10 seconds, so tasks posted with a delay,
        // such as the splash's, run without waiting for real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Activity reached = follow(activity);
        show(reached, "reached");
        String login = System.getProperty("login");
        if (login != null && !login.isEmpty() && reached instanceof com.torravio.ui.activity.base.LoginActivity) {
            // The limit of 2 keeps colons in the password: "demo:a:b" gives the account "demo" and
            // the password "a:b". Input with no colon gives an empty password.
            String[] accountPassword = login.split(":", 2);
            type(reached, R.id.etAccount, accountPassword[0]);
            type(reached, R.id.etPassword, accountPassword.length > 1 ? accountPassword[1] : "");
            // The slider is dragged before the click, because login refuses to send while the
            // slider has not been passed.
            drag(reached);
            click(reached, R.id.btnLogin);
            try {
                // Finishing is taken as the sign of success. After the 10-second timeout the
                // latest toast is printed as the reason, and the login screen is saved.
                idleUntil(reached::isFinishing);
            } catch (AssertionError e) {
                System.out.println("login refused: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                show(reached, "login");
                return;
            }
            Activity main = follow(reached);
            // Three virtual seconds and a settle give the main screen's first requests time to
            // answer before the picture is taken.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            settle();
            show(main, "main");
            String open = System.getProperty("open");
            if (open != null && !open.isEmpty()) {
                click(main, R.id.rbWork);
                settle();
                View root = main.getWindow().getDecorView();
                // The 6000-pixel height lets a list lay out rows that would sit below the screen,
                // so tapText can find those entries as well.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 6000);
                // If the tap started nothing, follow returns the main screen, and that screen is
                // saved as "opened".
                if (tapText(root, open)) show(follow(main), "opened");
                else System.out.println("no entry named " + open + " on the work tab");
            }
        }
    }

    /** Taps the shown entry with this label, as a finger would; false if there is none. */
    private static boolean tapText(View v, String text) {
        // The label has to match exactly and the view has to be shown.
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // Children are searched depth first, and the first match wins.
                if (tapText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Drags the login screen's slider thumb to the end of the track, as a finger would. */
    private static void drag(Activity a) {
        android.widget.SeekBar bar = a.findViewById(R.id.sb_progress);
        android.graphics.Rect thumb = bar.getThumb().getBounds();
        // The thumb's bounds are relative to the padded track, so the point is shifted the same
        // way VerificationSeekBar's thumb test shifts it, and ACTION_DOWN is accepted.
        float x = thumb.exactCenterX() + bar.getPaddingLeft() - bar.getThumbOffset();
        float y = thumb.exactCenterY() + bar.getPaddingTop();
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The move goes to the full width, at or past the end of the track, so the progress
        // reaches max.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        // No layout is done here. This relies on show having already measured and laid out the
        // login screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The activity that `from` started last, started as the system would, or `from` itself. */
    private static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return from;
        // The activity is built directly rather than through start, so it is not in the list that
        // destroyScreens closes.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return next;
    }

    private static void show(Activity a, String name) throws Exception {
        System.out.println("screen: " + a.getClass().getSimpleName());
        System.out.println("texts: " + screen(a));
        View view = a.getWindow().getDecorView();
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        // With the class's qualifiers, 360dp × 3 = 1080 pixels wide and 640dp × 3 = 1920 pixels
        // high.
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        // The path is relative to the working directory, and each run overwrites the file of the
        // same name.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }
}
