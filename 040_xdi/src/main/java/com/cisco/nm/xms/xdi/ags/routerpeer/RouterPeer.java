/*
 * Serializable record of one peer: its address and an int method code.
 */
package com.cisco.nm.xms.xdi.ags.routerpeer;

import java.io.Serializable;
import java.net.InetAddress;

public class RouterPeer implements Serializable
{
public InetAddress ip = null;
public int method;
}
