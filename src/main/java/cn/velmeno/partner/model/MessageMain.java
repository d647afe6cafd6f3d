/*
 * Holds the message centre summary for three kinds of message: system, order and exception.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

/**
 * The message centre's summary: per kind, how many messages and the latest one. Field names are
 * the JSON keys.
 */
public class MessageMain implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data {
        /**
         * Each kind is an int count paired with a Msg holding the latest message's content and
         * create_time, both as Strings.
         */
        public int sy_msg_total;
        public Msg sy_msg;
        public int user_order_msg_total;
        public Msg user_order_msg;
        public int user_exception_msg_total;
        public Msg user_exception_msg;

        public class Msg {
            public String content;
            public String create_time;
        }
    }
}
