/*
 * Presents the received Marker PDU counter of one 802.3ad aggregation port, selected by ifIdx, as
 * a read-only long property. Construction sets the descriptor, the delta flag and the per-interval
 * units. _$acceptCArgs must then be called to bind the shadow objects to column
 * .1.2.840.10006.300.43.1.2.2.1.2 at that index. It returns this, so it can follow the constructor
 * in one expression.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** This class is used to display the dot3adAggPortStatsMarkerPDUsRx property.
It extends LongPropertyDD class and attains the necessary methods to fetch 
the Snmp data.*/

public class Property_dot3adAggPortStatsMarkerPDUsRxProp extends LongPropertyDD
implements GeneratedIf
{
    private static final boolean isADP = false;

    /** stores ifIndex */
    public int ifIdx;
    /** handle to ShadowObject */
    public transient ShadowObject $so0;

    /** ShadowObject copy */
    public transient ShadowObject $so1;
    /** The oid  is .1.2.840.10006.300.43.1.2.2.1.2 */

    public Property_dot3adAggPortStatsMarkerPDUsRxProp(ElementDD parent,ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "PDUs/interval";
        _isReadonly = true;

    }
    public Property_dot3adAggPortStatsMarkerPDUsRxProp _$acceptCArgs(int ifIdx) throws Exception
    {
        this.ifIdx = ifIdx;
        this.$so0 = _dc.createSO(Dsg.get(".1.2.840.10006.300.43.1.2.2.1.2").inst(ifIdx));
        this.$so1 = _dc.createSO(Dsg.get(".1.2.840.10006.300.43.1.2.2.1.2").inst(ifIdx));

        _label	= "dot3adAggPortStatsMarkerPDUsRx";
        // The label is always overwritten, but the alias is filled only when none is set, so an
        // alias given earlier is kept.
        if(_alias == null)
            _alias = "Marker PDU's received";	
        if (_label == null)
            _label = "dot3adAggPortStatsMarkerPDUsRxProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }
    protected void m$read() throws Exception
    {
        // Calling this before _$acceptCArgs throws a NullPointerException, since $so0 is still
        // null.
        value= $so0.scalar().longVal();
    }

}
