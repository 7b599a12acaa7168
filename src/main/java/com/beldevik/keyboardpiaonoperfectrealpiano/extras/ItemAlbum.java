package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

/**
 * Entry of the saved tracks list
 */
public class ItemAlbum {
    public ItemAlbum() {
    }

    /**
     * Filled by PianoTracks.LoadTracksList from each track file's header.
     */
    public String duration;
    public String name;
    public String path;
}
