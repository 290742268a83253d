/*
 * Gson model of one order's product lines: a status and message, then one Information per line
 * with nineteen string fields. OrderHistory_ViewDetails reads the lines only when status is 1 and
 * copies each into an OrderHistoryRefund_Model, following that constructor's argument order rather
 * than the field order here.
 */
package zensavan.uniformfashion.beanResponse;

import java.util.List;

/**
 * One order's product lines; each line's keys are those of the sample in OrderHistoryRefund_Model.
 */
public class GetOrderHistoryrefund {

    private int status;
    private String msg;
    /**
     * Null when the reply has no information key, since Gson leaves missing fields unset.
     */
    private List<Information> information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Information> getInformation() {
        return information;
    }

    /**
     * No field has a SerializedName, so each name, underscores included, must equal its JSON key;
     * only the camel-case getters differ.
     */
    public static class Information {
        private String orderid;
        private String order_status;
        /**
         * OrderHistory_ViewDetails passes this value after total, not third, so match that call by
         * getter rather than by position.
         */
        private String prod_status;
        private String prod_id;
        /**
         * Quantity, price, total and refund amount all stay strings exactly as sent; nothing here
         * parses or checks them.
         */
        private String qty;
        private String size;
        private String color;
        private String price;
        /**
         * Dates are kept as sent too, with no parsing.
         */
        private String date;
        private String prodname;
        private String total;
        private String status_date;
        private String refund_amt;
        private String txn_id;
        private String refund_date;
        private String pickup_date;
        private String return_status;
        private String return_reason;
        private String prod_img;

        public String getOrderid() {
            return orderid;
        }

        public String getOrderStatus() {
            return order_status;
        }

        public String getProdStatus() {
            return prod_status;
        }

        public String getProdId() {
            return prod_id;
        }

        public String getQty() {
            return qty;
        }

        public String getSize() {
            return size;
        }

        public String getColor() {
            return color;
        }

        public String getPrice() {
            return price;
        }

        public String getDate() {
            return date;
        }

        public String getProdname() {
            return prodname;
        }

        public String getTotal() {
            return total;
        }

        public String getStatusDate() {
            return status_date;
        }

        public String getRefundAmt() {
            return refund_amt;
        }

        public String getTxnId() {
            return txn_id;
        }

        public String getRefundDate() {
            return refund_date;
        }

        public String getPickupDate() {
            return pickup_date;
        }

        public String getReturnStatus() {
            return return_status;
        }

        public String getReturnReason() {
            return return_reason;
        }

        public String getProdImg() {
            return prod_img;
        }
    }
}
