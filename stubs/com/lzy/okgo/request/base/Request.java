/*
 * Chained setters gather the tag, headers and string parameters, and execute builds one OkHttp
 * call from them. It closes the response and reports failures, non-2xx codes or conversion errors
 * to onError, and otherwise passes the converted body to onSuccess.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stands in for OkGo's request: collects the tag, headers and parameters and sends them with OkHttp.
 */
public abstract class Request<T, R extends Request<T, R>> {
	
	private final String url;
	private final String method;
	private final HttpHeaders headers = new HttpHeaders();
	protected final Map<String, String> params = new LinkedHashMap<>();
	private Object tag;
	
	protected Request(String url, String method) {
		this.url = url;
		this.method = method;
	}
	
	public R tag(Object tag) {
		this.tag = tag;
		return self();
	}
	
	public R headers(HttpHeaders headers) {
		this.headers.headers.putAll(headers.headers);
		return self();
	}
	
	public R headers(String key, String value) {
		headers.put(key, value);
		return self();
	}
	
	public R params(Map<String, String> params) {
		this.params.putAll(params);
		return self();
	}
	
	protected HttpUrl url() {
		return HttpUrl.get(url);
	}
	
	/** The request body, or null for none. */
	protected abstract RequestBody body();
	
	public void execute(AbsCallback<T> callback) {
		okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url()).method(method, body()).tag(tag);
		// A header without a value is not sent.
		headers.headers.forEach((key, value) -> {
			if (value != null) request.header(key, value);
		});
		OkGo.client.newCall(request.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				callback.onError(e);
			}
			
			@Override
			public void onResponse(Call call, Response response) {
				T body;
				try (response) {
					if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
					body = callback.convertResponse(response);
				} catch (Throwable e) {
					callback.onError(e);
					return;
				}
				callback.onSuccess(body);
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	private R self() {
		return (R) this;
	}
}
