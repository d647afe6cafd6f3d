/*
 * Holds a page of goods orders, with the list nested under data.data. Data and Data2 are static
 * nested classes, so each can be created and serialized without an enclosing object.
 * goods_quote_status is the only int field; the rest are strings.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 找货: a page of goods orders open for quotes. Field names are the JSON keys.
 */
public class FindGoods implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public static class Data implements Serializable {
        public List<Data2> data;

        public static class Data2 implements Serializable {
            private static final long serialVersionUID = 1L;
            public String order_sn;
            public String order_status;
            public String order_quote_status;
            public String order_assign_status;
            public int goods_quote_status;
            public String goods_quote;
            public String goods_name;
            public String weight;
            public String volume;
            public String consignor_address;
            public String consignee_address;
            public String create_time;
        }
    }
}
