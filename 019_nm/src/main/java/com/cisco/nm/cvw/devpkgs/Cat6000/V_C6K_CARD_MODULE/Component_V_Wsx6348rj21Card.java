/*
 * Picks which of two card variants represents a slot, based on a submodule type read from the
 * device. _$acceptCArgs stores the slot number and software info and creates an immediate shadow
 * object for that slot. m$evalCAttrs reads that object's integer into submoduleType. m$discover
 * then builds the matching child, passes it the same slot and software info, and records its
 * position as $discoveredIdx. m$passPArgs uses that position later to forward the argument pass to
 * the same child, so it must run after m$discover.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6348rj21Card extends SlotDD implements GeneratedIf {

	private static final boolean isADP = false;

	public Component_V_Wsx6348rj21CardWoVoice $sc0;
	public Component_V_Wsx6348rj21CardWVoice $sc1;
	public Component_V_Wsx6348rj21CardWoVoice $sc2;

 public int slotNo;
 public SwInfo sw_info;
 public int $scBaseIdx;
 public transient ShadowObject $so0;
 /**
  * Integer read in m$evalCAttrs: 2 selects $sc0, 104 selects $sc1, and any other value selects
  * $sc2.
  */
 public int submoduleType;


 public Component_V_Wsx6348rj21Card() {
  super();
  this._descriptor = Descriptor._Object; 
 }

 public void _$acceptCArgs(int slotNumber, SwInfo sw_Info) throws Exception {
  this.slotNo = slotNumber;
  this.sw_info = sw_Info;
  $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
 }

 protected void m$evalCAttrs() throws Exception {
  this.submoduleType=$so0.scalar().intVal();
 }

 public void _$acceptPArgs() throws Exception { }

 protected ComponentDD m$discover() throws Exception {
  // For example, a value of 104 builds $sc1 and sets $discoveredIdx to $scBaseIdx + 1.
  if(submoduleType == 2){  
   $sc0 = new Component_V_Wsx6348rj21CardWoVoice();
   h$initSub($sc0);
   $sc0._$acceptCArgs(slotNo,sw_info);
   $discoveredIdx = $scBaseIdx + 0;
   return $sc0;
  }
  else if(submoduleType == 104){
   $sc1 = new Component_V_Wsx6348rj21CardWVoice();
   h$initSub($sc1);
   $sc1._$acceptCArgs(slotNo,sw_info);
   $discoveredIdx = $scBaseIdx + 1;
   return $sc1;
  }
  // Any other submodule type is shown as the card without voice
  $sc2 = new Component_V_Wsx6348rj21CardWoVoice();
  h$initSub($sc2);
  $sc2._$acceptCArgs(slotNo,sw_info);
  $discoveredIdx = $scBaseIdx + 2;
  return $sc2;
 }

 protected void m$passPArgs(int pSubBaseIdx) throws Exception {
  // Offsets 0 to 2 match the field that m$discover filled, so only the child that was built is
  // called; any other offset does nothing.
  switch ($discoveredIdx-$scBaseIdx) {
  case 0: $sc0._$acceptPArgs(); break;
  case 1: $sc1._$acceptPArgs(); break;
  case 2: $sc2._$acceptPArgs(); break;
  }
 }

}
