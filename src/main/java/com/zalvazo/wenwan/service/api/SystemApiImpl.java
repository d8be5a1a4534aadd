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
    public void loadIndex(Handler h, int what, IndexQuery query) {
        ApiClient.executeAsync(h, what, Service.APP_LIST, new IndexDataType(this), query);
    }

    @Override
    public void submitOpinion(Handler h, int what, OpinionBackQuery query) {
        ApiClient.executeAsync(h, what, Service.ADD_SUGGESTION, new FeedbackDataType(this), query);
    }

    @Override
    public void loadMisc(Handler h, int what, BaseQuery query) {
        ApiClient.executeAsync(h, what, Service.SETUP_REG, new RegisterDataType(this), query);
    }

    @Override
    public void loadUserLevels(Handler h, int what, BaseQuery query) {
        ApiClient.executeAsync(h, what, Service.USER_LEVEL, new UserLevelDataType(this), query);
    }

    @Override
    public void loadHelpList(Handler h, int what, BaseQuery query) {
        ApiClient.executeAsync(h, what, Service.USER_HELP, new HelpListDataType(this), query);
    }

    @Override
    public void loadZone(Handler h, int what, ZoneQuery query) {
        ApiClient.executeAsync(h, what, Service.AREA_PASS_LIST, new CityListDataType(this), query);
    }

    @Override
    public void loadAbout(Handler h, int what, BaseQuery query) {
        ApiClient.executeAsync(h, what, Service.SETUP_GET, new AboutDataType(this), query);
    }

    @Override
    public void loadNoticeList(Handler h, int what, NoticeListQuery query) {
        ApiClient.executeAsync(h, what, Service.NOTICE_LIST, new NoticeListDataType(this), query);
    }

}
