/*
 * Stand-in for the AMap search SDK's geocoder (not served by any registry). It answers an address
 * query from a small table of places it ships: a query naming one of them (by the district's full
 * or short name) gets its coordinates, anything else gets an empty result (the app's not-found
 * branch). Answers arrive on the main looper, as the SDK's do.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** District, city, latitude, longitude. */
    private static final String[][] PLACES = {
            {"东城区", "北京市", "39.928353", "116.416357"},
            {"朝阳区", "北京市", "39.921506", "116.443108"},
            {"海淀区", "北京市", "39.959912", "116.298056"},
            {"黄浦区", "上海市", "31.231706", "121.484443"},
            {"浦东新区", "上海市", "31.221517", "121.544346"},
            {"天河区", "广州市", "23.124680", "113.361200"},
            {"荔湾区", "广州市", "23.125981", "113.244261"},
            {"福田区", "深圳市", "22.521541", "114.055036"},
            {"南山区", "深圳市", "22.531221", "113.930160"},
            {"西湖区", "杭州市", "30.259244", "120.130395"},
    };

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
        String name = query.getLocationName() == null ? "" : query.getLocationName();
        String city = query.getCity() == null ? "" : query.getCity();
        for (String[] place : PLACES) {
            // A table lookup on the district's first two characters plus the city, keeping only
            // the first hit. The SDK geocodes through its web service instead.
            if (name.contains(place[0].substring(0, 2)) && (name.contains(place[1]) || city.contains(place[1]))) {
                // The query text becomes the address, not a formatted one.
                found.add(new GeocodeAddress(name, new LatLonPoint(Double.parseDouble(place[2]), Double.parseDouble(place[3]))));
                break;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, found), 0);
                }
            }
        });
    }
}
