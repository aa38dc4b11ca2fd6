/*
 * Decides which card model backs one slot by reading a single device value for that slot and
 * building one of two subcomponent types from it. _$acceptCArgs stores the slot and software info
 * and creates the shadow object indexed by slotNo. m$evalCAttrs reads that object into
 * submoduleType. m$discover turns the number into one child and records its offset in
 * $discoveredIdx, which m$passPArgs uses to reach the same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6548getxs extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;


    // Argument construction

    public int slotNo;
    public SwInfo sw_info;
    public transient ShadowObject $so0;


    public Component_Wsx6548getxs() {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info) throws Exception {
	  slotNo = p$slotNo;
	  sw_info = p$sw_info;
        // 1.3.6.1.4.1.9.5.1.3.1.1.16
	$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
	
    }

    // c-args initialization

    protected void m$evalCAttrs() throws Exception {
      submoduleType = readSubmoduleType();
    }
    // Attr evaluation
    public int submoduleType;

    // read the submodule type from the device, -1 if it cannot be read
    private int readSubmoduleType(){
      int type;
      try{
        // Any read failure becomes -1, including a call made before _$acceptCArgs has created
        // $so0, and m$discover treats -1 like any unrecognised type.
        type = $so0.scalar().intVal();
      }
      catch(Exception ex){
        type = -1;
      }
      return type;
    }

    // p-args

    public void _$acceptPArgs() throws Exception {
    }

    // component construction

    public Component_Wsx6548getx $sc0;
    public Component_Wsx6548vgetx $sc1;
    public Component_Wsx6548getx $sc2;


    protected ComponentDD m$discover() throws Exception {
      if(submoduleType == 2){
          h$initSub($sc0 = new Component_Wsx6548getx());
          $sc0._$acceptCArgs(slotNo, sw_info);
	  $discoveredIdx = $scBaseIdx + 0;
	  return $sc0;
      }
      if(submoduleType == 104){
          h$initSub($sc1 = new Component_Wsx6548vgetx());
          $sc1._$acceptCArgs(slotNo, sw_info);
	  $discoveredIdx = $scBaseIdx + 1;
	  return $sc1;
      }
      // Fallback for every other value, including -1: a getx child at offset 2, so a failed read
      // still yields a component.
      h$initSub($sc2 = new Component_Wsx6548getx());
      $sc2._$acceptCArgs(slotNo, sw_info);
      $discoveredIdx = $scBaseIdx + 2;
      return $sc2;
    }

    public int $scBaseIdx;

    // p-args init

    protected void m$passPArgs(int m$pIdx) throws Exception {
      // Reaches the child whose offset m$discover recorded; the other $sc fields may still be
      // null.
      switch ($discoveredIdx - $scBaseIdx) {
        case 0:
          $sc0._$acceptPArgs();
          break;
        case 1:
          $sc1._$acceptPArgs();
          break;
        case 2:
          $sc2._$acceptPArgs();
          break;
      }
    }

}
