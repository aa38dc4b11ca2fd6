/*
 * Serializable pen settings, width and colour, defaulting to 1 and dark gray; myClone copies both
 * fields into a new object, sharing the Color reference.
 */
package com.cisco.nm.dcm.app.me.explorer.bean;

import java.awt.Color;
import java.io.Serializable;

public class PenProperty implements Serializable {
  private static final long serialVersionUID = 2003111111111111L;

  public int penSize;
  public Color penColor;

  public PenProperty() {
    penSize = 1;
    penColor = Color.darkGray;
  }

  public PenProperty myClone() {
    PenProperty p = new PenProperty();
    p.penColor = this.penColor;
    p.penSize = this.penSize;
    return p;
  }

  public String toString() {
    return "penSize = " + String.valueOf(penSize) + ", " +
        "penColor = " + penColor.toString();
  }
}
