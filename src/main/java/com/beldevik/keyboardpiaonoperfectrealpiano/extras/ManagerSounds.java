package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

import android.content.Context;
import android.media.SoundPool;

/**
 * Loads the keys' sounds (res/raw key0 .. key87, key 0 is A0) once and plays them
 */
public class ManagerSounds {
    public static final int KEYS_COUNT = 88;
    private static ManagerSounds instance;

    private SoundPool soundPool;
    private final int[] soundIds = new int[KEYS_COUNT];
    private int nLoaded = 0;
    private LoadSoundsListener mListener;

    public interface LoadSoundsListener {
        void onLoadProgress(String s);

        void onFinishLoading();
    }

    public static ManagerSounds getInstance() {
        if (instance == null) {
            instance = new ManagerSounds();
        }
        return instance;
    }

    /**
     * Queues every key's sound in the pool. SoundPool decodes them in the background and reports
     * each one, so progress and the end reach the listener of the latest call as they come. A
     * second call loads nothing again; it only hears the rest, or the end at once if done.
     */
    public void loadSounds(Context context, LoadSoundsListener listener) {
        mListener = listener;
        if (soundPool != null) {
            if (nLoaded == KEYS_COUNT) {
                listener.onFinishLoading();
            }
            return;
        }

        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                nLoaded++;
                mListener.onLoadProgress(nLoaded * 100 / KEYS_COUNT + "%");
                if (nLoaded == KEYS_COUNT) {
                    mListener.onFinishLoading();
                }
            }
        });

        // The pool outlives the screen that asked, so it keeps the application's context.
        Context app = context.getApplicationContext();
        for (int i = 0; i < KEYS_COUNT; i++) {
            int resId = app.getResources().getIdentifier("key" + i, "raw", app.getPackageName());
            soundIds[i] = soundPool.load(app, resId, 1);
        }
    }

    /**
     * Plays nothing until loadSounds has run.
     */
    public void playSound(int keyId) {
        if (soundPool != null) {
            soundPool.play(soundIds[keyId], 1f, 1f, 1, 0, 1f);
        }
    }
}
