/*
 * Declares the app's server API for Retrofit: each method maps to one multipart POST endpoint and
 * returns an unexecuted Call. The caller runs that Call and receives the response converted into
 * the method's type parameter. Each @Part name becomes a form field sent with the RequestBody as
 * given. Endpoint paths are relative and resolve against the Retrofit base URL. Field names differ
 * between endpoints (userid and user_id, prodid and prod_id), so each must match exactly what its
 * server script reads.
 */
package zensavan.uniformfashion.WebServices;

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
import zensavan.uniformfashion.beanResponse.NewProdResopnce;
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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//This interface method return the call for each API
//which will be implemented by using retrofit

public interface ServiceInterface {


    /**
     * Registration sends six fields and, unlike most endpoints here, no securecode.
     */
    @Multipart
    @POST("myapp/app/new_user_registration.php")
    Call<NewUserRegistration> NewUserRegistrationCall(@Part("language") RequestBody language,
                                                      @Part("fullname") RequestBody fullname,
                                                      @Part("email") RequestBody email,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("username") RequestBody username,
                                                      @Part("password") RequestBody password
    );


    /**
     * Sign-in identifies the user by phone and password; no username field is sent.
     */
    @Multipart
    @POST("myapp/app/user_signin.php")
    Call<userSignin> UserSigninCall(@Part("language") RequestBody language,
                                    @Part("phone") RequestBody phone,
                                    @Part("password") RequestBody password
    );


    /**
     * This takes the same two fields and the same response type as verifyOTP, but posts to a
     * different script, so the two are not interchangeable.
     */
    @Multipart
    @POST("myapp/app/user_forgot_password.php")
    Call<ForgotPassword> UserForgotPassword(@Part("language") RequestBody language,
                                            @Part("phone") RequestBody phone
    );


    /**
     * Posts to the send_otp script despite the method name, and parses the reply as
     * ForgotPassword.
     */
    @Multipart
    @POST("myapp/app/send_otp.php")
    Call<ForgotPassword> verifyOTP(@Part("language") RequestBody language,
                                   @Part("phone") RequestBody phone
    );


    /**
     * The user field here is named userid, without an underscore.
     */
    @Multipart
    @POST("myapp/app/new_password.php")
    Call<NewPassword> UserNewPassword(@Part("language") RequestBody language,
                                      @Part("userid") RequestBody userid,
                                      @Part("password") RequestBody password
    );



    /**
     * The banner list is keyed only by language and securecode.
     */
    @Multipart
    @POST("myapp/app/getbannerimg.php")
    Call<GetbannerModel> getbannerimagecall(@Part("language") RequestBody language,
                                            @Part("securecode") RequestBody securecode
    );


    /**
     * The about-us and app-version endpoints send a single part named random and nothing else.
     */
    @Multipart
    @POST("myapp/app/get_aboutus.php")
    Call<GetAboutUs> getAboutUscall(@Part("random") RequestBody random);


    /**
     * This sends the same fields and returns the same type as getcategoryfull; only the server
     * script differs.
     */
    @Multipart
    @POST("myapp/app/getcategory.php")
    Call<GetCategory> getcategory(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody secureCode

    );

    @Multipart
    @POST("myapp/app/getcategory_full.php")
    Call<GetCategory> getcategoryfull(@Part("language") RequestBody language,
                                      @Part("securecode") RequestBody secureCode
    );

    /**
     * The page number passed in is sent under the field name page. The reply type is
     * GetProdByCat2, not GetProdByCat.
     */
    @Multipart
    @POST("myapp/app/getcategory_product2.php")
    Call<GetProdByCat2> getProdBycategory(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody secureCode,
                                          @Part("catid") RequestBody catid,
                                          @Part("page") RequestBody pagenumber
    );

    /**
     * The limited category list and the home category list share one signature and one response
     * type, but each posts to its own script.
     */
    @Multipart
    @POST("myapp/app/getcategory_product_limit.php")
    Call<GetProdByCat> getProdBycategoryLimit(@Part("language") RequestBody language,
                                              @Part("securecode") RequestBody secureCode,
                                              @Part("catid") RequestBody catid
    );


    @Multipart
    @POST("myapp/app/getcategory_home2.php")
    Call<GetProdByCat> getCategoryHomeLimit(@Part("language") RequestBody language,
                                            @Part("securecode") RequestBody secureCode,
                                            @Part("catid") RequestBody catid
    );


    /**
     * Product details are requested by a field named prodid.
     */
    @Multipart
    @POST("myapp/app/getproductdetails_sec.php")
    Call<ProdDetails_Res_Sec> getProddetails_Sec(@Part("language") RequestBody language,
                                                 @Part("securecode") RequestBody securecode,
                                                 @Part("prodid") RequestBody prodid);


    /**
     * Quote and user are sent as qoute_id and user_id. Here the user comes before the quote among
     * the parameters.
     */
    @Multipart
    @POST("myapp/app/getordersummery.php")
    Call<OrderSummery> getOrderSummerycall(@Part("language") RequestBody language,
                                           @Part("securecode") RequestBody securecode,
                                           @Part("user_id") RequestBody userid,
                                           @Part("qoute_id") RequestBody qouteid
    );

    /**
     * The wishlist is fetched for one user_id, with no paging field.
     */
    @Multipart
    @POST("myapp/app/getuserwishlist.php")
    Call<getWishlist> getuserwihslistcall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("user_id") RequestBody userid
    );

    /**
     * Removing a wishlist item reuses the AddtoCart response type.
     */
    @Multipart
    @POST("myapp/app/deletewishlistitem.php")
    Call<AddtoCart> deleteWIshlistProd(@Part("language") RequestBody language,
                                       @Part("securecode") RequestBody securecode,
                                       @Part("user_id") RequestBody userid,
                                       @Part("prod_id") RequestBody prodid
    );

    /**
     * Here qoute_id comes before user_id, the reverse of getOrderSummerycall. Arguments are
     * positional, so a swapped call still compiles but sends the wrong values.
     */
    @Multipart
    @POST("myapp/app/getusercartdetails.php")
    Call<getCartDetails> getusercartcall(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("qoute_id") RequestBody qoute_id,
                                         @Part("user_id") RequestBody userid
    );


    /**
     * Adding to the cart sends nine fields. The last is referid, which addtowishlist does not
     * send.
     */
    @Multipart
    @POST("myapp/app/add_prod_into_cart_refer.php")
    Call<AddtoCart> addtocartcall(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("prod_id") RequestBody prod_id,
                                  @Part("size") RequestBody size,
                                  @Part("color") RequestBody color,
                                  @Part("user_id") RequestBody userid,
                                  @Part("prod_price") RequestBody prod_price,
                                  @Part("qty") RequestBody qty,
                                  @Part("referid") RequestBody referid
    );

    /**
     * The fields match addtocartcall minus referid, and the reply parses into the same AddtoCart
     * type.
     */
    @Multipart
    @POST("myapp/app/add_prod_into_wishlist.php")
    Call<AddtoCart> addtowishlist(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("prod_id") RequestBody prod_id,
                                  @Part("size") RequestBody size,
                                  @Part("color") RequestBody color,
                                  @Part("user_id") RequestBody userid,
                                  @Part("prod_price") RequestBody prod_price,
                                  @Part("qty") RequestBody qty
    );

    /**
     * The new-products list needs only language and securecode.
     */
    @Multipart
    @POST("myapp/app/getnewproduct_sec.php")
    Call<NewProdResopnce> getNewPorduct(@Part("language") RequestBody language,
                                        @Part("securecode") RequestBody securecode
    );


    /**
     * The order list is fetched for one user_id.
     */
    @Multipart
    @POST("myapp/app/getorderhistory.php")
    Call<OrderHistoryAPI> getorderHistorycall(@Part("language") RequestBody language,
                                              @Part("securecode") RequestBody securecode,
                                              @Part("user_id") RequestBody userid
    );


    /**
     * This and getorderHistoryRefundcall post identical fields to the same script. The one server
     * reply is parsed into GetOrderProductDetails here.
     */
    @Multipart
    @POST("myapp/app/getorderhistoryproddetails2.php")
    Call<GetOrderProductDetails> getorderProductdetailscall(@Part("language") RequestBody language,
                                                            @Part("securecode") RequestBody securecode,
                                                            @Part("user_id") RequestBody userid,
                                                            @Part("order_id") RequestBody order_id
    );

    /**
     * Same script and fields as getorderProductdetailscall, with the reply parsed into
     * GetOrderHistoryrefund instead.
     */
    @Multipart
    @POST("myapp/app/getorderhistoryproddetails2.php")
    Call<GetOrderHistoryrefund> getorderHistoryRefundcall(@Part("language") RequestBody language,
                                                          @Part("securecode") RequestBody securecode,
                                                          @Part("user_id") RequestBody userid,
                                                          @Part("order_id") RequestBody order_id
    );


    /**
     * A sample request sends product id and contact details. The reply type ReqSampleRes is shared
     * with reqBannerCall.
     */
    @Multipart
    @POST("myapp/app/reqsample_form.php")
    Call<ReqSampleRes> reqSampleCall(@Part("language") RequestBody language,
                                     @Part("securecode") RequestBody securecode,
                                     @Part("prodid") RequestBody prodid,
                                     @Part("fullname") RequestBody fullname,
                                     @Part("email") RequestBody email,
                                     @Part("phone") RequestBody phone,
                                     @Part("address") RequestBody address
    );


    /**
     * A review carries the user's id and name, a rating, a title and feedback text, all as form
     * parts.
     */
    @Multipart
    @POST("myapp/app/add_review.php")
    Call<ReviewSubmit> submitReview(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("prod_id") RequestBody prod_id,
                                    @Part("user_id") RequestBody user_id,
                                    @Part("user_name") RequestBody user_name,
                                    @Part("rating") RequestBody rating,
                                    @Part("title") RequestBody title,
                                    @Part("feedback") RequestBody feedback
    );

    /**
     * A banner request adds company, trnno, ownername and limitprice to the contact fields.
     */
    @Multipart
    @POST("myapp/app/reqBanner_form.php")
    Call<ReqSampleRes> reqBannerCall(@Part("language") RequestBody language,
                                     @Part("securecode") RequestBody securecode,
                                     @Part("bannerid") RequestBody bannerid,
                                     @Part("fullname") RequestBody fullname,
                                     @Part("email") RequestBody email,
                                     @Part("phone") RequestBody phone,
                                     @Part("address") RequestBody address,
                                     @Part("company") RequestBody company,
                                     @Part("trnno") RequestBody trnno,
                                     @Part("ownername") RequestBody ownername,
                                     @Part("limitprice") RequestBody limitprice
    );

    /**
     * Cancelling uses underscore-free names userid, orderid and prodid. The productid argument
     * travels as prodid.
     */
    @Multipart
    @POST("myapp/app/order_cancel.php")
    Call<OrderCancelReq> cancelordercall(@Part("language") RequestBody language,
                                         @Part("securecode") RequestBody securecode,
                                         @Part("userid") RequestBody userid,
                                         @Part("orderid") RequestBody orderid,
                                         @Part("prodid") RequestBody productid
    );


    /**
     * The search text is sent in one part named search.
     */
    @Multipart
    @POST("myapp/app/getsearch.php")
    Call<GetSearch> getSearchcall(@Part("language") RequestBody language,
                                  @Part("securecode") RequestBody securecode,
                                  @Part("search") RequestBody search
    );


    /**
     * The hash request sends payment fields and no language or securecode. The reply is typed as a
     * plain String, so the Retrofit instance must have a converter that produces a String.
     */
    @Multipart
    @POST("myapp/app/payupay/new_hash.php")
    Call<String> getHashCall(@Part("key") RequestBody key,
                             @Part("txnid") RequestBody txnid,
                             @Part("amount") RequestBody amount,
                             @Part("productinfo") RequestBody productinfo,
                             @Part("firstname") RequestBody firstname,
                             @Part("email") RequestBody email
    );


    /**
     * Setting the default address reuses the NewPassword response type. The address travels as
     * default_addressid.
     */
    @Multipart
    @POST("myapp/app/update_defaultaddress.php")
    Call<NewPassword> updateDefaultAddress(@Part("language") RequestBody language,
                                           @Part("securecode") RequestBody securecode,
                                           @Part("user_id") RequestBody userid,
                                           @Part("default_addressid") RequestBody addressid
    );

    /**
     * A new address sends eleven fields, from user_id through phone, in the listed order.
     */
    @Multipart
    @POST("myapp/app/add_address.php")
    Call<AddNewAddress> addnewAddresscall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("user_id") RequestBody userid,
                                          @Part("fullname") RequestBody fullname,
                                          @Part("email") RequestBody email,
                                          @Part("address1") RequestBody address1,
                                          @Part("address2") RequestBody address2,
                                          @Part("city") RequestBody city,
                                          @Part("state") RequestBody state,
                                          @Part("pincode") RequestBody pincode,
                                          @Part("phone") RequestBody phone
    );

    /**
     * The name and email update sends userid without an underscore, plus an updatetype field.
     */
    @Multipart
    @POST("myapp/app/edit_name_email.php")
    Call<NewPassword> updateNameEmailcall(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode,
                                          @Part("userid") RequestBody userid,
                                          @Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("updatetype") RequestBody updatetype
    );

    /**
     * Deleting an address reuses NewPassword as its response type.
     */
    @Multipart
    @POST("myapp/app/delete_address.php")
    Call<NewPassword> deleteAddress(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody userid,
                                    @Part("address_id") RequestBody address_id
    );


    /**
     * The address list is fetched for one user_id.
     */
    @Multipart
    @POST("myapp/app/getUserAddress.php")
    Call<GetAddress> getUserAddress(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody userid
    );

    /**
     * Placing an order sends twelve fields. These cover the payment ids, address, total, quote,
     * delivery options and walletcoins.
     */
    @Multipart
    @POST("myapp/app/placeorderapi_refer.php")
    Call<PlaceOrder> PlaceOrderCall(@Part("language") RequestBody language,
                                    @Part("securecode") RequestBody securecode,
                                    @Part("user_id") RequestBody userid,
                                    @Part("paymentorder_id") RequestBody paymentorder_id,
                                    @Part("payment_id") RequestBody payment_id,
                                    @Part("address_id") RequestBody address_id,
                                    @Part("total_price") RequestBody total_price,
                                    @Part("qoute_id") RequestBody qoute_id,
                                    @Part("deliverymode") RequestBody deliverymode,
                                    @Part("extraship") RequestBody extraship,
                                    @Part("deliveryid") RequestBody deliveryid,
                                    @Part("walletcoins") RequestBody walletcoins
    );

    /**
     * Deleting a cart item reuses AddtoCart, as the wishlist delete does.
     */
    @Multipart
    @POST("myapp/app/deletecartitem.php")
    Call<AddtoCart> deleteCartProd(@Part("language") RequestBody language,
                                   @Part("securecode") RequestBody securecode,
                                   @Part("user_id") RequestBody userid,
                                   @Part("prod_id") RequestBody prodid
    );

    /**
     * The quantity edit sends three quantity fields: prod_qty, prod_qtyname and prod_qtyprice.
     */
    @Multipart
    @POST("myapp/app/editcartitem2.php")
    Call<EditCartItem> editCartQty(@Part("language") RequestBody language,
                                   @Part("securecode") RequestBody securecode,
                                   @Part("user_id") RequestBody userid,
                                   @Part("prod_id") RequestBody prodid,
                                   @Part("prod_qty") RequestBody prodqty,
                                   @Part("prod_qtyname") RequestBody prodqtyname,
                                   @Part("prod_qtyprice") RequestBody prodqtyprice
    );

    /**
     * The version check sends only a part named random.
     */
    @Multipart
    @POST("myapp/app/get_app_update.php")
    Call<AppVersion> checkAppVersion(@Part("random") RequestBody random);


    /**
     * Store settings need only language and securecode.
     */
    @Multipart
    @POST("myapp/app/getstoredetails.php")
    Call<GetStoreSetting> getStoresetting(@Part("language") RequestBody language,
                                          @Part("securecode") RequestBody securecode
    );


    /**
     * The referral bonus is posted for user_id together with parentreferid.
     */
    @Multipart
    @POST("myapp/app/addbonustoparentrefer.php")
    Call<ReferParentSuccess> addBounsToReferParent(@Part("language") RequestBody language,
                                                   @Part("securecode") RequestBody securecode,
                                                   @Part("user_id") RequestBody userid,
                                                   @Part("parentreferid") RequestBody parentreferid
    );


}
