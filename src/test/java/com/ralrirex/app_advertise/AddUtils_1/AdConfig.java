package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test support: the ad configuration JSON the server sends (status "1", app id "7"), with every
 * app_info flag "false" unless turned on, and groups whose entries have no custom view.
 */
final class AdConfig {
    private final Set<String> on = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private final List<String[]> groups = new ArrayList<>();
    private int backCounter;
    private int listCounter;
    private int listAdType;

    /** Turns on app_info flags, e.g. "app_Admb_Inter_ads". */
    AdConfig on(String... flags) {
        on.addAll(java.util.Arrays.asList(flags));
        return this;
    }

    /** A group of Type type ("I", "B", "N", "NB", "MR", "RV") whose entries name these networks, in this order. */
    AdConfig group(String type, String... advNames) {
        String[] group = new String[advNames.length + 1];
        group[0] = type;
        System.arraycopy(advNames, 0, group, 1, advNames.length);
        groups.add(group);
        return this;
    }

    /** Entries naming advName get an empty ad key, which the stand-in SDKs fail to load. */
    AdConfig failing(String advName) {
        failing.add(advName);
        return this;
    }

    AdConfig counters(int back, int list, int listType) {
        backCounter = back;
        listCounter = list;
        listAdType = listType;
        return this;
    }

    /** Stores the JSON and its counters as ActSplash does with the server's answer. */
    void store(Context context) throws JSONException {
        PrefManager_data data = new PrefManager_data(context);
        data.setJsonData(json());
        data.setBack_counter(backCounter);
        data.setList_counter(listCounter);
        data.setList_ad_type(listAdType);
    }

    String json() throws JSONException {
        JSONObject info = new JSONObject();
        for (String net : new String[]{"Fb", "Admb", "Startup", "Cust"}) {
            for (String slot : new String[]{"Banner", "Inter", "Full_Native", "Native", "Native_Banner",
                    "Reward_Video", "Medium_Rectangle"}) {
                info.put("app_" + net + "_" + slot + "_ads", "false");
            }
        }
        info.put("app_web_banner", "false").put("app_web_inter", "false").put("app_web_native", "false");
        for (String flag : on) {
            info.put(flag, "true");
        }
        JSONArray adverP = new JSONArray();
        for (int g = 0; g < groups.size(); g++) {
            String type = groups.get(g)[0];
            // Reward entries use the interstitial keys.
            String prefix = type.equals("RV") ? "I" : type;
            JSONArray entries = new JSONArray();
            for (int e = 1; e < groups.get(g).length; e++) {
                String name = groups.get(g)[e];
                JSONObject advertise = new JSONObject().put("adv_id", String.valueOf(e)).put("adv_name", name)
                        .put("adv_type", type).put("ad_key", failing.contains(name) ? "" : "unit-" + name);
                entries.put(new JSONObject().put(prefix + "_id", String.valueOf(e)).put("Type_priority", "1")
                        .put("adver_id", String.valueOf(e)).put("view_id", "0")
                        .put(prefix + "_priority", String.valueOf(e)).put("advertise", advertise));
            }
            adverP.put(new JSONObject().put("Ad_p_id", String.valueOf(g)).put("adver_priority", "1")
                    .put("priority", String.valueOf(g)).put("Type", type).put("Type_priority", "1")
                    .put("type_p", entries));
        }
        JSONObject priority = new JSONObject().put("priority_id", "1").put("app_id", "7")
                .put("adver_priority", "1").put("app_info", info).put("adver_p", adverP);
        return new JSONObject().put("back_counter", backCounter).put("list_counter", listCounter)
                .put("list_ad_type", listAdType).put("status", "1").put("priority", new JSONArray().put(priority))
                .put("exit_ads", new JSONArray()).put("lock_ads", new JSONArray()).toString();
    }
}
