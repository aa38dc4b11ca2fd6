/*
 * Shows a port that cannot be selected, with a status packed from two interface columns of its
 * instance. Its visual is built from the same descriptor Component_rporth_47 uses. m$evalPAttrs
 * fills status after the superclass evaluation, and m$passPArgs sends it to that visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
 Component_rporth_48 extends Component_port
  implements GeneratedIf
{
  private static final boolean isADP = false;

  protected void
    m$initConsts()
    {
      super.m$initConsts();
      // This is set after the superclass call, so this value is the one left in effect.
      _isSelectable    =   false;
    }


  public Component_rporth_48() {
    _descriptor = Descriptor._Object;
  }

  public int $scBaseIdx;	// the absolute index of my first contained component

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public int status;   //oper and admin status


  public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
      super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);

      $so0   = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
      $so1  = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

  private int readStatus()
  {
    try{

      // With values 2 and 1 the result is 2<<2|1 = 9. An exception from either read yields -1.
      return $so0.scalar().intVal()<<2|$so1.scalar().intVal();
    }catch(Exception xx){
      return -1;
    }
  }

  public void
    _$acceptPArgs()
    throws Exception
    {
      super._$acceptPArgs();
    }


  public void m$constructVisual() {
    _visual = new VisualDD(this, Visual_rporth_47_Visual.descr);
  }


  protected void
    m$evalPAttrs()
    throws Exception
    {
      super.m$evalPAttrs();
      status = readStatus();
    }


  protected void
    m$passPArgs()
    throws Exception
    {
      _visual.m$acceptPArgs(status);
    }


};
