/*
 * Loads sales statistics for the session's manage id through a singleton. loadStatistics sends 0
 * to the UI handler and asks the service with request code 272. StatisticsHandler routes the reply
 * to onStatisticsLoaded, which stores it and sends 273. setHandler must be called first.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.seller.data.StatisticsData;
import com.zalvazo.wenwan.entity.seller.query.ManagerIdQuery;
import com.zalvazo.wenwan.service.seller.ShopService;
import com.zalvazo.wenwan.service.seller.ShopServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;

public class StatisticsBusiness {
    Handler handler;
    
    private static StatisticsBusiness instance;
    private static ShopService service;
    
    /**
     * Starts as an empty StatisticsData and keeps the last successful reply.
     */
    private static StatisticsData statistics;
    
    @SuppressLint("HandlerLeak")
    private Handler internalHandler = new StatisticsHandler(this);
    
    public static StatisticsBusiness getInstance() {
        if ( instance == null ) {
            instance = new StatisticsBusiness();
            service = new ShopServiceImpl();
            statistics = new StatisticsData();
        }
        return instance;
    }
    
    public StatisticsBusiness setHandler(Handler handler) {
        this.handler = handler;
        return instance;
    }
    
//    ON REQUEST
    public void loadStatistics() {
        handler.sendMessage(handler.obtainMessage(0));
        String manageId = UserSession.getInstance().getManageId();
        service.loadSalePrice(internalHandler,272, new ManagerIdQuery(manageId));
    }
    
//    ON RESULT
    void onStatisticsLoaded(StatisticsData statistics) {
    	// A null reply or one with flag false keeps the previous statistics and sends no 273.
    	if ( statistics != null && statistics.isFlag() ) {
    		// Qualified with the class name because the parameter shadows the static field.
    		StatisticsBusiness.statistics = statistics;
    		handler.sendMessage(handler.obtainMessage(273));
    	}
    }

    public StatisticsData getStatistics() {
        return statistics;
    }
}
