/*
 * Stand-in for the mall's HTTP backend (not the real server): answers POST /Server/interface/<path> with form
 * fields, keeps its state in memory starting from seed.json beside this file, and serves stored images under
 * /Server/upload/. Tests start it in-process (MallServer.start(), reset()); main() runs it alone.
 */
package com.zalvazo.wenwan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MallServer {

	public static final int PORT = 8989;
	public static final String HOST = "www.mall.example";
	public static final String UPLOAD_URL = "http://" + HOST + ":" + PORT + "/Server/upload/";

	interface Endpoint {
		Object handle(Form form) throws Exception;
	}

	/** Form fields of one request; an absent field reads as "". */
	public static class Form extends HashMap<String, String> {
		public String get(String name) {
			String v = super.get(name);
			return v == null ? "" : v;
		}

		public int num(String name, int otherwise) {
			String v = get(name);
			return v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
		}
	}

	static final Gson GSON = new GsonBuilder().serializeNulls().create();
	private static MallServer instance;

	final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	Store store = new Store();
	private HttpServer http;

	private MallServer() {
		AdEndpoints.register(this);
		GoodsEndpoints.register(this);
		StoryEndpoints.register(this);
		LoginEndpoints.register(this);
		OrderEndpoints.register(this);
		SellerOrderEndpoints.register(this);
		HomeEndpoints.register(this);
		LeafEndpoints.register(this);
		SellerProductEndpoints.register(this);
		CentreEndpoints.register(this);
		SellerCentreEndpoints.register(this);
		CategoryEndpoints.register(this);
	}

	void on(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** Starts the server once (later calls return the running one). */
	public static synchronized MallServer start() throws IOException {
		if (instance == null) {
			instance = new MallServer();
		}
		if (instance.http == null) {
			HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("mall.ip", "127.0.0.1"), PORT), 0);
			http.createContext("/Server/interface/", instance::serveApi);
			http.createContext("/Server/upload/", instance::serveUpload);
			http.createContext("/Server/notice/", instance::serveApi);
			http.createContext("/Shop/interface/", instance::serveApi);
			http.createContext("/Mall/interface/", instance::serveApi);
			http.start();
			instance.http = http;
		}
		return instance;
	}

	public static synchronized void stop() {
		if (instance != null && instance.http != null) {
			instance.http.stop(0);
			instance.http = null;
		}
	}

	/** Back to the seed state. */
	public static synchronized void reset() {
		instance.store = new Store();
	}

	public static Store store() {
		return instance.store;
	}

	private void serveApi(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceFirst("/\\w+/interface/", "");
		Form form = parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			form.putAll(parse(query));
		}
		if (path.startsWith("/Server/notice/")) { // the banners' notice pages: /Server/notice/N.html is notice N's
			form.put("noticeId", path.replaceAll("\\D", ""));
			path = "notice/get.action";
		}
		Endpoint endpoint = endpoints.get(path);
		if (endpoint == null) {
			send(ex, 404, "text/plain", ("no such interface: " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		Object answer;
		try {
			synchronized (this) {
				answer = endpoint.handle(form);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String body = answer instanceof String ? (String) answer : GSON.toJson(answer);
		send(ex, 200, body.startsWith("<") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private void serveUpload(HttpExchange ex) throws IOException {
		byte[] image = store.images.get(ex.getRequestURI().getPath().substring("/Server/upload/".length()));
		if (image == null) {
			send(ex, 404, "text/plain", new byte[0]);
		} else {
			send(ex, 200, "image/jpeg", image);
		}
	}

	static Form parse(String encoded) {
		Form form = new Form();
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer every interface shares: BaseData's flag and info, plus data when there is some. */
	static Map<String, Object> ok(Object data) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("flag", true);
		answer.put("info", "");
		if (data != null) {
			answer.put("data", data);
		}
		return answer;
	}

	static Map<String, Object> fail(String info) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("flag", false);
		answer.put("info", info);
		return answer;
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("mall backend stand-in on http://127.0.0.1:" + PORT + "/Server/interface/");
	}
}
