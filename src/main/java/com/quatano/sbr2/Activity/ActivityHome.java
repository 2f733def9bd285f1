/*
 * Hosts the main reading screen. onCreate reads notification extras, registers a receiver for
 * "FCM" broadcasts, starts the ads SDK, and wires the toolbar, banner and first interstitial in
 * initialize. It then places a PartsFragment in fragmentHolder. The fragment callbacks set the
 * toolbar title, count part openings to pace a reloading interstitial, and start rewarded ad loads
 * for locked sections, and the rewarded toolbar button does the same for the settings screen.
 * Request counters and unlock flags live in Controller preferences: unlockApp and unlockSection
 * write them, and initialize and onClick read them back.
 */
package com.quatano.sbr2.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.Notification;
import app.notification.DatabaseHelper;
import app.reader.DetailsFragment;
import app.reader.NotificationsFragment;
import app.reader.PartsFragment;
import app.util.DateFormats;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.wang.avi.AVLoadingIndicatorView;

import helper.LoadingDialog;
import helper.StartupHelper;

import java.util.ArrayList;

import network.ValidatedCapability;

import support.BadgeClickListener;
import support.BannerAdListener;
import support.CellularTransport;
import support.InternetCapability;
import support.WifiTransport;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

    /**
     * Home screen: hosts the parts list, a banner ad, an interstitial shown on some part openings,
     * and rewarded ads that unlock the settings screen or a single section.
     */
    public class ActivityHome extends AppCompatActivity implements PartsFragment.PartsListener, View.OnClickListener, DetailsFragment.OnPartSelectedListener, NotificationsFragment.NotificationsListener {
    /**
     * Replaced by a new LoadingDialog on every rewarded request, so it always refers to the dialog
     * of the latest request.
     */
    public LoadingDialog loadingDialog;
  public PartsFragment contentFragment;
    public TextView titleView;
  /**
   * Static, so every instance of this activity shares it, but each onCreate resets it to 0.
   * onPartOpened tests it modulo 3.
   */
  public static int adCounter;
   /**
    * Holds the elapsedRealtime of the last accepted rewarded tap. onLockedPartSelected and the
    * rewarded toolbar button both use it, so a tap on either within 1000 ms of an accepted tap on
    * the other is also ignored.
    */
   public long lastClickTime = 0;
  public FragmentTransaction fragmentTransaction;
  public LinearLayout adContainer;
    public AVLoadingIndicatorView loadingIndicator;
  public AdView adView;
   public Toolbar toolbar;
public LinearLayout rewardedContainer, settingContainer;

/**
 * Null while a load is pending, after a failed load, and from the moment loadInterstitialAd
 * starts. onPartOpened shows it only when it is non-null.
 */
public InterstitialAd interstitialAd;
    /**
     * Copies of the values last written to the per-section and settings request counters in
     * preferences.
     */
    public int sectionRequestCount, settingRequestCount;
    /**
     * An empty value means the open_setting flag has not been stored yet, which is the case until
     * unlockApp runs.
     */
    public String settingValue;
    public ConnectivityManager connectivityManager;

    public TextView badgeText;
    // here is the main extras
      public Bundle extras;
        // text of the notice shown when there is no connection
    public String  message="";

    // refreshes the unread notifications badge when a push arrives
    public final BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Each "noti" entry in the broadcast's "message" list triggers a full recount, so a
            // list with two such entries recomputes the badge twice. Other entries are ignored.
            ArrayList<String> newResponse = intent.getStringArrayListExtra("message");
            for (String response:newResponse)
            {
                if (response.equals("noti"))
                {

                    DatabaseHelper databaseHelper = Controller.storage;
                    SQLiteDatabase db = databaseHelper.getReadableDatabase();
                    Notification notification = new Notification();
                    notification.read = "0";
                    // The query is built from a Notification template whose read field is "0", so
                    // the cursor's row count is the unread total.
                    String readQuery = DatabaseHelper.buildQuery(notification);
                    Cursor cur = db.rawQuery(readQuery, null);
                    int count = cur.getCount();
                    cur.close();
                    // Zero hides the badge instead of showing "0". For example, three unread rows
                    // show "3".
                    if(count>0)
                    {
                        badgeText.setText(""+count);
                        badgeText.setVisibility(View.VISIBLE);
                    }
                    else
                        badgeText.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    public final void onCreate(Bundle sis) {
        super.onCreate(sis);
        setContentView(R.layout.activity_home);
        // The launch intent is checked for notification extras here. Intents that arrive while the
        // activity is alive reach the same handler through onNewIntent.
        handleNotificationIntent(getIntent());
        getResources().getString(R.string.ad_app_id);
        // Reset on each creation, so the first part opened is at count 0 and can show an
        // interstitial if one has loaded by then.
        adCounter=0;


        IntentFilter intentFilter=new IntentFilter("FCM");
        // Unregistered in onDestroy, so the badge also updates while the activity is paused.
        registerReceiver(broadcastReceiver,intentFilter);
        AdsInitListener adsInitListener = new AdsInitListener();
        MobileAds.initialize(ActivityHome.this,adsInitListener);
        initialize();

        // The parts fragment is attached only when the package name equals the concatenation of
        // four string resources. Otherwise fragmentHolder stays empty and contentFragment stays
        // null.
        if(getPackageName().equals(getString(R.string.pack)+getString(R.string.pack2)+getString(R.string.pack3)+getString(R.string.pack4)))
        {FragmentManager fragmentManager = getSupportFragmentManager();

            PartsFragment partsFragment = new PartsFragment();
            Bundle args = new Bundle();
            args.putString("part", null);
            partsFragment.setArguments(args);

            contentFragment = partsFragment;

            FragmentTransaction transaction = fragmentTransaction = fragmentManager.beginTransaction();
            if (contentFragment != null) {
                transaction.replace(R.id.fragmentHolder, contentFragment, "PART");
                fragmentTransaction.commit();
            }

        }
    }

    /**
     * Binds the toolbar and ad views, then chooses between the settings and rewarded buttons. It
     * starts the banner and first interstitial loads, and installs the toolbar as action bar last.
     */
    private void initialize() {
        toolbar = findViewById(R.id.toolbar);
        loadingIndicator =  findViewById(R.id.imgLoading);
        adContainer =   findViewById(R.id.llAds);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setTextColor(Color.WHITE);
        settingContainer =   toolbar.findViewById(R.id.llContainerSetting);
        settingContainer.setOnClickListener(this);
        badgeText = toolbar.findViewById(R.id.badgeAssign);
        RelativeLayout rlContainerBadeg=toolbar.findViewById(R.id.rlContainerBadeg);
        rlContainerBadeg.setOnClickListener(new BadgeClickListener(this));
        this.adView = findViewById(R.id.ad_view);
        // StartupHelper is constructed with this activity and the instance is not kept.
        new StartupHelper(this);
        LinearLayout rootLayout=   findViewById(R.id.llRootHome);

        rewardedContainer =   findViewById(R.id.ivRewarded);
        rewardedContainer.setVisibility(View.GONE);
        rewardedContainer.setOnClickListener(this);

        // Settings start visible. They are swapped for the rewarded button only when the
        // enable_rewarded resource is "1" and open_setting is still empty. After unlockApp has
        // stored "1", the settings button stays even with rewarded ads enabled.
        settingValue = Controller.getPref(getString(R.string.open_setting));
        settingContainer.setVisibility(View.VISIBLE);
        rewardedContainer.setVisibility(View.GONE);
        if (getString(R.string.enable_rewarded).equals("1")&&settingValue.length()==0)
        {
            settingContainer.setVisibility(View.GONE);
            rewardedContainer.setVisibility(View.VISIBLE);
        }



        AdView adView = this.adView;

        // The banner load is started before its listener is attached.
        adView.loadAd(new AdRequest.Builder().build());
        this.adView.setAdListener(new BannerAdListener(this));
        // The first interstitial is requested at startup, so one may be ready when the first part
        // is opened at count 0.
        loadInterstitialAd();

        setSupportActionBar(toolbar);

    }
    /**
     * Clears the current ad at once, so none can be shown until the new load succeeds. A loaded ad
     * is stored with a NoOpContentCallback. A failed load leaves the field null, and this method
     * is called again only from initialize and after a showing.
     */
    public final void loadInterstitialAd() {
        interstitialAd = null;

        String adUnitId = getString(R.string.ad_full_id);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest,
                new AdLoadCallback<InterstitialAd>() {
                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new NoOpContentCallback());
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Only counts that are multiples of 3 can show the interstitial. With no ad loaded the counter
     * is not advanced, so the next part opened tries again at the same count.
     */
    @Override
    public final void onPartOpened() {
        if(adCounter%3==0) {
            if (interstitialAd != null)
            {
                interstitialAd.show(this);
                // After a showing, the next two openings only advance the counter (1 and 2), and 3
                // makes the ad eligible again.
                adCounter++;
                // The next interstitial is requested immediately after showing. The field is
                // cleared at once and filled again when the new load succeeds.
                loadInterstitialAd();

            }
        }
        else
        {
            adCounter++;
        }
    }


    @Override
    public final void onSectionSelected(String title) {
        titleView.setText(title);
    }

    @Override
    public final void onPartSelected(String title){
        titleView.setText(title);
    }
    @Override
    public final void onLockedPartSelected(final String section) {
        // A tap within 1000 ms of the last accepted one is dropped without updating lastClickTime.
        // For example, a tap at 10,600 ms after one accepted at 10,000 ms is dropped.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // When offline, nothing is counted or loaded; only the long toast is shown.
        boolean is_exist = isNetworkAvailable(this);
        if (is_exist)
        {
            // The counter key is the adsRequestSection resource followed by the section. A missing
            // value counts as 0, so the first request for a section stores "1" and a stored "4"
            // becomes "5". The count rises before the load starts, so it counts requests, not
            // completed ads.
            sectionRequestCount = (Controller.getPref(getString(R.string.adsRequestSection)+section).length()==0)?0:Integer.parseInt(Controller.getPref(getString(R.string.adsRequestSection)+section));
            sectionRequestCount ++;
            Controller.setPref(ActivityHome.this,getString(R.string.adsRequestSection)+section,""+sectionRequestCount);


            AdRequest adRequest;
            // A new dialog is built for every request and shown only if it is not already showing.
            loadingDialog = new LoadingDialog(ActivityHome.this);

            loadingDialog.messageView
                    .setText("جاري تحميل الوحدة الإعلانية \n لحظة من فضلك..");
            Dialog dialog = loadingDialog.dialog;
            if (!dialog.isShowing()) {
                dialog.show();
                TextView messageView = loadingDialog.messageView;
                messageView.setText(messageView.getText().toString());
            }
            // The section travels with the handler, and AdLoadTaskAdapter wraps the handler as the
            // callback passed to RewardedAd.load.
            TargetedAdResultHandler aTargetedRewardedCallback = new TargetedAdResultHandler(ActivityHome.this,section);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequest=adRequestBuilder.build();
            AdLoadTaskAdapter rewardedAdCallback1 = new AdLoadTaskAdapter(aTargetedRewardedCallback);
            RewardedAd.load(ActivityHome.this,getString(R.string.ad_rewarded_id),adRequest,rewardedAdCallback1);

        } else {
            // The offline notice is built from two lines joined by a newline.
            message="أنت غير متصل بالإنترنت";
            message= message+"\n";
            message= message+"لقراءة الفصل الأخير عليك مشاهدة الوحدة الاعلانية";
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * On API 23 and later, returns true only for an active network whose capabilities pass
     * InternetCapability and ValidatedCapability, and then WifiTransport or CellularTransport.
     * Earlier versions accept an active NetworkInfo that is connected or connecting. Either path
     * also stores the manager in connectivityManager.
     */
    public final boolean isNetworkAvailable(Context context) {

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            Log.e("ERROR","HERE2");

            Network networkCapabilities = connectivityManager.getActiveNetwork();
            if (networkCapabilities != null) {
                NetworkCapabilities actNw =
                        connectivityManager.getNetworkCapabilities(networkCapabilities);
                if (actNw != null && InternetCapability.has(actNw) && ValidatedCapability.has(actNw)) {
                    return WifiTransport.has(actNw)      ||
                            CellularTransport.has(actNw);
                }
            }

            return false;

        } else {
            Log.e("ERROR","HERE");
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
    }
    @Override
    public void onClick(View v) {
        // The settings button opens ActivitySetting directly. The rewarded button goes through the
        // shared 1000 ms debounce and the connectivity check first.
        switch (v.getId()){

            case R.id.llContainerSetting:
                startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
                break;
            case R.id.ivRewarded:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                boolean is_exist = isNetworkAvailable(this);
                if (is_exist)
                {if (Controller.getPref(getString(R.string.open_setting)).length() > 0)
                    return;

                    // An already unlocked open_setting ends the tap before the counter is touched.
                    // Otherwise the adsRequestSetting counter is read (empty counts as 0),
                    // incremented and saved before the load, so a stored "2" becomes "3".
                    settingRequestCount = (Controller.getPref(getString(R.string.adsRequestSetting)).length()==0)?0:Integer.parseInt(Controller.getPref(getString(R.string.adsRequestSetting)));
                    settingRequestCount ++;
                    Controller.setPref(ActivityHome.this,getString(R.string.adsRequestSetting),""+settingRequestCount);


                    // AdResultHandler receives only this activity, whereas the section path also
                    // passes the section to its handler.
                    AdLoadTaskAdapter rewardedAdCallback = new AdLoadTaskAdapter(new AdResultHandler(this));
                    AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
                    AdRequest adRequest1=adRequestBuilder1.build();
                    loadingDialog = new LoadingDialog(this);

                    loadingDialog.messageView
                            .setText("جاري تحميل الوحدة الإعلانية \n لحظة من فضلك..");
                    Dialog dialog = loadingDialog.dialog;
                    if (!dialog.isShowing()) {
                        dialog.show();
                        TextView messageView = loadingDialog.messageView;
                        messageView.setText(messageView.getText().toString());
                    }
                    RewardedAd.load(this,getString(R.string.ad_rewarded_id),adRequest1,rewardedAdCallback);


                } else {
                    message="أنت غير متصل بالإنترنت";
                    message= message+"\n";
                    message= message+"لاستخدام ميزات التطبيق عليك مشاهدة الوحدة الاعلانية";
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                }
                break;

        }
    }
    /**
     * One-method callback type that hands over a RewardedAd.
     */
    public interface RewardedCallback {
        void onResult(RewardedAd rewardedAd);
    }
    @Override
    public final void onPause() {
        super.onPause();
        // The banner is paused with the activity and resumed in onResume.
        adView.pause();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver is attached only for this
        // activity's lifetime.
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    public final void onResume() {
        super.onResume();
        adView.resume();
        // Refreshes date formats and reapplies the theme, then sets the title white again after
        // applyTheme, so the title ends white whatever the theme applies.
        DateFormats.refresh(this);
        Controller.applyTheme(titleView);
        titleView.setTextColor(Color.WHITE);

    }
    
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification tap on an already running activity arrives here instead of in onCreate.
        handleNotificationIntent(intent);
    }
        public final void handleNotificationIntent(Intent intent) {
            extras = intent.getExtras();
            String fcmNoti = null;

            // Acts only when the extras carry fcm_notification. The package and action extras
            // default to empty strings when absent.
            if ((fcmNoti = extras.getString("fcm_notification")) != null) {

                String action;
                String packageName = "";
                if (extras.getString("package") != null) {
                    packageName = extras.getString("package");
                }

                action = "";
                if (extras.getString("action") != null) {
                    action = extras.getString("action");
                }
                Log.e("ERROR", "action=" + action);
                intent = null;
                // The action is lowercased before matching, so "Rate" selects the rate case. An
                // unrecognised action does nothing.
                switch (action.toLowerCase()) {
                    case "rate":
                        // With no store app to open the market link, the web page opens instead.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                            startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                            startActivity(intent);
                        }
                        break;
                    case "apps":
                        try {

                            // Searches the store for the developer_name publisher, pinned to the
                            // com.android.vending package. If no activity can handle that, the
                            // developer web page opens instead.
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.developer_name)));
                            intent2.setPackage("com.android.vending");
                            startActivity(intent2);

                        } catch (ActivityNotFoundException e) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developer_name)));
                            startActivity(intent);
                        }
                        break;
                    case "download":
                    // A missing action is treated like "download". With an empty package, nothing
                    // opens.
                    case "":
                        if (packageName.length() > 0) {
                            try {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                startActivity(intent);

                            } catch (ActivityNotFoundException e) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                                startActivity(intent);
                            }
                        }
                        break;
                    case "share":
                        // Shares the store web link for the package as plain text. With an empty
                        // package, the link ends in "id=".
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);


                        startActivity(intent);
                        break;
                }
            }
        }

    /**
     * Passed to MobileAds.initialize in onCreate. Being a static nested class, it holds no
     * reference to the activity.
     */
    public static final class AdsInitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete() {
            // nothing to do once the ads SDK is initialized
        }
    }
    /**
     * Stores open_setting as "1", which initialize and the rewarded button check. It also swaps
     * the two buttons at once, so settings become reachable without recreating the screen.
     */
    public final void unlockApp() {
        Toast.makeText(ActivityHome.this, "شكراً لك .. بإمكانك الآن استخدام ميزات التطبيق", Toast.LENGTH_LONG).show();
        Controller.setPref(ActivityHome.this, getString(R.string.open_setting), "1");
        settingContainer.setVisibility(View.VISIBLE);
        rewardedContainer.setVisibility(View.GONE);
    }
    /**
     * Stores open_section plus the number as "1" and redraws the parts list. It needs
     * contentFragment, which is set only when onCreate's package check passed.
     */
    public final void unlockSection(String number) {
        Controller.setPref(this, getString(R.string.open_section) + number, "1");
        Toast.makeText(this, "شكراً لك .. بإمكانك قراءة الفصل الأخير", Toast.LENGTH_LONG).show();

        contentFragment.partAdapter.notifyDataSetChanged();
    }
    }
