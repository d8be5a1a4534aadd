/*
 * Edits the image set of an existing product: it loads the product's current images through
 * ProductDetailManager and shows them in a grid with a trailing add slot, with maxPhotoCount set
 * to five. Only photos newly picked here are uploaded. Already loaded photos carry a path id and
 * need a confirmation dialog before removal, while new ones are removed locally at once. Picked
 * photos arrive through the shared PhotoSelector and go into both the grid list and
 * selectedPhotos. On submit, each selectedPhotos entry is compressed, read back as a string and
 * sent as a Gson JSON array with the product id.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.entity.ProductImage;
import com.zalvazo.wenwan.ui.BaseActivity;
import com.zalvazo.wenwan.ui.state.PhotoSelector;
import com.zalvazo.wenwan.ui.buyer.PhotoImageGridActivity;
import com.zalvazo.wenwan.ui.buyer.business.PhotoAdapter;
import com.zalvazo.wenwan.ui.seller.product.business.ProductDetailManager;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.LoadingDialog;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品图片编辑页面
 */
public class ProductImageChangeActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /** 最大上传图片数量 */
    private final int maxPhotoCount = 5;
    /**
     * Everything the grid shows: loaded images, new picks and the empty-path add slot.
     */
    private List<PhotoEntity> photoList;
    private PhotoAdapter imageAdapter;
    private NoScrollGridView imageGrid;

    /** 选中的图片 */
    private List<PhotoEntity> selectedPhotos = new ArrayList<PhotoEntity>();
    /** 加载进度条 */
    public LoadingDialog loadingDialog;

    public ProductImageChangeActivity()
    {
        // The handler is built in the constructor, so it exists before initViews passes it to
        // PhotoAdapter and before loadProductDetail sends the first query.
        handler = new ProductImageChangeHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.product_image_change_layout);
        init();
    }

    private void init()
    {
        // initViews runs first so that imageAdapter exists before any refreshPhotos call.
        initViews();
        loadProductDetail();
    }

    private void initViews()
    {
        loadingDialog = new LoadingDialog(this,R.style.MyProgressDialog,getString(R.string.loading_submit));
        imageGrid = (NoScrollGridView) findViewById(R.id.product_image_gridview);
        imageGrid.setOnItemClickListener(this);
        imageAdapter = new PhotoAdapter(this.handler);
        imageGrid.setAdapter(imageAdapter);
    }

    /**
     * 加载产品图片
     */
    private void loadProductDetail()
    {
        photoList = new ArrayList<PhotoEntity>();
        // A missing or empty id becomes the empty string, and the query is still sent with it.
        productId = this.getIntent().getStringExtra("id");
        if (StringUtils.isEmpty(productId)) {
            productId = "";
        }
        ProductDetailManager.getInstance().setHandler(handler).queryImages(productId);
    }

    /**
     * 添加图片按钮
     */
    public void addProductImageClick(View view)
    {
        // With no newly picked photos there is nothing to upload and the screen just closes;
        // loaded images are never sent again.
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            this.finish();
        }
        else {
            List<String> productImages = new ArrayList<String>();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                productImages.add(compressImage(i));
            }
            // With an empty product id the compressed images are built but nothing is sent, and
            // the screen stays open.
            if(!StringUtils.isEmpty(productId)){
                ProductDetailManager.getInstance().setHandler(handler).addImage(GsonUtils.getGson().toJson(productImages), productId);
            }
        }
    }

    /**
     * 压缩图片
     */
    private String compressImage(int position)
    {
        String path = selectedPhotos.get(position).getPath();
        // Passes 600 to CommonUtils.compressImage; an empty path yields an empty-string entry in
        // the upload list.
        if (!"".equals(path) && !TextUtils.isEmpty(path)) {
            String newPath = CommonUtils.getCompressDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg";
            newPath = CommonUtils.compressImage(path, newPath, 600);
            return CommonUtils.readFileAsString(newPath);
        }
        else {
            return "";
        }
    }

    PhotoEntity selectedPhoto;

    /**
     * 删除图片，已上传的图片先弹出确认框
     */
    final void handlePhotoClick(PhotoEntity photo)
    {
        // The clicked photo is remembered before the branch, even when it is null; a non-empty
        // path id marks an image loaded from the product and triggers confirmation.
        this.selectedPhoto = photo;
        if (photo != null) {
            if (!StringUtils.isEmpty(photo.getPathId())) {
                showDeleteDialog(photo);
            }
            else {
                removePhoto(photo);
            }
        }
    }

    /**
     * 移出图片
     */
    protected void removePhoto(PhotoEntity photo)
    {
        // Removed from all three lists so a removed new pick is neither uploaded nor left in the
        // shared selection; the grid is then rebuilt.
        photoList.remove(photo);
        selectedPhotos.remove(photo);
        PhotoSelector.getInstance().getSelectedPhotos().remove(photo);
        refreshPhotos();
    }

    private String productId;

    /**
     * 添加产品图片
     */
    final void appendProductImages()
    {
        List<ProductImage> infos = ProductDetailManager.getInstance().getImages();
        for (ProductImage image : infos) {
            // Loaded images keep their image id as path id, which is what handlePhotoClick checks
            // to require confirmation.
            photoList.add(new PhotoEntity(image.getImagePath(), image.getImageId()));
        }
        refreshPhotos();
    }

    private void refreshPhotos()
    {
        // Strips empty entries, then appends one add slot unless maxPhotoCount photos are present:
        // with 3 loaded images the grid shows 4 cells, and with 5 it shows 5 cells and no slot.
        this.removeEmptyPhotos();
        if (photoList == null || photoList.size() == 0) {
            photoList.add(new PhotoEntity(""));
        }
        else if (maxPhotoCount > photoList.size()) {
            photoList.add(new PhotoEntity(""));
        }
        imageAdapter.setPhotos(photoList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (StringUtils.isEmpty(photoList.get(position).getPath())) {
            // The +1 offsets the add slot counted in size: with two images plus the slot, 5 + 1 -
            // 3 = 3 more may be picked.
            PhotoSelector.getInstance().setMaxSelectCount(maxPhotoCount + 1 - photoList.size());
            startActivityForResult(new Intent(this, PhotoImageGridActivity.class), 210);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK picker results, from request 210, add photos; other results skip even the
        // super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 210:
                    addSelectedPhotos();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 添加图片后刷新
     */
    private void addSelectedPhotos()
    {
        photoList.addAll(PhotoSelector.getInstance().getSelectedPhotos());
        // New picks also go into selectedPhotos, the only list that addProductImageClick uploads.
        selectedPhotos.addAll(PhotoSelector.getInstance().getSelectedPhotos());
        refreshPhotos();
    }

    /**
     * 删除为空的图片
     */
    public List<PhotoEntity> removeEmptyPhotos()
    {
        // Removes null or empty-path entries in place and returns the same list.
        for (int i = 0; i < photoList.size(); i++) {
            PhotoEntity photo = photoList.get(i);
            if (photo == null || StringUtils.isEmpty(photo.getPath())) {
                photoList.remove(i);
            }
        }
        return photoList;
    }

    /**
     * Package-visible and assigned in the constructor; PhotoAdapter and each ProductDetailManager
     * call in this class report through it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler;

    /**
     * 显示删除提示框
     */
    private void showDeleteDialog(final PhotoEntity photo)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through a button; the positive listener
        // receives the photo to delete.
        builder.setMessage(R.string.sure_del).setCancelable(false)
                .setPositiveButton(R.string.be_sure, new ProductImageChangeDeleteListener(this, photo))
                .setNegativeButton(R.string.be_cancle, new ProductImageChangeCancelListener(this));
        builder.create().show();
    }

}
