/*
 * Represents a port slot that always discovers the same child, Component_WsxGbicPortWithoutTT, and
 * feeds it one combined state. At construction it creates two shadow objects indexed by slot and
 * port. On each periodic pass, m$passPArgs reads both integers, folds them into a single code with
 * gbicPortStatus and hands that code to the child. The child receives the same mapper, slot, port
 * and software info that this component was built with.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxGbicPort extends SlotDD implements GeneratedIf
{
    public Component_WsxGbicPort ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "port";
    }

    public void _$acceptCArgs (AbstractIfMapper p$ifMapper, int p$slotNo, int p$portNo, SwInfo p$sw_info)
        throws Exception
    {
        ifMapper = p$ifMapper;
        slotNo = p$slotNo;
        portNo = p$portNo;
        sw_info = p$sw_info;

        $so0 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.4.1.1.5").inst (slotNo).inst (portNo));
        $so1 = _dc.createSO (Dsg.get (".1.3.6.1.4.1.9.5.1.4.1.1.6").inst (slotNo).inst (portNo));
    }

    public void _$acceptPArgs ()
        throws Exception
    {
    }

    // subcomponents
    protected ComponentDD m$discover()
        throws Exception
    {
         h$initSub ($sc0 = new Component_WsxGbicPortWithoutTT ());
         $sc0._$acceptCArgs (ifMapper, slotNo, portNo, sw_info);
         $discoveredIdx = $scBaseIdx + 0;
         return $sc0;
    }

    protected void m$passPArgs (int scIdx)
        throws Exception
    {
        // Uses the index saved by m$discover, so discovery must have run before periodic arguments
        // are passed.
        switch ($discoveredIdx - $scBaseIdx)
        {
        case 0:
            $sc0._$acceptPArgs (gbicPortStatus ($so0.scalar().intVal (),
                                                $so1.scalar().intVal ()));
            break;
        }
    }


    //
    // integral sub-components & their index-mapping:
    //
    public Component_WsxGbicPortWithoutTT $sc0;
    public int $scBaseIdx;

    //
    // transient attributes
    //
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    //
    // constructor-arguments
    //
    public AbstractIfMapper ifMapper;
    public int slotNo;
    public int portNo;
    public SwInfo sw_info;

    //
    // constant attributes
    //
    private static final boolean isADP = false;

    //
    // derived methods
    //
    int gbicPortStatus (int portType, int portStatus)
    {
        int retVal = 0;
        // Combines type and status into one code. The first group of types passes the status
        // through unchanged, and type 31 always gives 0. Types 77 to 85 add 4 for type 77 and 4
        // more for each later type. Types 34 and 86 add 40, and any unknown type gives 41. For
        // example, type 78 with status 2 gives 10, and type 80 with status 1 gives 17.
        switch (portType)
        {
        case 27:
        case 28:
        case 29:
        case 32:
        case 33: 
        case 35:
        case 36:
            retVal = portStatus; break;
        case 31:
            retVal = 0; break;
        case 77:
            retVal = 4 + portStatus; break;
        case 78:
            retVal = 8 + portStatus; break;
        case 79:
            retVal = 12 + portStatus; break;
        case 80:
            retVal = 16 + portStatus; break;
        case 81:
            retVal = 20 + portStatus; break;
        case 82:
            retVal = 24 + portStatus; break;
        case 83:
            retVal = 28 + portStatus; break;
        case 84:
            retVal = 32 + portStatus; break;
        case 85:
            retVal = 36 + portStatus; break;
        case 34:
        case 86:
            retVal = 40 + portStatus; break;
        default:
            retVal = 41;
        }  
        return retVal;
    }
}
