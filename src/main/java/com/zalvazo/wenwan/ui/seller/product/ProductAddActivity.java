/*
 * Builds the seller's new-product form on top of ProductAddBaseActivity and adds a photo grid to
 * it. The grid's list gets an empty-path entry appended while it holds fewer than maxPhotoCount
 * photos. Tapping that entry opens PhotoImageGridActivity, and picked photos come back through the
 * shared PhotoSelector in onActivityResult. On submit, each real photo is compressed and read back
 * as a string. The photos are then combined with the base form fields and, when that section is
 * visible, the selected SKUs into a ProductDataAdd, serialized with Gson and sent through
 * ProductDetailManager, whose replies go to ProductAddHandler.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.ui.state.PhotoSelector;
import com.zalvazo.wenwan.ui.state.UserSession;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.entity.seller.ProductBaseMessage;
import com.zalvazo.wenwan.entity.seller.ProductDataAdd;
import com.zalvazo.wenwan.entity.seller.ProductPropertyBaseValue;
import com.zalvazo.wenwan.entity.seller.ProductPropertySkuItem;
import com.zalvazo.wenwan.entity.seller.query.AddProductQuery;
import com.zalvazo.wenwan.ui.buyer.PhotoImageGridActivity;
import com.zalvazo.wenwan.ui.buyer.business.PhotoAdapter;
import com.zalvazo.wenwan.ui.seller.product.business.ProductDetailManager;
import com.zalvazo.wenwan.ui.view.NoScrollGridView;
import com.zalvazo.wenwan.util.AppSession;
import com.zalvazo.wenwan.util.CommonUtils;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAddActivity extends ProductAddBaseActivity implements AdapterView.OnItemClickListener
{
    public List<PhotoEntity> photoList;
    public PhotoAdapter imageAdapter;
    public NoScrollGridView imageGrid;
    /**
     * Created at construction, so it already exists when initViews hands it to PhotoAdapter and
     * when any ProductDetailManager call is made.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new ProductAddHandler(this);

    @Override
    protected void initViews()
    {
        super.initViews();
        // Shows the base layout's image section and wires the grid: item clicks come to
        // onItemClick, and the adapter gets the same handler that the network calls use.
        imageGridLayout.setVisibility(View.VISIBLE);
        imageGrid = (NoScrollGridView) findViewById(R.id.product_image_gridview);
        imageGrid.setOnItemClickListener(this);
        imageAdapter = new PhotoAdapter(handler);
        imageGrid.setAdapter(imageAdapter);
    }

    @Override
    protected void initData(Intent intent)
    {
        titleView.setText(R.string.product_add);
        addButton.setText(R.string.add);
        // The list is new here, so it always starts with a single empty-path entry, which
        // onItemClick treats as the slot that opens the photo picker.
        photoList = new ArrayList<PhotoEntity>();
        if (photoList == null || photoList.size() == 0) {
            photoList.add(new PhotoEntity(""));
        }
        imageAdapter.setPhotos(photoList);

        super.applyIntentData(intent);
    }

    @Override
    public void addProductClick(View view)
    {
        // Photos with an empty path are skipped, so the placeholder slot never becomes an image
        // entry; each kept photo is replaced by its compressed file read as a string.
        if (validateInput()) {
            List<String> productImages = new ArrayList<String>();
            for (int i = 0; i < photoList.size(); i++) {
                if (!StringUtils.isEmpty(photoList.get(i).getPath())) {
                    productImages.add(compressImage(i));
                }
            }
            ProductBaseMessage baseMessage = getProductBaseMessage();
            List<ProductPropertyBaseValue> baseValueList = getBasePropertyValues();
            List<ProductPropertySkuItem> skuProperties = null;
            // SKUs are collected only when the SKU section is visible; otherwise null is passed to
            // ProductDataAdd.
            if (skuPropertyLayout.getVisibility() == View.VISIBLE) {
                skuProperties = addSkuGroup.getSelectedSkus();
            }
            ProductDataAdd data = new ProductDataAdd(baseMessage, productImages, baseValueList, skuProperties);
            String productData = GsonUtils.getGson().toJson(data);
            String manageId = UserSession.getInstance().getManageId();
            // The handler is set on the shared manager right before the call, so the reply to
            // addProduct reaches this activity's ProductAddHandler.
            ProductDetailManager.getInstance().setHandler(handler).addProduct(new AddProductQuery(manageId, productData));
        }
    }

    @Override
    protected boolean validateInput()
    {
        // A size of one is taken to mean only the empty slot is present, so no photo was picked;
        // the base-class checks run only after this passes.
        if (photoList == null || photoList.size() == 1) {
            Toast.makeText(AppSession.getContext(), R.string.photo_select_hint, Toast.LENGTH_SHORT).show();
            return false;
        }
        else {
            return super.validateInput();
        }
    }

    /**
     * 压缩图片
     */
    private String compressImage(int position)
    {
        String path = photoList.get(position).getPath();
        if (!"".equals(path) && !TextUtils.isEmpty(path)) {
            // The compressed copy is written under the compress directory with a timestamp name,
            // and the path returned by CommonUtils.compressImage is the one read back.
            String newPath = CommonUtils.getCompressDirectory() + "/" + CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg";
            newPath = CommonUtils.compressImage(path, newPath, 1000);
            return CommonUtils.readFileAsString(newPath);
        }
        else {
            return "";
        }
    }

    /**
     * 移出图片
     */
    void removePhoto(PhotoEntity photo)
    {
        // The photo is dropped from the grid list and from the shared PhotoSelector selection, so
        // the two lists agree before the grid is rebuilt.
        photoList.remove(photo);
        PhotoSelector.getInstance().getSelectedPhotos().remove(photo);
        updatePhotoList();
    }

    private void updatePhotoList()
    {
        // Empty entries are stripped first so that one placeholder is re-added at the end; with
        // maxPhotoCount photos present none is added and the grid offers no add slot.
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
            // Limits the picker to the remaining room. The size counts the placeholder, hence the
            // +1: with a maximum of 5 and two photos plus the slot, 5 + 1 - 3 = 3.
            PhotoSelector.getInstance().setMaxSelectCount(maxPhotoCount + 1 - photoList.size());
            startActivityForResult(new Intent(this, PhotoImageGridActivity.class), 210);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results other than RESULT_OK are ignored entirely, including the super call. 210 is the
        // picker started in onItemClick, and 271 results carry data for applyIntentData.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 210:
                    addSelectedPhotos();
                    break;
                case 271:
                    applyIntentData(data);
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
        // Appends whatever PhotoSelector currently holds as selected; the list is then tidied, and
        // its placeholder ends up last.
        photoList.addAll(PhotoSelector.getInstance().getSelectedPhotos());
        updatePhotoList();
    }

    /**
     * 删除为空的图片
     */
    public List<PhotoEntity> removeEmptyPhotos()
    {
        // Removes null or empty-path entries in place and returns the same list object.
        for (int i = 0; i < photoList.size(); i++) {
            PhotoEntity photo = photoList.get(i);
            if (photo == null || StringUtils.isEmpty(photo.getPath())) {
                photoList.remove(i);
            }
        }
        return photoList;
    }

}
