/*
 * Checks the launch flow: the launcher intent opens SplashActivity, which on first run shows a
 * language dialog, saves the choice under LANGUAGE, applies the locale, finishes and starts
 * HomeActivity. The first test builds the home screen from that intent and waits for the stub
 * server's data. It prints a text outline of the tiles and category blocks and checks parts of it.
 * The second test shows a saved choice is applied on the next launch without the dialog.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zensavan.uniformfashion.ShopStub.row;
import static zensavan.uniformfashion.ShopStub.text;
import static zensavan.uniformfashion.ShopStub.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.home.HomeActivity;
import zensavan.uniformfashion.splash.SplashActivity;

/** Job 1: the launcher, the language choice, and the home screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShopStub.start();
    }

    @After
    public void tearDown() {
        ShopStub.stop();
    }

    private SplashActivity launch() {
        // Resolving the launch intent from the manifest checks that SplashActivity is the launcher
        // entry.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private String language() {
        // Reads the first locale of the configuration behind SplashActivity.getContext.
        return SplashActivity.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstLaunchChoosingEnglishOpensHomeWithTheShopsCategoriesAndCards() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_english).performClick();

        // English is saved as "default" and applied as "en".
        assertEquals("default", SharePreferenceUtils.getInstance().getString("LANGUAGE"));
        assertEquals("en", language());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView tiles = home.findViewById(R.id.recycler_category);
        ViewGroup blocks = home.findViewById(R.id.frag_container);
        // Waits for three tiles, three block children, and one card in the block at index 2, which
        // is the last block to be filled.
        waitFor(() -> tiles.getAdapter().getItemCount() == 3 && blocks.getChildCount() == 3
                && ((RecyclerView) blocks.getChildAt(2).findViewById(R.id.recycler_bestselling)).getAdapter().getItemCount() == 1);

        // Assertions look for substrings of the outline, so extra categories or cards do not break
        // them; the println shows the whole screen when a check fails.
        StringBuilder screen = new StringBuilder("Home screen\n categories:");
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            screen.append(" [").append(text(row(tiles, i), R.id.title)).append("]");
        }
        // Child 0 of frag_container is skipped; only the children from index 1 on are read as
        // blocks with a cat_name.
        for (int b = 1; b < blocks.getChildCount(); b++) {
            View block = blocks.getChildAt(b);
            RecyclerView cards = block.findViewById(R.id.recycler_bestselling);
            screen.append("\n ").append(text(block, R.id.cat_name)).append(":");
            for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
                View card = row(cards, i);
                screen.append("\n   ").append(text(card, R.id.prod_name)).append(" | ").append(text(card, R.id.prod_price));
                // The old price and discount are added only when visible, so a full-price card
                // ends at its price, as in "Office Shirt | AED 150".
                if (card.findViewById(R.id.price_old).getVisibility() == View.VISIBLE) {
                    screen.append(" | was ").append(text(card, R.id.price_old)).append(" | ").append(text(card, R.id.prod_discount));
                }
            }
        }
        System.out.println(screen);
        assertTrue(screen.toString(), screen.toString().contains(" [School Uniforms] [Office Wear] [View more]"));
        assertTrue(screen.toString(), screen.toString().contains("School Shirt | AED 100 | was AED 120 | 17% off"));
        assertTrue(screen.toString(), screen.toString().contains("Office Wear:\n   Office Shirt | AED 150"));
    }

    @Test
    public void hindiChoiceIsSavedAndAppliedOnTheNextLaunchWithoutTheDialog() {
        SplashActivity first = launch();
        // The ll_arabic tile saves "hindi" and applies the "hi" locale.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_arabic).performClick();
        assertEquals("hindi", SharePreferenceUtils.getInstance().getString("LANGUAGE"));
        assertEquals("hi", language());
        assertTrue(first.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Resetting the locale to "en" means a "hi" on the second launch can only come from the
        // saved preference. Resetting the dialogs means the null check shows no dialog was shown.
        AppUtilits.setApplicationlanguage("en");
        ShadowDialog.reset();
        SplashActivity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("hi", language());
        assertTrue(second.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
