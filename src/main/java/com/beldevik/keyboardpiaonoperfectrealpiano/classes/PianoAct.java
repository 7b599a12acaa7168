/*
 * Lays out an 88-key piano as plain views placed by left margin in a frame, sounds a key when a
 * finger lands on it or slides onto it, and records or replays presses. One touch listener on the
 * frame maps each point to a key through KeyAt. PlayKey plays the sound, draws the key pressed
 * and, while recordItems is non-null, appends the gap since the last press. Record toggles
 * recording, and StopRecording hands the list to a naming dialog that saves it through
 * PianoTracks. A track flagged by AlbumAct replays from onCreate as a chain of delayed posts on
 * the handler, which onDestroy clears.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.CustomText;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.LockedScroll;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ManagerSounds;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.PianoTracks;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.RecordItem;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.Util;

import java.util.Locale;
import java.util.Vector;

/**
 * The keyboard: 88 keys, id 0 (A0) to 87 (C8). The keys are the first 88 children of piano_keys
 * in id order; the note labels, when shown, follow them.
 */
public class PianoAct extends AppCompatActivity {
    /**
     * Seven octaves hold 49 white keys, and A0, B0 and C8 add three more (A#0 is black), giving
     * 52.
     */
    private static final int WHITE_KEYS_COUNT = 52;
    /**
     * MIDI number of key 0 (A0).
     */
    private static final int FIRST_NOTE = 21;
    /**
     * Indexed by MIDI number mod 12, since MIDI note 0 is a C: key 0 is MIDI 21, and 21 % 12 = 9
     * gives "A".
     */
    private static final String[] NOTE_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Milliseconds a replayed key stays drawn as pressed, since no finger lifts to release it.
     */
    private static final int PLAYED_KEY_SHOWN = 200;

    LockedScroll scroll;
    FrameLayout keysLayout;
    Button record;
    TextView trackName;
    /**
     * Indexed by key id. KeyAt hit-tests on each view's layout params, so they must stay
     * FrameLayout params.
     */
    private final View[] keys = new View[ManagerSounds.KEYS_COUNT];
    /**
     * Bound to the main looper so replay steps run on the UI thread, where they may change the key
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pixels per white key, set by BuildKeyboard. Key positions, the octave arrows and the opening
     * scroll are all multiples of it.
     */
    private int whiteWidth;
    /**
     * The key under the finger, or -1. KeysTouch plays a key only when this changes, so holding or
     * sliding within one key sounds it once.
     */
    private int touchedKey = -1;
    /**
     * Null while not recording. Each item's time is the milliseconds since the previous press,
     * the first one's since Record was pressed.
     */
    private Vector<RecordItem> recordItems;
    /**
     * recordStart times the whole take for the duration shown when saving; lastPress is the base
     * of the next item's gap.
     */
    private long recordStart, lastPress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_piano);
        Intertial_44.newContext = PianoAct.this;
        // Must be set before BuildKeyboard, which divides it among the white keys.
        Util.width = getResources().getDisplayMetrics().widthPixels;

        scroll = findViewById(R.id.piano_scroll);
        keysLayout = findViewById(R.id.piano_keys);
        record = findViewById(R.id.piano_record);
        trackName = findViewById(R.id.piano_track_name);

        // Touches slide over the keys instead of scrolling them; the arrows scroll by an octave.
        scroll.lockScrolling();
        // Needs the views found above, since it reads the scroll view's height and adds the keys
        // to keysLayout.
        BuildKeyboard();
        keysLayout.setOnTouchListener(new KeysTouch());
        findViewById(R.id.piano_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seven white keys span one octave, so each arrow moves the view by an octave.
                scroll.smoothScrollBy(-7 * whiteWidth, 0);
            }
        });
        findViewById(R.id.piano_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scroll.smoothScrollBy(7 * whiteWidth, 0);
            }
        });
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list means idle, so one press starts recording and the next stops it.
                if (recordItems == null) {
                    recordItems = new Vector<RecordItem>();
                    recordStart = lastPress = SystemClock.uptimeMillis();
                    record.setText(R.string.piano_stop);
                } else {
                    StopRecording();
                }
            }
        });

        // Back returns to the album only for a track opened from there.
        Util.albumbackpress = AlbumAct.bFileLoading ? 1 : 0;
        // Cleared so that a later opening of this screen does not replay the track again.
        if (AlbumAct.bFileLoading) {
            AlbumAct.bFileLoading = false;
            PlayTrack();
        }
    }

    /**
     * For example, key 1 is MIDI 22, and 22 % 12 = 10 is "A#", black. Key 3 is MIDI 24, "C",
     * white.
     */
    private static boolean isBlack(int keyId) {
        return NOTE_NAMES[(keyId + FIRST_NOTE) % 12].endsWith("#");
    }

    /**
     * nOptionsKeysCount white keys fill the screen's width, or all 52 with the full keyboard.
     */
    private void BuildKeyboard() {
        // Integer division: a 1080-pixel screen gives 1080 / 52 = 20 pixels per white key with the
        // full keyboard, or 1080 / 7 = 154 with seven keys set.
        whiteWidth = Util.width / (SettingAct.bShowFullKeyboard ? WHITE_KEYS_COUNT : SettingAct.nOptionsKeysCount);
        // Read from the layout params, as the view has not been measured yet during onCreate.
        int height = scroll.getLayoutParams().height;
        int blackWidth = whiteWidth * 2 / 3;
        int nWhite = 0;
        for (int id = 0; id < keys.length; id++) {
            FrameLayout.LayoutParams lp;
            keys[id] = new View(this);
            if (isBlack(id)) {
                lp = new FrameLayout.LayoutParams(blackWidth, height * 3 / 5);
                // Centres the black key on the line after the last white key. With 20- and
                // 13-pixel keys, key 1 (A#0) follows one white key and gets 20 - 6 = 14, covering
                // pixels 14 to 26.
                lp.leftMargin = nWhite * whiteWidth - blackWidth / 2;
                keys[id].setBackground(KeyBackground(R.color.piano_black));
                // Drawn over the white keys while keeping the children in id order.
                keys[id].setZ(1);
            } else {
                // One pixel narrower, so the background shows between white keys.
                lp = new FrameLayout.LayoutParams(whiteWidth - 1, height);
                lp.leftMargin = nWhite++ * whiteWidth;
                keys[id].setBackground(KeyBackground(R.color.piano_white));
            }
            keysLayout.addView(keys[id], lp);
        }

        if (SettingAct.bOptionsSubtitles) {
            for (int id = 0; id < keys.length; id++) {
                // The octave is note / 12 - 1: key 39 is MIDI 60, giving "C4", and key 0 is MIDI
                // 21, giving "A0".
                int note = id + FIRST_NOTE;
                CustomText label = new CustomText(this);
                label.setText(NOTE_NAMES[note % 12] + (note / 12 - 1));
                label.setTextSize(10);
                label.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                label.setTextColor(ContextCompat.getColor(this, isBlack(id) ? R.color.piano_white : R.color.piano_black));
                // Same Z as its key, so labels of black keys stay above the white keys they
                // overlap.
                label.setZ(keys[id].getZ());
                // A copy of the key's params puts the label over the same rectangle, with the text
                // at its bottom. Labels are added after all keys, so the keys stay children 0 to
                // 87.
                keysLayout.addView(label, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) keys[id].getLayoutParams()));
            }
        }

        // Opens on middle C (C4 is white key 23).
        scroll.post(new Runnable() {
            @Override
            public void run() {
                // C4 is key 39. A0, B0 and three full octaves of seven put 2 + 21 = 23 white keys
                // before it.
                scroll.scrollTo(23 * whiteWidth, 0);
            }
        });
    }

    private StateListDrawable KeyBackground(int colorId) {
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, and the empty set matches
        // every state, so the pressed entry must be added first.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(ContextCompat.getColor(this, R.color.piano_pressed)));
        background.addState(new int[0], new ColorDrawable(ContextCompat.getColor(this, colorId)));
        return background;
    }

    /**
     * The key under a point of piano_keys, black keys first as they lie on top; -1 for none.
     */
    private int KeyAt(float x, float y) {
        // Pass 0 tests black keys and pass 1 white ones, because black keys overlap the top of
        // white ones. With 20-pixel keys, x = 15 near the top finds A#0 (14 to 26) before A0 (0 to
        // 19).
        for (int pass = 0; pass < 2; pass++) {
            for (int id = 0; id < keys.length; id++) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) keys[id].getLayoutParams();
                // Coordinates are relative to keysLayout, the view the listener sits on. Below a
                // black key's 3/5 height, only the white key beneath matches.
                if (isBlack(id) == (pass == 0) && x >= lp.leftMargin && x < lp.leftMargin + lp.width
                        && y >= 0 && y < lp.height) {
                    return id;
                }
            }
        }
        return -1;
    }

    /**
     * A finger plays the key it goes down on and each new key it slides onto.
     */
    class KeysTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Up, cancel and any other action leave -1, which releases the held key without
            // playing one.
            int id = -1;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    id = KeyAt(event.getX(), event.getY());
                    break;
            }
            // Only a change of key acts. A change to -1 plays nothing, so lifting the finger or
            // sliding off the keys just releases.
            if (id != touchedKey) {
                if (touchedKey != -1) {
                    keys[touchedKey].setPressed(false);
                }
                touchedKey = id;
                if (id != -1) {
                    PlayKey(id);
                }
            }
            return true;
        }
    }

    private void PlayKey(int keyId) {
        ManagerSounds.getInstance().playSound(keyId);
        keys[keyId].setPressed(true);
        if (recordItems != null) {
            long now = SystemClock.uptimeMillis();
            // Saved files keep 16 bits of the time.
            recordItems.add(new RecordItem(keyId, Math.min(now - lastPress, 0xFFFF)));
            lastPress = now;
        }
    }

    private void StopRecording() {
        // Kept in a local because the field is cleared below, while the dialog's save button still
        // needs the list.
        final Vector<RecordItem> items = recordItems;
        // Whole seconds since Record was pressed: 125000 ms gives 125 s and "02:05".
        long seconds = (SystemClock.uptimeMillis() - recordStart) / 1000;
        final String duration = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        // Cleared before the dialog opens, so keys played while it is open are not recorded.
        recordItems = null;
        record.setText(R.string.piano_record);

        final EditText name = new EditText(this);
        name.setSingleLine();
        new AlertDialog.Builder(this)
                .setTitle(R.string.piano_trackname)
                .setView(name)
                .setPositiveButton(R.string.piano_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String trackName = name.getText().toString().trim();
                        // A blank name saves nothing. The dialog still closes, so that take is
                        // dropped.
                        if (trackName.isEmpty()) {
                            Toast.makeText(PianoAct.this, R.string.msg_emptyname, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        boolean saved = new PianoTracks(PianoAct.this).SaveTrackToFile(trackName, duration, items);
                        Toast.makeText(PianoAct.this, saved ? R.string.msg_saved : R.string.msg_notsaved, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Loads AlbumAct.fTrack and plays its keys, each after its time.
     */
    private void PlayTrack() {
        PianoTracks tracks = new PianoTracks(this);
        if (tracks.LoadTrack() && tracks.g_loadedTrackData != null) {
            trackName.setText(tracks.g_loadedTrackName);
            trackName.setVisibility(View.VISIBLE);
            PlayNext(tracks.g_loadedTrackData, 0);
        }
    }

    /**
     * Each step posts just the next item, delayed by that item's own time, so the gaps add up as
     * recorded: times 500 and 200 sound at 500 and 700 ms.
     */
    private void PlayNext(final Vector<RecordItem> items, final int index) {
        if (index == items.size()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int keyId = items.get(index).keyId;
                PlayKey(keyId);
                // No finger lifts during replay, so the key is released by a post of its own.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        keys[keyId].setPressed(false);
                    }
                }, PLAYED_KEY_SHOWN);
                // Scheduled from inside this step, so the next delay counts from this press.
                PlayNext(items, index + 1);
            }
        }, items.get(index).time);
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen happens in the listener given to Intertial_44.BackAdShowQue, not
        // directly here.
        Intertial_44.BackAdShowQue(0, PianoAct.this, "", new Intertial_44.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                // albumbackpress was set in onCreate: 1 returns to AlbumAct, anything else to
                // MainAct.
                Intent intent = new Intent(PianoAct.this, Util.albumbackpress == 1 ? AlbumAct.class : MainAct.class);
                Util.albumbackpress = 0;
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a playing track with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
