/*
 * Callbacks for ICMP echo probing: a received reply with its raw bytes and sender, a retry, or a
 * failure.
 */
package com.cisco.nm.discovery.util;

import java.net.InetAddress;

import org.savarese.vserv.tcpip.ICMPEchoPacket;

/**
 *  Simple EchoReplyListener Interface
 */


public interface MEchoReplyListener
{
  void notifyEchoReply( ICMPEchoPacket p, byte[] raw, int offset, InetAddress from );

  void retry(InetAddress addr);
  void failed(InetAddress addr);
}
