/*
 * Shows a loading spinner with a title by forwarding to an inner ProgressDialog that initViews
 * builds with a custom layout and a rotating image. show, dismiss, isShowing and the cancel and
 * hide helpers all act on that inner dialog, not on this object's own window.
 */
package com.zalvazo.wenwan.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvazo.wenwan.R;

public class LoadingDialog  extends ProgressDialog{
	private Context 		context;
	private ProgressDialog 	dialog;
	private View 			contentView;
	private ImageView 		spinnerView;
	private TextView  		titleView;
	private int 			theme;
	private boolean 		shown;
	public LoadingDialog(Context context, int theme,String message) {
		super(context, theme);
		this.context = context;
		this.theme   = theme;
			
		// initViews must come first, because setMessage below writes into titleView and would
		// throw while it is null.
		initViews();
		this.setMessage(message);
		this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
	}

	private void initViews() {
			dialog = new ProgressDialog(context, theme);
			// Inflated with AppSession's context, not the context passed in.
			contentView = LayoutInflater.from(AppSession.getContext()).inflate(R.layout.progress_dialog_layout, null);
			spinnerView = (ImageView) contentView.findViewById(R.id.my_progress);
			titleView = (TextView)contentView.findViewById(R.id.progress_title);
			
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.my_progress);
			animation.setInterpolator(new LinearInterpolator());
			spinnerView.setAnimation(animation);
	}
	
	
	@Override
	public void setMessage(CharSequence message) {
		titleView.setText(message);
	}
	
	@Override
	public void show() {
		dialog.show();
		// Set after show(), so the custom layout replaces the one the progress dialog builds when
		// it is first shown.
		dialog.setContentView(contentView);
		shown = !shown;
	}


	
	@Override
	public boolean isShowing() {
		return dialog.isShowing();
	}
	
	@Override
	public void dismiss() {
		dialog.dismiss();
		
		shown = !shown;
	}
	
	public boolean isDialogShowing(){
		return dialog.isShowing();
	}
	
	public void cancelDialog(){
		if(dialog.isShowing()){
			dialog.cancel();
		}
		
		shown = !shown;
	}
	
	public void hideDialog(){
		dialog.hide();
		shown = !shown;
	}

}
