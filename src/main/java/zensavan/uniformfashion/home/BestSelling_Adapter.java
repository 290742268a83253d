package zensavan.uniformfashion.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.productpreview.ProductDetails;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Horizontal product cards, each sized to half the screen width.
 */
public class BestSelling_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "BestSelling_adapter";
    private Context mContext;
    private List<BestSelling_Model> mBestSellingModelList;
    private int mScrenwith;

    public BestSelling_Adapter(Context context, List<BestSelling_Model> albumList, int screenwidth){

        mContext = context;
        mBestSellingModelList = albumList;
        mScrenwith = screenwidth;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_cat_items, parent, false);
        return new BestSellingHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BestSelling_Model model  =  mBestSellingModelList.get(position);
        ((BestSellingHolder) holder).prod_name.setText(model.getProd_name());

        // Equal old and new price means no discount; the old price carries the "AED " prefix and
        // the price does not, so the prefix is added before comparing. A blank old price (a
        // product with a price array) has no discount either. Both branches set visibility
        // because holders are recycled. INVISIBLE keeps the views' space, so cards stay the same
        // height.
        if(model.getOld_price().isEmpty() || model.getOld_price().equalsIgnoreCase("AED " + model.getPrice())){
            ((BestSellingHolder)holder).prod_oldPrice.setVisibility(View.INVISIBLE);
            ((BestSellingHolder)holder).prod_discount.setVisibility(View.INVISIBLE);
        }else{
            ((BestSellingHolder)holder).prod_oldPrice.setVisibility(View.VISIBLE);
            ((BestSellingHolder)holder).prod_discount.setVisibility(View.VISIBLE);
            ((BestSellingHolder)holder).prod_oldPrice.setText(model.getOld_price());
            ((BestSellingHolder)holder).prod_discount.setText(model.getRating());
        }

        ((BestSellingHolder)holder).prod_price.setText("AED "+model.getPrice());
        // A recycled holder may still show, or be loading, another product's image.
        Glide.clear(((BestSellingHolder) holder).prod_img);
        try {

            // The image field is a JSON array string of objects with a "url" key. Only the first
            // entry is used, prefixed with the media base path. Malformed JSON or an empty array
            // loads no image and leaves the card's image empty.
            JSONArray imgArray = new JSONArray(model.getImg_ulr());
            if (imgArray.length() > 0) {
                String imgurl = imgArray.getJSONObject(0).getString("url");
                imgurl = "http://media.example/myapp/media/" + imgurl;
                Glide.with(mContext).load(imgurl).into(((BestSellingHolder) holder).prod_img);

            }
        }catch (JSONException e){

        }
        ((BestSellingHolder)holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mBestSellingModelList.size();
    }

    private class BestSellingHolder extends RecyclerView.ViewHolder {
        ImageView  prod_img;
        TextView prod_name, prod_oldPrice, prod_price, prod_discount;
        LinearLayout cardView;

        public BestSellingHolder(View itemView) {
            super(itemView);

            prod_img = (ImageView) itemView.findViewById(R.id.prod_img);
            prod_name = (TextView) itemView.findViewById(R.id.prod_name);
            prod_oldPrice = (TextView) itemView.findViewById(R.id.price_old);
            prod_price = (TextView) itemView.findViewById(R.id.prod_price);
            prod_discount = (TextView) itemView.findViewById(R.id.prod_discount);
            cardView = (LinearLayout) itemView.findViewById(R.id.card_view);
            // Half the screen width gives two cards per screen; for example, 1080 px gives 540 px
            // cards. The margins are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mScrenwith/2,  LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(5, 5, 5, 5);
            cardView.setLayoutParams(params);

        }
    }
}
