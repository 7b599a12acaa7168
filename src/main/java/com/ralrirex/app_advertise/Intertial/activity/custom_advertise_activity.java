package com.ralrirex.app_advertise.Intertial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomAdsClass;
import com.ralrirex.app_advertise.Banners.modelclass.S_Apps;
import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.R;

/**
 * The custom full-screen ad. Intertial_44 starts it with EXTRA_TEXT "appId,viewId". With web
 * interstitials on, the view's shown_app_id page loads in the WebView; otherwise the view's first
 * app is shown with an install button.
 */
public class custom_advertise_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_advertise);

        WebView webView = findViewById(R.id.cust_web);
        TextView name = findViewById(R.id.cust_app_name);
        TextView desc = findViewById(R.id.cust_app_desc);
        TextView rate = findViewById(R.id.cust_app_rate);
        Button install = findViewById(R.id.cust_install);
        findViewById(R.id.cust_close).setOnClickListener(v -> finish());

        String viewId = getIntent().getStringExtra(Intent.EXTRA_TEXT).split(",")[1];
        boolean web = new PrefManager_data(this).getApp_web_inter().equalsIgnoreCase("true");

        CustomAdsClass.getViews(viewId, views -> {
            if (views.isEmpty()) {
                return;
            }
            View_Parceble view = views.get(0);
            if (web) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(webUrl(view.getShown_app_id()));
            } else if (!view.getS_appsList().isEmpty()) {
                S_Apps app = view.getS_appsList().get(0);
                name.setText(app.getApp_name());
                desc.setText(app.getApp_short_desc());
                rate.setText(app.getApp_rate());
                install.setOnClickListener(v -> CustomAdsClass.openLink(this, app.getApp_link()));
            }
        });
    }

    /**
     * The page for shown_app_id, as LockScreenActivity loads it: a full URL as it is, a market://
     * link as its Play Store web page, anything else over http.
     */
    static String webUrl(String shownAppId) {
        if (Utils.urlValidator(shownAppId)) {
            return shownAppId;
        }
        if (shownAppId.contains("market://")) {
            return "https://play.google.com/store/apps/details?id=" + shownAppId.split("id=")[1];
        }
        return "http://" + shownAppId;
    }
}
