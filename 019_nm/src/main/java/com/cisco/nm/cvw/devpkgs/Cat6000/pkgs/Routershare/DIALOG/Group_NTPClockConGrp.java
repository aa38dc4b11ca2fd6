/*
 * Builds the dialog description of a table of NTP peer clock values. `create` makes the group
 * under a category with an index string and registers it there. Construction runs in two steps:
 * the constructor sets the descriptor and label, then `_$acceptCArgs` stores the index and calls
 * `m$construct`. `m$construct` fills one `TableDD` with fourteen property descriptors, each given
 * a column name, a display label and that same index.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPLeapIndicReadOnlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPLongTimeStampTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPPeerPrimaryIndexTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPStratumReadOnlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeStampTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeValTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_PowerOf2ReadOnlyTableProp;

public class Group_NTPClockConGrp extends GroupDD implements GeneratedIf 
{
  
	/**Tells whether it is an ADProxy (aggregates the members' data)*/
    private static final boolean isADP = false;
    
  	/**
  	 * Index string handed to every property built in `m$construct`, so it has to be set before
  	 * that method runs.
  	 */
  	public String 	sIndex;
  	
  	/**
  	 * Each of these seven fields keeps the first property of its type. The other four `NTPTimeVal`
  	 * and three `NTPTimeStamp` properties exist only inside the table and cannot be reached
  	 * through fields.
  	 */
  	public Property_NTPPeerPrimaryIndexTableProp NTPPeerPrimaryIndexTableProp;
  	public Property_NTPLeapIndicReadOnlyTableProp NTPLeapIndicReadOnlyTableProp;
  	public Property_NTPStratumReadOnlyTableProp NTPStratumReadOnlyTableProp;
  	public Property_PowerOf2ReadOnlyTableProp PowerOf2ReadOnlyTableProp;
  	public Property_NTPTimeValTableProp NTPTimeValTableProp;
  	public Property_NTPTimeStampTableProp NTPTimeStampTableProp;
  	public Property_NTPLongTimeStampTableProp NTPLongTimeStampTableProp;
  	
	/**
	 * Static factory: builds a fully populated group under `catDD` and registers it as a named
	 * group of that category.
	 */
	public static void create(CategoryDD catDD,String sIndex) throws Exception
	{
		// Passes `null` constructor args, then chains `_$acceptCArgs`, which returns `this` only
		// after the table has been built.
		Group_NTPClockConGrp grpDD = new Group_NTPClockConGrp(catDD,null)._$acceptCArgs(sIndex);
		// Registration happens only after construction, so the category never holds a group
		// without elements.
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
  public Group_NTPClockConGrp(ElementDD parentPar,ElmtConstrArg constrArgsPar) {super(parentPar,constrArgsPar);
  	// The constructor sets only the descriptor and label. Child elements are added later by
  	// `m$construct` through `_$acceptCArgs`, not here.
  	_descriptor = Descriptor._Object;
  	_label = "NTPClockConGrp";
	
  }
  
  	// Constructor actual parameters are provided separately:
  	// new C(parentDD, null)._$acceptCArgs(...);
  public Group_NTPClockConGrp _$acceptCArgs(String sIndexPar) throws Exception
  {
    // Must come before `m$construct`, because every property constructor reads `sIndex`; calling
    // in the other order would give each property a `null` index.
    sIndex = sIndexPar;
    
    // Struct usual responsibilities:
    m$construct();
    
    // Returning `this` lets `create` build and register the group in one expression.
    return this;
  }
  
  /**
   * Creates every child element and the public field references in a single pass. It is called
   * from `_$acceptCArgs` once `sIndex` is set.
   */
  protected void m$construct() throws Exception 
  {
    // The group's only element is one table. Its property array order sets the order of the
    // table's properties, with the index property first.
    h$setElements(new ElementDD[]
  	{
  		
  		//add the table
  		new TableDD(_thisElement,new ElmtConstrArg())
  		{
  			// Anonymous `TableDD` subclass whose `m$init` override sets the table's descriptor to
  			// the same `Descriptor._Object` the group uses.
  			protected void m$init() throws Exception 
  			{
  				_descriptor = Descriptor._Object;
  				
  			}
  		}.h$set(new PropertyDD[] {
  					NTPPeerPrimaryIndexTableProp = new Property_NTPPeerPrimaryIndexTableProp(_thisElement,new ElmtConstrArg().label("NTPPeerPrimaryIndexTableProp"))._$acceptCArgs(sIndex),
  					NTPLeapIndicReadOnlyTableProp = new Property_NTPLeapIndicReadOnlyTableProp(_thisElement,new ElmtConstrArg().label("NTPLeapIndicReadOnlyTableProp"))._$acceptCArgs("cntpPeersLeap", "Leap Indicator", sIndex),
            		NTPStratumReadOnlyTableProp = new Property_NTPStratumReadOnlyTableProp(_thisElement,new ElmtConstrArg().label("NTPStratumReadOnlyTableProp"))._$acceptCArgs("cntpPeersStratum", "Peer Clock Stratum", sIndex),
            		PowerOf2ReadOnlyTableProp = new Property_PowerOf2ReadOnlyTableProp(_thisElement,new ElmtConstrArg().label("PowerOf2ReadOnlyTableProp"))._$acceptCArgs("cntpPeersPrecision", "Peer Clock Precision", sIndex), 					
            		NTPTimeValTableProp = new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg().label("NTPTimeValTableProp"))._$acceptCArgs("cntpPeersOffset", "Offset relative to Local clock", sIndex,true),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersRootDispersion", "Dispersion relative to Primary Reference", sIndex,false),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersDispersion", "Dispersion relative to Local clock", sIndex,false),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersRootDelay", "Round-trip Delay to Primary Reference", sIndex,true),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersDelay", "Round-trip Delay relative to Local clock", sIndex,true),
  					NTPTimeStampTableProp = new Property_NTPTimeStampTableProp(_thisElement,new ElmtConstrArg().label("NTPTimeStampTableProp"))._$acceptCArgs("cntpPeersRefTime", "Peer Clock Update Time", sIndex),
            		new Property_NTPTimeStampTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersOrgTime", "NTP Message Tx Local Time at Peer", sIndex),
            		new Property_NTPTimeStampTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersReceiveTime", "NTP Message Rx Local Time", sIndex),
            		new Property_NTPTimeStampTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpPeersTransmitTime", "NTP Message Tx Local Time", sIndex),
  					NTPLongTimeStampTableProp = new Property_NTPLongTimeStampTableProp(_thisElement,new ElmtConstrArg().label("NTPLongTimeStampTableProp"))._$acceptCArgs("cntpPeersUpdateTimeRev1", "NTP Message Rx Local Time for Update", sIndex)
  					})
  					
  		
  	});
  }
 
  
}
