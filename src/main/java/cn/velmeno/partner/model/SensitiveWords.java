/*
 * Carries a reply whose Data block has its own status and message, and lists the flagged words as
 * plain strings in data.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class SensitiveWords implements Serializable {

    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public String token;
    public int time;
    public String sign;
    public Data data;

    public static class Data {
        public boolean status;
        public String message;
        public List<String> data;
    }
}
