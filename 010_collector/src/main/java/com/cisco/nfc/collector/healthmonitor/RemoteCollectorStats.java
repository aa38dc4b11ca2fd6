package com.cisco.nfc.collector.healthmonitor;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the collector's health-stats listener.
 */
public interface RemoteCollectorStats extends Remote {

  /**
   * Gets a snapshot of the collector's stats.
   */
  public CollectorStats getCollectorStats() throws RemoteException;
}
