/*
 * Builds a monitor dialog that shows one OSPF interface's state transition counter for the
 * interface index given at creation. The constructor stores the index in sIndex, and m$construct
 * reads it later for both the title and the counter element, so it must be set before construction
 * runs. The dialog holds one category whose inline, anonymous GroupDD contains exactly one
 * Property_CounterWithNosProp element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_CounterWithNosProp;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_OSPFIfStateMonDlg extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Interface index string, stored unchanged and not checked; a null value would show as "null"
     * in the title through string concatenation.
     */
    public              String sIndex;

    /**
     * create with context
     */
    public static DialogDD create(DeviceContext dc, String p$sIndex)
        throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_OSPFIfStateMonDlg(dc, p$sIndex)));
    }

    /**
     * create with no context
     */
    public static DialogDD create(String p$sIndex)
        throws Exception
    {
        return (Device.getEffDialogDD(new Dialog_OSPFIfStateMonDlg((DeviceContext)null, p$sIndex)));
    }

    public Dialog_OSPFIfStateMonDlg(DeviceContext dc, String p$sIndex)
        throws Exception
    {
        super(dc);
        sIndex     = p$sIndex;
        // The dialog is marked as a monitor from creation, and m$construct sets the flag again
        // before building the categories.
        _isMonitor = true;
    }

    protected DialogDD m$construct()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog     = this;

        _isMonitor = true;
        // For index 3, the title is the device IP address followed by " : Monitor from OSPF
        // Interface Configuration for index : 3".
        _title     = dc().ipAddress() +
                         " : Monitor from OSPF Interface Configuration for index : " +
                         sIndex;

        h$setCategories(new CategoryDD[]{
            new CategoryDD(_dialog, "",
                "Interface State Monitoring",
                "Dev:Con:OSPF:IfConf:Mon:IfStat")
            {
                 protected void m$construct()
                     throws Exception
                 {
                     h$setInlineGroup(new GroupDD(_category) {
                         // Kept as a field on the anonymous group so the counter element can still
                         // be reached after it is placed in the elements array.
                         public Property_CounterWithNosProp CounterWithNosProp;

                         protected void m$construct()
                             throws Exception
                         {
                             // The counter is built with its label and chart 0, then receives
                             // "ospfIfEvents", a display caption and sIndex, which ties it to the
                             // chosen interface.
                             h$setElements(new ElementDD[]{
                                                         CounterWithNosProp =
                                                             new Property_CounterWithNosProp(_thisElement, new ElmtConstrArg().label("CounterWithNosProp").chart(0))._$acceptCArgs("ospfIfEvents", "Interface State Transition Counter", sIndex)
                                                     });
                         }
                    });
                 }
            },
       });

        return this;
    }
}
