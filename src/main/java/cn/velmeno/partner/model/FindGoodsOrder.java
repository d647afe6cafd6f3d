/*
 * Holds the reply for one goods order: contacts at both ends, dates, goods details, quotes and
 * yes/no flags, all kept as strings, plus a list of entries that each hold one image string. Data
 * and GoodsImage are inner classes, so each refers to its enclosing object. That object is
 * Serializable as well.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * One goods order as the partner sees it before dealing. Field names are the JSON keys.
 */
public class FindGoodsOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        public String id;
        public String order_sn;
        public String create_time;
        public String consignor_address;
        public String consignor_name;
        public String consignor_tel;
        public String consignee_address;
        public String consignee_name;
        public String consignee_tel;
        public String goods_delivery_date;
        public String goods_arrival_date;
        public String goods_name;
        public String goods_attr_desc;
        public String weight;
        public String volume;
        public String total;
        public String consignor_quote;
        public String broker_quote;
        public String include_tax;
        public String need_carry;
        public String need_insurance;
        public String remark;
        public String cart;
        public List<GoodsImage> goods_image;

        public class GoodsImage implements Serializable {
            private static final long serialVersionUID = 1L;
            public String image;
        }
    }
}
