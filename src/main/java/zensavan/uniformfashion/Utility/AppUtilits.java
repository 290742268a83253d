/*
 * Static helpers shared by the app's screens: dialogs, the cart badge on the action bar, a
 * language picker, loading-bar visibility and screen width. The language picker stores the chosen
 * value with SharePreferenceUtils and calls setApplicationlanguage to change the locale on the
 * shared Resources. It then restarts HomeActivity so screens are built again. The cart badge reads
 * its count from SharePreferenceUtils too, so it shows whatever count was last stored there.
 */
package zensavan.uniformfashion.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.cart.CartDetails;
import zensavan.uniformfashion.home.HomeActivity;
import zensavan.uniformfashion.splash.SplashActivity;

import java.util.Locale;

public class AppUtilits {


    //Dialog Messages

    public static void displayMessage(Context mContext, String message) {
        MessageDialog messageDialog = new MessageDialog(mContext, message);
        messageDialog.displayMessageShow();
    }


    // UPDATE CART COUNT ON ACTION BAR

    public static void UpdateCartCount(final Context mContext, Menu mainmenu) {
        // The menu must contain an item with id cart whose action view holds a TextView with id
        // cart_count, or the following calls fail on null.
        MenuItem item = mainmenu.findItem(R.id.cart);
        TextView cartcount = (TextView) item.getActionView().findViewById(R.id.cart_count);
        // The text and the visibility both read the integer stored under this exact key, so the
        // code that saves the cart count must use the same string. For example, 3 shows "3", while
        // 0 or less hides the badge.
        cartcount.setText(String.valueOf(SharePreferenceUtils.getInstance().getInteger(" CART_ITEM_COUNT")));
        if (SharePreferenceUtils.getInstance().getInteger(" CART_ITEM_COUNT") > 0) {
            cartcount.setVisibility(View.VISIBLE);
        } else {
            cartcount.setVisibility(View.GONE);
        }
        // Tapping the action view opens CartDetails from the given context.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CartDetails.class);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Update the language of the application.
     *
     * @param language language code of the new locale
     */
    public static void setApplicationlanguage(String language) {
        // Resources come from SplashActivity.getContext() rather than from a caller-supplied
        // context, so that context must be available whenever this runs.
        Resources res = SplashActivity.getContext().getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Configuration.setLocale exists only from API 17, so older versions assign the public
        // locale field instead. updateConfiguration then applies the change to strings loaded
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(language)); // API 17+ only.

        } else {
            conf.locale = new Locale(language);
        }
        res.updateConfiguration(conf, dm);
    }


    /**
     * Function to display the dialog to choose the language.
     */
    public static void setLanguageDialog(final Activity mActivity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setMessage(mActivity.getResources().getString(R.string.select_language));
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_language, null);
        alert.setView(v);
        LinearLayout ll_english = (LinearLayout) v.findViewById(R.id.ll_english);
        final LinearLayout ll_Arabic = (LinearLayout) v.findViewById(R.id.ll_arabic);
        // The dialog is not cancelable, so it closes only through one of the two rows.
        alert.setCancelable(false);
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // Each row stores a value under LANGUAGE and applies a locale code. It then starts
        // HomeActivity and finishes the caller, so screens inflate again with the new resources.
        // This row stores default and applies en.
        ll_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceUtils.getInstance().saveString("LANGUAGE", "default");
                AppUtilits.setApplicationlanguage("en");
                alertDialog.dismiss();
                HomeActivity.start(mActivity);
                mActivity.finish();

            }
        });

        ll_Arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row found by id ll_arabic stores hindi and applies the locale code hi.
                SharePreferenceUtils.getInstance().saveString("LANGUAGE", "hindi");
                AppUtilits.setApplicationlanguage("hi");
                alertDialog.dismiss();
                HomeActivity.start(mActivity);
                mActivity.finish();

            }
        });


    }


    /**
     * Function to show the loading indicator.
     */
    public static void showLoading(Context mContext, ProgressBar mProgressBar) {
        // Any Exception thrown here is caught and ignored, so it never reaches the caller.
        try {
            if (mProgressBar == null) {
                mProgressBar = new ProgressBar(mContext);
            }
            mProgressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Function to hide the loading indicator.
     */

    public static void hideLoading(Context mContext, ProgressBar mProgressBar) {
        try {
            // A null bar is skipped. GONE also releases the bar's layout space, unlike INVISIBLE.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Get width of the device.
     *
     * @return screen width in pixels
     */
    public static int GetScreenWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics come from the default display through the application context's window service,
        // not from any particular window.
        WindowManager windowManager =
                (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


 public static  void showCustomDialog(Context mContext,String title,String message,String buttonname){
     final Dialog dialog = new Dialog(mContext);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog_info);
     dialog.setCancelable(true);

     // The copied window attributes are set to wrap content on both axes. They take effect only
     // when applied after show() below.
     WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
     lp.copyFrom(dialog.getWindow().getAttributes());
     lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
     lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

     ((TextView) dialog.findViewById(R.id.title)).setText(title);
     ((TextView) dialog.findViewById(R.id.content)).setText(message);
     ((AppCompatButton) dialog.findViewById(R.id.bt_close)).setText(buttonname);

     ((AppCompatButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             dialog.dismiss();
         }
     });
     // Showing the dialog and applying the sizes share one try block. A failure in either is only
     // logged under the tag apputil.
     try {


         dialog.show();
         dialog.getWindow().setAttributes(lp);
     }catch (Exception e){
         Log.e("apputil","popup failed");
     }



    }



}
