package com.ralrirex.app_advertise.AddUtils_1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test support: the ad server's answer for a custom view (getviewbyid).
 */
final class ViewJson {
    static final String APP_NAME = "Drum Pads";
    static final String APP_LINK = "https://play.google.com/store/apps/details?id=drum.pads";

    private ViewJson() {
    }

    /**
     * One view promoting one app, with flagKey (e.g. "is_banner") set to flag and the view's
     * other slot flags set to the opposite.
     */
    static String view(String flagKey, String flag, String shownAppId) throws JSONException {
        JSONObject app = new JSONObject();
        for (String key : new String[]{"app_id", "app_logo", "app_banner", "app_fb_ads", "app_admob_ads",
                "app_startup_ads", "app_live", "app_account_name", "app_update_date"}) {
            app.put(key, "0");
        }
        app.put("app_name", APP_NAME).put("app_short_desc", "Tap the pads").put("app_rate", "4.5")
                .put("app_link", APP_LINK);
        String other = flag.equals("true") ? "false" : "true";
        JSONObject view = new JSONObject().put("is_intertial", other).put("is_banner", other)
                .put("is_native_banner", other).put("is_native_intertial", other)
                .put("is_medium_rectangle", other).put(flagKey, flag).put("view_id", "5").put("view", "v")
                .put("shown_app_id", shownAppId).put("s_apps", new JSONArray().put(app));
        return new JSONObject().put("status", "1").put("view_posts", new JSONArray().put(view)).toString();
    }
}
