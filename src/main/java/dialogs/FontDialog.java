/*
 * Builds a dialog from dialog_font whose RecyclerView lists one FontItem per file in the fonts
 * asset folder, backed by a FontAdapter that FontApplyListener later reads for its selectedIndex
 * and fonts list. The constructor does all the work, but the buttons are exposed without
 * listeners, so the caller attaches FontApplyListener and FontCancelListener and shows the dialog
 * itself.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FontItem;
import app.ui.FontAdapter;

import com.quatano.sbr2.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the fonts in assets/fonts, each in its own typeface, with apply and cancel buttons.
 */
public final class FontDialog {
    public final Dialog dialog;
    public final Button applyButton;
    public final Button cancelButton;
    public final FontAdapter adapter;

    /**
     * Handed over with the apply button by the settings screen; it declares no callback.
     */
    public interface Listener {
    }

    public FontDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_font);
        applyButton = dialog.findViewById(R.id.btnApply);
        cancelButton = dialog.findViewById(R.id.btnCancel);
        ArrayList<FontItem> fonts = new ArrayList<>();
        try {
            for (String file : activity.getAssets().list("fonts")) {
                FontItem font = new FontItem();
                font.fileName = file;
                // The shown name drops the text after the last dot, so serif.ttf is listed as
                // serif.
                font.displayName = file.substring(0, file.lastIndexOf('.'));
                fonts.add(font);
            }
        } catch (IOException e) {
            // Only the listing call throws IOException, so on failure no font was added and the
            // dialog opens with an empty list.
            e.printStackTrace();
        }
        // FontApplyListener reads this adapter's selectedIndex and treats -1 as nothing chosen.
        adapter = new FontAdapter(fonts, activity);
        RecyclerView fontList = dialog.findViewById(R.id.rvFonts);
        fontList.setLayoutManager(new LinearLayoutManager(activity));
        fontList.setAdapter(adapter);
    }
}
