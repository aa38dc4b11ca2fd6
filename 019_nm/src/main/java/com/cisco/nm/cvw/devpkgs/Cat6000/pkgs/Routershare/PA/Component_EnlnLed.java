/*
 * Reads the same enable value as Component_EnLed, along the same path: _$acceptCArgs turns parent
 * slot and slot into an index through Component_led.SlotToIndex and creates a shadow object for
 * that row. m$evalPAttrs stores each read in status, and m$passPArgs hands status to the shared
 * enable-LED visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_EnlnLed extends ComponentDD
         implements GeneratedIf
{
  public Component_EnlnLed()
  {
    _descriptor = Descriptor._Object;
  }

  private static final boolean isADP = false;
  public int $scBaseIdx;
public procs common;

transient public ShadowObject $so0;

public int  slot;
public int parentSlot;
public int index;
public int status;

public void _$acceptCArgs(procs commonProcs, int parentSlotNo,int slotNo) throws Exception {
this.common = commonProcs;
this.parentSlot= parentSlotNo;
this.slot=slotNo;
this.index= Component_led.SlotToIndex(
	common,
	parentSlot,
	slot);
// Built only after index is set, since index selects the row.
$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.3.6.11.1.9").inst(index));
}

protected void m$evalCAttrs() throws Exception {
 _image           = "wrap-led.xbm";
}

private int readStatus(){
       int result =-1;
          try {
                // A failing read is caught and reported as -1, so polling goes on.
                result =  $so0.scalar().intVal();
          }catch (Exception e) {
                result = -1;
                }
          return result;
       }


public void _$acceptPArgs() throws Exception {
}
protected void m$evalPAttrs() throws Exception {
status = readStatus();
 }


protected void m$passPArgs() throws Exception{
_visual.m$acceptPArgs(status);
}
public void m$constructVisual() {
_visual = new VisualDD(this, Visual_enableLED_Visual.descr);}

}
