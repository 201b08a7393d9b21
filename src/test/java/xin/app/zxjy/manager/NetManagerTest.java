/*
 * Runs NetManager's GET, JSON POST, form POST and file PUT against a local mock web server, then
 * checks the request line, headers and body that the server received. Each test gets one queued
 * answer and a signed-in user with token t1, so the token header is expected unless a test clears
 * the user. The callback hands its result from OkHttp's thread to a future, and received waits on
 * that future before reading what the server recorded.
 */
package xin.app.zxjy.manager;

import static org.junit.Assert.*;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import xin.app.zxjy.config.InterfaceList;
import xin.app.zxjy.dao.entity.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
	
	private final Context app = RuntimeEnvironment.getApplication();
	private final MockWebServer server = new MockWebServer();
	/**
	 * Completed by the callback on another thread, so the test thread can wait for the outcome. An
	 * error completes it exceptionally, which makes the wait fail.
	 */
	private final CompletableFuture<String> answer = new CompletableFuture<>();
	private final AbsCallback<String> callback = new AbsCallback<String>() {
		@Override
		public String convertResponse(Response response) throws Throwable {
			return response.body().string();
		}
		
		@Override
		public void onSuccess(String body) {
			answer.complete(body);
		}
		
		@Override
		public void onError(Throwable error) {
			answer.completeExceptionally(error);
		}
	};
	
	@Before
	public void setUp() throws Exception {
		server.enqueue(new MockResponse().setBody("answer"));
		server.start();
		InterfaceList.BASE_URL = server.url("/api").toString();
		UserManager.getInstance().setUserInfo(new UserInfo(null, "t1"));
	}
	
	@After
	public void tearDown() throws Exception {
		// UserManager is a single shared instance, so the user is cleared here to keep it from
		// leaking into the next test.
		UserManager.getInstance().setUserInfo(null);
		server.shutdown();
	}
	
	private RecordedRequest received() throws Exception {
		// Waiting for the answer first ensures the call has finished. An error, or no answer
		// within 10 seconds, makes this get throw and fails the test.
		assertEquals("answer", answer.get(10, TimeUnit.SECONDS));
		return server.takeRequest(10, TimeUnit.SECONDS);
	}
	
	@Test
	public void getSendsNoTokenWithoutUser() throws Exception {
		UserManager.getInstance().setUserInfo(null);
		NetManager.getRequets(app, "/videos", callback);
		RecordedRequest request = received();
		assertEquals("GET /api/videos HTTP/1.1", request.getRequestLine());
		assertNull(request.getHeader("token"));
	}
	
	@Test
	public void getSendsParamsInQuery() throws Exception {
		HashMap<String, String> params = new HashMap<>();
		params.put("q", "java tips");
		NetManager.getRequets(app, "/search", params, callback);
		RecordedRequest request = received();
		// The space in java tips is percent-encoded in the query string.
		assertEquals("GET /api/search?q=java%20tips HTTP/1.1", request.getRequestLine());
		assertEquals("t1", request.getHeader("token"));
	}
	
	@Test
	public void postJsonSendsMapAsJson() throws Exception {
		HashMap<String, Object> params = new HashMap<>();
		params.put("page", 2);
		NetManager.postJsonRequets(app, "/list", params, callback);
		RecordedRequest request = received();
		assertEquals("POST /api/list HTTP/1.1", request.getRequestLine());
		assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"));
		assertEquals("{\"page\":2}", request.getBody().readUtf8());
		assertEquals("t1", request.getHeader("token"));
	}
	
	@Test
	public void postSendsParamsAsMultipartForm() throws Exception {
		HashMap<String, String> params = new HashMap<>();
		params.put("name", "org");
		NetManager.postRequets(app, "/org", params, callback);
		RecordedRequest request = received();
		assertEquals("POST /api/org HTTP/1.1", request.getRequestLine());
		assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
		String body = request.getBody().readUtf8();
		// Each form part carries its name in its Content-Disposition header and its value after a
		// blank line.
		assertTrue(body.contains("name=\"name\"") && body.contains("\r\n\r\norg\r\n"));
		assertEquals("t1", request.getHeader("token"));
	}
	
	@Test
	public void putSendsFileAsRawBodyToFullAddress() throws Exception {
		File file = File.createTempFile("upload", ".bin");
		Files.write(file.toPath(), new byte[]{1, 2, 3});
		// putFile is given the whole address, so no /api prefix from BASE_URL appears in the
		// request line.
		NetManager.putFile(app, server.url("/files/a.bin").toString(), file, callback);
		RecordedRequest request = received();
		assertEquals("PUT /files/a.bin HTTP/1.1", request.getRequestLine());
		assertEquals("application/octet-stream", request.getHeader("Content-Type"));
		assertArrayEquals(new byte[]{1, 2, 3}, request.getBody().readByteArray());
		assertEquals("t1", request.getHeader("token"));
	}
}
