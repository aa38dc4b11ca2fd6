/*
 * Models six scalar settings as a dialog group whose elements sit directly in the group, with no
 * table. Three are choice properties, each bound through Dsg.get to one source at instance 0. The
 * other three are custom property classes finished by their own _$acceptCArgs calls. As with the
 * other groups, create builds the group, runs m$construct through _$acceptCArgs and registers it
 * as the category's named group, and every public field is assigned while the element array is
 * built.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistLatestIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrSgsnChangeLimitprop;

/**
 * <p>
 * Declaration of DialogEngine model for the ChargeExtGrp_50.
 *
 */
public class Group_ChargeExtGrp_50 extends GroupDD implements GeneratedIf
{
    private final static boolean isADP = false;

    /**
     * Registration happens only after m$construct completes, so an exception while building any
     * element leaves the category without this group.
     */
    public static void create (CategoryDD c) throws Exception
    {
        c.h$setNamedGroup (new Group_ChargeExtGrp_50 (c, null)._$acceptCArgs ());
    }

    /**
     * Sets only the descriptor and label. Elements and public fields stay unset until
     * _$acceptCArgs runs.
     */
    public Group_ChargeExtGrp_50 (ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super (parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "ChargeExtGrp_50";
    }

    public Group_ChargeExtGrp_50 _$acceptCArgs () throws Exception
    {
        m$construct ();
        return this;
    }

    /**
     * The array order is the order the group receives its elements. The first two custom
     * properties receive the argument 0 through _$acceptCArgs, while the container time limit
     * property uses the no-argument form, so each class's own signature has to be matched when
     * adding or moving one.
     */
    protected void m$construct () throws Exception
    {
        h$setElements (new ElementDD[] {
                           cgprsCgAlarmHistLatestIndexprop = new Property_cgprsCgAlarmHistLatestIndexprop (_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistLatestIndexprop"))._$acceptCArgs (0),
                           cgprsCgCdrSgsnChangeLimitprop = new Property_cgprsCgCdrSgsnChangeLimitprop (_thisElement, new ElmtConstrArg().label("cgprsCgCdrSgsnChangeLimitprop"))._$acceptCArgs (0),
                           cgprsCgRelease = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgRelease"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.26").inst(0)),
                           cgprsCgGtpShortHeaderEnable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgGtpShortHeaderEnable"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.27").inst(0)),
                           cgprsCgTransFormNumRespEnable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgTransFormNumRespEnable"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.28").inst(0)),
                           cgprsCgContainerTimeLimitProp = new Property_cgprsCgContainerTimeLimitProp (_thisElement, new ElmtConstrArg().label("cgprsCgContainerTimeLimitProp"))._$acceptCArgs ()
                       });
    }


    //elements are assigned a generated default label we can reference externally
    public Property_cgprsCgAlarmHistLatestIndexprop cgprsCgAlarmHistLatestIndexprop;
    /**
     * Like the field above it, this one is null until m$construct runs and afterwards refers to
     * the same object placed in the element array.
     */
    public Property_cgprsCgCdrSgsnChangeLimitprop cgprsCgCdrSgsnChangeLimitprop;
    public ChoiceImplPropertyDD cgprsCgRelease;
    public ChoiceImplPropertyDD cgprsCgGtpShortHeaderEnable;
    public ChoiceImplPropertyDD cgprsCgTransFormNumRespEnable;
    public Property_cgprsCgContainerTimeLimitProp cgprsCgContainerTimeLimitProp;

}
