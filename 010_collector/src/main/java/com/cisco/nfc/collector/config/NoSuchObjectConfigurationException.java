/*
 * A ConfigurationException subtype built from either a message or a wrapped cause, so callers can
 * catch it apart from other configuration failures.
 */
package com.cisco.nfc.collector.config;

public class NoSuchObjectConfigurationException extends ConfigurationException {


  /*
 * Constructor.
 */
  public NoSuchObjectConfigurationException(String message) {
    super(message);
  }

  /*
* Constructor.
*/
  public NoSuchObjectConfigurationException(Throwable cause) {
    super(cause);
  }
}
