/*
 * Builds the group installed by DialogMsmCfgClosure21: a single Dialog_MsmCfg$23 table holding
 * eight properties, each bound by Dsg.walk to its own OID path rather than through
 * get(...).inst(0). Each column gets an IP address, choice or integer property type. Every
 * property is stored in a public field while the table is assembled, so the fields are null until
 * m$construct runs.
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

class Dialog_MsmCfg$22
extends GroupDD
{
    public IpAddressImplPropertyDD ipRouteDest,
    ipRouteNextHop,
    ipRouteMask;

    public ChoiceImplPropertyDD ipRouteProto,
    ipRouteType;

    public IntegerImplPropertyDD ipRouteIfIndex,
    ipRouteMetric1,
    ipRouteAge;

    private final DialogMsmCfgClosure21 parent;

    Dialog_MsmCfg$22(DialogMsmCfgClosure21 parent, ElementDD owner) throws SnmpException, ShadobException
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        // The properties are created with this group's _thisElement as owner and then handed to
        // the table through h$set. The value h$set returns is the only entry of the element array.
        // The order here does not follow the numeric order of the walk paths: ipRouteNextHop ends
        // in 7 yet comes second.
        h$setElements(new ElementDD[] {
            new Dialog_MsmCfg$23(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                this.ipRouteDest = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteDest"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.1")),
                this.ipRouteNextHop = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteNextHop"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.7")),
                this.ipRouteMask = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteMask"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.11")),
                this.ipRouteProto = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteProto"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.9")),
                this.ipRouteIfIndex = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteIfIndex"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.2")),
                this.ipRouteMetric1 = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteMetric1"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.3")),
                this.ipRouteType = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteType"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.8")),
                this.ipRouteAge = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipRouteAge"),
                Dsg.walk(".1.3.6.1.2.1.4.21.1.10"))
            })
        });
    }

}
