package com.ralrirex.app_advertise.Banners.Rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The custom view with its promoted apps, as {"status", "view_posts": [...]}.
     */
    @GET("api/view")
    Call<ResponseBody> getviewbyid(@Query("view_id") String viewId);
}
