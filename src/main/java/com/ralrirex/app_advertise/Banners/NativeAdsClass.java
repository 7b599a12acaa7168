package com.ralrirex.app_advertise.Banners;

import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;

/**
 * The custom native: shown when the view's is_native_intertial flag is "true".
 */
public class NativeAdsClass extends CustomAdsClass {

    @Override
    String slotFlag(View_Parceble view) {
        return view.getIs_native_intertial();
    }
}
