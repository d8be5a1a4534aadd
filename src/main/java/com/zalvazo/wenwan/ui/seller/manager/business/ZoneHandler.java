/*
 * Routes service replies for CityZoneBusiness by request code: 233, 235 and 237 go to the
 * province, city and district result methods, and 4 is relayed unchanged to the UI handler.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.seller.data.CityData;
import com.zalvazo.wenwan.entity.seller.data.DistrictData;
import com.zalvazo.wenwan.entity.seller.data.ProvinceData;

class ZoneHandler extends Handler {
    final CityZoneBusiness owner;
    ZoneHandler(CityZoneBusiness owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Code 1 is queued on the UI handler first for every message, so it precedes any 234, 236
        // or 238 sent by the result methods.
        owner.handler.sendMessage(owner.handler.obtainMessage(1));
        switch ( msg.what ) {
        case 233: 
            owner.onProvincesLoaded((ProvinceData) msg.obj);
            break;
        case 235: 
            owner.onCitiesLoaded((CityData) msg.obj);
            break;
        case 237: 
            owner.onDistrictsLoaded((DistrictData) msg.obj);
            break;
        case 4: 
            owner.handler.sendMessage(owner.handler.obtainMessage(4));
            break;
        }
        super.handleMessage(msg);
    }
}
