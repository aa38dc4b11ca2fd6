package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public final class Port implements Comparable
{
	/**
	 * Construct an instance that represents a port.
	 * 
	 * @param config XML configuration specifying the protocol and port number. For example,
	 * <pre>
	 *     ...
	 *     &lt;port <b>protocol="udp"</b>>424&lt/port>
	 *     ...
	 * </pre>
	 * @throws ConfigurationException
	 */
	public Port( Node config ) throws ConfigurationException
	{
		// A missing protocol attribute makes getNamedItem return null and is reported as
		// ConfigurationException.
		Node protocolAttr = config.getAttributes().getNamedItem( "protocol" );
		if ( protocolAttr == null ) {
			throw new ConfigurationException( "missing port protocol attribute" );
		}
		protocolName_ = protocolAttr.getNodeValue();
		protocol_ = NDETransportProtocols.instance().nameToIndex( protocolName_ );

		try {
			number_ = Integer.parseInt( XMLUtil.getNodeText( config ) );
		}
		catch ( NumberFormatException e ) {
			throw new ConfigurationException( "invalid port number: " + e.toString() );
		}
	}

	/**
	 * @param port
	 */
	public Port( int port, int protocol, String protocolName )
	{
		number_ = port;
		protocol_ = protocol;
		protocolName_ = protocolName;
	}

	/**
	 * @return A Listener port number
	 */
	public int number()
	{
		return number_;
	}

	/**
	 * @return Protocol number
	 */
	public int protocol()
	{
		return protocol_;
	}

	/**
	 * @return Protocol name
	 */
	public String protocolName()
	{
		return protocolName_;
	}

	/**
	 * {@inheritDoc}
	 */
	public int compareTo( Object other )
	{
		Port otherPort = (Port) other;

		// Orders by protocol first, then port number; for example 424 and 2055 under one protocol
		// give 424 - 2055 = -1631.
		int diff = protocol_ - otherPort.protocol_;

		if ( diff == 0 ) {
			diff = number_ - otherPort.number_;
		}

		return diff;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals( Object other )
	{
		// Equality matches compareTo, so the protocol name is ignored and only protocol and number
		// count; a non-Port argument throws ClassCastException.
		return compareTo( other ) == 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode()
	{
		// Equal ports give equal hashes, as the HashMap in Ports requires; protocol 1 and port 424
		// give 65536 + 424 = 65960.
		return ( protocol_ << 16 ) + number_;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString()
	{
		return number_ + "/" + protocolName_;
	}

	private final int number_;
	private final int protocol_;
	private final String protocolName_;
}
