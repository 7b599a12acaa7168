/*
 * Shows the thank-you layout, then two seconds later closes this activity and every activity below
 * it in the same task.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.R;

/**
 * Shown after the exit is confirmed: says thank you, then closes the app.
 */
public class ThankActivity extends AppCompatActivity {

    private static final int CLOSE_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);
        // The no-argument Handler uses the looper of the thread running onCreate, which is the
        // main thread, so finishAffinity runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, CLOSE_DELAY);
    }
}
