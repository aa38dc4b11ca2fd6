/*
 * Listens for UDP export packets on one port and prints each one decoded. main checks the license,
 * parses options, and sets up logging and the tool configuration. It then binds a non-blocking
 * datagram channel to a selector and loops forever. A single Packet buffer is reused for every
 * datagram: it is filled, stamped with arrival time, sender and local port, passed to
 * PacketDecoder, and cleared. A shutdown hook closes the channel when the process exits.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.magellan.ciscoInfo;
import com.cisco.nfc.collector.NDETransportProtocols;
import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.TemplateManager;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.macrovision.flexlm.FeatureSpecifier;
import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.License;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ndeget {

	/**
	 * Exits with status 1. It is reached when an option has no value after it, or when the port or
	 * maximum length is not positive.
	 */
	private static void usageAndExit() {
		System.out
				.println("usage: ndeget -port <port> [-maxpacketlen <len>] [-hex]");
		System.exit(1);
	}

	public static void main(String[] args) {
		// The license check runs before any argument is read, so even a usage error needs a valid
		// license file.
		checkLicense();

		// -1 means no port was given. The check below rejects it, which makes -port required.
		int port = -1;
		int maxPacketLen = 2000;
		int debugConfig = 0;
		boolean hexDump = false;

		try {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-port")) {
					try {
						// ++i takes the next argument as the value. When no argument follows, the
						// index exception leads to usage. A non-numeric value leaves the earlier
						// value in place, so for -port it stays -1 and then fails the check.
						port = Integer.parseInt(args[++i]);
					} catch (NumberFormatException ex) {
						// keep the previous value
					}
				}

				if (args[i].equals("-maxpacketlen")) {
					try {
						maxPacketLen = Integer.parseInt(args[++i]);
					} catch (NumberFormatException ex) {
						// keep the previous value
					}
				} else if (args[i].equals("-debug")) {
					debugConfig = 1;
				} else if (args[i].equals("-hex")) {
					hexDump = true;
				}
			}
		} catch (ArrayIndexOutOfBoundsException ex) {
			usageAndExit();
		}

		if ((port <= 0) || (maxPacketLen <= 0)) {
			usageAndExit();
		}

		// configure logging
		BasicConfigurator.configure();
		// -debug sets the root logger to DEBUG. The TemplateManager logger is set to DEBUG either
		// way.
		Logger.getRootLogger().setLevel(
				((debugConfig != 0) ? Level.DEBUG : Level.INFO));
		NFCLogger.getLogger(TemplateManager.class)
				.setLevel(Level.DEBUG);

		// setup configuration
		System.setProperty("nfc.config.class",
				"com.cisco.nfc.collector.tools.ToolConfiguration");
		// The configuration property is set before this first getInstance call in the tool.
		Configuration.getInstance();

		// setup NIO and shutdown hook
		try {
			Selector selector = Selector.open();
			final DatagramChannel ch = DatagramChannel.open();
			// Non-blocking mode is required for registering with a selector. In this mode receive
			// returns null when no datagram is waiting, which the null check below handles.
			ch.configureBlocking(false);

			ch.socket().bind(new InetSocketAddress(port));

			ch.register(selector, SelectionKey.OP_READ);

			// Closing the channel on exit releases the bound port, and an error while closing is
			// ignored because the process is ending anyway.
			Runtime.getRuntime().addShutdownHook(new Thread() {
				public void run() {
					try {
						ch.close();
					} catch (IOException ex) {
						// ignore and terminate
					}
				}
			});

			// One Packet of maxPacketLen bytes serves every datagram. A datagram longer than the
			// free space is cut off, because DatagramChannel.receive discards the bytes that do
			// not fit.
			Packet packet = new Packet(maxPacketLen);

			// hard-code the protocol
			String protocolName = "udp";

			// The protocol index is looked up once, since every packet here arrives over UDP.
			int protocol = NDETransportProtocols.instance().nameToIndex(
					protocolName);

			System.out.println("Listening for packets on port " + port
					+ "...\n");

			while (true) {
				selector.select();

				// Each selected key must be removed from the set by hand, or the selector would
				// report it again. With only one channel registered, the key itself is not needed.
				Iterator i = selector.selectedKeys().iterator();
				while (i.hasNext()) {
					i.next();
					i.remove();

					ByteBuffer bb = packet.getBuffer();
					InetSocketAddress addr = (InetSocketAddress) ch
							.receive(bb);

					// Only a datagram with at least one byte is decoded. flip sets the limit to
					// the received length, so a 120-byte datagram is read as position 0 and limit
					// 120.
					if (addr != null && bb.position() > 0) {
						bb.flip();

						packet.setTimestamp(System.currentTimeMillis());
						packet.setDeviceAddrAndLocalPort(addr.getAddress(),
								ch.socket().getLocalPort());

						packet.setProtocol(protocol);
						packet.setProtocolName(protocolName);

						PacketDecoder.decode(packet, System.out, hexDump);

						// The shared packet is reset only after decoding has finished with it.
						packet.clear();
					}
				}
			}

		} catch (ClosedSelectorException ex) {
			// silent shutdown
		} catch (IOException ex) {
			System.err.println("error: " + ex);
		}

	} // main

	/**
	 * Exits with status 1 unless a license can be checked out. The file path comes from the
	 * NFC_LICENSE_FILE system property; when that is unset or empty, it is built from NFC_DIR,
	 * which has a built-in default. The file must exist as a regular file before one unit of the
	 * feature is checked out.
	 */
	private static final void checkLicense() {
		String licenseFile = System.getProperty("NFC_LICENSE_FILE");
		if ((licenseFile == null) || (licenseFile.length() == 0)) {
			licenseFile = System.getProperty("NFC_DIR", "/opt/CSCOnfc")
					+ "/config/nfc.lic";
		}
		if (!(new File(licenseFile)).isFile()) {
			System.err.println("License file not found: " + licenseFile);
			System.exit(1);
		}
		try {
			ciscoInfo info = new ciscoInfo();

			FeatureSpecifier fs = new FeatureSpecifier("NFC", "6");
			License lic = new License(fs, licenseFile, info, null);

			// do the actual license check-out
			lic.checkout(1);
		} catch (FlexlmException e) {
			System.err.println("Licensing error: " + e.toString());
			System.exit(1);
		} catch (Throwable t) {
			// Any other failure during the check also exits, after printing a stack trace.
			System.err.println("Unexpected licensing error: " + t.toString());
			t.printStackTrace();
			System.exit(1);
		}
	}
}
