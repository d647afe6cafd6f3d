/*
 * Response model with the common envelope of status, message, time, sign and token, plus a nested
 * Data of version strings. Gson matches JSON keys to field names, so renaming a field breaks
 * parsing.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

/**
 * 应用-检查升级
 */
public class APPUpgrade implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public int time;
    public String sign;
    public String token;
    public Data data;
    public class Data{
        public String version_name;
        public String title;
        public String content;
        public String force_update;
        public String src;
        public String md5;
        public String create_time;
        public String version_code;
    }
}
