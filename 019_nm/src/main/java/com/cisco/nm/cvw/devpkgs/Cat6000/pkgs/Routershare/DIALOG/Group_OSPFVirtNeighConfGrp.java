/*
 * Builds a dialog group that shows virtual-neighbor entries for one index as a table and lets the
 * user open a monitor dialog for a chosen row. create makes the group, passes the index through
 * _$acceptCArgs into sIndex, and only then builds the sub-elements. m$construct places one table
 * with five read-only columns, each given a column name, a display title and sIndex, plus a row of
 * buttons. The Monitor button reads the selected row and opens the monitor dialog for it.
 * m$onDisplay gives that button a keyboard mnemonic once the group is shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_VirtNeiborOptReadonlyTableProp;

import javax.swing.JButton;

public class Group_OSPFVirtNeighConfGrp
extends GroupDD
implements com.cisco.nm.cvw.cddbase.GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Builds the group with a null construction argument, fills it through _$acceptCArgs with the
     * index, and registers the result on category c as a named group.
     */
    public static void create(CategoryDD c, String p$sIndex)
	throws Exception {
        c.h$setNamedGroup(new Group_OSPFVirtNeighConfGrp(c, null)
	    ._$acceptCArgs(p$sIndex));
    }

    /**
     *  Creates a group.
     *  @param elmtConstrArg Options to construct this element.
     *  If you wish to declare variables for this element
     *  set elmtConstrArg.label("Foo") and this element will be
     *  named Foo.
     */
    public Group_OSPFVirtNeighConfGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        // Set alongside the m$onDisplay override below, which assigns the Monitor button's
        // mnemonic.
        _hasOnDisplay = true;
        _label = "OSPFVirtNeighConfGrp";
    }

    public Group_OSPFVirtNeighConfGrp _$acceptCArgs(String p$sIndex)
	throws Exception {
	// sIndex must be stored before m$construct runs, because every table column is built with
	// sIndex as its last argument; swapping these two lines would hand the columns a null index.
	sIndex = p$sIndex;
	m$construct();
	return this;
    }

    /**
     * Kept in a field because m$onDisplay looks up this button's Swing component by it; it stays
     * null until m$construct has run.
     */
    public ButtonDD MonitorLabel;

    public String sIndex;

    /**
     *  Constructs the sub-elements.
     */
    protected void m$construct()    throws Exception {
    // The group holds a single element, a table whose columns are the five properties passed to
    // h$set below.
    h$setElements(new ElementDD[] {

/** VirtNeighConTable */
            VirtNeighConTable_label = new TableDD(_thisElement,
                new ElmtConstrArg()
                    .label("VirtNeighConTable_label"))
                    {
                protected void m$init()
                    throws Exception {
                    // The table's descriptor is set in m$init to the same package descriptor that
                    // the group itself uses.
                    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
                    }
                }
                .h$set(new PropertyDD[] {

            GenericStringValReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement,
                new ElmtConstrArg()
                    .label("GenericStringValReadonlyTableProp"))
               ._$acceptCArgs("ospfVirtNbrArea", "Transit Area Identifier", sIndex),
            new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement,
                new ElmtConstrArg())
               ._$acceptCArgs("ospfVirtNbrRtrId", "Neighbor Router Indentifying ID", sIndex),
            new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement,
                new ElmtConstrArg())
               ._$acceptCArgs("ospfVirtNbrIpAddr", "Neighbor's IP Address", sIndex),
            VirtNeiborOptReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_VirtNeiborOptReadonlyTableProp(_thisElement,
                new ElmtConstrArg()
                    .label("VirtNeiborOptReadonlyTableProp"))
               ._$acceptCArgs("ospfVirtNbrOptions", "Neighbor's Options", sIndex),
            RelationshipReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RelationshipReadonlyTableProp(_thisElement,
                new ElmtConstrArg()
                    .label("RelationshipReadonlyTableProp"))
               ._$acceptCArgs("ospfVirtNbrState", "Neighbor Relationship State", sIndex),

                    } )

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
                    // Works from the table's current selection, so it needs the table built by
                    // m$construct and a dialog that is currently shown.
                    protected void m$action()
                            throws Exception {
                        DialogIf dlg = Device.getDialog();
                        TableIf tbl = dlg.getTable(VirtNeighConTable_label);
                        // A null result is treated as no row being selected, and the user gets a
                        // message box instead of a new dialog.
                        Object[] val = tbl.getSelectedRowValue();
                        if (val != null) {
                            // The first two row values are cast to String and read as the transit
                            // area and the neighbor router ID, matching the first two columns
                            // declared above; reordering those columns changes what is passed to
                            // the monitor dialog.
                            String sIdxAreaId = (String)val[0];
                            String sIdxRtrId = (String)val[1];
                            Device.openDialog(
                                 Dialog_OSPFVirtNeighMonDlg.create(dc(), sIdxAreaId+"."+sIdxRtrId), false);
                        }
                        else
                            Prompt.showMessageBox("CiscoView", "Please select a row",0);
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
        // called; this needs the MonitorLabel field assigned by m$construct.
        JButton butt = (JButton)Device.getDialog().getElement(this.MonitorLabel).getJComponent();
        butt.setMnemonic('M');
    }


    /**VirtNeighConTable Sections **/
    public TableDD VirtNeighConTable_label;
    /**
     * Only the first generic string column, the transit area, is kept in a field; the router ID
     * and IP address columns are built without labels and are not stored.
     */
    public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;
    public Property_VirtNeiborOptReadonlyTableProp VirtNeiborOptReadonlyTableProp;
    public Property_RelationshipReadonlyTableProp RelationshipReadonlyTableProp;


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
