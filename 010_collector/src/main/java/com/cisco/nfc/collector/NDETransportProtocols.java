package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class handles the mapping of the string transport protocol names into
 * the integer indexes used by the interpreter. This class ensures that the
 * protocol names are mapped to a unique integer and each is mapped to the same
 * integer for all passes through the main input packet loop (so that we have
 * constant templates with a fixed version field for each protocol name in the
 * $$NetflowProtocol field).
 */

public class NDETransportProtocols {

  private static NDETransportProtocols instance_ = null;

  /**
   * Singleton Constructor for the class
   */
  public static NDETransportProtocols instance() {
    // Double-checked lazy creation; the lock is taken only while no instance exists yet.
    if (instance_ == null) {
      synchronized (NDETransportProtocols.class) {
        if (instance_ == null) {
          instance_ = new NDETransportProtocols();
        }
      }
    }
    return instance_;
  }

  /**
   * Map of transport protocol names to the index used by the interpreter for
   * the protocol.
   */
  private final HashMap nameToIndexMap_ = new HashMap();

  /**
   * List of transport protocol names, indexed by the interpreter index. This is
   * the reverse of nameToIndexMap_, where there is an entry in 'index' for each
   * protocol name.
   */
  private final ArrayList indexToNameList_ = new ArrayList();

  /**
   * NFC logger.
   */
  private final NFCLogger logger_ = (NFCLogger) NFCLogger
      .getLogger(getClass());
  
  private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

  /**
   * Constructor to ensure no outside code can instantiate.
   */
  private NDETransportProtocols() {
    // do nothing here.
  }

  /**
   * Given a string transport protocol name, find the interpreter index for the
   * name.
   * 
   * @param name Protocol name
   * @return Assigned interpreter index for the protocol
   */
  public synchronized int nameToIndex(String name) {
    // Lower-casing first makes lookups case-insensitive, so "UDP" and "udp" share one index and
    // one template version.
    name = name.toLowerCase();
    Integer index = (Integer) nameToIndexMap_.get(name);
    if (index == null) {
      // not found, create a new entry
      index = new Integer(nameToIndexMap_.size());
      nameToIndexMap_.put(name, index);
      if (isDebugEnabled_) {
        logger_.debug("ndetransportprotocols.newprotocol", new Object[] {name,
            "" + index});
      }
      // The list must be appended in the same step as the map insert so that list position equals
      // the assigned index; indexToName depends on that.
      indexToNameList_.add(name);
    }
    return index.intValue();
  }

  /**
   * Given the interpreter index for a transport protocol, find the name of the
   * protocol.
   * 
   * @param index Interpreter index for a protrocol
   * @return String name of the Transport Protocol
   */
  public synchronized String indexToName(int index) {
    // Only the upper bound is checked; an index from nameToIndex is never negative.
    if (index >= indexToNameList_.size()) {
      // something is wrong..no protocol at the specified index
      throw new IllegalArgumentException();
    }
    return (String) indexToNameList_.get(index);
  }

  /**
   * Get the count of the number of supported protocols
   * 
   * @return Count of supported protocols
   */
  public synchronized int size() {
    return nameToIndexMap_.size();
  }

}
