/*
 * Builds and runs a wizard page where the user picks one trustpoint setup task from four radio
 * options: apply configuration only, authenticate the CA certificate, authenticate and enroll (or
 * enroll alone), or import an SSL server certificate. load() reads the wizard's shared trustpoint,
 * device CLI implementation, enrollment type and trustpoint type. From these it decides which
 * options are enabled or visible, sets the step title, and moves the selection off any disabled
 * option. Each radio's change hook goes through onChange, which keeps a choice checked and writes
 * its code into the wizard's trustpointOperation; save() writes the final code again and
 * g$getNextPage picks the next page. The constructor runs constructUI, so every field load touches
 * exists before load is called.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.WizardPageBD;

/**
 * Page owned by a TrustpointSetupWizard; all state it reads or writes outside its own widgets goes
 * through that wizard object.
 */
public class TrustpointConfigOperations extends DefaultWizardPage
   {
   /**
    * Shared wizard state: trustpoint, data model, enrollmentType, trustpointType, isCaSelected,
    * navigation buttons, page array and the resulting trustpointOperation code.
    */
   private TrustpointSetupWizard _wizard;
   public LabelBD _title;
   
   public boolean isPxySet = false;
   public boolean isCASet = false;

   /**
    * Radio fields whose onChange codes are 2 (auth), 3 (authAndEnroll), 1 (saveConfig) and 6
    * (importCert); save() uses the same codes.
    */
   BooleanFieldBD authTrustpoint;
   BooleanFieldBD authAndEnrollTrustpoint;
   BooleanFieldBD saveConfig;
   BooleanFieldBD importCert;
   LabelBD authAndEnrollTrustpointDescr;
   LabelBD configLbl;

   GroupBD onlySaveGrp;
   GroupBD onlyAuthenticateGrp;
   GroupBD authenticateAndEnrollGrp;
   GroupBD importCertGrp;
   GroupBD operationsGroup;
   
   /**
    * Column width passed to GUIHelper.wrapLabel for every task description, so all descriptions
    * wrap alike.
    */
   private static final int DESCR_WIDTH = 75;

   static final String TITLE = "Select Trustpoint Setup Tasks";
   static final String DESCR = "Select the configuration task you want to perform on the Trustpoint.";
   
   static final String DESCR_OP1 = "Select this option to apply the Trustpoint configuration, authenticate the CA certificate, and generate a Certificate Signing Request (CSR).";
   static final String DESCR_OP2 = "Select this option to apply the Trustpoint configuration and authenticate the CA certificate.";
   static final String DESCR_OP3 = "Select this option to apply the Trustpoint configuration.";
   static final String DESCR_OP4 = "Select this option to apply the Trustpoint configuration and import the SSL certificate. This operation is applicable only to manual enrollment methods.";
   static final String DESCR_OP5 = "Select this option to apply the Trustpoint configuration and generate a Certificate Signing Request (CSR).";
   
   static final String GRP_TITLE = "Tasks";
   static final String TP_OPER_OP1 = "Apply Only Trustpoint Configuration";
   static final String TP_OPER_OP2 = "Authenticate CA Certificate";
   
   static final String TP_OPER_OP3 = "Authenticate CA Certificate and Generate CSR (Enroll)";
   static final String TP_OPER_OP4 = "Import SSL Server Certificate";
   static final String TP_OPER_OP5 = "Generate CSR (Enroll)";
   
   /**
    * Builds the widgets at once, so load, save and onChange may assume every field is non-null.
    */
   public TrustpointConfigOperations(TrustpointSetupWizard wizard)
      {
      _wizard = wizard;
      constructUI();

      setHelpTag("trstpt_setup_task_wzd");
      }
      
   /**
    * Lays out four task groups, each a radio field over an indented description, inside a labelled
    * "Tasks" group under the page description.
    */
   public void constructUI()
      {
      onlySaveGrp = new GroupBD();
      onlyAuthenticateGrp = new GroupBD();
      authenticateAndEnrollGrp = new GroupBD();
      
      //operations group starts
      
      saveConfig = new BooleanFieldBD()
      {
         // Each field's change hook forwards a fixed code to onChange, so all exclusion and
         // recording logic lives in one place.
         public void g$onChange()
         {
            TrustpointConfigOperations.this.onChange(1);
         }
      };
      saveConfig.setAlias(TP_OPER_OP1);
      // Marks the field as a radio button; unchecking the other fields is still done explicitly in
      // onChange.
      saveConfig._options.incl(FieldOption.RADIO);

      //following label is used to break the line so that it is not too wide
      configLbl = new LabelBD();
      // Kept in a field rather than built inline like the other descriptions, and placed in
      // onlySaveGrp below.
      configLbl.setText(
          GUIHelper.wrapLabel(DESCR_OP3, DESCR_WIDTH));

      authTrustpoint = new BooleanFieldBD()
      {
         public void g$onChange()
         {
            TrustpointConfigOperations.this.onChange(2);
         }
      };
      authTrustpoint._options.incl(FieldOption.RADIO);
      authTrustpoint.setAlias(TP_OPER_OP2);
            
      authAndEnrollTrustpoint = new BooleanFieldBD()
      {
         public void g$onChange()
         {
            TrustpointConfigOperations.this.onChange(3);
         }
      };
      authAndEnrollTrustpoint._options.incl(FieldOption.RADIO);
      authAndEnrollTrustpoint.setAlias(TP_OPER_OP3);

      importCert = new BooleanFieldBD()
      {
         public void g$onChange()
         {
            // Code 6, not 4, is the import code; save() and updateTitle test for the same value.
            TrustpointConfigOperations.this.onChange(6);
         }
      };
      importCert._options.incl(FieldOption.RADIO);
      importCert.setAlias(TP_OPER_OP4);    
      
   
      // Radio at row 0 with no fill, description at row 1 indented by 15, the same pattern as the
      // other three groups.
      authenticateAndEnrollGrp.add(authAndEnrollTrustpoint, UIDefaults.getLC(0, 0).setWeightx(1.0).setFill(FillType.NONE));
      String descr = GUIHelper.wrapLabel(DESCR_OP1, DESCR_WIDTH);
      authAndEnrollTrustpointDescr = UIDefaults.newLabel(descr);
      authenticateAndEnrollGrp.add(authAndEnrollTrustpointDescr, UIDefaults.getLC(0, 1).setWeightx(1.0).setInsets(0, 15, 0, 0));

      onlyAuthenticateGrp.add(authTrustpoint, UIDefaults.getLC(0, 1).setWeightx(1.0).setFill(FillType.NONE));
      onlyAuthenticateGrp.add(
          UIDefaults.newLabel(GUIHelper.wrapLabel(DESCR_OP2, DESCR_WIDTH)), UIDefaults.getLC(0, 2).setWeightx(1.0)
            .setInsets(0, 15, 0, 0));
      
      importCertGrp = new GroupBD();
      importCertGrp.add(importCert, UIDefaults.getLC(0, 1).setWeightx(1.0).setFill(FillType.NONE));
      importCertGrp.add(
          UIDefaults.newLabel(GUIHelper.wrapLabel(DESCR_OP4, DESCR_WIDTH)), UIDefaults.getLC(0, 2).setWeightx(1.0)
            .setInsets(0, 15, 0, 0));
      
      onlySaveGrp.add(saveConfig, UIDefaults.getLC(0, 0).setWeightx(1.0).setFill(FillType.NONE));
      onlySaveGrp.add(configLbl, UIDefaults.getLC(0, 1).setWeightx(1.0).setInsets(0, 15, 0, 0));
      //add a label to add some space below the label configLbl
      onlySaveGrp.add(UIDefaults.newLabel("  "), UIDefaults.getLC(0,2).setWeightx(1.0));

      operationsGroup = new GroupBD();
      operationsGroup.setLabel(GRP_TITLE);
      operationsGroup.add(authenticateAndEnrollGrp, UIDefaults.getLC(0, 0).setWeightx(1.0).setInsets(0, 0, 0, 0));
      operationsGroup.add(onlyAuthenticateGrp, UIDefaults.getLC(0, 1).setWeightx(1.0).setInsets(5, 0, 0, 0));
      operationsGroup.add(importCertGrp, UIDefaults.getLC(0, 2).setWeightx(1.0).setInsets(5, 0, 0, 0));
      operationsGroup.add(onlySaveGrp, UIDefaults.getLC(0, 3).setWeightx(1.0).setInsets(5, 0, 5, 0));
      // Spacer at row 4 is the only row in operationsGroup with vertical weight, so extra height
      // goes below the task groups.
      LabelBD spacer = newLabel("  ");
      operationsGroup.add(UIDefaults.encloseGroup(spacer), UIDefaults.getLC(0, 4).setWeightx(1.0).setWeighty(1.0).setInsets(0, 19, 5, 10));
      
      this._group.add(newLabel(DESCR), getLayoutConstraints(0, 2).setWeightx(1.0).setInsets(0, 10, 0, 0));
      // The task group is the page row given vertical weight and BOTH fill, so it takes the space
      // left under the description.
      this._group.add(operationsGroup, getLayoutConstraints(0, 3).setWeightx(1.0).setWeighty(1.0).setInsets(Constants.CONFIG_WIZARD_INSETS).setFill(FillType.BOTH));
      }
      
   public void setPageTitle(String title)
      {
      // Wraps the text in HTML bold tags before setting it on _title.
      _title.setText("<html><B>" + title + "</B></html>");
      }

   /**
    * Recomputes which tasks are possible each time the page is shown, then fixes the title, Next
    * button and selection to match.
    */
   public void load()
      {
      boolean enrollDisabled = false;
      boolean authDisabled = false;
      boolean confDisabled = false;
      boolean importDisabled = false;

      Trustpoint tp = _wizard.trustpoint;
      // Supplies the device for the enroll-readiness test and the delivery check below.
      TrustpointCLIImpl trustpointCLIImpl = _wizard._trustpointDM.getCliImpl();

      // 1. Authentication is not offered once a CA certificate is present
      authDisabled = (tp.getCACertificate() != null);

      // 2. Import needs the trustpoint to be ready for enrollment and an RSA key pair
      importDisabled = ( 
                         (!tp.isEnrollReady(trustpointCLIImpl.getDevice()))
                           || 
                         (tp.getRSAKeyPair().getModulus() == null) 
                       );

      // With a CA certificate already present, authentication alone is disabled and the combined
      // option is relabelled as enroll only; it still reports code 3 in save().
      if (authDisabled) {
          authTrustpoint.setEnabled(false);
          authAndEnrollTrustpoint.setLabel(TP_OPER_OP5);
          authAndEnrollTrustpoint.setAlias(TP_OPER_OP5);
          authAndEnrollTrustpointDescr.setText(
              GUIHelper.wrapLabel(DESCR_OP5, DESCR_WIDTH));
          authenticateAndEnrollGrp.refresh();
      } else {
          authTrustpoint.setEnabled(true);
          authAndEnrollTrustpoint.setLabel(TP_OPER_OP3);
          authAndEnrollTrustpoint.setAlias(TP_OPER_OP3);
          authAndEnrollTrustpointDescr.setText(
              GUIHelper.wrapLabel(DESCR_OP1, DESCR_WIDTH));
      }

      // Enrollment type 4 allows enrolling only when the trustpoint has a challenge password, and
      // always disables import, whatever was computed above.
      if (_wizard.enrollmentType == 4)
          {
          enrollDisabled = !tp.hasChallengePassword();
          authAndEnrollTrustpoint.setEnabled(!enrollDisabled);
          importDisabled = true;
          }
          
      // Applied after the type-4 override so that override wins.
      importCert.setEnabled(!importDisabled);
      
      // the apply-only option is offered only when the trustpoint supports delivery
      if ((_wizard.enrollmentType != 3) && (trustpointCLIImpl.hasDelivery(_wizard.trustpoint)))
         {
         // The apply-only group is shown only when enrollment type is not 3 and the CLI reports
         // delivery for this trustpoint; otherwise it is unchecked, hidden and counted as
         // disabled.
         onlySaveGrp.setVisible(true);
         }
      else
         {
         // Cleared before hiding so a hidden option cannot stay selected and reach save().
         saveConfig.setVal(false);
         onlySaveGrp.setVisible(false);
         confDisabled = true;
         }
      // Refreshed after every label, enable and visibility change above so the groups redraw with
      // current state.
      authenticateAndEnrollGrp.refresh();
      onlyAuthenticateGrp.refresh();
      onlySaveGrp.refresh();
      
      // Type 1 shows all four task groups; the step count depends on enrollment type and CA state,
      // e.g. type 1, enrollment 1, no CA cert and isCaSelected 0 gives "Step 5 of 5".
      if (_wizard.trustpointType == 1)
          {
          authenticateAndEnrollGrp.setVisible(true);
          importCertGrp.setVisible(true);
          if ((_wizard.enrollmentType == 4)|| (_wizard.enrollmentType == 2))
              setWizardPageTitle("Step 4 of 4: Select Trustpoint Setup Tasks");
          else
              {
              if (_wizard.trustpoint.getCACertificate() != null)
                  {
                  // Reads importCert before the reselection logic below runs, so the title follows
                  // the selection carried over from the last visit.
                  if (importCert.getVal())
                      setWizardPageTitle("Step 4 of 5: Select Trustpoint Setup Tasks");
                  else
                      setWizardPageTitle("Step 4 of 4: Select Trustpoint Setup Tasks");
                  }
              else
                  {
                  // A positive isCaSelected drops the total to 4 steps when no CA certificate is
                  // present yet.
                  if (_wizard.isCaSelected > 0)
                      setWizardPageTitle("Step 4 of 4: Select Trustpoint Setup Tasks");
                  else
                      setWizardPageTitle("Step 5 of 5: Select Trustpoint Setup Tasks");
                  }
              }
          
          // first check to see if all the options are disabled
          if (enrollDisabled && authDisabled && confDisabled && importDisabled)
              {
              // disable the 'Next' button on the wizard so that user cannot go further
              _wizard._buttons[1].setEnabled(false);
              // clear the options
              authAndEnrollTrustpoint.setVal(false);
              authTrustpoint.setVal(false);
              saveConfig.setVal(false);
              }
          else
              {
              // select the generate CSR if no option is selected
              if (!authAndEnrollTrustpoint.getVal() && !authTrustpoint.getVal() && !saveConfig.getVal() && !importCert.getVal())
                  authAndEnrollTrustpoint.setVal(true);
              // enable the next button as it is possible to proceed
              _wizard._buttons[1].setEnabled(true);
              }
              
          // check if the user selected option is allowed; if not, select another one instead
          if (enrollDisabled && authAndEnrollTrustpoint.getVal())
              {
              // uncheck the Generate CSR(Enroll) option, as it is disabled now.
              authAndEnrollTrustpoint.setVal(false);
              // Only the first matching branch runs, so at most one replacement is made. With
              // enroll disabled the fallback order is auth, import, then apply; if all are
              // disabled nothing is checked. Example: enrollment type 4, no challenge password, no
              // CA cert selects auth.
              if (!authDisabled)
                  authTrustpoint.setVal(true);
              else if (!importDisabled)
                  importCert.setVal(true);
              else if (!confDisabled)
                  saveConfig.setVal(true);
              }
          else if (authDisabled && authTrustpoint.getVal())
              {
              // With auth disabled the fallback order is enroll, import, then apply.
              authTrustpoint.setVal(false);
              if (!enrollDisabled)
                  authAndEnrollTrustpoint.setVal(true);
              else if (!importDisabled)
                  importCert.setVal(true);
              else if (!confDisabled)
                  saveConfig.setVal(true);
              }
          else if (importDisabled && importCert.getVal())
              {
              // uncheck Import SSL Server Certificate option
              importCert.setVal(false);
              // With import disabled the fallback order is enroll, auth, then apply.
              if (!enrollDisabled)
                  authAndEnrollTrustpoint.setVal(true);
              else if (!authDisabled)
                  authTrustpoint.setVal(true);
              else if (!confDisabled)
                  saveConfig.setVal(true);
              }
          else if (confDisabled && saveConfig.getVal())
              {
              // With apply-only disabled the fallback order is enroll, auth, then import.
              saveConfig.setVal(false);
              if (!enrollDisabled)
                  authAndEnrollTrustpoint.setVal(true);
              else if (!authDisabled)
                  authTrustpoint.setVal(true);
              else if (!importDisabled)
                  importCert.setVal(true);
              }
          }
      // Type 2 hides the enroll and import groups and clears their values so save() cannot return
      // code 3 or 6. The defaulting and Next-button logic of the type 1 branch does not run here.
      if (_wizard.trustpointType == 2)
        {
        authAndEnrollTrustpoint.setVal(false);
        authenticateAndEnrollGrp.setVisible(false);
        importCert.setVal(false);
        importCertGrp.setVisible(false);
        authenticateAndEnrollGrp.refresh();
        importCertGrp.refresh();
        if ((_wizard.enrollmentType == 4)|| (_wizard.enrollmentType == 2))
            setWizardPageTitle("Step 3 of 3: Select Trustpoint Setup Tasks");
        else
            setWizardPageTitle("Step 4 of 4: Select Trustpoint Setup Tasks");
        }
      
      }
      
   /**
    * Import with terminal enrollment goes to configurationPages[8]; every other choice goes to
    * configurationPages[5]. The initial value this is always replaced.
    */
   public WizardPageBD g$getNextPage()
      {
      WizardPageBD nextPage = this;
      if ( (importCert.getVal()) && (_wizard.trustpoint.getEnrollType() == Trustpoint.ENROLL_TERMINAL))
          {
          nextPage = _wizard.configurationPages[8];
          }
      else
          {
          nextPage = _wizard.configurationPages[5];
          }
      return nextPage;
      }
      
   public void save() throws Exception
      {
      // Checks fields in the order enroll, auth, import; when none is checked, including after
      // load cleared them all, the result falls through to 1 (apply only).
      if (authAndEnrollTrustpoint.getVal())
        _wizard.trustpointOperation = 3;
      else if (authTrustpoint.getVal())
        _wizard.trustpointOperation = 2;
      else if (importCert.getVal())
          _wizard.trustpointOperation = 6;
      else
        _wizard.trustpointOperation = 1;
      }
      
   /**
    * Runs after a radio changes. If no option is left checked it rechecks the one just changed; if
    * that one is checked it unchecks the other three. It then records the code and updates the
    * title.
    */
   private void onChange(int option)
      {
     
      switch(option)
          {
          case 1:
                                        // Example: unchecking saveConfig while all others are off
                                        // leaves nothing checked, so saveConfig is set back to
                                        // true and the others are cleared.
                                        if (!saveConfig.getVal() && !authTrustpoint.getVal() && !authAndEnrollTrustpoint.getVal() && !importCert.getVal())
                                            saveConfig.setVal(true);
                                        if (saveConfig.getVal())
                                            {
                                            authTrustpoint.setVal(false);
                                            authAndEnrollTrustpoint.setVal(false);
                                            importCert.setVal(false);
                                            }
                                        break;
          case 2:
                                        if (!saveConfig.getVal() && !authTrustpoint.getVal() && !authAndEnrollTrustpoint.getVal() && !importCert.getVal())
                                            authTrustpoint.setVal(true);
                                        if (authTrustpoint.getVal())
                                            {
                                            authAndEnrollTrustpoint.setVal(false);
                                            saveConfig.setVal(false);
                                            importCert.setVal(false);
                                            }
                                        break;
          case 3:
                                        if (!saveConfig.getVal() && !authTrustpoint.getVal() && !authAndEnrollTrustpoint.getVal() && !importCert.getVal())
                                            authAndEnrollTrustpoint.setVal(true);
                                        if (authAndEnrollTrustpoint.getVal())
                                            {
                                            authTrustpoint.setVal(false);
                                            saveConfig.setVal(false);
                                            importCert.setVal(false);
                                            }
                                        break;
          case 6:
                                        if (!saveConfig.getVal() && !authTrustpoint.getVal() && !authAndEnrollTrustpoint.getVal() && !importCert.getVal())
                                            {
                                            importCert.setVal(true);
                                            // Returns before trustpointOperation and the title are
                                            // updated, unlike cases 1 to 3.
                                            return;
                                            }
                                        // When import was just unchecked and another option is on,
                                        // the method also returns without recording a code.
                                        if (!importCert.getVal())
                                            return;
                                        saveConfig.setVal(false);
                                        authTrustpoint.setVal(false);
                                        authAndEnrollTrustpoint.setVal(false);
                                        break;
          default:
                                        break;
          }
      // Stores the same code save() later derives from the fields; save() overwrites it when the
      // page is saved.
      _wizard.trustpointOperation = option;
      updateTitle(option);
      }
      
   /**
    * Shows "Step 4 of 5" only for terminal enrollment with import (code 6), the case g$getNextPage
    * sends to configurationPages[8]; every other pair shows "Step 4 of 4".
    */
   private void updateTitle(int operation)
      {
      Trustpoint tp = _wizard.trustpoint;
      if ( (tp.getEnrollType() == Trustpoint.ENROLL_TERMINAL) && (operation == 6) )
          setWizardPageTitle("Step 4 of 5: Select Trustpoint Setup Tasks");
      else
          setWizardPageTitle("Step 4 of 4: Select Trustpoint Setup Tasks");
      }
   }
