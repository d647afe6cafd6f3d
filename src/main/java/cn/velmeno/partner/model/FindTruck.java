/*
 * Holds a page of published orders, with the list under data.data. Each order carries its status
 * fields, quote total, route and dates as strings. Data and Data2 are inner classes, so each
 * refers to its enclosing object, and both enclosing classes are Serializable, which writing an
 * instance requires.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 找车: the page of orders the partner published. Field names are the JSON keys.
 */
public class FindTruck implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data implements Serializable {
        public List<Data2> data;

        public class Data2 implements Serializable {
            private static final long serialVersionUID = 1L;
            public String id;
            public String order_sn;
            public String order_owner;
            public String order_status;
            public String order_quote_status;
            public String order_assign_status;
            public String driver_quote_sum;
            public String goods_name;
            public String weight;
            public String volume;
            public String consignor_address;
            public String consignee_address;
            public String goods_delivery_date;
            public String create_time;
        }
    }
}
