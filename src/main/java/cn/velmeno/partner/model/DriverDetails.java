/*
 * Holds the reply for one driver in public fields, with counts and sizes kept as strings. Data and
 * Line are inner, non-static classes, so each instance holds a reference to its enclosing object.
 * The enclosing classes are Serializable too, which writing such an instance requires.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * A driver's profile, truck and usual lines. Field names are the JSON keys.
 */
public class DriverDetails implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data implements Serializable {
        private static final long serialVersionUID = 1L;
        public String driver_id;
        public String name;
        public String phone;
        public String portrait;
        public String is_checked;
        public String is_favorite;
        public String cooperation_times;
        public String model;
        public String truckNum;
        public String tonnage;
        public String volume;
        public List<String> photo;
        public List<Line> line;

        public class Line implements Serializable {
            private static final long serialVersionUID = 1L;
            public String start;
            public String end;
        }
    }
}
