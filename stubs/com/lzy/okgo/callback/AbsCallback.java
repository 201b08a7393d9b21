package com.lzy.okgo.callback;

import okhttp3.Response;

/**
 * Stands in for OkGo's callback. Each method is called on OkHttp's own thread.
 */
public abstract class AbsCallback<T> {
	
	/** Turns the server's answer into T. */
	public abstract T convertResponse(Response response) throws Throwable;
	
	public abstract void onSuccess(T body);
	
	/** The call failed, the answer was not 2xx, or convertResponse threw. */
	public abstract void onError(Throwable error);
}
