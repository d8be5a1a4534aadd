/*
 * Shows one product's detail and routes the shopper to sharing, favourites, comments, the shop,
 * the SKU picker, the cart and chat. onCreate binds the views and asks ProductDetailManager, with
 * this activity's handler as callback, for the product named by the "id" extra. It then sets the
 * visibility that depends on user type. showProductDetail later copies the manager's detail into
 * product and fills the views from it. Actions that need a login start LoginActivity with a
 * request code, and onActivityResult repeats the same action on RESULT_OK (75 favourites, 190
 * cart, 316 chat). Request 223 from the SKU screen refreshes the cart badge.
 */
package com.zalvazo.wenwan.ui.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.ProductDetail;
import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.entity.StoryImage;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.HtmlDetailActivity;
import com.zalvazo.wenwan.ui.state.CartSession;
import com.zalvazo.wenwan.ui.state.StoryImageManager;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.ui.buyer.ShoppingCarActivity;
import com.zalvazo.wenwan.ui.buyer.setting.PhotoPagerActivity;
import com.zalvazo.wenwan.ui.chat.ChatActivity;
import com.zalvazo.wenwan.ui.goods.business.CollectManager;
import com.zalvazo.wenwan.ui.goods.business.ProductDetailManager;
import com.zalvazo.wenwan.ui.goods.business.ProductImageAdapter;
import com.zalvazo.wenwan.ui.login.LoginActivity;
import com.zalvazo.wenwan.ui.shop.ShopActivity;
import com.zalvazo.wenwan.ui.viewflow.CircleFlowIndicator;
import com.zalvazo.wenwan.ui.viewflow.ViewFlow;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GradeBinder;
import com.zalvazo.wenwan.util.ImageLoader2;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.ShareManager;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity
{
  private ViewFlow adViewFlow;
  private ProductImageAdapter imageAdapter;
  private TextView itemNumberView;
  private TextView nameView;
  private TextView priceView;
  private TextView oldPriceView;
  private TextView collectionView;
  private TextView postStateView;
  private TextView salesVolumeView;
  private TextView stockView;
  private TextView popularityView;
  private TextView allEvaluationTextView;
  private ImageView cartImageView;
  private TextView badgeView;
  private ImageView shopLogoView;
  private TextView shopNameView;
  private TextView shopGradeView;
  private TextView addCartView;
  private TextView buyNowView;
  private LinearLayout sellerShoppingLayout;
  private View sellerShoppingMarginView;
  private RelativeLayout allEvaluationLayout;
  /**
   * Set by showProductDetail when stock is 0. openSku does nothing while it is true.
   */
  private boolean isSoldOut = false;

  /**
   * Starts as an empty detail, so click handlers can read its getters before the load arrives.
   */
  private ProductDetail product = new ProductDetail();

  @SuppressLint({"HandlerLeak"})
  private Handler handler = new ProductDetailHandler(this);

  public LoadingDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.product_detail_layout);
    initAll();
  }

  private void initAll() {
    initViews();
    loadProduct();
    refreshSellerViews();
  }

  /**
   * Users of type 1 lose the favourite button and the cart and buy bar; every other type sees
   * them. This runs once at creation and uses the session's type at that moment.
   */
  private void refreshSellerViews() {
    if (1 == UserSession.getInstance().getUserType()) {
      this.collectionView.setVisibility(View.GONE);
      this.sellerShoppingLayout.setVisibility(View.GONE);
      this.sellerShoppingMarginView.setVisibility(View.GONE);
    } else {
      this.collectionView.setVisibility(View.VISIBLE);
      this.sellerShoppingLayout.setVisibility(View.VISIBLE);
      this.sellerShoppingMarginView.setVisibility(View.VISIBLE);
    }
  }

  private void initViews()
  {
    this.loadingDialog = new LoadingDialog(this, R.style.MyProgressDialog, getString(R.string.loading));

    this.adViewFlow = ((ViewFlow)findViewById(R.id.ad_viewflow));
    this.imageAdapter = new ProductImageAdapter(this.handler);

    this.itemNumberView = ((TextView)findViewById(R.id.product_item_number));
    this.nameView = ((TextView)findViewById(R.id.product_name));
    this.priceView = ((TextView)findViewById(R.id.product_price));
    this.oldPriceView = ((TextView)findViewById(R.id.product_old_price));
    this.allEvaluationLayout = ((RelativeLayout)findViewById(R.id.product_all_evaluation));
    this.allEvaluationTextView = ((TextView)findViewById(R.id.product_all_evaluation_textview));
    this.collectionView = ((TextView)findViewById(R.id.collection));
    this.postStateView = ((TextView)findViewById(R.id.post_state));
    this.salesVolumeView = ((TextView)findViewById(R.id.sales_volume));
    this.stockView = ((TextView)findViewById(R.id.stock));
    this.popularityView = ((TextView)findViewById(R.id.popularity));
    this.shopLogoView = ((ImageView)findViewById(R.id.shop_logo));
    this.shopNameView = ((TextView)findViewById(R.id.shop_name));
    this.shopGradeView = ((TextView)findViewById(R.id.shop_my_grade));

    this.sellerShoppingLayout = ((LinearLayout)findViewById(R.id.seller_shopping_linear));
    this.sellerShoppingMarginView = findViewById(R.id.seller_shopping_marview);
    this.collectionView.setOnClickListener(this);
    findViewById(R.id.share).setOnClickListener(this);
    findViewById(R.id.product_detail).setOnClickListener(this);
    this.allEvaluationLayout.setOnClickListener(this);
    findViewById(R.id.go_into_shop).setOnClickListener(this);
    this.addCartView = ((TextView)findViewById(R.id.add_shopping_cart));
    this.buyNowView = ((TextView)findViewById(R.id.buy_now));
    this.addCartView.setOnClickListener(this);
    this.buyNowView.setOnClickListener(this);

    this.cartImageView = ((ImageView)findViewById(R.id.shopping_cart));
    this.cartImageView.setOnClickListener(this);
    this.badgeView = ((TextView)findViewById(R.id.badge_shoppingcart));
  }

  /**
   * When the id extra is empty no request is made, and the views keep their layout defaults.
   */
  private void loadProduct() {
    String productId = getIntent().getStringExtra("id");
    if (!StringUtils.isEmpty(productId))
      ProductDetailManager.getInstance().setCallback(this.handler).loadDetail(productId);
  }

  /**
   * Gives the pager one buffer slot per image, a 4500 ms auto-advance and a start position of
   * count times 1000. For example, 3 images start at 3000, which is a multiple of the image count.
   */
  private void showImages(List<ProductImage> productImages)
  {
    this.imageAdapter.setImages(productImages);
    this.adViewFlow.setAdapter(this.imageAdapter);

    int flows = productImages.size();
    this.adViewFlow.setSideBuffer(flows);

    CircleFlowIndicator indic = (CircleFlowIndicator)findViewById(R.id.ad_viewflowindic);
    this.adViewFlow.setFlowIndicator(indic);
    this.adViewFlow.setTimeSpan(4500L);

    this.adViewFlow.setSelection(flows * 1000);

    this.adViewFlow.startAutoFlowTimer();
  }

  /**
   * Used when the product has no images: one blank ProductImage gives the pager a single
   * placeholder page.
   */
  protected void showEmptyImages()
  {
    List productImages = new ArrayList();
    productImages.add(new ProductImage());
    this.imageAdapter.setImages(productImages);
    showImages(productImages);
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId()) {
    // Acts only once a product id is loaded. The product name is used as both title and text, and
    // the product's image path is passed along.
    case R.id.share:
      if (!StringUtils.isEmpty(this.product.getProductId())) {
        ShareManager.getInstance()
          .setupQqAuth(this)
          .share(this.product.getProductName(),
          this.product.getProductName(), 
          "http://shop.example/productDetail.html?productId=" + 
          this.product.getProductId(), this.product
          .getImagePath());
      }
      break;
    case R.id.collection:
      toggleCollect();
      break;
    case R.id.product_detail:
      // The intent is built before the id check, so without an id it is simply dropped. The
      // html_detail extra is set to 1 alongside the id.
      Intent intent = new Intent(this, HtmlDetailActivity.class);

      if (!StringUtils.isEmpty(this.product.getProductId())) {
        intent.putExtra("id", this.product.getProductId());
        intent.putExtra("html_detail", 1);
        startActivity(intent);
      }
      break;
    case R.id.product_all_evaluation:
      openComments();
      break;
    case R.id.go_into_shop:
      intent = new Intent(this, ShopActivity.class);
      if (!StringUtils.isEmpty(this.product.getShopId())) {
        intent.putExtra("id", this.product.getShopId());
        startActivity(intent);
      }
      break;
    case R.id.add_shopping_cart:
      openSku(true);
      break;
    case R.id.buy_now:
      openSku(false);
      break;
    case R.id.shopping_cart:
      openShoppingCart();
    }

    // Every click reaches BaseActivity.onClick here, whichever case ran above.
    super.onClick(view);
  }

  /**
   * Logged-in users of type 0 open the cart; logged-in users of any other type get nothing.
   * Logged-out users go to login with request 190, and onActivityResult then calls this method
   * again.
   */
  private void openShoppingCart()
  {
    if (AppSession.isLoggedIn()) {
      int userType = UserSession.getInstance().getUserType();
      if (userType == 0) {
        Intent intent = new Intent(this, ShoppingCarActivity.class);
        startActivity(intent);
      }
    } else {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 190);
    }
  }

  /**
   * Opens the comment list only when the manager's count string is non-empty and not "0" after
   * trimming. For example, " 0 " does nothing, while "12" opens the list with the product id.
   */
  private void openComments() {
    String comment = ProductDetailManager.getInstance().getComment();
    if ((!StringUtils.isEmpty(comment)) && (!"0".equals(comment.trim()))) {
      Intent intent = new Intent(this, CommentListActivity.class);
      intent.putExtra("id", this.product.getProductId());
      startActivity(intent);
    }
  }

  /**
   * isAddToCart is sent as is_add_shoppingcar and selects add-to-cart or buy-now on the SKU
   * screen. The score-exchange flag in CartSession is cleared before the screen opens, and the
   * result comes back as request 223.
   */
  private void openSku(boolean isAddToCart) {
    if (!this.isSoldOut) {
      CartSession.getInstance().setScoreExchange(false);
      Intent intent = new Intent(this, ProductSkuActivity.class);
      intent.putExtra("is_add_shoppingcar", isAddToCart);
      startActivityForResult(intent, 223);
      overridePendingTransition(R.anim.roll_up, R.anim.roll_down);
    }
  }

  /**
   * Uses the same gate as the cart. Type 0 users with a loaded product id send an add-collect
   * request through CollectManager with this handler. Logged-out users log in with request 75 and
   * return here.
   */
  private void toggleCollect() {
    if (AppSession.isLoggedIn()) {
      int userType = UserSession.getInstance().getUserType();
      if (userType == 0) {
        String productId = this.product.getProductId();
        if (!StringUtils.isEmpty(productId))
          CollectManager.getInstance().setCallback(this.handler).addCollect(productId);
      }
    } else {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 75);
    }
  }

  /**
   * Copies each ProductImage path into a StoryImage list held by StoryImageManager, then opens
   * PhotoPagerActivity at index. With no images nothing opens.
   */
  void openPhotoPager(Integer index) {
    List productImages = this.product.getProductImage();
    if ((productImages == null) || (productImages.size() == 0)) {
      return;
    }
    List storyImages = new ArrayList();
    for (int i = 0; i < productImages.size(); i++) {
      ProductImage image = (ProductImage)productImages.get(i);
      storyImages.add(new StoryImage(image.getImagePath()));
    }
    StoryImageManager.getInstance().setImages(storyImages);
    Intent intent = new Intent(this, PhotoPagerActivity.class);
    intent.putExtra("position", index);
    startActivity(intent);
  }

  /**
   * Reads the manager's cached detail, so the manager must hold a loaded product before this runs.
   */
  final void showProductDetail()
  {
    this.product = ProductDetailManager.getInstance().getDetail();

    List productImages = this.product.getProductImage();
    if ((productImages == null) || (productImages.size() == 0))
      showEmptyImages();
    else {
      showImages(productImages);
    }
    String productCode = this.product.getProductCode();
    if (StringUtils.isEmpty(productCode))
      productCode = getString(R.string.product_item_number_null);
    this.itemNumberView.setText(getString(R.string.product_item_number) + productCode);

    // A sub name is shown in full-width brackets after the name: name "Bracelet" and sub name
    // "Red" give "Bracelet（Red）".
    if (StringUtils.isEmpty(this.product.getProductSubName())) {
      this.nameView.setText(this.product.getProductName());
    }
    else {
      this.nameView.setText(this.product.getProductName() + 
        "（" + this.product.getProductSubName() + "）");
    }

    // The rate price is shown as the current price and the list price is struck through, both
    // formatted to two decimals.
    this.priceView.setText(getString(R.string.price_start) + 
      CommonUtils.formatTwoDecimals(this.product.getRatePrice()));
    this.oldPriceView.setText(getString(R.string.price_start) + 
      CommonUtils.formatTwoDecimals(this.product.getPrice()));
    this.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    // Each value below is wrapped in a font tag coloured with product_detail, so Html.fromHtml
    // renders labels and values in different colours.
    String fontTag = "<font color=\"" + getResources().getColor(R.color.product_detail) + "\">";
    // An empty postage and "0" both show the nationwide free-shipping text. Any other value shows
    // the postage label, the amount and the price_end suffix.
    if (StringUtils.isEmpty(this.product.getPostage()))
      this.postStateView.setText(Html.fromHtml(new StringBuilder()
        .append(getString(R.string.whole_country))
        .append(fontTag)
        .append(getString(R.string.free_shipping))
        .append("</font>")
        .toString()));
    else if ("0".equals(this.product.getPostage()))
      this.postStateView.setText(Html.fromHtml(new StringBuilder()
        .append(getString(R.string.whole_country))
        .append(fontTag)
        .append(getString(R.string.free_shipping))
        .append("</font>")
        .toString()));
    else {
      this.postStateView.setText(Html.fromHtml(new StringBuilder()
        .append(getString(R.string.postage))
        .append(fontTag)
        .append(this.product.getPostage())
        .append(getString(R.string.price_end))
        .append("</font>")
        .toString()));
    }

    // Sales and stock are each followed directly by the product's unit name, so 5 with unit "pcs"
    // shows 5pcs.
    this.salesVolumeView.setText(Html.fromHtml(new StringBuilder()
      .append(getString(R.string.sales_volume))
      .append(fontTag)
      .append(this.product.getSalesQuality())
      .append(this.product.getUnitName())
      .append("</font>")
      .toString()));

    this.stockView.setText(Html.fromHtml(new StringBuilder()
      .append(getString(R.string.stock))
      .append(fontTag)
      .append(this.product.getProductQuantity())
      .append(this.product.getUnitName())
      .append("</font>")
      .toString()));

    this.popularityView.setText(Html.fromHtml(new StringBuilder()
      .append(getString(R.string.popularity))
      .append(fontTag)
      .append(this.product.getShowClicks())
      .append("</font>")
      .toString()));

    // openComments uses the same empty-or-"0" test on this count to decide whether the comment
    // list can open.
    String count = ProductDetailManager.getInstance().getComment();
    if ((StringUtils.isEmpty(count)) || ("0".equals(count.trim())))
      this.allEvaluationTextView.setText(getString(R.string.product_all_evaluation_null));
    else {
      this.allEvaluationTextView.setText(getString(R.string.product_all_evaluation, new Object[] { count }));
    }

    String logo = this.product.getShopLogo();
    ImageLoader2.getInstance().display(logo, this.shopLogoView, R.drawable.square_iamge_nor, 0);
    this.shopNameView.setText(this.product.getShopName());
    GradeBinder.bind(this, this.shopGradeView, this.product.getGrade());

    // A cart count of zero hides the badge; any other value is shown as text.
    int badgeValue = this.product.getCartCounts();
    if (badgeValue == 0) {
      this.badgeView.setVisibility(View.GONE);
    } else {
      this.badgeView.setVisibility(View.VISIBLE);
      this.badgeView.setText(badgeValue + "");
    }
    // Zero stock sets isSoldOut, which openSku checks, and gives both buttons the unbuy
    // background. Any stock restores the normal backgrounds and text colour.
    if (this.product.getProductQuantity() == 0) {
      this.isSoldOut = true;
      this.addCartView.setBackgroundResource(R.drawable.product_detail_unbuy_bg);
      this.addCartView.setTextColor(getResources().getColor(R.color.white));
      this.buyNowView.setBackgroundResource(R.drawable.product_detail_unbuy_bg);
    } else {
      this.isSoldOut = false;
      this.addCartView.setBackgroundResource(R.drawable.product_detail_into_shop_bg);
      this.addCartView.setTextColor(getResources().getColor(R.color.product_detail_name));
      this.buyNowView.setBackgroundResource(R.drawable.product_detail_buy_bg);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only RESULT_OK results are acted on and passed to BaseActivity; a cancelled login or SKU
    // screen does nothing.
    if (resultCode == RESULT_OK)
    {
      switch (requestCode) {
      case 75:
        toggleCollect();
        break;
      case 190:
        openShoppingCart();
        break;
      case 223:
        updateCartBadge();
        break;
      case 316:
        openChat();
      }

      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Shows the loaded product's cart count plus one, without re-reading the count. For example, a
   * count of 2 displays 3.
   */
  private void updateCartBadge() {
    if (this.product != null) {
      int badge = this.product.getCartCounts();
      badge++;
      if (badge == 0)
        this.badgeView.setVisibility(View.GONE);
      else {
        this.badgeView.setVisibility(View.VISIBLE);
        this.badgeView.setText(badge + "");
      }
    }
  }

  public void productQueryImClick(View v) {
    openChat();
  }

  /**
   * Logged-out users go to login with request 316 and come back here. Type 0 users open
   * ChatActivity addressed to the product's manage id, if it is non-empty. Other users get
   * nothing.
   */
  private void openChat() {
    if (!AppSession.isLoggedIn()) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 316);
    }
    else if (UserSession.getInstance().getUserType() == 0) {
      Intent intent = new Intent(this, ChatActivity.class);
      if (!StringUtils.isEmpty(this.product.getManageId())) {
        intent.putExtra("to_userid", this.product.getManageId());
        startActivity(intent);
      }
    }
  }
}
