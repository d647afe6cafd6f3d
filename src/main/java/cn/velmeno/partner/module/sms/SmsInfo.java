/*
 * Holds one SMS row read by SmsObserver.querySmsInbox. Every field is a string from the cursor,
 * and only the body can be read back. All fields stay null when no message matched.
 */
package cn.velmeno.partner.module.sms;

public class SmsInfo {
    private String person;
    private String date;
    private String address;
    private String body;
    private String type;

    public void setPerson(String person) {
        this.person = person;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }
}
