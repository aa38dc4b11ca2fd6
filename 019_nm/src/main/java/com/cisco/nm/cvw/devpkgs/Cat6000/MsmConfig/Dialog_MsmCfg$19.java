package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Group of the IP Table category: the table of the device's IP addresses.
 */
class Dialog_MsmCfg$19 extends GroupDD {

    Dialog_MsmCfg$19(ElementDD category) {
        super(category);
    }

    public IntegerImplPropertyDD ipAdEntIfIndex;
    public IntegerImplPropertyDD ipAdEntBcastAddr;
    public IntegerImplPropertyDD ipAdEntReasmMaxSize;
    public IpAddressImplPropertyDD ipAdEntAddr;
    public IpAddressImplPropertyDD ipAdEntNetMask;

    // IP address table: all five columns walk the same table, so their rows line up by index; the
    // column order here does not follow the numeric column order.
    protected void m$construct() throws Exception {
        h$setElements(new ElementDD[] {
            new DialogMsmCfgClosure20(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
               ipAdEntIfIndex = new IntegerImplPropertyDD(_thisElement,
                        new ElmtConstrArg().label("ipAdEntIfIndex"), Dsg.walk(".1.3.6.1.2.1.4.20.1.2")),
               ipAdEntAddr = new IpAddressImplPropertyDD(_thisElement,
                        new ElmtConstrArg().label("ipAdEntAddr"), Dsg.walk(".1.3.6.1.2.1.4.20.1.1")),
               ipAdEntNetMask = new IpAddressImplPropertyDD(_thisElement,
                        new ElmtConstrArg().label("ipAdEntNetMask"), Dsg.walk(".1.3.6.1.2.1.4.20.1.3")),
               ipAdEntBcastAddr = new IntegerImplPropertyDD(_thisElement,
                        new ElmtConstrArg().label("ipAdEntBcastAddr"), Dsg.walk(".1.3.6.1.2.1.4.20.1.4")),
               ipAdEntReasmMaxSize = new IntegerImplPropertyDD(_thisElement,
                        new ElmtConstrArg().label("ipAdEntReasmMaxSize"), Dsg.walk(".1.3.6.1.2.1.4.20.1.5"))
            })
        });
    }
}
