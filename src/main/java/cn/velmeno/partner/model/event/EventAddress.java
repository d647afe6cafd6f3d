/*
 * Immutable bus event whose five values are all fixed in the constructor; a receiver reads
 * getCode() to learn which end of the order the id, address, name and phone belong to.
 */
package cn.velmeno.partner.model.event;

/**
 * Event carrying a chosen address: code 100 for the consignor's end, 200 for the consignee's.
 */
public class EventAddress {
    private final int code;
    private final String id;
    private final String address;
    private final String name;
    private final String phone;

    public EventAddress(int code, String id, String address, String name, String phone) {
        this.code = code;
        this.id = id;
        this.address = address;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Only the getters expose the values, so a receiver cannot alter an event another receiver
     * also sees.
     */
    public int getCode() { return code; }
    public String getId() { return id; }
    public String getAddress() { return address; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
}
