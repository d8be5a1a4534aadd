/*
 * Static helpers for version lookup and update checks, APK install, per-app external storage
 * folders, picking or shooting an image and turning it into a smaller JPEG or Base64 text, date
 * and number formatting, phone masking and calling, and the clipboard. Every folder helper builds
 * on getSdCardPath through directory. The camera option stores its target file in
 * CapturePathHolder before the camera starts.
 */
package com.zalvazo.wenwan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.zalvazo.wenwan.R;
import com.zalvazo.wenwan.service.version.UpdateChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

	/** mode 0 启动时静默检查更新，1 手动检查更新 */
	public static void startCommonService(Activity activity, int mode) {
		new UpdateChecker(activity, mode).checkVersion();
	}

	public static int getVersionCode() {
		Context context = AppSession.getContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package info yields version code 0 rather than an exception.
			return 0;
		}
	}

	public static void installApk(Activity activity, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	/** 存储卡不可用时返回空串 */
	public static String getSdCardPath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return "";
		}
		File dir = AppSession.getContext().getExternalFilesDir(null);
		return dir == null ? "" : dir.getPath();
	}

	private static String directory(String name) {
		File dir = new File(getSdCardPath(), name);
		// The result of mkdirs is ignored, so the path is returned even if the folder could not be
		// created.
		dir.mkdirs();
		return dir.getPath();
	}

	public static String getAppDirectory() {
		// Only this folder path ends with a slash; callers of the other two add their own
		// separator, as the camera option below does.
		return directory("app") + "/";
	}

	public static String getImageDirectory() {
		return directory("image");
	}

	public static String getCompressDirectory() {
		return directory("compress");
	}

	public static File getPublicDcimDirectory() {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/** 相册(请求码5)或拍照(请求码6) */
	public static void showCameraChooser(final Activity activity) {
		new AlertDialog.Builder(activity).setItems(R.array.camera_select, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 opens the gallery; any other item opens the camera.
				if (which == 0) {
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					activity.startActivityForResult(intent, 5);
				} else {
					// The name has one-second resolution, so two captures within the same second
					// write to the same file.
					String path = directory("image") + "/" + formatDate("yyyyMMddHHmmss") + ".jpg";
					// The path is kept here because the camera writes to the file given as
					// EXTRA_OUTPUT, and the stored value stays available after this activity gets
					// the result back.
					CapturePathHolder.getInstance().setCapturedPath(path);
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
					activity.startActivityForResult(intent, 6);
				}
			}
		}).show();
	}

	public static String getPathFromUri(Activity activity, Uri uri) {
		// A file URI already carries the path; for other URIs the media DATA column is queried. If
		// there is no cursor or no row, the URI's own path is returned.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}

	/** 按最长边不超过maxSize像素压缩为JPEG，返回压缩后的路径 */
	public static String compressImage(String srcPath, String destPath, int maxSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		// inSampleSize stays a power of two. For example, a 4000-pixel side with maxSize 1000
		// gives sample 2, then 4 (4000/4 = 1000 is still ≥ 1000), and stops at 4000/8 = 500, so
		// the decoded side is 1000. An unreadable file leaves the bounds negative, so the loop
		// does not run.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			// If decoding or writing fails, the caller gets the source path back instead of a
			// compressed copy.
			return srcPath;
		}
		try {
			FileOutputStream out = new FileOutputStream(destPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			return destPath;
		} catch (IOException e) {
			return srcPath;
		}
	}

	/** 文件内容的Base64编码，用于上传图片 */
	public static String readFileAsString(String path) {
		try {
			InputStream in = new FileInputStream(path);
			// The buffer is sized from the file length, and the loop keeps reading until it is
			// full, because a single read may return fewer bytes. NO_WRAP keeps the Base64 output
			// on one line.
			byte[] data = new byte[(int) new File(path).length()];
			int read = 0;
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			in.close();
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (IOException e) {
			return "";
		}
	}

	public static String formatDate(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	/** "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd" */
	public static String normalizeDate(String date) {
		try {
			// parse reads only the leading date part and ignores the rest, so a time suffix is
			// dropped. Text that cannot be parsed is returned unchanged, and null gives an empty
			// string.
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
		} catch (ParseException e) {
			return date;
		} catch (NullPointerException e) {
			return "";
		}
	}

	public static String formatTwoDecimals(Double value) {
		return String.format(Locale.CHINA, "%.2f", value == null ? 0d : value);
	}

	public static String formatTwoDecimalsString(String value) {
		// Blank input counts as zero. Text that is not a number makes Double.valueOf throw, and
		// the exception is not caught here.
		return formatTwoDecimals(StringUtils.isEmpty(value) ? 0d : Double.valueOf(value));
	}

	public static String formatNoDecimal(Double value) {
		// Java's %.0f rounds half up, so 2.5 becomes "3".
		return String.format(Locale.CHINA, "%.0f", value == null ? 0d : value);
	}

	/** 手机号中间四位显示为* */
	public static String maskPhoneNumber(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		// Keeps characters 0 to 2 and everything from index 7 onward, so an 11-digit number shows
		// its first 3 and last 4 digits. Longer input keeps all of its trailing characters.
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}

	public static void callPhone(Activity activity, String phone) {
		// ACTION_CALL places the call at once, while dialPhone only fills in the dialer.
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}

	public static void dialPhone(Activity activity, String phone) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void copyToClipboard(Activity activity, String text) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
