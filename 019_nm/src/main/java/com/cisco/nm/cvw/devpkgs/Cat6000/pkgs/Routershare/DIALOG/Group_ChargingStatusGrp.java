/*
 * Builds the ChargingStatusGrp dialog group, whose children are property editors, most of them
 * ChoiceImplPropertyDD instances each bound to one Dsg variable at instance 0. Construction takes
 * two steps: the constructor sets only the descriptor and label, then _$acceptCArgs runs
 * m$construct to create the children and pass them to h$setElements. The static create method
 * chains both steps and registers the filled group with its CategoryDD parent as a named group.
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

public class Group_ChargingStatusGrp extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;

  public static void create(CategoryDD parent) throws Exception {
    // Passes null instead of an ElmtConstrArg, and registers the group only after _$acceptCArgs
    // has filled in its children.
    parent.h$setNamedGroup((new Group_ChargingStatusGrp(parent,null)) ._$acceptCArgs());
  }

  ///////////////////////-------- ASSOCIATIONS ---------------------------------

  public ChoiceImplPropertyDD cgprsCgChargingCharReject;

  /**
   * Association fields stay null until m$construct assigns them inside the element array.
   */
  public ChoiceImplPropertyDD cgprsCgServiceMode;

  public ChoiceImplPropertyDD cgprsCgPartialCdrGenEnable;

  public ChoiceImplPropertyDD cgprsCgSwitchOverPriority;

  public ChoiceImplPropertyDD cgprsCgCharSelectionMode;

  /**
   * Takes no Dsg variable here, only a label; its own _$acceptCArgs finishes it before it goes
   * into the array.
   */
  public Property_cgprsCgReconnectProp cgprsCgReconnectProp;

  public ChoiceImplPropertyDD cgprsCgPtcEnable;

  public ChoiceImplPropertyDD cgprsCgPtcPossiblyDupEnable;

  /**
   * Holds only the active charging gateway address property; the second genIPAddressProp built in
   * m$construct has no field and is reached only through the element list.
   */
  public Property_genIPAddressProp genIPAddressProp;


  ///////////////////////---------END ASSOCIATIONS----------------------------


  public Group_ChargingStatusGrp(
    ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent,elmtConstrArg);
    this._descriptor = Descriptor._Object;
    this._label ="ChargingStatusGrp";
  }

  public Group_ChargingStatusGrp _$acceptCArgs() throws Exception {
    // Returns this so create can build, fill and register the group in one expression; a second
    // call would reassign every association field to new objects.
    m$construct();
    return this;
  }

  ///////////////////////////------ ENCAPSULATED METHODS -----------------------------------

  // Construction
  protected void m$construct() throws Exception {
    // Each field is assigned inside the array initializer, so the field and its array slot share
    // one object, and the array order is the order passed to h$setElements.
    h$setElements(
      new ElementDD[] {

        cgprsCgChargingCharReject = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgChargingCharReject").alias("Reject on No-profile Match"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.32").inst(0)),

        cgprsCgServiceMode = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgServiceMode").alias("Service Mode"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.33").inst(0)),

        cgprsCgPartialCdrGenEnable = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgPartialCdrGenEnable").alias("Generate Partial CDRs"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.34").inst(0)),

        cgprsCgSwitchOverPriority = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgSwitchOverPriority").alias("Enable Switch Over Priority"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.35").inst(0)),

        cgprsCgCharSelectionMode = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgCharSelectionMode").alias("Add Charging Characteristic Selection Mode"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.36").inst(0)),

        cgprsCgReconnectProp = new Property_cgprsCgReconnectProp(_thisElement,(new ElmtConstrArg()).label("cgprsCgReconnectProp"))._$acceptCArgs(),

        cgprsCgPtcEnable = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgPtcEnable").alias("Enable PTC IE in CDR"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.38").inst(0)),

        cgprsCgPtcPossiblyDupEnable = new ChoiceImplPropertyDD(_thisElement,
        (new ElmtConstrArg()).label("cgprsCgPtcPossiblyDupEnable").alias("Send 'Possibly Duplicate Record' in CDR"),Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.39").inst(0)),

        genIPAddressProp = new Property_genIPAddressProp(_thisElement,(new ElmtConstrArg()).label("genIPAddressProp"))._$acceptCArgs("cgprsCgActiveChgGatewayAddress","Active Charging Gateway", 0),

        new Property_genIPAddressProp(_thisElement,(new ElmtConstrArg()))._$acceptCArgs("cgprsCgOldChgGatewayAddress","Previous Active Charging Gateway", 0)

          }
    );
  }
  ///////////////////////---------END ENCAPSULATED METHODS----------------------------
}
