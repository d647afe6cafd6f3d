/*
 * Holds the parsed reply of an order search. Envelope fields status, message, token, time and sign
 * wrap a paged Data block, and its list has one Data2 entry per order.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class SearchOrder implements Serializable {

    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public String token;
    public long time;
    public String sign;
    public Data data;

    /**
     * Non-static inner class, so an instance needs an enclosing SearchOrder. The paging counts are
     * strings, except total_page, which is an int.
     */
    public class Data {

        public String current_page;
        public String total;
        public String page_size;
        public int total_page;
        public List<Data2> data;

        /**
         * One order row. Every field, the status codes included, is kept as a string.
         */
        public class Data2 implements Serializable {

            private static final long serialVersionUID = 1L;
            public String id;
            public String order_sn;
            public String order_status;//状态：1.没有报价，2.有引导的报价3.自己的报价 4.已指派 6已撤单
            public String volume;
            public String weight;
            public String goods_name;
            public String consignee_address;
            public String is_exception;
            public String exception_desc;
            public String consignor_address;
            public String broker_failed_order_status;
            public String order_assign_status;//指派状态：1.未指派 2.待分配 3.已分配 4.挂单中 5.拒绝分配
            public String is_assessed;//评价状态：1.未评价 2.已评价
            public String create_time;
            public String driver_tel;
            public String order_owner;//当前报价，1报 2被报
            public String order_quote_status;//货源状态：1.正常，3.被拒单 4.被指派 5.被撤销
        }
    }
}
