package com.ralrirex.app_advertise.Banners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;

/**
 * The custom native banner: shown when the view's is_native_banner flag is "true". Its caller
 * passes the container before the placeholder.
 */
public class NativeBannerClass extends CustomAdsClass {

    public void showDialog(AppCompatActivity activity, RelativeLayout container, ImageView placeholder, String viewId) {
        showDialog(activity, placeholder, container, viewId);
    }

    @Override
    String slotFlag(View_Parceble view) {
        return view.getIs_native_banner();
    }
}
