/*
 * Extends SubTOCItem with one settable Vector, which stays null until setVector is called.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class AreaItem extends SubTOCItem{
  Vector v = null;

  public AreaItem(){

  }

  public void setVector(Vector o){v=o;}

  public Vector getVector(){return v;}
  
}
