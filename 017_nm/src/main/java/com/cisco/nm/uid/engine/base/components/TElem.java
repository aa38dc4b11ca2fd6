/*
 * Serializable abstract holder for a component, vectors of start and end HTML, a parent object,
 * and zero-initialized height and width.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;

import java.io.Serializable;
import java.util.Vector;

public abstract class TElem implements Serializable {
  public ComponentBD comp = null;
  public Vector _startHtml = null;
  public Vector _endHtml = null;
  public Object _parent = null;
  public int height  = 0;
  public int width  = 0;
}
