package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stands in for OkGo's POST request: a JSON text, or the parameters as a multipart form.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
	
	private String json;
	
	public PostRequest(String url) {
		super(url, "POST");
	}
	
	/** The stand-in always sends the parameters as multipart/form-data. */
	public PostRequest<T> isMultipart(boolean isMultipart) {
		return this;
	}
	
	public PostRequest<T> upJson(String json) {
		this.json = json;
		return this;
	}
	
	@Override
	protected RequestBody body() {
		if (json != null) return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
		MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
		params.forEach(form::addFormDataPart);
		return form.build();
	}
}
