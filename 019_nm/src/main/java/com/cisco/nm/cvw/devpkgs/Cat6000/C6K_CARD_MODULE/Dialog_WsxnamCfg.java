/*
 * Defines a card configuration dialog for one slot. The two static create methods build the
 * dialog, with or without a device context, and pass it through Device.getEffDialogDD. The
 * constructor only stores its arguments, and m$construct builds the dialog tree. m$construct first
 * reads the module's entity index for the slot with an immediate shadow-object fetch. It then sets
 * up one Physical category whose inline group binds string, choice and custom properties to
 * per-slot values, plus up to four temperature properties. Each of these is added only when
 * checkForTempSensor confirms a sensor at one of the four entity indexes after the module's.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Dialog_WsxnamCfg extends DialogDD implements GeneratedIf
{
  private static final boolean isADP = false;


  /**
   * Create this DialogDD for the given device context.
   * @exception Exception unspecified error.
   */
  public static DialogDD create(DeviceContext dc, int p$slotNo, int p$hiVer,
                                int p$loVer, AbstractIfMapper p$ifMapper) throws Exception
  {
    // The caller gets whatever Device.getEffDialogDD returns for the new instance, not necessarily
    // the instance itself.
    return Device.getEffDialogDD(new Dialog_WsxnamCfg(dc, p$slotNo, p$hiVer,
                                 p$loVer, p$ifMapper));
  }
 
  /**
   * Create this DialogDD without a device context.
   */
  public static DialogDD create(int p$slotNo, int p$hiVer, int p$loVer,
                                AbstractIfMapper p$ifMapper) throws Exception
  {
    // Passes a null device context to the constructor.
    return Device.getEffDialogDD(new Dialog_WsxnamCfg(null, p$slotNo, p$hiVer, p$loVer,
                                 p$ifMapper));
  }
 
  /**
   * Creates the DialogDD object.
   * @see #create
   */
  public Dialog_WsxnamCfg(DeviceContext dc, int p$slotNo, int p$hiVer,
                            int p$loVer, AbstractIfMapper p$ifMapper) throws Exception
  {
    // The superclass receives the context first; the fields below are then filled in from the
    // arguments as given, with no checks.
    super(dc);
    slotNo = p$slotNo;
    hiVer = p$hiVer;
    loVer = p$loVer;
    ifMapper = p$ifMapper;
  }
 
  /**
   * Builds the card configuration dialog: a single "Physical" category
   * showing the module properties of the slot and any temperature
   * sensors found next to the module's entity.
   */
  protected DialogDD m$construct() throws Exception
  {
    _descriptor = Descriptor._Object;
    _dialog = this;

    // Variables and order from properties.
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.27").inst(slotNo));
    // entId must be known before the inline group builds its elements, since all four sensor
    // probes are offsets from it.
    entId = $so0.scalar().intVal();
 
    // Variables and order from title.
    _title = "Card Configuration";
 
    // category physical.
    h$setCategories(new CategoryDD[]
      {
        physical = new CategoryDD(_dialog, "physical", "Physical",
                                  "cvcat:" + "cvcat_conf_card_physical") {
 
          // Runs within the category and fills it with a single unnamed inline group.
          protected void m$construct() throws Exception
          {
            // The group's public fields keep references to the elements created below, so other
            // code can reach them by name.
            h$setInlineGroup(new GroupDD(_category) {
              // Named elements of the inline group.
              public com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD moduleName;
	      public com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD moduleHwVersion;
              public com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD moduleFwVersion;
              public com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD moduleSwVersion;
	      public Property_moduleModelProp moduleModelProp;
	      public Property_moduleSerialNumberProp moduleSerialNumberProp;
              public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD moduleStatus;
              public Property_moduleIPAddressProp moduleIPAddressProp;
              public Property_moduleTestResultProp moduleTestResultProp;
              // Holds only the intake sensor element, or null when none was found; the exhaust and
              // device sensor elements get no named field.
              public Property_temperatureProp temperatureProp;
 
              // Elements are listed in display order, and every module property is indexed by
              // slotNo. Each absent temperature sensor leaves a null entry in the array. For
              // example, with entId 1000 the probes check entities 1001 to 1004. If only 1001 and
              // 1003 are sensors, the array ends with the intake element, null, the Device1
              // element and null. Intake and exhaust pass true as their last argument, and both
              // device sensors pass false.
              protected void m$construct() throws Exception
              {

		   // temperature sensors are looked up at the entities following the module
		   h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]
		   {
			  moduleName = new StringImplPropertyDD(
		             _thisElement, new ElmtConstrArg().label("moduleName"),
               	     Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.13").inst(slotNo)),
                   moduleModelProp = new Property_moduleModelProp(
		             _thisElement, new ElmtConstrArg().label("moduleModelProp"))
                     ._$acceptCArgs(slotNo),
		   moduleSerialNumberProp = new Property_moduleSerialNumberProp(
		             _thisElement, new ElmtConstrArg().label("moduleSerialNumberProp"))
                     ._$acceptCArgs(slotNo),
                   moduleHwVersion = new StringImplPropertyDD(
		  	     _thisElement, new ElmtConstrArg().label("moduleHwVersion"),
		             Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.18").inst(slotNo)
		   ),
		  moduleFwVersion = new StringImplPropertyDD(
		  	     _thisElement, new ElmtConstrArg().label("moduleFwVersion"),
		             Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.19").inst(slotNo)
		   ),
   		  moduleSwVersion = new StringImplPropertyDD(
		  	     _thisElement, new ElmtConstrArg().label("moduleSwVersion"),
		             Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.20").inst(slotNo)
		   ),
	     moduleStatus = new ChoiceImplPropertyDD(
		             _thisElement, new ElmtConstrArg().label("moduleStatus"), 
               	     Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.10").inst(slotNo)),
		     moduleIPAddressProp = new Property_moduleIPAddressProp(
		             _thisElement, new ElmtConstrArg().label("moduleIPAddressProp"))
                     ._$acceptCArgs(slotNo),

                  moduleTestResultProp = new Property_moduleTestResultProp(
		             _thisElement, new ElmtConstrArg().label("moduleTestResultProp"))
                     ._$acceptCArgs(slotNo),

                  temperatureProp =  !checkForTempSensor(entId+1) ? null : new Property_temperatureProp(
		             _thisElement, new ElmtConstrArg().label("temperatureProp").alias("Intake Temperature"))
                     ._$acceptCArgs(slotNo, entId+1, true),

		  !checkForTempSensor(entId+2) ? null : new Property_temperatureProp(
		             _thisElement, new ElmtConstrArg().alias("Exhaust Temperature"))
                     ._$acceptCArgs(slotNo, entId+2, true),
		  !checkForTempSensor(entId+3) ? null : new Property_temperatureProp(
		             _thisElement, new ElmtConstrArg().alias("Device1 Temperature"))
                     ._$acceptCArgs(slotNo, entId+3, false),
	          !checkForTempSensor(entId+4) ? null : new Property_temperatureProp(
		             _thisElement, new ElmtConstrArg().alias("Device2 Temperature"))
                     ._$acceptCArgs(slotNo, entId+4, false)           
		    });
              }
            });
          }
        }
      });
    // Returns this same dialog, now holding its single category.
    return this;
  } // end m$construct
 
 
  /**
   * Instance index for every per-module value in the dialog, and the first argument handed to each
   * custom property.
   */
  public int slotNo;
  public int hiVer;
  public int loVer;
  /**
   * Entity index of the module, set in m$construct from the slot's shadow object.
   */
  public int entId;
  public AbstractIfMapper ifMapper;
  public CategoryDD physical;
  /**
   * Transient, so it is left out of Java serialization.
   */
  public transient ShadowObject $so0;
  DialogDD namPortDeatilsDlg = null;
 
  int[][] portNumberArry;
  String[] portNameArry;

  /**
   * Tells whether the given entity is a temperature sensor
   * (entPhysicalClass 8 and entPhysicalName "env temp").
   */
  public boolean checkForTempSensor(int entityId)
  {
    String entPhysicalNameString = "entPhysicalName." + entityId;
    try
    {
      // Both values are fetched for every call, even if the first one already rules the entity
      // out.
      SnmpResult result1 = snmpGet("entPhysicalClass." + entityId);
      SnmpResult result2 = snmpGet("entPhysicalName." + entityId);
      // Any non-zero SNMP error status on either value means the entity is not reported as a
      // sensor.
      if (result1.errStatus() != 0 || result2.errStatus() != 0)
      {
          return false;
      }
      // Both tests must pass; the name match ignores case, so "ENV TEMP" is also accepted.
      if (result1.intVal() != 8 || !result2.stringVal().equalsIgnoreCase(
          "env temp"))
      {
          return false;
      }
      return true;
    }
    catch (com.cisco.nm.lib.snmp.lib.SnmpException se)
    {
      // An SnmpException from either get is treated as no sensor, so a failed query only hides
      // that temperature row instead of failing the dialog.
      return false;
    }
  }
}// end dialog
