/*
 * Turns the ad server's view answer into View_Parceble objects, each with its slot flags and its
 * promoted apps. The custom ad classes take the first parsed view, check their own flag against
 * "true" ignoring case, and show the first S_Apps entry.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom view from the ad server: which ad slots it serves and the apps it promotes.
 */
public class View_Parceble {

    /**
     * The slot flags stay raw strings rather than booleans, so each caller decides which text
     * counts as on.
     */
    String view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner,
            is_native_banner, is_medium_rectangle;
    /**
     * After parse this list is never null, but it is empty when a post's s_apps array is empty.
     * Callers check for that before get(0).
     */
    List<S_Apps> s_appsList;

    public View_Parceble(String view_id, String view, String shown_app_id, String is_intertial,
                         String is_native_intertial, String is_banner, String is_native_banner,
                         String is_medium_rectangle, List<S_Apps> s_appsList) {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.is_intertial = is_intertial;
        this.is_native_intertial = is_native_intertial;
        this.is_banner = is_banner;
        this.is_native_banner = is_native_banner;
        this.is_medium_rectangle = is_medium_rectangle;
        this.s_appsList = s_appsList;
    }

    /**
     * Reads a getviewbyid answer. Only status "1" yields views; any other status gives an empty
     * list. Every key is required, as in LockScreenActivity.
     */
    public static List<View_Parceble> parse(String response) throws JSONException {
        List<View_Parceble> list = new ArrayList<>();
        JSONObject main = new JSONObject(response);
        // getString also turns a numeric status into text, so 1 and "1" both pass. For example,
        // {"status":"0"} returns the empty list without reading view_posts.
        if (!main.getString("status").equals("1")) {
            return list;
        }
        // A missing view_posts or s_apps array, or any missing key, throws JSONException. Posts
        // already parsed are then lost, because the list is only returned at the end.
        JSONArray posts = main.getJSONArray("view_posts");
        for (int j = 0; j < posts.length(); j++) {
            JSONObject p = posts.getJSONObject(j);
            JSONArray apps = p.getJSONArray("s_apps");
            List<S_Apps> s_appsList = new ArrayList<>();
            for (int k = 0; k < apps.length(); k++) {
                JSONObject a = apps.getJSONObject(k);
                s_appsList.add(new S_Apps(a.getString("app_id"), a.getString("app_name"),
                        a.getString("app_logo"), a.getString("app_rate"), a.getString("app_banner"),
                        a.getString("app_link"), a.getString("app_short_desc"), a.getString("app_fb_ads"),
                        a.getString("app_admob_ads"), a.getString("app_startup_ads"), a.getString("app_live"),
                        a.getString("app_account_name"), a.getString("app_update_date")));
            }
            // The server's post order is kept, so views.get(0) in callers means the first post in
            // view_posts.
            list.add(new View_Parceble(p.getString("view_id"), p.getString("view"),
                    p.getString("shown_app_id"), p.getString("is_intertial"),
                    p.getString("is_native_intertial"), p.getString("is_banner"),
                    p.getString("is_native_banner"), p.getString("is_medium_rectangle"), s_appsList));
        }
        return list;
    }

    public String getShown_app_id() {
        return shown_app_id;
    }

    public String getIs_intertial() {
        return is_intertial;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public String getIs_native_banner() {
        return is_native_banner;
    }

    public String getIs_medium_rectangle() {
        return is_medium_rectangle;
    }

    public List<S_Apps> getS_appsList() {
        return s_appsList;
    }
}
