/*
 * Represents a selectable card that opens a configuration dialog. _$acceptCArgs stores
 * orientation, slots, card type and the shared procs, then resolves the card's index with
 * SlotToIndex. m$getDialog computes that index again and hands it to Dialog_CardCfg, and
 * Component_CSEnLed uses the same lookup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_CardCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_card extends ComponentDD
        implements GeneratedIf {
    public Component_card() {
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;
    public int $scBaseIdx;
    public procs common;
    public String orientation;
    public int parentSlot;
    public int slot;
    public int cardType;
    public int index;

    protected void m$initConsts() {
        _kind = "rcard";
        _isSelectable = true;
        _hasDialog = true;
    }

    public void _$acceptCArgs(String orientationValue, int parentSlotNo, int slotNo, procs commonProcs, int cardTypeValue) throws
            Exception {
        this.orientation = orientationValue;
        this.parentSlot = parentSlotNo;
        this.slot = slotNo;
        this.common = commonProcs;
        this.cardType = cardTypeValue;
        this.index=SlotToIndex(common,parentSlot,slot);
    }

    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_CardCfg(_dc, SlotToIndex(common,parentSlot,slot)).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
    }

    /**
     * A parentSlot of -1 means there is no parent to match, so the procs object's own slot lookup
     * is used. Otherwise slotC, indexC and contByIdxC are read as parallel rows: a row matches
     * when its slot equals slot and the row found for its contByIdxC entry has slot parentSlot.
     * The first match wins, and no match gives 0. E.g. with slotC {2,1} and indexC {10,11}, slot 1
     * and parentSlot 2 return 11 if the lookup for contByIdxC[1] gives row 0.
     */
    static int SlotToIndex(procs common,int parentSlot, int slot)
    {
        int tempIndex = 0;
        if(parentSlot != -1)
        {
        for(int i=0; i<common.indexC.length; i++)
           {
             if(common.slotC[i] == slot)
             {
              //Now compare that module's parent slot.
              int parentIndex = common.GetCardTableElementForIndex(common.contByIdxC[i]);
              if ( common.slotC[parentIndex] == parentSlot )
               {
                //Found the right one, now return index.
                tempIndex = common.indexC[i];
                break;
               }
             }
           }

       }
      else
         tempIndex = common.SlotToIndex(slot);
      return tempIndex;


 }
}
