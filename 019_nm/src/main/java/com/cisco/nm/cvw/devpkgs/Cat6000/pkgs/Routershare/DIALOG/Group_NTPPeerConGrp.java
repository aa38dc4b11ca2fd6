/*
 * Builds the dialog group for a table of NTP peer associations. The table's columns are fourteen
 * properties, each bound to one cntpPeers attribute name, a display caption and the shared index
 * string. The static create method constructs the group with a null construction argument. It then
 * passes the index through _$acceptCArgs, which stores it and runs m$construct, and finally
 * registers the finished group on the parent category. Eight public fields keep references to
 * columns so other code can reach them without walking the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeerPrimaryIndexTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeersModeReadOnlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPRefIdTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_PowerOf2ReadOnlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RowStatusReadCreateTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyTableProp;

public class Group_NTPPeerConGrp extends GroupDD implements GeneratedIf {
	
	//---- GroupDD instance members
	public String sIndex;
	
	/**
	 * Each field points only at the first column of its class. Later columns of the same class are
	 * built with neither a field nor a label and are reachable only through the table. For the
	 * generic string class these are peer port, local address, local port, reachability and filter
	 * entries, and for the power-of-2 class it is the local host poll interval.
	 */
	public Property_NTPPeerPrimaryIndexTableProp NTPPeerPrimaryIndexTableProp;
	public Property_TruthValueReadonlyTableProp TruthValueReadonlyTableProp;
	public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp;
	public Property_NTPPeersModeReadOnlyTableProp NTPPeersModeReadOnlyTableProp;
	public Property_RowStatusReadCreateTableProp RowStatusReadCreateTableProp;
	public Property_NTPRefIdTableProp NTPRefIdTableProp;
	public Property_TimeIntReadonlyTableProp TimeIntReadonlyTableProp;
	public Property_PowerOf2ReadOnlyTableProp PowerOf2ReadOnlyTableProp;

	/**
	 * Entry point for callers: the index given here becomes sIndex and is handed to every column.
	 * For example, create(category, "1") builds fourteen columns that each receive "1".
	 */
	public static 
	void create(CategoryDD aParent, 
		String index) throws Exception {
		// If _$acceptCArgs throws, the exception leaves before h$setNamedGroup is called, so the
		// parent never receives a partly built group.
		aParent.h$setNamedGroup(new Group_NTPPeerConGrp(aParent,null)
			._$acceptCArgs(index));
	}
	//---- GroupDD constructor
	public Group_NTPPeerConGrp(ElementDD aParent, ElmtConstrArg elmtConstrArg) {
        // super runs first, so the descriptor and label set below take effect after whatever the
        // base constructor does with elmtConstrArg, which create passes as null.
        super(aParent, elmtConstrArg);
        //---- inits
		_descriptor = Descriptor._Object;
		_label = "NTPPeerConGrp";
 	}
 	
 	/**
 	 * Second construction step that must follow the constructor. sIndex is assigned before
 	 * m$construct because every column reads sIndex while it is built, and reversing the two lines
 	 * would give each column null on first use. It returns this so create can chain it, and
 	 * calling it again rebuilds every column and reassigns the fields.
 	 */
 	public Group_NTPPeerConGrp _$acceptCArgs(String index) throws Exception {
 		sIndex = index;
 		m$construct();
 		return this;
 	}

	//---- GroupDD methods
 	protected void m$construct() throws Exception{

        // The group has exactly one element, an anonymous TableDD whose columns are attached
        // through h$set in the listed order. The column expressions are evaluated inside this
        // group method, so _thisElement there is the group's member, not the table's. Each column
        // receives the attribute name, the caption and sIndex, except the primary index column,
        // which receives only sIndex.
        h$setElements(new ElementDD[]{
            new TableDD(_thisElement, new ElmtConstrArg()) {	
				// Overrides the table's init hook only to give the table the same descriptor the
				// group uses; when the hook runs is decided by TableDD.
				protected void m$init() throws Exception {
        			_descriptor = Descriptor._Object;
				}
        	}.h$set(new PropertyDD[]{
				NTPPeerPrimaryIndexTableProp = new Property_NTPPeerPrimaryIndexTableProp(_thisElement,new ElmtConstrArg().label("NTPPeerPrimaryIndexTableProp"))
										._$acceptCArgs(sIndex),
				TruthValueReadonlyTableProp = new Property_TruthValueReadonlyTableProp(_thisElement,new ElmtConstrArg().label("TruthValueReadonlyTableProp"))
										._$acceptCArgs("cntpPeersConfigured", "Configured Association", sIndex),
				GenericStringValReadonlyTableProp = new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyTableProp"))
										._$acceptCArgs("cntpPeersPeerAddress", "Peer - IP Address", sIndex),
				new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersPeerPort", "Peer - UDP Port Number", sIndex),
				new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostAddress", "Local - IP Address", sIndex),
				new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostPort", "Local - UDP Port Number", sIndex),
				NTPPeersModeReadOnlyTableProp = new Property_NTPPeersModeReadOnlyTableProp(_thisElement,new ElmtConstrArg().label("NTPPeersModeReadOnlyTableProp"))
										._$acceptCArgs("cntpPeersMode", "Association Mode", sIndex),
				RowStatusReadCreateTableProp = new Property_RowStatusReadCreateTableProp(_thisElement,new ElmtConstrArg().label("RowStatusReadCreateTableProp"))
										._$acceptCArgs("cntpPeersEntryStatus", "Entry Status", sIndex),
				NTPRefIdTableProp = new Property_NTPRefIdTableProp(_thisElement,new ElmtConstrArg().label("NTPRefIdTableProp"))
										._$acceptCArgs("cntpPeersRefId", "Peer Reference ID", sIndex),
				new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersReach", "Reachability Status of the Peer", sIndex),
				TimeIntReadonlyTableProp = new Property_TimeIntReadonlyTableProp(_thisElement,new ElmtConstrArg().label("TimeIntReadonlyTableProp"))
										._$acceptCArgs("cntpPeersTimer", "Local host to Peer NTP Message Tx Interval", sIndex),
				new Property_GenericStringValReadonlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersFilterValidEntries", "Filter Register Table Valid Entries", sIndex),
				PowerOf2ReadOnlyTableProp = new Property_PowerOf2ReadOnlyTableProp(_thisElement,new ElmtConstrArg().label("PowerOf2ReadOnlyTableProp"))
										._$acceptCArgs("cntpPeersPeerPoll", "Peer polls Local host Interval", sIndex),
				new Property_PowerOf2ReadOnlyTableProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostPoll", "Local host polls Peer Interval", sIndex),
           	}),
       	});
	}

    private static final boolean isADP = false;
}

//-- end Group_NTPPeerConGrp.java --
