/*
 * Maps a push message: time and sign strings wrap a Data block with message id, type and command
 * strings. Its source holds a raw data string and a Src record with an order's number and status.
 */
package cn.velmeno.partner.model.push;

import java.io.Serializable;

public class BasePush implements Serializable {

    private static final long serialVersionUID = 1L;
    public String time;
    public String sign;
    public BasePush.Data data;

    public class Data {
        public String msgid;
        public String dtype;
        public String cmd;
        public String msgtype;
        public BasePush.Data.Source2 source;

        public class Source2 {
            public String data;
            public BasePush.Data.Source2.Src src;

            public class Src {
                public String order_status;
                public String order_sn;
            }
        }
    }
}
