/*
 * Singleton that loads user levels, help items and about data through MiscService and caches the
 * latest successful result. Callers set a Handler and call a load method, which posts 0 right
 * away. When a reply arrives, SettingDataHandler posts 1, and then 200, 202 or 320 if the matching
 * data loaded. Callers then read the cached values through the getters. The cache fields are
 * static and shared by the one instance.
 */
package com.zalvazo.wenwan.ui.buyer.setting.business;

import android.os.Handler;

import com.zalvazo.wenwan.entity.About;
import com.zalvazo.wenwan.entity.HelpItem;
import com.zalvazo.wenwan.entity.UserLevel;
import com.zalvazo.wenwan.entity.data.AboutData;
import com.zalvazo.wenwan.entity.data.HelpListData;
import com.zalvazo.wenwan.entity.data.UserLevelData;
import com.zalvazo.wenwan.entity.query.BaseQuery;
import com.zalvazo.wenwan.service.api.MiscService;
import com.zalvazo.wenwan.service.api.SystemApiImpl;

import java.util.ArrayList;
import java.util.List;

public class SettingDataManager {
    private static SettingDataManager instance;
    private static MiscService service;
    private static List<UserLevel> levels;
    private static List<HelpItem> helpItems;
    private static About about;

    /**
     * Must be set with setHandler before any load call, since both the load methods and the
     * callbacks post to it directly.
     */
    Handler handler;
    private Handler dataHandler = new SettingDataHandler(this);

    /**
     * The service and the empty caches are created only on the first call. Until a load succeeds,
     * the getters return empty lists and a blank About.
     */
    public static SettingDataManager getInstance() {
        if (instance == null) {
            instance = new SettingDataManager();
            service = new SystemApiImpl();

            levels = new ArrayList<UserLevel>();
            helpItems = new ArrayList<HelpItem>();
            about = new About();
        }
        return instance;
    }

    public SettingDataManager setHandler(Handler handler) {
        this.handler = handler;
        // Returns the shared instance so calls can be chained, e.g.
        // getInstance().setHandler(h).loadAbout().
        return instance;
    }

    public void loadUserLevels() {
        // notify the caller that a request has started
        handler.sendMessage(handler.obtainMessage(0));
        // 199 is the reply code that SettingDataHandler matches to route the result back to
        // onUserLevelsLoaded.
        service.loadUserLevels(dataHandler, 199, new BaseQuery());
    }

    public void loadHelpItems() {
        handler.sendMessage(handler.obtainMessage(0));
        service.loadHelpList(dataHandler, 201, new BaseQuery());
    }

    public void loadAbout() {
        handler.sendMessage(handler.obtainMessage(0));
        service.loadAbout(dataHandler, 319, new BaseQuery());
    }

    void onUserLevelsLoaded(UserLevelData userLevelData) {
        // On a null or unsuccessful reply, the previous cache is kept and no success code is sent,
        // so the caller sees only the 1.
        if (userLevelData != null && userLevelData.isFlag()) {
            // Replaces the reference rather than filling the old list, so a list returned earlier
            // by getUserLevels keeps its old contents.
            levels = userLevelData.getData();
            handler.sendMessage(handler.obtainMessage(200));
        }
    }

    void onHelpItemsLoaded(HelpListData helpListData) {
        if (helpListData != null && helpListData.isFlag()) {
            helpItems = helpListData.getData();
            handler.sendMessage(handler.obtainMessage(202));
        }
    }

    void onAboutLoaded(AboutData aboutData) {
        if (aboutData != null && aboutData.isFlag()) {
            about = aboutData.getData();
            handler.sendMessage(handler.obtainMessage(320));
        }
    }

    public List<UserLevel> getUserLevels() {
        return levels;
    }

    public List<HelpItem> getHelpItems() {
        return helpItems;
    }

    public About getAbout() {
        return about;
    }
}
