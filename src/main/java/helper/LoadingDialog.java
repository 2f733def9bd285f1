package helper;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quatano.sbr2.R;

/**
 * A dialog with one message line, shown while an ad loads.
 */
public final class LoadingDialog {
    public final Dialog dialog;
    public final TextView messageView;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_loading);
        // Back and outside taps cannot close it, so whoever shows it must dismiss it.
        dialog.setCancelable(false);
        messageView = dialog.findViewById(R.id.txtLoading);
    }
}
