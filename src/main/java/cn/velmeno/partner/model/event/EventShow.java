/*
 * Immutable event; the flag is fixed at construction and read through isShow().
 */
package cn.velmeno.partner.model.event;

/**
 * Event telling whether the unread-message badge shows.
 */
public class EventShow {
    private final boolean show;

    public EventShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() { return show; }
}
