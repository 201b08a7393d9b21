package com.lzy.okgo.cache;

/**
 * Stands in for OkGo's cache modes.
 */
public enum CacheMode {
	NO_CACHE
}
