/*
 * Builds the ChargingStatusGrpContd dialog group: one service-record property followed by
 * ChoiceImplPropertyDD choices, each bound to a Dsg variable at instance 0 and shown under its
 * alias. The constructor sets only the descriptor and label; _$acceptCArgs then calls m$construct,
 * which creates every child, stores it in its association field and passes the array to
 * h$setElements. The static create method runs both steps and registers the result with the
 * CategoryDD parent as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrOptionServiceRecordprop;

public class Group_ChargingStatusGrpContd extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    // No ElmtConstrArg is passed, and registration happens only once the children exist, so the
    // parent gets the group already filled.
    parent.h$setNamedGroup((new Group_ChargingStatusGrpContd(parent,null)) ._$acceptCArgs());
  }

  //-------- ASSOCIATIONS ---------------------------------
public Property_cgprsCgCdrOptionServiceRecordprop cgprsCgCdrOptionServiceRecordprop;

/**
 * Like every association field here, this is null until m$construct runs; after that it points at
 * the same object held in the element array.
 */
public ChoiceImplPropertyDD cgprsCgPartialCdrGenEnableAll;

public ChoiceImplPropertyDD cgprsCgCdrOptionApn;

public ChoiceImplPropertyDD cgprsCgCdrOptionVirtualApn;

public ChoiceImplPropertyDD cgprsCgCdrOptionApnSelMode;

public ChoiceImplPropertyDD cgprsCgCdrOptionDynamicAddr;

public ChoiceImplPropertyDD cgprsCgCdrOptionNip;

public ChoiceImplPropertyDD cgprsCgCdrOptionPdpAddress;

public ChoiceImplPropertyDD cgprsCgCdrOptionPdpType;

public ChoiceImplPropertyDD cgprsCgCdrOptionSerMsisdn;

public ChoiceImplPropertyDD cgprsCgCdrOptionSgsnPlmn;

public ChoiceImplPropertyDD cgprsCgCdrOptionCamelCharInfo;

public ChoiceImplPropertyDD cgprsCgCdrOptionImeisv;

public ChoiceImplPropertyDD cgprsCgCdrOptionMsTimeZone;

public ChoiceImplPropertyDD cgprsCgCdrOptionRatType;

/**
 * This is the last choice in both the field list and the element array; the field order here
 * matches the array order in m$construct.
 */
public ChoiceImplPropertyDD cgprsCgCdrOptionUserLocInfo;

  //-------- END ASSOCIATIONS ---------------------------------
  

  public Group_ChargingStatusGrpContd(
    ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    // Hands the parent and the ElmtConstrArg, which create passes as null, to GroupDD before the
    // descriptor and label are set.
    super(parent,elmtConstrArg);
    // Descriptor._Object is the same descriptor the other two groups here set.
    this._descriptor = Descriptor._Object;
    this._label ="ChargingStatusGrpContd";
  }

  /**
   * Must run once after construction, because the constructor alone leaves the group without
   * elements and every association field null.
   */
  public Group_ChargingStatusGrpContd _$acceptCArgs() throws Exception {
    // Returns this so create can build and register the group in one expression.
    m$construct();
    return this;
  }

  ///////////////////////////------ ENCAPSULATED METHODS -----------------------------------

  // Construction
  protected void m$construct() throws Exception {
    // The service-record property comes first and is built by its own class with argument 0
    // instead of a Dsg variable and alias; the remaining fifteen choices follow in rising Dsg
    // variable order, from the partial-CDR enable-all choice to the user location choice.
    h$setElements(
      new ElementDD[] {
		  
	   cgprsCgCdrOptionServiceRecordprop = new Property_cgprsCgCdrOptionServiceRecordprop(_thisElement,(new ElmtConstrArg()).label("cgprsCgCdrOptionServiceRecordprop"))._$acceptCArgs(0),
	  
		
	   cgprsCgPartialCdrGenEnableAll = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgPartialCdrGenEnableAll").alias("Partial CDR Enable All"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.41").inst(0)),
		
		cgprsCgCdrOptionApn = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionApn").alias("Real APN"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.42").inst(0)),
		
		cgprsCgCdrOptionVirtualApn = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionVirtualApn").alias("Virtual APN"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.43").inst(0)),
		
		cgprsCgCdrOptionApnSelMode = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionApnSelMode").alias("APN selection mode"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.44").inst(0)),
		
		cgprsCgCdrOptionDynamicAddr = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionDynamicAddr").alias("Dynamic Address"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.45").inst(0)),
		
		cgprsCgCdrOptionNip = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionNip").alias("Network Initiated PDP context"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.46").inst(0)),
		
		cgprsCgCdrOptionPdpAddress = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionPdpAddress").alias("Served PDP Address"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.47").inst(0)),
		
		cgprsCgCdrOptionPdpType = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionPdpType").alias("PDP Type"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.48").inst(0)),
		
		cgprsCgCdrOptionSerMsisdn = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionSerMsisdn").alias("MSISDN number"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.49").inst(0)),
		
		cgprsCgCdrOptionSgsnPlmn = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionSgsnPlmn").alias("SGSN PLMN ID"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.50").inst(0)),
		
		cgprsCgCdrOptionCamelCharInfo = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionCamelCharInfo").alias("S-CDR CAMEL information"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.51").inst(0)),
		
		cgprsCgCdrOptionImeisv = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionImeisv").alias("International Mobile Equipment Identity"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.52").inst(0)),
		
		cgprsCgCdrOptionMsTimeZone = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionMsTimeZone").alias("MS Time Zone"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.53").inst(0)),
		
		cgprsCgCdrOptionRatType = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionRatType").alias("Radio Access Type"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.54").inst(0)),
		
		cgprsCgCdrOptionUserLocInfo = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCdrOptionUserLocInfo").alias("User Location Information"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.55").inst(0))
		
		  }
    );
  }
  ///////////////////////---------END ENCAPSULATED METHODS----------------------------
}
