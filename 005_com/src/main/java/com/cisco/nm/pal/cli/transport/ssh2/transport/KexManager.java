package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.DHGexParameters;
import ch.ethz.ssh2.crypto.CryptoWishList;
import ch.ethz.ssh2.crypto.cipher.BlockCipher;
import ch.ethz.ssh2.crypto.cipher.BlockCipherFactory;
import ch.ethz.ssh2.crypto.digest.Digest;
import ch.ethz.ssh2.crypto.digest.HashForSSH2Types;
import ch.ethz.ssh2.crypto.digest.MAC;
import ch.ethz.ssh2.packets.PacketKexInit;
import ch.ethz.ssh2.packets.PacketNewKeys;
import ch.ethz.ssh2.signature.DSAPrivateKey;
import ch.ethz.ssh2.signature.RSAPrivateKey;
import ch.ethz.ssh2.transport.KexParameters;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * The key exchange of one connection: the algorithm negotiation, the keys derived from the shared
 * secret, and the switch to them at NEWKEYS. The exchange of the secret itself is the part of a
 * subclass.
 */
public abstract class KexManager implements MessageHandler
{
	protected final TransportManager tm;
	protected final SecureRandom rnd;
	protected ClientServerHello csh;
	protected CryptoWishList cwl;

	/** The KEXINIT payloads of this side and of the peer, for the exchange hash. */
	protected byte[] localKexInit;
	protected byte[] remoteKexInit;
	protected NegotiatedAlgorithms np;

	/** The exchange hash of the first key exchange. */
	protected byte[] sessionId;
	private boolean identificationSent = false;
	private BlockCipher nextRecvCipher;
	private MAC nextRecvMac;

	/** The algorithms both sides agreed on. */
	protected static class NegotiatedAlgorithms
	{
		String kex;
		String hostKey;
		String encC2S;
		String encS2C;
		String macC2S;
		String macS2C;
	}

	protected KexManager(TransportManager tm, CryptoWishList cwl, SecureRandom rnd)
	{
		this.tm = tm;
		this.cwl = cwl;
		this.rnd = rnd;
	}

	/**
	 * The identification lines are known once the peer's has come: this side's goes out then.
	 */
	public void setCsh(ClientServerHello csh)
	{
		this.csh = csh;
		if (!identificationSent) {
			identificationSent = true;
			tm.getTransportConnection().sendIdentification(new String(csh.getClientString()));
		}
	}

	/**
	 * Starts a key exchange by sending this side's KEXINIT. The group exchange parameters and the
	 * host keys belong to the server side and group exchange, which this client does not offer.
	 */
	public synchronized void initiateKEX(CryptoWishList cwl, DHGexParameters dhgex, DSAPrivateKey dsa, RSAPrivateKey rsa) throws IOException
	{
		if (localKexInit != null)
			return;
		this.cwl = cwl;
		localKexInit = new PacketKexInit(cwl, rnd).getPayload();
		tm.sendKexMessage(localKexInit);
	}

	public void handleMessage(byte[] message, int length) throws IOException
	{
		handleMessage(message[0] & 0xff, message, length);
	}

	/**
	 * Takes the peer's KEXINIT: answers it with this side's if this side did not start, and
	 * negotiates the algorithms.
	 */
	protected void receivedKexInit(byte[] message, int length) throws IOException
	{
		remoteKexInit = new byte[length];
		System.arraycopy(message, 0, remoteKexInit, 0, length);
		if (localKexInit == null)
			initiateKEX(cwl, null, null, null);
		KexParameters client = new PacketKexInit(localKexInit, 0, localKexInit.length).getKexParameters();
		KexParameters server = new PacketKexInit(remoteKexInit, 0, remoteKexInit.length).getKexParameters();
		NegotiatedAlgorithms algorithms = new NegotiatedAlgorithms();
		algorithms.kex = firstMatch(client.kex_algorithms, server.kex_algorithms, "key exchange");
		algorithms.hostKey = firstMatch(client.server_host_key_algorithms, server.server_host_key_algorithms, "host key");
		algorithms.encC2S = firstMatch(client.encryption_algorithms_client_to_server, server.encryption_algorithms_client_to_server, "cipher");
		algorithms.encS2C = firstMatch(client.encryption_algorithms_server_to_client, server.encryption_algorithms_server_to_client, "cipher");
		algorithms.macC2S = firstMatch(client.mac_algorithms_client_to_server, server.mac_algorithms_client_to_server, "MAC");
		algorithms.macS2C = firstMatch(client.mac_algorithms_server_to_client, server.mac_algorithms_server_to_client, "MAC");
		firstMatch(client.compression_algorithms_client_to_server, server.compression_algorithms_client_to_server, "compression");
		np = algorithms;
	}

	/** The first of the client's algorithms that the server has too (RFC 4253, 7.1). */
	private static String firstMatch(String[] client, String[] server, String what) throws IOException
	{
		for (String c : client)
			for (String s : server)
				if (c.equals(s))
					return c;
		throw new IOException("Cannot negotiate, no common " + what + " algorithm");
	}

	/**
	 * The exchange hash function of the negotiated key exchange algorithm.
	 */
	protected HashForSSH2Types newHash()
	{
		return np.kex.endsWith("-sha256") ? new HashForSSH2Types(new JdkDigest("SHA-256")) : new HashForSSH2Types("SHA1");
	}

	/**
	 * Derives the keys from the shared secret K and the exchange hash H (RFC 4253, 7.2), sends
	 * NEWKEYS and sends with the new keys from then on.
	 */
	protected void establishKeys(BigInteger k, byte[] h) throws IOException
	{
		if (sessionId == null)
			sessionId = h;
		int encC2SKey = BlockCipherFactory.getKeySize(np.encC2S);
		int encS2CKey = BlockCipherFactory.getKeySize(np.encS2C);
		BlockCipher send = BlockCipherFactory.createCipher(np.encC2S, true,
				key(k, h, 'C', encC2SKey), key(k, h, 'A', BlockCipherFactory.getBlockSize(np.encC2S)));
		MAC sendMac = new MAC(np.macC2S, key(k, h, 'E', MAC.getKeyLen(np.macC2S)));
		nextRecvCipher = BlockCipherFactory.createCipher(np.encS2C, false,
				key(k, h, 'D', encS2CKey), key(k, h, 'B', BlockCipherFactory.getBlockSize(np.encS2C)));
		nextRecvMac = new MAC(np.macS2C, key(k, h, 'F', MAC.getKeyLen(np.macS2C)));
		tm.sendKexMessage(new PacketNewKeys().getPayload());
		tm.changeSendCipher(send, sendMac);
	}

	/**
	 * The peer's NEWKEYS: its packets come with the new keys from now on, and the exchange is over.
	 */
	protected void receivedNewKeys() throws IOException
	{
		if (nextRecvCipher == null)
			throw new IOException("Peer sent NEWKEYS before the keys were exchanged");
		tm.changeRecvCipher(nextRecvCipher, nextRecvMac);
		nextRecvCipher = null;
		nextRecvMac = null;
		localKexInit = null;
		remoteKexInit = null;
		tm.kexFinished();
	}

	/** HASH(K || H || letter || session_id), extended by HASH(K || H || key so far) to the length. */
	private byte[] key(BigInteger k, byte[] h, char letter, int length)
	{
		HashForSSH2Types hash = newHash();
		byte[] result = new byte[length];
		hash.updateBigInt(k);
		hash.updateBytes(h);
		hash.updateByte((byte) letter);
		hash.updateBytes(sessionId);
		byte[] part = hash.getDigest();
		int done = Math.min(part.length, length);
		System.arraycopy(part, 0, result, 0, done);
		while (done < length) {
			hash.reset();
			hash.updateBigInt(k);
			hash.updateBytes(h);
			hash.updateBytes(Arrays.copyOf(result, done));
			part = hash.getDigest();
			int more = Math.min(part.length, length - done);
			System.arraycopy(part, 0, result, done, more);
			done += more;
		}
		return result;
	}

	/** A digest of the JDK, for the hash functions that the SSH library does not have. */
	static class JdkDigest implements Digest
	{
		private final MessageDigest md;

		JdkDigest(String algorithm)
		{
			try {
				md = MessageDigest.getInstance(algorithm);
			} catch (NoSuchAlgorithmException e) {
				throw new IllegalArgumentException(e);
			}
		}

		public int getDigestLength() { return md.getDigestLength(); }
		public void update(byte b) { md.update(b); }
		public void update(byte[] b) { md.update(b); }
		public void update(byte[] b, int off, int len) { md.update(b, off, len); }
		public void reset() { md.reset(); }
		public void digest(byte[] out) { digest(out, 0); }

		public void digest(byte[] out, int off)
		{
			byte[] d = md.digest();
			System.arraycopy(d, 0, out, off, d.length);
		}
	}
}
