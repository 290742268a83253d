/*
 * Builds the home screen from one category request. On success each category becomes a tile in the
 * horizontal list and a FragCategory block in frag_container, both in reply order, and one extra
 * tile follows. Any failure shows a message dialog and leaves the list as it was.
 */
package zensavan.uniformfashion.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: round category tiles ending with the "more" tile, then one FragCategory block per
 * category, and the cart badge in the toolbar.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Given to the adapter in onCreate, then filled in place by getCategory, which calls
     * notifyDataSetChanged after the changes.
     */
    private ArrayList<NewProd_Model> categoryList = new ArrayList<>();
    private Category_gridAdapter categoryAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        RecyclerView recycler_category = findViewById(R.id.recycler_category);
        recycler_category.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new Category_gridAdapter(this, categoryList, AppUtilits.GetScreenWidth(this));
        recycler_category.setAdapter(categoryAdapter);
        // Called only after the adapter is attached, because the reply updates categoryAdapter.
        getCategory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Gets the menu only after inflation, so the menu's items exist when it runs.
        AppUtilits.UpdateCartCount(this, menu);
        return true;
    }

    public void getCategory() {
        ServiceWrapper serviceWrapper = new ServiceWrapper(null);
        Call<GetCategory> call = serviceWrapper.getCategory("1234");
        // enqueue returns at once; on Android Retrofit delivers both callbacks on the main thread,
        // so they may touch views and the list directly.
        call.enqueue(new Callback<GetCategory>() {
            @Override
            public void onResponse(Call<GetCategory> call, Response<GetCategory> response) {
                // The body is null on an HTTP error, so it is checked before status is read.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Emptied first so that a repeated call does not repeat the tiles.
                        categoryList.clear();
                        for (GetCategory.Information category : response.body().getInformation()) {
                            categoryList.add(new NewProd_Model(category.getId(), category.getName(), category.getImgUrl()));
                            Bundle args = new Bundle();
                            args.putString("cat_id", category.getId());
                            args.putString("cat_name", category.getName());
                            FragCategory fragCategory = new FragCategory();
                            fragCategory.setArguments(args);
                            // One transaction per category, each adding a block with cat_id and
                            // cat_name as arguments, so the blocks stack in reply order.
                            getSupportFragmentManager().beginTransaction().add(R.id.frag_container, fragCategory).commit();
                        }
                        // Added after the loop so it is always last: with four categories the list
                        // holds five tiles but only four blocks exist. It has a fixed id, the
                        // view_more label and an empty image URL.
                        categoryList.add(new NewProd_Model("99921010", getString(R.string.view_more), ""));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        AppUtilits.displayMessage(HomeActivity.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<GetCategory> call, Throwable t) {
                // Reached when no response arrives at all; no network check is made before this
                // request.
                AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
            }
        });
    }
}
