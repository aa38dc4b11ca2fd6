package com.cisco.nm.xms.xdi;

/**
   This class defines a subset of exceptions of SdiException.
*/

public class AuthorizationException extends SdiException {
  public AuthorizationException() {}

  public AuthorizationException(String msg) {
    super(msg);
  }

  public AuthorizationException(Throwable ex) {
    super(ex);
  }

  public AuthorizationException(Throwable[] exs) {
    super(exs);
  }
}
