/*
 * Shows one VideoItem from the serializable "videoitem" extra: its title, its description at a
 * size taken from the "fontSize" preference, and its image in the parallax header. The floating
 * play button starts YouTubePlayerActivity with the item's videoId only when the "provider" extra
 * equals "youtube". The menu finishes the activity on up navigation or opens a chooser that shares
 * a text built from app resources.
 */
package com.allania.kidsstories.providers.videos.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.video.list.ParallaxToolbarActivity;
import app.video.core.providers.util.ImageHelper;
import app.video.model.VideoItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allania.kidsstories.R;
import com.allania.kidsstories.providers.videos.player.YouTubePlayerActivity;

import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * Parallax effect for Toolbar with image at the full width at the top.
 */
public class VideoDetailActivity extends ParallaxToolbarActivity {

	/**
	 * onPlayClicked calls equals on this value, so it must be non-null by the time the button is
	 * pressed.
	 */
	public String provider;
	public VideoItem video;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		ViewStub stub = (ViewStub) findViewById(R.id.layout_stub);
		stub.setLayoutResource(R.layout.activity_video_detail);
		// The stub must be inflated before the views from activity_video_detail are looked up
		// below.
		stub.inflate();
		toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		TextView tv = (TextView) findViewById(R.id.youtubetitle);
		TextView description = (TextView) findViewById(R.id.youtubedescription);

		Intent intent = getIntent();
		video = (VideoItem) intent.getSerializableExtra("videoitem");
		provider = intent.getStringExtra("provider");
		intent.getStringArrayExtra("params");

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(VideoDetailActivity.this);

		// Parses the preference string and shrinks it: 16 becomes 14, 20 becomes 18, 7 becomes 8,
		// 12 becomes 11; a non-numeric value throws NumberFormatException.
		int fSize = Integer.parseInt(sp.getString("fontSize", "16"));
		if (fSize >= 16)
			fSize = fSize - 2;
		else if (fSize == 7)
			fSize++;
		else
			fSize--;

		description.setTextSize(TypedValue.COMPLEX_UNIT_SP,fSize);

		tv.setText(video.title);
		description.setText(video.description);

		Date pd = video.date;
		// video.date must be non-null; times are resolved to the second, and anything older than a
		// week shows as a date instead of a relative time.
		String mytime = DateUtils
				.getRelativeDateTimeString(this, pd.getTime(),
						DateUtils.SECOND_IN_MILLIS,
						DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL)
				.toString();
		String start = getResources().getString(R.string.video_subtitle_start);
		String end = getResources().getString(R.string.video_subtitle_end);

		String htmlDetails = video.description;
		headerImage = findViewById(R.id.image);
		headerContainer = findViewById(R.id.coolblue);

		Picasso imageLoader = ImageHelper.getImageLoader(this);
		String thumbUrl = video.imageUrl;
		// Both branches load into headerImage and call setupHeader, passing the URL or null.
		if (thumbUrl != null) {
			imageLoader.load(thumbUrl).into(headerImage, null);
			setupHeader(video.imageUrl);
		} else {
			imageLoader.load((String) null).into(headerImage, null);
			setupHeader(null);
		}

		FloatingActionButton button = findViewById(R.id.playbutton);
		// Draws the button above the header views that overlap it.
		button.bringToFront();
		button.setOnClickListener(this::onPlayClicked);
	}

	public void onPlayClicked(View view) {

		// Any other provider value makes the tap do nothing.
		if (provider.equals("youtube")) {
			Intent intent = new Intent(this, YouTubePlayerActivity.class);
			intent.putExtra("video_id", video.videoId);
			// With NO_HISTORY the player is not kept on the back stack after the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(intent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}


	@Override
	public void onPause() {
		super.onPause();

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.youtube_detail_menu, menu);
		
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.menu_share:
			String title_header = getResources().getString(R.string.app_name);
			Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The shared text joins three resources with no separator between them.
            share.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.video_share_begin)+
					title_header+getResources().getString(R.string.appurl));
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_header)));
   		return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
