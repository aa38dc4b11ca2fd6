/*
 * Builds the single-interface form of the OSPF interface configuration view. It shows the same
 * fifteen OSPF interface fields in the same order, but as separate read-only scalar properties
 * placed directly in the group rather than inside a table. create builds the group with a null
 * construction argument, and _$acceptCArgs stores the index and runs m$construct. The finished
 * group is then registered with the category. Every property and the Monitor action use the one
 * sIndex the group was created with, so Monitor opens the state monitor dialog for that index
 * without asking for a row selection.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_DRPriorityReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfTypeReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StatusReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp;

import javax.swing.JButton;

public class Group_OSPFIfConfLeafGrp extends GroupDD 
    implements GeneratedIf
{
/************
*  EXTERNAL VISIBILITY
*************/

    private static final boolean isADP = false;

    /**
     * Index shared by all fifteen properties and by the Monitor action; it must be assigned before
     * m$construct runs, which _$acceptCArgs ensures.
     */
    public  String sIndex;

    public  ButtonDD
                ok,
                MonitorLabel,
                cancel,
                refresh,
                print,
                help;

    /**
     * Each typed field keeps only the first, labelled property of its type; later properties of
     * the same type are held only in the element array.
     */
    public  Property_GenericStringValReadonlyScalarProp
                GenericStringValReadonlyScalarProp;

    public  Property_IfTypeReadonlyScalarProp
                IfTypeReadonlyScalarProp;

    public  Property_StatusReadonlyScalarProp
                StatusReadonlyScalarProp;

    public  Property_DRPriorityReadonlyScalarProp
                DRPriorityReadonlyScalarProp;

    public  Property_TimeIntReadonlyScalarProp
                TimeIntReadonlyScalarProp;

    public  Property_IfStateReadonlyScalarProp
                IfStateReadonlyScalarProp;

    public static void create(CategoryDD dc,

                             String p$sIndex)
        throws Exception
    {
        // Construction happens fully inside _$acceptCArgs, before the group reaches
        // h$setNamedGroup.
        dc.h$setNamedGroup(new Group_OSPFIfConfLeafGrp(dc, null)._$acceptCArgs( p$sIndex ));
    }

/************
*  CONSTRUCTION
*************/

    public Group_OSPFIfConfLeafGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        // No child elements exist after the constructor; m$construct adds them later.
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "OSPFIfConfLeafGrp";
    }

    /**
     * Sets sIndex first because m$construct passes it to each property; returns this so create can
     * register the built group.
     */
    public Group_OSPFIfConfLeafGrp _$acceptCArgs(String p$sIndex) throws Exception {
    sIndex = p$sIndex;
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // The properties go straight to h$setElements as one element per OSPF field, with no table
        // wrapping them.
        h$setElements(new ElementDD[] {

GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("GenericStringValReadonlyScalarProp" ))._$acceptCArgs( "ospfIfIpAddress",
	"Interface IP Address",
sIndex
),

new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfAddressLessIf",
	"Interface without IP Address",
sIndex
),

new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfAreaId",
	"Interface connected Area ID",
sIndex
),

IfTypeReadonlyScalarProp = new Property_IfTypeReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("IfTypeReadonlyScalarProp" ))._$acceptCArgs( "ospfIfType",
	"Interface Type",
sIndex
),

StatusReadonlyScalarProp = new Property_StatusReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("StatusReadonlyScalarProp" ))._$acceptCArgs( "ospfIfAdminStat",
	"Interface Admin. Status",
sIndex
),

DRPriorityReadonlyScalarProp = new Property_DRPriorityReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("DRPriorityReadonlyScalarProp" ))._$acceptCArgs( "ospfIfRtrPriority",
	"Priority for DR election",
sIndex
),

TimeIntReadonlyScalarProp = new Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("TimeIntReadonlyScalarProp" ))._$acceptCArgs( "ospfIfTransitDelay",
	"Transit Delay for link-state Update",
sIndex
),

new Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfRetransInterval",
	"LSA Retransmission Interval",
sIndex
),

new Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfHelloInterval",
	"Hello Packet Transmission Interval",
sIndex
),

new Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfRtrDeadInterval",
	"Dead Interval for Hello packets",
sIndex
),

new Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfPollInterval",
	"Interval - Poll an inactive NBMA",
sIndex
),

IfStateReadonlyScalarProp = new Property_IfStateReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	.label("IfStateReadonlyScalarProp" ))._$acceptCArgs( "ospfIfState",
	"Interface State",
sIndex
),

new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfDesignatedRouter",
	"IP Address of Designated Router",
sIndex
),

new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfBackupDesignatedRouter",
	"IP Address of Backup DR",
sIndex
),

new Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg()
	)._$acceptCArgs( "ospfIfAuthKey",
	"Authentication Key",
sIndex
)

        });

        // Each standard button takes a numeric code; only Monitor has custom behaviour.
        h$setButtons(new ButtonDD[] {
        ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1),

        MonitorLabel = new ButtonDD(_thisElement, new ElmtConstrArg().label("MonitorLabel").alias("Monitor")) {
        // No row lookup or empty-selection check is needed here, because the group already holds
        // its index.
        protected void m$action() throws Exception {

                // Opens the monitor dialog for this group's own sIndex, created against the
                // category from dc() and opened with false as the second argument.
                Device.openDialog(
                        Dialog_OSPFIfStateMonDlg.create(
                                    dc(),
                                sIndex),
                              false);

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
    // Looks up the Swing component of MonitorLabel in the shown dialog; the cast to JButton throws
    // ClassCastException for any other component type.
    JButton mb = (JButton)
    Device.getDialog().getElement(
                    MonitorLabel).getJComponent();

    // The mnemonic M mirrors the first letter of the Monitor alias.
    mb.setMnemonic('M');
    }

}
