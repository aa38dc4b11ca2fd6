/*
 * Base for simulated devices that collect what the session writes as characters. Written bytes are
 * appended to a private char buffer for subclasses to inspect, and output strings are encoded as
 * UTF-8 and pushed to the session's read buffer through outputInternal. The constructor builds TL1
 * credentials with empty credential values and the always-prefetched inventory attribute names,
 * because the char buffer requires credentials.
 */
package com.cisco.nm.pal.cli.transport.simdevice;

import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.credential.RWCredentialValues;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.session.CliSessionSpecification;
import com.cisco.nm.pal.cli.session.tl1.TL1CliCredentials;
import com.cisco.nm.pal.cli.transport.CliTransportCommunicatorCharBuffer;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CharBufferSimulatedDevice extends SimulatedDevice {

	private CliTransportCommunicatorCharBuffer charBuffer;
	private Charset charset;

	public CharBufferSimulatedDevice() throws CliException {
		Set<String> connectionAttributes = new LinkedHashSet<String>(Arrays.asList(CliSessionSpecification.INVENTORY_ATTRIBUTES_ALWAYS_PREFETCHED));
		RWCredentialValues connectionAttributeValues = new RWCredentialValues(new CredentialValues());
		TL1CliCredentials credentials = new TL1CliCredentials(connectionAttributes, "simulated", connectionAttributeValues);
		charset = Charset.forName("UTF-8");
		charBuffer = new CliTransportCommunicatorCharBuffer(credentials);
	}

	/**
	 * This is the input side, called by SimulatedDevice.write while it holds the device lock.
	 */
	protected final void writeInternal(byte[] bytes) {
		charBuffer.addToBuffer(bytes, bytes.length);
	}

	protected CliTransportCommunicatorCharBuffer getCharBuffer() {
		return charBuffer;
	}

	/**
	 * This is the output side; it needs the read buffer that the factory sets through
	 * setReadBuffer.
	 */
	protected void outputStringInternal(String output) {
		outputInternal(output.getBytes(charset));
	}

	
}
