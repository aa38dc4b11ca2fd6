/*
 * Looks up credential values for a device by credential name, one at a time or as a set, and
 * reports failures as CliException.
 */
package com.cisco.nm.pal.cli.runner;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.util.types.Value;

public interface CliCredentialProvider {

	public Value getCredentialValue(String deviceId, String credentialName) throws CliException;

	public CredentialValues getCredentials(String deviceId, String[] credentialNames) throws CliException;

}
