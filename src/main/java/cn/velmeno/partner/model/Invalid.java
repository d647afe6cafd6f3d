/*
 * Holds one parsed response listing cancelled or failed orders; the rows sit at data.data, one
 * Data2 per order, mirroring the JSON nesting.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已失效: a page of cancelled or failed orders. Field names are the JSON keys.
 */
public class Invalid implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data {
        public List<Data2> data;

        public class Data2 implements Serializable {
            private static final long serialVersionUID = 1L;
            public String order_sn;
            public String order_owner;
            public String order_status;
            public String order_quote_status;
            public String order_assign_status;
            /**
             * The only field that sets these rows apart from InException's, which hold
             * exception_desc instead.
             */
            public String broker_failed_order_status;
            public String goods_name;
            /**
             * Weight, volume and create_time are kept as Strings, so any arithmetic or date
             * handling must parse them first.
             */
            public String weight;
            public String volume;
            public String consignor_address;
            public String consignee_address;
            public String create_time;
        }
    }
}
