/*
 * Classifies IP protocol names and numbers for ACL entries through static helpers only. Name
 * checks are layered: isProtocolName widens isIpProtocolName with the transport names, and
 * isProtocolSupported(String) simply delegates to it. The numeric check first maps the number to a
 * name through PortMap.ipProtTable and then applies the same name check.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import java.util.Enumeration;
import java.util.Vector;

public class ACEProtocols
{
  /**
   * Private so the class cannot be instantiated; every member is static.
   */
  private ACEProtocols()
  {
    super();
  }
  /* ===========================
   *
   * IP protocol names
   *
   *===========================
   */
  private static final Vector _protocols = new Vector();

  public static final String IP        = "ip";
  public static final String AHP       = "ahp";
  public static final String ESP       = "esp";
  public static final String EIGRP     = "eigrp";
  public static final String GRE       = "gre";
  public static final String IPINIP    = "ipinip";
  public static final String NOS       = "nos";
  public static final String OSPF      = "ospf";
  public static final String PCP       = "pcp";
  public static final String PIM       = "pim";
  public static final String IGRP       = "igrp";
  public static final String UDP       = "udp";
  public static final String TCP       = "tcp";
  public static final String ICMP      = "icmp";
  public static final String IGMP      = "igmp";

  public static boolean isIpProtocolName(String protocol)
  {
    // Matching ignores case, so "OSPF" and "ospf" both pass; a null argument throws
    // NullPointerException, because equalsIgnoreCase is called on it.
    return (protocol.equalsIgnoreCase(IP))       ||
      (protocol.equalsIgnoreCase(AHP))      ||
      (protocol.equalsIgnoreCase(ESP))      ||
      (protocol.equalsIgnoreCase(EIGRP))    ||
      (protocol.equalsIgnoreCase(GRE))      ||
      (protocol.equalsIgnoreCase(IGRP))      ||
      (protocol.equalsIgnoreCase(IPINIP))   ||
      (protocol.equalsIgnoreCase(NOS))      ||
      (protocol.equalsIgnoreCase(OSPF))     ||
      (protocol.equalsIgnoreCase(PCP))      ||
      (protocol.equalsIgnoreCase(PIM))      ||
      (protocol.equalsIgnoreCase(IGMP));
  }
  public static boolean isProtocolName(String protocol)
  {
    // Adds udp, tcp and icmp, which isIpProtocolName rejects; igmp is accepted by both checks.
    return (protocol.equalsIgnoreCase(UDP))      ||
      (protocol.equalsIgnoreCase(TCP))      ||
      (protocol.equalsIgnoreCase(ICMP))     ||
      (protocol.equalsIgnoreCase(IGMP))     ||
      (ACEProtocols.isIpProtocolName(protocol));
  }
  public static boolean isProtocolSupported(String protocol)
  {
    return isProtocolName(protocol);
  }
  /**
   * Numbers outside 0..255 are rejected, since the IP protocol field is one byte. A number with no
   * entry in ipProtTable is accepted. A number that has a name is accepted only if
   * isProtocolName accepts that name.
   */
  public static boolean isProtocolSupported(int protocol)
  {
    // We MUST return true for any protocol number that is
    // not mapped in the Port Map

    if(protocol < 0 || protocol > 0xFF) return false;
    // The number is turned into a name so that the name rules above decide, e.g. a number whose
    // table name is "tcp" passes, while one whose name is not listed returns false.
    String protocolName = PortMap.findKeyByValue(protocol, PortMap.ipProtTable);
    // No name in the table means the number is allowed.
    if(protocolName == null) return true;
    if(isProtocolName(protocolName))
      return true;
    return false;
  }
  public static Enumeration getProtocolSupported()
  {
    // A new Vector is filled on each call, so each returned Enumeration walks its own list: eleven
    // IP-carried names first, then udp, tcp, icmp and igmp.
    Vector protocols = new Vector();

    protocols.addElement(IP);
    protocols.addElement(AHP);
    protocols.addElement(ESP);
    protocols.addElement(EIGRP);
    protocols.addElement(GRE);
    protocols.addElement(IGRP);
    protocols.addElement(IPINIP);
    protocols.addElement(NOS);
    protocols.addElement(OSPF);
    protocols.addElement(PCP);
    protocols.addElement(PIM);

    protocols.addElement(UDP);
    protocols.addElement(TCP);
    protocols.addElement(ICMP);
    protocols.addElement(IGMP);

    return protocols.elements();
  }
}
