/*
 * Models a slot that holds a port only for certain connector types. Construction stores the
 * arguments and walks one column immediately. m$evalCAttrs copies that walk into Connect_Type.
 * m$discover checks its second row to decide whether to create a Component_rporth_44_port with the
 * same arguments. m$passPArgs then forwards to whichever subcomponent discovery recorded.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
Component_rporth_44_slot extends SlotDD
implements GeneratedIf
{
    private static final boolean isADP = false;

    public
    Component_rporth_44_slot() {
        _descriptor = Descriptor._Object;
    }

    public int $scBaseIdx;		// the absolute index of my first contained component
    public Component_rporth_44_port $sc0;


    public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
        this.cardType = cardType;
        this.portNo = portNo;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.common = common;
        this.sModuleVendorType = sModuleVendorType;
        $so0	= _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));

    }


    protected void
    m$evalCAttrs()
    throws Exception
    {
        Connect_Type= $so0.rows().intVal();
    }


    public void
    _$acceptPArgs()
    throws Exception
    {
    }


    protected ComponentDD
    m$discover()
    throws Exception
    {
        // Connect_Type must already hold at least two rows from m$evalCAttrs. The accepted types,
        // 3 and 7 to 11, match the cases in Component_rporth_44_port.dynamicPortlisting, so a
        // discovered port gets a position when its own read agrees with this row.
        if ((Connect_Type[1]==3)||(Connect_Type[1]==7)||(Connect_Type[1]==8)||(Connect_Type[1]==9)||(Connect_Type[1]==10)||(Connect_Type[1]==11)) {
            h$initSub($sc0 = new Component_rporth_44_port());
            $sc0._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
            $discoveredIdx = $scBaseIdx + 0;
            return $sc0;
        } else {
            return null;
        }
    }


    protected void
    m$passPArgs(int scIdx)
    throws Exception
    {
        // This switches on $discoveredIdx rather than scIdx, so only the component chosen in
        // m$discover receives its arguments.
        switch ($discoveredIdx - $scBaseIdx) {
          case 0:
            $sc0._$acceptPArgs();
            break;
        }
    }

    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
    public int[] Connect_Type;

	public transient ShadowObject $so0;
}
