/*
 * Models a port that turns its two SNMP interface values into iPortStatus on each m$evalPAttrs and
 * hands it to a VisualDD. The visual uses Visual_rporth_rotated_12_Visual.descr rather than a
 * descriptor named after this class. m$constructVisual must build _visual, and m$evalPAttrs must
 * run, before m$passPArgs forwards the stored value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_42 extends Component_port  implements GeneratedIf
{
   static final private boolean isADP = false;
   transient public ShadowObject $so0;
   transient public ShadowObject $so1;
   public int $scBaseIdx;
   public int iPortStatus;
   public Component_rporth_42(){
      _descriptor = Descriptor._Object;
   }
  protected  void  m$initConsts()
  {
    super.m$initConsts();
  }
  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, java.lang.String sModuleVendorType) throws Exception
  {
    super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
    // These depend on inst, which the superclass call sets, so they must stay after it.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }
// Combines operational status (upper bits) and admin status; -1 if unavailable
private int readStatus()
{
     try
        {
           // The first value fills the bits from two upward and the second the low bits; for
           // example, 2 and 2 give 2<<2|2 = 10. Any exception returns -1.
           return $so0.scalar().intVal() << 2 | $so1.scalar().intVal();
        }
     catch (Exception e)
        {
           return -1;
        }
	}
  public  void  _$acceptPArgs() throws Exception
  {
    super._$acceptPArgs();
  }
  protected  void  m$evalPAttrs() throws Exception
  {
        super.m$evalPAttrs();
        iPortStatus=readStatus();

  }
  protected  void  m$passPArgs() throws Exception
  {
        _visual.m$acceptPArgs(iPortStatus);
  }
  public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_rporth_rotated_12_Visual.descr);
  }
}
