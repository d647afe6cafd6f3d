/*
 * Response model holding two separately paged driver lists for one order. drivers_list and
 * fleet_drivers_list each carry their own page header, status, message and rows, while
 * drivers_list_sum and fleet_drivers_list_sum hold a count for each.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已指派司机
 */
public class AssignedDriver implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public Data data;
    public class Data implements Serializable{
        /**
         * The two sums are ints, so Gson needs integer values here, while each list's own total
         * stays a String.
         */
        public int drivers_list_sum;
        public int fleet_drivers_list_sum;
        public String order_id;
        public DriversList drivers_list;
        public FleetDriversList fleet_drivers_list;
        /**
         * Each list repeats the envelope's status and message beside its own page fields.
         */
        public class DriversList implements Serializable{
            public String current_page;
            public String page_size;
            public boolean status;
            public String total_page;
            public String message;
            public String total;
            public List<DriverData> data;
            public class DriverData implements Serializable{
                private static final long serialVersionUID = 1L;
                public String driver_id;
                public String phone;
                public String user_id;
                public String portrait;
                public String real_name;
                public String assess;
                public String address;
                public String order_total;
                public String cart_desc;
                public String is_checked;
            }
        }
        public class FleetDriversList implements Serializable{
            public String current_page;
            public String page_size;
            public boolean status;
            public String total_page;
            public String message;
            public String total;
            public List<FleetData> data;
            /**
             * FleetData holds the same fields as DriverData plus cooperation_times, so swapping
             * the row types would drop that value.
             */
            public class FleetData implements Serializable {
                public String driver_id;
                public String user_id;
                public String phone;
                public String portrait;
                public String real_name;
                public String assess;
                public String address;
                public String order_total;
                public String cart_desc;
                public String cooperation_times;
                public String is_checked;
            }
        }
    }
}
