/*
 * Shows the text of one scalar, chosen by the inst index, as a read-only string with " (no error)"
 * appended. _$acceptCArgs(inst) creates $so0 and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_chassisFanTestResultDisplay extends StringPropertyDD implements GeneratedIf
{

  private static final boolean isADP = false;

  public int inst;
  public transient ShadowObject $so0;

  public Property_chassisFanTestResultDisplay (ElementDD parent, ElmtConstrArg eca)
  {
    super (parent, eca);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }
  public Property_chassisFanTestResultDisplay _$acceptCArgs (int inst) throws Exception
  {
    this.inst = inst;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.10").inst(this.inst));
   
    // No label is assigned before this check, so the label falls back to this name only when none
    // is present, and the alias then copies the label.
    if (_label==null) _label = "chassisFanTestResultDisplay";
    if (_alias==null) _alias = _label;
    return this;
  }
  protected void m$read() throws Exception
  {
  	// The suffix is added whatever the scalar holds.
  	value = $so0.scalar().toString()+" (no error)";
  }
}
