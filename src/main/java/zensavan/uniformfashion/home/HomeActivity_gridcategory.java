/*
 * Shows every category as a tile in a three-column grid, filled from one getCategoryfull request
 * sent in onCreate. Unlike HomeActivity it adds no fragments and no extra tile, so the grid holds
 * exactly the categories in the reply. Any failure shows a message dialog and leaves the grid
 * empty.
 */
package zensavan.uniformfashion.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every category as a tile in a grid.
 */
public class HomeActivity_gridcategory extends AppCompatActivity {

    private ArrayList<NewProd_Model> categoryList = new ArrayList<>();
    private Category_gridAdapter categoryAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        RecyclerView recycler = findViewById(R.id.recycler);
        // Three tiles per row: seven categories fill two rows and one tile of a third.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        categoryAdapter = new Category_gridAdapter(this, categoryList, AppUtilits.GetScreenWidth(this));
        recycler.setAdapter(categoryAdapter);

        // The request is sent straight from onCreate, so every recreation of the activity, such as
        // a rotation, sends it again.
        ServiceWrapper serviceWrapper = new ServiceWrapper(null);
        Call<GetCategory> call = serviceWrapper.getCategoryfull("1234");
        call.enqueue(new Callback<GetCategory>() {
            @Override
            public void onResponse(Call<GetCategory> call, Response<GetCategory> response) {
                // The body is null on an HTTP error, so it is checked before status is read.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Emptied before refilling so that tiles are never doubled.
                        categoryList.clear();
                        for (GetCategory.Information category : response.body().getInformation()) {
                            categoryList.add(new NewProd_Model(category.getId(), category.getName(), category.getImgUrl()));
                        }
                        // One notify after all the adds redraws the grid once.
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        // Any status other than 1 shows the server's own message.
                        AppUtilits.displayMessage(HomeActivity_gridcategory.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(HomeActivity_gridcategory.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<GetCategory> call, Throwable t) {
                // Reached when no response arrives at all, such as on a lost connection.
                AppUtilits.displayMessage(HomeActivity_gridcategory.this, getString(R.string.network_error));
            }
        });
    }
}
