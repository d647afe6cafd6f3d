/*
 * Wraps a reply listing truck-length options, each Data pairing an id with a display desc. The
 * constructor lets callers also build entries directly.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class TruckLength implements Serializable {

    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public String token;
    public long time;
    public String sign;
    public List<Data> data;

    public static class Data {
        public String id;
        public String desc;

        public Data(String id, String desc) {
            this.id = id;
            this.desc = desc;
        }
    }
}
