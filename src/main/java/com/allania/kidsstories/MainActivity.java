/*
 * Adds a single VideoListFragment filling the content view and passes it the provider name and the
 * source array from resources. The fragment is added only on a fresh start, because after
 * recreation the fragment manager restores the existing one and adding again would stack a second
 * list.
 */
package com.allania.kidsstories;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.video.ui.VideoListFragment;

/**
 * The app's start: shows the video list of the source configured in R.array.video_source.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("transation_provider", "youtube");
            args.putStringArray("transaction_data", getResources().getStringArray(R.array.video_source));
            VideoListFragment fragment = new VideoListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
