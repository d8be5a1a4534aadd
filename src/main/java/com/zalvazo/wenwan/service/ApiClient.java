/*
 * Sends form-encoded HTTP POST calls to the server off the UI thread and returns the decoded reply
 * through an Android Handler. executeAsync starts a RequestTask, whose background step calls
 * sendRequest. sendRequest posts the query object's fields to NetworkConfig.API_URL plus the
 * endpoint path. On status 200 it yields either the raw body or a Gson-parsed object of the
 * token's type. The task then posts that result to the handler under the caller's message code,
 * and on an exception the handler gets code 4 instead.
 */
package com.zalvazo.wenwan.service;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.util.GsonUtils;
import com.zalvazo.wenwan.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public abstract class ApiClient {

    private static class RequestTask extends AsyncTask<Object, Integer, Object> {

        private String path;
        private int what;
        private TypeToken token;
        private Handler handler;

        public RequestTask(Handler handler, int what, TypeToken token, String path) {
            this.what = what;
            this.handler = handler;
            this.token = token;
            this.path = path;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            // Runs on the UI thread. data is null when the status was not 200, and the caller
            // still receives its what code.
            this.handler.sendMessage(this.handler.obtainMessage(this.what, data));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Object doInBackground(Object... params) {
            return sendRequest(this, this.handler, this.token, this.path, params);
        }

    }

    public static void executeAsync(Handler handler, int what, String api, TypeToken token, Object args) {
        new RequestTask(handler, what, token, api).execute(args);
    }

    public static Object sendRequest(AsyncTask task, Handler handler, TypeToken token, String api, Object... args) {
        String url = NetworkConfig.API_URL + api;
        // Only the first argument is used, and it must be non-null because its class is reflected
        // on below.
        Object query = args[0];
        HttpPost post = new HttpPost(url);
        HttpClient client = new DefaultHttpClient();
        List<NameValuePair> formParams = new ArrayList<NameValuePair>();
        // every non-empty field of the query object becomes a form parameter
        for (Field f : query.getClass().getDeclaredFields()) {
            // Lets private fields be read. getDeclaredFields covers only the fields declared on
            // the query's own class, not those of its superclasses.
            f.setAccessible(true);
            try {
                Object value = f.get(query);
                // For example, an Integer field holding 0 is sent as "0", while a null field or an
                // empty string is left out.
                if (value != null && !StringUtils.isEmpty(value.toString())) {
                    formParams.add(new BasicNameValuePair(f.getName(), value.toString()));
                    Log.i("test", f.getName()+"  STRING");
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        
        HttpResponse response;
        try {
            post.setEntity(new UrlEncodedFormEntity(formParams, NetworkConfig.ENCODING_UTF8_ALT));
            response = client.execute(post);
            int code = response.getStatusLine().getStatusCode();
            String data = EntityUtils.toString(response.getEntity(), NetworkConfig.ENCODING_UTF8);
            Log.i(NetworkConfig.PACKAGE_NAME, "远程调用方法名  : " + api + "\n" + "返回数据 : " + data);
            if (code == 200) {
                Object result = null;
                if (data != null) {
                    // String is matched by simple class name, so a String token gets the body
                    // unparsed; for example, {"a":1} stays that text.
                    if (String.class.getSimpleName().equals(token.getRawType().getSimpleName())) {
                        result = data;
                    } else {
                        result = GsonUtils.getGson().fromJson(data, token.getType());
                    }
                }
                return result;
            }
        } catch (Exception e) {
            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the handler
            // sees only message 4, not the caller's what.
            task.cancel(true);
            handler.sendMessage(handler.obtainMessage(4));// request failed
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return null;
    }
}
