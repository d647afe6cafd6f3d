/*
 * Serializable value object pairing a boolean relogin flag with an int code value. Both are set in
 * the constructor and can be read or replaced through the getters and setters.
 */
package cn.velmeno.partner.model.event;

import java.io.Serializable;

public class EventReLogin implements Serializable {

    private static final long serialVersionUID = 1L;
    private boolean relogin;
    private int code;

    public EventReLogin(boolean relogin, int code) {
        this.relogin = relogin;
        this.code = code;
    }

    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
