/*
 * Builds a wizard page where the user picks local destination paths for the CA certificate,
 * private key and SSL certificate, then checks them and stores them on the wizard's shared pki
 * object. constructUI creates three uneditable selector fields, each filled through a Browse
 * button that opens one shared save-mode file chooser, and lays them out in a labelled group
 * inside the page's _group. validate checks the fields in the order CA, key, SSL and throws
 * NullException at the first problem. save copies the three paths unchanged into pki without
 * checking them itself, and the page always leads on to the wizard's exportPages[3].
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.io.File;

public class TrustpointExportLFS extends DefaultWizardPage
{

    public String caCert;
    public String serverCert;
    public String keyPair;
    public String phrase;
    /**
     * Owning wizard: validate reads its pki object, save writes to it, and exportPages supplies
     * the next page.
     */
    public TrustpointSetupWizard _wizard;

    SelectorFieldBD caCertFile;
    SelectorFieldBD prvKeyFile;
    SelectorFieldBD sslCertFile;    
    PasswordFieldBD passPhrase;
    /**
     * One chooser in SAVE mode, created on the modal dlg, is reused by all three Browse buttons.
     */
    FileChooserDialog fileChooser;
    DialogBD dlg;

    LabelBD _title;

    public TrustpointExportLFS(TrustpointSetupWizard wizard)
    {
        super();
        _wizard = wizard;
        constructUI();
        setWizardPageTitle("Step 2 of 2: Specify Certificates and Private Key Files");
        setHelpTag("cert_expt_keypr_files_pem_lhd_wzd");
    }
    public void constructUI()
    {
        dlg = new DialogBD();
        dlg._title = "Browse";
        dlg._isModal = true;

        fileChooser = new FileChooserDialog(dlg,"Browse a File","",FileChooserDialog.SAVE);
        caCertFile = new SelectorFieldBD();
               
        caCertFile.setLabel("CA Certificate File");
        caCertFile.setAlias("CA Certificate File");
        caCertFile.setLabelWidth("Private Key Passphrase ");
        caCertFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        caCertFile._options.incl(FieldOption.UNEDITABLE);        
        caCertFile.setVal("");
        // The field is marked UNEDITABLE, so this action is how it gets a value; cancelling keeps
        // the current value, and any other result replaces it with the chosen file's path.
        caCertFile._menuBtn = new MenuButtonBD(){
             public void m$action()
             {
                  int retVal = fileChooser.show();
                if(retVal != FileChooserDialog.CANCEL)
                      caCertFile.setVal (fileChooser.getSelectedFile().getPath());
             }
           };
           caCertFile._menuBtn.setLabel("Browse...");
        
        
    
       	prvKeyFile = new SelectorFieldBD();           
        prvKeyFile.setAlias("Private Key File");
        prvKeyFile.setLabel("Private Key File");
        prvKeyFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        prvKeyFile._options.incl(FieldOption.UNEDITABLE);
        prvKeyFile.setVal("");        
        // Same pattern as the CA field, but the chosen path goes into prvKeyFile only.
        prvKeyFile._menuBtn = new MenuButtonBD(){
                public void m$action()
                {
                     int retVal = fileChooser.show();
                   if(retVal != FileChooserDialog.CANCEL)
                   prvKeyFile.setVal (fileChooser.getSelectedFile().getPath());
                }
        };
        prvKeyFile._menuBtn.setLabel("Browse...");       
      
        sslCertFile = new SelectorFieldBD();    
        
        sslCertFile.setLabel("SSL Certificate File");
        sslCertFile.setAlias("SSL Certificate File");
        sslCertFile.setLabelWidth("Private Key Passphrase ");
        sslCertFile.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        sslCertFile._options.incl(FieldOption.UNEDITABLE);                        
        sslCertFile.setVal("");       
        sslCertFile._menuBtn = new MenuButtonBD(){
            public void m$action()
            {
                 int retVal = fileChooser.show();
               if(retVal != FileChooserDialog.CANCEL)
            sslCertFile.setVal (fileChooser.getSelectedFile().getPath());
            }
        };
        sslCertFile._menuBtn.setLabel("Browse...");
         // The three selectors are stacked in subGroup, which is then wrapped in the labelled
         // mainGrp that fills the remaining page space in both directions.
         GroupBD subGroup = new GroupBD();
             subGroup.add  (caCertFile,
                      GBCHelper.getGBC( 0, 0, 1.0, 0.0).setInsets (5,0,5,5) );
             subGroup.add  (prvKeyFile,
                      GBCHelper.getGBC( 0, 1, 1.0, 0.0).setInsets (5,0,5,5) );
             subGroup.add  (sslCertFile,
                      GBCHelper.getGBC( 0, 2, 1.0, 1.0).setInsets (5,0,5,5) );
              GroupBD mainGrp = new GroupBD();
          mainGrp.setLabel ("Destination Files");
          mainGrp.add(subGroup,
          getLayoutConstraints(0, 0)
            .setInsets (5,10,5,10)
            .setWeightx (1.0)
            .setWeighty (1.0)
            .setFill (FillType.BOTH));

           _group.add  (newLabel("Specify the destination files for the CA certificate, private key, and SSL certificate."),
                     getLayoutConstraints(0, 1).setInsets(0,10,0,10) );

        _group.add(mainGrp,
        getLayoutConstraints(0, 2).setIpadx(250)
        .setInsets (10,5,5,5)
        .setWeightx (1.0)
        .setWeighty (1.0)
        .setFill (FillType.BOTH));


   
    }
    
    public void setTitle (String title)
    {
        // Wraps the title in HTML bold tags before putting it on _title.
        _title.setText ( "<html><B>"+title+"</B></html>");
    }

   
    
    public WizardPageBD g$getNextPage() {
	WizardPageBD nextPage=null;
	 // The next page is fixed at exportPages index 3, whatever destinations were entered.
	 nextPage=_wizard.exportPages[3];	
         return nextPage;
    }

    /**
     * Each of the three fields goes through the same steps: an invalid value shows an error and
     * throws NullException; otherwise, if pki has no stored URL or one that differs from the
     * field, confirmOverwrite is asked and a false answer throws too. The first failure ends the
     * check, so later fields are not looked at. For example, a valid CA path with a null stored CA
     * URL reaches confirmOverwrite, which returns true, and checking moves on to the private key.
     */
    public void validate() throws Exception
    {
         File _file = null;
        	if (!validateFieldBD(caCertFile))
		{
         	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR , null, 
		     "Wizard Error", "Specify a valid CA certificate filename.");
         	throw new NullException();
        	}
		 else if (_wizard.pki.getCACertURL() == null)		  
		  {
		      if (!confirmOverwrite(caCertFile.getStringVal()))
			throw new NullException();  
		  }
		else if (!_wizard.pki.getCACertURL().equals((caCertFile.getStringVal())))
		{
		     if (!confirmOverwrite(caCertFile.getStringVal()))
		        throw new NullException();
		}
         
        	if (!validateFieldBD(prvKeyFile))
		{
         	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR , null, 
		     "Wizard Error", "Specify a valid private key filename.");
         	throw new NullException();
        	}
		 else if (_wizard.pki.getPrvKeyURL() == null)		  
		  {
		      if (!confirmOverwrite(prvKeyFile.getStringVal()))
			throw new NullException();  
		  }
		else if (!_wizard.pki.getPrvKeyURL().equals((prvKeyFile.getStringVal())))
		{
		     if (!confirmOverwrite(prvKeyFile.getStringVal()))
		        throw new NullException();
		}
         
         if (!validateFieldBD(sslCertFile))
		{
         	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR , null, 
		     "Wizard Error", "Specify a valid SSL certificate filename.");
         	throw new NullException();
        	}
		 else if (_wizard.pki.getProxyCertURL() == null)		  
		  {
		      if (!confirmOverwrite(sslCertFile.getStringVal()))
			throw new NullException();  
		  }
		else if (!_wizard.pki.getProxyCertURL().equals((sslCertFile.getStringVal())))
		{
		     if (!confirmOverwrite(sslCertFile.getStringVal()))
		        throw new NullException();
		}

    }
        // No overwrite prompt is shown; any destination is accepted.
        boolean confirmOverwrite (String filename)
	{	
		return true;
	}
    
    /**
     * Stores the paths as entered, without calling validate, so any checking must already have
     * happened through validate.
     */
    public void save() throws Exception {
        	_wizard.pki.setCACertURL(caCertFile.getStringVal());
        	_wizard.pki.setPrvKeyURL(prvKeyFile.getStringVal());
	_wizard.pki.setProxyCertURL(sslCertFile.getStringVal());
    }
}
