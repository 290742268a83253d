package zensavan.uniformfashion.myaccount;

/**
 * One product line of an order, as listed on the order detail screen. Every value is kept as the
 * raw string from the server and nothing is parsed. The block below is a sample row.
 */
public class OrderHistoryRefund_Model {


    /*
     * ---------------------------------------------------
     * orderid  : 1592
order_status  : C
prod_status  :
prod_id  : 7
qty  : 1
size  : -
color  : White
price  : 224
date  : 08-07-2016
prodname  : H.H. UNIFORM
total  : 224.00
status_date  : 0000-00-00 00:00:00
refund_amt  : 0.00
txn_id  :
refund_date  : 30-11--0001 00:00:00 am
pickup_date  :00:00:00 am
return_status  : 0
return_reason  :
prod_img  : h_h_uniform.jpg
     */

    String orderid;
    /**
     * The adapter matches this against "Placed", "Dispatch", "Completed" and "Cancelled", ignoring
     * case.
     */
    String orderstatus;

    String prod_id;
    String qty;
    String size;

    String color;
    String price;
    String date;
    String prodname;
    String total;

    /**
     * The adapter treats "" as no action yet and also matches "cancel" and "Return_init".
     */
    String prodstatus;
    String statusdate;
    String refundamt;
    String refundtxn;
    String refunddate;
    String pickupdate;
    /**
     * The adapter reacts to "2", "3" and "4".
     */
    String returnstatus;
    String reason;
    String prod_img;



    /**
     * All nineteen arguments are positional strings, so callers must keep this exact order. Nulls
     * are accepted here, but the adapter calls methods on several of these values.
     */
    public OrderHistoryRefund_Model(String orderid, String orderstatus, String prod_id, String qty, String size, String color, String price, String date, String prodname, String total, String prodstatus, String statusdate, String refundamt, String refundtxn, String refunddate, String pickupdate, String returnstatus, String reason, String pro_img) {
        this.orderid = orderid;
        this.orderstatus = orderstatus;
        this.prod_id = prod_id;
        this.qty = qty;
        this.size = size;
        this.color = color;
        this.price = price;
        this.date = date;
        this.prodname = prodname;
        this.total = total;
        this.prodstatus = prodstatus;
        this.statusdate = statusdate;
        this.refundamt = refundamt;
        this.refundtxn = refundtxn;
        this.refunddate = refunddate;
        this.pickupdate = pickupdate;
        this.returnstatus = returnstatus;
        this.reason = reason;
        // No "this." is needed because the parameter is named pro_img, so prod_img refers to the
        // field.
        prod_img = pro_img;
    }

    public String getProd_img() {
        return prod_img;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getProdstatus() {
        return prodstatus;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }

    public String getProd_id() {
        return prod_id;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getPickupdate() {
        return pickupdate;
    }

    public String getQty() {
        return qty;
    }

    public String getRefundamt() {
        return refundamt;
    }

    public String getProdname() {
        return prodname;
    }

    public String getRefunddate() {
        return refunddate;
    }

    public String getRefundtxn() {
        return refundtxn;
    }

    public String getReturnstatus() {
        return returnstatus;
    }

    public String getStatusdate() {
        return statusdate;
    }

    public String getTotal() {
        return total;
    }
}
