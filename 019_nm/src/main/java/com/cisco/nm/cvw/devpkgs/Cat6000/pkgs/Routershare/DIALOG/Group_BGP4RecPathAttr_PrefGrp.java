/*
 * Builds a group of fourteen BGP4 received-path-attribute properties, laid out in a single table
 * and all keyed by one index string. The static create method builds the group with a null
 * constructor argument. It then stores the index through _$acceptCArgs, which runs m$construct,
 * and hands the finished group to the category as a named group. m$construct passes the same
 * sIndex to every property, so the index must be set before it runs. Seven of the properties are
 * also kept in public fields; the rest exist only inside the table.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrASPathProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrAtomicProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrBestProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrGenericProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrLocalPrefProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrOriginProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_BGPRecPathAttrUnknownProp;

public class Group_BGP4RecPathAttr_PrefGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  /**
   * Index passed to every property built in m$construct; it is null until _$acceptCArgs sets it.
   */
  public String sIndex ;	//property constructor argument
  
  /**
   * Points only at the IP address prefix property. The other generic properties in the table use
   * the same class but are not stored in any field, and this field stays null until m$construct
   * has run.
   */
  public Property_BGPRecPathAttrGenericProp BGPRecPathAttrGenericProp ;
  public Property_BGPRecPathAttrOriginProp BGPRecPathAttrOriginProp ;
  public Property_BGPRecPathAttrASPathProp BGPRecPathAttrASPathProp ;
  /**
   * Points at the bgp4PathAttrLocalPref property only; the calculated local preference property is
   * built with the same class but is not kept in a field.
   */
  public Property_BGPRecPathAttrLocalPrefProp BGPRecPathAttrLocalPrefProp ;
  public Property_BGPRecPathAttrAtomicProp BGPRecPathAttrAtomicProp ;
  public Property_BGPRecPathAttrBestProp BGPRecPathAttrBestProp ;
  public Property_BGPRecPathAttrUnknownProp BGPRecPathAttrUnknownProp ;

	/**
	 * Builds, indexes and registers the group in one step. If _$acceptCArgs throws,
	 * h$setNamedGroup is never reached, so the category gets no group.
	 */
	public static void create(CategoryDD thisCategory, String sIndex) throws Exception
	{
		Group_BGP4RecPathAttr_PrefGrp tmpGroup = new Group_BGP4RecPathAttr_PrefGrp(thisCategory, null);
		// _$acceptCArgs returns this, so the object registered is the same group, already
		// populated with its properties.
		thisCategory.h$setNamedGroup(tmpGroup._$acceptCArgs(sIndex));
	}

  /**
   * Sets only the descriptor and label; no elements exist until _$acceptCArgs triggers
   * m$construct.
   */
  public Group_BGP4RecPathAttr_PrefGrp(ElementDD _parent, ElmtConstrArg _cArg)
  {
    super(_parent, _cArg);

    this._descriptor = Descriptor._Object;
    this._label = "BGP4RecPathAttr_PrefGrp";
  }

  public Group_BGP4RecPathAttr_PrefGrp _$acceptCArgs( String index)  throws Exception
  {
    // Must come before m$construct, which reads sIndex for each property; in the other order every
    // property would receive null.
    this.sIndex=index;
    this.m$construct();
    return this;
  }
  
  /**
   * The group holds exactly one element, a table whose entries are the fourteen properties passed
   * to h$set, in array order.
   */
  protected void m$construct()  throws Exception
  {
    h$setElements(
      new ElementDD[]{
      new TableDD(this._thisElement, new ElmtConstrArg() )
      {
	    // The anonymous TableDD subclass gives the table the same descriptor object as the
	    // enclosing group.
	    protected void m$init() throws Exception{
	      this._descriptor = Descriptor._Object;
	    };
      }.h$set(
        new PropertyDD[]{
            this.BGPRecPathAttrGenericProp = new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg()
         .label("BGPRecPathAttrGenericProp"))._$acceptCArgs("bgp4PathAttrIpAddrPrefix","IP Address Prefix", sIndex),
         
         	new Property_BGPRecPathAttrGenericProp (this._thisElement, new ElmtConstrArg() )._$acceptCArgs("bgp4PathAttrIpAddrPrefixLen","IP Address Prefix Length", sIndex),
         	
         	new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg() ).
         		_$acceptCArgs("bgp4PathAttrPeer","Peer IP Address", sIndex),
         	
         	  this.BGPRecPathAttrOriginProp = new Property_BGPRecPathAttrOriginProp(this._thisElement, 
         	   new ElmtConstrArg().label("BGPRecPathAttrOriginProp"))._$acceptCArgs("bgp4PathAttrOrigin", "Origin of Path Information", sIndex),
         	   
         	   this.BGPRecPathAttrASPathProp = new Property_BGPRecPathAttrASPathProp(this._thisElement,new ElmtConstrArg()
	          .label("BGPRecPathAttrASPathProp"))._$acceptCArgs("bgp4PathAttrASPathSegment", "AS Path Segment Sequence", sIndex),
	          
	          	new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg() ).
	          	_$acceptCArgs("bgp4PathAttrNextHop","Border Router Address", sIndex),
	          	
	          new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg() ).
	          	_$acceptCArgs("bgp4PathAttrMultiExitDisc","Metrics to Disc. Multi. Exit Points", sIndex),
	          
	           this.BGPRecPathAttrLocalPrefProp = new Property_BGPRecPathAttrLocalPrefProp(this._thisElement, 
	           new ElmtConstrArg()
	           .label("BGPRecPathAttrLocalPrefProp"))._$acceptCArgs("bgp4PathAttrLocalPref","Degree of Preference", sIndex),
	           
	           this.BGPRecPathAttrAtomicProp = new Property_BGPRecPathAttrAtomicProp(this._thisElement, new ElmtConstrArg()
	          .label("BGPRecPathAttrAtomicProp"))._$acceptCArgs("bgp4PathAttrAtomicAggregate", "Route Selection", sIndex),
	          
               	new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg() ).
	          	_$acceptCArgs("bgp4PathAttrAggregatorAS","Route Aggregator AS No."	, sIndex),
	          	
	          new Property_BGPRecPathAttrGenericProp(this._thisElement, new ElmtConstrArg() ).
	          	_$acceptCArgs("bgp4PathAttrAggregatorAddr","Route Aggregator IP Address", sIndex),
	          
	          	new Property_BGPRecPathAttrLocalPrefProp(this._thisElement, new ElmtConstrArg() ).
	          	_$acceptCArgs("bgp4PathAttrCalcLocalPref", "Calculated Degree of Preference", sIndex),
	          	
	           this.BGPRecPathAttrBestProp = new Property_BGPRecPathAttrBestProp(this._thisElement, 
	           new ElmtConstrArg()
	           .label("BGPRecPathAttrBestProp"))._$acceptCArgs("bgp4PathAttrBest", "Best BGP4 Route", sIndex),
	           
	           this.BGPRecPathAttrUnknownProp = new Property_BGPRecPathAttrUnknownProp(this._thisElement, 
	           new ElmtConstrArg()
	           .label("BGPRecPathAttrUnknownProp"))._$acceptCArgs("bgp4PathAttrUnknown", "Attribute Unknown", sIndex)
	                    }
	       )}
    );
  }
  

  

}
