/*
 * Settings screen that forces an Arabic, right-to-left locale before any view exists, then lets
 * the user change font size, light or dark style and font, with a preview. attachBaseContext runs
 * first and swaps in the localized context; onCreate binds the views, fills them from Controller
 * preferences, then registers listeners. Each listener writes a preference through
 * Controller.setPref and calls applyTheme so the preview container picks up the change at once.
 * Initial values are set before the seek bar and switch listeners exist, so opening the screen
 * rewrites no preference. The default button relies on those same listeners to store its reset
 * values.
 */
package com.quatano.sbr2.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quatano.sbr2.Controller;
import com.quatano.sbr2.R;

import dialogs.FontApplyListener;
import dialogs.FontCancelListener;
import dialogs.FontDialog;

import java.util.Locale;

import utils.DardAndFont;

public class ActivitySetting extends AppCompatActivity {
    public SeekBar fontSizeSeekBar;
    public TextView testText, seekValueText, toolbarTitle;
    public Toolbar toolbar;
    public Switch darkModeSwitch;
    public LinearLayout fontContainer, testContainer;
    public Button defaultButton;
    public FontDialog fontDialog;
    /**
     * Runs before onCreate and rewrites SELECTED_LANGUAGE as "ar" on every attach. The context it
     * returns is the one all later resource and layout lookups use.
     */
    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String languageToLoad = "ar";
        editor.putString("SELECTED_LANGUAGE", languageToLoad);
        editor.apply();
        // From API 24 a new configured context replaces the one passed in. Older releases update
        // the shared Resources in place and keep the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            config.setLocale(locale);
            // Deriving the layout direction from the Arabic locale makes views lay out right to
            // left.
            config.setLayoutDirection(locale);
            context = context.createConfigurationContext(config);
        } else {
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        super.attachBaseContext(context);

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        toolbar = (Toolbar) findViewById(R.id.myToolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar has to be installed before getSupportActionBar() is used for the up arrow,
        // because that action bar works on the toolbar set here.
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Set Color Arrow ToolBar Colors
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        // Initialize views
        fontContainer = findViewById(R.id.llContainerFont);
        testContainer = findViewById(R.id.llContainerTest);
        darkModeSwitch = findViewById(R.id.switch1);
        fontSizeSeekBar = findViewById(R.id.mSeekBar);
        seekValueText = findViewById(R.id.tvSeek);
        testText = findViewById(R.id.txtTest);
        defaultButton = findViewById(R.id.btnDefault);
        LinearLayout settingLayout = findViewById(R.id.llContainerSetting);
        // One dialog is built per activity and reused for every open of the font picker.
        fontDialog = new FontDialog(this);

        applyTheme();
        fontContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous listener overrides nothing, so it adds no behavior of its own.
                FontDialog.Listener listener = new FontDialog.Listener() {
                };
                // Both dialog buttons get fresh listeners on each open, replacing the ones from
                // the previous open.
                fontDialog.applyButton.setOnClickListener(new FontApplyListener(fontDialog, listener));
                fontDialog.cancelButton.setOnClickListener(new FontCancelListener(fontDialog));
                fontDialog.dialog.show();
            }
        });

        defaultButton.setOnClickListener(view -> {
            boolean isChecked = false;
            darkModeSwitch.setChecked(isChecked); // ضبط الإعداد بشكل برمجي يشغل مستمع التغيير تلقائيًا

            // Reset font size manually
            int fontSize = 10;
            // Progress 10 maps to a stored FONT_SIZE of "20" (10 + 10) through the seek bar
            // listener. That listener runs only if the progress actually changes.
            fontSizeSeekBar.setProgress(fontSize);

            // Reset font setting
            String fontName = "arialbd.ttf";
            // The font is written directly because no listener stores it. applyTheme then redraws
            // with the new font and with whatever the two listeners saved.
            Controller.setPref(getApplicationContext(), "FONT_APP", fontName);
            applyTheme();
        });

        // Stored size is offset by 10 to get progress, for example 18 becomes progress 8. No
        // listener is attached yet, so nothing is written back.
        fontSizeSeekBar.setProgress(Controller.getFontSize() - 10);
        seekValueText.setText(Controller.getFontSize() + "");

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Stored as a string, and the offset is the inverse of the one used on load:
                // progress 0 saves "10".
                Controller.setPref(getApplicationContext(), "FONT_SIZE", (10 + i) + "");
                int fontSize = 10 + i;
                testText.setTextSize(fontSize);
                seekValueText.setText("" + fontSize);
                // Re-styles the preview on every step of a drag, not only when the drag ends.
                applyTheme();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // إعداد السويتش
        // 1. قراءة الحالة الحالية من الإعدادات وضبط السويتش
        darkModeSwitch.setChecked(Controller.getPref("STYLE_APP").equals("dark"));

        // 2. إعداد مستمع الأحداث
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // إذا تم تفعيل الوضع الليلي
                Toast.makeText(this, "تم تفعيل الوضع الليلي", Toast.LENGTH_SHORT).show();
                Controller.setPref(getApplicationContext(), "STYLE_APP", "dark");
                // The sample text background is set directly as well as through applyTheme.
                testText.setBackgroundColor(Color.BLACK);
            } else {
                // إذا تم تعطيل الوضع الليلي
                Toast.makeText(this, "تم تعطيل الوضع الليلي", Toast.LENGTH_SHORT).show();
                Controller.setPref(getApplicationContext(), "STYLE_APP", "light");
                testText.setBackgroundColor(Color.WHITE);
            }
            // تطبيق السمة الجديدة فورًا بعد تغيير الحالة
            applyTheme();
        });
    }

    /**
     * The toolbar up arrow behaves like the back button; returning true marks the navigation as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Styling is applied to the preview container first and the font second. The toolbar title is
     * then forced white whatever the style.
     */
    public final void applyTheme() {
        Controller.applyTheme(testContainer);
        DardAndFont.applyFont(testContainer);
        toolbarTitle.setTextColor(Color.WHITE);
    }

}
