package xin.app.zxjy.config;

/**
 * The server's addresses.
 */
public class InterfaceList {
	
	/**
	 * The server every path is sent to; a run or a test points it at its own server.
	 */
	public static String BASE_URL = "http://localhost:8080";
	
	public static String createRequestURL(String path) {
		return BASE_URL + path;
	}
}
