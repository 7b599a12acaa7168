/*
 * Robolectric tests for b and c. Each test puts a 100x100 view that starts INVISIBLE into a fresh
 * activity, changes its visibility, and moves the main looper clock with idle(ms). It then
 * compares what reached the recording callbacks, in order, with the expected list.
 */
package com.startapp.sdk.adsbase.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.adsbase.h_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollerTest {
    private View view;
    /**
     * Both the controller and the listener in the first test append here, so one list records the
     * order across both.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Records every call; c() returns false in both tests.
     */
    private final h_2 controller = new h_2() {
        public void a(boolean finished) { calls.add("a(" + finished + ")"); }
        public void a() { calls.add("a"); }
        public void b() { calls.add("b"); }
        public boolean c() { return false; }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        view.setVisibility(View.INVISIBLE);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
        // Runs tasks already due on the main looper, so work queued while the activity was set up
        // is done before a test starts.
        idle(0);
    }

    /**
     * idleFor advances the looper clock and runs each task that falls due, so delayed repeats run
     * without real waiting.
     */
    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void bReportsEachVisibilityChangeOnceAndStops() {
        b poller = new b(view, controller, 50);
        poller.a(() -> calls.add("listener"));
        poller.a();
        idle(300);
        assertTrue(calls.isEmpty());

        view.setVisibility(View.VISIBLE);
        idle(300);
        assertEquals(List.of("a"), calls);

        view.setVisibility(View.GONE);
        idle(300);
        assertEquals(List.of("a", "b", "listener"), calls);

        poller.b();
        view.setVisibility(View.VISIBLE);
        idle(300);
        assertEquals(List.of("a", "b", "listener", "a(false)"), calls);
    }

    @Test
    public void cReportsEvery100msWhileListenerAsksAndStopsAfterA() {
        List<Boolean> seen = new ArrayList<>();
        // seen.add always returns true for an ArrayList, so this listener always answers true,
        // while the one below answers false.
        c poller = new c(view, 50, visible -> seen.add(visible));
        idle(250);
        assertEquals(List.of(false, false), seen);
        view.setVisibility(View.VISIBLE);
        idle(100);
        assertEquals(List.of(false, false, true), seen);
        poller.a();
        idle(500);
        assertEquals(3, seen.size());

        List<Boolean> once = new ArrayList<>();
        new c(view, 50, visible -> { once.add(visible); return false; });
        idle(500);
        assertEquals(List.of(true), once);
    }
}
