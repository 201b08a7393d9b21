package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for OkGo's request headers.
 */
public class HttpHeaders {
	
	public final Map<String, String> headers = new LinkedHashMap<>();
	
	public void put(String key, String value) {
		headers.put(key, value);
	}
}
