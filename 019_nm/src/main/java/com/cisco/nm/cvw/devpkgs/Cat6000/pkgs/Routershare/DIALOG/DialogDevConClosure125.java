/*
 * Builds a dialog group holding one editable table, APNTable, and wires twenty-eight column
 * properties into it. The enclosing DialogDevConClosure124 and the element arrive through the
 * constructor, but nothing is built until m$construct runs. m$construct creates the
 * Dialog_DevCon$126 table and builds every column against the shared _thisElement. It hands the
 * columns to the table with h$set, then registers the table as the group's single element through
 * h$setElements. Every public field is assigned inside that one expression, so each stays null
 * until m$construct has finished, and code that reads them must run after it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAaaAccountServerGroupprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAaaAccountingEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAaaAuthServerGroupprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAccessViolationprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAnonymousUserNameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAutoAggregationprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtBlockMsRoamingprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtDhcpAddrSpaceprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListGroupInprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListGroupOutprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIdlePdpPurgeTimerprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIpAddressPoolprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtModeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsIsdnSuppressedValueprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtMsIsdnSuppressedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtNameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtNetworkInitiatedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtPppRegenEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtPppRegenMaxSessionsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtPppRegenSetupTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtRowStatusprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSubrRequiredprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtVrfNameprop;

class DialogDevConClosure125 extends GroupDD
{
  /**
   * Key column of the table; like every Property_ field here, it is built in m$construct and
   * placed in the array passed to APNTable's h$set.
   */
  public Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
  /**
   * Row-status column, listed second in the array directly after the index column.
   */
  public Property_cgprsAccPtRowStatusprop cgprsAccPtRowStatusprop;
  public Property_cgprsAccPtNameprop cgprsAccPtNameprop;
  public Property_cgprsAccPtModeprop cgprsAccPtModeprop;
  public Property_cgprsAccPtIpAddressPoolprop cgprsAccPtIpAddressPoolprop;
  /**
   * One of three columns built as a plain IpAddressImplPropertyDD instead of a generated Property_
   * class, so its data path is passed in as a Dsg.walk argument and no _$acceptCArgs call follows.
   */
  public IpAddressImplPropertyDD cgprsAccPtDHCPServerPri;
  /**
   * Same construction as cgprsAccPtDHCPServerPri, on its own walked path.
   */
  public IpAddressImplPropertyDD cgprsAccPtDHCPServerSec;
  /**
   * Third directly built IpAddressImplPropertyDD column; the path differs only in its last
   * component from the two server columns.
   */
  public IpAddressImplPropertyDD cgprsAccPtDHCPGwAddr;
  public Property_cgprsAccPtIPAccListGroupInprop cgprsAccPtIPAccListGroupInprop;
  public Property_cgprsAccPtIPAccListGroupOutprop cgprsAccPtIPAccListGroupOutprop;
  public Property_cgprsAccPtAccessViolationprop cgprsAccPtAccessViolationprop;
  public Property_cgprsAccPtSubrRequiredprop cgprsAccPtSubrRequiredprop;
  public Property_cgprsAccPtNetworkInitiatedprop cgprsAccPtNetworkInitiatedprop;
  public Property_cgprsAccPtIdlePdpPurgeTimerprop cgprsAccPtIdlePdpPurgeTimerprop;
  public Property_cgprsAccPtBlockMsRoamingprop cgprsAccPtBlockMsRoamingprop;
  public Property_cgprsAccPtAnonymousUserNameprop cgprsAccPtAnonymousUserNameprop;
  public Property_cgprsAccPtMsIsdnSuppressedprop cgprsAccPtMsIsdnSuppressedprop;
  public 
  Property_cgprsAccPtMsIsdnSuppressedValueprop cgprsAccPtMsIsdnSuppressedValueprop;
  public Property_cgprsAccPtAaaAuthServerGroupprop cgprsAccPtAaaAuthServerGroupprop;
  public 
  Property_cgprsAccPtAaaAccountServerGroupprop cgprsAccPtAaaAccountServerGroupprop;
  public Property_cgprsAccPtAaaAccountingEnableprop cgprsAccPtAaaAccountingEnableprop;
  public Property_cgprsAccPtTypeprop cgprsAccPtTypeprop;
  public Property_cgprsAccPtVrfNameprop cgprsAccPtVrfNameprop;
  public Property_cgprsAccPtDhcpAddrSpaceprop cgprsAccPtDhcpAddrSpaceprop;
  public Property_cgprsAccPtPppRegenEnableprop cgprsAccPtPppRegenEnableprop;
  public Property_cgprsAccPtPppRegenMaxSessionsprop cgprsAccPtPppRegenMaxSessionsprop;
  public 
  Property_cgprsAccPtPppRegenSetupTimeprop cgprsAccPtPppRegenSetupTimeprop;
  public 
  Property_cgprsAccPtAutoAggregationprop cgprsAccPtAutoAggregationprop;
  /**
   * The table element, created in m$construct; it is the only entry in this group's element array
   * and receives all twenty-eight column properties through h$set.
   */
  public TableDD APNTable;
  /**
   * Enclosing closure supplied by the constructor; final, so it cannot change for the life of this
   * group.
   */
  private final DialogDevConClosure124 parent;

  /**
   * Hands the element to GroupDD first, as a Java constructor must call super before anything
   * else, then stores the parent; no child elements exist yet at this point.
   */
  DialogDevConClosure125(DialogDevConClosure124 parent, ElementDD element)
    throws Exception
  {
    super(element);
    this.parent = parent;
  }

  /**
   * Creates the entire element tree for this group in one nested expression, so any exception
   * thrown while building a column leaves the table unregistered.
   */
  protected void m$construct()
    throws Exception
  {
    // The table receives this group as its parent together with _thisElement. Each Property_
    // column gets only the shared element and a label equal to its own field name, then
    // _$acceptCArgs() is called on the result and the value is assigned to the field. Because
    // label and field name match in every entry, renaming one without the other makes them
    // disagree. Adding a column means declaring a field, then inserting its constructor call into
    // this array at the position it should take among the columns.
    h$setElements(new ElementDD[] { APNTable = new Dialog_DevCon$126(this, _thisElement, new ElmtConstrArg().label("APNTable")).h$set(new PropertyDD[] {
      cgprsAccPtIndexprop = new Property_cgprsAccPtIndexprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIndexprop"))._$acceptCArgs(),
      cgprsAccPtRowStatusprop = new Property_cgprsAccPtRowStatusprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtRowStatusprop"))._$acceptCArgs(),
      cgprsAccPtNameprop = new Property_cgprsAccPtNameprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtNameprop"))._$acceptCArgs(),
      cgprsAccPtModeprop = new Property_cgprsAccPtModeprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtModeprop"))._$acceptCArgs(),
      cgprsAccPtIpAddressPoolprop = new Property_cgprsAccPtIpAddressPoolprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIpAddressPoolprop"))._$acceptCArgs(),
      cgprsAccPtDHCPServerPri = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtDHCPServerPri"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.6")),
      cgprsAccPtDHCPServerSec = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtDHCPServerSec"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.7")),
      cgprsAccPtDHCPGwAddr = new IpAddressImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtDHCPGwAddr"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.8")),
      cgprsAccPtIPAccListGroupInprop = new Property_cgprsAccPtIPAccListGroupInprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListGroupInprop"))._$acceptCArgs(),
      cgprsAccPtIPAccListGroupOutprop = new Property_cgprsAccPtIPAccListGroupOutprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListGroupOutprop"))._$acceptCArgs(),
      cgprsAccPtAccessViolationprop = new Property_cgprsAccPtAccessViolationprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAccessViolationprop"))._$acceptCArgs(),
      cgprsAccPtSubrRequiredprop = new Property_cgprsAccPtSubrRequiredprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSubrRequiredprop"))._$acceptCArgs(),
      cgprsAccPtNetworkInitiatedprop = new Property_cgprsAccPtNetworkInitiatedprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtNetworkInitiatedprop"))._$acceptCArgs(),
      cgprsAccPtIdlePdpPurgeTimerprop = new Property_cgprsAccPtIdlePdpPurgeTimerprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIdlePdpPurgeTimerprop"))._$acceptCArgs(),
      cgprsAccPtBlockMsRoamingprop = new Property_cgprsAccPtBlockMsRoamingprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtBlockMsRoamingprop"))._$acceptCArgs(),
      cgprsAccPtAnonymousUserNameprop = new Property_cgprsAccPtAnonymousUserNameprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAnonymousUserNameprop"))._$acceptCArgs(),
      cgprsAccPtMsIsdnSuppressedprop = new Property_cgprsAccPtMsIsdnSuppressedprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsIsdnSuppressedprop"))._$acceptCArgs(),
      cgprsAccPtMsIsdnSuppressedValueprop = new Property_cgprsAccPtMsIsdnSuppressedValueprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtMsIsdnSuppressedValueprop"))._$acceptCArgs(),
      cgprsAccPtAaaAuthServerGroupprop = new Property_cgprsAccPtAaaAuthServerGroupprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAaaAuthServerGroupprop"))._$acceptCArgs(),
      cgprsAccPtAaaAccountServerGroupprop = new Property_cgprsAccPtAaaAccountServerGroupprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAaaAccountServerGroupprop"))._$acceptCArgs(),
      cgprsAccPtAaaAccountingEnableprop = new Property_cgprsAccPtAaaAccountingEnableprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAaaAccountingEnableprop"))._$acceptCArgs(),
      cgprsAccPtTypeprop = new Property_cgprsAccPtTypeprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtTypeprop"))._$acceptCArgs(),
      cgprsAccPtVrfNameprop = new Property_cgprsAccPtVrfNameprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtVrfNameprop"))._$acceptCArgs(),
      cgprsAccPtDhcpAddrSpaceprop = new Property_cgprsAccPtDhcpAddrSpaceprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtDhcpAddrSpaceprop"))._$acceptCArgs(),
      cgprsAccPtPppRegenEnableprop = new Property_cgprsAccPtPppRegenEnableprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtPppRegenEnableprop"))._$acceptCArgs(),
      cgprsAccPtPppRegenMaxSessionsprop = new Property_cgprsAccPtPppRegenMaxSessionsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtPppRegenMaxSessionsprop"))._$acceptCArgs(),
      cgprsAccPtPppRegenSetupTimeprop = new Property_cgprsAccPtPppRegenSetupTimeprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtPppRegenSetupTimeprop"))._$acceptCArgs(),
      cgprsAccPtAutoAggregationprop = new Property_cgprsAccPtAutoAggregationprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtAutoAggregationprop"))._$acceptCArgs() }) });
  }
}
