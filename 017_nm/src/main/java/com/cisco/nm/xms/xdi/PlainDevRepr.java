package com.cisco.nm.xms.xdi;

/**
   Device representation base class.
   Subclasses of all device representation classes should extend this.
*/

public class PlainDevRepr {

  /**
   * Exposed to subclasses as a protected field.
   */
  protected DeviceContext dc;
}
