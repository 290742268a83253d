/*
 * Holds one category tile's id, name and image URL, set once and read through getters.
 */
package zensavan.uniformfashion.home;

/**
 * One category tile: the category id, its name and its image URL.
 */
public class NewProd_Model {

    private String prod_id;
    private String prod_name;
    private String img_ulr;

    /**
     * HomeActivity also builds one with an empty image URL for its last tile, so the URL may be
     * empty.
     */
    public NewProd_Model(String prod_id, String prod_name, String img_ulr) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.img_ulr = img_ulr;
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
}
