/*
 * Stores recorded tracks as text files in the "Piano tracks" folder of the app cache and reads
 * them back. Each file holds a tag line, a name line and a duration line, then the record count
 * and key id/time pairs written as 16-bit chars. LoadTracksList scans the folder for tagged files
 * and builds list entries with their paths. SaveTrackToFile picks a name unused by stored tracks
 * and writes a new file. LoadTrack reads the file named by AlbumAct.fTrack into the public
 * g_loaded fields, and writeValue and readValue encode and decode each number.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

import android.content.Context;

import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.classes.AlbumAct;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Save and load recorded piano tracks
 */
public class PianoTracks {

    /**
     * First line of every track file; files whose first line lacks it are skipped when listing and
     * when checking names.
     */
    private static final String TRACK_TAG = "netigenPianoTrack_v1.07";
    public Vector<RecordItem> g_loadedTrackData;
    public String g_loadedTrackName;
    public String g_loadedTrackDuration;
    private final Context m_Context;

    public PianoTracks(Context mainContext) {
        m_Context = mainContext;
    }

    public Vector<ItemAlbum> LoadTracksList() {
        // Creates the folder if needed; returns null when it is not a directory or cannot be
        // listed, and an empty vector when it holds no track files.
        File dir = new File(m_Context.getCacheDir(), "/" + "Piano tracks");
        dir.mkdirs();//Create this directory
        if (dir.isDirectory()) {
            String listDir[] = dir.list();
            if (listDir != null) {//Make sure it exists
                Vector<ItemAlbum> result = new Vector<ItemAlbum>();
                for (String item : listDir) {
                    // A file that fails to open or read is skipped after its stack trace is
                    // printed, so one bad file doesn't stop the listing.
                    try {
                        File currentItem = new File(dir, item);
                        BufferedReader r = new BufferedReader(new FileReader(currentItem));

                        String header = r.readLine();
                        if (header != null && header.contains(TRACK_TAG)) {//Check if a track file
                            ItemAlbum itemTrack = new ItemAlbum();
                            itemTrack.name = r.readLine();
                            itemTrack.duration = r.readLine();
                            itemTrack.path = currentItem.getAbsolutePath();
                            result.add(itemTrack);
                        }

                        r.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return result;
            }
        }
        return null;
    }

    public void ChangeTrackName(ItemAlbum newTruckName) {
        throw new UnsupportedOperationException();
    }

    /**
     * Save track
     */
    public boolean SaveTrackToFile(String trackName, String trackDuration, Vector<RecordItem> trackData) {
        // The file is named by the save time in milliseconds plus .snd, while the track name is
        // stored inside the file.
        String fileName = String.valueOf(System.currentTimeMillis());

        try {
            File dir = new File(m_Context.getCacheDir(), "/" + "Piano tracks");
            dir.mkdirs();
            if (dir.isDirectory()) {
                File listDir[] = dir.listFiles();
                // Sized for every file, but only the first nFile slots are filled, one per tagged
                // file, each with its stored name.
                String listNames[] = new String[listDir.length];
                int nFile = 0;

                for (File item: listDir) {
                    try {
                        BufferedReader r = new BufferedReader(new FileReader(item));
                        String header = r.readLine();
                        if (header != null && header.contains(TRACK_TAG)) {
                            listNames[nFile++] = r.readLine();
                        }
                        r.close();
                    } catch (IOException e) {
                        // Any read error aborts the whole save.
                        e.printStackTrace();
                        return false;
                    }
                }

                boolean isNameCollision = false;
                // Appends " (true)" for each match and rescans until no stored name matches, e.g.
                // with "Song" and "Song (true)" stored, "Song" becomes "Song (true) (true)".
                do {
                    int nCollision = 0;
                    for (int i = 0; i < nFile; i++) {
                        if (trackName.equals(listNames[i])) {
                            isNameCollision = true;
                            trackName += " (true)";
                            ++nCollision;
                        }
                    }

                    if (nCollision != 0) {
                        isNameCollision = true;
                    } else {
                        isNameCollision = false;
                    }
                } while (isNameCollision);

                String strData = TRACK_TAG + "\n"
                        + trackName + "\n"
                        + trackDuration + "\n";
                String cacheDir = m_Context.getCacheDir() + "/" + "Piano tracks";
                try (BufferedWriter w = new BufferedWriter(new FileWriter(new File(cacheDir, fileName + ".snd")))) {
                    w.write(strData);

                    // Each value is stored as one char, so the count, each key id and each time
                    // keep only their low 16 bits. LoadTrack reads them back with readValue in
                    // this order.
                    writeValue(w, trackData.size());
                    for (int i = 0; i < trackData.size(); ++i) {
                        writeValue(w, trackData.elementAt(i).keyId);
                        writeValue(w, (int) trackData.elementAt(i).time);
                    }

                    // Writes the char 0xFFFF after the pairs; LoadTrack reads exactly the stored
                    // count and never reaches it.
                    w.write(-1);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }

                return true;
            } else {
                // Caught just below, so a folder that isn't a directory also yields false.
                throw new IOException(m_Context.getString(R.string.msg_directoryerror));
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean LoadTrack() {
        try {
            // AlbumAct.fTrack must name the track file before this is called; the three g_loaded
            // fields are set only when its first line has the tag.
            BufferedReader r = new BufferedReader(new FileReader(AlbumAct.fTrack));
            if (r.readLine().contains(TRACK_TAG)) {
                g_loadedTrackName = r.readLine();
                g_loadedTrackDuration = r.readLine();
                int nRecords = readValue(r);
                g_loadedTrackData = new Vector<RecordItem>();
                for(int i = 0; i < nRecords; ++i) {
                    // Java evaluates arguments left to right, so the key id is read before the
                    // time, matching the write order.
                    g_loadedTrackData.add(new RecordItem(readValue(r), readValue(r)));
                }
            }

            r.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Writes one 16-bit value as a char. A lone surrogate char can't be encoded in the file, so a
     * value from 0xD800 to 0xDFFF is written as the surrogate pair of code point 0x10000 +
     * (value - 0xD800).
     */
    private static void writeValue(BufferedWriter w, int value) throws IOException {
        // E.g. 70000 (0x11170) keeps 0x1170, which is 4464; the time is cast from long to int
        // before it reaches this method.
        value &= 0xFFFF;
        if (Character.isSurrogate((char) value)) {
            w.write(Character.toChars(0x10000 + value - 0xD800));
        } else {
            w.write(value);
        }
    }

    /**
     * Reads one value written by writeValue.
     */
    private static int readValue(BufferedReader r) throws IOException {
        int c = r.read();
        if (Character.isHighSurrogate((char) c)) {
            // E.g. 0xD805 was written as code point 0x10005, and 0x10005 - 0x10000 + 0xD800 gives
            // 0xD805 back.
            return Character.toCodePoint((char) c, (char) r.read()) - 0x10000 + 0xD800;
        }
        return c;
    }

}
