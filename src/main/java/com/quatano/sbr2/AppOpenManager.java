/*
 * Shows an app-open ad whenever the process comes to the foreground, and loads one when none is
 * held. The constructor reads the ad unit id and subscribes to two sources. Activity callbacks
 * keep the current activity that show() needs. The process lifecycle calls onStart on ON_START.
 * This class never clears appOpenAd once an ad has loaded; the AppOpenAdCallback it attaches
 * receives this manager.
 */
package com.quatano.sbr2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.notification.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final Controller controller;

    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so every manager shares it. This class only reads it.
     */
    public static boolean isAdShowing = false;
    public AppOpenAd appOpenAd = null;
    public final String AD_UNIT_ID;
    public AppOpenManager(Controller controller) {
        this.controller=controller;
        AD_UNIT_ID=controller.getApplicationContext().getResources().getString(R.string.ad_open_id);
        this.controller.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

   public final void loadAd() {
        // Only a held ad stops a new request. A load still in flight does not, so repeated calls
        // before onAdLoaded each start their own request.
        if(appOpenAd!=null){
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
                long loadTime = (new Date()).getTime(); }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this.controller,AD_UNIT_ID, request,loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if(!isAdShowing){
            if (appOpenAd != null) {
                // The callback is attached before show, so it is in place for the full-screen
                // events that show triggers.
                appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                // Uses the activity most recently started or resumed. It is null after any
                // activity is destroyed, until another one starts.
                appOpenAd.show(currentActivity);
             } else {
                loadAd();
            }
        }else{
            // While an ad is showing, a load is still requested. It returns at once if appOpenAd
            // is still set.
            loadAd();
        }
        if(appOpenAd!=null){
            long loadTime = (new Date()).getTime();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, even one that is not current.
        currentActivity = null;
    }
}
