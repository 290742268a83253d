/*
 * Wraps a one-off alert: the constructor only stores the context and message, and each
 * displayMessageShow call builds and shows a new AlertDialog from them.
 */
package zensavan.uniformfashion.Utility;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import zensavan.uniformfashion.R;

/**
 * A dialog with one message and an OK button that closes it.
 */
public class MessageDialog {

    private Context mContext;
    private String mMessage;

    public MessageDialog(Context context, String message) {
        mContext = context;
        mMessage = message;
    }

    public void displayMessageShow() {
        new AlertDialog.Builder(mContext)
                .setMessage(mMessage)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
