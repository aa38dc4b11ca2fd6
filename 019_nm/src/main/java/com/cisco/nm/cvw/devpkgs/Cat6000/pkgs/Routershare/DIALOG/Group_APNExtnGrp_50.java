/*
 * Builds a dialog group that shows one table of access-point extension properties plus a button
 * that opens a modify dialog for the chosen row. create makes the group with no init arguments,
 * registers it as a named group, and calls _$acceptCArgs, which stores the parent dialog before
 * m$construct builds the element tree. The button's action reads the table selection through the
 * live dialog and passes the parent dialog on to the modify dialog. On display, the button is
 * disabled when the device is read-only.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtGtpRespMesgWaitAcctngprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListInEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListOutEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtRedirInterMobilAddrTypprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuppressRadiusAttribsprop;

public class Group_APNExtnGrp_50 extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Set only in _$acceptCArgs; the modify button hands it to Dialog_Modify_DisposDlg_50, so it
     * must be assigned before that button can be pressed.
     */
    public DialogDD parentDialogDD;

    public static void create(CategoryDD dc, DialogDD p$parentDialogDD) throws Exception {
        // The null init argument goes to the GroupDD constructor, and registration with the
        // category happens only after construction has finished.
        dc.h$setNamedGroup(new Group_APNExtnGrp_50(dc, null)._$acceptCArgs(p$parentDialogDD));
    }

    /**
     * _hasOnDisplay is set to true here, to go with the m$onDisplay override further down.
     */
    public Group_APNExtnGrp_50(ElementDD dc, ElmtConstrArg inits) {
        super(dc, inits);
        this._descriptor = Descriptor._Object;
        this._hasOnDisplay = true;
        this._label = "APNExtnGrp_50";
    }

    /**
     * The parent dialog is stored before m$construct runs, and the method returns this so create
     * can chain it into h$setNamedGroup.
     */
    public Group_APNExtnGrp_50 _$acceptCArgs(DialogDD p$parentDialogDD) throws Exception {
        this.parentDialogDD = p$parentDialogDD;
        this.m$construct();
        return this;
    }

    /**
     * The property, table and button fields below stay null until m$construct assigns them inline
     * as it builds the elements.
     */
    public Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
    public Property_cgprsAccPtIPAccListInEnableprop cgprsAccPtIPAccListInEnableprop;
    public Property_cgprsAccPtIPAccListOutEnableprop cgprsAccPtIPAccListOutEnableprop;
    public Property_cgprsAccPtGtpRespMesgWaitAcctngprop cgprsAccPtGtpRespMesgWaitAcctngprop;
    public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduSrcAddr;
    public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduDstAddr;
    public ChoiceImplPropertyDD cgprsAccPtInterimAccountinEnable;
    public ChoiceImplPropertyDD cgprsAccPtOperationMode;
    public Property_cgprsAccPtRedirInterMobilAddrTypprop cgprsAccPtRedirInterMobilAddrTypprop;
    public Property_TabIPAddressProp TabIPAddressProp;
    public Property_cgprsAccPtSuppressRadiusAttribsprop cgprsAccPtSuppressRadiusAttribsprop;
    public Property_cgprsAccPtSetRadiusAttributesProp cgprsAccPtSetRadiusAttributesProp;
    public Property_cgprsAccPtAbsoluteSessionTimerProp cgprsAccPtAbsoluteSessionTimerProp;
    public Property_rwTabStringProp rwTabStringProp;
    public Property_cgprsAccPtPdpInServicePolicyNameProp cgprsAccPtPdpInServicePolicyNameProp;
    public Property_cgprsAccPtPppRegenVerifyDomainProp cgprsAccPtPppRegenVerifyDomainProp;
    public Property_cgprsAccPtIpAddrLocalPoolNameProp cgprsAccPtIpAddrLocalPoolNameProp;
    public TableDD AccExtTbl;
    public ButtonDD modify;

    @Override
    protected void m$construct() throws Exception {
        // Two horizontal subgroups are built. The first holds AccExtTbl with its property columns
        // in the listed order, and the second holds the modify button. Each typed property is
        // finished by calling _$acceptCArgs. TabIPAddressProp and rwTabStringProp each take a name
        // and a display text. The three plain ChoiceImplPropertyDD entries take a Dsg.walk path,
        // and two of them carry an alias that gives a readable label.
        h$setElements(new ElementDD[]{new GroupDD(this._thisElement, new ElmtConstrArg().layout('H')).h$setElements(new ElementDD[]{this.AccExtTbl = new TableDD(this._thisElement, new ElmtConstrArg().label("AccExtTbl")) {

            @Override
            protected void m$init() throws Exception {
                // The anonymous table subclass sets its descriptor in m$init, giving it the same
                // descriptor the group uses.
                this._descriptor = Descriptor._Object;
            }
        }.h$set(new PropertyDD[]{this.cgprsAccPtIndexprop = new Property_cgprsAccPtIndexprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtIndexprop"))._$acceptCArgs(), this.cgprsAccPtIPAccListInEnableprop = new Property_cgprsAccPtIPAccListInEnableprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListInEnableprop"))._$acceptCArgs(), this.cgprsAccPtIPAccListOutEnableprop = new Property_cgprsAccPtIPAccListOutEnableprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListOutEnableprop"))._$acceptCArgs(), this.cgprsAccPtGtpRespMesgWaitAcctngprop = new Property_cgprsAccPtGtpRespMesgWaitAcctngprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtGtpRespMesgWaitAcctngprop"))._$acceptCArgs(), this.cgprsAccPtVerifyUpStrTpduSrcAddr = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsAccPtVerifyUpStrTpduSrcAddr"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.5")), this.cgprsAccPtVerifyUpStrTpduDstAddr = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsAccPtVerifyUpStrTpduDstAddr"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.6")), this.cgprsAccPtRedirInterMobilAddrTypprop = new Property_cgprsAccPtRedirInterMobilAddrTypprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtRedirInterMobilAddrTypprop"))._$acceptCArgs(), this.TabIPAddressProp = new Property_TabIPAddressProp(this._thisElement, new ElmtConstrArg().label("TabIPAddressProp"))._$acceptCArgs("cgprsAccPtRedirInterMobilAddr", "Inter Mobile Address"), this.cgprsAccPtSuppressRadiusAttribsprop = new Property_cgprsAccPtSuppressRadiusAttribsprop(this._thisElement, new ElmtConstrArg().label("cgprsAccPtSuppressRadiusAttribsprop"))._$acceptCArgs(), this.cgprsAccPtInterimAccountinEnable = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsAccPtInterimAccountinEnable").alias("Enable AAA  Interim Accounting"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.10")), this.cgprsAccPtSetRadiusAttributesProp = new Property_cgprsAccPtSetRadiusAttributesProp(this._thisElement, new ElmtConstrArg().label("cgprsAccPtSetRadiusAttributesProp"))._$acceptCArgs(), this.cgprsAccPtOperationMode = new ChoiceImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsAccPtOperationMode").alias("Service Mode"), Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.12")), this.cgprsAccPtAbsoluteSessionTimerProp = new Property_cgprsAccPtAbsoluteSessionTimerProp(this._thisElement, new ElmtConstrArg().label("cgprsAccPtAbsoluteSessionTimerProp"))._$acceptCArgs(), this.rwTabStringProp = new Property_rwTabStringProp(this._thisElement, new ElmtConstrArg().label("rwTabStringProp"))._$acceptCArgs("cgprsAccPtRadiusAttrNasId", "NAS Id"), this.cgprsAccPtPdpInServicePolicyNameProp = new Property_cgprsAccPtPdpInServicePolicyNameProp(this._thisElement, new ElmtConstrArg().label("cgprsAccPtPdpInServicePolicyNameProp"))._$acceptCArgs(), this.cgprsAccPtPppRegenVerifyDomainProp = new Property_cgprsAccPtPppRegenVerifyDomainProp(this._thisElement, new ElmtConstrArg().label("cgprsAccPtPppRegenVerifyDomainProp"))._$acceptCArgs(), this.cgprsAccPtIpAddrLocalPoolNameProp = new Property_cgprsAccPtIpAddrLocalPoolNameProp(this._thisElement, new ElmtConstrArg().label("cgprsAccPtIpAddrLocalPoolNameProp"))._$acceptCArgs()})}), new GroupDD(this._thisElement, new ElmtConstrArg().layout('H')).h$setElements(new ElementDD[]{this.modify = new ButtonDD(this._thisElement, new ElmtConstrArg().label("modify").alias("Modify Radius Attributes")) {

            @Override
            protected void m$action() throws Exception {
                // The table is looked up on the current device dialog through the AccExtTbl field.
                // A null result means no row is selected.
                Object[] Val = Device.getDialog().getTable(Group_APNExtnGrp_50.this.AccExtTbl).getSelectedRowValue();
                if (Val == null) {
                    // With no selection the user gets a message box and the action returns without
                    // opening anything.
                    Prompt.showMessageBox("CiscoView", "Please select a row ", 2);
                    return;
                }
                // The first value of the selected row is cast to String and parsed as an int, so
                // "3" gives 3. A value that is not numeric throws NumberFormatException, and a
                // value that is not a String throws ClassCastException; either one leaves m$action
                // without a dialog opening.
                int severity = Integer.parseInt((String) Val[0]);
                // The modify dialog is built from this element's dc(), the parsed integer and the
                // stored parent dialog, then opened through Device.
                Device.openDialog(Dialog_Modify_DisposDlg_50.create(dc(), severity, Group_APNExtnGrp_50.this.parentDialogDD), false);
            }
        }})});
    }

    @Override
    protected void m$onDisplay() throws Exception {
        // In read-only mode only the modify button is disabled. Nothing shown here enables it
        // again later.
        if (Device.isReadOnly()) {
            Device.getDialog().getElement(this.modify).setEnabled(false);
        }
    }
}
