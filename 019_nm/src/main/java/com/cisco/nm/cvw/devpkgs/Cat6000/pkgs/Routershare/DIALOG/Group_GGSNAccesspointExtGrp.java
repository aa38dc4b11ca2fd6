/*
 * Builds a dialog group holding one table of access-point extension settings and a row of action
 * buttons. The static create registers a new instance with its category. Its _$acceptCArgs runs
 * m$construct, which fills the table with nine column properties and then installs the buttons.
 * Seven columns are typed property objects, each finished by its own _$acceptCArgs. The other two
 * are generic choice properties bound to descriptors from Dsg.walk. Every public field is assigned
 * only inside m$construct, so each stays null until _$acceptCArgs has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtRedirInterMobilAddrprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsAccPtSuppressRadiusAttribsprop;

public class Group_GGSNAccesspointExtGrp extends GroupDD implements GeneratedIf
{
   /**
    * Builds the group with no constructor arguments, runs its construction step, and hands the
    * finished group to the category as a named group.
    */
   public static void create(CategoryDD c) throws Exception 
   {
      c.h$setNamedGroup(new Group_GGSNAccesspointExtGrp(c,null)._$acceptCArgs()); 
   }
   private static final boolean isADP = false;

   public Property_cgprsAccPtIndexprop cgprsAccPtIndexprop;

   public Property_cgprsAccPtIPAccListInEnableprop cgprsAccPtIPAccListInEnableprop;

   public Property_cgprsAccPtIPAccListOutEnableprop cgprsAccPtIPAccListOutEnableprop;

   public Property_cgprsAccPtGtpRespMesgWaitAcctngprop cgprsAccPtGtpRespMesgWaitAcctngprop;

   public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduSrcAddr;

   public ChoiceImplPropertyDD cgprsAccPtVerifyUpStrTpduDstAddr;

   public Property_cgprsAccPtRedirInterMobilAddrTypprop cgprsAccPtRedirInterMobilAddrTypprop;

   public Property_cgprsAccPtRedirInterMobilAddrprop cgprsAccPtRedirInterMobilAddrprop;

   public Property_cgprsAccPtSuppressRadiusAttribsprop cgprsAccPtSuppressRadiusAttribsprop;

   public TableDD AccExtTbl;

   public ButtonDD ok;

   public ButtonDD APP;

   public ButtonDD cancel;

   public ButtonDD Modify;

   public ButtonDD refresh;

   public ButtonDD print;

   public ButtonDD help;


   /**
    * Sets only the descriptor and label; child elements come later from m$construct, so a caller
    * must follow construction with _$acceptCArgs, as create does.
    */
   public Group_GGSNAccesspointExtGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _label = "GGSNAccesspointExtGrp";
   }

   /**
    * Returns this so that construction and registration can be chained in one expression.
    */
   public Group_GGSNAccesspointExtGrp _$acceptCArgs() throws Exception
   {
      m$construct();
      return this;
   }

   protected void m$construct() throws Exception
   {

      // Each field is assigned inside the array initializer, so the table and its columns can be
      // reached by name once this call returns; the array order is the order handed to the table.
      h$setElements(new ElementDD[] {
         AccExtTbl = (new TableDD(_thisElement, new ElmtConstrArg().label("AccExtTbl"))
         {
            // The anonymous table overrides m$init only to set its descriptor; the columns are
            // attached through the h$set call chained after it.
            protected void m$init() throws Exception
            {
               _descriptor = Descriptor._Object;
            }
         }).h$set(new PropertyDD[] {
            cgprsAccPtIndexprop = (new Property_cgprsAccPtIndexprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIndexprop")))
            ._$acceptCArgs(),
            cgprsAccPtIPAccListInEnableprop = (new Property_cgprsAccPtIPAccListInEnableprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListInEnableprop")))
            ._$acceptCArgs(),
            cgprsAccPtIPAccListOutEnableprop = (new Property_cgprsAccPtIPAccListOutEnableprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtIPAccListOutEnableprop")))
            ._$acceptCArgs(),
            cgprsAccPtGtpRespMesgWaitAcctngprop = (new Property_cgprsAccPtGtpRespMesgWaitAcctngprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtGtpRespMesgWaitAcctngprop")))
            ._$acceptCArgs(),
            cgprsAccPtVerifyUpStrTpduSrcAddr = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtVerifyUpStrTpduSrcAddr"),Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.5")),
            cgprsAccPtVerifyUpStrTpduDstAddr = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsAccPtVerifyUpStrTpduDstAddr"),Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.6")),
            cgprsAccPtRedirInterMobilAddrTypprop = (new Property_cgprsAccPtRedirInterMobilAddrTypprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtRedirInterMobilAddrTypprop")))
            ._$acceptCArgs(),
            cgprsAccPtRedirInterMobilAddrprop = (new Property_cgprsAccPtRedirInterMobilAddrprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtRedirInterMobilAddrprop")))
            ._$acceptCArgs(),
            cgprsAccPtSuppressRadiusAttribsprop = (new Property_cgprsAccPtSuppressRadiusAttribsprop(_thisElement, new ElmtConstrArg().label("cgprsAccPtSuppressRadiusAttribsprop")))
            ._$acceptCArgs()
         })
      }
      );


      // Five buttons are standard ones picked by an integer code, while APP and Modify are plain
      // buttons whose behaviour comes from their overridden m$action.
      h$setButtons(new ButtonDD[] {
         ok = new StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"),1),
         APP = new ButtonDD(_thisElement, new ElmtConstrArg().label("APP").alias("Apply"))
         {
            protected void m$action() throws Exception
            {
               // Apply does not open another dialog; it sends pending edits through the current
               // dialog's modify call.
               Device.getDialog().modify();
            }
         },
         cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"),7),
         Modify = new ButtonDD(_thisElement, new ElmtConstrArg().label("Modify").alias("modify"))
         {
            /* Modify callback.																	*
             * Invokes modify dialog	 														*
             */
            protected void m$action() throws Exception
            {
               // Reads the selected row of AccExtTbl from the live dialog; a null result means no
               // row is selected, so the user is prompted and no dialog opens.
               Object[] Val =  Device.getDialog().getTable(AccExtTbl).getSelectedRowValue();
			   if(Val==null)
			   {
				Prompt.showMessageBox("CiscoView","Please select a row ",2);
				return;
				}
				// The first value of the selected row is cast to String and parsed as an int, so a
				// cell holding "5" yields 5; a non-numeric cell would throw NumberFormatException
				// out of m$action. That number is the second argument to the modify dialog's
				// factory, and the dialog is opened with false.
				int severity = Integer.parseInt((String)Val[0]);
                Device.openDialog(Dialog_Modify_DisposDlg.create(dc(),severity), false);
            }
         },
         refresh = new StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3),
         print = new StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6),
         help = new StdButtonDD(_thisElement, new ElmtConstrArg().label("help"),8)
      }
      );
   }
}
