package com.obnetra.punjabihitmovies;

import android.app.Activity;

/**
 * Opened from the category grid. What it lists is not part of this code, so it shows nothing.
 */
public class activity_list extends Activity {
}
