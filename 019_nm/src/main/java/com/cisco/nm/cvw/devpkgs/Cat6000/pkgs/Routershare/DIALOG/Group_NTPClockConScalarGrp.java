package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPLeapIndicReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPLongTimeStampScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeerPrimaryIndexScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPStratumReadOnlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeStampScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeValScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_PowerOf2ReadOnlyScalarProp;

/**
 * Same peer clock values as the table group, but each one is a separate scalar property instead of
 * a table column.
 */
public class Group_NTPClockConScalarGrp extends GroupDD implements GeneratedIf 
{
  
	/**Tells whether it is an ADProxy (aggregates the members' data)*/
    private static final boolean isADP = false;
    
  	/**
  	 * Index string handed to every property; set before m$construct, which reads it.
  	 */
  	public String 	sIndex;
  	
  	/**
  	 * Only the first property of each type is kept in a field; the later ones of the same type are
  	 * not kept.
  	 */
  	public Property_NTPPeerPrimaryIndexScalarProp NTPPeerPrimaryIndexScalarProp;
  	public Property_NTPLeapIndicReadOnlyScalarProp NTPLeapIndicReadOnlyScalarProp;
  	public Property_NTPStratumReadOnlyScalarProp NTPStratumReadOnlyScalarProp;
  	public Property_PowerOf2ReadOnlyScalarProp PowerOf2ReadOnlyScalarProp;
  	public Property_NTPTimeValScalarProp NTPTimeValScalarProp;
  	public Property_NTPTimeStampScalarProp NTPTimeStampScalarProp;
  	public Property_NTPLongTimeStampScalarProp NTPLongTimeStampScalarProp;
  	
	/**
	 * Builds the group with its index, then registers it on the category as a named group.
	 */
	public static void create(CategoryDD catDD,String sIndex) throws Exception
	{
		// Null arguments here; the index comes in through _$acceptCArgs, which also builds the
		// properties.
		Group_NTPClockConScalarGrp grpDD = new Group_NTPClockConScalarGrp(catDD,null)._$acceptCArgs(sIndex);
		catDD.h$setNamedGroup(grpDD);
	}

  /**
  	* Constructor accepts a reference to the parent element (a CategoryDD on the top-level),
  	* and a reference to an object containing all constructor arguments except the parent.
  	* All derived class constructors should provide the same signature *precisely*.
  	* All called constructors should follow the same rule.
  	* Minimum functionality of any generated constructor is to pass a received class reference
  	* (i.e. an instance of ElmtConstrArg class) to that of the base class and make it act as
  	* *this* in that scope (i.e. like *this* in the most derived class scope.)
  	*/
  public Group_NTPClockConScalarGrp(ElementDD parentPar,ElmtConstrArg constrArgsPar) {super(parentPar,constrArgsPar);
  	// Set in the constructor so descriptor and label exist before any child is built.
  	_descriptor = Descriptor._Object;
  	_label = "NTPClockConScalarGrp";
	
  }
  
  	// Constructor actual parameters are provided separately:
  	// new C(parentDD, null)._$acceptCArgs(...);
  public Group_NTPClockConScalarGrp _$acceptCArgs(String sIndexPar) throws Exception
  {
    // Must be assigned before m$construct, which passes it to every property.
    sIndex = sIndexPar;
    
    // Struct usual responsibilities:
    m$construct();
    
    return this;
  }
  
  /**
   * Properties go straight into the group with no TableDD around them; the array order is the
   * display order.
   */
  protected void m$construct() throws Exception 
  {
    h$setElements(new ElementDD[]
  	{
  		
  		// scalar properties, added directly without a table
  					NTPPeerPrimaryIndexScalarProp = new Property_NTPPeerPrimaryIndexScalarProp(_thisElement,new ElmtConstrArg().label("NTPPeerPrimaryIndexScalarProp"))._$acceptCArgs(sIndex),
  					NTPLeapIndicReadOnlyScalarProp = new Property_NTPLeapIndicReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("NTPLeapIndicReadOnlyScalarProp"))._$acceptCArgs("cntpPeersLeap", "Leap Indicator", sIndex),
            		NTPStratumReadOnlyScalarProp = new Property_NTPStratumReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("NTPStratumReadOnlyScalarProp"))._$acceptCArgs("cntpPeersStratum", "Peer Clock Stratum", sIndex),
            		PowerOf2ReadOnlyScalarProp = new Property_PowerOf2ReadOnlyScalarProp(_thisElement,new ElmtConstrArg().label("PowerOf2ReadOnlyScalarProp"))._$acceptCArgs("cntpPeersPrecision", "Peer Clock Precision", sIndex), 					
            		NTPTimeValScalarProp = new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg().label("NTPTimeValScalarProp"))._$acceptCArgs("cntpPeersOffset", "Offset relative to Local clock", sIndex,true),
            		new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersRootDispersion", "Dispersion relative to Primary Reference", sIndex,false),
            		new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersDispersion", "Dispersion relative to Local clock", sIndex,false),
            		new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersRootDelay", "Round-trip Delay to Primary Reference", sIndex,true),
            		new Property_NTPTimeValScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersDelay", "Round-trip Delay relative to Local clock", sIndex,true),
  					NTPTimeStampScalarProp = new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg().label("NTPTimeStampScalarProp"))._$acceptCArgs("cntpPeersRefTime", "Peer Clock Update Time", sIndex),
            		new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersOrgTime", "NTP Message Tx Local Time at Peer", sIndex),
            		new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersReceiveTime", "NTP Message Rx Local Time", sIndex),
            		new Property_NTPTimeStampScalarProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersTransmitTime", "NTP Message Tx Local Time", sIndex),
  					NTPLongTimeStampScalarProp = new Property_NTPLongTimeStampScalarProp(_thisElement,new ElmtConstrArg().label("NTPLongTimeStampScalarProp"))._$acceptCArgs("cntpPeersUpdateTimeRev1", "NTP Message Rx Local Time for Update", sIndex)
  					
  					
  		
  	});
  }
 
  
}
