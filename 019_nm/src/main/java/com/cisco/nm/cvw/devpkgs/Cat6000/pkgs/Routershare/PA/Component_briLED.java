/*
 * Shows the status of one channel's LED: _$acceptCArgs stores port, slots and channel, asks the
 * shared procs for an index with briLedInstProc, and builds a shadow object on that row. On each
 * poll m$evalPAttrs reads the row into iStatus, and m$passPArgs passes it to the visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_briLED extends ComponentDD
         implements GeneratedIf


{
  public Component_briLED()
  {
    _descriptor = Descriptor._Object;
  }
  private static final boolean isADP = false;
  public int $scBaseIdx;
  transient public ShadowObject $so0;
  public int portNo;
  public int parentSlot;
  public int slot;
  public int channelNo;
  public int index;
  public int iStatus;

  public procs common;

  /**
   * The port number comes first here, unlike the slot-first order of the other LEDs, so callers
   * must pass the arguments in this order.
   */
  public void _$acceptCArgs(int portNum, final procs commonProcs,final int parentSlotNo, final int slotNo, final int
channelNum) throws Exception {
   this.portNo   = portNum;
   this.common   = commonProcs;
   this.parentSlot  = parentSlotNo;
   this.slot     = slotNo;
   this.channelNo = channelNum;
   this.index = briLedInstIndex();
   $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(index));
  }

protected void m$evalCAttrs() throws Exception {
 _image           = "wrap-led.xbm";
}


private int briLedInstIndex(){
        int result = -1;
          try {
                // If the lookup throws, index becomes -1, and _$acceptCArgs still goes on to build
                // the shadow object with that instance.
                result = common.briLedInstProc(parentSlot,slot,portNo,channelNo);
		}catch (Exception e) {
                result = -1;
                }
          return result;
       }

private int readIStatus() {
          int result =-1;
          try {
                // Any failure of the read is reported as -1.
                result =  $so0.scalar().intVal();
          }catch (Exception e) {
                result = -1;
                }
          return result;
         }

public void _$acceptPArgs() throws Exception {
}

 protected void m$evalPAttrs() throws Exception {
 iStatus= readIStatus();
 }

 protected void m$passPArgs() throws Exception{
  _visual.m$acceptPArgs(iStatus);
}

public void m$constructVisual() {
_visual = new VisualDD(this, Visual_briLED_Visual.descr);}


}
