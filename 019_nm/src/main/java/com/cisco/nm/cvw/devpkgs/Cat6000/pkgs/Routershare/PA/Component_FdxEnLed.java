/*
 * Shows a duplex LED for one port: _$acceptCArgs gets an index for parent slot, slot and port from
 * the shared procs InstProc and builds a shadow object on that row. m$evalPAttrs stores each read
 * in duplexType, and m$passPArgs passes it to the duplex visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_FdxEnLed extends ComponentDD
         implements GeneratedIf
{
  public Component_FdxEnLed()
  {
    _descriptor = Descriptor._Object;
  }

  private static final boolean isADP = false;
  public int $scBaseIdx;
public procs common;

transient public ShadowObject $so0;

public  int slot;
public int parentSlot;
public int portNo;
public int index;
public int duplexType;

public void _$acceptCArgs(procs commonProcs, int parentSlotNo, int slotNo, int portNum)  throws Exception{
 this.common = commonProcs;
 this.parentSlot= parentSlotNo;
 this.slot =slotNo;
 this.portNo=portNum;
 this.index = common.InstProc(parentSlot,slot,portNo);
 // Unlike the other LEDs here, this Dsg.get call also passes the descriptor.
 $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.19",Descriptor._Object).inst(index));

}
protected void m$evalCAttrs() throws Exception {
 _image           = "wrap-led.xbm";
}

private int readDuplexType(){
       // Failures fall back to 1, not -1 as in the other LEDs, so a failed read looks to the
       // visual like a read that returned 1.
       int result =1;
          try {
                result =  $so0.scalar().intVal();
          }catch (Exception e) {
                result = 1;
                }
          return result;
       }



public void _$acceptPArgs() throws Exception {
  }

protected void m$evalPAttrs() throws Exception {
duplexType = readDuplexType();
 }


protected void m$passPArgs() throws Exception{
_visual.m$acceptPArgs(duplexType);
}
public void m$constructVisual() {
_visual = new VisualDD(this, Visual_FdxEnLED_Visual.descr);}

}
