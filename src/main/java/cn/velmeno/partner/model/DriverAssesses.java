/*
 * Paged assessment-list response: the common envelope, a page header with an int total_page, and
 * rows under the JSON key assess_list rather than data as in the other paged models; each Data2
 * row holds mess, star, name and create_time.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

public class DriverAssesses implements Serializable{
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public DriverAssesses.Data data;
    public class Data{
        public String current_page;
        public String page_size;
        public int total_page;
        public String total;
        public List<Data2> assess_list;
        public class Data2 implements Serializable{
            private static final long serialVersionUID = 1L;
            public String mess;
            public String star;
            public String name;
            public String create_time;
        }
    }
}
