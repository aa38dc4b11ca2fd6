/*
 * Command-line client that asks a BGP peer on the local host to stop: it sends a stop command as
 * XML over TCP and checks that the reply carries a stop-response. A connection failure or any
 * other exception is logged and exits with status 1.
 */
package com.cisco.nfc.bgp;

import com.cisco.nfc.util.XMLUtil;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class StopBGPPeer {
    static BGPLogger logger = 
	(BGPLogger)BGPLogger.getLogger(StopBGPPeer.class);

    public static final int DEFAULT_PORT = 7777;

    public static void main(String[] args) {
	String command;
	int i, port;

	port = DEFAULT_PORT;

	i = 0;
	// Options come first; -p takes the next argument as the port, and any other flag prints usage
	// while parsing carries on.
	while ((i < args.length) && args[i].startsWith("-")) {
	    switch (args[i].charAt(1)) {
		case 'p':
		    i++;
		    port = Integer.parseInt(args[i]);
		    break;
		default:
		    usage();
	    }
	    i++;
	}

	try {
	    command = "<bgp-command><stop/>"
		+ "</bgp-command>";

	    try {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// reject DOCTYPE declarations so the response cannot pull in external entities
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		DocumentBuilder bld = factory.newDocumentBuilder();
		Socket s = new Socket(InetAddress.getLocalHost(),
				      port);
		// Auto-flush makes println send the command before the output side is shut down.
		PrintWriter out = new PrintWriter(s.getOutputStream(), true);
		InputStreamReader inReader = new InputStreamReader(s.getInputStream());

		out.println(command);
		// Half-closing tells the peer the command is complete while the reply can still be read.
		s.shutdownOutput();

		String buff = XMLUtil.readXMLTag("bgp-response", inReader);
		Document doc = bld.parse(new InputSource(new StringReader(buff)));
		
		NodeList nl = doc.getDocumentElement().getChildNodes();
		// An empty response element is accepted; only a first child with another name is logged.
		if (nl.getLength() > 0 &&
		    !nl.item(0).getNodeName().equals("stop-response")) {
		    logger.error("bgp.stop.invalid.response");
		}
		out.close();
		inReader.close();
		s.close();
	    }
	    catch (ConnectException ex) {
		logger.error("bgp.stop.connection.failure", ex);
		System.exit(1);
	    }
	}
	catch (Exception ex) {
	    logger.error("bgp.stop.unknown.error", ex);
	    System.exit(1);
	}
    }    

    static void usage() {
	System.err.println("java com.cisco.nfc.bgp.StopBGPPeer [-p <port>]");
    }

}
