/*
 * Sends the app's plain HTTP requests and resolves every URL through toServer. One system property
 * can therefore send all of them, and ImageFetchRunnable's downloads too, to another server.
 */
package com.galverel.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {

	/**
	 * GET when params is null, else POST with params as the form body. Gives the reply as UTF-8
	 * text, or null when the request fails or the reply is empty.
	 */
	public static String httpRequest(String url, String params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(toServer(url)).openConnection();
			if (params != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(params.getBytes("UTF-8"));
				out.close();
			}
			// getInputStream throws for a status of 400 and up
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// An empty body counts as failure, so callers only need to test for null.
			return reply.size() == 0 ? null : reply.toString("UTF-8");
		} catch (IOException e) {
			// Refused connections, timeouts and error statuses all end here as null, and the cause
			// is dropped.
			return null;
		}
	}

	/**
	 * With the system property galverel.server set (e.g. http://127.0.0.1:8080), the URL's scheme,
	 * host and port are replaced by it; path and query stay.
	 */
	static String toServer(String url) throws MalformedURLException {
		String server = System.getProperty("galverel.server");
		if (server == null) {
			return url;
		}
		return server + new URL(url).getFile();
	}
}
