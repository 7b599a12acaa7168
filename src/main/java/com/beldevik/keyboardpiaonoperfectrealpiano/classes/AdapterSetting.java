/*
 * Shows the settings rows and turns a tap on rows 0 to 3 into a dialog for language, key count,
 * subtitles or full keyboard. For the last three, the choice is written to static fields on
 * SettingAct, bConfigurationChanged is set, and the hosting SettingAct is told to restart.
 * Language goes instead to PopUpClick.popupchangelang along with the activity's intent. The album
 * list's PrefManager_data rule also decides here whether a row shows an extra slot, constructing
 * Native_11 or Native_banner_1 and raising a static counter.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.classes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.AddUtils_1.ConnectionDetector;
import com.ralrirex.app_advertise.AddUtils_1.Native_11;
import com.ralrirex.app_advertise.AddUtils_1.Native_banner_1;
import com.ralrirex.app_advertise.AddUtils_1.PrefManager_data;
import com.ralrirex.app_advertise.openMenu.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.beldevik.keyboardpiaonoperfectrealpiano.R;

import java.util.List;

public class AdapterSetting extends RecyclerView.Adapter<AdapterSetting.ViewHolder> {
    public ItemAdp track;
    AppCompatActivity context;
    /**
     * Row order must match the switch in onBindViewHolder: entries 0 to 3 open the four dialogs,
     * and later entries do nothing when tapped.
     */
    List<ItemAdp> list;
    ConnectionDetector cd;
    AppPrefs appPrefrences;
    PrefManager_data prefManager_data;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView options_item_primary;
        public TextView options_item_secondary;
        LinearLayout ll;

        RelativeLayout rl_native,rl_native_ad;
        ImageView img_native;

        RelativeLayout rl_native_banner,rl_native_banner_ad;
        ImageView img_native_banner;


        public ViewHolder(View v) {
            super(v);
            this.options_item_primary = (TextView) v.findViewById(R.id.options_item_primary);
            this.options_item_secondary = (TextView) v.findViewById(R.id.options_item_secondary);

            rl_native=(RelativeLayout)v.findViewById(R.id.rl_native);
            rl_native_ad=(RelativeLayout)v.findViewById(R.id.rl_native_ad);
            img_native=(ImageView)v.findViewById(R.id.img_native);

            rl_native_banner=(RelativeLayout)v.findViewById(R.id.rl_native_banner);
            rl_native_banner_ad=(RelativeLayout)v.findViewById(R.id.rl_native_banner_ad);
            img_native_banner=(ImageView)v.findViewById(R.id.img_native_banner);
            this.ll = (LinearLayout) v.findViewById(R.id.ll);

        }
    }

    public AdapterSetting(AppCompatActivity context, List<ItemAdp> list) {
        this.context = context;
        this.list = list;
        cd = new ConnectionDetector(context);
        appPrefrences = new AppPrefs(context);
        prefManager_data=new PrefManager_data(context);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_adapter_item, parent, false));
    }


    /**
     * Holders are recycled between rows, so text, the click listener and slot visibility are set
     * on every bind.
     */
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ItemAdp item = list.get(position);
        holder.options_item_primary.setText(item.primary);
        holder.options_item_secondary.setText(item.secondary);
        holder.ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dispatch is by bind-time position, not row content, so reordering the list
                // changes which dialog a row opens.
                switch (position) {
                    case 0:
                        SetLanguage();
                        return;
                    case 1:
                        SetKeysCount();
                        return;
                    case 2:
                        SetSubtitles();
                        return;
                    case 3:
                        SetFullKeyboard();
                        return;
                    default:
                        return;
                }
            }
        });

        // Zero turns the slots off and also avoids a division by zero in the modulo below.
        if(prefManager_data.getList_Counter()!=0){

            // Row 0 always qualifies; a counter of 2 puts a slot on rows 0, 2, 4 and so on.
            if (position % prefManager_data.getList_Counter() == 0){
                if (prefManager_data.getList_ad_Type()==1){

                    holder.rl_native_banner.setVisibility(View.GONE);
                    holder.rl_native.setVisibility(View.VISIBLE);
                    // Raised on each bind of a qualifying row, so scrolling back past that row
                    // raises the count again.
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

    public void SetLanguage() {
        // Passes the activity's launch intent along with the preferences object.
        PopUpClick.popupchangelang(context,appPrefrences,context.getIntent());
    }

    public void SetKeysCount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.options_alertkeys_title));
        // Fourteen choices; the dialog reports the tapped index, and RestartActivity turns it back
        // into a key count.
        String[] keys = new String[]{"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21"};
        builder.setItems(keys, new RestartActivity());
        builder.create().show();
    }

    public void SetSubtitles() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.options_subtitles));
        String[] choices = new String[]{context.getString(R.string.enabled), context.getString(R.string.disabled)};
        // Index 0 means enabled and index 1 disabled, the order the bConfigurationChanged listener
        // expects.
        builder.setItems(choices, new bConfigurationChanged());
        builder.create().show();
    }

    public void SetFullKeyboard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.options_fullkey));
        String[] choices = new String[]{context.getString(R.string.enabled), context.getString(R.string.disabled)};
        builder.setItems(choices, new bShowFullKeyboard());
        builder.create().show();
    }

    /**
     * Requires the adapter's context to be a SettingAct; any other activity makes the cast throw
     * ClassCastException when a choice is made.
     */
    class RestartActivity implements DialogInterface.OnClickListener {
        RestartActivity() {
        }

        public void onClick(DialogInterface dialog, int which) {
            // Index 0 maps to 8 keys and index 13 to 21; tapping 12, the fifth entry at index 4,
            // gives 4 + 8 = 12.
            SettingAct.nOptionsKeysCount = which + 8;
            SettingAct.bConfigurationChanged = true;
            ((SettingAct) context).RestartActivity();
        }
    }

    class bConfigurationChanged implements DialogInterface.OnClickListener {
        bConfigurationChanged() {
        }

        public void onClick(DialogInterface dialog, int which) {
            // An index other than 0 or 1 returns before the flag is set or the restart happens.
            switch (which) {
                case 0:
                    SettingAct.bOptionsSubtitles = true;
                    break;
                case 1:
                    SettingAct.bOptionsSubtitles = false;
                    break;
                default:
                    return;
            }
            // Set only after a valid choice, just before the restart.
            SettingAct.bConfigurationChanged = true;
            ((SettingAct) context).RestartActivity();
        }
    }

    /**
     * Works like bConfigurationChanged but writes bShowFullKeyboard.
     */
    class bShowFullKeyboard implements DialogInterface.OnClickListener {
        bShowFullKeyboard() {
        }

        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case 0:
                    SettingAct.bShowFullKeyboard = true;
                    break;
                case 1:
                    SettingAct.bShowFullKeyboard = false;
                    break;
                default:
                    return;
            }
            SettingAct.bConfigurationChanged = true;
            ((SettingAct) context).RestartActivity();
        }
    }
}
