/*
 * Builds a dialog group that shows the same five virtual-neighbor values as the table group, but
 * for one fixed index as separate read-only scalar properties. create makes the group, stores the
 * index in sIndex through _$acceptCArgs, then builds the properties and buttons. Because the index
 * is already known, the Monitor button opens the monitor dialog for sIndex directly, with no row
 * selection. m$onDisplay gives that button a keyboard mnemonic once the group is shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_VirtNeiborOptReadonlyScalarProp;

import javax.swing.JButton;

public class Group_OSPFVirtNeighConfLeafGrp
extends GroupDD
implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Builds the group with a null construction argument, passes the index through _$acceptCArgs,
     * and registers the result on category c as a named group.
     */
    public static void create(CategoryDD c, String p$sIndex)
	throws Exception {
        c.h$setNamedGroup(new Group_OSPFVirtNeighConfLeafGrp(c, null)
	    ._$acceptCArgs(p$sIndex));
    }

    /**
     *  Creates a group.
     *  @param elmtConstrArg Options to construct this element.
     *  If you wish to declare variables for this element
     *  set elmtConstrArg.label("Foo") and this element will be
     *  named Foo.
     */
    public Group_OSPFVirtNeighConfLeafGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        // Set alongside the m$onDisplay override below, which assigns the Monitor button's
        // mnemonic.
        _hasOnDisplay = true;
        _label = "OSPFVirtNeighConfLeafGrp";
    }

    public Group_OSPFVirtNeighConfLeafGrp _$acceptCArgs(String p$sIndex)
	throws Exception {
	// sIndex has to be set before m$construct, since each scalar property and the Monitor action
	// use it; calling m$construct first would build the properties with a null index.
	sIndex = p$sIndex;
	m$construct();
	return this;
    }

    /**
     * Kept in a field because m$onDisplay finds the Swing component through it; it is null until
     * m$construct has run.
     */
    public ButtonDD MonitorLabel;

    /**
     * One index drives all five properties and the Monitor button, so every value shown and the
     * monitor dialog refer to the same entry.
     */
    public String sIndex;

    /**
     *  Constructs the sub-elements.
     */
    protected void m$construct()    throws Exception {
    // The five properties sit directly in the group rather than in a table, each given a column
    // name, a display title and sIndex.
    h$setElements(new ElementDD[] {

            GenericStringValReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement,
                new ElmtConstrArg()
                    .label("GenericStringValReadonlyScalarProp"))
               ._$acceptCArgs("ospfVirtNbrArea", "Transit Area Identifier", sIndex),
            new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement,
                new ElmtConstrArg())
               ._$acceptCArgs("ospfVirtNbrRtrId", "Neighbor Router Indentifying ID", sIndex),
            new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement,
                new ElmtConstrArg())
               ._$acceptCArgs("ospfVirtNbrIpAddr", "Neighbor's IP Address", sIndex),
            VirtNeiborOptReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_VirtNeiborOptReadonlyScalarProp(_thisElement,
                new ElmtConstrArg()
                    .label("VirtNeiborOptReadonlyScalarProp"))
               ._$acceptCArgs("ospfVirtNbrOptions", "Neighbor's Options", sIndex),
            RelationshipReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyScalarProp(_thisElement,
                new ElmtConstrArg()
                    .label("RelationshipReadonlyScalarProp"))
               ._$acceptCArgs("ospfVirtNbrState", "Neighbor Relationship State", sIndex),

    } ); 

    // Every button is created and stored in a field here; all except Monitor are standard buttons
    // picked by their integer argument.
    h$setButtons(new ButtonDD[] {
            ok = new StdButtonDD(
                _thisElement,
                new ElmtConstrArg()
                    .label("ok"),
                1
            ),
            MonitorLabel = new ButtonDD(_thisElement,
                new ElmtConstrArg()
                    .label("MonitorLabel")
                    .alias("Monitor")
                ) {
                    protected void m$action()
                            throws Exception {
                        // Opens the monitor dialog with the index this group was built with, so
                        // unlike the table group there is no selection check and no prompt.
                        Device.openDialog(
                            Dialog_OSPFVirtNeighMonDlg.create(dc(), sIndex), false);
                    }
                },
            cancel = new StdButtonDD(
                _thisElement,
                new ElmtConstrArg()
                    .label("cancel"),
                7
            ),
            refresh = new StdButtonDD(
                _thisElement,
                new ElmtConstrArg()
                    .label("refresh"),
                3
            ),
            print = new StdButtonDD(
                _thisElement,
                new ElmtConstrArg()
                    .label("print"),
                6
            ),
            help = new StdButtonDD(
                _thisElement,
                new ElmtConstrArg()
                    .label("help"),
                8
            )

    } );
    }

    protected void m$onDisplay()
        throws Exception {
        // Casts the Monitor element's component to JButton so that Swing's setMnemonic can be
        // called; it depends on MonitorLabel having been assigned in m$construct.
        JButton butt = (JButton)Device.getDialog().getElement(this.MonitorLabel).getJComponent();
        butt.setMnemonic('M');
    }


    /** GenericStringValReadonlyScalarProps Sections **/
    public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
    /**
     * The scalar fields hold only the labelled properties; the router ID and IP address properties
     * have no field.
     */
    public Property_VirtNeiborOptReadonlyScalarProp VirtNeiborOptReadonlyScalarProp;
    public Property_RelationshipReadonlyScalarProp RelationshipReadonlyScalarProp;


    /**
     * Assigned in m$construct together with the other standard buttons; each is null until that
     * method runs.
     */
    public ButtonDD ok;
    public ButtonDD cancel;
    public ButtonDD refresh;
    public ButtonDD print;
    public ButtonDD help;

}
