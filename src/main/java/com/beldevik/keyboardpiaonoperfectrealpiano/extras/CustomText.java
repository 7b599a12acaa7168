/*
 * Text view that, after each draw, hides itself while the subtitles option in SettingAct is on and
 * its width is under 18 pixels, and shows itself again once it is wider.
 */
package com.beldevik.keyboardpiaonoperfectrealpiano.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.beldevik.keyboardpiaonoperfectrealpiano.classes.SettingAct;

/**
 * Show and hide subtitles
 */
public class CustomText extends TextView {
    public CustomText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomText(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int newtextwidth = getWidth();

        // When the option is off, visibility is left as it is, so a view hidden earlier stays
        // hidden.
        if (SettingAct.bOptionsSubtitles == true) {
            if (newtextwidth < 18) {
                this.setVisibility(View.INVISIBLE);
            } else {
                this.setVisibility(View.VISIBLE);
            }
        }

    }
}
