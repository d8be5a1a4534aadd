// Stand-in for the umeng social SDK (not served by any registry): a share image from a file path or an http URL (downloaded to the cache folder by o()).
package com.umeng.socialize.media;

import android.content.Context;

import com.umeng.socialize.utils.i;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UMImage {

	private final String url;
	private final File file;

	public UMImage(Context context, String pathOrUrl) {
		url = pathOrUrl;
		file = pathOrUrl.startsWith("http") ? new File(context.getCacheDir(), "umeng_" + Integer.toHexString(pathOrUrl.hashCode())) : new File(pathOrUrl);
	}

	public boolean n() {
		return file.exists();
	}

	public void o() {
		try {
			InputStream in = new URL(url).openStream();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		} catch (IOException e) {
			i.e("UMImage", e.toString());
		}
	}

	public String k() {
		return file.getPath();
	}

	public byte[] e_() {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return new byte[0];
		}
	}
}
