package com.cisco.nm.xms.xdi;

/**
   This class defines a subset of exceptions of SdiException.
*/

public class AuthenticationException extends SdiException {
  public AuthenticationException() {}

  public AuthenticationException(String msg) {
    super(msg);
  }

  public AuthenticationException(Throwable ex) {
    super(ex);
  }

  public AuthenticationException(Throwable[] exs) {
    super(exs);
  }
}
