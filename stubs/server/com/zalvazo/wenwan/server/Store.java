// Part of the stand-in for the mall's HTTP backend (not the real server; see MallServer).
package com.zalvazo.wenwan.server;

import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** The backend stand-in's in-memory state: named tables of rows (field name → value), loaded from seed.json. */
public class Store {

	public static class Row extends LinkedHashMap<String, Object> {
		public String str(String key) {
			Object v = get(key);
			return v == null ? "" : String.valueOf(v);
		}

		public double num(String key) {
			String v = str(key);
			return v.isEmpty() ? 0 : Double.parseDouble(v);
		}

		Row with(String key, Object value) {
			put(key, value);
			return this;
		}

		/** A copy to add answer-only fields to, leaving the stored row as it is. */
		Row copy() {
			Row row = new Row();
			row.putAll(this);
			return row;
		}
	}

	static final int PAGE_SIZE = 10;

	final Map<String, List<Row>> tables;
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	private int nextId = 1000;

	Store() {
		try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
			tables = MallServer.GSON.fromJson(in, new TypeToken<Map<String, List<Row>>>() {}.getType());
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
		// the seed names pictures it has no bytes for: each is served as a small stand-in picture (missing art)
		for (List<Row> rows : tables.values()) {
			for (Row row : rows) {
				for (Object value : row.values()) {
					if (String.valueOf(value).startsWith(MallServer.UPLOAD_URL) && String.valueOf(value).endsWith(".jpg")) {
						String name = String.valueOf(value).substring(MallServer.UPLOAD_URL.length());
						images.put(name, picture(name));
					}
				}
			}
		}
	}

	/** A 160×160 JPEG: one solid disc on light grey, its colour taken from the picture's name so that pictures differ. */
	private static byte[] picture(String name) {
		int[] colours = {0xB0472A, 0x4E7D5B, 0x3F6E9A, 0xC08A2E, 0x7B5EA7, 0x2E8B8B};
		int colour = colours[Math.floorMod(name.hashCode(), colours.length)];
		BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 160; y++) {
			for (int x = 0; x < 160; x++) {
				image.setRGB(x, y, (x - 80) * (x - 80) + (y - 80) * (y - 80) < 48 * 48 ? colour : 0xF0F0F0);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "jpg", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	public List<Row> table(String name) {
		List<Row> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<Row>();
			tables.put(name, rows);
		}
		return rows;
	}

	public List<Row> where(String table, String key, String value) {
		List<Row> found = new ArrayList<Row>();
		for (Row row : table(table)) {
			if (row.str(key).equals(value)) {
				found.add(row);
			}
		}
		return found;
	}

	public Row find(String table, String key, String value) {
		List<Row> found = where(table, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds a row, giving it a new id under idKey. */
	Row insert(String table, String idKey, Row row) {
		row.put(idKey, String.valueOf(nextId++));
		table(table).add(row);
		return row;
	}

	/** Keeps an uploaded image (Base64, as the app sends it) and answers the address it is served at. */
	String saveImage(String base64) {
		String name = (nextId++) + ".jpg";
		images.put(name, Base64.getMimeDecoder().decode(base64));
		return MallServer.UPLOAD_URL + name;
	}

	/**
	 * One page of a list, newest (highest numeric id) first: tag "1" (refresh) = the rows newer than boundaryId,
	 * "2" (load more) = the rows older than it; boundaryId "" = the first page.
	 */
	static List<Row> page(List<Row> rows, String idKey, String tag, String boundaryId) {
		List<Row> sorted = new ArrayList<Row>(rows);
		sorted.sort(Comparator.comparingDouble((Row row) -> -row.num(idKey)));
		List<Row> found = new ArrayList<Row>();
		for (Row row : sorted) {
			if (boundaryId.isEmpty() || ("1".equals(tag) ? row.num(idKey) > Double.parseDouble(boundaryId)
					: row.num(idKey) < Double.parseDouble(boundaryId))) {
				found.add(row);
			}
		}
		return new ArrayList<Row>(found.subList(0, Math.min(PAGE_SIZE, found.size())));
	}

	/** The same for rows already in the order the list shows (by price, sales, distance…): before / after the boundary row. */
	static List<Row> pageInOrder(List<Row> rows, String idKey, String tag, String boundaryId) {
		int at = -1;
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).str(idKey).equals(boundaryId)) {
				at = i;
			}
		}
		List<Row> part = at < 0 ? rows : "1".equals(tag) ? rows.subList(0, at) : rows.subList(at + 1, rows.size());
		return new ArrayList<Row>(part.subList(0, Math.min(PAGE_SIZE, part.size())));
	}

	/** Now, as the app's dates read ("yyyy-MM-dd HH:mm:ss"). */
	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/** Kilometres ("3.2") from the query's lat/lng to a row with latitude/longitude (a shop); "" without a position. */
	static String distance(Row row, String lat, String lng) {
		if (lat.isEmpty() || lng.isEmpty()) {
			return "";
		}
		double dy = (row.num("latitude") - Double.parseDouble(lat)) * 111.2;
		double dx = (row.num("longitude") - Double.parseDouble(lng)) * 111.2 * Math.cos(Math.toRadians(Double.parseDouble(lat)));
		return String.format(Locale.ROOT, "%.1f", Math.sqrt(dx * dx + dy * dy));
	}
}
