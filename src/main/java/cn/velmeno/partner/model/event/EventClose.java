/*
 * Serializable value object pairing a boolean close flag with an int which value. Both are set in
 * the constructor and can be read or replaced through the getters and setters.
 */
package cn.velmeno.partner.model.event;

import java.io.Serializable;

public class EventClose implements Serializable {

    private static final long serialVersionUID = 1l;

    private boolean close;
    private int which;

    public EventClose(boolean close, int which) {
        this.close = close;
        this.which = which;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public int getWhich() {
        return which;
    }

    public void setWhich(int which) {
        this.which = which;
    }
}
