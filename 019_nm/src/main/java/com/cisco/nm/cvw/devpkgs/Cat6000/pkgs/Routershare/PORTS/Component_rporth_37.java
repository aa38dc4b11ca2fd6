/*
 * Models a port drawn with the image srp-h.gif. It reads two SNMP interface values for its own
 * instance, packs them into one status code and hands that code to its first child. _$acceptCArgs
 * builds the two shadow objects after the superclass call sets inst. m$evalCAttrs reads them into
 * status. m$passCArgs then feeds the three children by local index and hands any other index to
 * Component_port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_37 extends Component_port  implements GeneratedIf
{
   static final private boolean isADP = false;
   transient public ShadowObject $so0;
   transient public ShadowObject $so1;
    public int status;
    public Component_ExecuteProc $sc0;
    public Component_rporth_33u $sc1;
    public Component_rporth_33u $sc2;
    public int $scBaseIdx;

   public Component_rporth_37(){
      _descriptor = Descriptor._Object;
   }
   
  protected  void  m$initConsts()
  {
    super.m$initConsts();
  }

  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, java.lang.String sModuleVendorType) throws Exception
  {
    super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
    // Both objects are keyed by inst, which the superclass call above fills, so that call has to
    // come first.
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
    $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
  }
  
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    _image = "srp-h.gif";
    // m$passCArgs case 0 forwards this field, so it depends on this having run; before that the
    // field holds its default 0.
    status=readStatus();
  }
  // Combines operational status (upper bits) and admin status; -1 if unavailable
  private int readStatus()
  {
        try
            {
            // The first value is shifted two bits left and the second is ORed in, so values 1 and
            // 2 give 1<<2|2 = 6.
            return $so0.scalar().intVal() << 2 | $so1.scalar().intVal();
            }
        catch(Exception e)
           {
                // An exception from either read gives -1 instead of a partial code.
                return -1;
            }
	}
    public  void  _$acceptPArgs() throws Exception
    {
      super._$acceptPArgs();
    }

    protected  void  m$passCArgs(int $scIdx) throws Exception
    {
    // Subtracting $scBaseIdx turns the framework's index into a local 0 to 2; for example, base 5
    // and index 6 select $sc1.
    switch($scIdx - $scBaseIdx)
      {
      case 0:
        h$initSub($sc0 );
        $sc0._$acceptCArgs(status);
        break;
      case 1:
        h$initSub($sc1 , 1, 1);
        $sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        break;
      case 2:
        h$initSub($sc2 , 286, 1);
        $sc2._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        break;
      default:
        super.m$passCArgs($scIdx );
      }
    }

    protected  void  m$passPArgs(int $scIdx) throws Exception
    {
      switch($scIdx - $scBaseIdx)
      {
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
        super.m$passPArgs($scIdx );
      }
    }

}
