/*
 * Builds the group installed by DialogMsmCfgClosure29: one Dialog_MsmCfg$31 table of five
 * properties, each bound by Dsg.walk to an OID path. Addresses are IP address properties, ports
 * are integer properties and the state is a choice property. Every property is stored in a public
 * field during m$construct, so the fields are null before it runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_MsmCfg$30
extends GroupDD
{
    public IpAddressImplPropertyDD tcpConnLocalAddress,
    tcpConnRemAddress;

    public IntegerImplPropertyDD tcpConnLocalPort,
    tcpConnRemPort;

    public ChoiceImplPropertyDD tcpConnState;

    private final DialogMsmCfgClosure29 parent;

    Dialog_MsmCfg$30(DialogMsmCfgClosure29 parent, ElementDD owner) throws SnmpException, ShadobException
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        // tcpConnState is placed last in the h$set array although its walk path ends in 1, so the
        // order in this array is independent of the path numbering. The trailing comma after the
        // table adds no element, so the array still has one entry: the value h$set returns.
        h$setElements(new ElementDD[] {
            new Dialog_MsmCfg$31(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                this.tcpConnLocalAddress = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("tcpConnLocalAddress"),
                Dsg.walk(".1.3.6.1.2.1.6.13.1.2")),
                this.tcpConnLocalPort = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("tcpConnLocalPort"),
                Dsg.walk(".1.3.6.1.2.1.6.13.1.3")),
                this.tcpConnRemAddress = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("tcpConnRemAddress"),
                Dsg.walk(".1.3.6.1.2.1.6.13.1.4")),
                this.tcpConnRemPort = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("tcpConnRemPort"),
                Dsg.walk(".1.3.6.1.2.1.6.13.1.5")),
                this.tcpConnState = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("tcpConnState"),
                Dsg.walk(".1.3.6.1.2.1.6.13.1.1"))
            }),
        });
    }

}
