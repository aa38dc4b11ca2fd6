/*
 * Models one table of received BGP4 path attributes as a dialog group; each of its fourteen
 * columns is either bound to a walked data source or built by a custom property class. The static
 * create method builds the group with a null construction argument, runs _$acceptCArgs and then
 * registers the result on the category as its named group. The constructor sets only the
 * descriptor and label. The table and every public column field are built later, when
 * _$acceptCArgs calls m$construct. Each column is stored in its public field in the same
 * expression that places it in the table's array, so callers can reach single columns by name.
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
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrASPathSegmentProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrCalcLocalPrefProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_bgp4PathAttrLocalPrefProp;

/**
 * <p>
 * Declaration of DialogEngine model for the BGP4ReceivedPathAttrGrp, extracted from the BGP4-MIB.
 * 
 */
public class Group_BGP4ReceivedPathAttrGrp extends GroupDD implements GeneratedIf {
  private final static boolean isADP = false;

  /**
   * Construction and m$construct both finish before h$setNamedGroup is called, so the category
   * only receives a group whose column fields are set. If building any column throws, the
   * exception propagates and nothing is registered.
   */
  public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_BGP4ReceivedPathAttrGrp(c, null)._$acceptCArgs());
  }

  /**
   * Builds no elements, so a group made with new alone has no table and null column fields until
   * _$acceptCArgs is called.
   */
  public Group_BGP4ReceivedPathAttrGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "BGP4ReceivedPathAttrGrp";
  }

  /**
   * Returns this so construction can be chained inside create. Calling it a second time runs
   * m$construct again and reassigns every column field to new objects.
   */
  public Group_BGP4ReceivedPathAttrGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  /**
   * Builds a single TableDD through an anonymous subclass and hands it all its columns with one
   * h$set call. The order of the PropertyDD array, not the order of the field declarations, is the
   * order the table receives its columns.
   */
  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
                      new TableDD(_thisElement,new ElmtConstrArg())
                      {
                        // Sets only the descriptor. Unlike the charging profile table, this table
                        // sets no shadow object and no row create or delete flags.
                        protected void m$init() throws Exception
                        {
                          _descriptor = Descriptor._Object;
                          
                        }
                      }.h$set(new PropertyDD[] {
                                                    bgp4PathAttrIpAddrPrefix = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrIpAddrPrefix"), Dsg.walk(".1.3.6.1.2.1.15.6.1.3")),
                          bgp4PathAttrIpAddrPrefixLen = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrIpAddrPrefixLen"), Dsg.walk(".1.3.6.1.2.1.15.6.1.2")),
                          bgp4PathAttrPeer = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrPeer"), Dsg.walk(".1.3.6.1.2.1.15.6.1.1")),
                          bgp4PathAttrOrigin = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrOrigin"), Dsg.walk(".1.3.6.1.2.1.15.6.1.4")),
                          bgp4PathAttrASPathSegmentProp = new Property_bgp4PathAttrASPathSegmentProp(_thisElement, new ElmtConstrArg().label("bgp4PathAttrASPathSegmentProp"))._$acceptCArgs(),
                          bgp4PathAttrNextHop = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrNextHop"), Dsg.walk(".1.3.6.1.2.1.15.6.1.6")),
                          bgp4PathAttrMultiExitDisc = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrMultiExitDisc"), Dsg.walk(".1.3.6.1.2.1.15.6.1.7")),
                          bgp4PathAttrLocalPrefProp = new Property_bgp4PathAttrLocalPrefProp(_thisElement, new ElmtConstrArg().label("bgp4PathAttrLocalPrefProp"))._$acceptCArgs(),
                          bgp4PathAttrAtomicAggregate = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrAtomicAggregate"), Dsg.walk(".1.3.6.1.2.1.15.6.1.9")),
                          bgp4PathAttrAggregatorAS = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrAggregatorAS"), Dsg.walk(".1.3.6.1.2.1.15.6.1.10")),
                          bgp4PathAttrAggregatorAddr = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrAggregatorAddr"), Dsg.walk(".1.3.6.1.2.1.15.6.1.11")),
                          bgp4PathAttrCalcLocalPrefProp = new Property_bgp4PathAttrCalcLocalPrefProp(_thisElement, new ElmtConstrArg().label("bgp4PathAttrCalcLocalPrefProp"))._$acceptCArgs(),
                          bgp4PathAttrBest = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrBest"), Dsg.walk(".1.3.6.1.2.1.15.6.1.13")),
                          bgp4PathAttrUnknown = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("bgp4PathAttrUnknown"), Dsg.walk(".1.3.6.1.2.1.15.6.1.14")),
                      })
                      
                  });
  }

  //elements are assigned a generated default label we can reference externally
  public IpAddressImplPropertyDD bgp4PathAttrIpAddrPrefix;
  /**
   * These fields are null until m$construct runs. The IP address fields hold the prefix, peer,
   * next hop and aggregator address columns, each bound with Dsg.walk; the scalars in
   * Group_ChargeExtGrp_50 use Dsg.get with instance 0 instead.
   */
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
   * These three custom property classes get no Dsg source from this group, only a label. Each one
   * is finished by its own _$acceptCArgs call inside the array.
   */
  public Property_bgp4PathAttrASPathSegmentProp bgp4PathAttrASPathSegmentProp;
  public Property_bgp4PathAttrLocalPrefProp bgp4PathAttrLocalPrefProp;
  public Property_bgp4PathAttrCalcLocalPrefProp bgp4PathAttrCalcLocalPrefProp;
  public OctetsImplPropertyDD bgp4PathAttrUnknown;
  
}
