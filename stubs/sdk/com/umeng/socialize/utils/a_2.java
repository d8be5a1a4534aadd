// Stand-in for the umeng social SDK (not served by any registry): bitmap files.
package com.umeng.socialize.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {

	public static Bitmap b(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** makes the file's folder and gives the path back */
	public static String c(String path) {
		new File(path).getParentFile().mkdirs();
		return path;
	}

	public static void a(String path, Bitmap bitmap) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			i.e("BitmapUtils", e.toString());
		}
	}
}
