/*
 * Routes service replies for StatisticsBusiness: code 272 goes to onStatisticsLoaded, and code 4
 * is relayed to the UI handler.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.os.Handler;
import android.os.Message;

import com.zalvazo.wenwan.entity.seller.data.StatisticsData;

class StatisticsHandler extends Handler {
    final StatisticsBusiness owner;
    StatisticsHandler(StatisticsBusiness owner) {
        this.owner = owner;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Sends 1 to the UI handler for every reply before dispatching, even for unknown codes.
        owner.handler.sendMessage(owner.handler.obtainMessage(1));
        switch ( msg.what ) {
        case 272: 
           owner.onStatisticsLoaded((StatisticsData)msg.obj);
            break;
        case 4: 
            owner.handler.sendMessage(owner.handler.obtainMessage(4));
            break;
        }
        super.handleMessage(msg);
    }
}
