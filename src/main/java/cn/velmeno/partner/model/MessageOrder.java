/*
 * Holds one page of order or exception messages three levels deep: data (Data1), then data (Data),
 * then data, the list of OrderData rows, mirroring the JSON nesting.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of order (or exception) messages. Field names are the JSON keys.
 */
public class MessageOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data1 data;

    public class Data1 {
        public Data data;

        public class Data {
            public List<OrderData> data;

            public class OrderData implements Serializable {
                private static final long serialVersionUID = 1L;
                public String id;
                public String order_sn;
                public String order_owner;
                public String order_status;
                public String order_quote_status;
                public String order_assign_status;
                public String message;
                /**
                 * is_viewed is a String like the rest, so a viewed check must compare or parse it
                 * as text.
                 */
                public String is_viewed;
                public String create_time;
            }
        }
    }
}
