package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stands in for OkGo's PUT request: a file as the raw body.
 */
public class PutRequest<T> extends Request<T, PutRequest<T>> {
	
	private RequestBody body;
	
	public PutRequest(String url) {
		super(url, "PUT");
	}
	
	public PutRequest<T> upFile(File file, MediaType mediaType) {
		body = RequestBody.create(mediaType, file);
		return this;
	}
	
	@Override
	protected RequestBody body() {
		return body;
	}
}
