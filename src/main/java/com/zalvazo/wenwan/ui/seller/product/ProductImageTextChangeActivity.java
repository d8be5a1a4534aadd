/*
 * Edits an existing product's description and pictures. loadData reads the product id, gives the
 * grid a single empty "add" cell and asks ProductDetailManager to query the product; message 309
 * then brings control back to fillProductData. photoList backs the grid and holds the kept remote
 * images (their URLs also sit in imageUrls), photos picked in this session (also in
 * selectedPhotos) and a trailing empty-path cell while fewer than nine photos exist. On submit,
 * the new photos are compressed and read as strings. They are sent as JSON to updateImage together
 * with the description and the remaining URLs.
 */
package com.zalvazo.wenwan.ui.seller.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.entity.PhotoEntity;
import com.zalvazo.wenwan.entity.seller.AddImageText;
import com.zalvazo.wenwan.entity.seller.data.ProductImageQueryData;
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
 * 产品图文修改
 *
 */
public class ProductImageTextChangeActivity  extends BaseActivity implements AdapterView.OnItemClickListener{


	/**
	 * Public because ProductImageTextChangeHandler shows and cancels it.
	 */
	public LoadingDialog loadingDialog;

	
	private EditText productDesc;
	private NoScrollGridView imageGridView;
	private PhotoAdapter imageAdapter;

	private String productId;
	
	private List<PhotoEntity> photoList;
	/**
	 * Only these photos are compressed and uploaded; remote images are sent back as their URLs in
	 * imageUrls.
	 */
	private List<PhotoEntity> selectedPhotos  = new ArrayList<PhotoEntity>();
	private List<String> imageUrls;
	
	/**
	 * Upper limit of real photos in the grid; the empty add cell is appended only while the count
	 * is below it.
	 */
	private final int maxImageCount = 9;

	@SuppressLint("HandlerLeak")
	private Handler handler = new ProductImageTextChangeHandler(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.product_image_text_change_layout);
		init();
	}

	/**
	 *  Initialization
	 */
	private void init() {
		initViews();
		loadData();
	}

	/**
	 *  Initialize view
	 */
	private void initViews() {

		loadingDialog = new LoadingDialog(ProductImageTextChangeActivity.this, R.style.MyProgressDialog,getString(R.string.loading_submit));
		productDesc = (EditText) findViewById(R.id.product_des);
		
		imageGridView = (NoScrollGridView) findViewById(R.id.product_image_gridview);
		imageGridView.setOnItemClickListener(this);
		imageAdapter = new PhotoAdapter(handler);
		imageGridView.setAdapter(imageAdapter);


	}
	
	
	/**
	 *  Load data
	 */
    private void loadData(){
    	photoList = new ArrayList<PhotoEntity>();		
		// A missing id becomes "", and with "" addProductImageClick sends nothing.
		productId =  getIntent().getStringExtra("id");
		if(StringUtils.isEmpty(productId)){
			productId = "";
		}
		
		// Runs before the query returns, so the grid shows its add cell right away.
		refreshPhotos();
		ProductDetailManager.getInstance().setHandler(handler).queryImagePage(productId);
	}
	

    /**
     *  Add product picture and text
     */
	public void addProductImageClick(View v){

		// Stays null when nothing new was picked, and AddImageText then receives null.
		List<String> imageList = null;
		if (selectedPhotos != null && selectedPhotos.size() != 0) {
			imageList = new ArrayList<String>();
			for (int i = 0; i < selectedPhotos.size(); i++) {
				// compressImage gives "" for a photo without a path, so the list keeps one entry
				// per selected photo.
				imageList.add(compressImage(i));
			}
		}
		
		
		String des = productDesc.getText().toString().trim();
		// An empty description marks the field with an error and returns without sending.
		if(StringUtils.isEmpty(des)){
			productDesc.setError(getString(R.string.product_description_hint));
			return;
		}
		
		
		AddImageText addImageText = null;
		// An empty URL list is sent as null rather than as an empty list.
		if(imageUrls!= null && imageUrls.size() !=0){
			addImageText = new AddImageText(imageList,des,imageUrls );
		}else{
			addImageText = new AddImageText(imageList,des,null);
		}
		
		// The handler's message 307 later toasts, returns RESULT_OK and finishes.
		if(!StringUtils.isEmpty(productId)){
			ProductDetailManager.getInstance().setHandler(handler).updateImage(GsonUtils.getGson().toJson(addImageText), productId);
		}
	}
	
	private String compressImage(int i){
		String file = "";
		
		String imgPath = selectedPhotos.get(i).getPath();
		
		if(!"".equals(imgPath) && !TextUtils.isEmpty(imgPath)){
			
			String orgPath =imgPath;//Local photo file path 本地照片文件路径
			// The compressed copy is named after the current time, to the second, inside the
			// compress directory.
			String destPath =  CommonUtils.getCompressDirectory()+ "/" +  CommonUtils.formatDate("yyyyMMddHHmmss") + ".jpg";
			
			
			String newImgPath =	CommonUtils.compressImage(orgPath, destPath, 1000); //Compressed picture file path压缩后的图片文件路径
			
			
			// What goes into the upload list is the compressed file's content read as a string,
			// not its path.
			file =  CommonUtils.readFileAsString(newImgPath);
		}
		
		

		

		return file;
	}

	
	/**
	 * Reached through the handler's message 211; a null photo is ignored.
	 */
	final void onPhotoDeleted(PhotoEntity photo){
		if(photo != null){
			removePhoto(photo);
		}
	}

	/**
	 * Each remote URL becomes a PhotoEntity whose path is the URL, which lets removePhoto match it
	 * back against imageUrls.
	 */
	final void fillProductData(){
		ProductImageQueryData data = ProductDetailManager.getInstance().getImageQueryData();

		imageUrls = data.getImg();
		
		if( imageUrls!= null && imageUrls.size() != 0){
			for(String imageUrl : imageUrls){
				photoList.add(new PhotoEntity(imageUrl));
			}
		}
		
		// The add cell added by loadData is still in the list, and refreshPhotos strips it and
		// appends it again after the new entries.
		refreshPhotos();
		productDesc.setText(data.getText());
	}
	
	/**
	 *  Remove a photo
	 */
	protected void removePhoto(PhotoEntity photo) {

		// Dropping the URL keeps a deleted remote image out of the next update; a local photo's
		// path matches no URL, so nothing changes for it.
		if(imageUrls !=null && imageUrls.size() != 0){
			imageUrls.remove( photo.getPath());
		}
		photoList.remove(photo);
		selectedPhotos.remove(photo);
		// Also removed from the shared PhotoSelector selection, which addSelectedPhotos copies
		// from.
		PhotoSelector.getInstance().getSelectedPhotos().remove(photo);
		refreshPhotos();
	}
	
	/**
	 *  Update product pictures
	 */
	private void refreshPhotos(){
		// The placeholder is stripped first so it is re-added only at the end. For example, 3
		// photos give 4 entries, while 9 photos give 9 entries and no add cell.
		removeEmptyPhotos();
		if (photoList == null || photoList.size() == 0) {
			photoList.add(new PhotoEntity(""));
		} else {
			if (maxImageCount > photoList.size()) {
				photoList.add(new PhotoEntity(""));
			}
		}

		imageAdapter.setPhotos(photoList);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Only the empty-path cell opens the picker; tapping a real photo does nothing here.
		if(StringUtils.isEmpty(photoList.get(position).getPath())){
			// the list still holds the empty "add" entry
			int maxCount = maxImageCount + 1 - photoList.size();
			// Example: with 3 photos plus the add cell the list has 4 entries, so 9 + 1 - 4 = 6
			// more may be picked.
			PhotoSelector.getInstance().setMaxSelectCount(maxCount);
			this.startActivityForResult(new Intent(ProductImageTextChangeActivity.this, PhotoImageGridActivity.class),
					210);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			
			switch (requestCode) {
			case 210:
				addSelectedPhotos();
				break;
		
			
			default:
				break;
			}


			// super is called only for RESULT_OK results.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 *  Add the selected photos
	 */
	private void addSelectedPhotos(){
		
		// The picks are appended after the current add cell, and refreshPhotos then moves that
		// cell back to the end.
		photoList.addAll(PhotoSelector.getInstance().getSelectedPhotos());
		selectedPhotos.addAll(PhotoSelector.getInstance().getSelectedPhotos());
		refreshPhotos();
	}
	
	
	/**
	 *  Remove entries without an image path
	 */
	public List<PhotoEntity> removeEmptyPhotos(){
		
		
		// Edits photoList in place and returns that same list.
		for (int i = 0; i < photoList.size(); i++) {
			PhotoEntity photo = photoList.get(i);
			
			if(photo == null || StringUtils.isEmpty(photo.getPath())){
				photoList.remove(i);
			}
		}
		
		return photoList;
	}
}
