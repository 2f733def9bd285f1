/*
 * Exercises ActivityHome's parts list and the DetailsFragment reader with no novel assets present,
 * injecting parts and pages straight into the fragments' lists and notifying their adapters. The
 * helpers chain in order: list() opens home and fills section 1's parts, tap() clicks a row and
 * runs the commit so the reader tagged DET can be fetched, withPage() adds one page to that
 * reader, and reopenPart1In() rewrites the stored section number, goes back and reopens part 1.
 * Prefs such as LAST_READ_SECTION<n>, SCROLL_Y<n>, FONT_SIZE and PART are preset or read through
 * Controller to check what the screens stored.
 */
package com.quatano.sbr2;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Page;
import app.model.Part;
import app.model.Section;
import app.reader.DetailsFragment;
import app.reader.RestoreScrollTask;

import com.google.gson.Gson;
import com.quatano.sbr2.Activity.ActivityHome;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parts list of a section and the reader of a part, up to the withheld decoder. */
public class PartsReaderTest extends AppTest {
    /**
     * Set by list() or by the test itself; every helper reads rows and fragments from it.
     */
    private ActivityHome home;

    /** Lists parts 1..descs.length of section 1 as PartsFragment builds them. */
    private void list(String... descs) {
        home = home();
        for (int i = 1; i <= descs.length; i++) {
            Part p = new Part();
            // Part numbers start at 1, so list row i holds part i+1, and e follows the
            // novel/part1/i/ asset layout.
            p.a = "" + i;
            p.b = "الفصل " + i;
            p.c = descs[i - 1];
            p.d = "1";
            p.e = "novel/part1/" + i + "/";
            home.contentFragment.parts.add(p);
        }
        // The list was filled behind the adapter's back, so it is notified, and idle() lets the
        // RecyclerView lay out the rows.
        home.contentFragment.partAdapter.notifyDataSetChanged();
        idle();
    }

    /** The view id of list row i, or the row itself for id 0. */
    private View row(int i, int id) {
        // getChildAt counts laid-out children only, so i reaches only rows currently on screen.
        View row = ((RecyclerView) home.findViewById(R.id.rvPart)).getChildAt(i);
        return id == 0 ? row : row.findViewById(id);
    }

    /** Taps row i and runs the transaction it commits; the reader shown, or null. */
    private DetailsFragment tap(int i) {
        row(i, 0).performClick();
        // The click's commit is asynchronous; running it now makes the reader findable, and a
        // locked part commits nothing, so the lookup returns null.
        home.getSupportFragmentManager().executePendingTransactions();
        return (DetailsFragment) home.getSupportFragmentManager().findFragmentByTag("DET");
    }

    /** Opens part 1 and shows a page of the given text in it, as DetailsFragment would. */
    private DetailsFragment readPart1(String text) {
        list("", "");
        return withPage(tap(0), text);
    }

    /** Shows a page of the given text in the reader, as DetailsFragment would. */
    private DetailsFragment withPage(DetailsFragment reader, String text) {
        // Lets the reader's own startup work run before the page is added; the second idle() lays
        // out the added page.
        idle();
        Page page = new Page();
        page.text = text;
        reader.pages.add(page);
        reader.pageAdapter.notifyDataSetChanged();
        idle();
        return reader;
    }

    /** Goes back to the list and opens part 1 again as a part of section number, with a long page. */
    private DetailsFragment reopenPart1In(String number) {
        // SH_SECTION holds the picked section as JSON; changing only its number makes the reopened
        // part count as part of another section for the bookmark keys.
        Section section = new Gson().fromJson(Controller.getPref("SH_SECTION"), Section.class);
        section.number = number;
        Controller.setPref(app, "SH_SECTION", new Gson().toJson(section));
        // Back pops the DET entry and returns to the parts list, whose first row is then tapped
        // again.
        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A hundred lines make the page tall enough to scroll.
        return withPage(tap(0), "سارة\n".repeat(100));
    }

    @Test
    public void sectionWithoutNovelAssetsListsNoParts() {
        home = home();
        // The title shows the first section's name even though it has no parts.
        assertEquals("الجزء الأول", home.titleView.getText().toString());
        assertTrue(home.contentFragment.parts.isEmpty());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvPart)).getChildCount());
    }

    @Test
    public void tappedOpenPartIsStoredAndOpensItsReaderOnTheBackStack() {
        list("", "");
        DetailsFragment reader = tap(0);
        idle();
        // Tapping stores the tapped part as JSON under PART.
        Part stored = new Gson().fromJson(Controller.getPref("PART"), Part.class);
        assertEquals("1", stored.a);
        assertEquals("novel/part1/1/", stored.e);
        assertEquals(reader, home.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder));
        // The reader goes on the back stack under the name DET, which back navigation pops.
        assertEquals("DET", home.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        // The title bar switches to the part's title.
        assertEquals("الفصل 1", home.titleView.getText().toString());
        // The reader starts with no pages in these tests.
        assertEquals(0, reader.pageList.getAdapter().getItemCount());
    }

    @Test
    public void readerBookmarksTheTrackedScrollAndSharesTheStoreLink() {
        DetailsFragment reader = readPart1("سارة\n".repeat(100));
        // Both action labels, share and save, are shown in the reader frame.
        assertTrue(texts(home.findViewById(R.id.frameDet)).containsAll(List.of("مشاركة", "حفظ")));
        // The reader tracks this 50 px scroll, and saving stores that offset.
        reader.pageList.scrollBy(0, 50);
        home.findViewById(R.id.llContainerSave).performClick();
        idle();
        // The confirmation is looked for as a shown text view anywhere in the window, not as a
        // toast.
        assertTrue(texts(home.getWindow().getDecorView()).contains("تم إضافة شارة مرجعية"));
        assertEquals("1", Controller.getPref("LAST_READ_SECTION1"));
        // The bookmark keys end in the section number: LAST_READ_SECTION1 holds part 1 and
        // SCROLL_Y1 holds 50.
        assertEquals("50", Controller.getPref("SCROLL_Y1"));
        home.findViewById(R.id.llContainerShare).performClick();
        Intent share = started(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends the app's own web store page as EXTRA_TEXT.
        assertEquals("https://play.google.com/store/apps/details?id=com.quatano.sbr2",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarksInTwoSectionsEachRestoreTheirOwnScroll() {
        // Part 1 is bookmarked at 50 px in section 1, then at 80 px in section 2, so two SCROLL_Y
        // keys exist.
        readPart1("سارة\n".repeat(100)).pageList.scrollBy(0, 50);
        home.findViewById(R.id.llContainerSave).performClick();
        reopenPart1In("2").pageList.scrollBy(0, 80);
        home.findViewById(R.id.llContainerSave).performClick();
        DetailsFragment reader = reopenPart1In("1");
        int before = reader.scrollY;
        // The restore task is run directly, then a second of looper time lets its scroll finish.
        new RestoreScrollTask(reader).run();
        afterASecond();
        // Section 1's restore scrolls by its own 50, not section 2's 80; the distance is measured
        // from scrollY before the restore.
        assertEquals(50, reader.scrollY - before);
    }

    @Test
    public void lastPartIsLockedAndAsksForTheUnlockUntilItsSectionIsUnlocked() {
        list("", "", "");
        assertEquals(View.GONE, row(1, R.id.llPartAds).getVisibility());
        // Row 2, the last part, shows the lock overlay while row 1 hides it.
        assertEquals(View.VISIBLE, row(2, R.id.llPartAds).getVisibility());
        online(true);
        // Tapping the locked part opens no reader but counts one unlock request for section 1.
        assertNull(tap(2));
        assertEquals("1", Controller.getPref(app.getString(R.string.adsRequestSection) + "1"));
        home.unlockSection("1");
        idle();
        assertEquals(View.GONE, row(2, R.id.llPartAds).getVisibility());
        // After a direct unlock of section 1 the overlay hides and the row opens part 3.
        assertEquals("3", tap(2).part.a);
    }

    @Test
    public void rowsShowFontSizeLastReadMarkAndHideAnEmptyDescription() {
        Controller.setPref(app, "FONT_SIZE", "24");
        // FONT_SIZE is 24 and part 2 is marked as last read in section 1.
        Controller.setPref(app, "LAST_READ_SECTION1", "2");
        list("وصف", "", "");
        TextView title = (TextView) row(0, R.id.txtPart);
        TextView desc = (TextView) row(0, R.id.txtDesc);
        assertEquals("الفصل 1", title.getText().toString());
        assertEquals("وصف", desc.getText().toString());
        assertEquals(sp(24), title.getTextSize(), 0.01);
        // Titles use FONT_SIZE in sp; at 24 the description is 18 sp.
        assertEquals(sp(18), desc.getTextSize(), 0.01);
        // Part 2's empty description is hidden.
        assertEquals(View.GONE, row(1, R.id.txtDesc).getVisibility());
        assertEquals(View.GONE, row(0, R.id.llread).getVisibility());
        // The last-read mark shows only on part 2, the row matching LAST_READ_SECTION1.
        assertEquals(View.VISIBLE, row(1, R.id.llread).getVisibility());
    }

    private float sp(int size) {
        // Converts sp to pixels with the device's metrics, because getTextSize reports pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.getResources().getDisplayMetrics());
    }

    @Test
    public void highlightColoursEveryOccurrenceOfEachCharacterName() {
        // The text holds one name twice, at 0 and 17, and another name once, at 9.
        DetailsFragment reader = readPart1("سارة رأت يوسف ثم سارة");
        Spanned text = (Spanned) ((TextView) reader.pageList.getChildAt(0).findViewById(R.id.pageTxt)).getText();
        TreeSet<String> spans = new TreeSet<>();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            spans.add(text.getSpanStart(span) + "-" + text.getSpanEnd(span) + " " + Integer.toHexString(span.getForegroundColor()));
        }
        // A TreeSet orders the entries as strings, which puts 17-21 before 9-13; both occurrences
        // of the first name share one colour and the other name gets another.
        assertEquals("[0-4 ffc62828, 17-21 ffc62828, 9-13 ff1565c0]", spans.toString());
    }

    @Test
    public void savedScrollIsRestoredOnlyOnTheBookmarkedPart() {
        Controller.setPref(app, "LAST_READ_SECTION1", "2");
        // Part 2 of section 1 is bookmarked at 300 px.
        Controller.setPref(app, "SCROLL_Y1", "300");
        list("", "", "");
        // Opening part 1, which is not the bookmarked part, causes no scroll.
        assertEquals(List.of(), scrollStates(tap(0)));
        home.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The page list is empty, so the smooth scroll settles and stops at once.
        assertEquals(List.of(RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_IDLE), scrollStates(tap(1)));
    }

    /** The scroll states the reader's page list goes through once the looper runs. */
    private List<Integer> scrollStates(DetailsFragment reader) {
        List<Integer> states = new ArrayList<>();
        reader.pageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int state) {
                // Only state changes that happen once the looper runs, after tap() has returned,
                // are recorded.
                states.add(state);
            }
        });
        idle();
        return states;
    }
}
