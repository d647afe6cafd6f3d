/*
 * Response model with the common status, message, time, sign and token envelope and a Data of
 * profile strings, filled by Gson matching JSON keys to these names.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

/**
 * 账户
 */
public class AccountDetails implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public Data data;
    public class Data{
        public String id;
        public String phone;
        public String real_name;
        public String assess_cent;
        public String portrait;
    }
}
