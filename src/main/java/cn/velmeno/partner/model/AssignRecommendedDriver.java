/*
 * Response envelope with an empty Data class, so Gson skips whatever data holds.
 */
package cn.velmeno.partner.model;

public class AssignRecommendedDriver {
    public boolean status;
    public String message;
    public long time;
    public String sign;
    public String token;
    public Data data;
    public class Data{

    }
}
