package com.cisco.nm.xms.xdi.ags.extender;

import java.io.Serializable;

/**
 * One attribute that an extender adds to an attribute group: a name and its value.
 */
public class Attribute implements Serializable
{
  /** The name of the attribute */
  public String name = null;
  /** The value of the attribute */
  public Object value = null;
}
