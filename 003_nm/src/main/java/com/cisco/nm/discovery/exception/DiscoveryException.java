package com.cisco.nm.discovery.exception;

/**
   This is a class which encapsulate a Throwable in order to follow its message
   chain to get a complete cause
 */
public class DiscoveryException extends Throwable {

  private Throwable _throwable;

  public DiscoveryException(Throwable t, String errMsg) { 
    super(errMsg);
    _throwable = t;
  }

  public Throwable getThrowable() {
    return _throwable;
  }

  /**
   * Joins the messages of the whole chain, innermost first, one per line. An IOException "x"
   * wrapped in "b", then wrapped in "a", gives "x\nb\na".
   */
  public String getAllMessage() {
    if (_throwable == null){
      return getMessage();
    }

    // A nested DiscoveryException is expanded recursively, so its own causes are included too.
    if (_throwable instanceof DiscoveryException) {
      DiscoveryException e = (DiscoveryException) _throwable;
      return  e.getAllMessage() + "\n" + getMessage();
    }

    // For any other Throwable, only its own message is used and its causes are not followed. A
    // null message appears as "null".
    return _throwable.getMessage() + "\n" + getMessage();
  }

}
