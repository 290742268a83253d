/*
 * Shared helpers for the Robolectric tests: they launch the stub shop server as a child process,
 * poll the main looper until a condition holds, bind RecyclerView rows, read label texts and the
 * newest message dialog, and switch the network off and on through the shadow ConnectivityManager.
 * process is static, so stop destroys the server from the latest start; tests call start in
 * @Before and stop in @After.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/** Runs stubs/shop_server.py on a free port and points the app's base URL at it. */
public class ShopStub {

    private static Process process;

    public static void start(String... dataFile) throws Exception {
        ProcessBuilder builder = new ProcessBuilder("python3", "stubs/shop_server.py", "0");
        for (String file : dataFile) {
            builder.command().add(file);
        }
        // Server errors go to the test output, while stdout is kept as a pipe so the address line
        // can be read.
        process = builder.redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        System.setProperty("shop.base.url", "http://" + line.substring(line.lastIndexOf(' ') + 1) + "/");
    }

    public static void stop() {
        process.destroy();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass sleeps 10 ms so the network threads can progress, then idles the main looper
        // to run the callbacks they posted. The final assert checks the condition once more after
        // the deadline.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Binds one row of a list through its adapter, as the list would when it scrolls there. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Makes a new holder on every call, detached from the list, so the returned view always
        // shows the adapter's current data.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the newest message dialog (AppUtilits.displayMessage). */
    public static String latestMessage() {
        // Needs a newest dialog that has a message view; tests expecting none check findViewById
        // for null instead.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Drops the active network, or restores the one given. */
    public static void setNetwork(NetworkInfo network) {
        Context context = RuntimeEnvironment.getApplication();
        // Passing null makes getActiveNetworkInfo return null, which the app treats as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }
}
