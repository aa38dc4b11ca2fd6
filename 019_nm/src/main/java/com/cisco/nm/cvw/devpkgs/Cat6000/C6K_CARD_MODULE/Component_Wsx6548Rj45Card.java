package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *  Specialized subcomponent that selects between the card view with voice
 *  and the card view without voice, based on the submodule type.
 *<p>
 *  Special: Used only for Catalyst 6000 chassis
 *
 */
public class Component_Wsx6548Rj45Card extends SlotDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    /** Slot number of this card in the chassis
     *<p>
     *  Needed to retrieve the submodule type that decides
     *  which card structure to put up.
     */
    public int slotNo;
    /** Software version info, passed on to the discovered card
     */
    public SwInfo sw_info;
    public Component_Wsx6548Rj45CardWoVoice $sc0;
    public Component_Wsx6548Rj45CardWVoice $sc1;
    public Component_Wsx6548Rj45CardWoVoice $sc2;
    /** Index of first subviews among subviews */
    public int $scBaseIdx;
    /** Submodule type shadow object, fetched immediately
     */
    public transient ShadowObject $so0;
    /** Type of submodule
     *
     */
    public int submoduleType;

    /**
     * The descriptor is set in the constructor so it is already in place before discovery runs.
     */
    public Component_Wsx6548Rj45Card()
    {
        _descriptor = Descriptor._Object;
    }

    /** Accept ctor args, capture them in instance variables and
     *  create the submodule type shadow object for this slot.
     */
    public void _$acceptCArgs(int newSlotNo,
                              SwInfo newSwInfo)
        throws Exception
    {

        this.slotNo = newSlotNo;

        this.sw_info = newSwInfo;
        // An immediate shadow object is used because m$evalCAttrs reads the submodule type
        // synchronously and discovery branches on it.
        this.$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));
    }

    /** Read the submodule type from the device data.
     */
    protected void m$evalCAttrs() throws Exception
    {
        // This has to run before m$discover, because the type read here picks which card view gets
        // built.
        submoduleType = $so0.scalar().intVal();
    }

    public void _$acceptPArgs() throws Exception
    {
    }

    protected ComponentDD m$discover() throws Exception
    {
        // Type 2: card without voice; type 104: card with voice;
        // any other type falls back to the card without voice.
        if (submoduleType == 2)
        {
            // Only one of $sc0, $sc1 and $sc2 is ever built, so the other two stay null;
            // $discoveredIdx records which one it was.
            h$initSub($sc0 = new Component_Wsx6548Rj45CardWoVoice());
            $sc0._$acceptCArgs(slotNo, sw_info);
            
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }
        else
        {
            if (submoduleType == 104)
            {
                h$initSub($sc1 = new Component_Wsx6548Rj45CardWVoice());
                $sc1._$acceptCArgs(slotNo, sw_info);
                $discoveredIdx = $scBaseIdx + 1;
                return $sc1;
            } else {
                // A separate slot index is used for the fallback so that m$passPArgs can tell it
                // apart from type 2, even though both cases use the same view class.
                h$initSub($sc2 = new Component_Wsx6548Rj45CardWoVoice());
                $sc2._$acceptCArgs(slotNo, sw_info);
                $discoveredIdx = $scBaseIdx + 2;
                return $sc2;
            }
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception
    {
        // The switch uses $discoveredIdx rather than subIdx, so only the view built during
        // discovery is reached and the null siblings are never called.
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
        default: break;
        }
    }

} // end Wsx6548Rj45Card
