/*
 * Origin and destination, each a name with a code string; no response envelope.
 */
package cn.velmeno.partner.model;

import java.io.Serializable;

/**
 * 常跑路线
 */
public class CommonLine implements Serializable {
    private static final long serialVersionUID = 1L;
    public String from;
    public String from_code;
    public String to;
    public String to_code;
}
