package com.cisco.nm.pal.cli.transport.ssh2.transport;

import com.cisco.nm.pal.cli.transport.ssh2.ClientMessageDecoder;
import com.cisco.nm.pal.cli.transport.ssh2.ConnectionEstablishedCallback;
import ch.ethz.ssh2.DHGexParameters;
import com.cisco.nm.pal.cli.transport.ssh2.ServerHostKeyVerifier;
import ch.ethz.ssh2.crypto.CryptoWishList;

import io.netty.channel.Channel;

import java.io.IOException;
import java.security.SecureRandom;

public class ClientTransportManager extends TransportManager
{

	/**
	 * Starts true so only the first completed key exchange fires the connection callback. Later
	 * rekeys find it false and return.
	 */
	private boolean waitingOnKex = true;
	private Channel channel;
	private ConnectionEstablishedCallback callback;

	public void connect(String local_identifier, ConnectionEstablishedCallback callback,
			Channel channel, CryptoWishList cwl, ServerHostKeyVerifier shkv,
			DHGexParameters dhgexpara, SecureRandom rnd) throws IOException
	{

		// Channel and callback are stored first because close(Throwable, boolean) depends on them,
		// including if setup below throws.
		this.channel = channel;
		this.callback = callback;
		
		KexManager km = new ClientKexManager(this, cwl, shkv, rnd);

		ClientMessageDecoder messageDecoder = new ClientMessageDecoder(local_identifier, this, km, cwl, dhgexpara);
		
		// Placed first in the pipeline so the decoder sees inbound bytes before any handlers
		// already on the channel.
		channel.pipeline().addFirst(messageDecoder);
		
		TransportConnection tc = new TransportConnection(channel, messageDecoder, rnd);
		super.init(tc, km);
	}

	void initialKexReceived() throws IOException {
		/**
		 * This can be called when a rekey is performed, but the callback is designed to only be
		 * called once on the first initial kex.
		 */
		if (waitingOnKex == false) {
			return;
		}
		waitingOnKex = false;
		
		callback.connectionEstablished();
	}

	@Override
	public void close(Throwable t, boolean useDisconnect)
	{
		/**
		 * Fills in the channel and callback for the close routine of TransportManager.
		 */
		close(channel, callback, t, useDisconnect);
	}

}
