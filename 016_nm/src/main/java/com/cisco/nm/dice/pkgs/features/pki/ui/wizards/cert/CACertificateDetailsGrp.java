/*
 * Builds the wizard step where the user picks how the CA certificate is obtained: over SCEP from a
 * URL, over TFTP from a URL, or by copy and paste. The three choices are radio buttons, and each
 * has a change handler. The handler keeps one choice selected, calls setEnrollmentDetails so that
 * only the matching URL group is enabled, records an enrollment code on the wizard and retitles
 * the page through the callback. The constructor builds the fields and then resets them to the
 * SCEP default. save runs validate first, then writes the enrollment type and any URL onto the
 * wizard's trustpoint. Each failure shows a warning dialog and ends in a NullException.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CA;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.Vector;

public class CACertificateDetailsGrp extends GroupBD
{
   /**
    * Wizard whose enrollmentType field and trustpoint object this group writes to.
    */
   private TrustpointSetupWizard _wizard;
   GroupBD scepGroup;
   BooleanFieldBD enrollScep;
   StringFieldBD caUrl;

   GroupBD tftpGroup;
   StringFieldBD caUrlTftp;
   BooleanFieldBD enrollTftp;

   BooleanFieldBD enrollCP;
   public boolean isSet = false;

   WizardPageCallbackIf _callback; // to change the title of the page.

   public CACertificateDetailsGrp (TrustpointSetupWizard wizard, WizardPageCallbackIf callback)
   {
       this._wizard = wizard;
       this._callback = callback;
       // constructUI must run before resetEnrollmentDetails, because the reset dereferences the
       // fields that constructUI creates.
       constructUI ();
       resetEnrollmentDetails ();
       setHelpTag("trstpts_cfg_wzd");
   }

   public void constructUI ()
   {
       GroupBD sourceGrp = new GroupBD();
       sourceGrp.setLabel("");
       // ----------  SCEP Field Settings -----------------
       enrollScep = new BooleanFieldBD ()
       {
           public void g$onChange ()
           {
               // If this change cleared the last selected option, this option is reselected so the
               // radio set is never left with nothing chosen.
               if (!enrollScep.getVal() &&!enrollTftp.getVal() &&!enrollCP.getVal())
                {
                   enrollScep.setVal (true);
                }

               if (enrollScep.getVal())
                {
                    setEnrollmentDetails (true, false,false);

                    // Code 4 is the same value that save passes to setEnrollType for SCEP.
                    _wizard.enrollmentType = 4;
                    _callback.setTitle ("Step 2 of 3: CA Certificate Source");
                }
           }
       };
       enrollScep._options.incl (FieldOption.RADIO);
       enrollScep.setAlias("Simple Certificate Enrollment Protocol (SCEP)");

       scepGroup = new GroupBD ();
       caUrl = new StringFieldBD ();
       caUrl.setAlias("CA Server URL");
       caUrl.setLabelWidth("<CA Server URL>");
       scepGroup.add (caUrl, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setFill(FillType.HORIZONTAL));

       // ---------- TFTP Field Settings ----------------

       enrollTftp = new BooleanFieldBD ()
       {
           public void g$onChange ()
           {
               if (!enrollScep.getVal() &&!enrollTftp.getVal() &&!enrollCP.getVal())
                {
                   enrollTftp.setVal (true);
                }
               if (enrollTftp.getVal())
                {
                    setEnrollmentDetails (false, true, false);
                    _wizard.enrollmentType = 2;
                    _callback.setTitle ("Step 2 of 3: CA Certificate Source");
                }
           }
       };
       enrollTftp._options.incl (FieldOption.RADIO);
       enrollTftp.setAlias("TFTP");

       tftpGroup = new GroupBD ();

       caUrlTftp = new StringFieldBD ();
       caUrlTftp.setLabelWidth ("<CA Server URL>");
       caUrlTftp.setAlias("CA Server URL");
       // The URL field spans the row, and the hint label below it shows the expected tftp URL form
       // and the .ca suffix.
       tftpGroup.add (caUrlTftp, UIDefaults.getLC(0, 0).setWeightx(1.0).setFill(FillType.HORIZONTAL));
       tftpGroup.add (UIDefaults.newLabel("(tftp://<ipaddress>/certificates/filename, by default a suffix .ca\n will be appended to the filename.)"), 
           UIDefaults.getLC(1, 1).setWeightx(1.0).setFill(FillType.HORIZONTAL));

       // ----------------- Copy and PAste-------------------
       enrollCP = new BooleanFieldBD ()
       {
           public void g$onChange ()
           {
               if (!enrollScep.getVal() &&!enrollTftp.getVal() &&!enrollCP.getVal())
                {
                   enrollCP.setVal (true);
                }
               if (enrollCP.getVal())
                {
                    setEnrollmentDetails (false, false, true);
                    _wizard.enrollmentType = 3;
                    // Copy and paste shows a four-step title, while the SCEP and TFTP handlers
                    // show a three-step one.
                    _callback.setTitle ("Step 2 of 4: CA Certificate Source");
                }
           }
       };
       enrollCP._options.incl (FieldOption.RADIO);
       enrollCP.setAlias("Copy and Paste");

       // Layout now.
       sourceGrp.add (UIDefaults.encloseGroup (enrollScep), UIDefaults.getLC(0, 0).setInsets(0, 5, 0, 10).setWeightx(1.0));
       sourceGrp.add (scepGroup, UIDefaults.getLC(0, 1).setInsets(0, 19, 0, 10).setWeightx(1.0));

       sourceGrp.add (UIDefaults.encloseGroup (enrollTftp), UIDefaults.getLC(0, 4).setWeightx(1.0).setInsets(0, 5, 0, 10));
       sourceGrp.add (tftpGroup, UIDefaults.getLC(0, 5).setInsets(0, 19, 0, 10).setWeightx(1.0));

       sourceGrp.add (UIDefaults.encloseGroup (enrollCP), UIDefaults.getLC(0, 6).setWeightx(1.0).setWeighty(0.0).setInsets(0, 5, 0, 0));
       sourceGrp.add (UIDefaults.encloseGroup (UIDefaults.newLabel("Select this option to copy and paste the certificate or browse the certificate \nfrom the local hard disk.")), 
           UIDefaults.getLC(0, 7).setWeightx(1.0).setWeighty(1.0).setInsets(0, 19, 0, 10));

       add (sourceGrp, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH).setInsets(10, 0, 10, 0));
   }

   /**
    * Returns the CA names with "<New>" at index 0, so name i of the vector lands at index i+1. For
    * example, CAs named A and B give {"<New>", "A", "B"}, and an empty vector gives {"<New>"}.
    * Each element must be a CA, or the cast throws ClassCastException.
    */
   public String[] getAllCAs (Vector caList)
   {
       String[] caNameList = null;
       int size = caList.size();
       if (size > 0 && caList != null) 
       {
           caNameList = new String[size + 1];
       }
       else 
       {
           caNameList = new String[1];
       }
       caNameList[0] = "<New>";
       for (int i = 0; i < size; i ++) 
       {
           CA ca = (CA)caList.elementAt(i);
           caNameList[i + 1] = ca.getName();
       }
       return caNameList;
   }

   /**
    * Sets all three radio values at once and enables the SCEP or TFTP URL group only for the
    * chosen option; copy and paste has no detail group to toggle.
    */
   public void setEnrollmentDetails (boolean scep, boolean tftp, boolean cp)
   {
       enrollScep.setVal (scep);
       scepGroup.setEnabled (scep);

       enrollTftp.setVal (tftp);
       tftpGroup.setEnabled (tftp);
       enrollCP.setVal (cp);
   }

   public void resetEnrollmentDetails ()
   {
       enrollScep.setEnabled (true);
       enrollScep.setVal (true);
       caUrl.setVal ("http://");

       enrollTftp.setVal (false);
       enrollTftp.setEnabled (true);
       caUrlTftp.setEnabled (false);
       caUrlTftp.setVal ("tftp://");

       enrollCP.setEnabled (true);
       enrollCP.setVal (false);
   }

   /**
    * Fails when no option is selected or when the selected option's URL field fails
    * UIDefaults.validateFieldBD. Each failure shows a warning and throws NullException so the
    * caller stops.
    */
   public void validate () throws Exception
   {
       if (!enrollScep.getVal() &&!enrollTftp.getVal() &&!enrollCP.getVal())
        {
           UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Select an enrollment method.");
           throw new NullException ();
        }

       if (enrollScep.getVal() &&!UIDefaults.validateFieldBD (caUrl))
        {
           UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid CA server URL");
           throw new NullException ();
        }

       if (enrollTftp.getVal() &&!UIDefaults.validateFieldBD (caUrlTftp))
        {
           UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid CA server URL");
           throw new NullException ();
        }
   }

   public void save () throws Exception
   {
       // Validation runs first, so nothing is written to the trustpoint unless a choice is made
       // and its URL passes.
       validate ();
       if (enrollScep.getVal())
        {
           _wizard.trustpoint.setEnrollType (4);
           // Any exception from setEnrollURL is reported as an invalid URL and rethrown as
           // NullException.
           try
            {
               _wizard.trustpoint.setEnrollURL (caUrl.getStringVal());
           }
           catch (Exception e)
            {
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid CA server URL");
               throw new NullException ();
           }
        }

       if (enrollTftp.getVal())
        {
           try
            {
               _wizard.trustpoint.setEnrollType (2);
               _wizard.trustpoint.setEnrollURL (caUrlTftp.getStringVal());
           }
           catch (Exception e)
            {
               UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Wizard Error", "Specify a valid CA server URL");
               throw new NullException ();
           }
        }

       // Copy and paste sets only the enrollment type, with no URL.
       if (enrollCP.getVal())
        {
           _wizard.trustpoint.setEnrollType (3);
        }
   }
}
