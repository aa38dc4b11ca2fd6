/*
 * Works out VLAN sharing between the service blades of a chassis. The constructor takes a snapshot
 * of the blades from Services and builds a VLANLink for each blade pair and each VLAN both carry;
 * getVLANLinks, getLinkCount and areModulesArrangedInQueue read that fixed list. The
 * shouldWarnForMultipleC6KMSFCFwsmVLANs overloads report whether a firewall and the first MSFC
 * blade would share more than one VLAN once a VLAN group or a single VLAN is added, and return
 * false early when Services allows multiple shared VLANs. Static helpers compare VLAN arrays.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class VLANConnInfo {
   
    /**
     * Snapshot taken once in the constructor; later blade changes in Services are not seen by this
     * instance.
     */
    Blade[] _serviceModules;
    Vector _vlanLinks;
    Services _services;
    /**
     * When true (the default), the group overload adds the stored group's VLANs and warns only if
     * the group's first VLAN is among the shared ones.
     */
    boolean _checkWithDM = true;

    public VLANConnInfo( Services services) {
	if ( services == null) {
	    throw new IllegalArgumentException("Null services  paramter");
	}

	_services = services;
	_vlanLinks = new Vector();
	_serviceModules = services.getSvcBlades();
	constructVlanConnInfo();
    }

    // turns the checking with the data model on or off
    public void checkWithDM(boolean flag) {
	_checkWithDM = flag;
    }

    /**
     * Returns false without looking at its arguments.
     */
    public boolean shouldWarnForMultipleC6KMSFCFwsmVLANs(C6KFWSM firewall, VlanGroup vlanGroup1) {
	return false;
    }
    
    public boolean shouldWarnForMultipleC6KMSFCFwsmVLANs( C6KFWSM firewall,  VlanGroup vlanGroup1, boolean multiBlade) {
	// get the first vlan in the group
	int vlan = 0;
	int []vlanInfo = vlanGroup1.getVlans();
	if ( vlanInfo != null && vlanInfo.length != 0 ) 
	    vlan = vlanInfo[0];
	
	VlanGroup vlanGroup;
       
	// Works on a deep copy so adding stored VLANs does not change the caller's group; if cloning
	// fails the caller's group itself gets those VLANs added.
	try {
	    vlanGroup	=	(VlanGroup)Cloner.deepClone(vlanGroup1);
	} catch (Exception ex) {
	    Log.println("Got Exception While Cloning : setting it to Original");
	    vlanGroup	= 	vlanGroup1;
	}
	
	Blade [] blades = _services.getSvcBlades(ServiceType.MSFC);
	if ( blades == null || blades.length == 0) {
	    if ( Descr.debug)
		Log.println("Returning false");
	    return false;
	}

	// Only the first MSFC blade is compared.
	C6KMSFC _msfc = (C6KMSFC)blades[0];

	boolean flag = _services.areMultipleC6KMSFCFWSMAllowed();
	if ( flag) {
	    if ( Descr.debug)
		Log.println("Flag is true. Returning false");
	    return false;
	}

	// add the vlans the data model has for this group
        if (_checkWithDM) {
	    // Adds the VLANs of the stored group with the same id, so the firewall side covers both
	    // saved and edited VLANs.
	    VlanGroup dataModelGroup = _services.getVGFromVGId(vlanGroup.getId());
	    if ( dataModelGroup != null) {
		int []vlanList = dataModelGroup.getVlans();
		if ( vlanList != null && vlanList.length != 0) {
		    for ( int count = 0; count < vlanList.length; count++)
			vlanGroup.addVlan(vlanList[count]);
		}
	    }
	}
	

	int []commVlans = findCommVlans( _msfc, firewall, vlanGroup, vlanGroup1, multiBlade);
	if ( commVlans != null) {
	    // One shared VLAN is allowed; two or more warn. Example: MSFC has 10, 20, 30 and firewall
	    // plus group has 20, 30, giving common {20, 30}, which returns true unless the filter
	    // applies and the group's first VLAN is neither 20 nor 30.
	    if ( commVlans.length > 1) {
	        // multiple common vlans; warn only if the first vlan of the group is one of them
		if (_checkWithDM && !multiBlade && vlan != 0) {
		    if ( !isVlanPresent( vlan, commVlans)) {
			return false;
		    }
		}
		if ( Descr.debug)
		    Log.println("Returning true");
		return true;
	    } else {
		if ( Descr.debug)
		    Log.println("Returning false");
		return false;
	    }
	} else {
	    if ( Descr.debug)
		Log.println("Returning false.There are no common vlans");
	    return false;
	}
    }

    /**
     * Returns true at the first firewall that would warn; false when there are no FWSM blades.
     */
    public boolean shouldWarnForMultipleC6KMSFCFwsmVLANs( C6KMSFC msfcModule, int vlan, boolean multiBlade) {
	Blade [] blades = _services.getSvcBlades(ServiceType.FWSM);
	C6KFWSM firewall = null;
	if ( blades == null) {
	    return false;
	}

	for ( int count = 0; count < blades.length; count++) {
	    firewall = (C6KFWSM)blades[count];
	    if ( shouldWarnForMultipleC6KMSFCFwsmVLANs( msfcModule, firewall, vlan, multiBlade))
		return true;
	}
	return false;
    }
    
    /**
     * Example: firewall 10, 20, MSFC 20, vlan 30. With multiBlade, firewall {10,20,30} and MSFC
     * {20,30} share 20 and 30, so true. Without multiBlade, firewall {10,20} shares only 20, so
     * false.
     */
    private boolean shouldWarnForMultipleC6KMSFCFwsmVLANs( C6KMSFC msfcModule, C6KFWSM firewall, int vlan, boolean multiBlade) {
	boolean flag = _services.areMultipleC6KMSFCFWSMAllowed();
	if ( flag) {
	    if ( Descr.debug)
		Log.println("Flag is true. Returning false");
	    return false;	
	}
   
	/*
	 * get all the vlans from the firewall, and add the given vlan
	 * to them when multiBlade is set
	 */
	int []firewallVlans = firewall.getAllAssignedVlans();
	
	// The candidate VLAN is always added to the MSFC side but to the firewall side only when
	// multiBlade is set.
	int []vlanArray = new int[1];
	vlanArray[0] = vlan;

	int []fwMergeVlans;

	if ( multiBlade)
	    fwMergeVlans = mergeArray(firewallVlans, vlanArray);
	else 
	    fwMergeVlans = firewallVlans;

	int []msfcVlans = msfcModule.getAllAssignedVlans();

	int []msfcMergeVlans = mergeArray(msfcVlans, vlanArray);

	return areThereMultipleCommonElements(fwMergeVlans, msfcMergeVlans, vlan, multiBlade);
    }
    
   /**
    * Returns false when either array is null. Collects elements of the first array found in the
    * second; with more than one, the given vlan must be among them unless multiBlade is set or
    * vlan is 0.
    */
   private boolean areThereMultipleCommonElements(int []firstArray, int []secondArray, int vlan, boolean multiBlade) {
       Vector commonVLANs = new Vector();

       if ( firstArray == null || secondArray == null) {
	   return false;
       }

       for ( int count = 0; count < firstArray.length; count++) {
	   if ( isVlanPresent( firstArray[count], secondArray))
	       commonVLANs.addElement( new Integer(firstArray[count]));
       }

       if ( commonVLANs.size() > 1) {
	   // remove the duplicate vlans
	   IntSet set1 = new IntSet();
	   for ( int count = 0; count < commonVLANs.size(); count++) {
	       Integer value = (Integer)commonVLANs.elementAt(count);
	       set1.add(value.intValue());
	   }

	   // warn only if the given vlan is one of the common vlans
	   if ( !multiBlade && vlan != 0) {
	       if ( !isVlanPresent( vlan, set1.toArray())) {
		   return false;
	       }
	   }	   
	   return true;
       }
       return false;
   }

   // finds the vlans which are added to vlangroup as well as present in the C6KMSFC
    private int[] findCommVlans(C6KMSFC msfc, C6KFWSM firewall, VlanGroup vlanGroup, VlanGroup userGroup, boolean multiBlade) {
	// MSFC side is its VLANs, plus the user group's VLANs when multiBlade is set and the group is
	// non-empty. Firewall side is the firewall's VLANs merged with the working group's, whichever
	// exist. Returns null when either side is empty or nothing overlaps; the result keeps
	// MSFC-side order.
	Vector commonVLANs = new Vector();
	int [] msfcVlans = msfc.getAllAssignedVlans();

	int []vlanGroupVlans = userGroup.getVlans(); // used just for checking purpose
	int []vlans = null;	// merged vlans of msfc and user group
	if ( vlanGroupVlans == null || vlanGroupVlans.length == 0 || !multiBlade) {
	    vlans = msfcVlans;
	} else {
	    vlans = mergeArray(msfcVlans, vlanGroupVlans);
	}

	if (vlans == null || vlans.length == 0) {
	    return null;
	}

	int []existingVlans = firewall.getAllAssignedVlans();
	vlanGroupVlans = vlanGroup.getVlans();
	                
	int [] firewallVlans = null;// merged vlans of datamodel and existing

	if ( existingVlans == null && vlanGroupVlans == null) {
	    if ( Descr.debug)
		Log.println("Both existingVlans and vlanGroupVlans are null");
	    return null;
	} else if ( existingVlans == null && vlanGroupVlans != null) {
	    if ( Descr.debug)
		Log.println("Entered code when there are no common existing vlans");
	    firewallVlans = vlanGroupVlans;
	}

	if ( vlanGroupVlans == null && existingVlans != null) {
	    if ( Descr.debug)
		Log.println("Entered code when there are no vlans vlan group");
	    firewallVlans = existingVlans;
	}

	if ( vlanGroupVlans != null && existingVlans != null) {
	    if ( Descr.debug)
		Log.println("Entered merging code");
	    // merging the elements

	    firewallVlans = mergeArray( existingVlans, vlanGroupVlans);
	}
	
	for ( int count = 0; count < vlans.length; count++) {
	    if ( isVlanPresent( vlans[count], firewallVlans))
		commonVLANs.addElement(new Integer(vlans[count]));
	}

	if ( commonVLANs.size() == 0)
	    return null;

        int []retVal = new int[commonVLANs.size()];
	for ( int count = 0; count < retVal.length; count++) {
	    retVal[count] = ((Integer)commonVLANs.elementAt(count)).intValue();
	}
	return retVal;	
    }
    
    /**
     * Returns null, not an empty array, when there are no links.
     */
    public VLANLink[] getVLANLinks() {
	if (_vlanLinks.size() == 0)
	    return null;

	VLANLink []retVal = new VLANLink[_vlanLinks.size()];
	for ( int count = 0; count < retVal.length; count++) {
	    retVal[count] = (VLANLink)_vlanLinks.elementAt(count);
	}
	return retVal;
    }
    
   

    /**
     * Each unordered pair is visited once: with blades A, B, C the pairs are AB, AC and BC.
     */
    private void constructVlanConnInfo() {
	Blade currModule = null;
	Blade otherModule = null;

	for ( int count = 0; count < _serviceModules.length; count++) {
	    currModule = _serviceModules[count];
	    for ( int count1 = count + 1; count1 < _serviceModules.length; count1++) {
		
		otherModule = _serviceModules[count1];
		createVLANConnections( currModule, otherModule);
	    }
	}
    }

    private void createVLANConnections(Blade firstModule, Blade secondModule) {
	int []commonVLANs = getCommonVLANs( firstModule, secondModule);
	if ( commonVLANs != null && commonVLANs.length > 0) {
	    // create VLANLink	    
	    for ( int count = 0; count < commonVLANs.length; count++) {
		// One link per shared VLAN, so two blades sharing three VLANs get three links.
		VLANLink link = new VLANLink( firstModule, secondModule, commonVLANs[count]);
		_vlanLinks.addElement( link);
	    }
	}
    }
    
   
    
    /**
     * Reads getAssignedVlans of both blades; returns null when the first has none or nothing is
     * shared, otherwise the shared VLANs in the first blade's order.
     */
    public static int []getCommonVLANs(Blade firstModule, Blade secondModule) {
	Vector commonVLANs = new Vector();
	int []vlans = firstModule.getAssignedVlans();
	
	if ( vlans == null || vlans.length == 0) {
	    return null;
	}

	for ( int count = 0; count < vlans.length; count++) {
	    if ( isVlanPresent( vlans[count], secondModule.getAssignedVlans())) {
		commonVLANs.addElement(new Integer(vlans[count]));
	    }
	}

	if ( commonVLANs.size() == 0)
	    return null;

        int []retVal = new int[commonVLANs.size()];
	for ( int count = 0; count < retVal.length; count++) {
	    retVal[count] = ((Integer)commonVLANs.elementAt(count)).intValue();
	}
	return retVal;
    }
    
    /**
     * A null or empty list never contains the VLAN.
     */
    public static boolean isVlanPresent( int vlan, int []vlans) {
	if ( vlans == null || vlans.length <= 0) {
	    return false;
	}

	for ( int count = 0; count < vlans.length; count++) {
	    if ( vlan == vlans[count]) {
		return true;
	    }
	}
	return false;
    }
    
    /**
     * Union of both arrays, either of which may be null; the IntSet collapses duplicates.
     */
    private int[] mergeArray( int []array1, int []array2) {
	IntSet set1 = new IntSet();
	
	if ( array1 != null) {
	    for ( int count = 0; count < array1.length; count++) {
		set1.add(array1[count]);
	    }
	}

	if ( array2 != null) {
	    for ( int count = 0; count < array2.length; count++) {
		if ( !set1.contains(array2[count])) {
		    set1.add( array2[count]);
		}
	    }
	}
	return set1.toArray();
    }
    
    /**
     * Checks for a chain: each end has at most one link and each inner blade at most two; fewer
     * than two blades gives false. Links count per VLAN, so two blades sharing two VLANs give each
     * end a count of 2 and fail.
     */
    public boolean areModulesArrangedInQueue( Blade []blades) {
	if ( blades.length < 2)
	    return false;	
	
	Blade firstBlade = blades[0];
	Blade lastBlade = blades[blades.length - 1];
	
	int firstBladeLinkCount = getLinkCount( firstBlade);
	int lastBladeLinkCount = getLinkCount( lastBlade);
	
	// invalid configuration
	if ( firstBladeLinkCount > 1)
	    return false;
	
	if ( lastBladeLinkCount > 1)
	    return false;
	
	if ( blades.length > 2) {
	    for ( int count = 1; count < blades.length -1; count++) {
		int bladeLinkCount = getLinkCount(blades[count]);
		if ( bladeLinkCount > 2)
		    return false;
	    }
	}
	//valid configuration
	return true;
    }

    /**
     * Blades are matched by slot number, and each link touching that slot counts once.
     */
    public int getLinkCount( Blade module) {
	int linkCounter = 0;
	VLANLink []vlanLinks = getVLANLinks();
	if ( vlanLinks == null || vlanLinks.length == 0)
	    return 0;
	
	for ( int count = 0; count < vlanLinks.length; count++) {
	    VLANLink link = vlanLinks[count];
	    Blade firstBlade = link.getFirstModule();
	    Blade secondBlade = link.getSecondModule();
	    if ( firstBlade.getSlotNumber() == module.getSlotNumber() || secondBlade.getSlotNumber() == module.getSlotNumber())
		linkCounter++;
	}
	return linkCounter;
    }
    
    /**
     * Number of VLANs shared by the first MSFC blade and the firewall; 0 with no MSFC or no shared
     * VLAN.
     */
    public int getMSFCAndFWSMVlanCount( C6KFWSM firewall) {
	if ( getMSFC() == null) {
	    return 0;
	}
	int []vlans = getCommonVLANs( getMSFC(), firewall);
	if ( vlans == null || vlans.length == 0)
	    return 0;
	return vlans.length;
    }
    
   public String getMSFCAndFWSMVlans( C6KFWSM firewall) {
       
       // Returns " " when there is no MSFC but "" when nothing is shared; otherwise a comma list
       // such as "10,20".
       if ( getMSFC() == null) {
	    return " ";
       }

       int []vlans = getCommonVLANs( getMSFC(), firewall);
       if ( vlans == null || vlans.length == 0)
	    return "";
       StringBuffer vlanContainer = new StringBuffer();
       for ( int count = 0; count < vlans.length; count++) {
	   if ( count != vlans.length - 1) {
	       vlanContainer.append(Integer.toString(vlans[count]) + ",");
	   } else {
	       vlanContainer.append(Integer.toString(vlans[count]));
	   }
       }
       return vlanContainer.toString();
    }

    /**
     * Same comma format, over all firewalls; " " when nothing is shared.
     */
    public String getMSFCAndFWSMVlans( C6KMSFC msfc) {
	int []vlans = getCommVlansBetnMSFCAndFwsm(msfc);

	if ( vlans == null || vlans.length == 0) {
	    return " ";
       }

       StringBuffer vlanContainer = new StringBuffer();
       for ( int count = 0; count < vlans.length; count++) {
	   if ( count != vlans.length - 1) {
	       vlanContainer.append(Integer.toString(vlans[count]) + ",");
	   } else {
	       vlanContainer.append(Integer.toString(vlans[count]));
	   }
       }
       return vlanContainer.toString();
   }


    /*
       gets all the vlans between msfc and all the firewalls present in the chassis.
    */
    public int []getCommVlansBetnMSFCAndFwsm(C6KMSFC msfc) {
	// Union of VLANs shared with every FWSM blade; null when the FWSM list or msfc is null.
	IntSet commonVlans = new IntSet();
	
	Blade [] blades = _services.getSvcBlades(ServiceType.FWSM);
	C6KFWSM firewall = null;
	if ( blades == null) {
	    return null;
	}

	if ( msfc == null)
	    return null;

	for ( int count = 0; count < blades.length; count++) {
	    firewall = (C6KFWSM)blades[count];
	    int []vlans = getCommonVLANs( msfc, firewall);
	    if ( vlans == null || vlans.length == 0)
		continue;
	    commonVlans.add(vlans);
	}
	return commonVlans.toArray();
    }
    
    /**
     * First MSFC blade, or null when there is none.
     */
    public C6KMSFC getMSFC() {
	Blade [] blades = _services.getSvcBlades(ServiceType.MSFC);
	if ( blades == null || blades.length == 0) {
	    if ( Descr.debug)
	        Log.println("Returning false");
	    return null;
	}

	C6KMSFC msfc = (C6KMSFC)blades[0];
	return msfc;
    }

}
