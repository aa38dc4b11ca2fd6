/*
 * A ConfigurationException subtype with only a message, so callers can catch it apart from other
 * configuration failures.
 */
package com.cisco.nfc.collector.config;

public class CannotRemovePredefinedConfigurationException extends ConfigurationException {

  /*
    * Constructor.
    */
  public CannotRemovePredefinedConfigurationException(String message) {
    super(message);
  }
}
