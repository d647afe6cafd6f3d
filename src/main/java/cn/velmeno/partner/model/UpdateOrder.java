/*
 * Holds an order's editable details as returned in a reply. Envelope fields wrap a Data block with
 * goods, weight, volume, truck, price, date and service fields, a list of image strings, and
 * nested receiver and sender address records.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class UpdateOrder implements Serializable {

    private static final long serialVersionUID = 1l;
    public boolean status;
    public String message;
    public String token;
    public int time;
    public String sign;
    public Data data;

    /**
     * Non-static inner class, so it can only be created with an enclosing UpdateOrder instance.
     * Every scalar field is a string.
     */
    public class Data {
        public String goods_name;
        public String goods_attr;
        public String goods_attr_desc;
        public String weight;
        public String volume;
        public String cart_type;
        public String cart_length;
        public String cart_length_id;
        public String include_tax;
        public String consignor_quote;
        public String remark;
        public String goods_delivery_date;
        public String goods_arrival_date;
        public String need_carry;
        public String need_insurance;
        public String cart;
        public List<String> goods_images;
        public Consignee consignee;
        public Consignor consignor;

        /**
         * Receiving party: contact, address, an address id and a geo string. Province, city and
         * district each come as a code plus a name.
         */
        public class Consignee {
            public String name;
            public String tel;
            public String address;
            public String consignee_address_id;
            public String consignee_address_geo;
            public String province;
            public String province_name;
            public String city;
            public String city_name;
            public String district;
            public String district_name;
        }

        /**
         * Sending party, laid out like Consignee but with consignor-prefixed id and geo fields.
         */
        public class Consignor {
            public String name;
            public String tel;
            public String address;
            public String consignor_address_id;
            public String consignor_address_geo;
            public String province;
            public String province_name;
            public String city;
            public String city_name;
            public String district;
            public String district_name;
        }
    }

}
