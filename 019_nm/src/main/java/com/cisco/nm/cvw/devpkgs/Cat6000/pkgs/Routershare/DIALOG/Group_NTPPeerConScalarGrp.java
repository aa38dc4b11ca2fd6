/*
 * Builds the dialog group for one NTP peer association shown as scalar fields. It uses the same
 * fourteen cntpPeers attributes, captions and order as the peer table group, but places them
 * directly in the group with no TableDD around them. Construction follows the same two steps:
 * create builds the group with a null argument, _$acceptCArgs stores the index and runs
 * m$construct, and the finished group is then registered on the parent category. It differs from
 * the table form in two ways: the entry status uses a read-only row-status property, and the
 * reference ID property also receives the peer stratum attribute name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeerPrimaryIndexScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeersModeReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPRefIdScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_PowerOf2ReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RowStatusReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp;

public class Group_NTPPeerConScalarGrp extends GroupDD implements GeneratedIf {
	
	//---- GroupDD instance members
	public String sIndex;
	
	/**
	 * These fields reference only the first property of each class. The extra generic string
	 * properties (peer port, local address, local port, reachability, filter entries) and the
	 * local host poll property get neither a field nor a label.
	 */
	public Property_NTPPeerPrimaryIndexScalarProp NTPPeerPrimaryIndexScalarProp;
	public Property_TruthValueReadonlyScalarProp TruthValueReadonlyScalarProp;
	public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp;
	public Property_NTPPeersModeReadOnlyScalarProp NTPPeersModeReadOnlyScalarProp;
	public Property_RowStatusReadOnlyScalarProp RowStatusReadOnlyScalarProp;
	public Property_NTPRefIdScalarProp NTPRefIdScalarProp;
	public Property_TimeIntReadonlyScalarProp TimeIntReadonlyScalarProp;
	public Property_PowerOf2ReadOnlyScalarProp PowerOf2ReadOnlyScalarProp;

	/**
	 * The index passed here is copied into sIndex and reaches every one of the fourteen
	 * properties.
	 */
	public static 
	void create(CategoryDD aParent, 
		String index) throws Exception {
		// Construction happens inside the argument of h$setNamedGroup, so an exception from
		// m$construct stops registration entirely.
		aParent.h$setNamedGroup(new Group_NTPPeerConScalarGrp(aParent,null)
			._$acceptCArgs(index));
	}
	//---- GroupDD constructor
	public Group_NTPPeerConScalarGrp(ElementDD aParent, ElmtConstrArg elmtConstrArg) {
        // Descriptor and label are assigned after super, so they apply regardless of the null
        // elmtConstrArg that create supplies.
        super(aParent, elmtConstrArg);
        //---- inits
		_descriptor = Descriptor._Object;
		_label = "NTPPeerConScalarGrp";
 	}
 	
 	/**
 	 * Must run after the constructor and before the group is used. sIndex has to be set before
 	 * m$construct because each property reads it during its own _$acceptCArgs. It returns this for
 	 * chaining in create.
 	 */
 	public Group_NTPPeerConScalarGrp _$acceptCArgs(String index) throws Exception {
 		sIndex = index;
 		m$construct();
 		return this;
 	}

	//---- GroupDD methods
 	protected void m$construct() throws Exception{

        // The properties go straight into the group's element array in display order. Unlike the
        // table form, the reference ID property gets a fourth argument, "cntpPeersStratum", naming
        // another attribute of the same peer entry. Every other property gets attribute name,
        // caption and sIndex, and the primary index gets sIndex alone.
        h$setElements(new ElementDD[]{
				NTPPeerPrimaryIndexScalarProp = new Property_NTPPeerPrimaryIndexScalarProp(_thisElement,new ElmtConstrArg().label("NTPPeerPrimaryIndexScalarProp"))
										._$acceptCArgs(sIndex),
				TruthValueReadonlyScalarProp = new Property_TruthValueReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("TruthValueReadonlyScalarProp"))
										._$acceptCArgs("cntpPeersConfigured", "Configured Association", sIndex),
				GenericStringValReadonlyScalarProp = new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))
										._$acceptCArgs("cntpPeersPeerAddress", "Peer - IP Address", sIndex),
				new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersPeerPort", "Peer - UDP Port Number", sIndex),
				new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostAddress", "Local - IP Address", sIndex),
				new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostPort", "Local - UDP Port Number", sIndex),
				NTPPeersModeReadOnlyScalarProp = new Property_NTPPeersModeReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("NTPPeersModeReadOnlyScalarProp"))
										._$acceptCArgs("cntpPeersMode", "Association Mode", sIndex),
				RowStatusReadOnlyScalarProp = new Property_RowStatusReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("RowStatusReadOnlyScalarProp"))
										._$acceptCArgs("cntpPeersEntryStatus", "Entry Status", sIndex),
				NTPRefIdScalarProp = new Property_NTPRefIdScalarProp(_thisElement,new ElmtConstrArg().label("NTPRefIdScalarProp"))
										._$acceptCArgs("cntpPeersRefId", "Peer Reference ID", sIndex, "cntpPeersStratum"),
				new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersReach", "Reachability Status of the Peer", sIndex),
				TimeIntReadonlyScalarProp = new Property_TimeIntReadonlyScalarProp(_thisElement,new ElmtConstrArg().label("TimeIntReadonlyScalarProp"))
										._$acceptCArgs("cntpPeersTimer", "Local host to Peer NTP Message Tx Interval", sIndex),
				new Property_GenericStringValReadonlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersFilterValidEntries", "Filter Register Table Valid Entries", sIndex),
				PowerOf2ReadOnlyScalarProp = new Property_PowerOf2ReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("PowerOf2ReadOnlyScalarProp"))
										._$acceptCArgs("cntpPeersPeerPoll", "Peer polls Local host Interval", sIndex),
				new Property_PowerOf2ReadOnlyScalarProp(_thisElement,new ElmtConstrArg())
										._$acceptCArgs("cntpPeersHostPoll", "Local host polls Peer Interval", sIndex),
        });
	}

    private static final boolean isADP = false;
}

//-- end Group_NTPPeerConScalarGrp.java --
