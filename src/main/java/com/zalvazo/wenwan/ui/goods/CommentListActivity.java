/*
 * Shows a product's comments, filtered by the radio group, using the shared CommentManager to hold
 * the data. The product id comes from the "id" intent extra, and every request passes this
 * activity's handler to the manager. onCommentsLoaded then reads the manager's list into the
 * adapter, or shows an empty message that depends on the filter. Pull-to-refresh sends the
 * manager's first id and load-more sends its last id. A filter change or finish clears the
 * manager, so no comments carry over.
 */
package com.zalvazo.wenwan.ui.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.CommentItem;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.goods.business.CommentManager;
import com.zalvazo.wenwan.ui.goods.business.ProductCommentAdapter;
import com.zalvazo.wenwan.ui.xlistview.XListView;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentListActivity extends BaseActivity
  implements RadioGroup.OnCheckedChangeListener, XListView.OnRefreshListener
{
  private XListView listView;
  private RadioGroup radioGroup;
  private ProductCommentAdapter commentAdapter;
  private LinearLayout emptyView;
  private TextView emptyTextView;
  private List<CommentItem> comments;
  private String productId;
  /**
   * 1, 2 or 3, matching order_comment_good, order_comment_zhong and order_comment_cha. It starts
   * at 1 and is sent with every request.
   */
  private int filterType;

  @SuppressLint({"HandlerLeak"})
  private Handler handler = new CommentListHandler(this);
  public LoadingDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.comment_layout);
    init();
  }

  private void init() {
    initViews();
    loadComments();
  }

  private void initViews() {
    this.loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));

    this.listView = ((XListView)findViewById(R.id.comment_listview));
    this.listView.setPullLoadEnable(true);
    this.listView.setOnRefreshListener(this);

    this.commentAdapter = new ProductCommentAdapter();
    this.listView.setAdapter(this.commentAdapter);

    this.radioGroup = ((RadioGroup)findViewById(R.id.order_comment_radiogroup));
    this.radioGroup.setOnCheckedChangeListener(this);
    // Puts the list into its idle state and stamps the time before the first request is made.
    updateRefreshTime();

    this.emptyView = ((LinearLayout)findViewById(R.id.listview_data_isnull));
    this.emptyTextView = ((TextView)findViewById(R.id.listview_data_isnull_textview));
  }

  /**
   * The first page is requested with an empty id and filter 1. With no product id nothing is
   * requested and the list stays empty.
   */
  private void loadComments()
  {
    this.productId = getIntent().getStringExtra("id");
    this.filterType = 1;
    if (!StringUtils.isEmpty(this.productId))
      CommentManager.getInstance().setCallback(this.handler).loadMore("", this.productId, this.filterType);
  }

  /**
   * Called again after each load so the XListView leaves its refreshing and loading states.
   */
  private void updateRefreshTime()
  {
    this.listView.stopRefresh();
    this.listView.stopLoadMore();
    this.listView.setRefreshTime(getString(R.string.recently_updated) + new Date().toLocaleString());
  }

  /**
   * Runs once a load has finished. When the manager holds no comments, the list is swapped for the
   * empty view and the message is chosen by the checked filter button. If none of the three
   * buttons is checked, the previous text stays.
   */
  final void onCommentsLoaded()
  {
    updateRefreshTime();

    this.comments = CommentManager.getInstance().getComments();
    if ((this.comments == null) || (this.comments.size() == 0)) {
      this.listView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.VISIBLE);

      switch (this.radioGroup.getCheckedRadioButtonId()) {
      case R.id.order_comment_good:
        this.emptyTextView.setText(R.string.order_comment_good_null);
        break;
      case R.id.order_comment_zhong:
        this.emptyTextView.setText(R.string.order_comment_zhong_null);
        break;
      case R.id.order_comment_cha:
        this.emptyTextView.setText(R.string.order_comment_cha_null);
      }
    }
    else {
      this.emptyView.setVisibility(View.GONE);
      this.listView.setVisibility(View.VISIBLE);
      this.commentAdapter.setComments(this.comments);
    }
  }

  @Override
  public void onRefresh()
  {
    String firstId = CommentManager.getInstance().getFirstId();
    CommentManager.getInstance().setCallback(this.handler).refresh(firstId, this.productId, this.filterType);
  }

  @Override
  public void onLoadMore()
  {
    String lastId = CommentManager.getInstance().getLastId();
    CommentManager.getInstance().setCallback(this.handler).loadMore(lastId, this.productId, this.filterType);
  }

  /**
   * Clears the manager before leaving, so the next product's screen does not start with these
   * comments or their ids.
   */
  @Override
  public void finish()
  {
    CommentManager.getInstance().clear();
    super.finish();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    switch (checkedId) {
    case R.id.order_comment_good:
      this.filterType = 1;
      break;
    case R.id.order_comment_zhong:
      this.filterType = 2;
      break;
    case R.id.order_comment_cha:
      this.filterType = 3;
    }

    CommentManager.getInstance().clear();
    this.commentAdapter.setComments(new ArrayList());
    CommentManager.getInstance().setCallback(this.handler).loadMore("", this.productId, this.filterType);
  }
}
