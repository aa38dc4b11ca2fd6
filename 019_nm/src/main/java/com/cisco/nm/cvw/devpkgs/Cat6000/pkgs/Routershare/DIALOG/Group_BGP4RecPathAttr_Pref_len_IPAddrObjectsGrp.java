/*
 * Builds a group of fourteen BGP4 path-attribute properties, each bound to one device table row
 * addressed by a three-part index: prefix address string, prefix length and peer address string.
 * create makes the group with a null constructor argument, and _$acceptCArgs stores the three
 * index parts and then runs m$construct. The finished group is then registered with the category
 * as a named group. Eleven properties are built from a Dsg column identifier followed by three
 * .inst calls, always in the order prefix, length, peer. The other three are dedicated property
 * classes that receive the index parts through their own _$acceptCArgs, and all fourteen are kept
 * in public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrASPathSegmentMIBProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrCalcLocalPrefMIBProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrLocalPrefMIBProp;

public class Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp extends GroupDD implements GeneratedIf {
  private static final boolean isADP = false;
  
  /**
   * Index parts read by m$construct; all three must be set before it runs, and every property
   * receives them in the same order: prefix, prefix length, peer.
   */
  public String sPathAttrIpAddrPre;	//property constructor argument
  /**
   * Being an int, this has no unset state distinct from 0 before _$acceptCArgs assigns it.
   */
  public int iPathAttriIpAddrPreLen ;
  public String sPathAttrPeer ;
  /**
   * Each property field stays null until m$construct assigns it inside the element array, so the
   * fields are usable only after _$acceptCArgs has returned.
   */
  public IpAddressImplPropertyDD bgp4PathAttrIpAddrPrefix;
  public IpAddressImplPropertyDD bgp4PathAttrPeer;
  public IpAddressImplPropertyDD bgp4PathAttrNextHop;
  public IpAddressImplPropertyDD bgp4PathAttrAggregatorAddr;
  public IntegerImplPropertyDD bgp4PathAttrIpAddrPrefixLen;
  public IntegerImplPropertyDD bgp4PathAttrMultiExitDisc;
  public IntegerImplPropertyDD bgp4PathAttrAggregatorAS;
  public ChoiceImplPropertyDD bgp4PathAttrOrigin;
  public ChoiceImplPropertyDD bgp4PathAttrAtomicAggregate;
  public ChoiceImplPropertyDD bgp4PathAttrBest;
  /**
   * These three types are given the raw index values rather than a prepared Dsg identifier, so
   * their binding to the device is set up inside their own classes.
   */
  public Property_bgp4PathAttrASPathSegmentMIBProp bgp4PathAttrASPathSegmentMIBProp;
  public Property_bgp4PathAttrLocalPrefMIBProp bgp4PathAttrLocalPrefMIBProp;
  public Property_bgp4PathAttrCalcLocalPrefMIBProp bgp4PathAttrCalcLocalPrefMIBProp;
  public OctetsImplPropertyDD bgp4PathAttrUnknown;

	/**
	 * Builds, indexes and registers the group in one expression. Any exception from property
	 * construction stops it before h$setNamedGroup, so nothing is registered.
	 */
	public static void create(CategoryDD thisCategory, String sPathAttrIpAddrPre, int iPathAttriIpAddrPreLen,
	String sPathAttrPeer) throws Exception
	{
		Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp tmpGroup = new Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp(thisCategory, null);
		thisCategory.h$setNamedGroup(tmpGroup._$acceptCArgs(sPathAttrIpAddrPre, iPathAttriIpAddrPreLen, sPathAttrPeer));
	}

  /**
   * Sets only the descriptor and label; the element list is empty until _$acceptCArgs triggers
   * m$construct.
   */
  public Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp(ElementDD _parent, ElmtConstrArg _cArg)
  {
    super(_parent, _cArg);

    this._descriptor = Descriptor._Object;
    this._label = "BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp";
  }

  /**
   * Stores all three index parts first and only then builds the elements, returning this so create
   * can register the group in the same expression.
   */
  public Group_BGP4RecPathAttr_Pref_len_IPAddrObjectsGrp _$acceptCArgs( String pathattrIpAddrPre, int iPathAttriIpAddrPreLen,
	String pathattrPeer)  throws Exception
  {
    this.sPathAttrIpAddrPre = pathattrIpAddrPre;
    this.iPathAttriIpAddrPreLen = iPathAttriIpAddrPreLen;
    this.sPathAttrPeer = pathattrPeer;
    this.m$construct();
    return this;
  }
  
  /**
   * Unlike a table-based group, these properties become the group's direct elements, with no
   * enclosing TableDD.
   */
  protected void m$construct()  throws Exception
  {
    // Array order follows neither field order nor the final number of the column identifiers. For
    // example, the first three entries use columns ending .3, .2 and .1, and the three dedicated
    // property classes sit between the directly built ones.
    h$setElements(
      new ElementDD[]{
       this.bgp4PathAttrIpAddrPrefix = new IpAddressImplPropertyDD (this._thisElement, new ElmtConstrArg().label("bgp4PathAttrIpAddrPrefix"),
	      Dsg.get(".1.3.6.1.2.1.15.6.1.3").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	      
	     this.bgp4PathAttrIpAddrPrefixLen =new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().
	      label("bgp4PathAttrIpAddrPrefixLen"),
	      Dsg.get(".1.3.6.1.2.1.15.6.1.2").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	     
	     this.bgp4PathAttrPeer = new IpAddressImplPropertyDD(this._thisElement, new ElmtConstrArg().label("bgp4PathAttrPeer"),
	       Dsg.get(".1.3.6.1.2.1.15.6.1.1").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	       
	     this.bgp4PathAttrOrigin = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("bgp4PathAttrOrigin"),
	      Dsg.get(".1.3.6.1.2.1.15.6.1.4").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	      
	     this.bgp4PathAttrASPathSegmentMIBProp = new Property_bgp4PathAttrASPathSegmentMIBProp(this._thisElement,
		 new ElmtConstrArg().
	      label("bgp4PathAttrASPathSegmentMIBProp"))._$acceptCArgs(this.sPathAttrIpAddrPre, this.iPathAttriIpAddrPreLen,
	      this.sPathAttrPeer),
	     this.bgp4PathAttrNextHop = new IpAddressImplPropertyDD( this._thisElement, new ElmtConstrArg().label("bgp4PathAttrNextHop"),
	      Dsg.get(".1.3.6.1.2.1.15.6.1.6").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	      
	     this.bgp4PathAttrMultiExitDisc = new IntegerImplPropertyDD( this._thisElement, new ElmtConstrArg().label("bgp4PathAttrMultiExitDisc"),
	      Dsg.get(".1.3.6.1.2.1.15.6.1.7").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	      
	     this.bgp4PathAttrLocalPrefMIBProp = new Property_bgp4PathAttrLocalPrefMIBProp(this._thisElement, 
		  new ElmtConstrArg()
	      .label("bgp4PathAttrLocalPrefMIBProp"))._$acceptCArgs(this.sPathAttrIpAddrPre, this.iPathAttriIpAddrPreLen, this.sPathAttrPeer),
	      
	     this.bgp4PathAttrAtomicAggregate = new ChoiceImplPropertyDD(this._thisElement, 
		 new ElmtConstrArg().label("bgp4PathAttrAtomicAggregate"),
	     Dsg.get(".1.3.6.1.2.1.15.6.1.9").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	     
	    this.bgp4PathAttrAggregatorAS = new IntegerImplPropertyDD( this._thisElement, new ElmtConstrArg().
	     label("bgp4PathAttrAggregatorAS"),
	     Dsg.get(".1.3.6.1.2.1.15.6.1.10").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	     
	    this.bgp4PathAttrAggregatorAddr = new IpAddressImplPropertyDD( this._thisElement, new ElmtConstrArg()
	      .label("bgp4PathAttrAggregatorAddr"),
	     Dsg.get(".1.3.6.1.2.1.15.6.1.11").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	     
	    this.bgp4PathAttrCalcLocalPrefMIBProp = new Property_bgp4PathAttrCalcLocalPrefMIBProp(this._thisElement, 
	     new ElmtConstrArg()
	      .label("bgp4PathAttrCalcLocalPrefMIBProp"))._$acceptCArgs(this.sPathAttrIpAddrPre, this.iPathAttriIpAddrPreLen, this.sPathAttrPeer),
	      
	    this.bgp4PathAttrBest = new ChoiceImplPropertyDD( this._thisElement, new ElmtConstrArg().label("bgp4PathAttrBest"),
	     Dsg.get(".1.3.6.1.2.1.15.6.1.13").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer)),
	     
	    this.bgp4PathAttrUnknown =new OctetsImplPropertyDD( this._thisElement, new ElmtConstrArg().label("bgp4PathAttrUnknown"),
	     Dsg.get(".1.3.6.1.2.1.15.6.1.14").inst(this.sPathAttrIpAddrPre).inst(this.iPathAttriIpAddrPreLen).inst(this.sPathAttrPeer))
	    }
    );
  }
  
}
