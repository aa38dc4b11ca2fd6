/*
 * Defines a dialog group holding one editable SNMP table whose rows pair an access point and an MS
 * type with a charging profile number. create builds the group and runs _$acceptCArgs, which calls
 * m$construct to build the table and its four columns, and then hands the finished group to the
 * category. New rows come from a creation dialog that sends one SNMP set carrying the profile
 * value and a createAndGo row status. Rows are deleted by writing the destroy status through a
 * shadow object that m$init builds. The profile column is bounded to 1 through 15.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Group_APNChParamGrp
        extends GroupDD
        implements GeneratedIf 
{
    private static final boolean isADP=false;
    /**
     * References to the table's columns, assigned inside m$construct while the column array is
     * built; they stay null until _$acceptCArgs has run.
     */
    public Property_ChgAccPtIndexProp ChgAccPtIndexProp;
    public Property_cgprsAccPtMsTypeProp cgprsAccPtMsTypeProp;
    public Property_tabGaugeLongToStrRWProp tabGaugeLongToStrRWProp;
    public ChoiceImplPropertyDD cgprsAccPtChgProfOverride;

    /**
     * The constructor alone leaves the group with no elements, so _$acceptCArgs must run before
     * h$setNamedGroup receives the group.
     */
    public static void create(CategoryDD c)
        throws Exception
    {
        c.h$setNamedGroup(
            (new Group_APNChParamGrp
             ((ElementDD)c, (ElmtConstrArg)null))
            ._$acceptCArgs());
    }

    /**
     * Sets only the descriptor and label; the table and its columns exist only after m$construct.
     */
    public Group_APNChParamGrp(ElementDD element, ElmtConstrArg carg)
    {
        super(element, carg);
        _descriptor = Descriptor._Object;
        _label = "APNChParamGrp";
    }


    public Group_APNChParamGrp _$acceptCArgs()
        throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct()
        throws Exception
    {
        // The group's only element is one TableDD; its four columns are attached by the trailing
        // h$set and also stored in the public fields within the same expression. The profile
        // column passes column name, label and bounds 1 and 15 to tabGaugeLongToStrRWProp.
        h$setElements(
            (new ElementDD [] {
                (new TableDD(_thisElement, new ElmtConstrArg()) {
                    public transient ShadowObject shadowObject;

                    protected void m$init()
                        throws Exception
                    {
                        _descriptor = Descriptor._Object;
                        _rowsAreCreatable = true;
                        _rowsAreDeletable = true;
                        // m$delete writes its destroy value through this shadow object, so the
                        // object must exist before any row is deleted.
                        shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.6.1.1.4"));
                    }

                    // Builds a new dialog on each call; its three inputs are attached by
                    // dialog.h$set below and read back by position in the dialog's m$init.
                    protected CreationDialogDD m$getCreationDialog()
                        throws Exception
                    {
                        CreationDialogDD dialog=new CreationDialogDD(
                            Descriptor._Object, _thisElement) {

                            public LongImplPropertyDD accPt;
                            public LongImplPropertyDD profileNo;
                            public ChoiceImplPropertyDD msType;
                            

                            protected void m$init()
                                throws Exception
                            {
                                _descriptor = Descriptor._Object;
                                // Positions 0, 1 and 2 must match the order of the array passed to
                                // dialog.h$set: accPt, msType, profileNo. Reordering that array
                                // would make these casts fail, since position 1 holds a
                                // ChoiceImplPropertyDD and the others hold LongImplPropertyDD.
                                accPt = (LongImplPropertyDD)h$getEffectiveProperty(0);
                                msType = (ChoiceImplPropertyDD)h$getEffectiveProperty(1);
                                profileNo = (LongImplPropertyDD)h$getEffectiveProperty(2);

                            }                      

                            protected void m$create()
                                throws Exception
                            {
                                // The row index is the access point value, a dot, then the msType
                                // value plus one; for accPt 5 and msType 0 this gives "5.1", so
                                // the OIDs become cgprsAccPtChgProfile.5.1 and
                                // cgprsAccPtChgProfRowStatus.5.1.
                                String index = accPt.value +"."+ (msType.value+1);
                            
                                String oidlist[] = {"cgprsAccPtChgProfile." + index,
                                                    "cgprsAccPtChgProfRowStatus." + index
                                                   };
                            
                                // Values pair with oidlist by position: the profile number wrapped
                                // as a Gauge32 for the profile column, then the row status.
                                // Sending both in one set lets the row be created with its profile
                                // already supplied.
                                Object vlist[] = {
                                                  new SnmpGauge32(profileNo.value),
                                                  new Integer(4) //createAndGo
                                };
                            
                            

                                SnmpResult sresult = snmpSet(oidlist, vlist);
                            
                                // Any non-zero SNMP error status aborts creation with a
                                // DevApiException carrying code 3. profileNo is not range-checked
                                // before the set, so the message lists the conditions the user
                                // should verify.
                                if(sresult.errStatus() != 0)
                                {
                                    throw new DevApiException("Unable to create row .Please check \n1.Access Point exists.\n2.Profile Number is between 1 and 15",3);

                                }  
                            }
                        };

                        // The order of this array fixes the positions that the dialog's m$init
                        // reads with h$getEffectiveProperty.
                        return dialog.h$set(

                                                new ElementDD [] {
                                                (new LongImplPropertyDD(dialog._category,
                                                        (new ElmtConstrArg())
                                                        .label("accPt")
                                                        .alias("Access Point Identifier"),                                                        
                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.1"))),

                                                (new ChoiceImplPropertyDD(dialog._category,
                                                        (new ElmtConstrArg())
                                                        .label("msType")
                                                        .alias("MS Type"),
                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.6.1.1.1"))),
                                                (new LongImplPropertyDD(dialog._category,
                                                        (new ElmtConstrArg())
                                                        .label("profileNo")
                                                        .alias("Charging Profile Number"),
                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.6.1.1.2"))),
                                                });
                    }

                     // idx selects the shadow row. The value is set first and save(idx) is then
                     // called for that same row, so the saved value is the destroy status.
                     protected void m$delete(int idx)
                        throws Exception
                    {
                        // row status 6 = destroy
                        shadowObject.row(idx).set(
                            6);
                        shadowObject.save(idx);
                    }
                })
                .h$set(
                    (new PropertyDD [] {
                        (ChgAccPtIndexProp=(new Property_ChgAccPtIndexProp(_thisElement, (new ElmtConstrArg()).label("ChgAccPtIndexProp")))._$acceptCArgs()),
                        (cgprsAccPtMsTypeProp=(new Property_cgprsAccPtMsTypeProp(_thisElement, (new ElmtConstrArg()).label("cgprsAccPtMsTypeProp")))._$acceptCArgs()),
                        (tabGaugeLongToStrRWProp=(new Property_tabGaugeLongToStrRWProp(_thisElement, (new ElmtConstrArg()).label("tabGaugeLongToStrRWProp")))._$acceptCArgs("cgprsAccPtChgProfile",
                                                    "Charging Profile Number",
                                                    (long)1,
                                                    (long)15)),
                        (cgprsAccPtChgProfOverride=new ChoiceImplPropertyDD(_thisElement,
                                                        (new ElmtConstrArg())
                                                        .label("cgprsAccPtChgProfOverride")
                                                        .alias("Override SGSN Values"),
                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.6.1.1.3")))
                    }
                    ))}));
    }
}
