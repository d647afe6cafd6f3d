/*
 * Immutable value built once from the route's start and end city ids and the truck type; the
 * fields are final and read only through the getters.
 */
package cn.velmeno.partner.model;

/**
 * What the publish screen hands its driver lists: the route's two ends and the truck type.
 */
public class PublishOrderObject {
    private final String startCityId;
    private final String endCityId;
    private final String carType;

    /**
     * No value is checked here, so a null passed in comes back unchanged from its getter.
     */
    public PublishOrderObject(String startCityId, String endCityId, String carType) {
        this.startCityId = startCityId;
        this.endCityId = endCityId;
        this.carType = carType;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public String getEndCityId() {
        return endCityId;
    }

    public String getCarType() {
        return carType;
    }
}
