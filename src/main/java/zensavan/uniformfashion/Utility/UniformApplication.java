/*
 * Sets up the SharePreferenceUtils singleton once per process, before any activity is created.
 */
package zensavan.uniformfashion.Utility;

import android.app.Application;

/**
 * Opens the app's saved values when the process starts, so that SharePreferenceUtils works in any
 * screen that Android starts directly.
 */
public class UniformApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every later getInstance call depends on this line having run.
        SharePreferenceUtils.init(this);
    }
}
