/*
 * Builds a dialog group showing a VLAN table of three properties, a Monitor button and a standard
 * cancel button. Creation runs through _$acceptCArgs, which switches the device context to SNMP
 * v2c, walks two tables once into entPhyidx and modules, and only then builds the child elements.
 * Monitor reads the selected table row, maps its VLAN number to an index through entPhyidx and
 * checks modules for certain values. It then opens a fresh Dialog_VlanMon, replacing any monitor
 * dialog this group opened before.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import javax.swing.JButton;

public class Group_vlanDlgGrp extends GroupDD implements GeneratedIf {

    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

	/**
	 * Rows of index pairs from the $so0 walk; vlanphyIndex matches column 1 against a VLAN number
	 * and returns column 0. They are read once at creation, so later changes on the device are not
	 * seen.
	 */
	public int[][] entPhyidx;
	/**
	 * Integer values from the $so1 walk, searched by isMsfcavailable on each Monitor click.
	 */
	public int[] modules;

    public ButtonDD monitor;
    public ButtonDD cancel;
    public IntegerImplPropertyDD vtpVlanIfIndex;
    public Property_vtpVlanIndexProp vtpVlanIndexProp;
    public Property_vtpVlanNameProp vtpVlanNameProp;
    public TableDD VLANTable;

    /**
     * Constructs the group with no constructor argument, runs its setup and registers the result
     * as the category's named group.
     */
    public static void create(CategoryDD c) throws Exception {
        c.h$setNamedGroup(new Group_vlanDlgGrp(c, null)._$acceptCArgs());
    }

    public Group_vlanDlgGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _hasOnDisplay = true;
        _label = "vlanDlgGrp";

    }

    public Group_vlanDlgGrp  _$acceptCArgs() throws Exception {
        // Both shadow objects below are created from the context returned here, so their walks use
        // SNMP v2c.
        _dc = dc().setSnmpVersionV2c();
        // Initialize shadow objects
        $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.9.97.1.4.2.1.4"));
		entPhyidx = $so0.rows().intIndex();
        $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
		modules = $so1.rows().intVal();
        // Runs after both arrays are filled, since the Monitor action built here reads them.
        m$construct();
        return this;
    }

    // Creates elements contained by this object in the device driver.
    protected void m$construct() throws Exception {
        // The Monitor action reads the selected row by position: value 0 as the ifIndex, 1 as the
        // VLAN number and 2 as the name, matching the order of these properties, so reordering
        // them changes what it parses.
        h$setElements(new ElementDD[] {VLANTable =  new TableDD(_thisElement, new ElmtConstrArg() . label("VLANTable")) {
        // Initializes this object in the device driver.
            protected void m$init() throws Exception {
                _descriptor = Descriptor._Object;
            }
        }.h$set(new PropertyDD[] { vtpVlanIfIndex =  new IntegerImplPropertyDD(_thisElement
                                                     , new ElmtConstrArg() . label("vtpVlanIfIndex")
                                                     , Dsg.walk(".1.3.6.1.4.1.9.9.46.1.3.1.1.18"))



        , vtpVlanIndexProp =  new Property_vtpVlanIndexProp(_thisElement
            , new ElmtConstrArg() . label("vtpVlanIndexProp"))._$acceptCArgs()

        , vtpVlanNameProp =  new Property_vtpVlanNameProp(_thisElement
            , new ElmtConstrArg() . label("vtpVlanNameProp"))._$acceptCArgs()

 })
        });
        h$setButtons(new ButtonDD[] { monitor =  new ButtonDD(_thisElement, new ElmtConstrArg() . label("monitor")             . alias("Monitor")) {
            protected void m$action() throws Exception {
			
				Object[] Val;
				// A null result means no row is selected; the action then shows a message and
				// stops.
				Val = Device.getDialog().getTable(VLANTable).getSelectedRowValue();
				if(Val==null){
                	Prompt.showMessageBox("CiscoView","No Row selected",  2);
                	return;
				}
				int vlanNum = -1;
				try {
					// Any failure here, whether a non-numeric value or a cell that is not a
					// String, is reported as no VLAN present.
					vlanNum = Integer.parseInt((String)Val[1]);
				} catch(Exception numEx) {
					Prompt.showMessageBox("CiscoView","No Vlan Present",  2);
					return;
				}
				String vlanName = (String)Val[2];
				// A non-numeric ifIndex leaves ifindex at -1 so the check below reports it.
				int ifindex = -1;
				try {
					ifindex = Integer.parseInt((String)Val[0]);
				} catch(NumberFormatException idxEx) {
					ifindex = -1;
				}
				// For example, with entPhyidx {{10,1},{11,2}} and vlanNum 2 this gives 11, while a
				// VLAN not in the table gives -1.
				int entindex = vlanphyIndex(entPhyidx, vlanNum);
				boolean msfc = isMsfcavailable(modules);
				// Both indexes must be found before a monitor dialog is built.
				if(ifindex <0 || entindex < 0) {
					Prompt.showMessageBox("CiscoView","Cannot determine VLAN index",  2);
					return;
				}
				// Each click builds a new dialog from the current row; a previous one still open
				// is closed first, so vlanmonDlg tracks at most one.
				if(vlanmonDlg==null || Device.getDialog(vlanmonDlg)==null) {
					vlanmonDlg = Dialog_VlanMon.create(dc(),vlanNum, ifindex, entindex, msfc);
				} else {
					Device.closeDialog(vlanmonDlg);
					vlanmonDlg = Dialog_VlanMon.create(dc(),vlanNum, ifindex, entindex, msfc);
				}
				Device.openDialog(vlanmonDlg, false);
				return;
			}
        },
        cancel =  new StdButtonDD(_thisElement, new ElmtConstrArg() . label("cancel"),
                7) });
    }

    protected void m$onDisplay() throws Exception {
			// Sets the Alt mnemonic 'm' on the Swing button behind monitor; the cast expects that
			// component to be a JButton.
			JButton btn = (JButton)Device.getDialog().getElement(monitor).getJComponent();
			btn.setMnemonic('m');
	}

	/**
	 * Monitor dialog last opened by this group; null until the first successful Monitor click.
	 */
	DialogDD vlanmonDlg = null;

	/**
	 * Linear scan returning column 0 of the first row whose column 1 equals vlannumber, or -1 when
	 * none matches or the array is empty.
	 */
	int vlanphyIndex(int[][] entphyidx, int vlannumber) {
		for(int i=0; i<entphyidx.length; ++i) {
			if(entphyidx[i][1]==vlannumber) {
				return entphyidx[i][0];
			}
		}
		return -1;
	}

    /**
     * True as soon as any entry equals 207, 234 or 599, and false for an empty array. The result
     * is passed to Dialog_VlanMon as its msfc argument.
     */
    public boolean isMsfcavailable(int[] modules) {

        for(int i=0;i<modules.length;i++) {
            if( modules[i] == 207 ||modules[i] == 234 || modules[i] == 599 ) return true;

        }
        return false;
    }

    /**
     * Same scan as isMsfcavailable, but for the values 237 and 1002.
     */
    public boolean issup2available(int[] modules) {
        for(int i=0;i<modules.length;i++) {
            if( modules[i] == 237 || modules[i] == 1002 ) return true;

        }
        return false;
    }


}
