/*
 * Binds a list of category entries into cards with a circular image. Each card shows the entry's
 * name and an image loaded by Glide from the entry's URL. A tap opens ProdByCategory with the
 * entry's id as "cat_id". One reserved id instead shows a local plus icon and opens
 * HomeActivity_gridcategory. The list is held by reference, so its owner changes it and then
 * notifies this adapter.
 */
package zensavan.uniformfashion.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zensavan.uniformfashion.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Category_gridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private String TAG = "cat_gridadapter";
    private Context mContext;
    private List<NewProd_Model> mNewProdModelList;
    private int mScrenwith;

    public Category_gridAdapter(Context context, List<NewProd_Model> albumList, int screenwidth){

        mContext = context;
        mNewProdModelList = albumList;
        mScrenwith = screenwidth;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_category_item, parent, false);
        return new NewProductHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final NewProd_Model model  =  mNewProdModelList.get(position);
        ((NewProductHolder) holder).prod_name.setText(model.getProd_name());
        // the item with this id is the "more" tile: plus icon, opens the full category grid
        if(model.getProd_id().equalsIgnoreCase("99921010")){
            ((NewProductHolder)holder).prod_img.setImageResource(R.drawable.ic_plus_black);
        }else{
            // Glide cancels any earlier request on the same view, so a recycled card does not end
            // up showing a slower, stale image.
            Glide.with(mContext).load(model.getImg_ulr()).into(((NewProductHolder)holder).prod_img);
        }

        ((NewProductHolder)holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is repeated at click time against the model captured when the card was
                // bound.
                if(model.getProd_id().equalsIgnoreCase("99921010")){
                    Intent intent = new Intent(mContext, HomeActivity_gridcategory.class);
                    mContext.startActivity(intent);

                }else {
                    Intent nextscreen = new Intent(mContext, ProdByCategory.class);
                    // The entry's product id field carries the category id for this screen.
                    nextscreen.putExtra("cat_id", model.getProd_id());
                    mContext.startActivity(nextscreen);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mNewProdModelList.size();
    }

    private class NewProductHolder extends RecyclerView.ViewHolder {
        CircleImageView prod_img;
        TextView prod_name;
        CardView cardView;

        public NewProductHolder(View itemView) {
            super(itemView);

            prod_img = (CircleImageView) itemView.findViewById(R.id.img_gl);
            prod_name = (TextView) itemView.findViewById(R.id.title);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
        }
    }
}
