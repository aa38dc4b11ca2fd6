/*
 * Records the card and port arguments, fixes orientation at 1 and forwards them to a single
 * Component_trpEthernetPort child. It has no shadow objects of its own. _$acceptCArgs must run
 * before m$passCArgs so that the forwarded fields are set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rporth_40 extends ComponentDD  implements GeneratedIf
{
   static final private boolean isADP = false;
   public int orientation;
   public int cardType;
   public int portNo;
   public int parentSlot;
   public int slot;
   public procs common;
   public java.lang.String sModuleVendorType;
   public Component_trpEthernetPort $sc0;
   public int $scBaseIdx;

   public Component_rporth_40(){
      _descriptor = Descriptor._Object;
   }

  public  void  _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common,  java.lang.String sModuleVendorType) throws Exception
  {
    this.cardType = cardType;
    this.portNo = portNo;
    this.parentSlot = parentSlot;
    this.slot = slot;
    this.common = common;
    this.sModuleVendorType = sModuleVendorType;
  }

  protected  void  m$evalCAttrs() throws Exception
  {
      orientation=1;
  }

  public  void  _$acceptPArgs() throws Exception
  {
  }

  protected  void  m$passCArgs(int $scIdx) throws Exception
  {
    // Only local index 0 is handled; with no default branch, any other index does nothing here.
    switch($scIdx - $scBaseIdx)
    {
      case 0:
        h$initSub($sc0 );
        // The child takes orientation first and portNo after slot, an order different from this
        // class's own parameters, so the two argument lists must be kept in step.
        $sc0._$acceptCArgs(orientation, cardType, parentSlot, slot, portNo, common, sModuleVendorType);
        break;
    }
  }

  protected  void  m$passPArgs(int $scIdx) throws Exception
  {
    switch($scIdx - $scBaseIdx)
    {
      case 0:
        $sc0._$acceptPArgs();
        break;
    }
  }

}
