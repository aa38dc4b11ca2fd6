/*
 * Picks which supervisor component to show in a slot from the module model string read from the
 * device. _$acceptCArgs stores the slot, software info and active flag and creates one immediate
 * shadow object. m$evalCAttrs reads the model through it. m$discover then builds either the 3B
 * component or the general SUP720 component, passes the stored arguments on, and records which one
 * it built. m$passPArgs forwards only to that discovered child, so discovery must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Component_V_WsxSUP720ALL definition.
 */
public class Component_V_WsxSUP720ALL extends SlotDD implements GeneratedIf
{
    // public fields -------------------------------------------------------
    // components
    public Component_V_WsxSUP7203B $sc0;
    public Component_V_WsxSUP720 $sc1;

    // constants -----------------------------------------------------------
    private static final boolean isADP = false;

    // constructor ---------------------------------------------------------

    public Component_V_WsxSUP720ALL()
    {
        _descriptor = Descriptor._Object;
    }

    // main methods --------------------------------------------------------

    protected void m$initConsts()
    {
        _kind = "card";
    }

    // parameter passing methods -------------------------------------------

    public void _$acceptCArgs(int slot, SwInfo swInfo, boolean active) throws Exception
    {
        slotNo = slot;
        sw_info = swInfo;
        isActive = active;
        // Immediate, so m$evalCAttrs can read the model string in the same setup sequence.
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.17").inst(slotNo));
    }

    protected void m$evalCAttrs() throws Exception
    {
        moduleModel = readModuleModel();
    }

    private String readModuleModel()
    {
        try
        {
                return $so0.scalar().stringVal();
        }
        catch(Exception e)
        {
            // Any read failure yields the text EXCEPTION. It contains no 3B, so discovery falls
            // through to the general component.
            return "EXCEPTION";
        }
    }

    public void _$acceptPArgs()
            throws Exception
    {
        // no declared dependent sub-objects
    }

    protected ComponentDD m$discover() throws Exception
    {

        if(is3B(moduleModel))
        {
            $sc0 = new Component_V_WsxSUP7203B();
            h$initSub($sc0);
            // Passes on the slot, software info and active flag stored by _$acceptCArgs, in the
            // three-argument form the 3B component accepts.
            $sc0._$acceptCArgs(slotNo, sw_info, isActive);
            // The recorded offset (0 for $sc0, 1 for $sc1) is what m$passPArgs switches on.
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        }

        else if(!is3B(moduleModel))
        {
            $sc1 = new Component_V_WsxSUP720();
            h$initSub($sc1);
            $sc1._$acceptCArgs(slotNo, sw_info, isActive);
            $discoveredIdx = $scBaseIdx + 1;
            return $sc1;
        }
        return null;
    }

    protected void m$passPArgs(int descendantSubIdx) throws Exception
    {
        // The descendantSubIdx argument is not used. The choice comes from $discoveredIdx, and any
        // other value forwards nothing.
        switch($discoveredIdx - $scBaseIdx)
        {
            case 0: $sc0._$acceptPArgs(); break;
            case 1: $sc1._$acceptPArgs(); break;
        }
    }

    boolean is3B(String value)
    {
        if (value != null)
        {
           value = value.trim();
           value = value.toUpperCase();
           // The text is trimmed and upper-cased, and matches only when 3B occurs after the first
           // character. For example, WS-SUP720-3B has 3B at index 10, so it is true. Any model
           // containing 3BXL also matches.
           if(value.indexOf("3B")>0)
              return true;
           else
              return false;
        }
       else
        return false;
   }

   boolean is3BXL(String value)
   {
        // Uses the same trimming, case folding and after-the-first-character rule as is3B, but
        // looks for 3BXL.
        if (value != null)
        {
           value = value.trim();
           value = value.toUpperCase();
           if(value.indexOf("3BXL")>0)
              return true;
           else
              return false;
        }
       else
        return false;
   }

   public SwInfo sw_info;
   public int slotNo;
   public boolean isActive;
   public String moduleModel;
   public transient ShadowObject $so0;
   public int $scBaseIdx;
}
