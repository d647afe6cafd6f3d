/*
 * Carries one driver's display details through plain getters and setters. Only pinyin takes part
 * in ordering; every other field is there to be shown.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam.model;

/**
 * One driver of the partner's team as the team list shows it. Members sort by their pinyin's
 * first letter ('#' for anything else, ahead of A), then by pinyin.
 */
public class TeamMemberItem implements Comparable<TeamMemberItem> {
    private int driverId;
    private String name;
    private String pinyin;
    private String avatarUrl;
    private String assess;
    private String carModel;
    private String cooperationTimes;
    private String tel;

    /**
     * A null or empty pinyin, or one starting with a digit or other non-letter such as "2b", gives
     * '#'. A lowercase start is raised, so "li" gives 'L'.
     */
    public char getSortLetter() {
        char c = pinyin == null || pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    @Override
    public int compareTo(TeamMemberItem other) {
        // '#' is 35 and 'A' is 65, which is why '#' members come first. Equal letters fall through
        // to the whole pinyin, where "zhangsan" precedes "zhaoliu" because 'n' comes before 'o'.
        int byLetter = getSortLetter() - other.getSortLetter();
        // String.valueOf turns a null pinyin into the text "null", so a null compares as that word
        // instead of throwing.
        return byLetter != 0 ? byLetter : String.valueOf(pinyin).compareTo(String.valueOf(other.pinyin));
    }

    public int getDriverId() { return driverId; }
    public void setDriverId(int driverId) { this.driverId = driverId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getAssess() { return assess; }
    public void setAssess(String assess) { this.assess = assess; }
    public String getCarModel() { return carModel; }
    public void setCarModel(String carModel) { this.carModel = carModel; }
    public String getCooperationTimes() { return cooperationTimes; }
    public void setCooperationTimes(String cooperationTimes) { this.cooperationTimes = cooperationTimes; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
}
