/*
 * Models a port that packs its two SNMP interface values into a status code and shows it through a
 * VisualDD built from Visual_rporth_4_Visual.descr. The values are read in m$evalPAttrs each time
 * that phase runs, not once at construction. m$passPArgs then pushes status to the visual. So
 * m$constructVisual must have built _visual, and m$evalPAttrs must have run, before m$passPArgs is
 * called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_4 extends Component_port  implements GeneratedIf
{
   static final private boolean isADP = false;
   transient public ShadowObject $so0;
   transient public ShadowObject $so1;
   public int $scBaseIdx;
   public int status;

   public Component_rporth_4(){
      _descriptor = Descriptor._Object;
   }

  protected  void  m$initConsts()
  {
    super.m$initConsts();
  }

  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, java.lang.String sModuleVendorType) throws Exception
  {
    super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
	  // Both objects depend on inst, which the superclass call above sets, so these lines must
	  // stay after it.
	  $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }
  
  // Combines operational status (upper bits) and admin status; -1 if unavailable
  private int readStatus()
    {
            try
            {
                // For example, values 2 and 1 give 2<<2|1 = 9; an exception from either read
                // returns -1 instead.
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
        status=readStatus();
    }
    protected  void  m$passPArgs() throws Exception
    {
      // Sends the status stored by m$evalPAttrs, so without that phase the visual gets the
      // previous value, or 0 at first.
      _visual.m$acceptPArgs(status);
    }

    public void m$constructVisual()
  {
    _visual = new VisualDD(this, Visual_rporth_4_Visual.descr);
  }

}
