// Stand-in for the ad service's interstitial: the ad service is not part of this app. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd answers later on the main thread: loaded when the network is up, a
 * network error when it is down. show() shows nothing and reports the ad closed.
 */
public class InterstitialAd {
	private final Context context;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The id is ignored here. The real InterstitialAd keeps it, and loadAd throws
	 * IllegalStateException if it was never set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ConnectivityManager connectivity = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo network = connectivity.getActiveNetworkInfo();
				loaded = network != null && network.isConnected();
				if (loaded) {
					listener.onAdLoaded();
				} else {
					// 2: the ad service's network-error code
					listener.onAdFailedToLoad(2);
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		listener.onAdClosed();
	}
}
