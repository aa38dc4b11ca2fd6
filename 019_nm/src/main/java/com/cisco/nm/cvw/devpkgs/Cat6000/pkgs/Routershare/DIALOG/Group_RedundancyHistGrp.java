/*
 * Builds a dialog group for redundancy history: a history table length setting, a cold start
 * counter, a standby availability time property, and a table of switchover rows giving previous
 * and current active unit, reason and switch time. create constructs the group, runs _$acceptCArgs
 * and registers the result as a named group on the category. _$acceptCArgs calls m$construct,
 * which builds every element in one array and fills the public fields as it goes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_RedundancyHistGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;

    /*--- SCA elements declaration ---*/
    public Property_genGaugeLongRWProp genGaugeLongRWProp;
    /**
     * Scalar counter bound through Dsg.get with instance 0, unlike the table columns below.
     */
    public LongImplPropertyDD cRFHistoryColdStarts;
    public Property_cRFHistoryStandByAvailTimeProp cRFHistoryStandByAvailTimeProp;
    /**
     * These four fields are the columns of the unlabelled TableDD built in m$construct, and each
     * one is bound with Dsg.walk rather than a single instance.
     */
    public IntegerImplPropertyDD cRFHistoryPrevActiveUnitId;
    public IntegerImplPropertyDD cRFHistoryCurrActiveUnitId;
    public ChoiceImplPropertyDD cRFHistorySwitchOverReason;
    public Property_cRFHistorySwactTimeProp cRFHistorySwactTimeProp;

    /**
     * The group is registered only after _$acceptCArgs returns, so if construction throws, the
     * category is left without this group instead of holding a half-built one.
     */
    public static void create(CategoryDD c) throws Exception
    {
        c.h$setNamedGroup(new Group_RedundancyHistGrp(c, null).
                          _$acceptCArgs());
    }

    /**
     * Sets only the descriptor and label; no elements exist yet, so the public fields stay null
     * until _$acceptCArgs runs.
     */
    public Group_RedundancyHistGrp(final ElementDD parent, final ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _label = "RedundancyHistGrp";
    }

    /**
     * Returns this so create can pass the built group straight into h$setNamedGroup.
     */
    public Group_RedundancyHistGrp _$acceptCArgs() throws Exception
    {
        m$construct();

        return this;
    }

    protected void m$construct() throws Exception
    {
        // Each field is assigned inside the array initializer, so the field and its array slot
        // refer to the same element, and the array order fixes the element order. The generic
        // Property_genGaugeLongRWProp is reused for the history table size by passing the property
        // name, caption, numeric arguments and unit text.
        h$setElements(new ElementDD[] {
                genGaugeLongRWProp =
                new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg().
                                                 label("genGaugeLongRWProp"))._$acceptCArgs("cRFHistoryTableMaxLength",
                                                                                            "Entries in History Table",
                                                                                            0, 0L, 50L,
                                                                                            "Entries"),
                
                cRFHistoryColdStarts =
                new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFHistoryColdStarts").
                                     alias("No. of System Cold starts"), Dsg.get(".1.3.6.1.4.1.9.9.176.1.3.3").inst(0)),


                cRFHistoryStandByAvailTimeProp =
                new Property_cRFHistoryStandByAvailTimeProp(_thisElement, new ElmtConstrArg().
                                                            label("cRFHistoryStandByAvailTimeProp"))._$acceptCArgs(),

                new TableDD(_thisElement, new ElmtConstrArg())
                {
                    // Only sets the descriptor; the table's columns come from the h$set call
                    // chained onto this anonymous instance.
                    protected void m$init() throws Exception
                    {
                        _descriptor = Descriptor._Object;
                    }
                }.h$set(new PropertyDD[] {
                        cRFHistoryPrevActiveUnitId =
                    new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFHistoryPrevActiveUnitId").
                                            alias("Previous Active Unit"), Dsg.walk(".1.3.6.1.4.1.9.9.176.1.3.2.1.2")),

                        cRFHistoryCurrActiveUnitId =
                    new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFHistoryCurrActiveUnitId").
                                            alias("Curent Active Unit"), Dsg.walk(".1.3.6.1.4.1.9.9.176.1.3.2.1.3")),

                        cRFHistorySwitchOverReason =
                    new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cRFHistorySwitchOverReason").
                                           alias("Switchover Reason"), Dsg.walk(".1.3.6.1.4.1.9.9.176.1.3.2.1.4")),

                        cRFHistorySwactTimeProp =
                        new Property_cRFHistorySwactTimeProp(_thisElement, new ElmtConstrArg().
                                                            label("cRFHistorySwactTimeProp"))._$acceptCArgs()
                     })
                });
    }
}
