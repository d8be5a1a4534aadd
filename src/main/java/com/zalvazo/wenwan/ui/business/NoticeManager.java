/*
 * Keeps one shared, paged list of notices plus the ids at its two ends. getInstance lazily builds
 * the single instance together with the static service, list and id fields. setHandler must run
 * before refreshNotices or loadMoreNotices, since both post message 0 to that handler before
 * asking the service for a page. Each request records in pageType where the page belongs, and
 * handleNoticeData later merges the page by that flag, updates both end ids and posts 31, or 32
 * when the page is empty.
 */
package com.zalvazo.wenwan.ui.business;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.zalvazo.wenwan.entity.NoticeItem;
import com.zalvazo.wenwan.entity.data.NoticeData;
import com.zalvazo.wenwan.entity.query.NoticeListQuery;
import com.zalvazo.wenwan.service.api.SystemApiImpl;
import com.zalvazo.wenwan.service.api.MiscService;

import java.util.ArrayList;
import java.util.List;

public class NoticeManager {
	
	private static NoticeManager instance;
	private static MiscService noticeService;
	
	private static List<NoticeItem> notices;
	private static String firstNoticeId;
	private static String lastNoticeId;
	
	// 2 appends the loaded notices, any other value puts them in front
	private int pageType = 1;
	
	@SuppressLint("HandlerLeak")
	private Handler noticeHandler = new NoticeHandler(this);
	Handler handler;
	
	public static NoticeManager getInstance() {
		
		if(instance == null) {
			
			instance = new NoticeManager();
			noticeService = new SystemApiImpl();
			
			notices = new ArrayList<NoticeItem>();
			firstNoticeId = "";
			lastNoticeId = "";
			
		}
		
		return instance;
	}
	
	public NoticeManager setHandler(Handler handler) {
		this.handler = handler;
		return instance;
	}
	
	public void refreshNotices(String noticeId, int type) {
		
		handler.sendMessage(handler.obtainMessage(0));
		
		pageType = 1;
		
		// The service answers to noticeHandler, not to the UI handler, so the merge runs through
		// handleNoticeData.
		noticeService.loadNoticeList(noticeHandler, 34,
				new NoticeListQuery(pageType, noticeId, type));
	}
	
	public void loadMoreNotices(String noticeId, int type) {
		
		handler.sendMessage(handler.obtainMessage(0));
		
		pageType = 2;
		
		noticeService.loadNoticeList(noticeHandler, 33,
				new NoticeListQuery(pageType, noticeId, type));
	}
	
	void handleNoticeData(NoticeData data) {
		
		
		// A null or empty page leaves the held list and both ids unchanged.
		if(data == null || data.getData() == null || data.getData().size() == 0)
			handler.sendMessage(handler.obtainMessage(32));
		
		else {
			
			List<NoticeItem> noticeList = data.getData();
			
			// With nothing held, the page itself becomes the list.
			if(notices == null || notices.size() == 0) {
				
				notices = noticeList;
				
			} else {
				
				if(pageType == 2)
					notices.addAll(noticeList);
				else {
					
					// The new page goes first. Held [c, d] with page [a, b] gives [a, b, c, d], so
					// the first id is a and the last is d. The held list is now the response's own
					// list object.
					noticeList.addAll(notices);
					notices = noticeList;
				}
			}
			
			// This branch is reached only after a non-empty page, so both get calls have an
			// element.
			firstNoticeId = notices.get(0).getNoticeId();
			lastNoticeId = notices.get(notices.size() - 1).getNoticeId();
			
			handler.sendMessage(handler.obtainMessage(31));
		}
	}
	
	public List<NoticeItem> getNotices() {
		return notices;
	}
	
	public void clearNotices() {
		
		notices.clear();
		firstNoticeId = "";
		lastNoticeId = "";
	}
	
	public String getFirstNoticeId() {
		return firstNoticeId;
	}
	
	public String getLastNoticeId() {
		return lastNoticeId;
	}
}
