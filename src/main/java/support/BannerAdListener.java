package support;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.quatano.sbr2.Activity.ActivityHome;

import t2.i;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
public final class BannerAdListener extends AdListener {
    public final ActivityHome home;

    public BannerAdListener(ActivityHome home) {
        this.home = home;
    }

    @Override
    public void onAdLoaded() {
        home.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(i error) {
        home.adContainer.setVisibility(View.GONE);
    }
}
