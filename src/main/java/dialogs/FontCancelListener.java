/*
 * Dismisses the font dialog on a click without reading the adapter's selection, so FONT_APP keeps
 * its previous value.
 */
package dialogs;

import android.view.View;

/**
 * Closes the font dialog without storing anything.
 */
public final class FontCancelListener implements View.OnClickListener {
    public final FontDialog fontDialog;

    public FontCancelListener(FontDialog fontDialog) {
        this.fontDialog = fontDialog;
    }

    @Override
    public void onClick(View view) {
        fontDialog.dialog.dismiss();
    }
}
