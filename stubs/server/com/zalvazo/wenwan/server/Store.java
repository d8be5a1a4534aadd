package com.zalvazo.wenwan.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
	}

	final Map<String, List<Row>> tables;
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	private int nextId = 1000;

	Store() {
		try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
			tables = MallServer.GSON.fromJson(in, new TypeToken<Map<String, List<Row>>>() {}.getType());
		} catch (Exception e) {
			throw new IllegalStateException("seed.json", e);
		}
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
}
