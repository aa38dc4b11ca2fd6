/*
 * Builds a dialog group that shows OSPF interface configuration as a read-only table, with a
 * Monitor button that drills into one row. The static create method builds the group and passes
 * the index string to _$acceptCArgs, which stores it and then runs m$construct. The finished group
 * is then registered with the given category. m$construct fills one table with fifteen read-only
 * column properties, each bound to an OSPF interface object name, a caption and the same sIndex,
 * and then defines the buttons. Monitor reads the first two values of the selected row and opens
 * the interface state monitor dialog for them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_DRPriorityReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfTypeReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StatusReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp;

import javax.swing.JButton;

public class Group_OSPFIfConfGrp extends GroupDD 
    implements GeneratedIf
{
/************
*  EXTERNAL VISIBILITY
*************/

    private static final boolean isADP = false;

    /**
     * Index handed to every table property; _$acceptCArgs assigns it before m$construct runs, so
     * the properties receive the caller's value instead of null.
     */
    public  String sIndex;

    /**
     * All button fields are assigned inside m$construct; MonitorLabel must be set before
     * m$onDisplay looks up its component.
     */
    public  ButtonDD
                ok,
                MonitorLabel,
                cancel,
                refresh,
                print,
                help;

    /**
     * Each property-typed field keeps only the first, labelled instance of its type; further
     * instances of the same type exist only inside the table's property array and are not
     * reachable through a field.
     */
    public  Property_GenericStringValReadonlyTableProp
                GenericStringValReadonlyTableProp;

    public  Property_IfTypeReadonlyTableProp
                IfTypeReadonlyTableProp;

    public  Property_StatusReadonlyTableProp
                StatusReadonlyTableProp;

    public  Property_DRPriorityReadonlyTableProp
                DRPriorityReadonlyTableProp;

    public  Property_TimeIntReadonlyTableProp
                TimeIntReadonlyTableProp;

    public  Property_IfStateReadonlyTableProp
                IfStateReadonlyTableProp;

    /**
     * Handle to the table definition, used by the Monitor action to find the matching table in the
     * current dialog.
     */
    public TableDD IfConfTable_label;

    public static void create(CategoryDD dc,

                             String p$sIndex)
        throws Exception
    {
        // The group is built with a null construction argument, then given its index and
        // constructed, and only the finished group is handed to the category.
        dc.h$setNamedGroup(new Group_OSPFIfConfGrp(dc, null)._$acceptCArgs( p$sIndex ));
    }

/************
*  CONSTRUCTION
*************/

    public Group_OSPFIfConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        // After the constructor the group has a descriptor, a display flag and a label but no
        // child elements; those appear only when _$acceptCArgs calls m$construct.
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "OSPFIfConfGrp";
    }

    /**
     * Returns this so create can chain the call and pass the fully built group on.
     */
    public Group_OSPFIfConfGrp _$acceptCArgs(String p$sIndex) throws Exception {
    sIndex = p$sIndex;
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        h$setElements(new ElementDD[] {

        ( IfConfTable_label =
        ( new TableDD(_thisElement, new ElmtConstrArg().label("IfConfTable_label")) {
        // The anonymous table's init hook assigns the same descriptor that the group itself uses.
        protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        }
        }.h$set(new PropertyDD[] {

GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("GenericStringValReadonlyTableProp" ))._$acceptCArgs( "ospfIfIpAddress",
	"Interface IP Address",
sIndex
),

new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfAddressLessIf",
	"Interface without IP Address",
sIndex
),

new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfAreaId",
	"Interface connected Area ID",
sIndex
),

IfTypeReadonlyTableProp = new Property_IfTypeReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("IfTypeReadonlyTableProp" ))._$acceptCArgs( "ospfIfType",
	"Interface Type",
sIndex
),

StatusReadonlyTableProp = new Property_StatusReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("StatusReadonlyTableProp" ))._$acceptCArgs( "ospfIfAdminStat",
	"Interface Admin. Status",
sIndex
),

DRPriorityReadonlyTableProp = new Property_DRPriorityReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("DRPriorityReadonlyTableProp" ))._$acceptCArgs( "ospfIfRtrPriority",
	"Priority for DR election",
sIndex
),

TimeIntReadonlyTableProp = new Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("TimeIntReadonlyTableProp" ))._$acceptCArgs( "ospfIfTransitDelay",
	"Transit Delay for link-state Update",
sIndex
),

new Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfRetransInterval",
	"LSA Retransmission Interval",
sIndex
),

new Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfHelloInterval",
	"Hello Packet Transmission Interval",
sIndex
),

new Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfRtrDeadInterval",
	"Dead Interval for Hello packets",
sIndex
),

new Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfPollInterval",
	"Interval - Poll an inactive NBMA",
sIndex
),

IfStateReadonlyTableProp = new Property_IfStateReadonlyTableProp(_thisElement, new ElmtConstrArg()
	.label("IfStateReadonlyTableProp" ))._$acceptCArgs( "ospfIfState",
	"Interface State",
sIndex
),

new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfDesignatedRouter",
	"IP Address of Designated Router",
sIndex
),

new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfBackupDesignatedRouter",
	"IP Address of Backup DR",
sIndex
),

new Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfAuthKey",
	"Authentication Key",
sIndex
)

        })))

        });

        // Each standard button is built from a numeric code; only Monitor carries custom
        // behaviour.
        h$setButtons(new ButtonDD[] {
        ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1),

        MonitorLabel = new ButtonDD(_thisElement, new ElmtConstrArg().label("MonitorLabel").alias("Monitor")) {
        protected void m$action() throws Exception {

                DialogIf dlg = Device.getDialog();
        // Resolves IfConfTable_label to the table interface of the dialog currently shown, which
        // is what exposes the selected row.
        TableIf tbl = dlg.getTable(IfConfTable_label);

                Object[] val = tbl.getSelectedRowValue();
                // With no row selected, a message box asks for a selection and no dialog is
                // opened.
                if (val == null)
                    Prompt.showMessageBox("CiscoView",
                            "Please select a row",
                              0);
                else
                {
                    // The first two row values are read as the interface IP address and the
                    // address-less interface value, matching the first two properties in the table
                    // definition, so reordering those properties changes what is read here. Both
                    // are cast to String, so a value of another type throws ClassCastException.
                    String sIpAddr = (String)val[0];
                    String sLessIf = (String)val[1];
                    String sCompositeIndex = sIpAddr+"."+sLessIf;
                    // The monitor dialog is created against this group's category through dc() and
                    // opened with false as the second argument.
                    Device.openDialog(
                            Dialog_OSPFIfStateMonDlg.create(dc(),
                                  sCompositeIndex),
                                  false);
                }

        }
        },

        cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),

        refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3),

        print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),

        help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8)

        });
    }


    protected void m$onDisplay()
        throws Exception
    {
    // Fetches the Swing component behind MonitorLabel in the shown dialog and casts it to JButton;
    // the cast throws ClassCastException for any other component type.
    JButton mb = (JButton)
    Device.getDialog().getElement(
                    MonitorLabel).getJComponent();

    // Sets M as the keyboard mnemonic, matching the first letter of the Monitor alias.
    mb.setMnemonic('M');
    }

}
