/*
 * Describes one named group of device settings as a fixed list of eighteen property elements, each
 * with an internal label and a display alias. The static create method builds the group against a
 * category and registers it there. Construction happens in two phases: the constructor fixes the
 * descriptor and label, then _$acceptCArgs runs m$construct to build and attach the child
 * elements. Thirteen children are generated Property_ subclasses that are finished with their own
 * _$acceptCArgs call, while five use library property types bound directly to a dotted identifier
 * through Dsg.get(...).inst(0). The public fields hold the same objects that are passed to the
 * parent class as the element list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * GENERATED CODE - DO NOT MODIFY.
 */
public class Group_PaeGrp extends GroupDD implements GeneratedIf {

    /**
     * Passes null construction arguments, and the label is then assigned by the constructor. The
     * group is fully built before h$setNamedGroup runs, so if building the group or any child
     * throws, the exception propagates and nothing is registered with cat.
     */
    public static void create(CategoryDD cat)  throws Exception {
        cat.h$setNamedGroup(
            new Group_PaeGrp(cat, null)._$acceptCArgs());
    }

    private final static boolean isADP = false;
/**
 * Attributes for elements of this type (Property, Table, etc.)
 */
    public Property_cpaeGuestVlanIdProp              cpaeGuestVlanIdProp;
    public Property_cpaeShutdownTimeoutProp          cpaeShutdownTimeoutProp;
    /**
     * Choice and long properties need no generated subclass. Each is a library type that receives
     * its data binding as a third constructor argument, and it is not finished with an
     * _$acceptCArgs call.
     */
    public ChoiceImplPropertyDD                      cpaeRadiusAccountingEnabled;
    public ChoiceImplPropertyDD                      cpaeMacAuthBypassReAuthEnabled;
    public ChoiceImplPropertyDD                      cpaeMacAuthBypassViolation;
    public ChoiceImplPropertyDD                      cpaeWebAuthEnabled;
    public Property_cpaeMacAuthBypassReAuthTimeoutProp cpaeMacAuthBypassReAuthTimeoutProp;
    public Property_cpaeMacAuthBypassShutdownTimeoutProp cpaeMacAuthBypassShutdownTimeoutProp;
    public Property_cpaeMacAuthBypassAuthFailTimeoutProp cpaeMacAuthBypassAuthFailTimeoutProp;
    public Property_cpaeWebAuthSessionPeriodProp     cpaeWebAuthSessionPeriodProp;
    public Property_cpaeWebAuthLoginPageProp         cpaeWebAuthLoginPageProp;
    public Property_cpaeWebAuthLoginFailedPageProp   cpaeWebAuthLoginFailedPageProp;
    public Property_cpaeWebAuthQuietPeriodProp       cpaeWebAuthQuietPeriodProp;
    public Property_cpaeWebAuthMaxRetriesProp        cpaeWebAuthMaxRetriesProp;
    public LongImplPropertyDD                        cpaePortEapolTestLimits;
    public Property_cpaeMabCriticalRecoveryDelayProp cpaeMabCriticalRecoveryDelayProp;
    public Property_cpaeWebAuthCriticalRecoveryDelayProp cpaeWebAuthCriticalRecoveryDelayProp;
    public Property_cpaeCriticalRecoveryDelayProp    cpaeCriticalRecoveryDelayProp;

// constructor(s)
    public Group_PaeGrp(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        // Both assignments follow super, so they replace whatever the GroupDD constructor left in
        // _descriptor and _label.
        _descriptor = Descriptor._Object;
        _label = "PaeGrp";
    }

    public Group_PaeGrp _$acceptCArgs()  throws Exception {
        // Every element field stays null until this runs. A caller that builds the group directly,
        // rather than through create, must call this before reading any field. It returns this so
        // construction can be chained as create does.
        m$construct();
        return this;
    }

// base methods
    /**
    * add the elements of this component
    */
    protected void m$construct() throws Exception {
        // Each element is assigned to its public field while the array is built, so the fields and
        // the element list share the same instances. The array order, not the field declaration
        // order, is what h$setElements receives; here, for example, the reauthentication timeout
        // comes before the reauthentication choice. Every child takes _thisElement as parent and a
        // fresh ElmtConstrArg carrying its label and alias. The five directly bound properties
        // each use inst(0) on the identifier passed to Dsg.get.
        h$setElements(new ElementDD[] {
            (cpaeGuestVlanIdProp = new Property_cpaeGuestVlanIdProp(_thisElement, (new ElmtConstrArg()).label("cpaeGuestVlanIdProp").alias("Guest VLAN Id"))._$acceptCArgs()),
            (cpaeShutdownTimeoutProp = new Property_cpaeShutdownTimeoutProp(_thisElement, (new ElmtConstrArg()).label("cpaeShutdownTimeoutProp").alias("Shutdown Timeout"))._$acceptCArgs()),
            (cpaeRadiusAccountingEnabled = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeRadiusAccountingEnabled").alias("Radius Accounting"), Dsg.get(".1.3.6.1.4.1.9.9.220.1.4").inst(0))),
            (cpaeMacAuthBypassReAuthTimeoutProp = new Property_cpaeMacAuthBypassReAuthTimeoutProp(_thisElement, (new ElmtConstrArg()).label("cpaeMacAuthBypassReAuthTimeoutProp").alias("Reauthentication Timeout"))._$acceptCArgs()),
            (cpaeMacAuthBypassReAuthEnabled = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeMacAuthBypassReAuthEnabled").alias("Reauthentication"), Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.2").inst(0))),
            (cpaeMacAuthBypassViolation = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeMacAuthBypassViolation").alias("Bypass Violation"), Dsg.get(".1.3.6.1.4.1.9.9.220.1.8.3").inst(0))),
            (cpaeMacAuthBypassShutdownTimeoutProp = new Property_cpaeMacAuthBypassShutdownTimeoutProp(_thisElement, (new ElmtConstrArg()).label("cpaeMacAuthBypassShutdownTimeoutProp").alias("Authentication Shutdown Timeout"))._$acceptCArgs()),
            (cpaeMacAuthBypassAuthFailTimeoutProp = new Property_cpaeMacAuthBypassAuthFailTimeoutProp(_thisElement, (new ElmtConstrArg()).label("cpaeMacAuthBypassAuthFailTimeoutProp").alias("Authentication Fail Timeout"))._$acceptCArgs()),
            (cpaeWebAuthEnabled = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthEnabled").alias("Web Proxy Authentication"), Dsg.get(".1.3.6.1.4.1.9.9.220.1.9.1").inst(0))),
            (cpaeWebAuthSessionPeriodProp = new Property_cpaeWebAuthSessionPeriodProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthSessionPeriodProp").alias("Authentication Session Period"))._$acceptCArgs()),
            (cpaeWebAuthLoginPageProp = new Property_cpaeWebAuthLoginPageProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthLoginPageProp").alias("Login Page"))._$acceptCArgs()),
            (cpaeWebAuthLoginFailedPageProp = new Property_cpaeWebAuthLoginFailedPageProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthLoginFailedPageProp").alias("Failed Login Page"))._$acceptCArgs()),
            (cpaeWebAuthQuietPeriodProp = new Property_cpaeWebAuthQuietPeriodProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthQuietPeriodProp").alias("Quiet Period"))._$acceptCArgs()),
            (cpaeWebAuthMaxRetriesProp = new Property_cpaeWebAuthMaxRetriesProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthMaxRetriesProp").alias("Max Retries"))._$acceptCArgs()),
            (cpaePortEapolTestLimits = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaePortEapolTestLimits").alias("Test Limits"), Dsg.get(".1.3.6.1.4.1.9.9.220.1.12").inst(0))),
            (cpaeMabCriticalRecoveryDelayProp = new Property_cpaeMabCriticalRecoveryDelayProp(_thisElement, (new ElmtConstrArg()).label("cpaeMabCriticalRecoveryDelayProp").alias("Mab Critical Recovery"))._$acceptCArgs()),
            (cpaeWebAuthCriticalRecoveryDelayProp = new Property_cpaeWebAuthCriticalRecoveryDelayProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthCriticalRecoveryDelayProp").alias("Auth Critical Recovery"))._$acceptCArgs()),
            (cpaeCriticalRecoveryDelayProp = new Property_cpaeCriticalRecoveryDelayProp(_thisElement, (new ElmtConstrArg()).label("cpaeCriticalRecoveryDelayProp").alias("Critical Recovery Delay"))._$acceptCArgs())
        });
    }
}
