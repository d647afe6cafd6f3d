/*
 * Rebuilds City objects from a Parcel for City.CREATOR. The raw Parcelable.Creator methods
 * delegate to typed helpers that return City and City[].
 */
package cn.velmeno.partner.module.cityselector;

import android.os.Parcel;
import android.os.Parcelable;

class CityCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	public City readFromParcel(Parcel source) {
		// Reads the seven strings in the same order City.writeToParcel writes them; swapping any
		// two would put values in the wrong fields.
		City city = new City();
		city.provinceId = source.readString();
		city.province = source.readString();
		city.city = source.readString();
		city.county = source.readString();
		city.provinceCode = source.readString();
		city.cityCode = source.readString();
		city.countyCode = source.readString();
		return city;
	}

	@Override
	public Object[] newArray(int size) {
		return newCityArray(size);
	}

	public City[] newCityArray(int size) {
		return new City[size];
	}

}
