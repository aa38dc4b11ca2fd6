package com.cisco.nm.xms.xdi;

/**
   This class defines a subset of exceptions of SdiException.
*/

public class DeviceAccessException extends SdiException {
  public DeviceAccessException() {}

  public DeviceAccessException(String msg) {
    super(msg);
  }

  public DeviceAccessException(Throwable ex) {
    super(ex);
  }

  public DeviceAccessException(Throwable[] exs) {
    super(exs);
  }
}
