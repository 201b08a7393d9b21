package com.lzy.okgo.request;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Stands in for OkGo's GET request: the parameters go into the query string.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
	
	public GetRequest(String url) {
		super(url, "GET");
	}
	
	/** The stand-in keeps no cache, so every mode asks the server. */
	public GetRequest<T> cacheMode(CacheMode cacheMode) {
		return this;
	}
	
	@Override
	protected HttpUrl url() {
		HttpUrl.Builder url = super.url().newBuilder();
		params.forEach(url::addQueryParameter);
		return url.build();
	}
	
	@Override
	protected RequestBody body() {
		return null;
	}
}
