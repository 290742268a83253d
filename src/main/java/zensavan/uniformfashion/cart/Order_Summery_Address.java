/*
 * Shows the order's price breakdown and the user's default delivery address, lets the user pick a
 * delivery time, and forwards everything to the order placement screen. Amounts arrive as string
 * extras on the launching intent and are read in onResume, which then calls getUserAddress. That
 * asynchronous request fills the address text, the static addressid and emailid, and rebuilds the
 * delivery-time list behind the spinner. The continue button proceeds only once an amount other
 * than "0" is set and a real time is chosen. It passes the amounts, address id, email, payment
 * flag, delivery time and wallet coins on as extras.
 */
package zensavan.uniformfashion.cart;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import zensavan.uniformfashion.R;
import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.Utility.NetworkUtility;
import zensavan.uniformfashion.Utility.Popup_Dialog;
import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.WebServices.ServiceWrapper;
import zensavan.uniformfashion.beanResponse.GetAddress;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Order_Summery_Address extends AppCompatActivity {
    private TextView continuebtn,user_defaultaddress,change_address,total_price,delivery_value,amount_payable,price_value;
    private RelativeLayout applywallet;
    private TextView coinapplied,tax_value;
    private Spinner deliverytimespinner;
private ArrayAdapter timeadapter;
    private String TAG =" Order_Summery_Address";
    IntentFilter filter;
    /**
     * "0" is the value the continue handler treats as no amount. It stays "0" until onResume reads
     * the extras, and the catch there resets it to "0", so taps on continue are ignored when the
     * extras are missing.
     */
    private String totalamount = "0";
    private String emailid ="none";
    private String extraship ="0";
    private String shippingcharge ="0";
    private String subtotal ="0";
    private String cashon ="false";
    /**
     * Holds the text of the selected delivery-time entry, not a numeric id. It is empty until the
     * spinner reports a selection, and equals the placeholder string while entry 0 is selected.
     */
    private String deliveryid="";
    private String walletcoins="0";
    private String tax = "0";

    private Boolean gotoHomeflag = false;
    private Boolean placeorderclicked = false;
    /**
     * Shown just before the address request is sent and dismissed in both of its callbacks.
     */
    private Popup_Dialog progressDialog =  new Popup_Dialog(this);

    private  ArrayList<String> timename = new ArrayList<>();
    private Boolean walletapply = true;
    /**
     * Static, so the value is shared by every instance and outlives this activity. It is set from
     * the server's default address and reset to "0" when there are no addresses or the request
     * fails.
     */
    public static String addressid = "0";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summery_address);
        Toolbar toolbar =  findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        continuebtn = findViewById(R.id.continuebtn);
        user_defaultaddress = findViewById(R.id.user_defaultaddress);
        change_address = findViewById(R.id.change_address);
        total_price = findViewById(R.id.total_price);
        delivery_value = findViewById(R.id.delivery_value);
        amount_payable = findViewById(R.id.amount_payable);
        price_value = findViewById(R.id.price_value);
        deliverytimespinner = findViewById(R.id.deliverytimespinner);

        applywallet = findViewById(R.id.applywallet);
        coinapplied = findViewById(R.id.coinapplied);
        tax_value = findViewById(R.id.tax_value);
        // The adapter is backed by the timename list itself, so getUserAddress edits that list and
        // then calls notifyDataSetChanged to refresh the spinner. The list stays empty until an
        // address response with at least one address arrives.
        timeadapter = new ArrayAdapter(this, R.layout.spinner_layout, R.id.spinner_item, timename);
        deliverytimespinner.setAdapter(timeadapter);
        deliverytimespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder added in getUserAddress, so selecting it stores
                // the placeholder text, which the continue handler rejects.
                deliveryid = timename.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Order_Summery_Address.this, OrderAddress.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

            continuebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null amount, or "0", makes the tap do nothing and shows no message.
                    if (totalamount != null && !totalamount.equalsIgnoreCase("0")) {
                        // Rejects both states without a real time: no selection yet (empty) and
                        // the placeholder entry, compared case-insensitively with the same
                        // localized string. For example, leaving the spinner on its first entry
                        // shows the select-delivery-time message instead of opening the next
                        // screen.
                        if (!deliveryid.equalsIgnoreCase("") && !deliveryid.equalsIgnoreCase(getString(R.string.select_time))){

                            Intent intent = new Intent(Order_Summery_Address.this, PlaceOrderActivity.class);
                            // Every value is forwarded as the string read in onResume or set by
                            // getUserAddress, with no conversion.
                            intent.putExtra("amount", totalamount);
                            intent.putExtra("shipcharge", shippingcharge);
                            intent.putExtra("subtotal", subtotal);
                            intent.putExtra("extraship", extraship);
                            intent.putExtra("emailid", emailid);

                            intent.putExtra("addressid", addressid);
                            intent.putExtra("cashon", cashon);
                            intent.putExtra("deliveryid", deliveryid);
                            intent.putExtra("walletcoins", walletcoins);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else {
                            AppUtilits.displayMessage(Order_Summery_Address.this, getResources().getString(R.string.select_delivery_time));
                        }
                    }
                }
            });

    }

    /**
     * Fetches the user's saved addresses and the available delivery times. The user key comes from
     * shared preferences under "USER_DATA". Without a network connection only a message is shown,
     * and no request is sent.
     */
    public void getUserAddress() {
        if (!NetworkUtility.isNetworkConnected(Order_Summery_Address.this)) {
            AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.network_not_connected));
        } else {
            progressDialog.show();
           ServiceWrapper serviceWrapper = new ServiceWrapper(null);
            Call<GetAddress> call = serviceWrapper.getUserAddresscall("1234", SharePreferenceUtils.getInstance().getString("USER_DATA"));
            call.enqueue(new retrofit2.Callback<GetAddress>() {
                @Override
                public void onResponse(Call<GetAddress> call, Response<GetAddress> response) {
                    progressDialog.dismiss();
                    // A null body or a non-success HTTP code only shows the generic network error.
                    // The address text, addressid and the spinner list keep their previous values.
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            change_address.setText(R.string.change_delivery_address);
                            if (response.body().getInformation().getAddressDetails().size() > 0) {
                                // Walks the list from last to first and copies every entry whose
                                // id matches the default address id, ignoring case. If several
                                // entries matched, the one with the lowest index would be written
                                // last and win. If none matches, the text, addressid and emailid
                                // keep their earlier values.
                                for (int i = response.body().getInformation().getAddressDetails().size() - 1; i >= 0; i--) {
                                    if (response.body().getInformation().getDetaultaddress().equalsIgnoreCase(response.body().getInformation().getAddressDetails().get(i).getAddressId())) {
                                        addressid = response.body().getInformation().getAddressDetails().get(i).getAddressId();

                                        // Builds the address as separate lines: the name, both
                                        // address lines, the city and state, the pincode, the
                                        // phone and the email.
                                        user_defaultaddress.setText(response.body().getInformation().getAddressDetails().get(i).getFullname() + "\n"
                                                + response.body().getInformation().getAddressDetails().get(i).getAddress1() + " " +
                                                response.body().getInformation().getAddressDetails().get(i).getAddress2() + "\n" +
                                                response.body().getInformation().getAddressDetails().get(i).getCity() + " " +
                                                response.body().getInformation().getAddressDetails().get(i).getState() + "\n" +
                                                response.body().getInformation().getAddressDetails().get(i).getPincode() + "\n" + response.body().getInformation().getAddressDetails().get(i).getPhone() + "\n" + response.body().getInformation().getAddressDetails().get(i).getEmail());

                                        emailid = response.body().getInformation().getAddressDetails().get(i).getEmail();
                                    }
                                }
                                // Clearing first keeps repeated calls from onResume from stacking
                                // duplicate times. The placeholder goes in first, so index 0 is
                                // never a real time and server times start at index 1.
                                timename.clear();
                                timename.add(getString(R.string.select_time));
                                for (int j = 0; j < response.body().getInformation().getDeliverytime().size(); j++) {
                                    timename.add(response.body().getInformation().getDeliverytime().get(j));

                                }
                                timeadapter.notifyDataSetChanged();

                            } else {
                                // The address list is empty. The screen is reset to the no-address
                                // values and the link is relabelled to add an address. The
                                // delivery-time list is left as it was.
                                addressid = "0";
                                emailid = "none";
                                user_defaultaddress.setText("");
                                change_address.setText(R.string.add_address);
                            }
                        }else{
                            // Status other than 1: same reset as the empty-list case, plus the
                            // server's own message.
                            addressid = "0";
                            emailid = "none";
                            user_defaultaddress.setText("");
                            change_address.setText(R.string.add_address);
                            AppUtilits.displayMessage(Order_Summery_Address.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetAddress> call, Throwable t) {
                    // Transport failure: the address values are reset, but the link keeps whatever
                    // label it had.
                    addressid = "0";
                    emailid = "none";
                    user_defaultaddress.setText("");
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.fail_togetaddress));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            Intent intent = getIntent();
            // getExtras() returns null when the activity was started without extras; the call then
            // throws and lands in the catch below. A single missing key yields null, which string
            // concatenation shows as "AED null".
            totalamount = intent.getExtras().getString("amount");
            shippingcharge = intent.getExtras().getString("shipcharge");
            subtotal = intent.getExtras().getString("subtotal");
            extraship = intent.getExtras().getString("extraship");
            cashon = intent.getExtras().getString("cashon");
            tax = intent.getExtras().getString("tax");

            total_price.setText("AED "+totalamount);
            amount_payable.setText("AED "+totalamount);
            coinapplied.setText("");
            price_value.setText("AED "+subtotal);
            delivery_value.setText("AED "+shippingcharge);
            tax_value.setText("AED "+tax);
            walletapply = true;

            // Only reached when reading the extras succeeded. The catch branch sends no address
            // request.
            getUserAddress();
        }catch (Exception e){
            // Puts the amount back to the "0" sentinel so continue is ignored, and clears
            // addressid.
            totalamount = "0";
            addressid = "0";
            total_price.setText("AED "+totalamount);
            coinapplied.setText("");
        }
    }
}
