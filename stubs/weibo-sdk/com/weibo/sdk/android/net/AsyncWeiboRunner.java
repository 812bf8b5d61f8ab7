// Stands in for the Weibo Android SDK: a plain stand-in, written from the app's calls.
package com.weibo.sdk.android.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;

public class AsyncWeiboRunner {
	/**
	 * Sends params form-encoded (UTF-8) on a new thread: as the body for POST, in the query
	 * otherwise. With the system property galverel.server set, the request goes to that server
	 * in place of the URL's scheme, host and port.
	 */
	public static void request(final String url, final WeiboParameters params,
			final String httpMethod, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onComplete(send(url, params.toString(), httpMethod));
				} catch (WeiboException e) {
					listener.onError(e);
				} catch (Exception e) {
					listener.onError(new WeiboException(e.toString()));
				}
			}
		}).start();
	}

	static String send(String url, String form, String httpMethod) throws Exception {
		URL target = new URL(url);
		String server = System.getProperty("galverel.server");
		if (server != null) {
			target = new URL(server + target.getFile());
		}
		boolean post = "POST".equals(httpMethod);
		if (!post && form.length() > 0) {
			target = new URL(target + (target.getQuery() == null ? "?" : "&") + form);
		}
		HttpURLConnection conn = (HttpURLConnection) target.openConnection();
		conn.setRequestMethod(httpMethod);
		if (post) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		int status = conn.getResponseCode();
		InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
		}
		String text = reply.toString("UTF-8");
		if (status >= 400) {
			throw new WeiboException("HTTP " + status + ": " + text);
		}
		return text;
	}
}
