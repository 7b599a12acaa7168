/*
 * Shows the saved recordings returned by PianoTracks.LoadTracksList through AdapterAlbum, in
 * reverse order, with an empty-state view when there are none. Tapping a row stores its file in
 * the static fTrack and bFileLoading fields, then hands off to Intertial_44.AdShowQue and opens
 * PianoAct only when that listener fires. Back hands off the same way through BackAdShowQue before
 * returning to MainAct. Each list build constructs a Banner_11 on the banner container and raises
 * the shared banner counter.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.Banner_11;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Intertial_44;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ItemAlbum;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.PianoTracks;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class AlbumAct extends AppCompatActivity {
    /**
     * Set from the tapped row before PianoAct is started; the intent itself carries no path.
     */
    public static File fTrack;
    private Context m_Context;
    private Vector<ItemAlbum> m_Tracks;
    public static boolean bFileLoading;

    RelativeLayout nullcreation,rl__banner_90;
    TextView text_title;
    ImageView back1;
    ConnectionDetector cd;

    class back implements View.OnClickListener {
        back() {
        }
        public void onClick(View v) {
            onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        m_Context = this;
        SetListView();
        // Assigned after the list is built but before any row tap can reach AdShowQue.
        Intertial_44.newContext = this;
        cd = new ConnectionDetector(this);
    }

    private void SetListView() {
        setContentView(R.layout.activity_album);

        back1 = (ImageView) findViewById(R.id.back1);
        text_title = (TextView) findViewById(R.id.text_title);
        text_title.setText(getResources().getText(R.string.album));
        this.nullcreation = (RelativeLayout) findViewById(R.id.nullcreation);
        this.rl__banner_90 = (RelativeLayout) findViewById(R.id.rl__banner_90);

        this.back1.setOnClickListener(new back());
        this.m_Tracks = new PianoTracks(this.m_Context).LoadTracksList();
        // Reverses in place, so rows appear in the reverse of the loaded order.
        Collections.reverse(this.m_Tracks);

        // Copies the tracks into an array sized to the vector; Arrays.asList then gives the
        // adapter a fixed-size list backed by that array.
        ItemAlbum[] tracks = new ItemAlbum[this.m_Tracks.size()];
        Iterator<ItemAlbum> it = this.m_Tracks.iterator();
        int cnt = 0;
        while (it.hasNext()) {
            tracks[cnt] = it.next();
            cnt++;
        }

        RelativeLayout rl_banner = (RelativeLayout) findViewById(R.id.rl_banner);
        ImageView img_banner = (ImageView) findViewById(R.id.image_banner);

        All_Banner_Data.ads_count_BANNER++;
        new Banner_11(0,AlbumAct.this,img_banner,rl_banner,All_Banner_Data.ads_count_BANNER);

        AdapterAlbum ItemsAdapter = new AdapterAlbum(AlbumAct.this, Arrays.asList(tracks), new AdapterAlbum.OnclickPiano() {
            public void onclick(String path) {
                AlbumAct.bFileLoading = true;
                AlbumAct.fTrack = new File(path);
                // PianoAct is started and this activity finished only from onAddDismissListener;
                // if that callback never runs, nothing opens.
                Intertial_44.AdShowQue(0, AlbumAct.this,"", new Intertial_44.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(AlbumAct.this, PianoAct.class);
                        startActivity(intent);
                        finish();
                    }
                });


            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(AlbumAct.this));
        recyclerView.setAdapter(ItemsAdapter);

        // With no tracks, nullcreation and rl__banner_90 are shown; with any tracks, both are
        // hidden.
        if (tracks.length != 0) {
            this.nullcreation.setVisibility(View.GONE);
            this.rl__banner_90.setVisibility(View.GONE);

        } else {
            this.rl__banner_90.setVisibility(View.VISIBLE);
            this.nullcreation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never closes the activity directly; it leaves only when the
        // listener starts MainAct and calls finish.
        Intertial_44.BackAdShowQue(0, AlbumAct.this, "", new Intertial_44.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(AlbumAct.this, MainAct.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
