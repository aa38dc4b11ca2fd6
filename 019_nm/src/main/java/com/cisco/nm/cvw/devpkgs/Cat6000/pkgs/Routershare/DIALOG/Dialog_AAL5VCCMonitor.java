/*
 * Monitor dialog for one AAL5 VCC, identified by a port index and a three-part VCC index.
 * m$construct reads one SNMP object whose instance is formed from the three indexes. If that read
 * fails, readEnableDrops yields -1 and the drops page is left out, so only the traffic page is
 * shown. Both pages reach back to this object for index1, index2 and index3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_AAL5VCCMonitor
    extends DialogDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public static DialogDD create(DeviceContext pDC, int pMainIndex, int pIndex1, int pIndex2, int pIndex3) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_AAL5VCCMonitor(pDC, pMainIndex, pIndex1, pIndex2, pIndex3));
    }

    /**
     * Same as the other create, but with a null device context.
     */
    public static DialogDD create(int pMainIndex, int pIndex1, int pIndex2, int pIndex3) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_AAL5VCCMonitor(null, pMainIndex, pIndex1, pIndex2, pIndex3));
    }


    public Dialog_AAL5VCCMonitor(DeviceContext pDC, int pMainIndex, int pIndex1, int pIndex2, int pIndex3) throws Exception
    {
        super(pDC);
        iMainIndex = pMainIndex;
        index1 = pIndex1;
        index2 = pIndex2;
        index3 = pIndex3;
        _isMonitor = true;
    }

    /**
     * iMainIndex is used only in the title. index1 to index3 form the instance suffix of the SNMP
     * object and are passed to every counter element.
     */
    public int iMainIndex;
    public int index1;
    public int index2;
    public int index3;
    /**
     * A value of -1 marks a failed read. Any other value, including 0, keeps the drops page.
     */
    public long iEnableDrops;
    public transient ShadowObject shadowObject;

    // returns -1 when the value cannot be read
    private long readEnableDrops()
    {
        try
        {
            // Any exception, including one from a null shadowObject, ends in the catch below.
            return shadowObject.scalar().longVal();
        }
        catch (Exception e)
        {
            return -1;
        }
    }


    /**
     **  Construct the monitor
     **/

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _isMonitor = true;
        // get the enable drops SO
        // this value will determine if the category is visible or not
        shadowObject = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.66.1.1.1.1.5").inst(index1).inst(index2).inst(index3));
        iEnableDrops = readEnableDrops();

        // Example: port index 5 and VCC index 1.0.32 give "<ip> : AAL5 VCC Performance : PortIndex
        // = 5 : AAL5 VCC Index = 1.0.32".
        _title = dc().ipAddress() +" : AAL5 VCC Performance" +" : PortIndex = "+iMainIndex
                +" : AAL5 VCC Index = "+index1 + "." + index2 + "." + index3;

        // When the read fails, the second array slot holds null rather than the array being
        // shortened, so the base class receives two entries in both cases.
        h$setCategories(
                new CategoryDD[] {
                    new AAL5VCCTrafficCategory(this, _dialog, "", "AAL5 VCC Traffic", "port_monitor_aal5VccTraffic"),
                    (iEnableDrops == -1) ? null :
                    new AAL5VCCDropsCategory(this, _dialog, "", "AAL5 VCC Drops", "port_monitor_aal5VccDrops")
                });
        return this;
    }

}
