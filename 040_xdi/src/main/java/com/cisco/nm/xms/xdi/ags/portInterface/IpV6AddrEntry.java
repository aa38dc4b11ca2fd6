/*
 * Distinguishes an address record by its class alone, adding no fields to IpAddrEntry.
 */
package com.cisco.nm.xms.xdi.ags.portInterface;

import java.io.Serializable;

public class IpV6AddrEntry extends IpAddrEntry implements Serializable
{
}
