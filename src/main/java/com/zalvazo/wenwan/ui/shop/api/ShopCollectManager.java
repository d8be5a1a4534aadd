/*
 * Keeps a shared, paged list of the user's collected shops and runs add, remove and list requests.
 * Each request first sends message 0 to the caller's handler. The request then goes to the collect
 * service with callbackHandler and a request code. The handle methods turn responses into result
 * codes on that same handler: 86 or 87 for lists, 77 for add, 90 for delete. The list and its
 * first and last ids are static, so every caller sees the same data.
 */
package com.zalvazo.wenwan.ui.shop.api;

import android.os.Handler;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ShopCollect;
import com.zalvazo.wenwan.entity.data.BaseData;
import com.zalvazo.wenwan.entity.data.ShopCollectData;
import com.zalvazo.wenwan.entity.query.DeleteCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.AddCollectQuery;
import com.zalvazo.wenwan.entity.query.goods.CollectListQuery;
import com.zalvazo.wenwan.service.api.CollectService;
import com.zalvazo.wenwan.service.api.CollectServiceImpl;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.util.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectManager
{
    private static ShopCollectManager instance;
    private static CollectService service;
    /**
     * Set to 1 by refresh and 2 by load-next. handleCollectList reads the latest value to decide
     * whether new items are prepended or appended.
     */
    private int page = 1;
    private static List<ShopCollect> collects;
    private static String firstId;
    private static String lastId;
    private Handler callbackHandler = new CollectHandler(this);
    /**
     * Must be set through setHandler before any request method is called, since each one sends
     * message 0 to it first.
     */
    Handler handler;

    /**
     * Static fields are set up only when the single instance is first created. Later calls return
     * it unchanged.
     */
    public static ShopCollectManager getInstance()
    {
        if (instance == null)
        {
            instance = new ShopCollectManager();
            service = new CollectServiceImpl();
            collects = new ArrayList<ShopCollect>();
            firstId = "";
            lastId = "";
        }
        return instance;
    }

    public ShopCollectManager setHandler(Handler handler)
    {
        this.handler = handler;
        // Returns the shared instance so calls can be chained, e.g.
        // getInstance().setHandler(h).refreshCollects(id).
        return instance;
    }

    public void loadNextCollects(String colId)
    {
        handler.sendMessage(handler.obtainMessage(0));
        // Fixed at 2, not incremented. It only marks this as an append request.
        page = 2;
        String userId = UserSession.getInstance().getUserId();
        CollectListQuery query = new CollectListQuery(page, colId, userId);
        service.getShopCollects(callbackHandler, 84, query);
    }

    public void refreshCollects(String colId)
    {
        handler.sendMessage(handler.obtainMessage(0));
        page = 1;
        String userId = UserSession.getInstance().getUserId();
        CollectListQuery query = new CollectListQuery(page, colId, userId);
        service.getShopCollects(callbackHandler, 85, query);
    }

    public void addCollect(String shopId)
    {
        handler.sendMessage(handler.obtainMessage(0));

        String userId = UserSession.getInstance().getUserId();
        String collType = "1";
        AddCollectQuery query = new AddCollectQuery(collType, shopId, userId);
        service.addProductCollect(callbackHandler, 76, query);
    }

    public void removeCollect(String colId)
    {
        handler.sendMessage(handler.obtainMessage(0));

        DeleteCollectQuery query = new DeleteCollectQuery(colId);
        service.removeCollect(callbackHandler, 89, query);
    }

    void handleCollectList(ShopCollectData data)
    {
        // A failed, null or empty response sends 86 and leaves the list and ids unchanged.
        if (data == null || !data.isFlag() || data.getData() == null || data.getData().size() == 0)
        {
            handler.sendMessage(handler.obtainMessage(86));
            return;
        }

        List<ShopCollect> responseList = data.getData();
        // On an empty or missing list, the response list itself becomes the shared list.
        if (collects == null || collects.size() == 0)
        {
            collects = responseList;
        }
        else
        {
            // Example: existing [a,b] with response [c,d] gives [a,b,c,d] after load-next. After
            // refresh it gives [c,d,a,b], newer items first.
            if (page == 2)
            {
                collects.addAll(responseList);
            }
            else
            {
                responseList.addAll(collects);
                collects = responseList;
            }
        }

        // The list is non-empty here, so both ends exist. These ids are exposed through getFirstId
        // and getLastId.
        firstId = collects.get(0).getColId();
        lastId = collects.get(collects.size() - 1).getColId();
        handler.sendMessage(handler.obtainMessage(87));
    }

    protected void handleDeleteResult(BaseData data)
    {
        // Only a successful delete reports 90. Failures and null responses send nothing.
        if (data == null || !data.isFlag())
        {
            return;
        }

        handler.sendMessage(handler.obtainMessage(90));
    }

    void handleAddResult(BaseData data)
    {
        if (data == null)
        {
            return;
        }

        // A null response is ignored silently. A failure shows the server's info text without
        // notifying the handler.
        if (!data.isFlag())
        {
            Toast.makeText(AppSession.getContext(), data.getInfo(), Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(AppSession.getContext(), R.string.collect_success, Toast.LENGTH_SHORT).show();
        handler.sendMessage(handler.obtainMessage(77));
    }

    public List<ShopCollect> getCollects()
    {
        return collects;
    }

    /**
     * Resets ids to "", the same state getInstance sets on creation.
     */
    public void clearCollects()
    {
        collects.clear();
        firstId = "";
        lastId = "";
    }

    public String getFirstId()
    {
        return firstId;
    }

    public String getLastId()
    {
        return lastId;
    }
}
