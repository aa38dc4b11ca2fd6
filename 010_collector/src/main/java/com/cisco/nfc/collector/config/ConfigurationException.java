package com.cisco.nfc.collector.config;

/**
 * Signals an error in the collector's configuration: a missing or invalid element,
 * attribute or value, or a configuration file that cannot be read.
 */
public class ConfigurationException extends Exception {
  /*
   * Constructor.
   */
  public ConfigurationException(String message) {
    super(message);
  }

  /*
   * Constructor.
   */
  public ConfigurationException(Throwable cause) {
    super(cause);
  }
}
