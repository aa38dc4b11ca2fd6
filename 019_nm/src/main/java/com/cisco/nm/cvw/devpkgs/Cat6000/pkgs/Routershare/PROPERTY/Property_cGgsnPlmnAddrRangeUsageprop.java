/*
 * For each row of a walked table column, exposes the usage as a "security" or "sgsn" choice.
 * m$read(row) turns the row's 1-based integer into a 0-based index. m$write(row) rebuilds the row
 * index from $so1 and sends a row status of 6 on its own. It then sends a row status of 4 together
 * with the new usage value in a single two-variable set. A non-zero status from either set ends
 * the write with a DevApiException, and _$acceptCArgs must run before either method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

// DD Class for cGgsnPlmnAddrRangeUsageprop
public class Property_cGgsnPlmnAddrRangeUsageprop extends ChoicePropertyDD
    implements GeneratedIf {

    public Property_cGgsnPlmnAddrRangeUsageprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;        
        _labels = new String[] { "security", "sgsn" };
    }

    private static final boolean isADP = false;
    /**
     * Index components of the row last written. m$write overwrites this field on every call.
     */
    public int[] indices;

    public Property_cGgsnPlmnAddrRangeUsageprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.5"));
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.5"));
        _label = "cGgsnPlmnAddrRangeUsage";

        if (_alias == null) {
            _alias = "Address Range Usage";
        }
        if (_label == null) {
            _label = "cGgsnPlmnAddrRangeUsageprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    protected void m$read(int row)
        throws Exception {

            int tmp = $so0.row(row).intVal();
            // For example, a device value of 2 becomes index 1, which is "sgsn".
            value = tmp - 1;
    }

    // Destroys the row (6), then recreates it (4) with the new usage value
    protected void m$write(int row)
        throws Exception {

            // $so1 walks the same column as $so0, so the row number selects the same row in both.
            indices = $so1.row(row).intIndex();

            DevApiException ex;

            String oidlist[] = new String[2];
            Object vlist[] = new Object[2];

            // Joins components 0 to 10 with dots, for example "1.4.10.0.0.1.4.10.0.0.255". This
            // requires at least eleven index components.
            String var = new String("" + indices[0] + "." + indices[1] + "." + indices[2] + "." + indices[3] +
                                    "." + indices[4] + "." + indices[5] + "." + indices[6] + "." + indices[7] +
                                    "." + indices[8] + "." + indices[9] + "." + indices[10]);

            oidlist[0] = new String("cGgsnPlmnAddrRangeRowStatus." + var);
            oidlist[1] = new String("cGgsnPlmnAddrRangeUsage." + var);
            // Row status 4 and the usage value travel in one request, so the row is recreated
            // already carrying its new value.
            vlist[0] = new Integer(4);
            // Index 1 ("sgsn") is written as 2.
            vlist[1] = new Integer(this.value + 1);

            SnmpResult rowResult;
            // Sent alone and before the combined set through Snmp.snmpSet with dc(). The second
            // set uses the inherited snmpSet with parallel OID and value arrays.
            rowResult = Snmp.snmpSet(dc(), "cGgsnPlmnAddrRangeRowStatus." + var, new Integer(6));

            // Any non-zero error status is turned into an exception.
            if (rowResult.errStatus() != 0) {
                ex = new DevApiException("Unable to set", 3, (byte) 2);
                throw ex;
            }

            SnmpResult sresult;
            sresult = snmpSet(oidlist, vlist);

            // As above, any non-zero status raises an error; by this point the row has already been
            // destroyed.
            if (sresult.errStatus() != 0) {
                ex = new DevApiException("Unable to set", 3, (byte) 2);
                throw ex;
            }

    }

} /*
   * ChoicePropertyDD
   */
