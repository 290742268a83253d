/*
 * Fetches and lists the product lines of one order. onCreate reads the order id from the intent
 * once. getOrderDetails then checks the network, sends the saved user and that id, and on status 1
 * replaces the list's contents and notifies the adapter. Every failure shows a message dialog
 * instead, and the list stays unchanged.
 */
package zensavan.uniformfashion.myaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.NetworkUtility;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetOrderHistoryrefund;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The product lines of one order, whose id comes in the "orderid" extra. The adapter calls
 * getOrderDetails() again after a cancel or return request.
 */
public class OrderHistory_ViewDetails extends AppCompatActivity {

    /**
     * Stays empty when the extra is absent, and the request is then sent with that empty id.
     */
    private String orderid = "";
    /**
     * Given to the adapter in onCreate and refilled in place by getOrderDetails.
     */
    private ArrayList<OrderHistoryRefund_Model> itemModels = new ArrayList<>();
    private OrderHistory_ViewDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderHistory_ViewDetailAdapter(this, itemModels);
        recycler.setAdapter(adapter);
        // getStringExtra gives null for a missing extra, so the field keeps its default.
        if (getIntent().getStringExtra("orderid") != null) {
            orderid = getIntent().getStringExtra("orderid");
        }
        getOrderDetails();
    }

    public void getOrderDetails() {
        // Without a connection no request is made and the lines already shown stay.
        if (!NetworkUtility.isNetworkConnected(this)) {
            AppUtilits.displayMessage(this, getString(R.string.network_not_connected));
            return;
        }
        ServiceWrapper service = new ServiceWrapper(null);
        // The user comes from USER_DATA, or is the empty string if it was never saved; the call
        // needs SharePreferenceUtils.init to have run, which UniformApplication does.
        Call<GetOrderHistoryrefund> call = service.getOrderHistoryrefundCall("1234", SharePreferenceUtils.getInstance().getString("USER_DATA"), orderid);
        call.enqueue(new Callback<GetOrderHistoryrefund>() {
            @Override
            public void onResponse(Call<GetOrderHistoryrefund> call, Response<GetOrderHistoryrefund> response) {
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Old lines are dropped, so a reload after a cancel or return shows only
                        // the current lines and no duplicates.
                        itemModels.clear();
                        for (GetOrderHistoryrefund.Information line : response.body().getInformation()) {
                            // Arguments follow the constructor's order, where product status comes
                            // after total rather than in the field order of GetOrderHistoryrefund.
                            itemModels.add(new OrderHistoryRefund_Model(line.getOrderid(), line.getOrderStatus(),
                                    line.getProdId(), line.getQty(), line.getSize(), line.getColor(), line.getPrice(),
                                    line.getDate(), line.getProdname(), line.getTotal(), line.getProdStatus(),
                                    line.getStatusDate(), line.getRefundAmt(), line.getTxnId(), line.getRefundDate(),
                                    line.getPickupDate(), line.getReturnStatus(), line.getReturnReason(), line.getProdImg()));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any status other than 1 shows the server's own message.
                        AppUtilits.displayMessage(OrderHistory_ViewDetails.this, response.body().getMsg());
                    }
                } else {
                    // Reached on an HTTP error or a missing body.
                    AppUtilits.displayMessage(OrderHistory_ViewDetails.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<GetOrderHistoryrefund> call, Throwable t) {
                // Reached when no response arrives at all.
                AppUtilits.displayMessage(OrderHistory_ViewDetails.this, getString(R.string.network_error));
            }
        });
    }
}
