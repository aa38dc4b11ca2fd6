/*
 * Writes a human-readable decode of selected packets, optionally with a hex dump, to a file named
 * by its creation time. The constructor reads the configuration element, builds the port and
 * device filters and, when enabled, opens the file and attaches a log4j appender to the loggers of
 * the listed classes. logPacket() applies the filters and switches that appender on only while
 * PacketDecoder writes a passing packet. Those classes' log lines therefore land in the packet log
 * next to the decode they belong to.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.tools.PacketDecoder;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.StringTokenizer;

import org.apache.log4j.Layout;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
//
// This class is for logging of packet header information and optionally
// the packet data itself.  The data is logged in human-readable format.
//
*/

// Configured by the enabled and base-dir attributes of the given element.
//
// Log output of the classes named in include-log-classes is written to the
// packet log while a packet is being logged.
public class PacketLog { 
    /**
     * Throws ConfigurationException for an empty or unresolvable device name, a directory that
     * can't be created or isn't a directory, a file that can't be opened, or an
     * include-log-classes class that is missing or has no logger. Ports and devices are parsed
     * even when logging is disabled, so bad entries fail either way.
     */
    public PacketLog (Node packetLogNode, Configuration cfg) 
	throws ConfigurationException
    { 
	logger_.debug ("debug", "ctor");
	
	Element e = (Element) packetLogNode;
	// A missing attribute does not equal "true", so anything other than that exact text disables
	// logging.
	enabled_ = e.getAttribute ("enabled").equals ("true");

	String nameAttr = e.getAttribute ("include-packet-hex-dump");
	if (nameAttr.equals ("true")) { 
	    packetDumpIncluded_ = true;
	} else { 
	    packetDumpIncluded_ = false;
	}

	File packetLogDir = new File (XMLUtil.getAttributeText (packetLogNode, "base-dir"));
	
	// Add timestamp
	String dateStr = new SimpleDateFormat ("yyyy-MM-dd-HH:mm:ss").format (new Date());
	// Each PacketLog opens a new file named from its construction time, in
	// year-month-day-hour:minute:second form, instead of appending to an old one.
	logFile_ = new File (packetLogDir, dateStr);
		    
	// <port>
	NodeList nl = e.getElementsByTagName ("port");
	for (int i=0; i < nl.getLength(); i++) { 
	    Element portElement = (Element) nl.item (i);
	    // Integer.parseInt throws NumberFormatException on non-numeric port text.
	    int port = Integer.parseInt (XMLUtil.getNodeText (portElement, false));
	    String protocol = portElement.getAttribute ("protocol");
	    ports_.add (new MutablePort (port, protocol));
	}

	// <device>
	nl = e.getElementsByTagName ("device");
	for (int i=0; i < nl.getLength(); i++) { 
	    Element deviceElement = (Element) nl.item (i);
	    String deviceName = XMLUtil.getNodeText (deviceElement, false).trim();
	    try {
		if (deviceName != null && deviceName.length() != 0) { 
		    // The name is resolved now, so later device matching compares InetAddress values, not
		    // host names.
		    devices_.add (InetAddress.getByName (deviceName));
		} else { 
		    throw new ConfigurationException ("empty device name in packet-log");
		}
	    } catch (UnknownHostException uhe) { 
		throw new ConfigurationException ("unknown device in packet-log: " + 
						  deviceName + ": " + uhe);
	    }
	}

	PrintStream os = null;
	if (enabled_) { 
	    // Create directories if they don't already exist
	    if (!packetLogDir.exists()) {
	        if (!packetLogDir.mkdirs()) { // path might include > 1 directory
		    throw new ConfigurationException ("can't create packet log directory: " + 
						      packetLogDir);
		}
	    }
	    if (!packetLogDir.isDirectory()) {
		throw new ConfigurationException ("packet log directory is not a directory: " + 
						  packetLogDir);
	    }

	    FileOutputStream fos = null;
	    try {
		logger_.debug ("debug", "file=" + logFile_);
		fos = new FileOutputStream (logFile_, false);
		os = new PrintStream (new BufferedOutputStream (fos));
	    } catch (IOException ioe) { 
		throw new ConfigurationException ("Can't create packet log file " + logFile_ + ": " + ioe);
	    } finally {
		// Closes the raw file stream only if the PrintStream was never built around it, so a
		// failed open does not keep the file handle.
		if (os == null && fos != null) { 
		    try { fos.close(); } catch (Throwable ignoredAlready) { } 
		}
	    }
	}
	// os_ is non-null exactly when enabled_ is true, since every enabled path either opens the
	// stream or throws; logPacket() relies on this.
	os_ = os;

	// No appender when packet logging is disabled
	if (os_ == null) { 
	    packetLogAppender_ = null;
	} else { 
	    // Configure log4j
	    packetLogAppender_ = 
		new PacketLogAppender (new PatternLayout ("[%d{yyyy-MM-dd HH:mm:ss zz}] %p %c - %m%n"), os_);
	    // Class names may be separated by commas, colons or whitespace.
	    StringTokenizer tok = 
		new StringTokenizer (e.getAttribute ("include-log-classes"), ",: \t\n\r");
	    while (tok.hasMoreTokens()) {
		String logClassName = tok.nextToken();
		try { 
		    Class logClass = Class.forName (logClassName);
		    Logger logger = NFCLogger.getLogger (logClass);
		    if (logger != null) {
			// The appender stays silent after being added until logPacket() turns it on.
			logger.addAppender (packetLogAppender_);
		    } else { 
			throw new ConfigurationException ("include-log-classes class " + 
							  "has no logger: " + logClassName);
		    }
		} catch (ClassNotFoundException cnfe) { 
		    throw new ConfigurationException ("include-log-classes class not " + 
						      "found: " + logClassName);
		}
	    }
	}

	logger_.debug ("debug", "initialized");
    }

    public boolean isLogging() { 
	return enabled_;
    }

    //==========================================================================
    // Packet
    //==========================================================================

    public void logPacket (Packet packet) {
	if (!isLogging()) return;

	// Filters combine with AND: with one port and one device configured, a packet must match both.
	// An empty set lets every packet through on that filter.
	boolean passedFilter = true;

	// If no ports or devices were specified in the config, log all.
	// If any were specified, filter all but the configured ones.
	//
	if (ports_.size() > 0) {
	    // One MutablePort is reused as the lookup key to avoid an allocation per packet. It
	    // matches only entries whose configured protocol name mapped to the packet's protocol
	    // index.
	    lookupPort_.init (packet.getLocalPort(), packet.getProtocol());
	    passedFilter = ports_.contains (lookupPort_);
	    if (isDebugEnabled_) logger_.debug ("debug", "logPacket: port filter result=" + passedFilter +
						", port=" + packet.getLocalPort() + "/" + packet.getProtocolName());
	}

	if (devices_.size() > 0) {
	    // Short-circuits, so the device set is searched only if the port filter passed.
	    passedFilter = passedFilter && devices_.contains (packet.getDeviceAddress());
	    if (isDebugEnabled_) logger_.debug ("debug", "logPacket: device filter result=" + passedFilter +
						", device=" + packet.getDeviceAddress().getHostAddress());
	}

	if (passedFilter) { 
	    packetLogAppender_.setLogging (true);
	    PacketDecoder.decode (packet, os_, packetDumpIncluded_);
	    // PrintStream swallows IOExceptions and only sets an error flag. The warning is logged
	    // once per PacketLog, however many errors follow.
	    if (os_.checkError()) {
		if (!isErrorLogged_) {
		    isErrorLogged_ = true;
		    logger_.warn ("noprop", "IO error in the packet log: " + logFile_ +
				  ". Subsequent packets may not be logged.");
		}
	    }
	    packetLogAppender_.setLogging (false);
	}
    }
    
    //==========================================================================
    // Private
    //==========================================================================
    
    private final boolean enabled_;
    private final boolean packetDumpIncluded_;
    private final File logFile_;
    private final PrintStream os_;
    private final HashSet ports_ = new HashSet();
    private final HashSet devices_ = new HashSet();
    private final MutablePort lookupPort_ = new MutablePort();

    private final NFCLogger logger_ = (NFCLogger) NFCLogger.getLogger (getClass());
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    private final PacketLogAppender packetLogAppender_;

    private boolean isErrorLogged_ = false;
    
    //==========================================================================
    // Helpers
    //==========================================================================

    private static class MutablePort { 
	/**
	 * -1 marks a key not yet initialised.
	 */
	private long data = -1;
	public MutablePort () { 
	}
	public MutablePort (int port, String protocol) { 
	    // protocol index above the low 16 bits, port in the low 16 bits
	    this.data = (NDETransportProtocols.instance().nameToIndex (protocol) << 16) + 
		(port & 0xFFFF);
	}
	public void init (int port, int protocolIndex) { 
	    this.data = (protocolIndex << 16) + 
		(port & 0xFFFF); 
	}
	public int hashCode() { 
	    // The hash is the packed value itself, so equal keys always hash alike.
	    return (int) data;
	}
	public boolean equals (Object candidate) { 
	    MutablePort that = (MutablePort) candidate;
	    // Two ports are equal exactly when their packed protocol and port values match, consistent
	    // with hashCode().
	    return (this.data == that.data);
	}
    }

    private static class PacketLogAppender extends WriterAppender { 
	private boolean isLogging_;
	public PacketLogAppender (Layout layout, OutputStream os) { 
	    super (layout, os);
	}
	public void setLogging (boolean value) { 
	    isLogging_ = value;
	}
	public void append (LoggingEvent event) { 
	    // Drops events while logging is off, so the included classes reach the packet log only
	    // inside logPacket().
	    if (isLogging_) { 
		super.append (event);
	    }
	}
    }
}
