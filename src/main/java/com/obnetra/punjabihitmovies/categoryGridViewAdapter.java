/*
 * Fills a grid with category images loaded by Picasso and turns each tap into navigation to a
 * screen chosen by the row's "TAG_dispType" value. Each row is a string map. The tap handler first
 * writes the selection into static fields of PlayerConstants, where later screens can read it,
 * then starts an Activity with extras copied from the same map. When PlayerConstants.StAtUs is
 * "free" and the tapped cell is at one of the listed grid positions, an interstitial ad is loaded
 * behind a non-cancelable dialog, and navigation waits until the ad closes or fails to load.
 * Otherwise navigation happens at once, using the same type-to-screen mapping.
 */
package com.obnetra.punjabihitmovies;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnetra.punjabihitmovies.activity.FragmentRecommandationActivity;
import com.squareup.picasso.Picasso;
import com.tutorialsface.audioplayer.PlayerConstants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for a grid whose cells are single images. All per-row data comes from the string maps in
 * the list.
 */
class categoryGridViewAdapter extends BaseAdapter {
	/**
	 * Used for inflation, Picasso, the dialog, the ad and every startActivity call. AlertDialog
	 * and plain startActivity both depend on this being an Activity context.
	 */
	private Context context;
	/**
	 * Held by reference, not copied, so the caller's later edits show on the next bind. Keys read
	 * here are TAG_picturePath, TAG_cat_id, TAG_dispType, TAG_bckpos, TAG_categoryDetails and
	 * TAG_cat_name.
	 */
	private ArrayList<HashMap<String, String>> data;
	/**
	 * StAtUs is refreshed from PlayerConstants.StAtUs on every tap, so a status change takes
	 * effect without rebuilding the adapter.
	 */
	String categoryId, StAtUs;

	public categoryGridViewAdapter(Context c, ArrayList<HashMap<String, String>> list) {
		super();
		this.context = c;
		this.data = list;

	}

	/**
	 * Caches the image view on the cell's tag, so a recycled cell skips findViewById.
	 */
	class ViewHolder {
		public int position;
		ImageView mainImage = null;

	}

	@Override
	public int getCount() {
		// total number of elements in the list
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		// single list item at 'i' position
		return data.get(i);
	}

	/**
	 * The id is just the position, so ids shift if rows are inserted or removed.
	 */
	@Override
	public long getItemId(int i) {
		// item id of the list item 'i'
		return i;
	}

	/**
	 * Binds one cell by loading its picture and attaching a click listener that captures this
	 * position.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means there is nothing to recycle, so a new cell is inflated and its holder
		// is stored in the tag.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.row_grid_item_layout, null);
			holder.mainImage = view.findViewById(R.id.image);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Trims whitespace around the stored URL before Picasso loads it into the cached image
		// view.
		Picasso.with(context).load(data.get(position).get("TAG_picturePath").toString().trim()).into(holder.mainImage);
		holder.position = position;
		// A new listener is attached on every bind. A recycled cell would otherwise keep the
		// listener, and therefore the position, of the row it showed before.
		holder.mainImage.setOnClickListener(new View.OnClickListener() {
			// Each qualifying tap replaces this with a freshly created ad.
			private InterstitialAd interstitial;

			@Override
			public void onClick(View arg0) {
				// Reads the status at tap time, not at bind time.
				StAtUs = PlayerConstants.StAtUs;
				// These three static fields are set before any branch, so they hold the tapped row
				// even on the ad path, where navigation happens later.
				PlayerConstants.subtabposition = position;
				try {
					PlayerConstants.categoryId = data.get(position).get("TAG_cat_id")
							.toString();
					PlayerConstants.videosubtype = data.get(position).get("TAG_dispType").toString();
					// Converts the zero-based position to a one-based cell number. For example,
					// position 0 gives i = 1, which is on the ad list, while position 3 gives i =
					// 4, which is not. So cells 4, 6 and 13 onward always open directly.
					int i = position + 1;
					// these grid positions show an interstitial ad first for free users
					if((i==1 || i==2|| i==3 || i==5|| i==7||i==8||i==9||i==10||i==11||i==12)
							&& StAtUs.equals("free")){
						// The ad unit id comes from the inter_id string resource, and loading
						// starts right away.
						interstitial = new InterstitialAd(context);
						interstitial.setAdUnitId(context.getResources().getString(R.string.inter_id));
						interstitial.loadAd(new AdRequest.Builder().build());

						// The customalert layout is shown while the ad loads. It is not
						// cancelable, so the user cannot start a second tap's work before a
						// callback dismisses it.
						LayoutInflater li = LayoutInflater.from(context);
						View alertDialogView = li.inflate(R.layout.customalert, null);
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setCancelable(false);
						builder.setView(alertDialogView);
						final AlertDialog alertDialog = builder.create();
						alertDialog.show();
						// Navigation is deferred into these callbacks, so nothing opens until the
						// ad either closes or fails to load.
						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
								// Dismiss the loading dialog and show the ad.

								if (interstitial.isLoaded()) {
									// Dismissing first keeps the dialog from staying behind the ad
									// once the ad appears.
									alertDialog.dismiss();
									interstitial.show();
								}
							}

							@Override
							public void onAdClosed() {
								alertDialog.dismiss();
								// The type is read again when the callback fires, using the
								// captured position and the current list contents.
								String type = data.get(position).get(
										"TAG_dispType");
								// "Wallpaper" opens activity_list with no extras.
								if (type.equals("Wallpaper")) {

									Intent intent = new Intent(context,
											activity_list.class);
									context.startActivity(intent);

								} else if (type.equals("Audio")) {
									// Tab positions used across the branches are Audio 0, Ringtone
									// 1, and 2 for every video-like type.
									PlayerConstants.tabName = "Audio";
									PlayerConstants.tabposition = 0;
									Intent intent1 = new Intent(
											context,
											FragmentRecommandationActivity.class);
									// "Bck position" carries TAG_bckpos as a string. "Bck
									// positionsub" carries the grid position as an int.
									intent1.putExtra("Bck position", ((String) data
											.get(position).get("TAG_bckpos"))
											.toString());
									intent1.putExtra("Bck positionsub", position);
									// The Audio branch sends the category under "catid" and the
									// display type as "subcatid".
									intent1.putExtra("catid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_dispType"))
											.toString());
									context.startActivity(intent1);

								} else if (type.equals("Video")) {

									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent intent1 = new Intent(
											context,
											FragmentRecommandationActivity.class);
									intent1.putExtra("Bck position", ((String) data
											.get(position).get("TAG_bckpos"))
											.toString());
									intent1.putExtra("Bck positionsub", position);
									// The Video branch uses the key "categoryId" where Audio uses
									// "catid", so the receiver must read the key that matches the
									// branch.
									intent1.putExtra("categoryId", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_dispType"))
											.toString());
									context.startActivity(intent1);

								}else if (type.equals("Youtube")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent intent1 = new Intent(
											context,
											youtubevideo_player.class);
									// The Youtube branch passes TAG_categoryDetails as "SongPath"
									// and TAG_cat_name as "SongName" to youtubevideo_player.
									intent1.putExtra("SongPath", data
											.get(position).get("TAG_categoryDetails")
											.toString());
									intent1.putExtra("SongName", data
											.get(position).get("TAG_cat_name").toString());
									context.startActivity(intent1);

								}
								else if (type.equals("YoutubeCategory")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									// The category screens receive no extras. They depend only on
									// the PlayerConstants fields set above.
									Intent youtubecat = new Intent(context,YoutubeCategory.class);
									context.startActivity(youtubecat);
								}
								else if (type.equals("Streaming")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									// "Streaming" sends the same two extras as "Youtube", but
									// opens video_player.
									Intent intent1 = new Intent(
											context,
											video_player.class);
									intent1.putExtra("SongPath", data
											.get(position).get("TAG_categoryDetails")
											.toString());
									intent1.putExtra("SongName", data
											.get(position).get("TAG_cat_name").toString());
									context.startActivity(intent1);

								}
								else if (type.equals("StreamingCategory")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent streamcat = new Intent(context,StreamingCategory.class);
									context.startActivity(streamcat);
								}
								else if (type.equals("Ringtone")) {
									// Ringtone sets the tab index before the name, so both are set
									// before RingtoneActivity starts.
									PlayerConstants.tabposition = 1;
									PlayerConstants.tabName = "Ringtone";

									Intent intent1 = new Intent(context,RingtoneActivity.class);

									// Ringtone always sends "1" as "Bck position" instead of
									// TAG_bckpos, and puts TAG_cat_id in both "catid" and
									// "subcatid".
									intent1.putExtra("Bck position", "1");
									intent1.putExtra("Bck positionsub", position);
									intent1.putExtra("catid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									context.startActivity(intent1);

								} else {
									// An unrecognised display type only shows a short toast and
									// opens nothing.
									Toast.makeText(context, "No Type Found",
											Toast.LENGTH_SHORT).show();
								}
							}

							// Reached when loading fails, so the user is still taken to the item
							// after the dialog closes.
							@Override
							public void onAdFailedToLoad(int errorCode) {
								// Dismiss the loading dialog and open the item without an ad.
								alertDialog.dismiss();
								// Applies the same type-to-screen mapping as onAdClosed.
								String type = data.get(position).get(
										"TAG_dispType");
								if (type.equals("Wallpaper")) {

									Intent intent = new Intent(context,
											activity_list.class);
									context.startActivity(intent);

								} else if (type.equals("Audio")) {
									PlayerConstants.tabName = "Audio";
									PlayerConstants.tabposition = 0;
									Intent intent1 = new Intent(
											context,
											FragmentRecommandationActivity.class);
									intent1.putExtra("Bck position", ((String) data
											.get(position).get("TAG_bckpos"))
											.toString());
									intent1.putExtra("Bck positionsub", position);
									intent1.putExtra("catid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_dispType"))
											.toString());
									context.startActivity(intent1);

								} else if (type.equals("Video")) {

									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent intent1 = new Intent(
											context,
											FragmentRecommandationActivity.class);
									intent1.putExtra("Bck position", ((String) data
											.get(position).get("TAG_bckpos"))
											.toString());
									intent1.putExtra("Bck positionsub", position);
									intent1.putExtra("categoryId", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_dispType"))
											.toString());
									context.startActivity(intent1);

								}else if (type.equals("Youtube")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent intent1 = new Intent(
											context,
											youtubevideo_player.class);
									intent1.putExtra("SongPath", data
											.get(position).get("TAG_categoryDetails")
											.toString());
									intent1.putExtra("SongName", data
											.get(position).get("TAG_cat_name").toString());
									context.startActivity(intent1);

								}
								else if (type.equals("YoutubeCategory")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent youtubecat = new Intent(context,YoutubeCategory.class);
									context.startActivity(youtubecat);
								}

								else if (type.equals("Streaming")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent intent1 = new Intent(
											context,
											video_player.class);
									intent1.putExtra("SongPath", data
											.get(position).get("TAG_categoryDetails")
											.toString());
									intent1.putExtra("SongName", data
											.get(position).get("TAG_cat_name").toString());
									context.startActivity(intent1);

								}

								else if (type.equals("StreamingCategory")) {
									PlayerConstants.tabName = "Video";
									PlayerConstants.tabposition = 2;
									Intent streamcat = new Intent(context,StreamingCategory.class);
									context.startActivity(streamcat);
								}
								else if (type.equals("Ringtone")) {
									PlayerConstants.tabposition = 1;
									PlayerConstants.tabName = "Ringtone";

									Intent intent1 = new Intent(context,RingtoneActivity.class);

									intent1.putExtra("Bck position", "1");
									intent1.putExtra("Bck positionsub", position);
									intent1.putExtra("catid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									intent1.putExtra("subcatid", ((String) data
											.get(position).get("TAG_cat_id"))
											.toString());
									context.startActivity(intent1);

								} else {
									Toast.makeText(context, "No Type Found",
											Toast.LENGTH_SHORT).show();
								}
							}
						});
					}
					else{
						// This path runs when the cell is off the ad list or the status is
						// anything other than "free". It navigates immediately, with no dialog or
						// ad.
						String type = data.get(position).get(
								"TAG_dispType");
						if (type.equals("Wallpaper")) {

							Intent intent = new Intent(context,
									activity_list.class);
							context.startActivity(intent);

						} else if (type.equals("Audio")) {
							// Uses the same extras as the ad path's Audio branch: TAG_bckpos, the
							// position, "catid" and the type as "subcatid".
							PlayerConstants.tabName = "Audio";
							PlayerConstants.tabposition = 0;
							Intent intent1 = new Intent(
									context,
									FragmentRecommandationActivity.class);
							intent1.putExtra("Bck position", ((String) data
									.get(position).get("TAG_bckpos")).toString());
							intent1.putExtra("Bck positionsub", position);
							intent1.putExtra("catid", ((String) data
									.get(position).get("TAG_cat_id")).toString());
							intent1.putExtra("subcatid", ((String) data
									.get(position).get("TAG_dispType"))
									.toString());
							context.startActivity(intent1);

						} else if (type.equals("Video")) {

							PlayerConstants.tabName = "Video";
							PlayerConstants.tabposition = 2;
							Intent intent1 = new Intent(
									context,
									FragmentRecommandationActivity.class);
							intent1.putExtra("Bck position", ((String) data
									.get(position).get("TAG_bckpos")).toString());
							intent1.putExtra("Bck positionsub", position);
							// As on the ad path, Video sends the category under "categoryId"
							// rather than "catid".
							intent1.putExtra("categoryId", ((String) data
									.get(position).get("TAG_cat_id")).toString());
							intent1.putExtra("subcatid", ((String) data
									.get(position).get("TAG_dispType"))
									.toString());
							context.startActivity(intent1);

						}else if (type.equals("Youtube")) {
							PlayerConstants.tabName = "Video";
							PlayerConstants.tabposition = 2;
							Intent intent1 = new Intent(
									context,
									youtubevideo_player.class);
							intent1.putExtra("SongPath", data
									.get(position).get("TAG_categoryDetails")
									.toString());
							intent1.putExtra("SongName", data
									.get(position).get("TAG_cat_name").toString());
							context.startActivity(intent1);

						}
						else if (type.equals("YoutubeCategory")) {
							PlayerConstants.tabName = "Video";
							PlayerConstants.tabposition = 2;
							Intent youtubecat = new Intent(context,YoutubeCategory.class);
							context.startActivity(youtubecat);
						}
						else if (type.equals("Streaming")) {
							PlayerConstants.tabName = "Video";
							PlayerConstants.tabposition = 2;
							Intent intent1 = new Intent(
									context,
									video_player.class);
							intent1.putExtra("SongPath", data
									.get(position).get("TAG_categoryDetails")
									.toString());
							intent1.putExtra("SongName", data
									.get(position).get("TAG_cat_name").toString());
							context.startActivity(intent1);

						}
						else if (type.equals("StreamingCategory")) {
							PlayerConstants.tabName = "Video";
							PlayerConstants.tabposition = 2;
							Intent streamcat = new Intent(context,StreamingCategory.class);
							context.startActivity(streamcat);
						}
						else if (type.equals("Ringtone")) {
							PlayerConstants.tabposition = 1;
							PlayerConstants.tabName = "Ringtone";

							Intent intent1 = new Intent(context,RingtoneActivity.class);

							// As in the other Ringtone branches, the fixed "1" and the duplicated
							// TAG_cat_id apply here too.
							intent1.putExtra("Bck position", "1");
							intent1.putExtra("Bck positionsub", position);
							intent1.putExtra("catid", ((String) data.get(position)
									.get("TAG_cat_id")).toString());
							intent1.putExtra("subcatid", ((String) data
									.get(position).get("TAG_cat_id")).toString());
							context.startActivity(intent1);

						} else {
							// An unknown type again produces only the "No Type Found" toast.
							Toast.makeText(context, "No Type Found",
									Toast.LENGTH_SHORT).show();
						}
					}

				} catch (Exception e) {
				}
			}
		});
		// Returns the cell, whether recycled or newly inflated, with its holder, image and
		// listener all bound to this position.
		return view;
	}

}
