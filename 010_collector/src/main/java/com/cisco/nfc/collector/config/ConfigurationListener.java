package com.cisco.nfc.collector.config;

/*
 * Interface for objects that want to be called if the configuration changes.
 */
public interface ConfigurationListener
{

/*
 * This Configuration has been changed.
 */
  public void configChanged
    ( ConfigurationEvent ce )
      throws ConfigurationException;
}
