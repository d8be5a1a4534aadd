/*
 * Converts JSON text to objects through one shared Gson builder with a fixed date pattern, and
 * reads the "result" field from an object's JSON string form.
 */
package com.zalvazo.wenwan.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GsonUtils {
    private static GsonBuilder gsonBuilder;
    static {
        gsonBuilder = new GsonBuilder();
    }

    /**
     * Each call creates a new Gson from the shared builder, so every instance parses dates as
     * yyyy-MM-dd HH:mm:ss.
     */
    public static Gson getGson() {
        return gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    public static Object fromJson2(String json, TypeToken<?> typeToken) {
        Object t = null;
        if (null != json) {
            // Only simple class names are compared, so a String target returns the raw text
            // unparsed; a null json always yields null.
            if (String.class.getSimpleName().equals(typeToken.getRawType().getSimpleName())) {
                t = json;
            } else {
                t = getGson().fromJson(json, typeToken.getType());
            }
        }
        return t;
    }

    public static String getResult(Object o){
    	String result = null;
    	if(null != o){
    		try {
				JSONObject json = new JSONObject(o.toString());
				// The method returns null if the text is not a JSON object or has no "result" key,
				// because the exception is only printed.
				result = json.get("result").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return result;
    }

}
