/*
 * Holds a reload reason, stack-decoder analysis text and uptime, and attaches itself as the
 * DevRepr's reload field.
 */
package com.cisco.nm.xms.xdi.ags.reload;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ReloadAG extends AG {
  public String  reason;
  public String  stackDecoderAnalysis;
  public Long    sysUpTime;

  public void g$assignToDevRepr(DevRepr dr) { dr.reload = this; }
}
