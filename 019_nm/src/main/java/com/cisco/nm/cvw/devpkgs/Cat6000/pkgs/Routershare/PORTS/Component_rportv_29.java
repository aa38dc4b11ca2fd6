/*
 * Shows a "ds3" port made of a procedure subcomponent and two Component_rportv_28 ports stacked
 * vertically. _$acceptCArgs creates immediate shadow objects for this instance, and m$evalCAttrs
 * sets the image and reads the combined status during the construction pass rather than a property
 * pass. m$passCArgs hands that status to $sc0 and places $sc1 at (0,0) and $sc2 at (0,35), each
 * receiving the same constructor arguments as this port. Unlike its children, it leaves
 * _isSelectable as inherited.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_29 extends Component_port implements GeneratedIf {
  private final static boolean isADP = false;

  public Component_ExecuteProc $sc0;

  public Component_rportv_28 $sc1;

  public Component_rportv_28 $sc2;

  // Base index of the dynamic subcomponents.
  public int $scBaseIdx;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int status;


  public Component_rportv_29() {
    _descriptor = Descriptor._Object;
  }

  protected void m$initConsts() {
      super.m$initConsts();
      _kind="ds3";
  }

  public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType) throws Exception {
    super._$acceptCArgs( cardType,portNo,parentSlot,slot,common,sModuleVendorType);
    // Create Shadow objects (ifOperStatus, ifAdminStatus)
	$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
	$so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }

// Oper status shifted above the admin status; -1 if either cannot be read.
private int readStatusCode()
{
	try
	{
	  // For example oper 1 and admin 2 give 1<<2 | 2 = 6.
	  return $so0.scalar().intVal()<<2 | $so1.scalar().intVal();
	}
	catch(Exception e)
	{
	// A failed read, or a NullPointerException before _$acceptCArgs, yields -1, which $sc0 then
	// receives.
	return -1;
	}
}


  public void _$acceptPArgs() throws Exception {
    // call to super
    super._$acceptPArgs();
  }


  protected void m$evalCAttrs() throws Exception{
    // call super
    super.m$evalCAttrs();

_image="bnc-ds3-v.gif";

status = readStatusCode();
  }


  protected void m$passCArgs(int scIdx) throws Exception {
	  switch (scIdx - $scBaseIdx) {
        case 0:
          h$initSub($sc0);
          // Uses the status stored by m$evalCAttrs; if that has not run, the field still holds 0.
          $sc0._$acceptCArgs(status);
          break;
        case 1:
          h$initSub($sc1, 0,0);
          $sc1._$acceptCArgs(cardType,portNo,parentSlot,slot,common,sModuleVendorType);
          break;
        case 2:
          h$initSub($sc2, 0,35);
          $sc2._$acceptCArgs(cardType,portNo,parentSlot,slot,common,sModuleVendorType);
          break;
        default:
          super.m$passCArgs(scIdx);
          break;
      }
	}

	protected void m$passPArgs(int scIdx) throws Exception {
	    // Local indices 0 to 2 go to the three subcomponents; the rest are handled by
	    // Component_port.
	    switch(scIdx -  $scBaseIdx) {
	     case 0:
	        $sc0._$acceptPArgs();
	        break;
	    case 1:
	        $sc1._$acceptPArgs();
	        break;
	    case 2:
	       $sc2._$acceptPArgs();
	       break;
	    default:
	         super.m$passPArgs(scIdx);
	         break;
	    }
	  }

}
