/*
 * Start screen that subscribes to push topics when online and offers four animated tiles: read,
 * share, rate and more apps. Topic subscription runs in onCreate only when a network is connected,
 * and only while the preference keyed by that topic or by the package name is empty. On Android 13
 * and later it also asks for the notification permission if it is not granted. Tile click
 * listeners are attached in onResume, and each tap detaches the tapped tile's listener. A tile
 * therefore answers one tap per resume until the user returns to this screen.
 */
package com.quatano.sbr2.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import listeners.TokenListener;
import listeners.TopicSubscribeListener;

public class ActivitySplash extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout likeContainer, shareContainer,readContainer,myAppsContainer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // getActiveNetworkInfo returns null when there is no active network, so both the null
        // check and isConnected are needed before subscribing.
        ConnectivityManager connMgr = (ConnectivityManager) Controller.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if ( networkInfo!=null&&networkInfo.isConnected()) {
            // Subscription is tried only while the preference named after the topic is empty. On
            // success, TopicSubscribeListener receives this activity.
            if (Controller.getPref(getString(R.string.topic_novel)).isEmpty()) {
                FirebaseMessaging messaging;
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }
                messaging.subscribeToTopic(getString(R.string.topic_novel)).addOnSuccessListener(new TopicSubscribeListener(this));
            }

            if (Controller.getPref(getPackageName()).isEmpty()) {
                // Uses the default FirebaseMessaging instance and the package name as the topic;
                // TokenListener handles success.
                FirebaseMessaging.getInstance().subscribeToTopic(getPackageName()).addOnSuccessListener(new TokenListener(this));
            }
        }
        likeContainer = (LinearLayout) findViewById(R.id.llContainerLike);
        shareContainer = (LinearLayout) findViewById(R.id.llContainerShare);
        readContainer = (LinearLayout) findViewById(R.id.llContainerRead);
        myAppsContainer = (LinearLayout)findViewById(R.id.llMyApps);
        // The read and like tiles share one Animation object, and the share and my-apps tiles
        // share the other.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation);
        Animation animation1= AnimationUtils.loadAnimation(this, R.anim.animation1);

        readContainer.startAnimation(animation);
        shareContainer.startAnimation(animation1);
        likeContainer.startAnimation(animation);

        myAppsContainer.startAnimation(animation1);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // The permission is requested whether or not a rationale should be shown
                if (Build.VERSION.SDK_INT >= 23 ? ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS") : false) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 20);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 20);
                }
            }
        }
    }

    /**
     * Listeners are attached on every resume, which restores the ones detached by earlier taps.
     */
    @Override
    public final void onResume() {
        super.onResume();
        likeContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        readContainer.setOnClickListener(this);
        myAppsContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Detaching first stops repeated taps from launching the same action twice before the
        // screen is left.
        v.setOnClickListener(null);


        int vid=v.getId();
        Log.e("ERROR","v="+v.getId());
        switch (vid){
            case R.id.llContainerShare:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares the store listing link for this package as plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(sendIntent);
                break;
            case R.id.llContainerRead:
                Intent readIntent = new Intent(ActivitySplash.this, ActivitySection.class);
                // The "splash" extra is passed as the string "0", not as a number.
                readIntent.putExtra("splash","0");
                startActivity(readIntent);
                break;
            case R.id.llContainerLike:
                Log.e("ERROR","llContainerLike");
                try {
                    // The market scheme needs an installed store app. If none can handle it,
                    // ActivityNotFoundException leads to the web listing instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.llMyApps:
                try {
                    // Searches the store for all apps by the publisher named in the developer_name
                    // string resource.
                    Uri playStoreUri = Uri.parse("market://search?q=pub:"+getString(R.string.developer_name));
                    Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, playStoreUri);
                    // The intent is limited to the Play Store package; without it the browser
                    // fallback runs.
                    playStoreIntent.setPackage("com.android.vending");
                    startActivity(playStoreIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id="+getString(R.string.developer_name))));
                }
                break;
        }
    }
}
