package support;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.quatano.sbr2.Activity.ActivityHome;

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
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so an empty banner slot takes no space.
        home.adContainer.setVisibility(View.GONE);
    }
}
