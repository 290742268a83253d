/*
 * Builds a Retrofit client on top of OkHttp and offers one method per server endpoint. Each method
 * wraps its String arguments as text/plain request bodies and passes them to the matching
 * ServiceInterface method. The constructor creates the ServiceInterface proxy once, so every
 * request method shares one client, its timeouts and the optional header interceptor. Most methods
 * send the LANGUAGE value read through SharePreferenceUtils as the first body; a few take the
 * language from the caller or send none. Each method only builds a retrofit2 Call, and nothing
 * reaches the network until the caller executes or enqueues it.
 */
package zensavan.uniformfashion.WebServices;

import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.beanResponse.AddNewAddress;
import zensavan.uniformfashion.beanResponse.AddtoCart;
import zensavan.uniformfashion.beanResponse.AppVersion;
import zensavan.uniformfashion.beanResponse.EditCartItem;
import zensavan.uniformfashion.beanResponse.ForgotPassword;
import zensavan.uniformfashion.beanResponse.GetAboutUs;
import zensavan.uniformfashion.beanResponse.GetAddress;
import zensavan.uniformfashion.beanResponse.GetCategory;
import zensavan.uniformfashion.beanResponse.GetOrderHistoryrefund;
import zensavan.uniformfashion.beanResponse.GetOrderProductDetails;
import zensavan.uniformfashion.beanResponse.GetProdByCat;
import zensavan.uniformfashion.beanResponse.GetProdByCat2;
import zensavan.uniformfashion.beanResponse.GetSearch;
import zensavan.uniformfashion.beanResponse.GetStoreSetting;
import zensavan.uniformfashion.beanResponse.GetbannerModel;
import zensavan.uniformfashion.beanResponse.NewPassword;
import zensavan.uniformfashion.beanResponse.NewUserRegistration;
import zensavan.uniformfashion.beanResponse.OrderCancelReq;
import zensavan.uniformfashion.beanResponse.OrderHistoryAPI;
import zensavan.uniformfashion.beanResponse.OrderSummery;
import zensavan.uniformfashion.beanResponse.PlaceOrder;
import zensavan.uniformfashion.beanResponse.ProdDetails_Res_Sec;
import zensavan.uniformfashion.beanResponse.ReferParentSuccess;
import zensavan.uniformfashion.beanResponse.ReqSampleRes;
import zensavan.uniformfashion.beanResponse.ReviewSubmit;
import zensavan.uniformfashion.beanResponse.getCartDetails;
import zensavan.uniformfashion.beanResponse.getWishlist;
import zensavan.uniformfashion.beanResponse.userSignin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceWrapper {

    /**
     * Retrofit-generated proxy for ServiceInterface. It is assigned once in the constructor, never
     * reassigned, and every request method delegates to it.
     */
    private ServiceInterface mServiceInterface;
    /**
     * A null interceptor is allowed, and requests then go out without it. Each ServiceWrapper
     * builds its own OkHttpClient here, so separate instances do not share a connection pool.
     */
    public ServiceWrapper(Interceptor mInterceptorheader) {
        mServiceInterface = getRetrofit(mInterceptorheader).create(ServiceInterface.class);
    }

    /**
     * A fresh OkHttpClient and Retrofit are built on every call, so calling this again does not
     * change the proxy this wrapper already holds.
     */
    public Retrofit getRetrofit(final Interceptor mInterceptorheader) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 1201 seconds is just over 20 minutes to open a connection, and the 901-second read
        // timeout below is just over 15 minutes between reads. A stalled server therefore holds a
        // request for a long time before it times out.
        builder.connectTimeout(1201, TimeUnit.SECONDS);
        builder.readTimeout(901, TimeUnit.SECONDS);
        // The caller's header interceptor, when one is given, runs on every request.
        if (mInterceptorheader != null) {
            builder.addInterceptor(mInterceptorheader);
        }

        OkHttpClient mOkHttpClient = builder.build();



        // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings, so loosely formatted responses still map onto the response beans.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit requires the base URL to end in "/" and throws IllegalArgumentException
        // otherwise. Relative endpoint paths in ServiceInterface resolve against it. The
        // "shop.base.url" system property points it at another server, such as the one in stubs/.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.base.url", "https://www.shop.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(mOkHttpClient)
                .build();
    }

    /**
     * Sends six bodies in this order: language, name, email, phone, username, password. Every slot
     * is a RequestBody, so swapping two arguments still compiles and silently sends the wrong
     * field.
     */
    public Call<NewUserRegistration> newUserRegistrationCall(String name, String email, String phone,
                                                              String username, String password) {
        // The language is read from preferences when the Call is built, so a later language change
        // affects only Calls created after it.
        return mServiceInterface.NewUserRegistrationCall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(name),convertPlainString(email),convertPlainString(phone),
                convertPlainString(username),convertPlainString(password));
    }

    /**
     * Sends the language and the phone number and reads the reply into the same ForgotPassword
     * bean that UserForgotPassword uses.
     */
    public Call<ForgotPassword> verifyOTP(String phoneno) {
        return mServiceInterface.verifyOTP(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phoneno));
    }

    /**
     * Sends the language, then the phone and the password as separate bodies.
     */
    public Call<userSignin> UserSigninCall(String phone, String pass) {
        return mServiceInterface.UserSigninCall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phone),convertPlainString(pass));
    }

    public Call<ForgotPassword> UserForgotPassword(String phone) {
        return mServiceInterface.UserForgotPassword(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(phone));
    }

    /**
     * The user id precedes the new password. The NewPassword bean is reused below as the reply
     * type for the address and profile updates.
     */
    public Call<NewPassword> UserNewPassword(String userid, String password) {
        return mServiceInterface.UserNewPassword(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(userid),convertPlainString(password));
    }

    /**
     * Takes the same arguments as getCategory and differs only in the ServiceInterface endpoint it
     * calls.
     */
    public Call<GetCategory> getCategoryfull(String key) {
        return mServiceInterface.getcategoryfull(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key));
    }

    public Call<GetCategory> getCategory(String key) {
        return mServiceInterface.getcategory(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key));
    }

    /**
     * The page number travels as text, so the caller passes "1", "2" and so on. The reply type is
     * GetProdByCat2, unlike the limited variants that return GetProdByCat.
     */
    public Call<GetProdByCat2> getProdbyCategory(String key, String catid ,String pagecount) {
        return mServiceInterface.getProdBycategory(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),convertPlainString(key),convertPlainString(catid),convertPlainString(pagecount));
    }

    /**
     * The argument named secur goes in the same second slot where the other methods send key.
     */
    public Call<GetProdByCat> getCategoryHome(String secur, String catid) {
        return mServiceInterface.getCategoryHomeLimit(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(secur), convertPlainString(catid));
    }

    public Call<GetProdByCat> getProdbyCategoryLimit(String key, String catid ) {
        return mServiceInterface.getProdBycategoryLimit(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(catid));
    }

    /**
     * Sends the language, the key and a single product id.
     */
    public Call<ProdDetails_Res_Sec> getProdDetails_sec(String key, String prodid ) {
        return mServiceInterface.getProddetails_Sec(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(prodid));
    }

    /**
     * The language comes from the caller here, not from preferences, so a cart request can carry a
     * language other than the stored one. Nine bodies follow in this order: language, key,
     * product, size, color, user, unit price, quantity, refer id.
     */
    public Call<AddtoCart> addtoCartCall(String language, String key, String prodid,
                                         String sizeid, String colorid, String userid,
                                         String unitprice,String qty, String referid) {
        return mServiceInterface.addtocartcall(convertPlainString(language),
                convertPlainString(key),convertPlainString(prodid),
                convertPlainString(sizeid),convertPlainString(colorid),
                convertPlainString(userid),convertPlainString(unitprice),
                convertPlainString(qty), convertPlainString(referid));
    }

    /**
     * Same shape as addtoCartCall, with eight bodies. The price goes in the slot that holds the
     * unit price for the cart, and there is no refer id.
     */
    public Call<AddtoCart> addtowishlistcall(String language, String key, String prodid,
                                             String sizeid, String colorid, String userid,
                                             String prodprice, String qty) {
        return mServiceInterface.addtowishlist(convertPlainString(language), convertPlainString(key),convertPlainString(prodid),
                convertPlainString(sizeid),convertPlainString(colorid), convertPlainString(userid),convertPlainString(prodprice), convertPlainString(qty));
    }

    /**
     * The quote id comes before the user id here. getOrderSummerycall takes them the other way
     * round, so callers must keep each order.
     */
    public Call<getCartDetails> getCartDetailsCall(String key, String qouteid, String userid) {
        return mServiceInterface.getusercartcall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),convertPlainString(qouteid), convertPlainString(userid));
    }

    public Call<getWishlist> getuserWisshlistCall(String key,String userid) {
        return mServiceInterface.getuserwihslistcall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key), convertPlainString(userid));
    }

    /**
     * Removes a wishlist product by user id and product id. It has the same argument shape and
     * AddtoCart reply bean as deletecartprod.
     */
    public Call<AddtoCart> deleteWishlistprod(String key, String userid, String prodid) {
        return mServiceInterface.deleteWIshlistProd(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),convertPlainString(userid), convertPlainString(prodid));
    }

    /**
     * Same arguments as deleteWishlistprod, sent to the cart endpoint instead.
     */
    public Call<AddtoCart> deletecartprod(String key, String userid, String prodid) {
        return mServiceInterface.deleteCartProd(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),convertPlainString(userid), convertPlainString(prodid));
    }

    /**
     * The quantity, its name and its price all travel as text, so any numeric formatting is left
     * to the caller.
     */
    public Call<EditCartItem> editcartcartprodqty(String key, String userid,
                                                  String prodid, String qty, String qtyname, String qtyprice) {
        return mServiceInterface.editCartQty(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),convertPlainString(userid),
                convertPlainString(prodid),convertPlainString(qty),convertPlainString(qtyname),convertPlainString(qtyprice));
    }

    /**
     * The user id precedes the quote id, the reverse of getCartDetailsCall.
     */
    public Call<OrderSummery> getOrderSummerycall(String key, String userid, String quoteid) {
        return mServiceInterface.getOrderSummerycall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid), convertPlainString(quoteid));
    }

    /**
     * Sends the id of the address to make default alongside the user id.
     */
    public Call<NewPassword> updateDefaultAddress(String key, String userid, String defaultaddressid) {
        return mServiceInterface.updateDefaultAddress(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid), convertPlainString(defaultaddressid));
    }

    /**
     * Identifies the address only by its id, together with the owning user id.
     */
    public Call<NewPassword> deleteAddress(String key, String userid, String addressid) {
        return mServiceInterface.deleteAddress(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid), convertPlainString(addressid));
    }

    /**
     * Eleven bodies in this order: language, key, user, name, email, two address lines, city,
     * state, pincode, phone. Every field is sent even when the caller passes an empty string.
     */
    public Call<AddNewAddress> addNewAddressCall(String key,String userid,String name, String email, String address1,
                                                 String address2, String city, String state, String pincode, String phone) {
        return mServiceInterface.addnewAddresscall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),
                convertPlainString(userid),
                convertPlainString(name), convertPlainString(email),
                convertPlainString(address1), convertPlainString(address2),
                convertPlainString(city),convertPlainString(state), convertPlainString(pincode),
                convertPlainString(phone));
    }

    /**
     * Fetches the stored addresses for one user.
     */
    public Call<GetAddress> getUserAddresscall(String key, String userid) {
        return mServiceInterface.getUserAddress(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid));
    }

    /**
     * Twelve bodies. Amounts such as total_price and walletcoins are sent as text exactly as
     * given. For example, "250.00" and "250" reach the server as different strings, so the caller
     * owns the formatting.
     */
    public Call<PlaceOrder> placceOrdercall(String key, String userid,String order_id,
                                            String txt_id, String addressid,
                                            String total_price, String quoteid,
                                            String deliverymode, String extraship,
                                            String deliveryid, String walletcoins) {
        return mServiceInterface.PlaceOrderCall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),
                convertPlainString(userid),convertPlainString(order_id),convertPlainString(txt_id),
                convertPlainString(addressid), convertPlainString(total_price),
                convertPlainString(quoteid), convertPlainString(deliverymode),
                convertPlainString(extraship), convertPlainString(deliveryid),
                convertPlainString(walletcoins));
    }

    /**
     * Lists the orders for one user.
     */
    public Call<OrderHistoryAPI> getorderhistorycall(String key, String userid) {
        return mServiceInterface.getorderHistorycall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(userid));
    }

    /**
     * Adds the order id to the user id to fetch the products of a single order.
     */
    public Call<GetOrderProductDetails> getorderproductcall(String key, String userid, String orderid) {
        return mServiceInterface.getorderProductdetailscall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid),convertPlainString(orderid));
    }

    /**
     * Same arguments as getorderproductcall, sent to the refund-history endpoint.
     */
    public Call<GetOrderHistoryrefund> getOrderHistoryrefundCall(String key, String userid, String orderid) {
        return mServiceInterface.getorderHistoryRefundcall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")), convertPlainString(key),
                convertPlainString(userid),convertPlainString(orderid));
    }

    /**
     * The rating is text, for example "4". The username is sent separately from the user id.
     */
    public Call<ReviewSubmit> submitReviewCall(String key, String prodid, String userid, String username, String rating, String title, String msg) {
        return mServiceInterface.submitReview(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(prodid),convertPlainString(userid),
                convertPlainString(username),convertPlainString(rating),convertPlainString(title),convertPlainString(msg));
    }

    /**
     * The search text is sent unchanged as a text/plain body, with no trimming or escaping applied
     * here.
     */
    public Call<GetSearch> getSeachCall(String key, String seachtxt) {
        return mServiceInterface.getSearchcall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(seachtxt));
    }

    /**
     * Sends the name and the email together with a type string chosen by the caller.
     */
    public Call<NewPassword> updateUserNameEmailCall(String key, String userid, String username, String email, String type) {
        return mServiceInterface.updateNameEmailcall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(userid),convertPlainString(username),
                convertPlainString(email),convertPlainString(type));
    }

    /**
     * Only the language and the key are sent.
     */
    public Call<GetbannerModel> getbannerModelCall(String key) {
        return mServiceInterface.getbannerimagecall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key));
    }

    /**
     * Same two bodies as getbannerModelCall, sent to the store-setting endpoint.
     */
    public Call<GetStoreSetting> getStoreSetting(String key) {
        return mServiceInterface.getStoresetting(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key));
    }

    /**
     * No language body is sent; the key comes first. The reply is read as a plain String rather
     * than a response bean.
     */
    public Call<String> newHashCall(String key, String txnid, String amount, String productinfo,
                                    String fullname, String email) {
        return mServiceInterface.getHashCall(convertPlainString(key),
                convertPlainString(txnid),convertPlainString(amount),convertPlainString(productinfo),
                convertPlainString(fullname),convertPlainString(email));
    }

    /**
     * Carries both the order id and the product id, so a cancellation targets one product within
     * an order.
     */
    public Call<OrderCancelReq> cancelReqCall(String key, String userid, String orderid, String prodid) {
        return mServiceInterface.cancelordercall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(userid),convertPlainString(orderid),
                convertPlainString(prodid));
    }

    /**
     * Sends the user id and the parent id after the language and the key.
     */
    public Call<ReferParentSuccess> addBounsToReferParent(String key,String userid,String parentid) {
        return mServiceInterface.addBounsToReferParent(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString(key),convertPlainString(userid),convertPlainString(parentid));
    }


    /**
     * The single argument is the only body; neither language nor key is sent.
     */
    public Call<GetAboutUs> getAboutUscall(String random) {
        return mServiceInterface.getAboutUscall(convertPlainString(random));
    }
    /**
     * Like getAboutUscall, this sends only the caller's value as its single body.
     */
    public Call<AppVersion> checkAppVersion(String random) {
        return mServiceInterface.checkAppVersion(convertPlainString(random));
    }
    /**
     * The fixed literal "3232323" fills the slot where other methods send the caller's key, so
     * callers supply only the sample details.
     */
    public Call<ReqSampleRes> requestSample(String prodid, String name,String email,String phone,String address) {
        return mServiceInterface.reqSampleCall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString("3232323"),convertPlainString(prodid),convertPlainString(name),
                convertPlainString(email),convertPlainString(phone),convertPlainString(address));
    }
    /**
     * Uses the same fixed literal in the key slot, followed by nine caller values in order:
     * banner, name, email, phone, address, company, trn number, owner name, limit price.
     */
    public Call<ReqSampleRes> requestBanner(String bannerid, String name,String email,String phone,
                                            String address, String company,
                                            String trnno, String ownername, String limitprice) {
        return mServiceInterface.reqBannerCall(convertPlainString(SharePreferenceUtils.getInstance().getString("LANGUAGE", "default")),
                convertPlainString("3232323"),convertPlainString(bannerid),convertPlainString(name),
                convertPlainString(email),convertPlainString(phone),convertPlainString(address),
                convertPlainString(company),convertPlainString(trnno),
                convertPlainString(ownername),convertPlainString(limitprice));
    }

    /**
     * Every value in the class passes through here. Because the text/plain media type names no
     * charset, OkHttp encodes the string as UTF-8.
     */
    public RequestBody convertPlainString(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }
}
