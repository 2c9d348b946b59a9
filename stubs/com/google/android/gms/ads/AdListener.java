// Stand-in for the ad service's listener: the ad service is not part of this app.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad's life. Each does nothing unless overridden.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
