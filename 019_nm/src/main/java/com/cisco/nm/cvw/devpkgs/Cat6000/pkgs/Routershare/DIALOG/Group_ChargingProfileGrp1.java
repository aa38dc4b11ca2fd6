/*
 * Builds a dialog group holding one editable table of charging-profile rows, with each column
 * bound to a named column or a walked OID on the device. create runs two phases: the constructor
 * sets only the descriptor and label, and _$acceptCArgs calls m$construct to build the table and
 * its columns. New rows come from a creation dialog that sends a single SNMP set on the row-status
 * column for the entered profile number. Rows are removed by writing a value to that row through
 * the shadow object and then saving it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;




public class Group_ChargingProfileGrp1 extends GroupDD implements GeneratedIf {

  private static final boolean isADP = false;
  
  /**
   * Public handles to the column properties, assigned only inside m$construct, so they stay null
   * until _$acceptCArgs has run; several columns further down are built without a field and cannot
   * be reached through this class.
   */
  public Property_cgprsCgProfileNumProp cgprsCgProfileNumProp;   // ref: Property_cgprsCgProfileNumProp
  public Property_rwTabStringProp rwTabStringProp;   // ref: Property_rwTabStringProp
  public ChoiceImplPropertyDD cgprsCgProfileCategory;   // ref: ChoiceImplPropertyDD
  public ChoiceImplPropertyDD cgprsCgProfileCdrSuppress;   // ref: ChoiceImplPropertyDD
  
  public ChoiceImplPropertyDD cgprsCgProfileVolumeLimitReset;   // ref: ChoiceImplPropertyDD
  
  public ChoiceImplPropertyDD cgprsCgProfileDurLimitReset;   // ref: ChoiceImplPropertyDD
  public ChoiceImplPropertyDD cgprsCgProfileTariffTime;   // ref: ChoiceImplPropertyDD
  public ChoiceImplPropertyDD cgprsCgProfileCdrSuppressPrepaid;   // ref: ChoiceImplPropertyDD
  /**
   * Holds only the volume-limit column; the duration and postpaid columns of the same type are
   * created anonymously and not kept here.
   */
  public Property_tabGaugeLongToStrRWProp tabGaugeLongToStrRWProp;
  public Property_tabIntToStrRWProp tabIntToStrRWProp;   // ref: Property_tabIntToStrRWProp

  
  /**
   * The null constructor argument is passed straight to GroupDD; _$acceptCArgs must finish before
   * registration so the category receives a group whose table already exists.
   */
  public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_ChargingProfileGrp1(c, null)._$acceptCArgs());
  }

  /**
   * No elements exist after this constructor; callers must follow it with _$acceptCArgs, as create
   * does.
   */
  public Group_ChargingProfileGrp1(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "ChargingProfileGrp1";
  }

  /**
   * Returns this so that construction and registration can be chained in one expression.
   */
  public Group_ChargingProfileGrp1 _$acceptCArgs() throws Exception { m$construct(); return this; }
  protected void m$construct() throws Exception {
      // The group has a single element, an anonymous table whose columns appear in the order of
      // the PropertyDD array below; numeric columns carry bounds such as 0 to 4294967295 (2^32 -
      // 1), a 900 minimum on the validity timeout, and -1 to 15 for the SGSN change limit.
      h$setElements(new ElementDD[] {
          new TableDD(_thisElement, new ElmtConstrArg()) {
              // Created in m$init and used by m$delete, so deleting a row depends on init having
              // run first; transient keeps it out of any serialized form.
              public transient ShadowObject shadowObject;
              protected void m$init() throws Exception {
                  _descriptor = Descriptor._Object;
                  // Both flags are set so that the table offers the creation dialog below and the
                  // m$delete override.
                  _rowsAreCreatable = true;
                  _rowsAreDeletable = true;
                  shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.2"));
              }
              // Builds a new dialog on every call, with one integer property whose value becomes
              // the row index.
              protected CreationDialogDD m$getCreationDialog() throws Exception {
                  CreationDialogDD $dlg = new CreationDialogDD(Descriptor._Object, _thisElement) {
                      public IntegerPropertyDD profileNum;
                      protected void m$init() throws Exception {
                          _descriptor = Descriptor._Object;
                          // Index 0 is the only property passed to h$set below, so the cast to
                          // IntegerPropertyDD always matches.
                          profileNum = (IntegerPropertyDD)h$getEffectiveProperty(0);
                      }
                      protected void m$create() throws Exception {
                         	
                         	// The number is not range-checked here; whether it is accepted depends
                         	// on the device's reply to the set.
                         	int index = profileNum.value;
                         	
                         	String [] oidlist = new String[1];
                         	Object [] vlist = new Object[1];
                         	// The column name is joined to the index, so profile number 3 gives
                         	// "cgprsCgProfileRowStatus.3".
                         	oidlist[0] = "cgprsCgProfileRowStatus." + index ;
                         	vlist[0] = new Integer(4);
                         	// The OID and value arrays are parallel, and each holds exactly one
                         	// entry.
                         	SnmpResult sresult = snmpSet(oidlist,vlist);
                         	
                         	// Any non-zero error status becomes a DevApiException with code 0x03;
                         	// when the status is zero the method returns with no further action.
                         	if(sresult.errStatus() != 0)
                         	{
                         	
                         		throw new DevApiException("Unable to create row.Please check \n1.Profile number is between 1 and 15. \n2.Whether profile  with same number doesnt exists already",0x03);
                         	}   
                         	
                      }
                  };
                  return $dlg.h$set(new ElementDD[] {
                      new IntegerPropertyDD($dlg._category, new ElmtConstrArg().label("profileNum").alias("Charging Profile Number"))  
                  });
              }
              // Writes 6 into the shadow object for that row and then saves the same row index, so
              // the set must come before the save.
              protected void m$delete(int row) throws Exception {
                  shadowObject.row(row).set(6);
                  shadowObject.save(row);
              }
          }.h$set(new PropertyDD[] {
              cgprsCgProfileNumProp = new Property_cgprsCgProfileNumProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileNumProp"))._$acceptCArgs(),   // ref: Property_cgprsCgProfileNumProp
              rwTabStringProp = new Property_rwTabStringProp(_thisElement, new ElmtConstrArg().label("rwTabStringProp"))._$acceptCArgs("cgprsCgProfileDesc","Description"),   // ref: Property_rwTabStringProp
              cgprsCgProfileCategory = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileCategory").alias("Category"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.4")), 
              cgprsCgProfileCdrSuppress = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileCdrSuppress").alias("Suppress CDRs"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.5")), 
              tabGaugeLongToStrRWProp = new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg().label("tabGaugeLongToStrRWProp"))._$acceptCArgs("cgprsCgProfileVolumeLimit","Volume Limit",0, 4294967295L),
              
              cgprsCgProfileVolumeLimitReset = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileVolumeLimitReset").alias("Reset Volume Limit Timer"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.7")), 
              
              new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileDurLimit","Time Duration Limit",0,4294967295L),
      
              cgprsCgProfileDurLimitReset = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileDurLimitReset").alias("Reset Duration Limit"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.9")), 
              cgprsCgProfileTariffTime = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileTariffTime").alias("Enable Tariff Time"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.10")), 
              tabIntToStrRWProp = new Property_tabIntToStrRWProp(_thisElement, new ElmtConstrArg().label("tabIntToStrRWProp"))._$acceptCArgs("cgprsCgProfileSgsnChange","SGSN change limit", -1, 15),  
              cgprsCgProfileCdrSuppressPrepaid = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileCdrSuppressPrepaid").alias("CDRs Suppression for Prepaid"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.12")), 
              
              new Property_rwTabStringProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileContentDccaProfile","DCCA client"),
              
              new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileContentPostTime","Close/Update PostPaid Time",0,4294967295L ),

              new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileContentPostValTime","Validity Postpaid Timeout",900,4294967295L),

              new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileContentPostVolume","Postpaid Volume Count",0,4294967295L),
              
              new Property_rwTabStringProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileContentRulebaseId","Charging Profile  Rulebase ID")

            
              
              
          })  
      });
  }


}
