/*
 * Shows the portrait, full-screen start screen. It applies the saved language, fills the native
 * view slot, and wires the start, share, rate and menu buttons. Start opens MainAct only inside
 * the Intertial_44 callback and then finishes this activity. Share, rate and menu pass the app
 * name and a fixed package id string to PopUpClick.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.DialogActivity;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.openMenu.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;

public class StartAct extends AppCompatActivity {
    ConnectionDetector cd;
    ImageView menu;
    AppPrefs prefs;
    String language;
    RelativeLayout rl_ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_start);
        // FLAG_FULLSCREEN hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assigned before any button is wired, so the field already names this activity when the
        // start button calls AdShowQue.
        Intertial_44.newContext = StartAct.this;

        cd= new ConnectionDetector(StartAct.this);
        prefs=new AppPrefs(this);
        language=prefs.getLanguage();
        // Called after setContentView, so a locale change made here cannot alter text already
        // inflated into this layout.
        PopUpClick.changeLanguage(this,language);
        rl_ad= findViewById(R.id.rl_ad);
        menu= findViewById(R.id.menu);

        RelativeLayout fb = findViewById(R.id.rl_native_ad);
        ImageView image = findViewById(R.id.img_native);
        // This counter is shared with MainAct, so the value keeps growing across both screens.
        // Example: from 0, opening start and then home passes 1 and then 2.
        All_Banner_Data.ads_count_native++;
        new Native_11(0, this, image, fb, All_Banner_Data.ads_count_native,true);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intertial_44.AdShowQue(0, StartAct.this, "", new Intertial_44.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(StartAct.this, MainAct.class);
                        startActivity(intent);
                        // StartAct is finished here, which is why Back in MainAct starts a new
                        // StartAct.
                        finish();
                    }
                });

            }
        });


        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share, rate, menu and onBackPressed all pass this same package id string, so
                // changing it means editing all four calls.
                PopUpClick.shareApp(StartAct.this, getResources().getString(R.string.app_name),"com.example.keyboardpiaonoperfectrealpiano");
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.rate(StartAct.this, "com.example.keyboardpiaonoperfectrealpiano");
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.OpenPopUp(StartAct.this,view,getResources().getString(R.string.app_name),prefs,"com.example.keyboardpiaonoperfectrealpiano");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this screen stays open and DialogActivity is launched on
        // top of it with the appid extra.
        startActivity(new Intent(this, DialogActivity.class).putExtra("appid", "com.example.keyboardpiaonoperfectrealpiano"));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
