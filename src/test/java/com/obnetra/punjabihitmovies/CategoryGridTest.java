/*
 * Robolectric tests that drive MainActivity's grid by clicking each cell's image view and checking
 * which screen starts, with what extras, and what is left in PlayerConstants. Because those fields
 * are static, each test resets StAtUs, and most set it to paid to skip the ad dialog. The ad flow
 * depends on InterstitialAd answering through a post to the main looper, so tests idle that looper
 * to let it finish.
 */
package com.obnetra.punjabihitmovies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obnetra.punjabihitmovies.activity.FragmentRecommandationActivity;
import com.tutorialsface.audioplayer.PlayerConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {
	private MainActivity activity;
	private GridView grid;

	@Before
	public void startApp() {
		// Earlier tests set this to paid, and the static value would otherwise carry over.
		PlayerConstants.StAtUs = "free";
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView puts the GridView as the only child of the content frame.
		grid = (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void gridShowsEachCategoryWithItsImage() {
		// The shipped asset holds eight categories.
		assertEquals(8, grid.getAdapter().getCount());
		// Cell images load asynchronously, so the main looper is advanced in 100 ms steps for at
		// most ten seconds of wall-clock time.
		long end = System.currentTimeMillis() + 10000;
		while (!allImagesLoaded() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(allImagesLoaded());
	}

	@Test
	public void eachDisplayTypeOpensItsScreen() {
		PlayerConstants.StAtUs = "paid";
		List<Class<? extends Activity>> screens = Arrays.asList(activity_list.class,
				FragmentRecommandationActivity.class, FragmentRecommandationActivity.class,
				youtubevideo_player.class, YoutubeCategory.class, video_player.class,
				StreamingCategory.class, RingtoneActivity.class);
		String[] types = { "Wallpaper", "Audio", "Video", "Youtube", "YoutubeCategory", "Streaming",
				"StreamingCategory", "Ringtone" };
		// Each entry is "tabposition tabName". Null skips the check for Wallpaper, which sets no
		// tab.
		String[] tabs = { null, "0 Audio", "2 Video", "2 Video", "2 Video", "2 Video", "2 Video", "1 Ringtone" };
		// Compared with extrasOf's sorted rendering, so key order is fixed. For example, Audio at
		// position 1 must carry Bck position=1 and catid=102.
		String[] extras = { "{}",
				"{Bck position=1, Bck positionsub=1, catid=102, subcatid=Audio}",
				"{Bck position=2, Bck positionsub=2, categoryId=103, subcatid=Video}",
				"{SongName=Youtube Hits, SongPath=https://www.youtube.com/embed/M7lc1UVf-VE}", "{}",
				"{SongName=Live Stream, SongPath=https://www.example.com/live/stream.mp4}", "{}",
				"{Bck position=1, Bck positionsub=7, catid=108, subcatid=108}" };
		for (int position = 0; position < screens.size(); position++) {
			Intent intent = click(position);
			assertEquals(screens.get(position).getName(), intent.getComponent().getClassName());
			assertEquals(extras[position], extrasOf(intent));
			assertEquals(position, PlayerConstants.subtabposition);
			// Ids run from 101. For example, position 5 (Streaming) must leave categoryId "106".
			assertEquals(String.valueOf(101 + position), PlayerConstants.categoryId);
			assertEquals(types[position], PlayerConstants.videosubtype);
			if (tabs[position] != null) {
				assertEquals(tabs[position], PlayerConstants.tabposition + " " + PlayerConstants.tabName);
			}
			// Fails if the manifest does not declare the target screen.
			assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
			// Launching each screen with the real intent checks that it starts without crashing.
			Robolectric.buildActivity(screens.get(position), intent).setup();
		}
		// extrasOf prints the value only as text, so this also checks that it is stored as an int.
		// getIntExtra gives -1 if the key is missing or has another type.
		assertEquals(7, click(7).getIntExtra("Bck positionsub", -1));
	}

	@Test
	public void playersPlayTheItemsPath() {
		PlayerConstants.StAtUs = "paid";
		// Position 5 is the Streaming cell, and its intent is reused to launch the player
		// directly.
		video_player video = Robolectric.buildActivity(video_player.class, click(5)).setup().get();
		assertEquals("Live Stream", video.getTitle());
		assertEquals("https://www.example.com/live/stream.mp4",
				shadowOf((VideoView) contentOf(video)).getVideoPath());
		youtubevideo_player youtube = Robolectric.buildActivity(youtubevideo_player.class, click(3)).setup().get();
		assertEquals("Youtube Hits", youtube.getTitle());
		assertEquals("https://www.youtube.com/embed/M7lc1UVf-VE",
				shadowOf((WebView) contentOf(youtube)).getLastLoadedUrl());
	}

	/**
	 * An unknown type such as Slideshow shows a toast and starts nothing. A Video cell without
	 * TAG_bckpos starts nothing and adds no second toast.
	 */
	@Test
	public void unknownTypeToastsAndMissingKeyDoesNothing() {
		PlayerConstants.StAtUs = "paid";
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		list.add(category("1", "Slideshow", "0"));
		list.add(category("2", "Video", null));
		grid.setAdapter(new categoryGridViewAdapter(activity, list));
		// Lets the grid lay out the new children before they are clicked.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(click(0));
		assertEquals("No Type Found", ShadowToast.getTextOfLatestToast());
		assertNull(click(1));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void freeUserSeesTheAdFirstOnAdCells() {
		// For a free user the Wallpaper cell starts nothing at once and shows a non-cancelable
		// dialog. Idling runs the posted ad answer, which closes the dialog and only then starts
		// activity_list.
		assertNull(click(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(activity_list.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the ad fails to load, yet the YoutubeCategory screen still opens
		// after the dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertNull(click(4));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(YoutubeCategory.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Youtube and Streaming cells open at once even for a free user, so only the two dialogs
		// above were ever shown.
		assertEquals(youtubevideo_player.class.getName(), click(3).getComponent().getClassName());
		assertEquals(video_player.class.getName(), click(5).getComponent().getClassName());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void paidUserOpensAdCellsAtOnce() {
		PlayerConstants.StAtUs = "paid";
		assertEquals(activity_list.class.getName(), click(0).getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Clicks the image inside the cell, not the cell itself. getNextStartedActivity consumes the
	 * intent and gives null when nothing was started.
	 */
	private Intent click(int position) {
		grid.getChildAt(position).findViewById(R.id.image).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static View contentOf(Activity screen) {
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * TreeMap sorts the keys, so the string does not depend on Bundle order. No extras gives "{}".
	 */
	private static String extrasOf(Intent intent) {
		TreeMap<String, Object> extras = new TreeMap<String, Object>();
		if (intent.getExtras() != null) {
			for (String key : intent.getExtras().keySet()) {
				extras.put(key, intent.getExtras().get(key));
			}
		}
		return extras.toString();
	}

	/**
	 * Builds a cell with the keys the adapter reads. A null bckpos leaves TAG_bckpos out entirely
	 * rather than storing null.
	 */
	private static HashMap<String, String> category(String id, String type, String bckpos) {
		HashMap<String, String> category = new HashMap<String, String>();
		category.put("TAG_cat_id", id);
		category.put("TAG_dispType", type);
		category.put("TAG_picturePath", "file:///android_asset/video.png");
		if (bckpos != null) {
			category.put("TAG_bckpos", bckpos);
		}
		return category;
	}

	private boolean allImagesLoaded() {
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((ImageView) grid.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) {
				return false;
			}
		}
		// Also requires all eight cells, since an empty grid would otherwise count as loaded.
		return grid.getChildCount() == 8;
	}
}
