package zensavan.uniformfashion.Utility;

import android.app.Application;

/**
 * Keeps the application instance, so that SharePreferenceUtils works in any screen that Android
 * starts directly.
 */
public class UniformApplication extends Application {

    private static UniformApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static UniformApplication getInstance() {
        return mInstance;
    }
}
