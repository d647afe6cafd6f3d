/*
 * Immutable event: year and month are held as the Strings given, with no parsing or range check,
 * and read back unchanged.
 */
package cn.velmeno.partner.model.event;

/**
 * The year and month whose self-run orders to load.
 */
public class EventMyAchievementSelfOrder {
    private final String year;
    private final String month;

    public EventMyAchievementSelfOrder(String year, String month) {
        this.year = year;
        this.month = month;
    }

    public String getYear() { return year; }
    public String getMonth() { return month; }
}
