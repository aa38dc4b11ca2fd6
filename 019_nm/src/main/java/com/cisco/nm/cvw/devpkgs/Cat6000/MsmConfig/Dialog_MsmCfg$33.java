/*
 * Builds the group installed by DialogMsmCfgClosure32: a DialogMsmCfgClosure34 element, built with
 * this group as its parent, that receives two properties through h$set. One is an IP address
 * property and one an integer property, each bound by Dsg.walk to an OID path.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_MsmCfg$33
extends GroupDD
{
    public IpAddressImplPropertyDD udpLocalAddress;
    public IntegerImplPropertyDD udpLocalPort;

    private final DialogMsmCfgClosure32 parent;

    Dialog_MsmCfg$33(DialogMsmCfgClosure32 parent, ElementDD owner) throws SnmpException, ShadobException
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        // Both properties are created with this group's _thisElement as owner and are assigned to
        // the public fields while the array is built. The value h$set returns is the single
        // element passed to h$setElements.
        h$setElements(new ElementDD[] {
            new DialogMsmCfgClosure34(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                this.udpLocalAddress = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("udpLocalAddress"),
                Dsg.walk(".1.3.6.1.2.1.7.5.1.1")),
                this.udpLocalPort = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("udpLocalPort"),
                Dsg.walk(".1.3.6.1.2.1.7.5.1.2"))
            })
        });
    }

}
