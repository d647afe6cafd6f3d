/*
 * Paged order-list response with the same layout as Arrival: the common envelope, a page header,
 * and one Data2 row per order with addresses, goods, status flags and exception fields.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已完成
 *
 */
public class Done implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public Data data;
    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        public String total;
        public String current_page;
        public String page_size;
        /**
         * total_page alone is an int, so a non-integer value makes Gson fail the whole parse.
         */
        public int total_page;
        public List<Data2> data;
        public class Data2 implements Serializable{
            private static final long serialVersionUID = 1L;
            public String id;
            public String order_sn;
            public String order_owner;
            public String driver_tel;
            public String consignor_address;
            public String consignee_address;
            public String weight;
            public String volume;
            public String goods_name;
            public String order_status;
            public String order_quote_status;
            public String order_assign_status;
            public String is_exception;
            public String exception_desc;
            public String is_assessed;
            /**
             * Timestamps such as create_time are kept as the raw String from the JSON.
             */
            public String create_time;

        }
    }
}
