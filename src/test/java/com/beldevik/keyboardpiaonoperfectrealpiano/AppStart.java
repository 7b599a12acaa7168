/*
 * Drives the launcher activity through Robolectric and then opens every explicitly targeted
 * activity that any open screen starts. Each screen is printed by a depth-first walk of its decor
 * view. The loop and the screens list it grows are the only shared state. Intents without a
 * component are printed rather than opened.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher does, under Robolectric: opens the launcher activity, follows every
 * activity the app starts for a bounded time and prints each screen with its visible texts. Run by
 * the README's start command, with the ad-configuration server running; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launcher activity is looked up through the package manager rather than named
        // directly. get(0) throws if the app declares no launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        List<Activity> screens = new ArrayList<>();
        screens.add(open(launch));
        // The loop has two limits: 30 seconds in total, or 8 seconds with no new start. For
        // example, if the last start comes at second 12, polling stops at about second 20.
        long end = System.currentTimeMillis() + 30000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 8000) {
            Await.until(() -> false, 100);
            // The loop iterates over a copy, because opening a started activity adds to screens
            // during the pass.
            for (Activity screen : new ArrayList<>(screens)) {
                // Each call takes one queued intent, so a screen that starts several activities is
                // handled one per pass.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    continue;
                }
                quietSince = System.currentTimeMillis();
                // An implicit intent, such as a share or view link, names no class to build, so it
                // is only logged.
                if (next.getComponent() == null) {
                    System.out.println("-> intent " + next);
                } else {
                    screens.add(open(next));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out before printing.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Await.until(() -> false, 300);
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A hidden view is skipped along with all of its children.
        if (!view.isShown()) {
            return;
        }
        // A TextView with empty text falls through to its content description, if it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("   [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
