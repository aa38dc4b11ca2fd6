/*
 * Holds one optional Cee and one optional Monitor, both null until set through the setters.
 */
package com.cisco.nm.uii.xml;

public class AppTypes {
  Cee cee = null;
  Monitor monitor = null;


  public AppTypes() {

  }

  public void setCee(Cee o) { cee = o; }

  public void setMonitor(Monitor o) { monitor = o; }

  public Cee getCee() { return cee; }

  public Monitor getMonitor() { return monitor; }
}
