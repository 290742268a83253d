/*
 * Shows one category on the home screen: its name from the fragment arguments and a horizontal
 * strip of that category's products fetched from the server. onCreateView reads "cat_id" and
 * "cat_name", starts getProdByCat, and wires "view more" to open ProdByCategory for the same id.
 * The request callback turns each product into a BestSelling_Model in the list the adapter already
 * holds, then notifies the adapter.
 */
package zensavan.uniformfashion.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.NetworkUtility;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetProdByCat;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragCategory extends Fragment {

    private String catid = "";
    private String catname="";
    private TextView txtcat_name,view_more;
    private RecyclerView recycler_bestSelling;
    private Context mContext;
    private BestSelling_Adapter bestSellingAdapter;
    private  ArrayList<BestSelling_Model> bestSellingModelArrayList = new ArrayList<>();
    private ProgressBar progressBar;
    private String TAG = "frag_cat";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_category, container, false);
        mContext = inflater.getContext();
        progressBar = new ProgressBar(mContext);

        txtcat_name = (TextView) view.findViewById(R.id.cat_name);
        view_more  = (TextView) view.findViewById(R.id.view_more);

        recycler_bestSelling = (RecyclerView) view.findViewById(R.id.recycler_bestselling);

        LinearLayoutManager mLayoutManger = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycler_bestSelling.setLayoutManager(mLayoutManger);
        recycler_bestSelling.setItemAnimator(new DefaultItemAnimator());

        // The full screen width is passed so that BestSelling_Adapter sizes each card to half of
        // it, showing about two cards at a time.
        bestSellingAdapter = new BestSelling_Adapter(mContext, bestSellingModelArrayList, GetScreenWidth());
        recycler_bestSelling.setAdapter(bestSellingAdapter);
        Bundle b = getArguments();

        // If there are no arguments, the exception is swallowed, catid stays "" and the name is
        // left unset.
        try{
            catid  = b.getString("cat_id");
            catname  = b.getString("cat_name");
            txtcat_name.setText(catname);

        }catch (Exception e){

        }
        // The request is sent even when catid is still "".
        getProdByCat(catid);

        view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextscreen = new Intent(mContext, ProdByCategory.class);
                nextscreen.putExtra("cat_id",catid);
                mContext.startActivity(nextscreen);
            }
        });
        return view;
    }

    /**
     * Returns the full display width in pixels, read through the application context's
     * WindowManager.
     */
    public int GetScreenWidth(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    public void getProdByCat(String cat_id){

        // Without a network connection the strip stays empty and only a message is shown.
        if (!NetworkUtility.isNetworkConnected(mContext)) {
            AppUtilits.displayMessage(mContext, getString(R.string.network_not_connected));

        } else {
            ServiceWrapper serviceWrapper = new ServiceWrapper(null);
            Call<GetProdByCat> call = serviceWrapper.getCategoryHome("1234",cat_id);
            call.enqueue(new Callback<GetProdByCat>() {
                @Override
                public void onResponse(Call<GetProdByCat> call, Response<GetProdByCat> response) {

                    // A null body, an HTTP failure, a status other than 1, or an empty result
                    // leaves the list untouched and shows no message. Only onFailure reports an
                    // error.
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            if (response.body().getInformation().size() > 0) {
                                // The old items are cleared only once a non-empty result has
                                // arrived.
                                bestSellingModelArrayList.clear();
                                for (int i = 0; i < response.body().getInformation().size(); i++) {
                                    String rel_price = response.body().getInformation().get(i).getPrice();
                                    // The "AED " prefix matches the one BestSelling_Adapter adds
                                    // to the price before comparing. For example, price "50" and
                                    // mrp "50" both become "AED 50", so the card hides the old
                                    // price and the discount.
                                    String rel_mrp = "AED " + response.body().getInformation().get(i).getMrp();
                                    // The percent value plus a localized suffix; the adapter
                                    // displays it only when the old price differs from the price.
                                    String rel_offpercent =response.body().getInformation().get(i).getOffpercent()+mContext.getString(R.string.percent_off);
                                    try{
                                        // When the price array parses to a non-empty list, the
                                        // first entry's "attrvalue" becomes the price. The mrp and
                                        // percent are blanked, and the adapter hides blank old
                                        // prices. A null or non-JSON array is logged and the plain
                                        // price values are kept.
                                        JSONArray array = new JSONArray(response.body().getInformation().get(i).getPricearray());
                                        if(array != null && array.length()>0){
                                            rel_price = array.getJSONObject(0).getString("attrvalue");
                                            rel_mrp =  "";
                                            rel_offpercent  = "";
                                        }
                                    }catch (Exception e){
                                        Log.e(TAG,"relater price array "+e.toString());
                                    }
                                    bestSellingModelArrayList.add(new BestSelling_Model(
                                            response.body().getInformation().get(i).getId(),
                                            response.body().getInformation().get(i).getName(),
                                            response.body().getInformation().get(i).getImgUrl(),
                                            rel_mrp,
                                            rel_price,
                                            rel_offpercent));
                                }

                                // The adapter is notified once, after the whole list has been
                                // rebuilt.
                                bestSellingAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<GetProdByCat> call, Throwable t) {
                    // Shown for transport failures only; the previous items stay in the strip.
                    AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_error));
                }
            });
        }
    }
}
