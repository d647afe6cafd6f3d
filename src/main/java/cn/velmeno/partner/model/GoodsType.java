/*
 * Holds a status flag and the goods-type options, each with an id, display text and remark. Data
 * is static and has a constructor, so entries can also be built in code.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing goods type options; each entry pairs an id with its display text.
 */
public class GoodsType implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean status;
    public List<Data> data;

    public static class Data {
        public String id;
        public String desc;
        public String remark;

        public Data(String id, String desc, String remark) {
            this.id = id;
            this.desc = desc;
            this.remark = remark;
        }
    }
}
