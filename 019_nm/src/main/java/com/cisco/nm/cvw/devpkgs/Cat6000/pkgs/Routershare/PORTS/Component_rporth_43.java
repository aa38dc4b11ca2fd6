/*
 * Detects a hardware change by comparing a baseline read at setup with values read again later,
 * and asks for the device to be rediscovered when they differ. _$acceptCArgs walks two SNMP
 * columns twice. The immediate shadow objects give the baseline arrays Connect_Type and iPortSpeed
 * at once. $so0 and $so1 are read into Connect_Type1 and iPortSpeed1 on each m$evalPAttrs.
 * m$passPArgs then runs the check for child 0 and passes arguments to the slot child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_43 extends ComponentDD  implements GeneratedIf
{
   private static final boolean isADP = false;
   transient public ShadowObject $so0;
   transient public ShadowObject $so1;
   transient public ShadowObject $so2;
   transient public ShadowObject $so3;
   public int cardType;
   public int portNo;
   public int parentSlot;
   public int slot;
   public procs common;
   public java.lang.String sModuleVendorType;
   public int[] Connect_Type1;
   public int[] Connect_Type;
   public Component_NullComp $sc0;
   public Component_rporth_43_slot $sc1;
   public int $scBaseIdx;
   public int[] iPortSpeed;
   public int[] iPortSpeed1;

   public Component_rporth_43(){
      _descriptor = Descriptor._Object;
   }

  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, java.lang.String sModuleVendorType) throws Exception
  {
    this.cardType = cardType;
    this.portNo = portNo;
    this.parentSlot = parentSlot;
    this.slot = slot;
    this.common = common;
    this.sModuleVendorType = sModuleVendorType;
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
	 $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.5"));
	 $so2 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
	 // Taken once per _$acceptCArgs call; m$evalPAttrs does not change it, so every later check
	 // compares against these rows.
	 Connect_Type=$so2.rows().intVal();
	 $so3 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.5"));
	 iPortSpeed=$so3.rows().intVal();
  }
  public  void  _$acceptPArgs() throws Exception
  {
  }
   protected  void  m$evalPAttrs() throws Exception
  {
		Connect_Type1=$so0.rows().intVal();
		iPortSpeed1=$so1.rows().intVal();
  }

  protected  void  m$passCArgs(int $scIdx) throws Exception
  {
    switch($scIdx - $scBaseIdx)
    {
    case 0:
        h$initSub($sc0 );
        $sc0._$acceptCArgs();
        break;
      case 1:
        h$initSub($sc1 );
        $sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        break;
    }
  }

  protected  void  m$passPArgs(int $scIdx) throws Exception
  {
    switch($scIdx - $scBaseIdx)
    {
    case 0:
      // The [0] indexing here happens before checkConnect_Type's try, so an empty walk makes
      // m$passPArgs throw.
      $sc0._$acceptPArgs(checkConnect_Type(Connect_Type1[0],iPortSpeed1[0]));
      break;
    case 1:
       $sc1._$acceptPArgs();
      break;
    }
  }
//Hotswap check
  int checkConnect_Type(int ctype, int pSpeed)
  {
    try
    {
    // Only the first row of each walk is compared. For example, a baseline of 3 and a fresh value
    // of 7 triggers rediscovery, while equal values do nothing. Exceptions from indexing or
    // rediscovery are printed and not rethrown, and 1 is returned in every case.
    if((Connect_Type[0]!=ctype)||(iPortSpeed[0]!=pSpeed))
    {
      Device.rediscoverDevice(_dc,"Hotswap detected");
    }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return 1;
  }
}
