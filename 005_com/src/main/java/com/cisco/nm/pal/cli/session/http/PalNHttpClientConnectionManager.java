package com.cisco.nm.pal.cli.session.http;

import java.io.IOException;

import org.apache.http.config.Registry;
import org.apache.http.impl.nio.conn.PoolingNHttpClientConnectionManager;
import org.apache.http.nio.conn.SchemeIOSessionStrategy;
import org.apache.http.nio.reactor.ConnectingIOReactor;

/**
 * The connection pool of one asynchronous HTTP session, open until it is disconnected.
 */
public class PalNHttpClientConnectionManager extends PoolingNHttpClientConnectionManager {

	private volatile boolean open = true;

	public PalNHttpClientConnectionManager(ConnectingIOReactor ioReactor, Registry<SchemeIOSessionStrategy> strategies) {
		super(ioReactor, strategies);
	}

	/**
	 * Closes every connection of the pool.
	 */
	public void disconnect() throws IOException {
		open = false;
		shutdown();
	}

	public boolean isOpen() {
		return open;
	}
}
