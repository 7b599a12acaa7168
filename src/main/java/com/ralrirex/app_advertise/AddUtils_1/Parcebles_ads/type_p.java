/*
 * Holds one entry of a group: its ids, apps value and priority as strings, plus its parsed
 * advertise object and linked custom view.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One entry of a group. b_priority holds the per-format priority (I_priority, B_priority,
 * N_priority ...) that the parsers sort on.
 */
public class type_p {

    private String type_p_id;
    private String type_priority;
    private String adver_id;
    private String view_id;
    private String apps;
    private String b_priority;
    private adv_data advertise_ob;
    private View_t view_t;

    /**
     * Eight parameters, six of them strings, so the argument order must match the fields exactly.
     */
    public type_p(String type_p_id, String type_priority, String adver_id, String view_id, String apps,
                  String b_priority, adv_data advertise_ob, View_t view_t) {
        this.type_p_id = type_p_id;
        this.type_priority = type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.b_priority = b_priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }

    /**
     * A string, so sorting it as text puts "10" before "9"; a numeric order needs parsing first.
     */
    public String getB_priority() {
        return b_priority;
    }

    /**
     * The network name and ad key this entry carries, as passed in.
     */
    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }
}
