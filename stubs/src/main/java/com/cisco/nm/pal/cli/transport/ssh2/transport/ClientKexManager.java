/*
 * Stand-in: the SSH-2 protocol engine that this transport runs over a netty channel (key exchange,
 * packet ciphers, channels) is not part of the sources, and no served package runs SSH-2 over an
 * existing netty channel. This stand-in keeps the asynchronous SSH-2 transport building; a
 * connection through it fails at once with an IOException. The synchronous SSH-2 transports
 * (JSch based) do the real work.
 */
package com.cisco.nm.pal.cli.transport.ssh2.transport;

import com.cisco.nm.pal.cli.transport.ssh2.ServerHostKeyVerifier;

import ch.ethz.ssh2.crypto.CryptoWishList;

import java.security.SecureRandom;

/**
 * Stand-in for the client side of the key exchange.
 */
public class ClientKexManager extends KexManager
{
	public ClientKexManager(TransportManager tm, CryptoWishList cwl, ServerHostKeyVerifier shkv, SecureRandom rnd)
	{
	}
}
