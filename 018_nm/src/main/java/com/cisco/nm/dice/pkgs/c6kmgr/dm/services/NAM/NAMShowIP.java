/*
 * Declares result fields for a SimpleRegExpParser subclass. Each public String is paired by name
 * with a _RE pattern whose single group captures the rest of a line after a label and its
 * whitespace.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.NAM;

import com.cisco.nm.lib.scope.SimpleRegExpParser;

public class NAMShowIP extends SimpleRegExpParser {

  	public String _ipAddress;
	public static final String _ipAddress_RE = ".*IP address:\\s+(.*)";
	
  	public String _subnet;
	public static final String _subnet_RE = ".*Subnet mask:\\s+(.*)";
	
  	public String _broadcast;
	public static final String _broadcast_RE = ".*IP Broadcast:\\s+(.*)";

  	public String _gateway;
	public static final String _gateway_RE = ".*Default Gateway:\\s+(.*)";

  	public String _nameservers;
	/**
	 * The optional s lets this match either "Nameserver:" or "Nameservers:".
	 */
	public static final String _nameservers_RE = ".*Nameservers?:\\s+(.*)";

  	public String _httpServer;
	/**
	 * The label must follow HTTP directly, so a "HTTP secure server:" line does not match this
	 * plain server pattern.
	 */
	public static final String _httpServer_RE = ".*HTTP server:\\s+(.*)";

  	public String _httpSecureServer;
	public static final String _httpSecureServer_RE = ".*HTTP secure server:\\s+(.*)";
 	
  	public String _httpPort;
	public static final String _httpPort_RE = ".*HTTP port:\\s+(.*)";
	
  	public String _httpSecurePort;
	public static final String _httpSecurePort_RE = ".*HTTP secure port:\\s+(.*)";

  	public String _telnet;
	public static final String _telnet_RE = ".*Telnet:\\s+(.*)";

  	public String _ssh;
	public static final String _ssh_RE = ".*SSH:\\s+(.*)";

	byte END;
}
