/*
 * Drives the album screen under Robolectric against real track files. Each test first writes
 * tracks through PianoTracks, then builds AlbumAct so its list reads them from storage. A row is
 * fetched with ListRows.row, one of its controls is clicked, and the main looper is idled so
 * posted work runs. The result is then checked through the next started intent, AlbumAct's static
 * hand-off fields or the file itself. Those static fields outlive any one activity, so setUp
 * clears them before every test.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import static com.beldevik.keyboardpiaonoperfectrealpiano.classes.ListRows.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ItemAlbum;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.PianoTracks;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.RecordItem;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumActTest {

    @Before
    public void setUp() {
        // Cleared here so a tap left over from an earlier test cannot satisfy this test's checks
        // on fTrack or bFileLoading.
        AlbumAct.fTrack = null;
        AlbumAct.bFileLoading = false;
    }

    /**
     * Saves a track with no recorded keys under the given name and duration. Without the pause,
     * two back-to-back saves could share one file name, and the list would then hold one track
     * instead of two.
     */
    private static void save(String name, String duration) throws InterruptedException {
        new PianoTracks(RuntimeEnvironment.getApplication()).SaveTrackToFile(name, duration, new Vector<RecordItem>());
        Thread.sleep(5); // files are named by the current millisecond
    }

    /**
     * setup() runs create, start and resume, so the list is bound before any row is fetched.
     */
    private static AlbumAct open() {
        return Robolectric.buildActivity(AlbumAct.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Rows run opposite to LoadTracksList's order: with i = 0 the first row must match
     * loaded.get(1), the second save. The secondary line is the stored duration after a Duration:
     * prefix, and with tracks present the empty view is gone.
     */
    @Test
    public void listsSavedTracksInReverseOfTheLoadedOrderWithNameAndDuration() throws Exception {
        save("First", "00:05");
        save("Second", "00:10");
        // The order is taken from PianoTracks itself, so the test does not assume which of the two
        // saves comes first.
        Vector<ItemAlbum> loaded = new PianoTracks(RuntimeEnvironment.getApplication()).LoadTracksList();
        AlbumAct act = open();
        RecyclerView rv = act.findViewById(R.id.listview_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            ItemAlbum track = loaded.get(1 - i);
            assertEquals(track.name, text(row(act, i), R.id.loadtrack_item_primary));
            assertEquals("Duration: " + track.duration, text(row(act, i), R.id.loadtrack_item_secondary));
        }
        assertEquals(View.GONE, act.findViewById(R.id.nullcreation).getVisibility());
        assertEquals("Album", ((TextView) act.findViewById(R.id.text_title)).getText().toString());
    }

    /**
     * With nothing saved, the adapter is empty and both the empty view and the banner area stay
     * visible.
     */
    @Test
    public void showsTheEmptyViewWithoutTracks() {
        AlbumAct act = open();
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.listview_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, act.findViewById(R.id.nullcreation).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl__banner_90).getVisibility());
    }

    /**
     * Tapping a row's card hands the file to the piano screen through statics. bFileLoading is set
     * and fTrack points at the tapped file's path, then PianoAct starts and the album finishes.
     */
    @Test
    public void tappedTrackOpensInPianoAct() throws Exception {
        save("Song", "00:03");
        String path = new PianoTracks(RuntimeEnvironment.getApplication()).LoadTracksList().get(0).path;
        AlbumAct act = open();
        row(act, 0).findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AlbumAct.bFileLoading);
        assertEquals(path, AlbumAct.fTrack.getPath());
        assertEquals(PianoAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /**
     * Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying a content URI with
     * read permission granted. Reading that URI through the resolver must give exactly the stored
     * file's bytes.
     */
    @Test
    public void shareSendsTheTrackFile() throws Exception {
        save("Song", "00:03");
        String path = new PianoTracks(RuntimeEnvironment.getApplication()).LoadTracksList().get(0).path;
        AlbumAct act = open();
        row(act, 0).findViewById(R.id.loadtrack_item_changebar).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A content URI that the receiving app may read, giving the track file's bytes.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = act.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(Paths.get(path)), in.readAllBytes());
        }
    }

    /**
     * The remove control asks first: Cancel leaves the file and OK deletes it. The same row view
     * is clicked twice, which relies on Cancel leaving the list unchanged.
     */
    @Test
    public void removeDeletesAfterOkAndKeepsAfterCancel() throws Exception {
        save("Song", "00:03");
        File file = new File(new PianoTracks(RuntimeEnvironment.getApplication()).LoadTracksList().get(0).path);
        AlbumAct act = open();
        View remove = row(act, 0).findViewById(R.id.loadtrack_item_removebar);

        remove.performClick();
        // getLatestAlertDialog returns the confirmation opened by the click just above.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());

        remove.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
    }

    /**
     * The back control opens MainAct and finishes the album.
     */
    @Test
    public void backGoesToMainAct() {
        AlbumAct act = open();
        act.findViewById(R.id.back1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
