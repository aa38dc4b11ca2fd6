/*
 * Acts as a slot that decides from a connector type column whether to create a
 * Component_rporth_43_port child. _$acceptCArgs records the arguments and walks the column.
 * m$evalCAttrs stores its rows in Connect_Type. m$discover needs that array; it builds and
 * configures the port child when the first row holds an accepted type.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_43_slot extends SlotDD  implements GeneratedIf
{
   static final private boolean isADP = false;
   transient public ShadowObject $so0;
   public int cardType;
   public int portNo;
   public int parentSlot;
   public int slot;
   public procs common;
   public java.lang.String sModuleVendorType;
   public int[] Connect_Type;
   public Component_rporth_43_port $sc0;
   public int $scBaseIdx;
   
   public Component_rporth_43_slot(){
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
	 $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
  }
  protected void m$evalCAttrs ()throws Exception
  {
    Connect_Type=$so0.rows().intVal();
  }
  public  void  _$acceptPArgs() throws Exception
  {
  }
  protected ComponentDD m$discover() throws Exception
  {
	// The accepted types, 3 and 7 to 11, are the ones for which the port's dynamicPortlisting sets
	// a position. Type 4, for example, returns null and no port is created. An empty walk makes
	// Connect_Type[0] throw out of this method.
	if((Connect_Type[0]==3)||(Connect_Type[0]==7)||(Connect_Type[0]==8)||(Connect_Type[0]==9)||(Connect_Type[0]==10)||(Connect_Type[0]==11))
    {
    h$initSub($sc0 = new Component_rporth_43_port() );
    $sc0._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
    // Recording the discovered index is what lets m$passPArgs below select case 0.
    $discoveredIdx = $scBaseIdx + 0;
    return $sc0;
  }
  return null;
  }
  protected  void  m$passPArgs(int $scIdx) throws Exception
  {
   switch($discoveredIdx - $scBaseIdx)
    {
    case 0:
      $sc0._$acceptPArgs();
      break;
    }
  }
}
