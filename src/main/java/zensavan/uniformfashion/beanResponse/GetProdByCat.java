/*
 * Gson reply of a products-by-category call: status, message and a list of products. Prices arrive
 * as plain strings, while the image and price-array fields hold JSON arrays encoded as text, so a
 * reader must parse those a second time.
 */
package zensavan.uniformfashion.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProdByCat {

    private int status;
    private String msg;
    /**
     * Null when the reply lacks the information key.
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

    public static class Information {
        private String id;
        private String name;
        /** A JSON array, as text, of objects with a "url" key. */
        @SerializedName("img_url")
        private String imgUrl;
        /**
         * price, mrp and offpercent are stored as sent; nothing here computes one from the others.
         */
        private String price;
        private String mrp;
        private String offpercent;
        /** A JSON array, as text, of objects with an "attrvalue" key; may be empty. */
        private String pricearray;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getMrp() {
            return mrp;
        }

        public String getOffpercent() {
            return offpercent;
        }

        public String getPricearray() {
            return pricearray;
        }
    }
}
