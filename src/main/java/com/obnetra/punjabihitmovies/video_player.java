/*
 * Takes SongName and SongPath from the launching intent, titles the screen with the name, and
 * starts playing the path in a full-screen VideoView as soon as the activity is created.
 */
package com.obnetra.punjabihitmovies;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a Streaming item's SongPath, titled with its SongName.
 */
public class video_player extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("SongName"));
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setVideoPath(getIntent().getStringExtra("SongPath"));
		videoView.start();
	}
}
