/*
 * Holds the monitored state of one order, all as Strings: the driver's phone, current address and
 * coordinates, and the time of each stage.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

/**
 * Where a driver is on an order and when each stage happened (times in seconds). Field names are
 * the JSON keys.
 */
public class MonitorInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data {
        public String driver_tel;
        public String current_address;
        /**
         * Latitude and longitude are text, so a map or distance calculation has to parse them
         * first.
         */
        public String latitude;
        public String longitude;
        public String toStartTime;
        public String loadingTime;
        public String reachTime;
        /**
         * is_exception is a String flag; exception wraps an address.
         */
        public String is_exception;
        public ExceptionInfo exception;

        public class ExceptionInfo {
            public String address;
        }
    }
}
