/*
 * Runs About_Us under Robolectric against ShopStub in three cases. The normal reply must put the
 * about text in the subtitle view. A reply built from a JSON file with empty about text must show
 * a dialog with that reply's message. A request aimed at a port with nothing listening must show
 * the failure message.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static zensavan.uniformfashion.ShopStub.latestMessage;
import static zensavan.uniformfashion.ShopStub.text;
import static zensavan.uniformfashion.ShopStub.waitFor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import zensavan.uniformfashion.myaccount.About_Us;

/** Job 6: the about-us text, the server's message, and a failed request. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheShopsAboutText() throws Exception {
        // stop sits in finally so that a failed assertion does not leave ShopStub running for the
        // next test.
        ShopStub.start();
        try {
            About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
            // The text is read only after waitFor sees it non-empty, so the assertion does not
            // race the asynchronous reply.
            waitFor(() -> !text(about.getWindow().getDecorView(), R.id.subtitle).isEmpty());
            assertEquals("Uniform Fashion makes school, office and hospital uniforms, stitched to order and delivered across the UAE.",
                    text(about.getWindow().getDecorView(), R.id.subtitle));
        } finally {
            ShopStub.stop();
        }
    }

    @Test
    public void statusTwoShowsTheServersMessageAndAFailedRequestShowsUnableToGetInformation() throws Exception {
        // TemporaryFolder deletes the file after the test, and ShopStub.start is given its path.
        File noText = folder.newFile("no_about.json");
        Files.write(noText.toPath(), "{\"aboutus\": \"\"}".getBytes("UTF-8"));
        ShopStub.start(noText.getPath());
        try {
            Robolectric.buildActivity(About_Us.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            assertEquals("No information yet", latestMessage());
        } finally {
            ShopStub.stop();
        }

        int closedPort;
        // Port 0 asks for any free port, and closing the socket at the end of try leaves a port
        // number with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("shop.base.url", "http://127.0.0.1:" + closedPort + "/");
        // Clears the dialog from the first half, so waitFor waits for a new one instead of passing
        // at once.
        ShadowDialog.reset();
        Robolectric.buildActivity(About_Us.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Unable to Get Information. Please Try Again.", latestMessage());
    }
}
