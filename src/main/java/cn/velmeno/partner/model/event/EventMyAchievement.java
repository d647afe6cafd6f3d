/*
 * Immutable event fixed at construction; data is typed Object, so a receiver must cast it to the
 * row type it expects.
 */
package cn.velmeno.partner.model.event;

/**
 * Event carrying the tab shown and the achievement rows for it.
 */
public class EventMyAchievement {
    private final int tab;
    private final Object data;

    public EventMyAchievement(int tab, Object data) {
        this.tab = tab;
        this.data = data;
    }

    public Object getData() { return data; }
}
