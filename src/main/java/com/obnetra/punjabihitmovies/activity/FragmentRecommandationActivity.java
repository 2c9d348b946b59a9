package com.obnetra.punjabihitmovies.activity;

import android.app.Activity;

/**
 * Opened from the category grid for Audio and Video categories. What it lists is not part of this
 * code, so it shows nothing.
 */
public class FragmentRecommandationActivity extends Activity {
}
