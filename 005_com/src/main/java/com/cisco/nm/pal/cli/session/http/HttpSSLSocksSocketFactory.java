package com.cisco.nm.pal.cli.session.http;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.protocol.HttpContext;

/**
 * Creates SSL sockets layered over a SOCKS proxy connection.
 */
public class HttpSSLSocksSocketFactory extends SSLConnectionSocketFactory {

	private String proxyHost;
	private int proxyPort;
	private String targetHost;
	private int targetPort;

	/**
	 * The proxy and target are fixed per factory, so each target needs its own instance.
	 */
	public HttpSSLSocksSocketFactory(SSLContext sslContext, String[] supportedProtocols,
			String[] supportedCipherSuites, HostnameVerifier hostnameVerifier, String socksHost, int socksPort,
			String targetHost, int targetPort) {

		super(sslContext, supportedProtocols, supportedCipherSuites, hostnameVerifier);
		this.proxyHost = socksHost;
		this.proxyPort = socksPort;
		this.targetHost = targetHost;
		this.targetPort = targetPort;
	}

	/**
	 * Override this method to use SOCKS based SSL connections.
	 */
	public Socket createSocket(HttpContext context) throws IOException {
		// The SOCKS address is resolved by name here, each time a socket is created.
		InetSocketAddress socksaddr = new InetSocketAddress(proxyHost, proxyPort);
		Proxy proxy = new Proxy(Proxy.Type.SOCKS, socksaddr);

		Socket proxySocket = new Socket(proxy);
		// The proxy socket is returned unconnected; connectSocket connects it to the target
		// through the proxy, then layers TLS over it with this factory's settings.
		return proxySocket;
	}

}
