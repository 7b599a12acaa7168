/*
 * Tests the piano screen: touches and slides that play keys, a keyboard shaped by SettingAct's
 * static options, recording and saving a track, and timed playback of a track chosen in the album.
 * setUp loads the sounds into the ManagerSounds singleton and reaches its private soundPool by
 * reflection. That lets played() ask Robolectric's ShadowSoundPool whether a key's raw resource
 * was played. Keys are touched through the piano_keys container, whose child index equals the key
 * id, and time moves only when the paused main looper is idled.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.CustomText;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ManagerSounds;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.PianoTracks;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.RecordItem;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.Util;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PianoActTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowSoundPool pool;

    @Before
    public void setUp() throws Exception {
        // Called here as well as after each test, so options left by any earlier test cannot
        // change the layout.
        resetOptions();
        AlbumAct.bFileLoading = false;
        ManagerSounds.getInstance().loadSounds(app, new ManagerSounds.LoadSoundsListener() {
            public void onLoadProgress(String s) {
            }

            public void onFinishLoading() {
            }
        });
        // The field name must match the private field in ManagerSounds. If that field is renamed,
        // getDeclaredField throws and every test here fails in setUp.
        Field field = ManagerSounds.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        pool = shadowOf((SoundPool) field.get(ManagerSounds.getInstance()));
        pool.clearPlayed();
    }

    @After
    public void resetOptions() {
        SettingAct.nOptionsKeysCount = 11;
        SettingAct.bOptionsSubtitles = false;
        SettingAct.bShowFullKeyboard = false;
    }

    /**
     * Maps a key id to the raw resource named key plus the id, so key 39 checks key39.
     * getIdentifier yields 0 when no such resource exists.
     */
    private boolean played(int keyId) {
        return pool.wasResourcePlayed(app.getResources().getIdentifier("key" + keyId, "raw", app.getPackageName()));
    }

    private static PianoAct open() {
        return Robolectric.buildActivity(PianoAct.class).setup().get();
    }

    private static View key(PianoAct act, int keyId) {
        return ((FrameLayout) act.findViewById(R.id.piano_keys)).getChildAt(keyId);
    }

    /** Touches the low end of a key: below the black keys for a white one. */
    private static void touch(PianoAct act, int action, int keyId) {
        // x is the middle of the key's span, leftMargin + width / 2, and y is its last pixel row,
        // height - 1. The event goes to the container, not the key, so the screen's own hit logic
        // decides which key sounds. recycle returns the event to its pool.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) key(act, keyId).getLayoutParams();
        MotionEvent event = MotionEvent.obtain(0, 0, action, lp.leftMargin + lp.width / 2f, lp.height - 1, 0);
        act.findViewById(R.id.piano_keys).dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pressing key 39 plays and presses it. Moving onto 40 plays 40 and releases 39. Lifting
     * releases 40 and plays nothing more, so 41 stays silent. Back then opens MainAct.
     */
    @Test
    public void touchingAndSlidingPlaysKeys_backGoesToMain() {
        PianoAct act = open();
        touch(act, MotionEvent.ACTION_DOWN, 39); // C4
        assertTrue(played(39));
        assertTrue(key(act, 39).isPressed());
        touch(act, MotionEvent.ACTION_MOVE, 40); // C#4
        assertTrue(played(40));
        assertFalse(key(act, 39).isPressed());
        touch(act, MotionEvent.ACTION_UP, 40);
        assertFalse(key(act, 40).isPressed());
        assertFalse(played(41));

        act.onBackPressed();
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Key width is Util.width divided by the visible key count, minus 1. The count is 11 by
     * default and 8 after the change, and the divisor is 52 whenever the full keyboard is on,
     * whatever the count. The board holds 88 keys, and subtitles add one label per key after them,
     * so label 88 + k names key k: 88 is A0, 128 is C#4 and 175 is C8.
     */
    @Test
    public void optionsShapeTheKeyboard() {
        PianoAct act = open();
        assertEquals(Util.width / 11 - 1, key(act, 0).getLayoutParams().width);
        assertEquals(88, ((FrameLayout) act.findViewById(R.id.piano_keys)).getChildCount());

        SettingAct.nOptionsKeysCount = 8;
        assertEquals(Util.width / 8 - 1, key(open(), 0).getLayoutParams().width);

        SettingAct.bShowFullKeyboard = true;
        assertEquals(Util.width / 52 - 1, key(open(), 0).getLayoutParams().width);

        SettingAct.bOptionsSubtitles = true;
        FrameLayout keys = open().findViewById(R.id.piano_keys);
        assertEquals(176, keys.getChildCount());
        assertEquals("A0", ((CustomText) keys.getChildAt(88)).getText().toString());
        assertEquals("C#4", ((CustomText) keys.getChildAt(88 + 40)).getText().toString());
        assertEquals("C8", ((CustomText) keys.getChildAt(88 + 87)).getText().toString());
    }

    /**
     * Starts recording, waits 300 ms, taps key 39, waits 500 ms, taps key 43, waits 1300 ms and
     * stops, 2100 ms in all. Stopping opens a name dialog; the name is entered and confirmed, and
     * the looper is idled so the save runs.
     */
    private static void recordAndName(PianoAct act, String name) {
        act.findViewById(R.id.piano_record).performClick();
        idleFor(300);
        touch(act, MotionEvent.ACTION_DOWN, 39);
        touch(act, MotionEvent.ACTION_UP, 39);
        idleFor(500);
        touch(act, MotionEvent.ACTION_DOWN, 43);
        touch(act, MotionEvent.ACTION_UP, 43);
        idleFor(1300);
        act.findViewById(R.id.piano_record).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The name is typed with Enter pressed in its middle, which the field must not take.
        EditText field = (EditText) shadowOf(dialog).getView();
        field.setText(name);
        field.setSelection(name.length() / 2);
        // The album row later reads exactly Song, so pressing Enter here must not break the name.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A blank name is refused with msg_emptyname and nothing is saved. A named recording is saved
     * with msg_saved. Each stored time is the gap before its key: 300 ms from the start of
     * recording to key 39, then 500 ms to key 43. The 2100 ms recording is listed as 00:02.
     */
    @Test
    public void recordingIsSavedAndListedInTheAlbum_notWithoutAName() {
        PianoAct act = open();
        recordAndName(act, "  ");
        assertEquals(app.getString(R.string.msg_emptyname), ShadowToast.getTextOfLatestToast());
        assertTrue(new PianoTracks(app).LoadTracksList().isEmpty());

        recordAndName(act, "Song");
        assertEquals(app.getString(R.string.msg_saved), ShadowToast.getTextOfLatestToast());
        AlbumAct.fTrack = new File(new PianoTracks(app).LoadTracksList().get(0).path);
        PianoTracks track = new PianoTracks(app);
        track.LoadTrack();
        assertEquals(39, track.g_loadedTrackData.get(0).keyId);
        assertEquals(300, track.g_loadedTrackData.get(0).time);
        assertEquals(43, track.g_loadedTrackData.get(1).keyId);
        assertEquals(500, track.g_loadedTrackData.get(1).time);

        AlbumAct album = Robolectric.buildActivity(AlbumAct.class).setup().get();
        RecyclerView list = album.findViewById(R.id.listview_list);
        View row = list.getChildAt(0);
        assertEquals("Song", ((TextView) row.findViewById(R.id.loadtrack_item_primary)).getText().toString());
        assertEquals(app.getString(R.string.duration) + " 00:02",
                ((TextView) row.findViewById(R.id.loadtrack_item_secondary)).getText().toString());
    }

    /**
     * A save still succeeds next to an empty .snd file, and a 56000 ms gap comes back unchanged.
     * The test relies on index 0 of the list being the new track rather than the empty file.
     */
    @Test
    public void trackSavesBesideAnEmptyFileAndLoadsBackEveryTime() throws Exception {
        File dir = new File(app.getCacheDir(), "Piano tracks");
        dir.mkdirs();
        // An empty file, as an interrupted save leaves.
        assertTrue(new File(dir, "0.snd").createNewFile());
        assertTrue(new PianoTracks(app).SaveTrackToFile("Pause", "01:00", new Vector<RecordItem>(Arrays.asList(
                new RecordItem(39, 56000), new RecordItem(43, 500)))));
        AlbumAct.fTrack = new File(new PianoTracks(app).LoadTracksList().get(0).path);
        PianoTracks track = new PianoTracks(app);
        assertTrue(track.LoadTrack());
        assertEquals(56000, track.g_loadedTrackData.get(0).time);
        assertEquals(43, track.g_loadedTrackData.get(1).keyId);
        assertEquals(500, track.g_loadedTrackData.get(1).time);
    }

    /** The key sounds first at the given uptime, not a millisecond before. */
    private void assertPlaysAt(long uptime, int keyId) {
        // Idles to one millisecond short of the target and checks for silence, then idles one more
        // millisecond and checks for the sound. For a target of start + 1000, nothing plays at
        // start + 999 and key 39 plays at start + 1000.
        idleFor(uptime - 1 - SystemClock.uptimeMillis());
        assertFalse(played(keyId));
        idleFor(1);
        assertTrue(played(keyId));
    }

    /**
     * Stored times are gaps, so 1000, 500 and 250 schedule keys 39, 43 and 46 at 1000, 1500 and
     * 1750 ms after the screen opens. bFileLoading tells PianoAct to load fTrack, show its name
     * and play it. A key is pressed as its note sounds, and back then returns to AlbumAct.
     */
    @Test
    public void trackFromTheAlbumPlaysInItsTiming_backGoesToAlbum() {
        new PianoTracks(app).SaveTrackToFile("Tune", "00:01", new Vector<RecordItem>(Arrays.asList(
                new RecordItem(39, 1000), new RecordItem(43, 500), new RecordItem(46, 250))));
        AlbumAct.fTrack = new File(new PianoTracks(app).LoadTracksList().get(0).path);
        AlbumAct.bFileLoading = true;

        long start = SystemClock.uptimeMillis();
        PianoAct act = open();
        assertEquals("Tune", ((TextView) act.findViewById(R.id.piano_track_name)).getText().toString());
        assertPlaysAt(start + 1000, 39);
        assertFalse(played(43));
        assertPlaysAt(start + 1500, 43);
        assertTrue(key(act, 43).isPressed());
        assertPlaysAt(start + 1750, 46);

        act.onBackPressed();
        assertEquals(AlbumAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
