/*
 * Contract for opening and closing secured sockets and URL connections, with each open call paired
 * with its own close method.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URLConnection;

public interface ISecureConnection {

	public Socket getSecureSocket(String host, int port) throws IOException;
	public URLConnection getURLConnection(String sURL) throws IOException, MalformedURLException;
	public void closeURLConnection(URLConnection urlCon);
	public void closeSecureSocket(Socket sock);

}
