/*
 * Stand-in: the SSH-2 protocol engine that this transport runs over a netty channel (key exchange,
 * packet ciphers, channels) is not part of the sources, and no served package runs SSH-2 over an
 * existing netty channel. This stand-in keeps the asynchronous SSH-2 transport building; a
 * connection through it fails at once with an IOException. The synchronous SSH-2 transports
 * (JSch based) do the real work.
 */
package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.DHGexParameters;
import ch.ethz.ssh2.crypto.CryptoWishList;
import ch.ethz.ssh2.signature.DSAPrivateKey;
import ch.ethz.ssh2.signature.RSAPrivateKey;

import java.io.IOException;

/**
 * Stand-in for the key exchange of one connection.
 */
public class KexManager
{
	public void setCsh(ClientServerHello csh)
	{
	}

	public void initiateKEX(CryptoWishList cwl, DHGexParameters dhgex, DSAPrivateKey dsa, RSAPrivateKey rsa) throws IOException
	{
		throw new IOException(TransportManager.UNAVAILABLE);
	}
}
