package com.cisco.nm.xms.xdi;

/**
   This class defines a subset of exceptions of SdiException.
*/

public class PersistorException extends SdiException {
  /**
   * Wraps the I/O or serialization failure that persist or restore records on the argument.
   */
  public PersistorException(Throwable ex) {
    super(ex);
  }
}
