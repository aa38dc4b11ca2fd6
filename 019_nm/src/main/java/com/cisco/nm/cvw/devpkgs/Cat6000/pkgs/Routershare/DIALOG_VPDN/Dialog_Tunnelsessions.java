/*
 * Builds a dialog that lists the VPDN sessions of one tunnel, chosen by a tunnel type name and a
 * tunnel id. m$construct sets the title from the device address and the id, then builds one
 * category whose inline group holds a filtered table of session columns and five standard buttons.
 * The table walks one OID and, for each row, hands the row's integer index to filterRow, which
 * compares it with the stored type and id. Both fields are therefore shared between construction
 * and filtering.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * A dialog description whose contents depend on the two tunnel values it is created with.
 */
public class Dialog_Tunnelsessions extends DialogDD implements GeneratedIf{
    /**
     * Must match one of the names in filterRow's table; it is the receiver of equals there, so a
     * null value throws once a row has an in-range code.
     */
    public String tunnelType;
    /**
     * Shown in the title and compared with the second index entry of each row.
     */
    public int tunnelId;
    private final static boolean isADP = false;

    /**
     * Builds the dialog for the given device context and returns what Device.getEffDialogDD gives
     * for it.
     */
    public static DialogDD create(DeviceContext dc, String OrionAnnot_tunnelType, int OrionAnnot_tunnelId)
                                  throws Exception {
        return Device.getEffDialogDD(new Dialog_Tunnelsessions(dc,OrionAnnot_tunnelType,OrionAnnot_tunnelId));
    }

    public static DialogDD create(String OrionAnnot_tunnelType, int OrionAnnot_tunnelId)
                                  throws Exception {
        // Same as the other create, but passes null as the device context.
        return Device.getEffDialogDD(new Dialog_Tunnelsessions(null,OrionAnnot_tunnelType, OrionAnnot_tunnelId));
    }

    /**
     * Only stores the arguments; the category, table and buttons are built in m$construct.
     */
    public Dialog_Tunnelsessions(DeviceContext dc, String OrionAnnot_tunnelType, int OrionAnnot_tunnelId)
                                 throws Exception {
        // The device context goes to DialogDD; it is null when the dialog is made through the
        // two-argument create.
        super(dc);
        tunnelType = OrionAnnot_tunnelType;
        tunnelId = OrionAnnot_tunnelId;
    }

    protected DialogDD m$construct() throws Exception {
        // Sets the descriptor and _dialog before the categories, which receive _dialog as their
        // owner.
        _descriptor = Descriptor._Object;
        _dialog       = this;
        // For tunnelId 7 the title ends in ": VPDN Sessions for Tunnel 7", after the address from
        // dc().
        _title        = (new StringBuffer().append(dc().ipAddress()).append(" : VPDN Sessions for Tunnel ").append(tunnelId)).toString();

        // The dialog has exactly one category, and its m$construct builds everything that is
        // shown.
        h$setCategories(new CategoryDD[] {

        new CategoryDD(_dialog, "", "VPDN Sessions", "configure:vpdn_sessions") {

        protected void m$construct() throws Exception {

            // The inline group carries both the session table and the button row.
            h$setInlineGroup(new GroupDD(_category) {

                // These button fields are assigned as elements of the h$setButtons array, so they
                // are set only once m$construct runs.
                public ButtonDD ok;
                public ButtonDD cancel;
                public ButtonDD refresh;
                public ButtonDD print;
                public ButtonDD help;
                // Each property field is assigned inside the array passed to the table's h$set, so
                // it refers to the same object the table holds.
                public Property_cvpdnSessionTunnelTypeTProp cvpdnSessionTunnelTypeTProp;
                public Property_cvpdnSessionTunnelIdTProp cvpdnSessionTunnelIdTProp;
                // The first three columns use dedicated property classes finished with
                // _$acceptCArgs; the rest are generic properties, each bound directly to its own
                // OID.
                public Property_cvpdnSessionAttrSessionIdTProp cvpdnSessionAttrSessionIdTProp;
                public StringImplPropertyDD cvpdnSessionAttrUserName;
                public StringImplPropertyDD cvpdnSessionAttrDeviceCallerId;
                public ChoiceImplPropertyDD cvpdnSessionAttrState;
                public ChoiceImplPropertyDD cvpdnSessionAttrDeviceType;
                public ChoiceImplPropertyDD cvpdnSessionAttrMultilink;
                public Property_cvpdnSessionAttrCallDurationProp cvpdnSessionAttrCallDurationProp;
                public IntegerImplPropertyDD cvpdnSessionAttrDevicePhyId;
                public LongImplPropertyDD cvpdnSessionAttrModemSlotIndex;
                public LongImplPropertyDD cvpdnSessionAttrModemPortIndex;
                public LongImplPropertyDD cvpdnSessionAttrDS1SlotIndex;
                public LongImplPropertyDD cvpdnSessionAttrDS1PortIndex;
                public LongImplPropertyDD cvpdnSessionAttrDS1ChannelIndex;
                public LongImplPropertyDD cvpdnSessionAttrModemCallStartTime;
                public LongImplPropertyDD cvpdnSessionAttrModemCallStartIndex;
                public LongImplPropertyDD cvpdnSessionAttrPacketsOut;
                public LongImplPropertyDD cvpdnSessionAttrBytesOut;
                public LongImplPropertyDD cvpdnSessionAttrPacketsIn;
                public LongImplPropertyDD cvpdnSessionAttrBytesIn;

                protected void m$construct() throws Exception {

                    // The group's elements are a single table of session columns.
                    h$setElements(new ElementDD[] {

                    new TableDD(_thisElement, new ElmtConstrArg()) {

                        // Shadow object used only by the filter to read each row's index.
                        public transient ShadowObject $so0;

                        // Sets up the table's descriptor, filter flag and shadow object.
                        protected void m$init() throws Exception {
                            _descriptor = Descriptor._Object;
                            // Turns on filtering for this table; m$filter supplies the per-row
                            // decision.
                            _hasFilter = true;
                            // Walks the same OID that the user-name column uses.
                            $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.2"));
    
                        }

                        // Returns true to keep row i; the decision rests only on that row's
                        // integer index, passed to filterRow.
                        protected boolean m$filter(int i) throws Exception {

                            return filterRow($so0.row(i).intIndex());
                        }

                        }.h$set(new PropertyDD[] {

                        cvpdnSessionTunnelTypeTProp = new Property_cvpdnSessionTunnelTypeTProp(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionTunnelTypeTProp"))._$acceptCArgs(),
                        cvpdnSessionTunnelIdTProp = new Property_cvpdnSessionTunnelIdTProp(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionTunnelIdTProp"))._$acceptCArgs(),
                        cvpdnSessionAttrSessionIdTProp = new Property_cvpdnSessionAttrSessionIdTProp(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrSessionIdTProp"))._$acceptCArgs(),
                        cvpdnSessionAttrUserName = new StringImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrUserName"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.2")),
                        cvpdnSessionAttrState = new ChoiceImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrState"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.3")),
                        cvpdnSessionAttrCallDurationProp = new Property_cvpdnSessionAttrCallDurationProp(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrCallDurationProp"))._$acceptCArgs(),
                        cvpdnSessionAttrDeviceType = new ChoiceImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrDeviceType"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.9")),
                        cvpdnSessionAttrDeviceCallerId = new StringImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrDeviceCallerId"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.10")),
                        cvpdnSessionAttrDevicePhyId = new IntegerImplPropertyDD(_thisElement, 
                                 new ElmtConstrArg().label("cvpdnSessionAttrDevicePhyId"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.11")),
                        cvpdnSessionAttrMultilink = new ChoiceImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrMultilink"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.12")),
                        cvpdnSessionAttrModemSlotIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrModemSlotIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.13")),
                        cvpdnSessionAttrModemPortIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrModemPortIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.14")),
                        cvpdnSessionAttrDS1SlotIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrDS1SlotIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.15")),
                        cvpdnSessionAttrDS1PortIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrDS1PortIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.16")),
                        cvpdnSessionAttrDS1ChannelIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrDS1ChannelIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.17")),
                        cvpdnSessionAttrModemCallStartTime = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrModemCallStartTime"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.18")),
                        cvpdnSessionAttrModemCallStartIndex = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrModemCallStartIndex"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.19")),
                        cvpdnSessionAttrPacketsOut = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrPacketsOut"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.5")),
                        cvpdnSessionAttrBytesOut = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrBytesOut"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.6")),
                        cvpdnSessionAttrPacketsIn = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrPacketsIn"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.7")),
                        cvpdnSessionAttrBytesIn = new LongImplPropertyDD(_thisElement,
                                 new ElmtConstrArg().label("cvpdnSessionAttrBytesIn"), Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.8"))

                    })

                    });  

                    // Five standard buttons; the trailing number is passed to StdButtonDD with the
                    // label and alias.
                    h$setButtons(new ButtonDD[] {
                    
                    ok = new StdButtonDD(_thisElement,
                            new ElmtConstrArg().label("ok").alias("OK"), 1),
                    cancel = new StdButtonDD(_thisElement,
                            new ElmtConstrArg().label("cancel").alias("Cancel"), 7),
                    refresh = new StdButtonDD(_thisElement,
                            new ElmtConstrArg().label("refresh").alias("Refresh"), 3),
                    print = new StdButtonDD(_thisElement,
                            new ElmtConstrArg().label("print").alias("Print"), 6),
                    help = new StdButtonDD(_thisElement,
                            new ElmtConstrArg().label("help").alias("Help"), 8)

           });
          }
        });
      }
    }});

      // Returns this dialog as the built result.
      return this;
    }

    /** Keeps only the session rows whose index names this dialog's tunnel type and id */
    boolean filterRow(int[] indices) {

        // The type code is used directly as an array position: 1 matches "l2f", 2 matches "l2tp"
        // and 0 matches the empty string. A code above 2 or below 0 names no type here, so the
        // row is hidden.
        String[] Tunneltype = {"", "l2f", "l2tp"};

        // indices[0] is the type code and indices[1] the tunnel id. With tunnelType l2tp and
        // tunnelId 5, {2, 5} passes, {1, 5} fails on the name and {2, 6} fails on the id. The
        // bounds test comes first, so && stops before an out-of-range array read. A row index
        // shorter than two entries would throw once the name matches.
        if(indices[0] >= 0 && indices[0] < Tunneltype.length
                && (tunnelType.equals(Tunneltype[indices[0]])) && (tunnelId == indices[1]))
            return true;

        // Any row that fails the type or the id test is hidden.
        return false;
    }

}
