package com.ralrirex.app_advertise.Banners;

import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;

/**
 * The custom banner: shown when the view's is_banner flag is "true".
 */
public class BannerAdsClass extends CustomAdsClass {

    @Override
    String slotFlag(View_Parceble view) {
        return view.getIs_banner();
    }
}
