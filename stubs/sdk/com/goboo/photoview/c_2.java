// Stand-in for the PhotoView library (not served by any registry): the attacher under its obfuscated name.
package com.goboo.photoview;

import android.widget.ImageView;

public class c_2 extends PhotoViewAttacher {

	public c_2(ImageView imageView) {
		super(imageView);
	}
}
