/*
 * Handles an ad click URL. It either passes the URL to the ad web view or, when there is no web
 * view, pings each configured tracking template with the URL filled in.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.qy;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ClickUrlHandler {
    public boolean trackingEnabled;
    public final k10 adWebView;
    public final Context context;
    public final qy trackingConfig;

    public ClickUrlHandler(Context context, k10 adWebView) {
        this.context = context;
        this.adWebView = adWebView;
        this.trackingConfig = new qy(Collections.emptyList(), false);
    }

    private boolean isTrackingFeatureAvailable() {
        // True when the web view reports its l flag or the config's g flag is set; without either,
        // handleClick does nothing.
        return (adWebView != null && adWebView.a().l) || trackingConfig.g;
    }

    public final void handleClick(String clickUrl) {
        if (!isTrackingFeatureAvailable()) {
            return;
        }

        String url = (clickUrl != null ? clickUrl : "");

        if (adWebView != null) {
            adWebView.c(url, null, 3);
        } else if (trackingConfig.g) {
            if (trackingConfig.h == null) {
                return;
            } else {
                for (String trackingUrl : (List<String>) trackingConfig.h) {
                    if (TextUtils.isEmpty(trackingUrl)) {
                        continue;
                    }
                    // Empty templates are skipped. In the others, the placeholder is replaced by
                    // the encoded URL, e.g. url "a b" in "r?u={NAVIGATION_URL}" gives "r?u=a%20b".
                    String processedTrackingUrl = trackingUrl.replace("{NAVIGATION_URL}", Uri.encode(url));
                    AdRuntime.instance.utils.pingUrl(context, "", processedTrackingUrl);
                }
            }
        }
    }

    public final boolean isTrackingActive() {
        // True whenever the feature is unavailable; otherwise true only once trackingEnabled is
        // set.
        return !isTrackingFeatureAvailable() || trackingEnabled;
    }

}
