package com.ralrirex.app_advertise.Banners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.Banners.Rest.ApiClient;
import com.ralrirex.app_advertise.Banners.Rest.ApiInterface;
import com.ralrirex.app_advertise.Banners.modelclass.S_Apps;
import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;
import com.ralrirex.app_advertise.R;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared by the custom banner, native, native banner and medium rectangle classes: each fetches
 * its custom view and, when the view's flag for that slot is "true", shows the view's first app.
 */
public abstract class CustomAdsClass {

    public interface OnViewsListener {
        void onViews(List<View_Parceble> views);
    }

    /**
     * Fetches the view by id and hands the parsed views to the listener on the main thread. A
     * failed request or an unreadable answer calls nothing, so the caller keeps what it shows.
     */
    public static void getViews(String viewId, OnViewsListener listener) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getviewbyid(viewId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    List<View_Parceble> views;
                    try {
                        views = View_Parceble.parse(response.body().string());
                    } catch (Exception e) {
                        Log.e("CustomAds", e + "");
                        return;
                    }
                    listener.onViews(views);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
            }
        });
    }

    public static void openLink(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * The view's flag for this class's slot.
     */
    abstract String slotFlag(View_Parceble view);

    /**
     * Replaces the container's content with the first app's row and hides the placeholder. The
     * placeholder stays when the flag is not "true" or the view has no apps.
     */
    public void showDialog(AppCompatActivity activity, ImageView placeholder, RelativeLayout container, String viewId) {
        getViews(viewId, views -> {
            if (views.isEmpty() || !slotFlag(views.get(0)).equalsIgnoreCase("true")
                    || views.get(0).getS_appsList().isEmpty()) {
                return;
            }
            S_Apps app = views.get(0).getS_appsList().get(0);
            View row = LayoutInflater.from(activity).inflate(R.layout.custom_ad_app_item, container, false);
            ((TextView) row.findViewById(R.id.cust_app_name)).setText(app.getApp_name());
            ((TextView) row.findViewById(R.id.cust_app_desc)).setText(app.getApp_short_desc());
            row.setOnClickListener(v -> openLink(activity, app.getApp_link()));
            container.removeAllViews();
            container.addView(row);
            placeholder.setVisibility(View.GONE);
        });
    }
}
