/*
 * Builds the group installed by DialogMsmCfgClosure24: one Dialog_MsmCfg$26 table carrying four
 * properties, each bound by Dsg.walk to an OID path. The property class differs by column: integer
 * for the interface index, IP address for the net address, octets for the physical address and
 * choice for the type. Each property is also stored in a public field, which is assigned only
 * while m$construct builds the array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_MsmCfg$25
extends GroupDD
{
    public IntegerImplPropertyDD ipNetToMediaIfIndex;
    public IpAddressImplPropertyDD ipNetToMediaNetAddress;
    public OctetsImplPropertyDD ipNetToMediaPhysAddress;
    public ChoiceImplPropertyDD ipNetToMediaType;

    private final DialogMsmCfgClosure24 parent;

    Dialog_MsmCfg$25(DialogMsmCfgClosure24 parent, ElementDD owner) throws SnmpException, ShadobException
    {
        super(owner);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {
        // The value returned by h$set, not the table constructor, is the only entry of the element
        // array. The properties use this group's _thisElement as their owner even though they are
        // passed into the table.
        h$setElements(new ElementDD[] {
            new Dialog_MsmCfg$26(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                this.ipNetToMediaIfIndex = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipNetToMediaIfIndex"),
                Dsg.walk(".1.3.6.1.2.1.4.22.1.1")),
                this.ipNetToMediaNetAddress = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipNetToMediaNetAddress"),
                Dsg.walk(".1.3.6.1.2.1.4.22.1.3")),
                this.ipNetToMediaPhysAddress = new OctetsImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipNetToMediaPhysAddress"),
                Dsg.walk(".1.3.6.1.2.1.4.22.1.2")),
                this.ipNetToMediaType = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("ipNetToMediaType"),
                Dsg.walk(".1.3.6.1.2.1.4.22.1.4"))
            })
        });
    }

}
