/*
 * Paged response of assessment entries: the common envelope, then a Data page header whose counts
 * and assess value are all Strings, with data holding AssessRecordItem rows of val, content and
 * create_time.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评价记录
 */
public class AssessRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public Data data;
    public class Data implements Serializable {
        public String current_page;
        public String page_size;
        public String total_page;
        public String total;
        public String assess;
        public List<AssessRecordItem> data;
        public class AssessRecordItem implements Serializable {
            public String val;
            public String content;
            public String create_time;
        }
    }
}
