/*
 * Holds the six text values of one product card, set once by the constructor and read back only
 * through getters.
 */
package zensavan.uniformfashion.home;

/**
 * One product card of a category block. The old price already carries the currency prefix; the
 * price is bare.
 */
public class BestSelling_Model {

    /**
     * No field has a setter, so a card never changes after it is built.
     */
    private String prod_id;
    private String prod_name;
    private String img_ulr;
    private String old_price;
    private String price;
    private String rating;

    /**
     * Every argument is a String, so swapped arguments still compile; the order is id, name,
     * image, old price, price, discount text.
     */
    public BestSelling_Model(String prod_id, String prod_name, String img_ulr, String old_price, String price, String rating) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.img_ulr = img_ulr;
        this.old_price = old_price;
        this.price = price;
        this.rating = rating;
    }

    public String getProd_id() {
        return prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getImg_ulr() {
        return img_ulr;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPrice() {
        return price;
    }

    /** The discount text, such as "20% off". */
    public String getRating() {
        return rating;
    }
}
