/*
 * Builds its screen in code rather than from a layout: one ListView whose ArrayAdapter turns each
 * drawable id from the intent into an ImageView. The starting row is read from the static
 * MainActivity.selectedNo, not from the intent, so that field must be set before this activity is
 * created.
 */
package com.soldalia.abayadesigns;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * Shows the drawables of the "images" extra, one under another and in order, opening at the
 * position that MainActivity stored in selectedNo.
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView gallery = new ListView(this);
        setContentView(gallery);

        // The row layout id is 0 because getView is overridden and never inflates a layout.
        gallery.setAdapter(new ArrayAdapter<Integer>(this, 0, getIntent().getIntegerArrayListExtra("images")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast holds because recycled views only ever come from this adapter, which
                // returns nothing but ImageViews.
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setImageResource(getItem(position));
                return image;
            }
        });
        gallery.setSelection(MainActivity.selectedNo);
    }
}
