/*
 * Models a table of charging profiles as a dialog group; the user can create rows through a dialog
 * and delete them from the table. The table's m$init builds a shadow object over a walked source,
 * and m$delete later writes a row status value into that object and saves the row. Creation takes
 * another path: the creation dialog reads the profile number the user entered and issues one SNMP
 * set on the row status name with that number as the index. The ten columns mix choice properties
 * bound to walked sources with custom read-write property classes that receive a column name, a
 * display name and sometimes two numeric arguments.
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

/**
 * <p>
 * Declaration of DialogEngine model for the ChargingProfileGrp.
 * 
 */
public class Group_ChargingProfileGrp extends GroupDD implements GeneratedIf {
  private final static boolean isADP = false;

  public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_ChargingProfileGrp(c, null)._$acceptCArgs());
  }

  public Group_ChargingProfileGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _label = "ChargingProfileGrp";
  }

  public Group_ChargingProfileGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
  }

  protected void m$construct() throws Exception {
    h$setElements(new ElementDD[] {
                      new TableDD(_thisElement,new ElmtConstrArg())
                      {
                        // Allows creating and deleting rows, and builds the shadow object that
                        // m$delete writes to.
                        protected void m$init() throws Exception
                        {
                          _descriptor = Descriptor._Object;
                          _rowsAreCreatable = true;
                          _rowsAreDeletable = true;
                          // shadowObject is assigned only here, so m$init must have run before any
                          // delete.
                          shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.2"));
                        }
                        
                        // Builds a new creation dialog on each call, holding a single integer
                        // element labeled profileNum.
                        protected CreationDialogDD m$getCreationDialog() throws Exception
                        {
                          CreationDialogDD dlg = new CreationDialogDD(Descriptor._Object, _thisElement)
                          {
                            protected void m$init() throws Exception
                            {
                              _descriptor = Descriptor._Object;
                              // Effective property 0 is the first element of the h$set array
                              // below. Putting another element ahead of it would make this cast
                              // fail or bind the wrong field.
                              profileNum = (IntegerPropertyDD) h$getEffectiveProperty(0);
                            }
                            
                            /**
                             * Creates the charging profile row with the entered profile number
                             */
                            protected void m$create() throws Exception
                            {
                              // The entered number is used as the row index unchanged. For
                              // example, 5 gives the name cgprsCgProfileRowStatus.5. Nothing here
                              // checks its range; a problem is seen only through the error status
                              // the set returns.
                              int index = profileNum.value;
                           
                              SnmpResult sresult;
                              // Names and values are passed as parallel arrays, here holding one
                              // name and one value.
                              String [] oidlist = new String[1];
                              Object[] vlist =new Object[1];
                             
                              oidlist[0] = "cgprsCgProfileRowStatus." + index;
                              //row status 4 (createAndGo) creates the new row
                              vlist[0] = new Integer(4);
                              sresult = snmpSet(oidlist, vlist);
                              // Any nonzero error status raises the same exception. Its message
                              // lists the two causes to check: a number outside 1 to 15, or a
                              // profile with that number that already exists.
                              if(sresult.errStatus() != 0)
                              {
                                throw new DevApiException("Unable to create row." +
                                                          "Please check \n" +
                                                          "1.Profile number is between 1 and 15. \n" +
                                                          "2.Whether profile  with same number doesnt exists already", 3);
                              }
                            }
                            
                            // Assigned in m$init and read in m$create, so the dialog must be
                            // initialized before a create.
                            public IntegerPropertyDD profileNum;
                          };
                          return dlg.h$set(new ElementDD[] {
                                               new IntegerPropertyDD (dlg._category, new ElmtConstrArg().label("profileNum").alias("Charging Profile Number"))
                                           });
                        }
                        // Deletion goes through the shadow object built in m$init, not through
                        // snmpSet as creation does. The status is set on the given row, and then
                        // save is called for that same row index.
                        protected void m$delete(int row) throws Exception {
                          //row status 6 (destroy) removes the row
                          shadowObject.row(row).set(6);
                          shadowObject.save(row);
                        }
                        // Being transient, this field is not kept if the table is serialized, and
                        // only m$init assigns it again.
                        public transient ShadowObject shadowObject;
                      }.h$set(new PropertyDD[] {
                                  cgprsCgProfileNumProp = new Property_cgprsCgProfileNumProp(_thisElement, new ElmtConstrArg().label("cgprsCgProfileNumProp"))._$acceptCArgs(),
                          rwTabStringProp = new Property_rwTabStringProp(_thisElement, new ElmtConstrArg().label("rwTabStringProp"))._$acceptCArgs("cgprsCgProfileDesc", "Description"),
                          cgprsCgProfileCategory = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileCategory").alias("Category"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.4")),
                          cgprsCgProfileCdrSuppress = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileCdrSuppress").alias("Suppress CDRs"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.5")),
                          tabGaugeLongToStrRWProp = new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg().label("tabGaugeLongToStrRWProp"))._$acceptCArgs("cgprsCgProfileVolumeLimit", "Volume Limit", 0L, 4294967295L),
                          cgprsCgProfileVolumeLimitReset = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileVolumeLimitReset").alias("Reset Volume Limit Timer"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.7")),
                          new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cgprsCgProfileDurLimit", "Time Duration Limit", 0L, 4294967295L),
                          cgprsCgProfileDurLimitReset = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileDurLimitReset").alias("Reset Duration Limit"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.9")),
                          cgprsCgProfileTariffTime = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgProfileTariffTime").alias("Enable Tariff Time"), Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.30.1.10")),
                          tabIntToStrRWProp = new Property_tabIntToStrRWProp(_thisElement, new ElmtConstrArg().label("tabIntToStrRWProp"))._$acceptCArgs("cgprsCgProfileSgsnChange", "SGSN change limit", -1, 15),
                      })
                  });
  }
  
  //elements are assigned a generated default label we can reference externally
  public Property_cgprsCgProfileNumProp cgprsCgProfileNumProp;
  /**
   * Holds the description column, built with the column name cgprsCgProfileDesc and the display
   * name Description.
   */
  public Property_rwTabStringProp rwTabStringProp;
  public ChoiceImplPropertyDD cgprsCgProfileCategory;
  public ChoiceImplPropertyDD cgprsCgProfileCdrSuppress;
  public ChoiceImplPropertyDD cgprsCgProfileVolumeLimitReset;
  public ChoiceImplPropertyDD cgprsCgProfileDurLimitReset;
  public ChoiceImplPropertyDD cgprsCgProfileTariffTime;
  /**
   * Holds only the volume limit column, whose extra arguments 0 and 4294967295 are the limits of
   * an unsigned 32-bit value, which is why they are passed as long. The duration limit column of
   * the same class is built with an unlabeled argument and kept in no field, so it is reachable
   * only through the table.
   */
  public Property_tabGaugeLongToStrRWProp tabGaugeLongToStrRWProp;
  /**
   * Holds the SGSN change limit column, which receives -1 and 15 as its two extra arguments.
   */
  public Property_tabIntToStrRWProp tabIntToStrRWProp;

}
