/*
 * Picks the first screen from the saved LANGUAGE value: with none saved it shows the language
 * dialog; otherwise it sets the app language and moves on to HomeActivity. It also keeps the
 * application context in a static field for getContext.
 */
package zensavan.uniformfashion.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.home.HomeActivity;

/**
 * The launcher. On a first launch it asks for the language; later it applies the saved one and
 * opens the home screen.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Null until the first SplashActivity onCreate.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        String language = SharePreferenceUtils.getInstance().getString("LANGUAGE");
        // A missing key reads as the empty string, so a first launch takes this branch, and the
        // splash stays open behind the dialog.
        if (language.equals("")) {
            AppUtilits.setLanguageDialog(this);
        } else {
            // Only "hindi" maps to "hi"; every other saved value gives "en".
            AppUtilits.setApplicationlanguage(language.equals("hindi") ? "hi" : "en");
            HomeActivity.start(this);
            // Finishing keeps the splash off the back stack, so pressing back on home does not
            // return here.
            finish();
        }
    }
}
