/*
 * Flash attribute group holding an array of FlashInfo entries, each tagged with a processor index;
 * it registers itself on a DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

//========================================================================
public class FlashAG extends AG
{
  public FlashInfo flashInfo[];

  //-----------------------------------------------------------------------
  public void g$assignToDevRepr (DevRepr dr)
  {
    // Stores this group in the given DevRepr's flash field, replacing any earlier value.
    dr.flash = this;
  }
}

//========================================================================
//========================================================================
