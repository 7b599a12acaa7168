/*
 * One recorded key press: the key id and its time value.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

public class RecordItem {
    public final int keyId;
    public final long time;

    public RecordItem(int mkeyId, long mtime) {
        keyId = mkeyId;
        time = mtime;
    }
}
