package com.cisco.nm.pal.cli.session.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Creates plain sockets that connect through a SOCKS proxy.
 */
public class HttpSocksSocketFactory extends PlainConnectionSocketFactory {

	private String proxyHost;
	private int proxyPort;

	public HttpSocksSocketFactory(String proxyHost, int proxyPort) {
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}

	/**
	 * The socket is created unconnected; the caller connects it through the proxy.
	 */
	@Override
	public Socket createSocket(HttpContext context) throws IOException {
		return new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyHost, proxyPort)));
	}
}
