/*
 * Declares asynchronous loaders for miscellaneous app data: misc settings, index, notice list,
 * zones, user levels, help list and about text, plus an opinion submission. Every method returns
 * void and takes an Android Handler and an int what, so no result comes back as a return value.
 */
package com.zalvazo.wenwan.service.api;

import android.os.Handler;

import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.entity.query.IndexQuery;
import com.zalvazo.wenwan.entity.query.NoticeListQuery;
import com.zalvazo.wenwan.entity.query.user.OpinionBackQuery;
import com.zalvazo.wenwan.entity.seller.query.ZoneQuery;

public interface MiscService {

    void loadMisc(Handler handler, int what, BaseQuery query);
    void loadIndex(Handler handler, int what, IndexQuery query);
    void loadNoticeList(Handler handler, int what, NoticeListQuery query);
    void submitOpinion(Handler handler, int what, OpinionBackQuery query);
    void loadZone(Handler handler, int what, ZoneQuery query);
    void loadUserLevels(Handler handler, int what, BaseQuery query);
    void loadHelpList(Handler handler, int what, BaseQuery query);
    void loadAbout(Handler handler, int what, BaseQuery query);
}
