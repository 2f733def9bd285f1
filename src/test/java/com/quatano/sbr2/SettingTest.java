/*
 * Robolectric tests for the settings screen and for Controller's theme rule. Each test saves
 * style, size or font preferences through Controller, opens a screen, and checks the widgets and
 * the stored values. The styled helper checks one sample at a time: text colour, background
 * colour, size in sp and typeface. Dark style gives white on black, and anything else, including
 * no saved style, gives black on white. The saved size is the seekbar progress plus 10.
 */
package com.quatano.sbr2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatano.sbr2.Activity.ActivitySection;
import com.quatano.sbr2.Activity.ActivitySetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (theme switch, size seekbar, font dialog, defaults) and the theme rule. */
public class SettingTest extends AppTest {
    /**
     * Starts the settings screen through AppTest's start with an explicit intent.
     */
    private ActivitySetting open() {
        return start(ActivitySetting.class, new Intent(app, ActivitySetting.class));
    }

    /** Asserts text colour, background colour, size in sp and font file of a text in its container. */
    private static void styled(TextView text, int fore, View container, int back, int sp) {
        assertEquals(fore, text.getCurrentTextColor());
        // The container's background must be a ColorDrawable, or the cast fails.
        assertEquals(back, ((ColorDrawable) container.getBackground()).getColor());
        // getTextSize is in pixels, so the expected sp value is converted with the display
        // metrics; 0.01 absorbs rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        assertEquals("fonts/arialbd.ttf", face(text));
    }

    /** Only arialbd.ttf ships, so storing it is seen only when no font is saved before. */
    private static void forgetFont() {
        // commit writes at once, so the font is gone before the next screen reads it.
        Controller.prefs.edit().remove("FONT_APP").commit();
    }

    private static String face(TextView text) {
        // The shadow typeface reports the asset path it was created from, which the tests compare
        // with fonts/arialbd.ttf.
        return shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void screenOpensInArabicWithTheSavedThemeFontAndSizeAndUpGoesBack() {
        // A saved dark style and size 24 must show in the switch, the seekbar, the value text and
        // the sample.
        Controller.setPref(app, "STYLE_APP", "dark");
        Controller.setPref(app, "FONT_SIZE", "24");
        ActivitySetting screen = open();
        assertEquals("ar", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, screen.getResources().getConfiguration().getLayoutDirection());
        assertTrue(texts(screen.toolbar).contains("الإعدادات"));
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(screen.darkModeSwitch.isChecked());
        // The seekbar holds the size minus 10, so 24 gives progress 14.
        assertEquals(14, screen.fontSizeSeekBar.getProgress());
        assertEquals("24", screen.seekValueText.getText().toString());
        styled(screen.testText, Color.WHITE, screen.testContainer, Color.BLACK, 24);
        Dialog fonts = openFonts(screen);
        // The first font row is themed too: white text on a black background.
        TextView font = (TextView) ((RecyclerView) fonts.findViewById(R.id.rvFonts)).getChildAt(0);
        assertEquals(Color.WHITE, font.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) font.getBackground()).getColor());
        fonts.dismiss();
        // The up arrow is the toolbar's ImageButton child, and clicking it finishes the screen.
        for (int i = 0; i < screen.toolbar.getChildCount(); i++) {
            if (screen.toolbar.getChildAt(i) instanceof ImageButton) {
                screen.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void darkSwitchStoresTheStyleAndRestylesTheSample() {
        ActivitySetting screen = open();
        // Each click toggles the switch, saves the style, shows a toast and restyles the sample;
        // the size stays at 20.
        screen.darkModeSwitch.performClick();
        assertEquals("dark", Controller.getPref("STYLE_APP"));
        assertEquals("تم تفعيل الوضع الليلي", ShadowToast.getTextOfLatestToast());
        styled(screen.testText, Color.WHITE, screen.testContainer, Color.BLACK, 20);
        screen.darkModeSwitch.performClick();
        assertEquals("light", Controller.getPref("STYLE_APP"));
        assertEquals("تم تعطيل الوضع الليلي", ShadowToast.getTextOfLatestToast());
        styled(screen.testText, Color.BLACK, screen.testContainer, Color.WHITE, 20);
    }

    @Test
    public void seekBarStoresTenPlusProgressAndShowsIt() {
        ActivitySetting screen = open();
        // setProgress fires the change listener, which stores 10 plus the progress, so 7 gives 17
        // and the sample is resized.
        screen.fontSizeSeekBar.setProgress(7);
        assertEquals("17", Controller.getPref("FONT_SIZE"));
        assertEquals("17", screen.seekValueText.getText().toString());
        styled(screen.testText, Color.BLACK, screen.testContainer, Color.WHITE, 17);
    }

    @Test
    public void fontDialogListsTheAssetFontsAndOnlyApplyOfAChosenRowStoresIt() throws Exception {
        // With no font saved, getPref returns "" for FONT_APP until Apply stores a chosen one.
        forgetFont();
        ActivitySetting screen = open();
        Dialog dialog = openFonts(screen);
        RecyclerView list = dialog.findViewById(R.id.rvFonts);
        // The dialog has one row per file in assets/fonts.
        assertEquals(app.getAssets().list("fonts").length, list.getChildCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("arialbd", row.getText().toString());
        assertEquals("fonts/arialbd.ttf", face(row));
        // Apply with no row chosen closes the dialog and stores nothing.
        dialog.findViewById(R.id.btnApply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", Controller.getPref("FONT_APP"));
        openFonts(screen);
        // A chosen row followed by Cancel stores nothing either; only a chosen row followed by
        // Apply saves its file name.
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", Controller.getPref("FONT_APP"));
        openFonts(screen);
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.btnApply).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("arialbd.ttf", Controller.getPref("FONT_APP"));
    }

    private static Dialog openFonts(ActivitySetting screen) {
        screen.fontContainer.performClick();
        // idle runs the pending main-looper tasks, so the dialog is showing before it is fetched.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void defaultButtonTurnsDarkOffAndResetsSizeAndFont() {
        Controller.setPref(app, "STYLE_APP", "dark");
        Controller.setPref(app, "FONT_SIZE", "30");
        forgetFont();
        ActivitySetting screen = open();
        // Default turns dark off, sets the size back to 20 and stores arialbd.ttf as the font.
        screen.defaultButton.performClick();
        assertFalse(screen.darkModeSwitch.isChecked());
        assertEquals("light", Controller.getPref("STYLE_APP"));
        assertEquals("20", Controller.getPref("FONT_SIZE"));
        assertEquals("20", screen.seekValueText.getText().toString());
        assertEquals("arialbd.ttf", Controller.getPref("FONT_APP"));
        styled(screen.testText, Color.BLACK, screen.testContainer, Color.WHITE, 20);
    }

    @Test
    public void applyThemeGivesWhiteOnBlackForDarkAndBlackOnWhiteOtherwise() {
        View[] views = {new TextView(app), new LinearLayout(app), new FrameLayout(app),
                new RelativeLayout(app), new CoordinatorLayout(app)};
        String[] styles = {null, "dark", "light"}; // null: none saved yet
        int[] fore = {Color.BLACK, Color.WHITE, Color.BLACK};
        int[] back = {Color.WHITE, Color.BLACK, Color.WHITE};
        // The styles run in the order null, dark, light. Null saves nothing, so the first pass
        // checks the look with no style stored, and each later pass overwrites the one before.
        for (int s = 0; s < styles.length; s++) {
            if (styles[s] != null) {
                Controller.setPref(app, "STYLE_APP", styles[s]);
            }
            for (View view : views) {
                Controller.applyTheme(view);
                // TextViews get a text colour and the font, while the layout types get a
                // background colour.
                if (view instanceof TextView) {
                    assertEquals(fore[s], ((TextView) view).getCurrentTextColor());
                    assertEquals("fonts/arialbd.ttf", face((TextView) view));
                } else {
                    assertEquals(back[s], ((ColorDrawable) view.getBackground()).getColor());
                }
            }
        }
    }

    @Test
    public void sectionsListShowsTheSavedThemeFontAndSizeOnResume() {
        // setup takes the list through create, start and resume.
        ActivityController<ActivitySection> sections = Robolectric.buildActivity(ActivitySection.class,
                new Intent(app, ActivitySection.class).putExtra("splash", "0")).setup();
        idle();
        TextView title = sections.get().findViewById(R.id.txtSection);
        // The section title and root layout follow the saved theme; with nothing saved they are
        // black on white at size 20.
        styled(title, Color.BLACK, sections.get().rootLayout, Color.WHITE, 20);
        Controller.setPref(app, "STYLE_APP", "dark");
        Controller.setPref(app, "FONT_SIZE", "26");
        // Pausing and resuming applies the saved style and size again, so the changes made while
        // paused appear.
        sections.pause().resume();
        idle();
        styled(title, Color.WHITE, sections.get().rootLayout, Color.BLACK, 26);
    }
}
