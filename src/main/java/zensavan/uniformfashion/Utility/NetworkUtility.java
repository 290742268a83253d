/*
 * Checks for a connected network before a request is made.
 */
package zensavan.uniformfashion.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, so the null check has to come first; a network
        // that is still connecting yields false.
        return info != null && info.isConnected();
    }
}
