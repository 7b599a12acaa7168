/*
 * Binds a list of saved recordings to RecyclerView rows and handles three row actions. Tapping the
 * card passes the item's path to the OnclickPiano callback supplied by the owning activity. The
 * share icon sends the file through a system chooser using a FileProvider content URI. The trash
 * icon asks for confirmation, deletes the file and recreates the activity so its list is rebuilt.
 * Each bind also uses counters from PrefManager_data to decide whether the row shows one of two
 * extra slots, constructing Native_11 or Native_banner_1 on the holder's views and raising a
 * shared static counter in All_Banner_Data.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.AddUtils_1.Native_banner_1;
import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.openMenu.AppPrefs;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;
import com.beldevik.keyboardpiaonoperfectrealpiano.extras.ItemAlbum;

import java.io.File;
import java.util.List;

public class AdapterAlbum extends RecyclerView.Adapter<AdapterAlbum.ViewHolder> {
    /**
     * Every OnRemoveTrack constructor overwrites this field, so after a bind pass it holds the
     * item of the last row bound, not the one the user acts on.
     */
    public ItemAlbum track;
    AppCompatActivity context;
    List<ItemAlbum> list;
    /**
     * Supplied by the activity; it receives the file path of a tapped row.
     */
    OnclickPiano onclickPiano;
    ConnectionDetector cd;
    AppPrefs appPrefrences;
    PrefManager_data prefManager_data;

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView loadtrack_item_changebar;
        public TextView loadtrack_item_primary;
        public TextView loadtrack_item_secondary;
        ImageView loadtrack_item_removebar;

        /**
         * Each row has two alternative slots, and onBindViewHolder makes at most one of them
         * visible.
         */
        RelativeLayout rl_native,rl_native_ad;
        ImageView img_native;

        RelativeLayout rl_native_banner,rl_native_banner_ad;
        ImageView img_native_banner;


        public ViewHolder(View v) {
            super(v);
            this.loadtrack_item_primary = (TextView) v.findViewById(R.id.loadtrack_item_primary);
            this.loadtrack_item_removebar = (ImageView) v.findViewById(R.id.loadtrack_item_removebar);
            this.loadtrack_item_secondary = (TextView) v.findViewById(R.id.loadtrack_item_secondary);

            rl_native=(RelativeLayout)v.findViewById(R.id.rl_native);
            rl_native_ad=(RelativeLayout)v.findViewById(R.id.rl_native_ad);
            img_native=(ImageView)v.findViewById(R.id.img_native);

            rl_native_banner=(RelativeLayout)v.findViewById(R.id.rl_native_banner);
            rl_native_banner_ad=(RelativeLayout)v.findViewById(R.id.rl_native_banner_ad);
            img_native_banner=(ImageView)v.findViewById(R.id.img_native_banner);


            this.loadtrack_item_changebar = (ImageView) v.findViewById(R.id.loadtrack_item_changebar);
            this.card = (CardView) v.findViewById(R.id.card);
        }
    }

    public interface OnclickPiano {
        void onclick(String path);
    }

    /**
     * Flashes the trash icon, then opens the delete confirmation for the item captured when the
     * row was bound.
     */
    private class OnRemoveTrack implements View.OnClickListener {
        private final ItemAlbum track;

        public OnRemoveTrack(ItemAlbum track) {
            AdapterAlbum.this.track = track;
            this.track = track;
        }

        public void onClick(final View view) {
            ((ImageView) view).setImageResource(R.drawable.ic_delete);
            // Restores the trash icon 80 ms later on the looper of the clicking thread; the dialog
            // opens at once without waiting for it.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((ImageView) view).setImageResource(R.drawable.ic_trash);
                }
            }, 80);
            AdapterAlbum.this.RemoveTrack(this.track);
        }
    }

    private class OnChangeTrackName implements View.OnClickListener {
        private final ItemAlbum track;

        public OnChangeTrackName(ItemAlbum track) {
            this.track = track;
        }

        public void onClick(final View view) {
            ((ImageView) view).setImageResource(R.drawable.ic_share);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((ImageView) view).setImageResource(R.drawable.ic_share);
                }
            }, 80);
            // The authority is the runtime package name plus .fileprovider, which must match a
            // provider declared for the app. getUriForFile throws IllegalArgumentException if the
            // path lies outside that provider's configured roots.
            File file = new File(this.track.path);
            // A content URI with a read grant, so the receiving app can open the file.
            Uri uri = FileProvider.getUriForFile(AdapterAlbum.this.context, AdapterAlbum.this.context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A wildcard MIME type lets any app that accepts ACTION_SEND with a stream appear in
            // the chooser.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AdapterAlbum.this.context.startActivity(Intent.createChooser(intent, "Share Sound File"));
        }
    }

    /**
     * Keeps the list reference as given; removals go through the file system and an activity
     * recreate, not through this list.
     */
    public AdapterAlbum(AppCompatActivity context, List<ItemAlbum> list, OnclickPiano onclickPiano) {
        this.context = context;
        this.list = list;
        cd = new ConnectionDetector(context);
        appPrefrences = new AppPrefs(context);
        this.onclickPiano = onclickPiano;
        prefManager_data=new PrefManager_data(context);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.album_adapter_item, parent, false));
    }


    /**
     * Holders are recycled between rows, so text, both listeners and both slot visibilities are
     * set on every path.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ItemAlbum piano_TrackItem = list.get(position);
        holder.loadtrack_item_primary.setText(piano_TrackItem.name);
        // A null duration leaves the secondary line empty. Otherwise the line is the localized
        // duration label, a space, then the value; label Duration and value 0:42 give Duration
        // 0:42.
        if (piano_TrackItem.duration != null) {
            String Duration = context.getResources().getString(R.string.duration);
            Duration=Duration+" "+piano_TrackItem.duration;
            holder.loadtrack_item_secondary.setText(Duration);
        } else {
            holder.loadtrack_item_secondary.setText("");
        }
        holder.card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Looks up the item by the position captured at bind time, not by the holder's
                // current adapter position.
                onclickPiano.onclick(list.get(position).path);
            }
        });
        holder.loadtrack_item_changebar.setOnClickListener(new OnChangeTrackName(piano_TrackItem));
        holder.loadtrack_item_removebar.setOnClickListener(new OnRemoveTrack(piano_TrackItem));


        // A list counter of 0 turns the slots off entirely and keeps the modulo below from
        // dividing by zero.
        if(prefManager_data.getList_Counter()!=0){

            // Position 0 always matches; with a counter of 3, rows 0, 3, 6 and so on get a slot.
            if (position % prefManager_data.getList_Counter() == 0){
                // Type 1 selects the Native_11 slot; any other value selects Native_banner_1.
                if (prefManager_data.getList_ad_Type()==1){

                    holder.rl_native_banner.setVisibility(View.GONE);
                    holder.rl_native.setVisibility(View.VISIBLE);
                    // The static counter goes up on every bind of a matching row, including
                    // rebinds after scrolling, and its new value is passed to the constructor.
                    All_Banner_Data.ads_count_native++;
                    new Native_11(0,context, holder.img_native,holder.rl_native_ad,All_Banner_Data.ads_count_native,true);
                }else {
                    holder.rl_native_banner.setVisibility(View.VISIBLE);
                    holder.rl_native.setVisibility(View.GONE);
                    All_Banner_Data.ads_count_native_banner++;
                    new Native_banner_1(0,context, holder.img_native_banner,holder.rl_native_banner_ad,All_Banner_Data.ads_count_native_banner);
                }
            }else {
                holder.rl_native_banner.setVisibility(View.GONE);
                holder.rl_native.setVisibility(View.GONE);
            }
        }else {
            holder.rl_native_banner.setVisibility(View.GONE);
            holder.rl_native.setVisibility(View.GONE);
        }
    }

    public int getItemCount() {
        return list.size();
    }

    /**
     * Shows a confirm dialog in which only the positive button acts; the negative button just
     * dismisses it.
     */
    public void RemoveTrack(final ItemAlbum piano_TrackItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.msg_deletetitle));
        builder.setMessage(context.getString(R.string.msg_delete));
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The boolean result of delete is not checked, so the recreate below runs whether
                // or not the file was removed.
                new File(piano_TrackItem.path).delete();
                // recreate rebuilds the activity; in AlbumAct that reruns SetListView and reloads
                // the track list through PianoTracks.
                context.recreate();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        builder.create().show();
    }
}
