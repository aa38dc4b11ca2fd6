/*
 * Builds a five-column table of device interfaces (name, description, admin status, operation
 * status, mode) and fills it from the interface controller's IfTable under different filters. Most
 * fill methods first clear every column. They then walk an interface array and append one value to
 * each of the five columns for every match, so row i of each column describes the same interface.
 * They end with refresh, and several also select row 0. The controllers come either from the
 * Device model registry, after waiting for CONSTRUCTED, or straight from the caller, and the
 * selection helpers read the name or admin status back from the selected row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.InterfacesList;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.UsedInterfaces;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class InterfacesTable extends TableBD
{
    public static final String INTERFACES = "Interfaces";
    Device device;
    InterfaceController interfaceController;
    CircuitsController circuitController;

    /**
     * Cached once at construction; only populateforISC reads this field, while the other fill
     * methods ask the controller for its IfTable on each call.
     */
    IfTable ifTable;
    TableBD ifTbl;
    StringColumnBD ifNameCol, ifDescrCol;
    ImgTxtColumnBD adminStatusCol, operStatusCol;
    StringColumnBD modeCol;
    StdGroupButtonBD edit;

    public InterfacesTable(Device device) {
        this.device = device;
        // The Class key is resolved once through loadClass and kept in a static field, then used
        // to fetch this device's controller instance.
        interfaceController = (InterfaceController)device.getModel(interfaceControllerClass != null ? interfaceControllerClass : (interfaceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")));
        circuitController = (CircuitsController)device.getModel(circuitsControllerClass != null ? circuitsControllerClass : (circuitsControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")));
        // Both controllers must reach CONSTRUCTED before the IfTable is read; any exception from
        // either wait is ignored and construction carries on.
        try {
            interfaceController.waitForState(ModelState.CONSTRUCTED);
            circuitController.waitForState(ModelState.CONSTRUCTED);
        }
        catch (Exception e) {
        }
        ifTable = interfaceController.getIfTable();
        // The columns must exist before any populate call, because every fill and clear method
        // dereferences them.
        construct();
        _label = INTERFACES;
    }

    /**
     * Uses the given controller as is, without waiting on its state; circuitController stays null
     * here, and only populate(String) reads it.
     */
    public  InterfacesTable(InterfaceController ifController) {
        this.interfaceController = ifController;
        ifTable = interfaceController.getIfTable();
        construct();
        _label = INTERFACES;
    }

    /**
     * Creates the five columns, where only Name and Mode are sortable, and the add order fixes
     * their left-to-right display order.
     */
    public void construct() {
        // Interface Name column
        ifNameCol = new StringColumnBD();
        ifNameCol.setLabel("Name");
        ifNameCol._options.incl(ColumnOption.SORTABLE);

        // Interface Description column
        ifDescrCol = new StringColumnBD();
        ifDescrCol.setLabel("Description");

        // Interface Admin Status column
        adminStatusCol = new ImgTxtColumnBD();
        adminStatusCol.setLabel("Admin Status");
        adminStatusCol._options.incl(ColumnOption.IMAGE_LEADING);

        // Interface Operation Status column
        operStatusCol = new ImgTxtColumnBD();
        operStatusCol.setLabel("Operation Status");
        operStatusCol._options.incl(ColumnOption.IMAGE_LEADING);

        // mode column
        modeCol = new StringColumnBD();
        modeCol.setLabel("Mode");
        modeCol._options.incl(ColumnOption.SORTABLE);

        // add columns to table
        add(ifNameCol);
        add(ifDescrCol);
        add(adminStatusCol);
        add(operStatusCol);
        add(modeCol);
    }

	/**
	 * Does not clear or refresh, so its rows are appended after whatever the table already holds.
	 * An interface is listed only when both ISC port flags are false; one with port 1 set and port
	 * 2 clear is skipped.
	 */
	public void populateforISC() {
		com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface [] ifs = ifTable.getAllInterface();
		for (int i=0; i<ifs.length; i++) {
		if ( (ifs[i].isISCPort1Set()== false) && (ifs[i].isISCPort2Set() == false)) {
				ifNameCol.appVal (ifs[i].getName());
				ifDescrCol.appVal (ifs[i].getDescr());
	   			// The status cell is built by Util from both the numeric status value and its
	   			// description.
	   			adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), 
		ifs[i].getAdminStatus().getDescr()));
	   			operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), 
		ifs[i].getOperaStatus().getDescr()));
			    modeCol.appVal(ifs[i].getMode().getDescr());
		}
		}
	} 

    /**
     * Looks up the VLAN by name in the circuits controller; an unknown VLAN passes a null array
     * on, which yields an empty table.
     */
    public void populate(String vlanName) {
        clearIfTable();
        // Get VLAN interface list
        Vlan ckt = circuitController.getVLAN(vlanName);
        String [] ifNames = null;
        if (ckt == null)
            this.populate(ifNames);
        else {
          ifNames = ckt.getInterfaces();
          this.populate(ifNames);
        }

    }

    /**
     * Names not found in the IfTable are skipped, so the row count can be less than
     * ifNames.length.
     */
    public void populate(String [] ifNames) {
        clearIfTable();

		// A null array gets an empty refresh here, and the loop below then throws.
		if (ifNames == null) {
			refresh();
		}
        // Any exception raised while filling, including the one from a null array, is caught,
        // which ends the method without the final refresh.
        try {
          for (int i=0; i<ifNames.length; i++) {
            Interface ifs = interfaceController.getIfTable().getInterface(ifNames[i]);
            if (ifs == null)
                continue;
            ifNameCol.appVal(ifs.getName());
            ifDescrCol.appVal(ifs.getDescr());
            adminStatusCol.appVal(Util.getifstatusImgTxt(ifs.getAdminStatus().getValue(), ifs.getAdminStatus().getDescr()));
            operStatusCol.appVal(Util.getifstatusImgTxt(ifs.getOperaStatus().getValue(), ifs.getOperaStatus().getDescr()));
            modeCol.appVal(ifs.getMode().getDescr());
          }
          refresh();
        }
        catch(Exception e)
        {}

    }

    /**
     * Lists every interface unfiltered and then selects the first row.
     */
    public void populate() {
        clearIfTable();
        Interface [] ifs = interfaceController.getIfTable().getAllInterface();

        for (int i=0; i<ifs.length; i++) {
        ifNameCol.appVal(ifs[i].getName());
        ifDescrCol.appVal(ifs[i].getDescr());
   		adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), 
								ifs[i].getAdminStatus().getDescr()));
   		operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), 
								ifs[i].getOperaStatus().getDescr()));
        modeCol.appVal(ifs[i].getMode().getDescr());
        }
        refresh();
        setSelectedRow(0);
    }

    /**
     * Fills in two passes. The first adds L2 interfaces whose VLAN name equals vlanName; the
     * second adds trunk ports whose allowed list names that VLAN.
     */
    public void populate(String vlanName, boolean inclTrunkInterfaces) {
        clearIfTable();

        L2Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            // vlanName is the receiver, so it must not be null; an interface with a null VLAN name
            // just fails to match.
            if (vlanName.equals(ifs[i].getVlanName())) {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }

        // Build a list of trunk ports that has the specified vlan in the
        // allowed list
        ifs = interfaceController.getIfTable().getTrunkPorts();

        for (int i=0; i<ifs.length; i++) {
            // A trunk with a null allowed list is skipped entirely.
            int [] allowedVlans = ifs[i].getTrunkParam().getAllowedVLANs();
            // Check to see if the trunk allows this VLAN
            if (allowedVlans != null) {
                int size = allowedVlans.length;
                boolean addRow = false;
                // The name is matched by building "VLAN" plus the ID, and ID 1 is always skipped.
                // For example, with vlanName "VLAN5" and allowed [1, 5], 1 is passed over, "VLAN5"
                // matches and the trunk is added once; with vlanName "VLAN1" no trunk can match.
                for (int j=0; j<size; j++) {
                    if ((allowedVlans[j] != 1) &&
                        (vlanName.equals("VLAN"+allowedVlans[j]))) {
                        addRow = true;
                        break;
                    }
                }

                if (addRow) {
                    ifNameCol.appVal(ifs[i].getName());
                    ifDescrCol.appVal(ifs[i].getDescr());
                    adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                    operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                    modeCol.appVal(ifs[i].getMode().getDescr());
                }
            }
        }

        refresh();
    }

    /**
     * Lists only non-trunk L2 interfaces in the named VLAN that have neither ISC port flag set.
     */
    public void populatePortsForTrunk(String vlanName) {
        clearIfTable();

        L2Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            if (vlanName.equals(ifs[i].getVlanName()) &&
                ifs[i].isTrunk() == false &&
				ifs[i].isISCPort1Set() == false &&
				ifs[i].isISCPort2Set() == false) {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }

        refresh();
    }

    /**
     * Finds the row whose Name cell equals ifName, selects that index and redraws.
     */
    public void setSelectedRow(String ifName) {
        int index = ifNameCol.getRowIndex(ifName);
        setSelectedRow(index);
        refresh();
    }

    /**
     * Lists L2 interfaces except console and Ethernet management ports, then selects row 0.
     */
    public void populateL2Interfaces() {
        clearIfTable();

        Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            if (!interfaceController.getIfTable().isConsolePort(ifs[i].getName()) &&
                !interfaceController.getIfTable().isEtherMgmtPort(ifs[i].getName())) {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }
        refresh();
        setSelectedRow(0);
    }

    /**
     * Same filter as populateL2Interfaces(), further excluding any name that usedIfNames contains.
     */
    public void populateL2Interfaces(UsedInterfaces usedIfNames) {
        clearIfTable();

        Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            if (!interfaceController.getIfTable().isConsolePort(ifs[i].getName()) &&
                !interfaceController.getIfTable().isEtherMgmtPort(ifs[i].getName()) &&
                !usedIfNames.contains(ifs[i].getName())) {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }
        refresh();
        this.setSelectedRow(0);
    }

    /**
     * Excludes console and management ports, names in usedIfNames, and trunks.
     */
    public void populateIfsForReporters(InterfacesList usedIfNames) {
        clearIfTable();

        Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            if (!interfaceController.getIfTable().isConsolePort(ifs[i].getName()) &&
                !interfaceController.getIfTable().isEtherMgmtPort(ifs[i].getName()) &&
                !usedIfNames.contains(ifs[i].getName()) && !ifs[i].isTrunk()) {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }
        refresh();
        this.setSelectedRow(0);
    }

    /**
     * Keeps only L2 ports that are still in VLAN 1, are not trunks, have no physical-redundancy
     * setting, are not console or management ports and are not in usedIfNames.
     */
    public void populateIfsInCkts(InterfacesList usedIfNames, int [] vlanIDs) {
        clearIfTable();

        Interface [] ifs = interfaceController.getIfTable().getAllL2Interface();

        for (int i=0; i<ifs.length; i++) {
            if (!interfaceController.getIfTable().isConsolePort(ifs[i].getName()) &&
                !interfaceController.getIfTable().isEtherMgmtPort(ifs[i].getName()) &&
                ifs[i].getVlanNumber() == 1  && !ifs[i].isTrunk() &&
                !ifs[i].isPhyRedundantSet()  && !usedIfNames.contains(ifs[i].getName()))
            {
                ifNameCol.appVal(ifs[i].getName());
                ifDescrCol.appVal(ifs[i].getDescr());
                adminStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getAdminStatus().getValue(), ifs[i].getAdminStatus().getDescr()));
                operStatusCol.appVal(Util.getifstatusImgTxt(ifs[i].getOperaStatus().getValue(), ifs[i].getOperaStatus().getDescr()));
                modeCol.appVal(ifs[i].getMode().getDescr());
            }
        }
        refresh();
        this.setSelectedRow(0);
    }

    /**
     * Overwrites an existing row in place from a fresh lookup of ifName and then selects that row.
     * The name must exist in the IfTable, since its result is dereferenced at once.
     */
    public void  setValues(int row, String ifName) {
        
        Interface ifs = interfaceController.getIfTable().getInterface(ifName);
        
        ifNameCol.setVal(row, ifs.getName());
        ifDescrCol.setVal(row, ifs.getDescr());
        adminStatusCol.setVal(row, Util.getifstatusImgTxt(ifs.getAdminStatus().getValue(), ifs.getAdminStatus().getDescr()));
        operStatusCol.setVal(row, Util.getifstatusImgTxt(ifs.getOperaStatus().getValue(), ifs.getOperaStatus().getDescr()));
        modeCol.setVal(row, ifs.getMode().getDescr());
        refresh();
        this.setSelectedRow(row);
    }

    /**
     * All five columns are cleared together so that their row indexes stay aligned.
     */
    void clearIfTable() {
        ifNameCol.clear();
		ifDescrCol.clear();
		adminStatusCol.clear();
		operStatusCol.clear();
        modeCol.clear();
    }

    /**
     * Returns the Name cell at the selected row index.
     */
    public String getSelectedInterface() {
        int index = getSelectedRow();
        return ifNameCol.getVal(index);
    }

    /**
     * Returns true only when the selected row's admin status text equals "Up", ignoring case.
     */
    public boolean getSelectedAdminStatus() {
        int index = getSelectedRow();
		  if (adminStatusCol.getVal(index)._text.equalsIgnoreCase("Up") == true)
        return true;
        else
        return false;
    }
	/**
	 * Resolves a class by name; a ClassNotFoundException is rethrown as NoClassDefFoundError with
	 * the original exception as its cause.
	 */
	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
		}
	}
	/**
	 * Lazily filled caches for the two controller class keys, shared by all instances.
	 */
	static Class interfaceControllerClass;
	static Class circuitsControllerClass;
}
