/*
 * Picks which supervisor sub-component to build for a slot, using two device values read when the
 * component is constructed. _$acceptCArgs stores the slot, software info and active flag. It then
 * registers two immediate shadow objects: one indexed by the slot, the other by the slot passed
 * through getMsfcSlot. m$evalCAttrs reads them into submoduleType and mtype. m$discover uses those
 * two ints to create exactly one child and records its position in $discoveredIdx, which
 * m$passPArgs uses later to reach that same child, so discovery must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_wssup322x10ge extends SlotDD implements GeneratedIf {
   
   private static final boolean isADP = false;
   
   public int submoduleType;
   public int mtype;
   
   public int slotNo,msfcSlot;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   
   public Component_Wsxsup322x10ge $sc0;
   public Component_Wsxsup322x10gepfc3b3bxl $sc1;
   public Component_Wsxsup322x10gepfc3b3bxlmsfc2a $sc2;
   public Component_Wsxsup322x10ge $sc3;
   /**
    * Added to each child position stored in $discoveredIdx and subtracted again in m$passPArgs, so
    * it must not change between those two calls.
    */
   public int $scBaseIdx;
   
   public SwInfo sw_info;
   public boolean isActive;
 
   public Component_wssup322x10ge() {
      _descriptor = Descriptor._Object;
   }
 
   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info, boolean p$isActive) throws Exception {
      
      slotNo = p$slotNo;
      sw_info = p$sw_info;
      isActive = p$isActive;
      
      $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
      msfcSlot = getMsfcSlot(slotNo);
      // msfcSlot is -1 for any slot other than 1, 2 and 5 to 8, so this value may fail to read;
      // _$catch0 absorbs that.
      $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(msfcSlot));
      
   }

   protected void m$evalCAttrs() throws Exception {
   
      submoduleType = $so0.scalar().intVal();
      // A failed read yields -1 instead of an exception, and -1 never equals 599, so types 216 and
      // 206 then take the non-599 branch.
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
   
      // Checked in order: type 2 gives $sc0 at position 0; 216 or 206 gives $sc1 at 1, or $sc2 at
      // 2 when mtype is 599; any other type gives $sc3 at 3, the same class as $sc0. Example: type
      // 206 with mtype -1 gives position 1.
      if (submoduleType == 2){
         h$initSub($sc0 = new Component_Wsxsup322x10ge() );
         $sc0._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 0;
         return $sc0;
      }else if(((submoduleType == 216)||(submoduleType == 206)) && (mtype != 599 ) ){
         h$initSub($sc1 = new Component_Wsxsup322x10gepfc3b3bxl() );
         $sc1._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 1;
         return $sc1;
      }else if(((submoduleType == 216)||(submoduleType == 206)) && (mtype == 599 ) ){
         h$initSub($sc2 = new Component_Wsxsup322x10gepfc3b3bxlmsfc2a() );
         $sc2._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 2;
         return $sc2;
      }else{
         h$initSub($sc3 = new Component_Wsxsup322x10ge() );
         $sc3._$acceptCArgs(slotNo,sw_info,isActive);
         $discoveredIdx = $scBaseIdx + 3;
         return $sc3;
      }
      
   }
   
   protected void m$passPArgs(int $scIdx) throws Exception {
     
         // Keys on $discoveredIdx rather than $scIdx, so it always reaches the child created by
         // the last m$discover call.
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
      
      // Slots 1, 5 and 7 map to 15 and slots 2, 6 and 8 map to 16; any other slot, such as 3,
      // prints a message and yields -1.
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
