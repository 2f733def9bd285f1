/*
 * Application subclass that sets up process-wide static state when the process starts. This covers
 * shared preferences under "MyPref", the notification database, the tag list, the chosen typeface,
 * ads setup and the app-open ad manager. The static helpers read and write string preferences,
 * where a missing key reads as the empty string, and derive the font path, font size and style
 * from them. getPref needs prefs to be set first, by onCreate or setPref.
 */
package com.quatano.sbr2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import app.notification.DatabaseHelper;

import com.quatano.sbr2.Activity.ActivityHome;

import support.AppState;

public class Controller
        extends Application {
    public static Controller instance;
    public Context context;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static DatabaseHelper storage;
    public static Typeface font;
    public static AppState appState;
    public static ArrayList<String> notificationTags ;
    public static NovelCipher cipher = new NovelCipher();

    @Override
    public final void onCreate() {
        super.onCreate();
        appState = new AppState();
        instance = this;

        prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Commits an editor with no pending changes.
        this.prefsEditor.commit();
        this.context = getApplicationContext();
        // storage is static, so the database helper is shared through Controller.storage even
        // though it is assigned through this.
        this.storage = new DatabaseHelper(getApplicationContext());

        notificationTags = new ArrayList<>();
        notificationTags.add("noti");

        // font
        if (getFontPath().equals(""))
            setPref(this.context, "FONT_APP", "arialbd.ttf");
        else
            font = Typeface.createFromAsset(getApplicationContext().getAssets(), getFontPath());

        MobileAds.initialize(this, new ActivityHome.AdsInitListener());
        // The manager is not kept in a field. The callbacks its constructor registers are what
        // keep it in use.
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }

    public static void applyTheme(View view) {
        // The "dark" style gives white text on black. Any other style, including the default
        // "morning", gives black on white.
        int textColor = Color.WHITE;
        int backColor = Color.BLACK;
        if (!getStyle().equals("dark")) {
            textColor = Color.BLACK;
            backColor = Color.WHITE;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
            ((TextView) view).setTypeface(font);
        }
        // A view can match several checks. Only TextView gets the text colour and shared font, and
        // the listed layouts get the background.
        if (view instanceof LinearLayout)
            view.setBackgroundColor(backColor);
        if (view instanceof FrameLayout)
            view.setBackgroundColor(backColor);
        if (view instanceof RelativeLayout)
            view.setBackgroundColor(backColor);
        if (view instanceof CoordinatorLayout)
            view.setBackgroundColor(backColor);

    }
    /**
     * Returns the empty string while FONT_APP is unset, otherwise "fonts/" plus the stored name.
     * On first run onCreate stores "arialbd.ttf", which gives "fonts/arialbd.ttf", and setPref
     * loads that font.
     */
    public static String getFontPath() {
        if (getPref("FONT_APP").equals(""))
            return "";
        return "fonts/" + getPref("FONT_APP");
    }

    public static String getPref(String key) {
        // A missing key returns the empty string, which every caller here treats as unset.
        if (prefs.contains(key))
            return "" + prefs.getString(key, "");
        return "";
    }

    public static int getFontSize() {
        // Returns 20 when unset. A stored value that is not a number makes parseInt throw
        // NumberFormatException.
        if (getPref("FONT_SIZE").equals("")) {
            return 20;
        } else {
            return Integer.parseInt(getPref("FONT_SIZE"));
        }
    }
    public static String getStyle() {
        if (getPref("STYLE_APP").equals("")) {
            return "morning";
        }
        return getPref("STYLE_APP");
    }

    /**
     * Reloads prefs and the editor first, so this works even before onCreate has run. It commits
     * the removal and then the new value, so the key ends up as param1. A FONT_APP change also
     * reloads the shared typeface from assets.
     */
    public static void setPref(Context context, String param, String param1) {
        prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.remove(param);
        prefsEditor.commit();
        prefsEditor.putString(param, param1);
        prefsEditor.commit();
        if(param.equals("FONT_APP")){
            font = Typeface.createFromAsset(context.getAssets(),getFontPath());
        }
    }
}
