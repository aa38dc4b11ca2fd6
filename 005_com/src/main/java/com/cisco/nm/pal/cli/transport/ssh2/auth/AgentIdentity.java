package com.cisco.nm.pal.cli.transport.ssh2.auth;

/**
 * Wrapper for an identity in the authentication agent. The interface
 * is designed not to compromise the security of the private key.
 *
 */

public interface AgentIdentity {

	/**
	 * Exposes the algorithm name, the public key and signing, but never the private key itself.
	 */
	public String getAlgName();

	public byte[] getPublicKeyBlob();

	public byte[] sign(byte[] message);

}
