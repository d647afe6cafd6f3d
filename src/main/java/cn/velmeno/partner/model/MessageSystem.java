/*
 * Holds one page of system messages: data.data is the list of SystemData rows, each only the text
 * and its create_time, both kept as Strings.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of system messages. Field names are the JSON keys.
 */
public class MessageSystem implements Serializable {
    private static final long serialVersionUID = 1L;
    public Data data;

    public class Data {
        public List<SystemData> data;

        public class SystemData implements Serializable {
            private static final long serialVersionUID = 1L;
            public String content;
            public String create_time;
        }
    }
}
