/*
 * Shows a tamper LED for a card: the parent Component_BootLed resolves the card instance, and this
 * class then builds a second shadow object for another OID column on that same instance. On each
 * poll the parent's status is refreshed first, then this class's own status.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_TamperLed extends Component_BootLed
         implements GeneratedIf
{
  public Component_TamperLed()
  {
    _descriptor = Descriptor._Object;
  }

  private static final boolean isADP = false;
  public int $scBaseIdx;
  /**
   * This $so0 and the status field below hide the parent's fields of the same names, so parent
   * code keeps its own object and value, and m$passPArgs here sends this class's value.
   */
  transient public ShadowObject $so0;

public int status;

 protected void m$initConsts() {
	super.m$initConsts();
 }
public void _$acceptCArgs(procs commonProcs, int parentSlotNo,int slotNo) throws Exception {
	super._$acceptCArgs(commonProcs,parentSlotNo,slotNo);
	// inst is set only by super._$acceptCArgs, so this line must come after that call.
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.52.1.2.1.1.4").inst(inst));
}

private int readStatus(){
       int result =-1;
          try {
                result =  $so0.scalar().intVal();
          }catch (Exception e) {
                result = -1;
                }
          return result;
       }

public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
 }

protected void m$evalPAttrs() throws Exception {
super.m$evalPAttrs();
status = readStatus();
 }



protected void m$passPArgs() throws Exception{
_visual.m$acceptPArgs(status);
}
public void m$constructVisual() {
_visual = new VisualDD(this, Visual_TamperLed_Visual.descr);}

}
