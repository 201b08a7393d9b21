/*
 * Wraps OkGo for the app's HTTP calls. Each method builds a request, sets the current user's token
 * as the "token" header, tags the request with the context, and hands the response to the given
 * AbsCallback asynchronously. The token is null when there is no user. Relative paths go through
 * InterfaceList.createRequestURL, while putFile takes a full URL as given. GET calls turn off
 * caching; POST calls send either a JSON body or a multipart form.
 */
package xin.app.zxjy.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.io.File;
import java.util.HashMap;

import xin.app.zxjy.config.InterfaceList;

public class NetManager {
	
	/**
	 * get请求
	 */
	public static <T> void getRequets(Context context, String REQUEST_URL, AbsCallback<T> tRequestCallback) {
		HttpHeaders headers = new HttpHeaders();
		// The token is read on every call, so a later login or logout changes the header of the
		// next request.
		headers.put("token", UserManager.getInstance().getUserInfo() == null ?
				null : UserManager.getInstance().getUserInfo().getToken());
		// Tagging with the context lets pending requests be cancelled by that tag.
		OkGo.<T>get(InterfaceList.createRequestURL(REQUEST_URL))//
				.tag(context)//
				.headers(headers)//
				.cacheMode(CacheMode.NO_CACHE)//
				.execute(tRequestCallback);
	}
	
	/**
	 * get请求
	 */
	public static <T> void getRequets(Context context, String REQUEST_URL, HashMap<String, String> params, AbsCallback<T>
			tRequestCallback) {
		HttpHeaders headers = new HttpHeaders();
		headers.put("token", UserManager.getInstance().getUserInfo() == null ?
				null : UserManager.getInstance().getUserInfo().getToken());
		OkGo.<T>get(InterfaceList.createRequestURL(REQUEST_URL)) // 请求方式和请求url
				.tag(context)//
				.params(params) //
				.headers(headers) //
				.cacheMode(CacheMode.NO_CACHE)//
				.execute(tRequestCallback);
	}
	
	/**
	 * post请求带json请求体
	 */
	public static <T> void postJsonRequets(Context context, String REQUEST_URL, HashMap<String, Object> params, AbsCallback<T>
			tRequestCallback) {
		OkGo.<T>post(InterfaceList.createRequestURL(REQUEST_URL)) // 请求方式和请求url
				.tag(context)
				.headers("token", UserManager.getInstance().getUserInfo() == null ?
						null : UserManager.getInstance().getUserInfo().getToken()) //
				.upJson(new Gson().toJson(params)) //
				.execute(tRequestCallback);
	}
	
	/**
	 * post请求
	 */
	public static <T> void postRequets(Context context, String REQUEST_URL, HashMap<String, String> params, AbsCallback<T>
			tRequestCallback) {
		HttpHeaders headers = new HttpHeaders();
		headers.put("token", UserManager.getInstance().getUserInfo() == null ?
				null : UserManager.getInstance().getUserInfo().getToken());
		OkGo.<T>post(InterfaceList.createRequestURL(REQUEST_URL)) // 请求方式和请求url
				.tag(context)//
				.isMultipart(true) // 强制使用multipart/form-data表单传递文件
				.headers(headers) //
				.params(params) //
				.execute(tRequestCallback);
	}
	
	/**
	 * put上传文件，REQUEST_URL为完整地址
	 */
	public static <T> void putFile(Context context, String REQUEST_URL, File file, AbsCallback<T> tRequestCallback) {
		OkGo.<T>put(REQUEST_URL) // 请求方式和请求url
				.tag(context)
				.headers("token", UserManager.getInstance().getUserInfo() == null ?
						null : UserManager.getInstance().getUserInfo().getToken()) //
				.upFile(file, HttpParams.MEDIA_TYPE_STREAM) //
				.execute(tRequestCallback);
	}
}
