/*
 * Represents a card slot that may hold a sub-device and discovers that sub-device from device
 * data. _$acceptCArgs maps the slot number to a second slot index and creates two immediate shadow
 * objects on it. m$evalCAttrs reads the first object as a module type. m$discover then uses that
 * type to decide whether to build a Component_Draco child, passing it the slot, the string read
 * from the second object and the community strings resolved by getCommStr; for other types it
 * returns null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_WsxF6KMSFCCard extends SlotDD implements GeneratedIf
{
    public Component_WsxF6KMSFCCard ()
    {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() 
    {
        _kind = "msfc";
    }

    public void _$acceptCArgs (int p$slotNo, SwInfo p$sw_info)
        throws Exception
    {
        slotNo = p$slotNo;
        sw_info = p$sw_info;

        // msfcSlot must be computed before the shadow objects, since both are indexed by it.
        msfcSlot = getMsfcSlot (slotNo);
        $so0 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(msfcSlot));
        $so1 = _dc.createImmediateSO (Dsg.get (".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(msfcSlot));
    
        ip = "0.0.0.0";
    }

    protected void m$evalCAttrs()
        throws Exception
    {
        mtype = $so0.scalar().intVal ();
        // These defaults stay in rc and wc unless getCommStr finds other values during discovery.
        rc = "public";
        wc = "private";
    }

    public void _$acceptPArgs ()
        throws Exception
    {
    }

    protected ComponentDD m$discover() throws Exception
    { 
        // mtype is set only in m$evalCAttrs, so that must run before discovery; any value outside
        // the four listed cases yields no child.
        switch (mtype)
        {
        case 207:
        case 234:
        case 599:
        case 1001:
            h$initSub ($sc0 = new Component_Draco ());
            // Called before the child's arguments are built, so rc and wc already hold any
            // looked-up strings when they are passed on.
            getCommStr ($so1.scalar().stringVal());
            $sc0._$acceptCArgs (slotNo, 
                                $so1.scalar().stringVal(), 
                                rc, 
                                wc);
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
         default:
             break;
        }
        return null;
    }

    protected void m$passPArgs (int scIdx)
        throws Exception
    {
        switch ($discoveredIdx - $scBaseIdx)
        {
        case 0: 
            $sc0._$acceptPArgs ();
            break;
        }
    }

    // Looks up the sub-device's community strings; the defaults stay
    // in place when none are known

    private boolean getCommStr (String ipAddress)
        throws Exception
    {
       String[] c_string = {rc, wc};

       // The per-device lookup takes precedence. Device.getCommunityStrings is consulted only when
       // it returns null, and its result is used only if both entries are non-null.
       c_string = dc().subDevCommStr (ipAddress);
       if (c_string != null)
       {
            rc = c_string [0];
            wc = c_string [1];
        } 
        else
        {
            c_string = Device.getCommunityStrings (ipAddress);
            if ((c_string == null) || (c_string [0] == null) || 
                (c_string [1] == null))
            {
                if (c_string != null)
                {
                    c_string [0] = rc;
                    c_string [1] = wc;
                }
                return true;
            }
            rc = c_string [0];
            wc = c_string [1];
        }
        return true;
    }

    /**
     * Slots 1, 5 and 7 map to 15, and slots 2, 6 and 8 map to 16. Any other slot adds 14, so slot
     * 3 gives 17 and slot 4 gives 18.
     */
    private int getMsfcSlot (int slotNo)
    {
       if ((slotNo == 1) || (slotNo == 5) || (slotNo == 7))
         return 15;
       
       if ((slotNo == 2) || (slotNo == 6) || (slotNo == 8))
         return 16;
       
        return (14 + slotNo);
    }

    //
    // integral sub-components & their index-mapping:
    //
    public Component_Draco $sc0;
    public int $scBaseIdx;

    //
    // transient attributes
    //
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    //
    // constructor-arguments
    //
    public int slotNo;
    public SwInfo sw_info;

    //
    // derived attributes
    //
    public int msfcSlot;
    public int mtype;
    public String ip;
    public String rc;
    public String wc;

    //
    // constant attributes
    //
    private static final boolean isADP = false;
}
