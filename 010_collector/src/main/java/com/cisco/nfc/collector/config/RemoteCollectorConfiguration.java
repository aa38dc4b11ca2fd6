package com.cisco.nfc.collector.config;

import java.rmi.Remote;
import java.rmi.RemoteException;

/*
 * Interface for remote access to collector's configuration.
 */
public interface RemoteCollectorConfiguration extends Remote
{

/*
 * Performs a remote config command identified by <commandCode> with the
 * given arguments and returns the result as a String.
 */
  public String request(String commandCode, byte[] args)
                        throws RemoteException;
}
