package com.lzy.okgo.model;

import okhttp3.MediaType;

/**
 * Stands in for OkGo's request parameters: only the media type of a raw file body.
 */
public class HttpParams {
	
	public static final MediaType MEDIA_TYPE_STREAM = MediaType.get("application/octet-stream");
}
