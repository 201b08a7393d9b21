package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import okhttp3.OkHttpClient;

/**
 * Stands in for the OkGo library, which no registry here serves: builds requests that OkHttp sends.
 */
public class OkGo {
	
	public static final OkHttpClient client = new OkHttpClient();
	
	public static <T> GetRequest<T> get(String url) {
		return new GetRequest<>(url);
	}
	
	public static <T> PostRequest<T> post(String url) {
		return new PostRequest<>(url);
	}
	
	public static <T> PutRequest<T> put(String url) {
		return new PutRequest<>(url);
	}
}
