/*
 * Holds what is needed to open a WSMA CLI session: the device id, the credential provider and an
 * optional SOAP version read from a session XML document. createCliSession turns it into a
 * CliWsmaSession. The SOAP version can then be applied through setConfiguredSoapMode to override
 * detection from the device hello.
 */
package com.cisco.nm.pal.cli.session.wsma;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.CliCredentialProvider;
import com.cisco.nm.pal.cli.runner.CliCredentials;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.util.XmlUtilities;

import java.util.Set;

import org.w3c.dom.Document;

public class CliWsmaSessionSpecification extends CliSessionSpecification {

	/**
	 * A null value means the SOAP version will be detected from the device hello.
	 */
	private CliWsmaSessionContext.SoapMode configuredSoapMode = null;

	public CliWsmaSessionSpecification(String connectionDeviceId,
			CliCredentialProvider cliCredentialProvider) throws CliException {
		super(connectionDeviceId, cliCredentialProvider);
	}

	public static CliWsmaSessionSpecification wsmaSessionSpecificationFromDocument(
			Document sessionDocument, String deviceID,
			CliCredentialProvider cliCredentialProvider) throws CliException {

		CliWsmaSessionSpecification cliWsmaSessionSpecification = new CliWsmaSessionSpecification(
				deviceID, cliCredentialProvider);
		// The root element's soapMode attribute must spell an enum constant exactly, "SOAP_11" or
		// "SOAP_12". Anything else, including different letter case, is caught and leaves the mode
		// null. A missing attribute also leaves it null.
		String soapModeString = XmlUtilities.getAttributeValue(sessionDocument
				.getDocumentElement(), "soapMode");
		if (soapModeString != null) {
			try {
				cliWsmaSessionSpecification.configuredSoapMode = CliWsmaSessionContext.SoapMode
						.valueOf(soapModeString);
			} catch (Exception ex) {
				// Unknown soap mode, leave it unset.
			}
		}
		return cliWsmaSessionSpecification;
	}

	public CliWsmaSessionContext.SoapMode getConfiguredSoapMode() {
		return configuredSoapMode;
	}

	@Override
	public CliSession createCliSession(SessionRunner sessionRunner) {
		return new CliWsmaSession(sessionRunner, this);
	}

	@Override
	protected CliCredentials initConnectionCredentials(
			Set<String> connectionAttributes,
			CredentialValues connectionAttributeValues) {
		// Connection credentials are built from the given attributes and values together with this
		// specification's device id.
		return new CliCredentials(connectionAttributes,
				getConnectionDeviceId(), connectionAttributeValues);
	}

}
