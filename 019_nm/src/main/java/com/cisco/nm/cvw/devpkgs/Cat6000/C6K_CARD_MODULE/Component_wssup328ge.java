/*
 * Chooses one supervisor sub-component for a slot from two device values. _$acceptCArgs saves the
 * slot, software info and active flag, then registers one shadow object indexed by the slot and
 * one indexed by getMsfcSlot of the slot. m$evalCAttrs turns them into submoduleType and mtype.
 * m$discover builds the single matching child and stores its position in $discoveredIdx, and
 * m$passPArgs later uses that position to reach it, so discovery has to run before it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_wssup328ge extends SlotDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public int submoduleType;
   public int mtype;
   
   public int slotNo,msfcSlot;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   
   public Component_Wsxsup328ge $sc0;
   public Component_Wsxsup328gepfc3b $sc1;
   public Component_Wsxsup328gepfc3bmsfc2a $sc2;
   public Component_Wsxsup328ge $sc3;
   /**
    * Offset for the child positions written to $discoveredIdx; m$passPArgs removes it again, so it
    * must hold the same value across both calls.
    */
   public int $scBaseIdx;
   
   public SwInfo sw_info;
   public boolean isActive;
   
   public Component_wssup328ge() {
      _descriptor = Descriptor._Object;
   }
   
   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, boolean p$isActive) throws Exception {
      
      slotNo = p$slotNo;
      sw_info = p$sw_info;
      isActive = p$isActive;
      
      $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
      msfcSlot = getMsfcSlot(slotNo);
      // For slots outside 1, 2 and 5 to 8 this is indexed by -1 and may not read; _$catch0 turns
      // that failure into -1.
      $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(msfcSlot));
      
   }

   protected void m$evalCAttrs() throws Exception {
   
      submoduleType = $so0.scalar().intVal();
      // mtype becomes -1 when the read throws; since -1 is not 599, type 216 then picks $sc1.
      mtype = _$catch0();
      
   }
 
   private int _$catch0() {
      try {
         return $so1.scalar().intVal();
      }
      catch (Exception t) {
         return -1;
      }
   }
   public void _$acceptPArgs() throws Exception {
   }
   protected ComponentDD m$discover()
      throws Exception {
   
      // Only type 216 is split by mtype here: 599 gives $sc2 at position 2, anything else gives
      // $sc1 at 1. Type 2 gives $sc0 at 0, and every other type falls to $sc3 at 3. Example: type
      // 216 with mtype 599 gives position 2.
      if (submoduleType == 2){
         h$initSub($sc0 = new Component_Wsxsup328ge() );
         $sc0._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 0;
         return $sc0;
      }else if(submoduleType == 216 && mtype != 599 ){
         h$initSub($sc1 = new Component_Wsxsup328gepfc3b() );
         $sc1._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 1;
         return $sc1;
      }else if(submoduleType == 216 && mtype == 599 ){
         h$initSub($sc2 = new Component_Wsxsup328gepfc3bmsfc2a() );
         $sc2._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 2;
         return $sc2;
      }else{
         h$initSub($sc3 = new Component_Wsxsup328ge() );
         $sc3._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 3;
         return $sc3;
      }
   }
   
   protected void m$passPArgs(int $scIdx) throws Exception {
     
       // Uses $discoveredIdx, not $scIdx, so only the child built by m$discover receives the call.
       switch ($discoveredIdx - $scBaseIdx){
            case (0):
           $sc0._$acceptPArgs();
           break;
           case (1):
           $sc1._$acceptPArgs();
           break;
           case (2):
            $sc2._$acceptPArgs();
           break;
        case (3):
           $sc3._$acceptPArgs();
           break; 
        }
     
   }
   
   // Maps the supervisor slot to the module index of its MSFC
   private int getMsfcSlot(int slot){
      int msfcNo;
      
      // Example: slot 6 gives 16 and slot 7 gives 15; slot 4 prints a message and returns -1.
      if( slot == 1 || slot ==5 || slot ==7)
         msfcNo=15;
      else if ( slot ==  2 || slot ==6 || slot == 8)
         msfcNo = 16;
      else {
         System.out.println("Unable to get the Slot number for msfc");
         msfcNo=-1;
      }
      return msfcNo;
   }
   
}
