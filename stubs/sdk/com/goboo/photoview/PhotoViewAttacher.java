// Stand-in for the PhotoView library (not served by any registry): pinch and double-tap zoom of an ImageView.
package com.goboo.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

	private static final float MAX_SCALE = 3f;

	private final ImageView imageView;
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector tapDetector;
	private float scale = 1f;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
				return true;
			}
		});
		imageView.setOnTouchListener(this);
	}

	// scales the picture as it is shown now (the fitted matrix the first time) between 1x and MAX_SCALE
	private void zoom(float factor, float x, float y) {
		if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
			matrix.set(imageView.getImageMatrix());
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
		}
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		matrix.postScale(target / scale, target / scale, x, y);
		scale = target;
		imageView.setImageMatrix(matrix);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		return true;
	}

	public void cleanup() {
		imageView.setOnTouchListener(null);
	}
}
