/*
 * Builds a dialog group of fourteen property elements for the SSGTal information settings and
 * rates. The static create constructs the group, lets _$acceptCArgs run m$construct to make the
 * children in display order, and only then registers the group with the category through
 * h$setNamedGroup. Plain properties are bound to dotted identifiers through Dsg.get(...).inst(0).
 * The time stamp and gauge rows are Property_TimeStampProp and Property_genGaugeLongRWProp
 * instances, each configured through its own _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

public class Group_SSGTalInfoGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    //---------------------------Properties associated with this view ---------------------------
    public com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD cssgTalMaxAuthRate;
    /**
     * Holds only the first time stamp row built in m$construct; the min and current rate time
     * stamps go into the element array but are kept in no field.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_TimeStampProp TimeStampProp;
    public com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD cssgTalMinAuthRate;
    public com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD cssgTalCurrentAuthRate;
    public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD cssgTalResetAuthRates;
    /**
     * Refers to the Max Pending row only; the other four Property_genGaugeLongRWProp rows can be
     * reached only through the element array.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG.Property_genGaugeLongRWProp genGaugeLongRWProp;
    public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD cssgTalDropPakDuringAuthorization;
    public com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD cssgTalUnidentifiedUserAllowTraff;

    public static void create(CategoryDD c) throws Exception
    {
       // The constructor sets just the descriptor and label, and the children exist only after
       // _$acceptCArgs runs m$construct, so the category receives a fully built group.
       c.h$setNamedGroup((new Group_SSGTalInfoGrp(c, null))._$acceptCArgs());
    }

    public Group_SSGTalInfoGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _label = "SSGTalInfoGrp";
    }


    public Group_SSGTalInfoGrp _$acceptCArgs() throws Exception
    {
       m$construct();
       return this;
    }

    protected void
    m$construct() throws Exception
    {
        // Sized to exactly the fourteen rows assigned below; one more assignment throws
        // ArrayIndexOutOfBoundsException, and one fewer leaves the last slot null.
        ElementDD[] e = new ElementDD[14];

        int i=0;// Row iterator


        e[i++] = cssgTalMaxAuthRate = new com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD(_thisElement,
                                                     new ElmtConstrArg().label("cssgTalMaxAuthRate").alias("Max. Authorization Requests Rate"),
                                                     com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.5").inst(0));

        // Each rate row is followed by its time stamp row (max, min, current); only this first one
        // sets a label in its ElmtConstrArg.
        e[i++] = TimeStampProp = (new Property_TimeStampProp(_thisElement, new ElmtConstrArg().label("TimeStampProp"))._$acceptCArgs("cssgTalMaxAuthRateTimestamp", "Time at Max. Auth. Request", 0));
        e[i++] = cssgTalMinAuthRate = new com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalMinAuthRate").alias("Min. Authorization Requests Rate"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.7").inst(0));

        e[i++] = (new Property_TimeStampProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalMinAuthRateTimestamp", "Time at Min. Auth. Request", 0));
        e[i++] = cssgTalCurrentAuthRate = new com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalCurrentAuthRate").alias("Current Authorization Requests Rate"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.9").inst(0));

        e[i++] = (new Property_TimeStampProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalCurrentAuthRateTimestamp", "Time at Last Recorded", 0));
        e[i++] = cssgTalResetAuthRates = new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalResetAuthRates").alias("Reset Athorization Requests Rate"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.11").inst(0));

        // Gauge rows pass a name, its wording, 0, a pair of longs and a trailing string; the pair
        // here is 1 and 5000, and for the next row 1 and 10000.
        e[i++] = genGaugeLongRWProp = (new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg().label("genGaugeLongRWProp"))._$acceptCArgs("cssgTalMaxPendingAuthReqs", "Max. Pending Athorization Requests", 0, 1L, 5000L, ""));
        e[i++] = (new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalMaxAuthReqsRate", "Max. Athorization Requests Rate", 0, 1L, 10000L, ""));
        e[i++] = cssgTalDropPakDuringAuthorization = new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalDropPakDuringAuthorization").alias("Drop Packets During Athorization"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.14").inst(0));

        e[i++] = cssgTalUnidentifiedUserAllowTraff = new com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cssgTalUnidentifiedUserAllowTraff").alias("Allow Unidentified User Traffic"),com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.260.1.10.15").inst(0));

        e[i++] = (new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalMaxSuspectUsers", "Max Suspect Users", 0, 10L, 5000L, ""));
        // The two timeout rows share the pair 1 and 34560 and are the only rows here that pass
        // "Minutes" as the trailing string.
        e[i++] = (new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalSuspectUserTimeout", "Suspect User Timeout", 0, 1L, 34560L, "Minutes"));
        e[i++] = (new Property_genGaugeLongRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cssgTalUnidentifiedUserTimeout", "Unidentified  User Timeout", 0, 1L, 34560L, "Minutes"));
        // Hands over the filled array in one call after every row exists, so the element order is
        // the order of assignment above.
        h$setElements(e);

    }
}
