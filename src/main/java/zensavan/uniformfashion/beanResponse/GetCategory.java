/*
 * Gson reply shared by the home and grid category calls: status, message and a list of categories,
 * each with an id, a name and an image URL. Both screens read the list only when status is 1.
 */
package zensavan.uniformfashion.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategory {

    private int status;
    private String msg;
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
        /**
         * The JSON key is img_url; without this annotation Gson would look for imgUrl.
         */
        @SerializedName("img_url")
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
