/*
 * Shows the portrait home screen: it fills the native view slot, starts loading the piano key
 * sounds, asks for storage and camera permissions, and wires the three buttons to the piano, album
 * and setting screens. Every navigation, Back included, goes through an Intertial_44 call. The
 * next activity starts only inside that call's onAddDismissListener callback, and this one is then
 * finished. Sound loading reports back through the two LoadSoundsListener methods at the end.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ManagerSounds;

import java.util.ArrayList;
import java.util.List;

public class MainAct extends AppCompatActivity implements ManagerSounds.LoadSoundsListener {
    /**
     * Request code sent with the permissions request, so a result callback can tell this request
     * apart from others.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 122;
    ConnectionDetector cd;
    ImageView piano, album, setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        cd= new ConnectionDetector(MainAct.this);
        // Each activity shown here assigns itself to this static field in onCreate, so the field
        // refers to whichever screen was created last.
        Intertial_44.newContext = MainAct.this;
        RelativeLayout fb = findViewById(R.id.rl_native_ad);
        ImageView image = findViewById(R.id.img_native);
        // The shared counter is raised before its new value is passed to Native_11. Each creation
        // of a screen therefore passes a count one higher than the one before.
        All_Banner_Data.ads_count_native++;
        new Native_11(0, this, image, fb, All_Banner_Data.ads_count_native,true);

        // Loading starts before the buttons are wired, so the user can tap Piano while sounds are
        // still loading.
        initPiano();

        piano =  findViewById(R.id.piano);
        album =  findViewById(R.id.album);
        setting =  findViewById(R.id.setting);

        // Runs on every creation of this screen. The system dialog appears only while a permission
        // is still missing.
        checkAndRequestPermissions();

        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation waits for the dismiss callback. If the callback does not fire,
                // PianoAct is not started.
                Intertial_44.AdShowQue(0, MainAct.this, "", new Intertial_44.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(MainAct.this, PianoAct.class);
                        startActivity(intent);
                        // Finishing here leaves only the new screen in the task. The album and
                        // setting buttons repeat the same pattern.
                        finish();
                    }
                });


            }
        });

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intertial_44.AdShowQue(0, MainAct.this, "", new Intertial_44.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(MainAct.this, AlbumAct.class);
                        startActivity(intent);
                        finish();
                    }
                });


            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intertial_44.AdShowQue(0, MainAct.this, "", new Intertial_44.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(MainAct.this, SettingAct.class);
                        startActivity(intent);
                        finish();
                    }
                });


            }
        });

    }

    /**
     * This method loads all the keys sounds
     */
    private void initPiano(){
        // Passes this activity as both the context and the listener, so progress and completion
        // come back to onLoadProgress and onFinishLoading.
        ManagerSounds.getInstance().loadSounds(this, this);
    }



    /**
     * @method checkAndRequestPermissions query the app for the permissions and request them if necessary
     * @return boolean - true if all permissions are already granted, false if a request was sent to the user.
     */
    private boolean checkAndRequestPermissions() {


        // Anything other than PERMISSION_GRANTED counts as missing, for this check and the storage
        // check below.
        int camera = ContextCompat.checkSelfPermission(MainAct.this  , Manifest.permission.CAMERA);

        int ReadWriteStorage = ContextCompat.checkSelfPermission(MainAct.this  , Manifest.permission.WRITE_EXTERNAL_STORAGE);


        // Only missing permissions are collected, so the dialog never asks again for one already
        // granted. Storage is added before camera, which fixes their order in the request.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if(ReadWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        // Example: camera granted and storage denied gives the one-item array
        // {WRITE_EXTERNAL_STORAGE}, the request is sent and false is returned. With both granted
        // the list stays empty and true is returned without a dialog.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(MainAct.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    /**
     * Finishing the sound load changes nothing on this screen.
     */
    @Override
    public void onFinishLoading() {

    }

    @Override
    public void onBackPressed() {

        // Back returns to a new StartAct once the callback fires, rather than popping the stack,
        // because StartAct finished itself when it opened this screen.
        Intertial_44.BackAdShowQue(0, MainAct.this, "", new Intertial_44.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(MainAct.this, StartAct.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Progress messages from the sound loader are dropped here.
     */
    @Override
    public void onLoadProgress(String s) {

    }
}
