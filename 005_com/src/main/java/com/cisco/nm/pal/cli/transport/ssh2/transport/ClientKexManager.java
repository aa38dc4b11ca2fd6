package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.crypto.CryptoWishList;
import ch.ethz.ssh2.crypto.dh.DhExchange;
import ch.ethz.ssh2.crypto.digest.HashForSSH2Types;
import ch.ethz.ssh2.packets.PacketKexDHInit;
import ch.ethz.ssh2.packets.PacketKexDHReply;
import ch.ethz.ssh2.packets.Packets;
import ch.ethz.ssh2.packets.TypesReader;
import ch.ethz.ssh2.signature.DSASHA1Verify;
import ch.ethz.ssh2.signature.RSAPublicKey;
import ch.ethz.ssh2.signature.RSASHA1Verify;
import com.cisco.nm.pal.cli.transport.ssh2.ServerHostKeyVerifier;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;

/**
 * The client side of the key exchange: Diffie-Hellman over group 14 (with SHA-256 or SHA-1) or
 * group 1, with the server's signature of the exchange hash checked against its host key (RSA
 * with SHA-256, SHA-512 or SHA-1, or DSA).
 */
public class ClientKexManager extends KexManager
{
	/** The key exchange and host key algorithms this client offers, in its order of preference. */
	public static final String[] KEX_ALGORITHMS = { "diffie-hellman-group14-sha256", "diffie-hellman-group14-sha1", "diffie-hellman-group1-sha1" };
	public static final String[] HOST_KEY_ALGORITHMS = { "rsa-sha2-256", "rsa-sha2-512", "ssh-rsa", "ssh-dss" };

	private final ServerHostKeyVerifier verifier;
	private DhExchange dhx;
	private boolean firstKexDone = false;

	public ClientKexManager(TransportManager tm, CryptoWishList cwl, ServerHostKeyVerifier shkv, SecureRandom rnd)
	{
		super(tm, cwl, rnd);
		this.verifier = shkv;
	}

	public synchronized void handleMessage(int type, byte[] message, int length) throws IOException
	{
		switch (type) {
		case Packets.SSH_MSG_KEXINIT:
			receivedKexInit(message, length);
			dhx = new DhExchange();
			dhx.clientInit(np.kex.startsWith("diffie-hellman-group14-") ? 14 : 1, rnd);
			tm.sendKexMessage(new PacketKexDHInit(dhx.getE()).getPayload());
			break;
		case Packets.SSH_MSG_KEXDH_REPLY:
			if (dhx == null)
				throw new IOException("Unexpected KEXDH_REPLY message");
			PacketKexDHReply reply = new PacketKexDHReply(message, 0, length);
			dhx.setF(reply.getF());
			BigInteger k = dhx.getK();
			HashForSSH2Types hash = newHash();
			hash.updateByteString(csh.getClientString());
			hash.updateByteString(csh.getServerString());
			hash.updateByteString(localKexInit);
			hash.updateByteString(remoteKexInit);
			hash.updateByteString(reply.getHostKey());
			hash.updateBigInt(dhx.getE());
			hash.updateBigInt(reply.getF());
			hash.updateBigInt(k);
			byte[] h = hash.getDigest();
			if (!verifySignature(h, reply.getSignature(), reply.getHostKey()))
				throw new IOException("Invalid remote host key signature");
			checkHostKey(reply.getHostKey());
			dhx = null;
			establishKeys(k, h);
			break;
		case Packets.SSH_MSG_NEWKEYS:
			receivedNewKeys();
			if (!firstKexDone) {
				firstKexDone = true;
				((ClientTransportManager) tm).initialKexReceived();
			}
			break;
		default:
			throw new IOException("Unexpected key exchange message (type " + type + ")");
		}
	}

	private void checkHostKey(byte[] hostKey) throws IOException
	{
		if (verifier == null)
			return;
		boolean accepted;
		try {
			accepted = verifier.verifyServerHostKey(tm.getTransportConnection().getRemoteHost(), hostKey);
		} catch (Exception e) {
			throw new IOException("The server host key was not accepted: " + e.getMessage(), e);
		}
		if (!accepted)
			throw new IOException("The server host key was not accepted");
	}

	private boolean verifySignature(byte[] h, byte[] signature, byte[] hostKey) throws IOException
	{
		if (np.hostKey.equals("ssh-rsa"))
			return RSASHA1Verify.verifySignature(h, RSASHA1Verify.decodeSSHRSASignature(signature), RSASHA1Verify.decodeSSHRSAPublicKey(hostKey));
		if (np.hostKey.equals("ssh-dss"))
			return DSASHA1Verify.verifySignature(h, DSASHA1Verify.decodeSSHDSASignature(signature), DSASHA1Verify.decodeSSHDSAPublicKey(hostKey));
		// rsa-sha2-256 and rsa-sha2-512 (RFC 8332): the key as for ssh-rsa, the blob names its algorithm
		TypesReader blob = new TypesReader(signature);
		if (!blob.readString().equals(np.hostKey))
			throw new IOException("Peer sent a signature of another algorithm than " + np.hostKey);
		byte[] s = blob.readByteString();
		RSAPublicKey key = RSASHA1Verify.decodeSSHRSAPublicKey(hostKey);
		try {
			Signature verify = Signature.getInstance(np.hostKey.equals("rsa-sha2-512") ? "SHA512withRSA" : "SHA256withRSA");
			verify.initVerify(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getN(), key.getE())));
			verify.update(h);
			return verify.verify(s);
		} catch (GeneralSecurityException e) {
			throw new IOException("Cannot check the host key signature: " + e.getMessage(), e);
		}
	}
}
