/*
 * Receives order details on the thread whose Looper was current when it was built, because no
 * Looper is passed to Handler. Message code 1 carries a PublishOrderObject: its start city, end
 * city and car type are copied into the fragment's filter fields, then the list shows loading and
 * fetches drivers. Any other code is ignored.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.PublishOrderObject;

class PublishMyTruckTeamHandler extends Handler {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamHandler(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PublishOrderObject publishOrderObject = (PublishOrderObject)msg.obj;
                fragment.startProvinceId = publishOrderObject.getStartCityId();
                fragment.endProvinceId = publishOrderObject.getEndCityId();
                fragment.carType = publishOrderObject.getCarType();
                fragment.loadingLayout.showLoading();
                fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
                break;
        }
    }
}
