/*
 * Splash screen that fades in a welcome image. A background thread started in onCreate waits two
 * seconds, then opens MainActivity and closes this screen.
 */
package com.zalvazo.wenwan.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zalvazo.wenwan.R;

public class WelcomeActivity extends BaseActivity implements Runnable{
	
	private ImageView guideImage;
	private Animation fadeInAnimation;
	private Drawable welcomeDrawable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//取消状态栏  
		getWindow().setFlags(2000, 2000);
		setContentView(R.layout.welcome);
		setupImage();
		setupAnimationListener();
		new Thread(this).start();
	}
	
	private void setupImage(){
		guideImage = (ImageView) findViewById(R.id.guide_picture);
		loadFadeInAnimation();
		loadWelcomeDrawable();
		guideImage.setImageDrawable(welcomeDrawable);
		guideImage.startAnimation(fadeInAnimation);
	}
	
    private void setupAnimationListener() {
    	fadeInAnimation.setAnimationListener(new AnimationEndListener(this));
    }
    
    private void loadFadeInAnimation(){
    	fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_welcome_fade_in);
    	// Overrides whatever duration the animation resource declares, so the fade lasts 2000 ms,
    	// matching the pause in run.
    	fadeInAnimation.setDuration(2000);
    }
    
	private void loadWelcomeDrawable(){
		welcomeDrawable = getResources().getDrawable(R.drawable.welcome);
	}
	
	public void run() {
		int pauseDuration = 2000;
		// Runs off the UI thread; if the sleep is interrupted, the catch swallows it, so
		// MainActivity is not started and this screen stays open.
		try {
			Thread.sleep(pauseDuration);
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		} catch (InterruptedException e) {}
	}

	
}
