package com.miravan.aalima;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that back on Starting leads to: one line of thanks.
 */
public class LastActivitys extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acti__last);
    }
}
