package com.quatano.sbr2.Activity;

import t2.i;

/**
 * Turns ad loading callbacks into one result: the ad on success, or null on failure.
 */
public final class AdLoadTaskAdapter extends d3.b_2 {
    public final ActivityHome.RewardedCallback callback;
    public AdLoadTaskAdapter(ActivityHome.RewardedCallback callback) { this.callback = callback; }
    @Override
    public final void k(Object result) {
        callback.onResult((k3.b_2) result);
    }
    @Override
    public final void i(i error) {
        // The error details are dropped; callers only see null and treat it as "no ad available".
        callback.onResult(null);
    }
}
