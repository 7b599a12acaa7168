/*
 * Confirmation screen shown on exit. "No" or the back key just closes it, "yes" opens
 * ThankActivity and then closes it, and the rate button passes the "appid" intent extra to
 * PopUpClick.rate. While the screen is created it also puts a native ad into rl_ad through
 * Native_11.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.openMenu.PopUpClick;

public class DialogActivity extends AppCompatActivity implements View.OnClickListener {

    Button no, yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        no = (Button) findViewById(R.id.no);
        yes = (Button) findViewById(R.id.yes);
        Addbind();
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        findViewById(R.id.rateme).setOnClickListener((v) -> {
            PopUpClick.rate(this, getIntent().getStringExtra("appid"));
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.no) {
            finish();
        } else if (id == R.id.yes) {
            Intent intent = new Intent(this, ThankActivity.class);
            startActivity(intent);
            finish();
        }
    }
    private void Addbind() {
        RelativeLayout rl_ad = (RelativeLayout) findViewById(R.id.rl_ad);
        ImageView native_start_img = (ImageView) findViewById(R.id.img_banner);
        // The shared native counter is raised before construction, so Native_11 receives the new
        // value; each opening of this screen moves it on by one.
        All_Banner_Data.ads_count_native++;
        // Gets a request index of 0 and the views from the activity_exit layout; the instance is
        // not kept.
        new Native_11(0, this, native_start_img, rl_ad, All_Banner_Data.ads_count_native, false);

    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
