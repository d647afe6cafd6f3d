/*
 * Immutable wrapper; the entry is an Object, so receivers cast it to the type they expect.
 */
package cn.velmeno.partner.model.event;

/**
 * Event carrying the driver or fleet entry chosen on a driver list.
 */
public class EventObject {
    private final Object obj;

    public EventObject(Object obj) {
        this.obj = obj;
    }

    public Object getObj() { return obj; }
}
