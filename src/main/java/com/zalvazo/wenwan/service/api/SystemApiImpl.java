/*
 * Implements MiscService with one-line methods that each post a query through
 * ApiClient.executeAsync to a fixed Service endpoint, paired with a TypeToken for decoding the
 * reply. These cover the index page, feedback submission, user levels, the help and notice lists,
 * the zone list and two setup endpoints. Results come back to the caller's Handler under its what
 * code.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.query.IndexQuery;
import com.zalvazo.wenwan.entity.query.NoticeListQuery;
import com.zalvazo.wenwan.entity.query.user.OpinionBackQuery;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;
import com.zalvazo.wenwan.service.ApiClient;
import com.zalvazo.wenwan.service.Service;

public class SystemApiImpl implements MiscService {

    @Override
    public void loadIndex(Handler handler, int what, IndexQuery query) {
        ApiClient.executeAsync(handler, what, Service.APP_LIST, new IndexDataType(this), query);
    }

    @Override
    public void submitOpinion(Handler handler, int what, OpinionBackQuery query) {
        ApiClient.executeAsync(handler, what, Service.ADD_SUGGESTION, new FeedbackDataType(this), query);
    }

    @Override
    public void loadMisc(Handler handler, int what, BaseQuery query) {
        // Takes a plain BaseQuery, yet posts to SETUP_REG and decodes with RegisterDataType.
        ApiClient.executeAsync(handler, what, Service.SETUP_REG, new RegisterDataType(this), query);
    }

    @Override
    public void loadUserLevels(Handler handler, int what, BaseQuery query) {
        ApiClient.executeAsync(handler, what, Service.USER_LEVEL, new UserLevelDataType(this), query);
    }

    @Override
    public void loadHelpList(Handler handler, int what, BaseQuery query) {
        ApiClient.executeAsync(handler, what, Service.USER_HELP, new HelpListDataType(this), query);
    }

    @Override
    public void loadZone(Handler handler, int what, ZoneQuery query) {
        // Zone lookups use the ZoneQuery type and post to AREA_PASS_LIST.
        ApiClient.executeAsync(handler, what, Service.AREA_PASS_LIST, new CityListDataType(this), query);
    }

    @Override
    public void loadAbout(Handler handler, int what, BaseQuery query) {
        // Takes the same BaseQuery input as loadMisc, but posts to SETUP_GET with AboutDataType.
        ApiClient.executeAsync(handler, what, Service.SETUP_GET, new AboutDataType(this), query);
    }

    @Override
    public void loadNoticeList(Handler handler, int what, NoticeListQuery query) {
        ApiClient.executeAsync(handler, what, Service.NOTICE_LIST, new NoticeListDataType(this), query);
    }

}
