/*
 * Only shows the activity_aboutus layout; it reads no extras and keeps no state, so every intent
 * naming it opens the same text.
 */
package com.soldalia.abayadesigns;

import agilityapps.masnoonduaen.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Says what the app is and who made it.
 */
public class aboutus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
    }
}
