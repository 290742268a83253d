/*
 * Binds each order line to a row showing its image, name, price, size and color, plus optional
 * status, pickup, refund and reason blocks. Each row has one action button whose label follows the
 * order status, the line's own status and its return status. Tapping the button may send a cancel
 * request through cancelreq, which shows a progress dialog, calls the server and then asks the
 * hosting OrderHistory_ViewDetails screen to reload. The context passed in must therefore be that
 * activity. The list is read but never changed here.
 */
package zensavan.uniformfashion.myaccount;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.NetworkUtility;
import zensavan.uniformfashion.Utility.Popup_Dialog;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.OrderCancelReq;

import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistory_ViewDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private String TAG = "ordhistory_adapter";
    private Context mContext;
    /**
     * One dialog is created per adapter and reused for every cancel request: shown before the call
     * and dismissed in both callbacks.
     */
    private Popup_Dialog progressDialog;
    private List<OrderHistoryRefund_Model> item_models;

    public OrderHistory_ViewDetailAdapter(Context context , List<OrderHistoryRefund_Model> itemModels) {

        this.item_models = itemModels;
        this.mContext = context;
        progressDialog = new Popup_Dialog(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_orderhistory_view_item, parent, false);
        return new ordersummeryItemView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The button is re-enabled and all optional blocks are hidden first. RecyclerView reuses
        // holders, so without this a row would keep blocks shown for an earlier item.
        final OrderHistoryRefund_Model model = item_models.get(position);
        ((ordersummeryItemView) holder).btnaction.setEnabled(true);
        String imgurl = "http://www.shop.example/myapp/media/"+model.getProd_img();
        Glide.with(mContext).load(imgurl).into(((ordersummeryItemView) holder).prod_img);
        ((ordersummeryItemView) holder).prod_name.setText(model.getProdname());
        ((ordersummeryItemView) holder).prod_price.setText(model.getPrice());
        ((ordersummeryItemView) holder).prod_size.setText(model.getSize());
        ((ordersummeryItemView) holder).prod_color.setText(model.getColor());
        ((ordersummeryItemView) holder).lay_1.setVisibility(View.GONE);
        ((ordersummeryItemView) holder).lay_2.setVisibility(View.GONE);
        ((ordersummeryItemView) holder).lay_3.setVisibility(View.GONE);
        ((ordersummeryItemView) holder).prod_reason.setVisibility(View.GONE);

        // If any field read in this block is null, equalsIgnoreCase or matches throws. The catch
        // logs it, and the rest of the binding, including attaching the click listener, is skipped
        // for that row.
        try
        {
            // A non-empty line status shows the action-date block with the status date.
            if(!model.getProdstatus().equalsIgnoreCase(""))
            {
                ((ordersummeryItemView) holder).lay_1.setVisibility(View.VISIBLE);
                ((ordersummeryItemView) holder).prod_actiondate.setText(model.getStatusdate());
            }
            // The pickup block stays hidden only when the value equals this string exactly,
            // ignoring case. Any other value, including one with extra text after it, shows the
            // block.
            if(!model.getPickupdate().equalsIgnoreCase("30-11--0001"))
            {
                ((ordersummeryItemView) holder).lay_2.setVisibility(View.VISIBLE);
                ((ordersummeryItemView) holder).prod_pickup.setText(model.getPickupdate());
            }
            // A zero amount, with or without decimals ("0", "0.00"), hides the refund block.
            if(!model.getRefundamt().matches("0+(\\.0*)?"))
            {
                ((ordersummeryItemView) holder).lay_3.setVisibility(View.VISIBLE);
                ((ordersummeryItemView) holder).prod_refund.setText(model.getRefundamt());
            }

            if(!model.getReason().equalsIgnoreCase(""))
            {
                ((ordersummeryItemView) holder).prod_reason.setVisibility(View.VISIBLE);
                ((ordersummeryItemView) holder).prod_reason.setText(model.getReason());
            }

            // The label depends first on the order status, then on the line status. For example,
            // Placed with an empty line status shows cancel. Placed with "cancel" shows
            // cancel_successful, disables the button and turns its text white.
            if(model.getOrderstatus().equalsIgnoreCase("Placed"))
            {
                if(model.getProdstatus().equalsIgnoreCase(""))
                {
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.cancel));
                }
                else if(model.getProdstatus().equalsIgnoreCase("cancel"))
                {
                    ((ordersummeryItemView) holder).btnaction.setEnabled(false);
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.cancel_successful));
                    ((ordersummeryItemView) holder).prod_actiondate.setText(model.getStatusdate());
                    ((ordersummeryItemView) holder).btnaction.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
            else if(model.getOrderstatus().equalsIgnoreCase("Dispatch"))
            {
                // Dispatch labels the button the same way as Placed, but its click only shows a
                // message.
                if(model.getProdstatus().equalsIgnoreCase(""))
                {
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.cancel));
                }
                else if(model.getProdstatus().equalsIgnoreCase("cancel"))
                {
                    ((ordersummeryItemView) holder).btnaction.setEnabled(false);
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.cancel_successful));
                    ((ordersummeryItemView) holder).prod_actiondate.setText(model.getStatusdate());
                    ((ordersummeryItemView) holder).btnaction.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
            else if(model.getOrderstatus().equalsIgnoreCase("Completed"))
            {
                // Completed offers a return instead of a cancel, and "Return_init" shows a return
                // in progress with the button disabled.
                if(model.getProdstatus().equalsIgnoreCase(""))
                {
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.return_item));
                }
                else if(model.getProdstatus().equalsIgnoreCase("cancel"))
                {
                    ((ordersummeryItemView) holder).btnaction.setEnabled(false);
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.cancel_successful));
                    ((ordersummeryItemView) holder).prod_actiondate.setText(model.getStatusdate());
                    ((ordersummeryItemView) holder).btnaction.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                else if(model.getProdstatus().equalsIgnoreCase("Return_init"))
                {
                    ((ordersummeryItemView) holder).btnaction.setEnabled(false);
                    ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.return_inprocess));
                    ((ordersummeryItemView) holder).prod_actiondate.setText(model.getStatusdate());
                    ((ordersummeryItemView) holder).btnaction.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
            else if(model.getOrderstatus().equalsIgnoreCase("Cancelled"))
            {
                ((ordersummeryItemView) holder).btnaction.setVisibility(View.GONE);
            }

            // These checks run after the order-status branch and override the label. For a
            // Completed line with an empty line status and return status "4", the text first
            // becomes return_item, then refund_done. Only the text changes, not the enabled state.
            if(model.getReturnstatus().equalsIgnoreCase("2"))
            {
                ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.return_successful));
            }
            if(model.getReturnstatus().equalsIgnoreCase("3"))
            {
                ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.return_cancel));
            }
            if(model.getReturnstatus().equalsIgnoreCase("4"))
            {
                ((ordersummeryItemView) holder).btnaction.setText(mContext.getString(R.string.refund_done));
            }
            ((ordersummeryItemView) holder).btnaction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return statuses 2, 3 and 4 make a click do nothing, even while the button is
                    // still enabled.
                    if(!model.getReturnstatus().equalsIgnoreCase("4") && !model.getReturnstatus().equalsIgnoreCase("3") && !model.getReturnstatus().equalsIgnoreCase("2")) {
                        if (model.getOrderstatus().equalsIgnoreCase("Placed")) {
                            // Placed and Completed send the same request with the line's order and
                            // product ids; the server's reply decides the outcome.
                            cancelreq(model.getOrderid(), model.getProd_id());
                        } else if (model.getOrderstatus().equalsIgnoreCase("Dispatch")) {
                           // A dispatched line cannot be cancelled from here; the user only gets a
                           // message.
                           AppUtilits.displayMessage(mContext,mContext.getString(R.string.cancel_order_after_delivery));
                        } else if (model.getOrderstatus().equalsIgnoreCase("Completed")) {
                            cancelreq(model.getOrderid(), model.getProd_id());
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {
          Log.e(TAG, " json value null error " + e.toString());
        }
    }

    @Override
    public int getItemCount() {

        // One row per model in the list.
        return item_models.size();
    }

    /**
     * Holds a row's views, found once when the holder is created so binding does not search the
     * layout again.
     */
    private class ordersummeryItemView extends RecyclerView.ViewHolder
    {

        ImageView prod_img;
        TextView prod_name;
        TextView prod_price;
        TextView prod_size;
        TextView prod_color;
        TextView prod_actiondate;
        TextView btnaction;
        LinearLayout lay_1;
        LinearLayout lay_2;
        LinearLayout lay_3;
        TextView prod_pickup;
        TextView prod_refund;
        TextView prod_reason;

        public ordersummeryItemView(View itemView)
        {
            super(itemView);

            prod_img = (ImageView) itemView.findViewById(R.id.prod_img);
            prod_name = (TextView) itemView.findViewById(R.id.prod_name);
            prod_price = (TextView) itemView.findViewById(R.id.prod_price);
            prod_size = (TextView) itemView.findViewById(R.id.prod_size);
            prod_color = (TextView) itemView.findViewById(R.id.prod_color);
            prod_actiondate = (TextView) itemView.findViewById(R.id.prod_actiondate);
            // The action control is a TextView used as a button, found under the prod_action id.
            btnaction = (TextView)itemView.findViewById(R.id.prod_action);
            lay_1 = (LinearLayout)itemView.findViewById(R.id.lay_1);
            lay_2 = (LinearLayout)itemView.findViewById(R.id.lay_2);
            lay_3 = (LinearLayout)itemView.findViewById(R.id.lay_3);
            prod_pickup = (TextView) itemView.findViewById(R.id.prod_pickup);
            prod_refund = (TextView) itemView.findViewById(R.id.prod_refund);
            prod_reason = (TextView) itemView.findViewById(R.id.prod_reason);
        }
    }

    /**
     * Sends a cancel request for one order line, or only shows a message when there is no network.
     */
    private void cancelreq(String orderid,String prodid)
    {
        if(!NetworkUtility.isNetworkConnected(mContext))
        {
          AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_not_connected));
        }
        else
        {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            // The user id comes from the stored USER_DATA preference and is sent with the tapped
            // line's order and product ids.
            Call<OrderCancelReq> call = service.cancelReqCall("55353", SharePreferenceUtils.getInstance().getString("USER_DATA"),orderid,prodid);
            call.enqueue(new Callback<OrderCancelReq>() {
                @Override
                public void onResponse(Call<OrderCancelReq> call, Response<OrderCancelReq> response) {
                    // The dialog closes and the screen reloads before the response is checked, so
                    // the list refreshes even when the server rejects the request. The cast throws
                    // ClassCastException if the adapter was given any other context.
                    progressDialog.dismiss();
                    ((OrderHistory_ViewDetails)mContext).getOrderDetails();
                    // Both status branches show the server's message. Only a missing body or an
                    // HTTP error falls back to the generic network error text.
                    if(response.body()!=null && response.isSuccessful())
                    {
                        if(response.body().getStatus()==1)
                        {
                           AppUtilits.displayMessage(mContext,response.body().getMsg());
                        }
                        else
                        {
                            AppUtilits.displayMessage(mContext,response.body().getMsg());
                        }
                    }
                    else
                    {
                       AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<OrderCancelReq> call, Throwable t) {
                    // On a transport failure the details are not reloaded; the dialog closes and a
                    // network error is shown.
                    progressDialog.dismiss();
                    Log.e(TAG, " failed " + t.toString());
                   AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_error));
                }
            });
        }
    }

}
