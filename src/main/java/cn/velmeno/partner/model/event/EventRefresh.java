/*
 * Serializable value object pairing a boolean refresh flag with an int which value. Both are set
 * in the constructor and can be read or replaced through the getters and setters.
 */
package cn.velmeno.partner.model.event;

import java.io.Serializable;

public class EventRefresh implements Serializable {

    private static final long serialVersionUID = 1L;
    private boolean refresh;
    private int which;

    public EventRefresh(boolean refresh, int which) {
        this.refresh = refresh;
        this.which = which;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getWhich() {
        return which;
    }

    public void setWhich(int which) {
        this.which = which;
    }
}
