/*
 * Chooses which card variant to build for a slot. _$acceptCArgs stores the slot and software info
 * and creates a shadow object keyed only by the slot number. m$evalCAttrs reads that object into
 * submoduleType. m$discover uses that value to create one child, records its index in
 * $discoveredIdx and returns it. m$passPArgs then forwards only to that child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_Wsx6348Rj45Card extends SlotDD implements GeneratedIf {

    private static final boolean isADP = false;
    
    // passed in C-args during creation
    public int slotNo;
    public SwInfo sw_info;

    public transient ShadowObject $so0;
    public int submoduleType;

    

    // card variants, one of which is discovered from the submodule type
    public Component_V_Wsx6348Rj45CardWoVoice $sc0;
    public Component_V_Wsx6348Rj45CardWVoice $sc1;
    public Component_V_Wsx6348Rj45CardWoVoice $sc2; 

    
    // my base index into peer's children.
    public int $scBaseIdx;

    

    public Component_V_Wsx6348Rj45Card()
    {
        _descriptor = Descriptor._Object;
    }
    
    public void _$acceptCArgs(int slotNo, SwInfo sw_info) throws Exception
    {
        this.slotNo = slotNo;
        this.sw_info = sw_info;

        //shadow objects

        $so0 = 
            _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(this.slotNo));
    }

  
  protected void m$evalCAttrs() throws Exception {
    
    // If this has not run before m$discover, submoduleType stays 0 and the final else branch is
    // taken.
    submoduleType = $so0.scalar().intVal();
    
    }
    

    
    public void _$acceptPArgs() throws Exception {
    }
    
    protected ComponentDD m$discover() throws Exception {
        // Value 2 and any unmatched value both build a Component_V_Wsx6348Rj45CardWoVoice, but
        // into different fields and indexes ($sc0 at +0, $sc2 at +2), so $discoveredIdx records
        // which case matched. Example: 104 builds $sc1 and sets $discoveredIdx to $scBaseIdx + 1.
        if (submoduleType == 2) {
            h$initSub($sc0=new Component_V_Wsx6348Rj45CardWoVoice());
            $sc0._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        } else if (submoduleType == 104) {
            h$initSub($sc1=new Component_V_Wsx6348Rj45CardWVoice());
            $sc1._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx + 1;
            return $sc1;
        } else {
            h$initSub($sc2=new Component_V_Wsx6348Rj45CardWoVoice());
            $sc2._$acceptCArgs(slotNo, sw_info);
            $discoveredIdx = $scBaseIdx + 2;
            return $sc2;
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception
    {
        // Ignores $scIdx and uses $discoveredIdx, so only the child chosen by m$discover receives
        // P-args. There is no default case, so an offset outside 0 to 2 does nothing.
        switch ($discoveredIdx - $scBaseIdx)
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
        }
    }
}
