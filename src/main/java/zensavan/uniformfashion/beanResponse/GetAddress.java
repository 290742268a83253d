/*
 * Gson model of the address reply: a status and message, then one Information object with the
 * default address, the saved addresses and a list of delivery-time strings. Fields are set by
 * reflection and only read afterwards; a key missing from the JSON leaves its field null, or 0 for
 * status.
 */
package zensavan.uniformfashion.beanResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAddress {

    private int status;
    private String msg;
    /**
     * A single object here, whereas GetCategory and GetProdByCat carry a list under the same key.
     */
    private Information information;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Information getInformation() {
        return information;
    }

    public static class Information {
        /**
         * The annotation binds this field to default_address, so renaming the field does not
         * change which key is read.
         */
        @SerializedName("default_address")
        private String detaultaddress;
        @SerializedName("address_details")
        private List<AddressDetail> addressDetails;
        /**
         * Has no annotation, so the JSON key must be exactly deliverytime.
         */
        private List<String> deliverytime;

        public String getDetaultaddress() {
            return detaultaddress;
        }

        public List<AddressDetail> getAddressDetails() {
            return addressDetails;
        }

        public List<String> getDeliverytime() {
            return deliverytime;
        }
    }

    public static class AddressDetail {
        @SerializedName("address_id")
        private String addressId;
        /**
         * From here on each field name is its JSON key, so renaming one stops it being filled.
         */
        private String fullname;
        private String address1;
        private String address2;
        private String city;
        private String state;
        private String pincode;
        private String phone;
        private String email;

        public String getAddressId() {
            return addressId;
        }

        public String getFullname() {
            return fullname;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPincode() {
            return pincode;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
