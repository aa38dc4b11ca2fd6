/*
 * Declares an RMI remote call that takes a type string and raw body bytes and returns a string.
 */
package com.cisco.nfc.cnsxml;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteMiscellany extends Remote
{
	public String request(String type, byte [] body)
		throws RemoteException;
}
