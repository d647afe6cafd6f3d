/*
 * Holds one parsed response listing orders that carry an exception; the rows sit at data.data, one
 * Data2 per order, mirroring the JSON nesting.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 异常: a page of orders reported with an exception. Field names are the JSON keys.
 */
public class InException implements Serializable {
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
             * The reported exception text for this order; Invalid's rows carry
             * broker_failed_order_status in its place.
             */
            public String exception_desc;
            public String goods_name;
            /**
             * Weight, volume and create_time are Strings like every other field, so any arithmetic
             * or date handling must parse them first.
             */
            public String weight;
            public String volume;
            public String consignor_address;
            public String consignee_address;
            public String create_time;
        }
    }
}
