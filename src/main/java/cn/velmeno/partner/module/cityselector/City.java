/*
 * Carries a chosen province, city and county, with their codes, between activities as a Parcelable
 * under the "city" extra. writeToParcel writes seven strings in a fixed order, and CityCreator
 * must read them back in that same order. provinceId and the county code have setters but no
 * getters here.
 */
package cn.velmeno.partner.module.cityselector;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
	String province;
	String city;
	String county;
	String provinceId;
	String provinceCode;
	String cityCode;
	String countyCode;

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here is the wire format: provinceId, province, city, county, provinceCode,
	 * cityCode, countyCode.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(provinceId);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.county);
		dest.writeString(this.provinceCode);
		dest.writeString(this.cityCode);
		dest.writeString(this.countyCode);
	}

	/**
	 * Parcelable lookup reads this static field by name, so it must stay public, static and named
	 * CREATOR.
	 */
	public static final Creator<City> CREATOR = new CityCreator();
}
