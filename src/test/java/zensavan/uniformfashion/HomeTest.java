/*
 * Checks the home screen, its full category grid and the category blocks against the stub shop
 * server, which is started before each test and stopped after it. Each test builds an activity
 * with Robolectric and uses ShopStub.waitFor to run the main looper until the server replies have
 * filled its lists. It then binds rows through ShopStub.row, clicks views, and reads the Intent
 * the activity started from its shadow. FragCategory is also hosted on its own in CartDetails, to
 * check the offline case and a reply that arrives after the host is destroyed. The last test reads
 * the cart badge count from shared preferences.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static zensavan.uniformfashion.ShopStub.latestMessage;
import static zensavan.uniformfashion.ShopStub.row;
import static zensavan.uniformfashion.ShopStub.text;
import static zensavan.uniformfashion.ShopStub.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.cart.CartDetails;
import zensavan.uniformfashion.home.FragCategory;
import zensavan.uniformfashion.home.HomeActivity;
import zensavan.uniformfashion.home.HomeActivity_gridcategory;
import zensavan.uniformfashion.home.ProdByCategory;
import zensavan.uniformfashion.productpreview.ProductDetails;

/** Jobs 2 to 5: category tiles, the full grid, the category blocks and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // start launches a new server process and points shop.base.url at it, so every test begins
        // from the server's initial data.
        ShopStub.start();
    }

    @After
    public void tearDown() {
        // Destroys that process; without this each test's server would keep running alongside the
        // next one.
        ShopStub.stop();
    }

    /**
     * Returns only when frag_container has three children and the child at index 1 shows three
     * cards, so callers can read that block without polling again; waitFor fails the test after
     * ten seconds.
     */
    private static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup blocks = home.findViewById(R.id.frag_container);
        // The card count is checked as well as the child count, because a block view can be
        // present before its card list has been filled.
        waitFor(() -> blocks.getChildCount() == 3 && cards(blocks.getChildAt(1)).getAdapter().getItemCount() == 3);
        return home;
    }

    private static RecyclerView cards(View block) {
        return block.findViewById(R.id.recycler_bestselling);
    }

    /**
     * performClick runs the listener synchronously, so the started Intent is already recorded;
     * getNextStartedActivity takes it off the shadow's queue and returns null if nothing was
     * started.
     */
    private static Intent clickAndNext(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryTilesOpenTheirProductsAndTheMoreTileOpensTheFullGrid() throws Exception {
        HomeActivity home = home();
        RecyclerView tiles = home.findViewById(R.id.recycler_category);
        // Three tiles: the categories at positions 0 and 1, and the more tile at position 2.
        assertEquals(3, tiles.getAdapter().getItemCount());

        Intent byCategory = clickAndNext(home, row(tiles, 1).findViewById(R.id.card_view));
        assertEquals(ProdByCategory.class.getName(), byCategory.getComponent().getClassName());
        assertEquals("2", byCategory.getStringExtra("cat_id"));

        View more = row(tiles, 2);
        ImageView plus = more.findViewById(R.id.img_gl);
        // getCreatedFromResId names the resource the drawable was loaded from, which shows the
        // last tile draws ic_plus_black rather than a category image.
        assertEquals(R.drawable.ic_plus_black, shadowOf(plus.getDrawable()).getCreatedFromResId());
        Intent grid = clickAndNext(home, more.findViewById(R.id.card_view));
        assertEquals(HomeActivity_gridcategory.class.getName(), grid.getComponent().getClassName());
    }

    @Test
    public void fullGridListsEveryCategoryAndOpensOne() throws Exception {
        HomeActivity_gridcategory gridActivity = Robolectric.buildActivity(HomeActivity_gridcategory.class).setup().get();
        RecyclerView grid = gridActivity.findViewById(R.id.recycler);
        // The grid loads every category itself, so here position 2 is a real category with cat_id
        // "3" and not the more tile.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("Hospital Scrubs", text(row(grid, 2), R.id.title));
        Intent byCategory = clickAndNext(gridActivity, row(grid, 2).findViewById(R.id.card_view));
        assertEquals(ProdByCategory.class.getName(), byCategory.getComponent().getClassName());
        assertEquals("3", byCategory.getStringExtra("cat_id"));
    }

    @Test
    public void categoryBlockShowsItsCardsWithDiscountsOnlyWhereThePriceIsLower() throws Exception {
        HomeActivity home = home();
        // The block at index 1 is the School Uniforms block, and its cat_id is "1" (see the
        // view_more check below).
        View block = ((ViewGroup) home.findViewById(R.id.frag_container)).getChildAt(1);
        assertEquals("School Uniforms", text(block, R.id.cat_name));

        View discounted = row(cards(block), 0);
        assertEquals("AED 100", text(discounted, R.id.prod_price));
        assertEquals("AED 120", text(discounted, R.id.price_old));
        // 100 against 120 is 20 off, about 16.7 percent, which is shown as "17% off".
        assertEquals("17% off", text(discounted, R.id.prod_discount));
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.price_old).getVisibility());

        View fullPrice = row(cards(block), 1);
        assertEquals("AED 80", text(fullPrice, R.id.prod_price));
        // When there is no discount, the old price and the discount are hidden with INVISIBLE
        // rather than GONE, so the card keeps its layout.
        assertEquals(View.INVISIBLE, fullPrice.findViewById(R.id.price_old).getVisibility());
        assertEquals(View.INVISIBLE, fullPrice.findViewById(R.id.prod_discount).getVisibility());

        View priceArray = row(cards(block), 2);
        assertEquals("AED 230", text(priceArray, R.id.prod_price));
        // For this card the old price and discount texts are empty as well as hidden.
        assertEquals("", text(priceArray, R.id.price_old));
        assertEquals("", text(priceArray, R.id.prod_discount));
        assertEquals(View.INVISIBLE, priceArray.findViewById(R.id.price_old).getVisibility());
        assertEquals(View.INVISIBLE, priceArray.findViewById(R.id.prod_discount).getVisibility());

        Intent details = clickAndNext(home, priceArray.findViewById(R.id.card_view));
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("103", details.getStringExtra("prod_id"));
        // The card passes its own prod_id "103", while the block's view_more button passes the
        // block's cat_id.
        Intent viewMore = clickAndNext(home, block.findViewById(R.id.view_more));
        assertEquals(ProdByCategory.class.getName(), viewMore.getComponent().getClassName());
        assertEquals("1", viewMore.getStringExtra("cat_id"));
    }

    /**
     * Adds a FragCategory for category "1" to the host's content view. commitNow runs the
     * transaction at once, so getView is non-null when this returns and the product load has
     * already started.
     */
    private static FragCategory block(FragmentActivity host) {
        Bundle args = new Bundle();
        args.putString("cat_id", "1");
        args.putString("cat_name", "School Uniforms");
        FragCategory block = new FragCategory();
        block.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, block).commitNow();
        return block;
    }

    @Test
    public void categoryBlockOfflineShowsTheNetworkMessageAndNoCards() {
        ShopStub.setNetwork(null);
        // CartDetails only serves as a FragmentActivity to host the fragment.
        FragmentActivity host = Robolectric.buildActivity(CartDetails.class).setup().get();
        FragCategory block = block(host);

        // No waitFor is needed, because the offline message is shown synchronously while the
        // fragment is added.
        assertEquals(host.getString(R.string.network_not_connected), latestMessage());
        assertEquals(0, cards(block.getView()).getAdapter().getItemCount());
    }

    @Test
    public void categoryBlockLeftBeforeItsProductsArriveTakesThemWithoutCrashing() throws Exception {
        ActivityController<CartDetails> host = Robolectric.buildActivity(CartDetails.class).setup();
        RecyclerView list = cards(block(host.get()).getView());
        // The list is captured before the host is destroyed. The late reply must still fill it
        // with three cards without throwing.
        host.pause().stop().destroy();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void cartBadgeShowsTheSavedCountHidesAtZeroAndOpensTheCart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The key is written with its leading space, and commit stores it synchronously before the
        // activity reads it.
        context.getSharedPreferences(SharePreferenceUtils.PREF_NAME, 0).edit().putInt(" CART_ITEM_COUNT", 3).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MenuItem cart = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.cart);
        View badge = cart.getActionView().findViewById(R.id.cart_count);
        assertEquals("3", ((TextView) badge).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The click listener sits on the action view itself, not on the badge.
        Intent cartDetails = clickAndNext(home, cart.getActionView());
        assertEquals(CartDetails.class.getName(), cartDetails.getComponent().getClassName());

        context.getSharedPreferences(SharePreferenceUtils.PREF_NAME, 0).edit().putInt(" CART_ITEM_COUNT", 0).commit();
        // invalidateOptionsMenu followed by idling the looper rebuilds the menu so the count is
        // read again. The item is looked up again because the rebuild may replace it; at zero the
        // badge is GONE.
        home.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        cart = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.cart);
        assertEquals(View.GONE, cart.getActionView().findViewById(R.id.cart_count).getVisibility());
    }
}
