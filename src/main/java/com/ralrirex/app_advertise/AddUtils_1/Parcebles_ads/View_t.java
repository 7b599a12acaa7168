/*
 * Carries the nine string fields of an entry's linked custom view, each set once by the
 * constructor.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * The custom view linked to an entry ("view_detail"); every field "0" when there is none.
 */
public class View_t {

    private String view_id;
    private String view;
    private String app_id;
    private String is_banner;
    private String is_intertial;
    private String is_native_banner;
    private String is_native_intertial;
    private String is_medium_rectangle;
    private String shown_app_id;

    /**
     * All nine parameters are strings, so arguments passed in the wrong order still compile.
     * Callers must follow this order exactly, view_id first and shown_app_id last.
     */
    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial,
                  String is_native_banner, String is_native_intertial, String is_medium_rectangle,
                  String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.is_medium_rectangle = is_medium_rectangle;
        this.shown_app_id = shown_app_id;
    }
}
