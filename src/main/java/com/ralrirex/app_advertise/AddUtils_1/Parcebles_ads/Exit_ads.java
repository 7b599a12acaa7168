/*
 * Holds one exit or lock-screen entry as plain strings, read back through the view id and enabled
 * getters.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * An exit or lock-screen entry; for lock entries the lock_id fills exit_id.
 */
public class Exit_ads {

    private String exit_id;
    private String view_id;
    private String enabled;
    private String app_id;

    public Exit_ads(String exit_id, String view_id, String enabled) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
    }

    /**
     * Sets the three shared fields through the other constructor first, then adds the app id.
     */
    public Exit_ads(String exit_id, String view_id, String enabled, String app_id) {
        this(exit_id, view_id, enabled);
        this.app_id = app_id;
    }

    public String getView_id() {
        return view_id;
    }

    public String getEnabled() {
        return enabled;
    }
}
