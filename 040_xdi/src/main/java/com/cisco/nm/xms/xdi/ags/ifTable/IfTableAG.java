/*
 * Holds interface table rows and, through g$assignToDevRepr, stores itself in the given DevRepr's
 * ifTable field.
 */
package com.cisco.nm.xms.xdi.ags.ifTable;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class IfTableAG extends AG {
  public IfEntry[] ifTable = null;
  public void g$assignToDevRepr( DevRepr dr ) {
    dr.ifTable = this;
  }
}
