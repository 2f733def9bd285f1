package dialogs;

import android.view.View;

import com.quatano.sbr2.Controller;

/**
 * Stores the chosen font as FONT_APP and closes the dialog; with none chosen it only closes.
 */
public final class FontApplyListener implements View.OnClickListener {
    public final FontDialog fontDialog;
    public final FontDialog.Listener listener;

    public FontApplyListener(FontDialog fontDialog, FontDialog.Listener listener) {
        this.fontDialog = fontDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // -1 means no row is chosen; then FONT_APP keeps its previous value.
        int selected = fontDialog.adapter.selectedIndex;
        if (selected != -1) {
            Controller.setPref(view.getContext(), "FONT_APP", fontDialog.adapter.fonts.get(selected).fileName);
        }
        // Dismissed in both cases, after any store.
        fontDialog.dialog.dismiss();
    }
}
