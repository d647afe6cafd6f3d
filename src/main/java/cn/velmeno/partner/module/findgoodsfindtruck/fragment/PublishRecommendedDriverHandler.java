/*
 * Receives order details on the Looper of the thread that created it, because no Looper is passed
 * to Handler. For message code 1 it reads a PublishOrderObject and stores the start city, end city
 * and car type in the fragment. It then shows loading and fetches drivers. The steps match
 * PublishMyTruckTeamHandler, and other codes are ignored.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.PublishOrderObject;

class PublishRecommendedDriverHandler extends Handler {

    final PublishRecommendedDriverFragment fragment;

    PublishRecommendedDriverHandler(PublishRecommendedDriverFragment fragment) {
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
