package com.ralrirex.app_advertise.Banners.Rest;

import android.os.Handler;
import android.os.Looper;

import com.ralrirex.app_advertise.Intertial.constant.Utils;

import retrofit2.Retrofit;

/**
 * One Retrofit for the ad server, answering on the main thread as the screens that call it need.
 * It is built again when Utils.base_url has changed since the last build.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String url;

    public static Retrofit getClient() {
        if (retrofit == null || !Utils.base_url.equals(url)) {
            url = Utils.base_url;
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(url).callbackExecutor(main::post).build();
        }
        return retrofit;
    }
}
