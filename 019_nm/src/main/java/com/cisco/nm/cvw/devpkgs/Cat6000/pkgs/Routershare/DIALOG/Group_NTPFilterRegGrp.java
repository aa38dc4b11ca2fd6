package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_FilterPrimaryIndexTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_FilterSecondaryIndexTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_NTPTimeValTableProp;

/**
 * Dialog group showing the NTP filter register values as one table, indexed by both a primary and
 * a secondary index.
 */
public class Group_NTPFilterRegGrp extends GroupDD implements GeneratedIf 
{
  
	/**Tells whether it is an ADProxy (aggregates the members' data)*/
    private static final boolean isADP = false;
    
  	/**
  	 * Index string given to every column; it must be set before m$construct reads it.
  	 */
  	public String 	sIndex;
  	
  	/**
  	 * Only the first time value property is kept in a field; the delay and dispersion columns are
  	 * not kept.
  	 */
  	public Property_FilterPrimaryIndexTableProp FilterPrimaryIndexTableProp;
  	public Property_FilterSecondaryIndexTableProp FilterSecondaryIndexTableProp;
  	public Property_NTPTimeValTableProp NTPTimeValTableProp;
  	
	/**
	 * Builds the group with its index, then registers it on the category as a named group.
	 */
	public static void create(CategoryDD catDD,String sIndex) throws Exception
	{
		// The index goes in through _$acceptCArgs, which also builds the table, not through the
		// constructor.
		Group_NTPFilterRegGrp grpDD = new Group_NTPFilterRegGrp(catDD,null)._$acceptCArgs(sIndex);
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
  public Group_NTPFilterRegGrp(ElementDD parentPar,ElmtConstrArg constrArgsPar) {super(parentPar,constrArgsPar);
  	// Set in the constructor so descriptor and label exist before the table is built.
  	_descriptor = Descriptor._Object;
  	_label = "NTPFilterRegGrp";
	
  }
  
  	// Constructor actual parameters are provided separately:
  	// new C(parentDD, null)._$acceptCArgs(...);
  public Group_NTPFilterRegGrp _$acceptCArgs(String sIndexPar) throws Exception
  {
    // Assigned before m$construct, which passes it to each column.
    sIndex = sIndexPar;
    
    // Struct usual responsibilities:
    m$construct();
    
    return this;
  }
  
  /**
   * Primary and secondary index columns come first, followed by offset, delay and dispersion; the
   * boolean differs between them (true for offset and delay, false for dispersion).
   */
  protected void m$construct() throws Exception 
  {
    h$setElements(new ElementDD[]
  	{
  		
  		//add the table
  		new TableDD(_thisElement,new ElmtConstrArg())
  		{
  			// Runs for the anonymous table so it takes the same descriptor as the group.
  			protected void m$init() throws Exception 
  			{
  				_descriptor = Descriptor._Object;
  				
  			}
  		}.h$set(new PropertyDD[] {
  					FilterPrimaryIndexTableProp = new Property_FilterPrimaryIndexTableProp(_thisElement,new ElmtConstrArg().label("FilterPrimaryIndexTableProp"))._$acceptCArgs(sIndex),
  					FilterSecondaryIndexTableProp = new Property_FilterSecondaryIndexTableProp(_thisElement,new ElmtConstrArg().label("FilterSecondaryIndexTableProp"))._$acceptCArgs(sIndex),
            		NTPTimeValTableProp = new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg().label("NTPTimeValTableProp"))._$acceptCArgs("cntpFilterPeersOffset", "Peer Clock Offset", sIndex,true),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpFilterPeersDelay", "Peer Clock Round-trip delay", sIndex,true),
            		new Property_NTPTimeValTableProp(_thisElement,new ElmtConstrArg())._$acceptCArgs("cntpFilterPeersDispersion", "Peer Clock Dispersion", sIndex,false)
  					})
  					
  		
  	});
  }
 
  
}
