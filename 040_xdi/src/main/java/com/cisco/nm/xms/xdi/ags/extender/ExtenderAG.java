/*
 * Attribute group that carries an IExtender and, when assigned to a device representation,
 * registers itself there.
 */
package com.cisco.nm.xms.xdi.ags.extender;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

//========================================================================
public class ExtenderAG extends AG
{
  public IExtender extender;

  //-----------------------------------------------------------------------
  public void g$assignToDevRepr (DevRepr dr)
  {
    // Stores this group in the extender field of the given DevRepr, replacing any earlier value.
    dr.extender = this;
  }
}

//========================================================================
//========================================================================
