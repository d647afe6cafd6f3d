/*
 * Reply to publishing an order. Its Data lists the sensitive words found in the goods name and in
 * the remark as two separate string lists.
 */
package cn.velmeno.partner.model.response;

import java.io.Serializable;
import java.util.List;

public class PublishOrder implements Serializable {

    private static final long serialVersionUID = 1l;
    public boolean status;
    public String message;
    public String token;
    public int time;
    public String sign;
    public PublishOrder.Data data;

    public static class Data {
        public List<String> goods_name_sensitive_words;
        public List<String> remark_sensitive_words;
    }
}
