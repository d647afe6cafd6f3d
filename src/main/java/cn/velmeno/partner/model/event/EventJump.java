/*
 * Serializable value object pairing a boolean jump flag with an int which value. Both are set in
 * the constructor and can be read or replaced through the getters and setters.
 */
package cn.velmeno.partner.model.event;

import java.io.Serializable;

public class EventJump implements Serializable {

    private static final long serialVersionUID = 1L;
    private boolean jump;
    private int which;

    public EventJump(boolean jump, int which) {
        this.jump = jump;
        this.which = which;
    }

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public int getWhich() {
        return which;
    }

    public void setWhich(int which) {
        this.which = which;
    }
}
