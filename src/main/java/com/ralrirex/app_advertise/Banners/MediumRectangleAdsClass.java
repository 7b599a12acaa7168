package com.ralrirex.app_advertise.Banners;

import com.ralrirex.app_advertise.Banners.modelclass.View_Parceble;

/**
 * The custom medium rectangle: shown when the view's is_medium_rectangle flag is "true".
 */
public class MediumRectangleAdsClass extends CustomAdsClass {

    @Override
    String slotFlag(View_Parceble view) {
        return view.getIs_medium_rectangle();
    }
}
