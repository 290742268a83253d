/*
 * Shows a spinner dialog with no title; show and dismiss share one Dialog, which the first show
 * builds and later calls reuse.
 */
package zensavan.uniformfashion.Utility;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress dialog. It may be built before its activity has a window, so the dialog itself is
 * made on the first show().
 */
public class Popup_Dialog {

    private Context mContext;
    private Dialog mDialog;

    public Popup_Dialog(Context context) {
        mContext = context;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(new ProgressBar(mContext));
            // Back and outside taps cannot close it, so every show needs a matching dismiss from
            // code.
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called or the dialog is already hidden, so dismiss may be
        // called in any state.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
