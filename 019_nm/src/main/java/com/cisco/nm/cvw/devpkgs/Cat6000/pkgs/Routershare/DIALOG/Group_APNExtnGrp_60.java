/*
 * Builds a dialog group that shows a table of access-point extension settings next to a button
 * that opens a dialog for changing the selected row. create builds the group and passes the owning
 * dialog to _$acceptCArgs. That method stores the dialog, runs m$construct to build the element
 * tree, and the finished group is handed to the category through h$setNamedGroup. m$construct lays
 * out two horizontal subgroups: the first holds the table, whose columns are property descriptors,
 * and the second holds the modify button. The button reads the first cell of the selected row as
 * an integer index and opens the modify dialog with it; m$onDisplay disables the button when the
 * device is read-only.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtGtpRespMesgWaitAcctngprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListInEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIPAccListOutEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtRedirInterMobilAddrTypprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtServiceAwareprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuppressRadiusAttribsprop;

/**
*This class is generated for GroupDD.
**/
public class Group_APNExtnGrp_60
                                extends GroupDD
                                implements GeneratedIf
{

    //Static param
    private static final boolean isADP = false;

    /**
     * Owning dialog, set by _$acceptCArgs and passed to the modify dialog when the button is
     * pressed; it stays null if the group is built without _$acceptCArgs.
     */
    public DialogDD parentDialogDD;
    /**
     * Order matters: the constructor gets a null ElmtConstrArg, _$acceptCArgs stores the dialog
     * and builds the children, and only then is the fully built group given to the category.
     */
    public static void create(CategoryDD c, DialogDD parentDialog) throws Exception
    {
        //create a members and set them as names.
        c.h$setNamedGroup(new Group_APNExtnGrp_60(c,null)._$acceptCArgs(parentDialog));
    }

    //create instance variables.
    public Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;
    /**
     * These column fields stay null until m$construct assigns them while it builds the table.
     */
    public Property_cgprsAccPtIPAccListInEnableprop cgprsAccPtIPAccListInEnableprop;
    public Property_cgprsAccPtIPAccListOutEnableprop cgprsAccPtIPAccListOutEnableprop;
    public Property_cgprsAccPtGtpRespMesgWaitAcctngprop cgprsAccPtGtpRespMesgWaitAcctngprop;
    /**
     * These four choice columns are built directly from a Dsg.walk path, not through a dedicated
     * property class.
     */
    public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduSrcAddr;
    public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduDstAddr;
    public ChoiceImplPropertyDD cgprsAccPtInterimAccountinEnable;
    public ChoiceImplPropertyDD cgprsAccPtOperationMode;
    public Property_cgprsAccPtRedirInterMobilAddrTypprop cgprsAccPtRedirInterMobilAddrTypprop;
    /**
     * Holds only the redirect inter-mobile address column; the final downlink next-hop address
     * column is a second Property_TabIPAddressProp that is not kept in any field.
     */
    public Property_TabIPAddressProp TabIPAddressProp;
    public Property_cgprsAccPtSuppressRadiusAttribsprop cgprsAccPtSuppressRadiusAttribsprop;
    public Property_cgprsAccPtSetRadiusAttributesProp cgprsAccPtSetRadiusAttributesProp;
    public Property_cgprsAccPtAbsoluteSessionTimerProp cgprsAccPtAbsoluteSessionTimerProp;
    public Property_rwTabStringProp rwTabStringProp;
    public Property_cgprsAccPtPdpInServicePolicyNameProp cgprsAccPtPdpInServicePolicyNameProp;
    public Property_cgprsAccPtPppRegenVerifyDomainProp cgprsAccPtPppRegenVerifyDomainProp;
    public Property_cgprsAccPtIpAddrLocalPoolNameProp cgprsAccPtIpAddrLocalPoolNameProp;
    public Property_cgprsAccPtServiceAwareprop cgprsAccPtServiceAwareprop;
    public Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp cgprsAccPtAdvDownlinkNextHopAddrTypeProp;
    /**
     * The button's action passes this reference to the live dialog to find the displayed table and
     * read its selected row.
     */
    public TableDD AccExtTbl;
    /**
     * Assigned in m$construct; m$onDisplay uses it to disable the button on read-only devices.
     */
    public ButtonDD modify;

    //create regular  constructor
    public Group_APNExtnGrp_60(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        // isADP is the constant false, so this always sets _hasOnDisplay to true, which goes with
        // the m$onDisplay override below.
        _hasOnDisplay = isADP==false;
        _label = "APNExtnGrp_60";
    }

    /**
     * Returns this so create can chain construction and registration in a single expression.
     */
    public Group_APNExtnGrp_60 _$acceptCArgs(DialogDD parentDialog) throws Exception
    {
	// Assigned before m$construct, so the field is already set by the time any child element or
	// button exists.
	parentDialogDD = parentDialog;

        // Children are built here rather than in the constructor, after the dialog reference has
        // been stored.
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        // The array order fixes the display order: the table subgroup comes first and the button
        // subgroup second, each laid out horizontally with layout 'H'.
        h$setElements(
            new ElementDD[] {

                new GroupDD(_thisElement,new ElmtConstrArg().layout('H'))
		.h$setElements(new ElementDD[]{

             (AccExtTbl = //ExtensionTable
                new TableDD(_thisElement, new ElmtConstrArg()
                                                   .label("AccExtTbl") )
                {
                    // Runs as the anonymous table's initializer and gives it the same package
                    // descriptor as the group.
                    protected void m$init() throws Exception
                    {
                        _descriptor = Descriptor._Object;
                    }
                })
                .h$set(new PropertyDD[]{
                (cgprsAccPtIndexprop = new Property_cgprsAccPtIndexprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtIndexprop"))._$acceptCArgs()),
                (cgprsAccPtIPAccListInEnableprop = new Property_cgprsAccPtIPAccListInEnableprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtIPAccListInEnableprop"))._$acceptCArgs()),
                (cgprsAccPtIPAccListOutEnableprop = new Property_cgprsAccPtIPAccListOutEnableprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtIPAccListOutEnableprop"))._$acceptCArgs()),
                (cgprsAccPtGtpRespMesgWaitAcctngprop = new Property_cgprsAccPtGtpRespMesgWaitAcctngprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtGtpRespMesgWaitAcctngprop"))._$acceptCArgs()),
                (cgprsAccPtVerifyUpStrTpduSrcAddr = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtVerifyUpStrTpduSrcAddr"),
                                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.5"))),
                (cgprsAccPtVerifyUpStrTpduDstAddr = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtVerifyUpStrTpduDstAddr"),
                                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.6"))),
                (cgprsAccPtRedirInterMobilAddrTypprop = new Property_cgprsAccPtRedirInterMobilAddrTypprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtRedirInterMobilAddrTypprop"))._$acceptCArgs()),
                (TabIPAddressProp = new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg()
                                                   .label("TabIPAddressProp"))._$acceptCArgs("cgprsAccPtRedirInterMobilAddr","Inter Mobile Address")),
                (cgprsAccPtSuppressRadiusAttribsprop = new Property_cgprsAccPtSuppressRadiusAttribsprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtSuppressRadiusAttribsprop"))._$acceptCArgs()),
                (cgprsAccPtInterimAccountinEnable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtInterimAccountinEnable").alias("Enable AAA  Interim Accounting"),
                                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.10"))),
                (cgprsAccPtSetRadiusAttributesProp = new Property_cgprsAccPtSetRadiusAttributesProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtSetRadiusAttributesProp"))._$acceptCArgs()),
                (cgprsAccPtOperationMode = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtOperationMode").alias("Service Mode"),
                                                                        Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.12"))),
                (cgprsAccPtAbsoluteSessionTimerProp = new Property_cgprsAccPtAbsoluteSessionTimerProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtAbsoluteSessionTimerProp"))._$acceptCArgs()),
                (rwTabStringProp = new Property_rwTabStringProp(_thisElement, new ElmtConstrArg()
                                                   .label("rwTabStringProp"))._$acceptCArgs("cgprsAccPtRadiusAttrNasId","NAS Id")),
                (cgprsAccPtPdpInServicePolicyNameProp = new Property_cgprsAccPtPdpInServicePolicyNameProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtPdpInServicePolicyNameProp"))._$acceptCArgs()),
                (cgprsAccPtPppRegenVerifyDomainProp = new Property_cgprsAccPtPppRegenVerifyDomainProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtPppRegenVerifyDomainProp"))._$acceptCArgs()),
                (cgprsAccPtIpAddrLocalPoolNameProp = new Property_cgprsAccPtIpAddrLocalPoolNameProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtIpAddrLocalPoolNameProp"))._$acceptCArgs()),
                (cgprsAccPtServiceAwareprop = new Property_cgprsAccPtServiceAwareprop(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtServiceAwareprop"))._$acceptCArgs()),
                (cgprsAccPtAdvDownlinkNextHopAddrTypeProp = new Property_cgprsAccPtAdvDownlinkNextHopAddrTypeProp(_thisElement, new ElmtConstrArg()
                                                   .label("cgprsAccPtAdvDownlinkNextHopAddrTypeProp"))._$acceptCArgs()),
                new Property_TabIPAddressProp(_thisElement, new ElmtConstrArg())
                                                  ._$acceptCArgs("cgprsAccPtAdvDownlinkNextHopAddr","Downlink Next Hop Address")})}),
                 new GroupDD(_thisElement,new ElmtConstrArg().layout('H'))
                 .h$setElements(new ElementDD[]{

                  (modify = new ButtonDD(_thisElement, new ElmtConstrArg()
                                                  .label("modify").alias("Modify Radius Attributes") )
                   {
                       // A null selection means no row is chosen, so the user is told to pick one
                       // and nothing opens. Otherwise, cell 0 (the index column, listed first in
                       // the table) is parsed and used to open the modify dialog.
                       protected void m$action() throws Exception
                       {
                          // Asks the live dialog, not this descriptor, for the table, so the
                          // values reflect the row the user has selected on screen.
                          Object Val[] = Device.getDialog().getTable(AccExtTbl).getSelectedRowValue();
                          if (Val == null)
                          {
                              // The action ends here, and no dialog is opened.
                              Prompt.showMessageBox("CiscoView","Please select a row ",2);
                          }
                          else
                          {
                              // Cell 0 must be a decimal String. For example, "7" gives index 7,
                              // but a value that is not numeric makes parseInt throw
                              // NumberFormatException, and a value that is not a String fails the
                              // cast.
                              String tabIndex = (String)(Val[0]);
                              int index = Integer.parseInt(tabIndex);
                              // The new dialog gets this group's dc(), the parsed row index and
                              // the stored parent dialog, which is null if _$acceptCArgs was
                              // skipped.
                              Device.openDialog(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_Modify_DisposDlg_50.create(dc(),index,parentDialogDD),false);
                           }
                      }
                   }
                  )
              })
            }

        );

    }

    //onDisplay method
    protected void m$onDisplay() throws Exception
    {
      // Only read-only devices are handled here; in every other case the button keeps whatever
      // enabled state it already has.
      if(Device.isReadOnly())
      {
       Device.getDialog().getElement(modify).setEnabled(false);
      }
    }

}
