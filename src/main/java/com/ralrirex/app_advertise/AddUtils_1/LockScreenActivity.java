/*
 * Shows a full-screen, title-less screen holding a WebView whose page is picked from a view
 * configuration fetched from a server. On creation it reads the first entry of the shared
 * All_Banner_Data.lock_add_list and requests that view by id through the Retrofit ApiInterface,
 * but only when the entry is enabled. The asynchronous callback parses the JSON body into
 * View_Parceble entries with nested S_Apps lists. It then loads a URL into the WebView for each
 * entry flagged as native interstitial. The back key is swallowed, so it cannot close the screen.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Banners.Rest.ApiInterface;
import com.ralrirex.app_advertise.Banners.modelclass.S_Apps;
import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LockScreenActivity extends AppCompatActivity {

    /**
     * Replaced with a new empty list on each getallDataofView call, so entries from an earlier
     * fetch do not carry over.
     */
    List<View_Parceble> viewParcebleList;
    /**
     * This field and those on the next lines hold the values of the view_posts entry parsed most
     * recently. Each loop pass overwrites them before they are copied into a View_Parceble.
     */
    String view_id;
    private String view;
    String shown_app_id;
    private String is_intertial, is_banner,  is_native_banner, is_native_intertial,
            is_medium_rectangle;
    /**
     * The URL most recently handed to the WebView.
     */
    private String inputurl;
    String appid;
    WebView webview_lock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lock);


        webview_lock=findViewById(R.id.webview_lock);
      // JavaScript is off by default in a WebView, and pages that need scripts would not work
      // without this.
      webview_lock.getSettings().setJavaScriptEnabled(true);
        webview_lock.getSettings().setBuiltInZoomControls(true);


        // Both checks must pass before get(0), since a null or empty list would otherwise throw.
        // If either fails, or the first entry's enabled value is not "true" in any letter case, no
        // request is made and the WebView stays blank.
        if (All_Banner_Data.lock_add_list != null) {

            if (All_Banner_Data.lock_add_list.size() != 0) {


                if (All_Banner_Data.lock_add_list.get(0).getEnabled().equalsIgnoreCase("true")) {
                    getallDataofView(
                            LockScreenActivity.this,
                            All_Banner_Data.lock_add_list.get(0).getView_id());
                }

            }
        }


    }

    /**
     * Returns as soon as the request is queued. The WebView only changes later, inside onResponse.
     */
    private void getallDataofView(AppCompatActivity activity, String viewId) {
        viewParcebleList = new ArrayList<>();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        apiService.getviewbyid(viewId).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {


                // Non-successful responses are ignored, so the WebView stays blank.
                if (response.isSuccessful()) {
                    try {
                        // If reading or parsing fails, control jumps to the catch blocks before
                        // the URL loop, so no page loads even when earlier entries parsed.
                        JSONObject mainJsonObject = new JSONObject(response.body().string());

                        String str_status = mainJsonObject.getString("status");
                        // The match is exact, so any status other than the string "1" skips all
                        // processing.
                        if (str_status.equals("1")) {

                            JSONArray view_posts = mainJsonObject.getJSONArray("view_posts");
                            for (int j = 0; j < view_posts.length(); j++) {
                                JSONObject post = view_posts.getJSONObject(j);
                                // getString throws when a key is missing, and that one failure
                                // aborts the whole response.
                                view_id = post.getString("view_id");
                                view = post.getString("view");
                                shown_app_id = post.getString("shown_app_id");
                                is_intertial = post.getString("is_intertial");
                                is_banner = post.getString("is_banner");
                                is_native_banner = post.getString("is_native_banner");
                                is_native_intertial = post.getString("is_native_intertial");
                                is_medium_rectangle = post.getString("is_medium_rectangle");


                                // Each post carries its own app list, built fresh here so posts do
                                // not share entries.
                                JSONArray s_apps = post.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();

                                for (int k = 0; k < s_apps.length(); k++) {
                                    JSONObject s_app = s_apps.getJSONObject(k);
                                    String app_id = s_app.getString("app_id");
                                    String app_name = s_app.getString("app_name");
                                    String app_logo = s_app.getString("app_logo");
                                    String app_rate = s_app.getString("app_rate");
                                    String app_banner = s_app.getString("app_banner");
                                    String app_link = s_app.getString("app_link");
                                    String app_short_desc = s_app.getString("app_short_desc");
                                    String app_fb_ads = s_app.getString("app_fb_ads");
                                    String app_admob_ads = s_app.getString("app_admob_ads");
                                    String app_startup_ads = s_app.getString("app_startup_ads");
                                    String app_live = s_app.getString("app_live");
                                    String app_account_name = s_app.getString("app_account_name");
                                    String app_update_date = s_app.getString("app_update_date");


                                    // Arguments follow the order the keys are read above, which
                                    // must stay in step with the S_Apps constructor.
                                    s_appsList.add(new S_Apps(
                                            app_id,
                                            app_name,
                                            app_logo,
                                            app_rate,
                                            app_banner,
                                            app_link,
                                            app_short_desc,
                                            app_fb_ads,
                                            app_admob_ads,
                                            app_startup_ads,
                                            app_live,
                                            app_account_name,
                                            app_update_date
                                    ));
                                }

                                // is_native_intertial is passed before is_banner, unlike the field
                                // order, so this order must be kept in step with the View_Parceble
                                // constructor.
                                viewParcebleList.add(new View_Parceble(
                                                view_id,
                                                view,
                                                shown_app_id,
                                                is_intertial,
                                                is_native_intertial,
                                                is_banner,
                                                is_native_banner,
                                                is_medium_rectangle,
                                                s_appsList
                                        )
                                );
                            }
                            // Each matching entry calls loadUrl, and a later call replaces the
                            // page started by an earlier one. When several entries match, the last
                            // one is what stays shown.
                            for (int i = 0; i < viewParcebleList.size(); i++) {

                                // Logs the plain interstitial flag, not the native flag tested on
                                // the next line.
                                Log.e("URLLL", viewParcebleList.get(i).getIs_intertial() + "");

                                if (viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    // The page to load is this entry's shown_app_id.
                                    shown_app_id = viewParcebleList.get(i).getShown_app_id();

                                    Log.e("URLLL", shown_app_id + "");


                                    // Full URLs load as is, market links are turned into Play Store web links, anything else gets an http scheme
                                    if (Utils.urlValidator(shown_app_id)) {
                                        inputurl = shown_app_id;

                                        webview_lock.loadUrl(inputurl);
                                    } else if (shown_app_id.contains("market://") && shown_app_id.contains("id=")) {
                                        String appid = shown_app_id.split("id=")[1];
                                        inputurl = "https://play.google.com/store/apps/details?id=" + appid;

                                        webview_lock.loadUrl(inputurl);
                                    } else {
                                        inputurl = "http://" + shown_app_id;
                                        webview_lock.loadUrl(inputurl);
                                    }

                                }
                            }


                        }


                    } catch (JSONException e) {
                        // Both catch blocks only log, leaving the screen as it was.
                        e.printStackTrace();
                        Log.e("URLLL", e.getMessage() + "111");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("URLLL", e.getMessage() + "22");
                    }


                }


            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Because super is not called, pressing back does nothing and the activity stays on screen.
     */
    @Override
    public void onBackPressed() {
    }
}
