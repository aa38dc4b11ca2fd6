/*
 * Keeps one process-wide map from an NDE source address to its BGP peer address. instance()
 * creates the object lazily, checking again inside a class lock so two first callers share one;
 * put stores or replaces a pairing and get returns it or null.
 */
package com.cisco.nfc.bgp;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

///////////////////////////////////////////////////////////////////////////
//// Singleton mapping NDE source addresses to BGP peer addresses.
public class NDESourceToPeerMap {

  private static NDESourceToPeerMap instance_;
  private final Map ndeSourceToPeerMap_;
  private final BGPLogger logger_;
  private final boolean isDebugEnabled_;

  private NDESourceToPeerMap() {
    ndeSourceToPeerMap_ = new HashMap();
    logger_ = (BGPLogger) BGPLogger.getLogger(getClass());
    // The debug flag is read once here, so later logger level changes do not affect get or put.
    isDebugEnabled_ = logger_.isDebugEnabled();
  }

  public static NDESourceToPeerMap instance() {
    if (instance_ == null) {
      synchronized (NDESourceToPeerMap.class) {
        if (instance_ == null) {
          instance_ = new NDESourceToPeerMap();
        }
      }
    }
    return instance_;
  }

  public InetAddress get(InetAddress ndeAddress) {
    InetAddress peerAddress = null;
    // An empty map skips the lookup; the result is null either way.
    if (ndeSourceToPeerMap_.size() > 0) {
      peerAddress = (InetAddress) ndeSourceToPeerMap_.get(ndeAddress);
    }
    if (isDebugEnabled_) {
      if (peerAddress == null) {
        logger_.debug("debug", "get: no mapping for " + ndeAddress.getHostAddress());
      } else {
        logger_.debug("debug", "get: " + ndeAddress.getHostAddress() + " to " + peerAddress.getHostAddress());
      }
    }
    return peerAddress;
  }

  public void put(InetAddress ndeAddress, InetAddress peerAddress) {
    if (isDebugEnabled_) {
      logger_.debug("debug", "put: " + ndeAddress.getHostAddress() + " to " + peerAddress.getHostAddress());
    }
    // A second put for the same NDE address replaces its earlier peer.
    ndeSourceToPeerMap_.put(ndeAddress, peerAddress);
  }
}
