/*
 * Takes SongName and SongPath from the launching intent, titles the screen with the name, and
 * loads the path as a URL in a full-screen WebView with JavaScript enabled.
 */
package com.obnetra.punjabihitmovies;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Loads a Youtube item's SongPath in a WebView, titled with its SongName.
 */
public class youtubevideo_player extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("SongName"));
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("SongPath"));
	}
}
