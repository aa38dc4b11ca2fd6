/*
 * A socket factory for commons-net clients that routes every socket through a SOCKS proxy at a
 * fixed address and port given at construction. Each overload builds an unconnected socket on a
 * fresh Proxy, binds it to a local address when one is given, and connects it through the proxy
 * when a target is given; otherwise the caller connects it later.
 */
package com.cisco.nm.pal.cli.transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.UnknownHostException;

import org.apache.commons.net.DefaultSocketFactory;

public class ProxySocketFactory extends DefaultSocketFactory
{
	
	private String proxyAddress;
	private int proxyPort;

	public ProxySocketFactory(String proxyAddress, int proxyPort) {
		this.proxyAddress = proxyAddress;
		this.proxyPort = proxyPort;
	}
	
	
	private Proxy createProxy() {
		// The InetSocketAddress constructor with a host name tries to resolve it on each call, and
		// rejects ports outside 0 to 65535 with IllegalArgumentException.
		return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyAddress, proxyPort));
	}
	
	/*
	 * The following methods return a SOCKS proxy socket instead of a direct connection
	 */
    @Override
    public Socket createSocket() throws IOException
    {
        Socket socket = new Socket(createProxy());
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddr, int localPort) throws IOException
    {
        final Socket socket = new Socket(createProxy());
    	
        if (localAddr != null) {
            // The bind comes before connect because a socket cannot be bound once it is connected.
            socket.bind(new InetSocketAddress(localAddr, localPort));
        }
        
        if (address != null) {
            // Connects with no timeout, so this blocks until the connection through the proxy is
            // made or fails.
            socket.connect(new InetSocketAddress(address, port));
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException
    {
        final Socket socket = new Socket(createProxy());
    	
        if (address != null) {
            socket.connect(new InetSocketAddress(address, port));
        }
        return socket;
    }


    @Override
    public Socket createSocket(String host, int port, InetAddress localAddr, int localPort) throws UnknownHostException, IOException
    {
        final Socket socket = new Socket(createProxy());
        if (localAddr != null) {
            socket.bind(new InetSocketAddress(localAddr, localPort));
        }
        if (host != null) {
            socket.connect(new InetSocketAddress(host, port));
        }
        return socket;
    }

    @Override
    public Socket createSocket(String remoteHostName, int remotePort) throws UnknownHostException, IOException
    {
        final Socket socket = new Socket(createProxy());
    	
        if (remoteHostName != null) {
            socket.connect(new InetSocketAddress(remoteHostName, remotePort));
        }
        return socket;
    }	
}
