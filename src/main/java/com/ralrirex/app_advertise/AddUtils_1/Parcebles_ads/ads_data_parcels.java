/*
 * Groups one priority entry's ad groups, exit list, optional lock list and network flags; of
 * these, callers can read back only the groups.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * One "priority" entry of the configuration with its groups and the exit (and lock) lists.
 */
public class ads_data_parcels {

    private String priority_id;
    private String app_id;
    private String adver_priority;
    private List<adver_p> adver_pList;
    private List<Exit_ads> exit_adsList;
    private List<Exit_ads> lock_adsList;
    private app_info app_info;

    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList,
                            List<Exit_ads> exit_adsList, app_info app_info) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_adsList = exit_adsList;
        this.app_info = app_info;
    }

    /**
     * Only this constructor sets the lock list. The six-argument one leaves it null.
     */
    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList,
                            List<Exit_ads> exit_adsList, List<Exit_ads> lock_adsList, app_info app_info) {
        this(priority_id, app_id, adver_priority, adver_pList, exit_adsList, app_info);
        this.lock_adsList = lock_adsList;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }
}
