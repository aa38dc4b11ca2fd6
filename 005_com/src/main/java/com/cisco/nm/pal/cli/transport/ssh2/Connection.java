package com.cisco.nm.pal.cli.transport.ssh2;

import ch.ethz.ssh2.DHGexParameters;
import ch.ethz.ssh2.crypto.CryptoWishList;
import ch.ethz.ssh2.crypto.PEMDecoder;
import ch.ethz.ssh2.packets.PacketChannelOpenConfirmation;
import ch.ethz.ssh2.packets.PacketChannelOpenFailure;
import ch.ethz.ssh2.packets.PacketOpenSessionChannel;
import ch.ethz.ssh2.packets.PacketServiceRequest;
import ch.ethz.ssh2.packets.PacketUserauthFailure;
import ch.ethz.ssh2.packets.PacketUserauthInfoRequest;
import ch.ethz.ssh2.packets.PacketUserauthInfoResponse;
import ch.ethz.ssh2.packets.Packets;
import ch.ethz.ssh2.packets.TypesReader;
import ch.ethz.ssh2.packets.TypesWriter;
import ch.ethz.ssh2.signature.DSAPrivateKey;
import ch.ethz.ssh2.signature.DSASHA1Verify;
import ch.ethz.ssh2.signature.RSAPrivateKey;
import ch.ethz.ssh2.signature.RSASHA1Verify;
import com.cisco.nm.pal.cli.transport.ssh2.transport.ClientKexManager;
import com.cisco.nm.pal.cli.transport.ssh2.transport.ClientTransportManager;
import com.cisco.nm.pal.cli.transport.ssh2.transport.MessageHandler;

import io.netty.channel.Channel;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPrivateKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * An SSH-2 client connection over a netty channel, driven by the messages that arrive: the
 * transport and its key exchange, then user authentication (public key, password and
 * keyboard-interactive, each tried once in that order where the server allows it) and the
 * session channels. Progress is reported to the ConnectionEstablishedCallback given at the start
 * and to the authentication callback.
 */
public class Connection implements MessageHandler
{
	private final static Logger log = SSH2Logger.logger;
	private static final String USERAUTH = "ssh-userauth";
	private static final String CONNECTION = "ssh-connection";

	private ClientTransportManager tm;
	private ConnectionEstablishedCallback callback;
	private final SecureRandom rnd = new SecureRandom();

	private String user;
	private char[] privateKey;
	private String passphrase;
	private String password;
	private String[] interactiveSubmethods;
	private InteractiveCallback interactiveCallback;
	private ConnectionAuthenticatedCallback authCallback;
	private String currentMethod;
	private final List<String> triedMethods = new java.util.ArrayList<String>();

	private final Map<Integer, Session> sessions = new HashMap<Integer, Session>();
	private int nextChannelId = 0;

	/**
	 * Starts the SSH-2 protocol on a connected channel: the key exchange runs as the server's
	 * messages come, and connectionEstablished follows it.
	 */
	public void initializeSSHConnection(String softwareVersion, ConnectionEstablishedCallback callback, Channel channel,
			ServerHostKeyVerifier verifier) throws IOException
	{
		this.callback = callback;
		CryptoWishList cwl = new CryptoWishList();
		cwl.kexAlgorithms = ClientKexManager.KEX_ALGORITHMS;
		cwl.serverHostKeyAlgorithms = ClientKexManager.HOST_KEY_ALGORITHMS;
		tm = new ClientTransportManager();
		tm.registerMessageHandler(this, Packets.SSH_MSG_SERVICE_ACCEPT, Packets.SSH_MSG_SERVICE_ACCEPT);
		tm.registerMessageHandler(this, Packets.SSH_MSG_USERAUTH_REQUEST, Packets.SSH_MSG_CHANNEL_FAILURE);
		tm.connect("SSH-2.0-" + softwareVersion, callback, channel, cwl, verifier, new DHGexParameters(), rnd);
	}

	/**
	 * Public key authentication with a PEM private key (RSA or DSA), maybe encrypted.
	 */
	public void setPublicKeyAuth(String user, char[] privateKey, String passphrase)
	{
		this.user = user;
		this.privateKey = privateKey;
		this.passphrase = passphrase;
	}

	public void setPasswordAuth(String user, String password)
	{
		this.user = user;
		this.password = password;
	}

	public void setInteractiveAuth(String user, String[] submethods, InteractiveCallback callback)
	{
		this.user = user;
		this.interactiveSubmethods = submethods;
		this.interactiveCallback = callback;
	}

	/**
	 * Starts user authentication with the methods set before; the callback hears the outcome.
	 */
	public void autheticate(ConnectionAuthenticatedCallback callback) throws IOException
	{
		this.authCallback = callback;
		tm.sendMessage(new PacketServiceRequest(USERAUTH).getPayload());
	}

	/**
	 * Opens a session channel; channelEstablished follows its confirmation.
	 */
	public Session openSession(SessionDataCallback callback) throws IOException
	{
		Session session;
		synchronized (sessions) {
			session = new Session(this, nextChannelId++, callback);
			sessions.put(session.localId, session);
		}
		tm.sendMessage(new PacketOpenSessionChannel(session.localId, Session.LOCAL_WINDOW, Session.MAX_PACKET).getPayload());
		return session;
	}

	public void close()
	{
		if (tm != null)
			tm.close(new IOException("Closed by the application"), true);
	}

	void sendMessage(byte[] message) throws IOException
	{
		tm.sendMessage(message);
	}

	public void handleMessage(int type, byte[] msg, int len) throws IOException
	{
		switch (type) {
		case Packets.SSH_MSG_SERVICE_ACCEPT:
			// Asking with "none" first makes the server list the methods it allows.
			currentMethod = "none";
			sendMessage(userauthRequest("none").getBytes());
			break;
		case Packets.SSH_MSG_USERAUTH_SUCCESS:
			log.debug("SSH-2 authentication succeeded with " + currentMethod);
			currentMethod = null;
			authCallback.connectionAuthenticated();
			break;
		case Packets.SSH_MSG_USERAUTH_FAILURE:
			PacketUserauthFailure failure = new PacketUserauthFailure(msg, 0, len);
			if (!tryNextMethod(Arrays.asList(failure.getAuthThatCanContinue())))
				authCallback.connectionAuthenticationFailure(new IOException("Authentication failed for user " + user
						+ ", tried " + triedMethods + ", the server allows " + Arrays.asList(failure.getAuthThatCanContinue())));
			break;
		case Packets.SSH_MSG_USERAUTH_BANNER:
			break;
		case Packets.SSH_MSG_USERAUTH_INFO_REQUEST:
			if (!"keyboard-interactive".equals(currentMethod)) {
				// a password change request: not answered, the method failed
				authCallback.connectionAuthenticationFailure(new IOException("The server asks to change the password of " + user));
				break;
			}
			PacketUserauthInfoRequest request = new PacketUserauthInfoRequest(msg, 0, len);
			String[] responses;
			try {
				responses = interactiveCallback.replyToChallenge(request.getName(), request.getInstruction(),
						request.getNumPrompts(), request.getPrompt(), request.getEcho());
			} catch (Exception e) {
				throw new IOException("Keyboard-interactive callback failed: " + e.getMessage(), e);
			}
			sendMessage(new PacketUserauthInfoResponse(responses).getPayload());
			break;
		case Packets.SSH_MSG_GLOBAL_REQUEST:
			TypesReader global = new TypesReader(msg, 1, len - 1);
			global.readString();
			if (global.readBoolean())
				sendMessage(new byte[] { (byte) Packets.SSH_MSG_REQUEST_FAILURE });
			break;
		case Packets.SSH_MSG_CHANNEL_OPEN_CONFIRMATION:
			PacketChannelOpenConfirmation confirmation = new PacketChannelOpenConfirmation(msg, 0, len);
			session(confirmation.recipientChannelID).opened(confirmation.senderChannelID, confirmation.initialWindowSize, confirmation.maxPacketSize);
			callback.channelEstablished();
			break;
		case Packets.SSH_MSG_CHANNEL_OPEN_FAILURE:
			PacketChannelOpenFailure openFailure = new PacketChannelOpenFailure(msg, 0, len);
			removeSession(openFailure.recipientChannelID);
			callback.channelFailure(new IOException("The server refused to open a session channel: " + openFailure.description));
			break;
		case Packets.SSH_MSG_CHANNEL_SUCCESS:
			callback.channelSuccess();
			break;
		case Packets.SSH_MSG_CHANNEL_FAILURE:
			callback.channelFailure(new IOException("The server refused a channel request"));
			break;
		case Packets.SSH_MSG_CHANNEL_CLOSE:
			Session closed = removeSession(new TypesReader(msg, 1, len - 1).readUINT32());
			if (closed != null) {
				closed.close();
				callback.channelClosed(new IOException("The SSH-2 channel was closed by the server"));
			}
			break;
		case Packets.SSH_MSG_CHANNEL_WINDOW_ADJUST:
		case Packets.SSH_MSG_CHANNEL_DATA:
		case Packets.SSH_MSG_CHANNEL_EXTENDED_DATA:
		case Packets.SSH_MSG_CHANNEL_EOF:
		case Packets.SSH_MSG_CHANNEL_REQUEST:
			session(new TypesReader(msg, 1, len - 1).readUINT32()).handleMessage(type, msg, len);
			break;
		default:
			throw new IOException("Unexpected SSH message (type " + type + ")");
		}
	}

	/**
	 * Sends the request of the first method not tried yet that the server allows and that has
	 * credentials; false when there is none.
	 */
	private boolean tryNextMethod(List<String> allowed) throws IOException
	{
		if (privateKey != null && allowed.contains("publickey") && !triedMethods.contains("publickey")) {
			triedMethods.add(currentMethod = "publickey");
			sendMessage(publicKeyRequest());
			return true;
		}
		if (password != null && allowed.contains("password") && !triedMethods.contains("password")) {
			triedMethods.add(currentMethod = "password");
			TypesWriter request = userauthRequest("password");
			request.writeBoolean(false);
			request.writeString(password);
			sendMessage(request.getBytes());
			return true;
		}
		if (interactiveCallback != null && allowed.contains("keyboard-interactive") && !triedMethods.contains("keyboard-interactive")) {
			triedMethods.add(currentMethod = "keyboard-interactive");
			TypesWriter request = userauthRequest("keyboard-interactive");
			request.writeString("");
			request.writeNameList(interactiveSubmethods != null ? interactiveSubmethods : new String[0]);
			sendMessage(request.getBytes());
			return true;
		}
		return false;
	}

	private TypesWriter userauthRequest(String method)
	{
		TypesWriter request = new TypesWriter();
		request.writeByte(Packets.SSH_MSG_USERAUTH_REQUEST);
		request.writeString(user);
		request.writeString(CONNECTION);
		request.writeString(method);
		return request;
	}

	/**
	 * A signed public key request (RFC 4252, 7): RSA keys sign with SHA-256 (RFC 8332), DSA keys
	 * with SHA-1.
	 */
	private byte[] publicKeyRequest() throws IOException
	{
		Object key = PEMDecoder.decode(privateKey, passphrase);
		String algorithm;
		byte[] publicKey;
		if (key instanceof RSAPrivateKey) {
			algorithm = "rsa-sha2-256";
			publicKey = RSASHA1Verify.encodeSSHRSAPublicKey(((RSAPrivateKey) key).getPublicKey());
		} else if (key instanceof DSAPrivateKey) {
			algorithm = "ssh-dss";
			publicKey = DSASHA1Verify.encodeSSHDSAPublicKey(((DSAPrivateKey) key).getPublicKey());
		} else {
			throw new IOException("Unsupported private key type");
		}
		TypesWriter signed = new TypesWriter();
		signed.writeString(tm.getSessionIdentifier(), 0, tm.getSessionIdentifier().length);
		TypesWriter request = userauthRequest("publickey");
		request.writeBoolean(true);
		request.writeString(algorithm);
		request.writeString(publicKey, 0, publicKey.length);
		byte[] body = request.getBytes();
		signed.writeBytes(body);
		byte[] data = signed.getBytes();

		byte[] signature;
		if (key instanceof RSAPrivateKey) {
			RSAPrivateKey rsa = (RSAPrivateKey) key;
			try {
				Signature sign = Signature.getInstance("SHA256withRSA");
				sign.initSign(KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateKeySpec(rsa.getN(), rsa.getD())));
				sign.update(data);
				TypesWriter blob = new TypesWriter();
				blob.writeString(algorithm);
				byte[] s = sign.sign();
				blob.writeString(s, 0, s.length);
				signature = blob.getBytes();
			} catch (GeneralSecurityException e) {
				throw new IOException("Cannot sign with the private key: " + e.getMessage(), e);
			}
		} else {
			signature = DSASHA1Verify.encodeSSHDSASignature(DSASHA1Verify.generateSignature(data, (DSAPrivateKey) key, rnd));
		}
		request.writeString(signature, 0, signature.length);
		return request.getBytes();
	}

	private Session session(int localId) throws IOException
	{
		synchronized (sessions) {
			Session session = sessions.get(localId);
			if (session == null)
				throw new IOException("Message for an unknown channel " + localId);
			return session;
		}
	}

	private Session removeSession(int localId)
	{
		synchronized (sessions) {
			return sessions.remove(localId);
		}
	}
}
