/*
 * Builds the opening page of the trustpoint wizard, choosing its text from the wizard's
 * setupOperation: 1 for configuration, 7 for import and 8 for export. The two-argument constructor
 * first builds the base page through constructPage, then one construct method replaces _group with
 * an operation-specific layout and sets a matching help tag. For export, an empty trustpointName
 * switches to the bulk export layout and sets the wizard's _isBulkExport flag. g$getNextPage reads
 * the same setupOperation to hand control to the first page of the matching page array held by the
 * wizard.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

/**
 * Welcome page to the certificate Trustpoint wizards.
 * It varies what it describes based on the operation
 * type
 */
public class TrustpointSetupWelcomePage extends DefaultWizardPage
{
	/**
	 * Shared wizard whose setupOperation, trustpointName, _pkiPlatform and page arrays decide what
	 * this page shows and where Next leads.
	 */
	private TrustpointSetupWizard _wizard;
	int _operation;
	/**
	 * Builds only the base page from constructPage; no operation-specific layout or help tag is
	 * added here.
	 */
	public TrustpointSetupWelcomePage( final TrustpointSetupWizard wizard)
	{
		_wizard = wizard;
		setWizard( wizard);
		constructPage();
	}

	public TrustpointSetupWelcomePage( final TrustpointSetupWizard wizard, int operation)
	{
		_wizard	= wizard;
		_operation = operation;
		setWizard( wizard);
		constructPage();

		// The choice comes from the wizard's setupOperation, not from the operation argument; any
		// value other than 1, 7 or 8 keeps the base page with no help tag set.
		switch ( _wizard.setupOperation) {
		case 1: // configuration
			constructConfPage();
			setHelpTag("trstpts_cfg_wzd");	
			break;

		case 7: // import
			constructImportPage();
			setHelpTag("trstpts_imp_wzd");
			break;

		case 8: // export
			// trustpointName must be non-null here, since equals is called on it; an empty name
			// selects bulk export.
			if ( _wizard.trustpointName.equals( "")) {
				// no tp name then its a bulk export.
				_wizard._isBulkExport = true;
				constructBulkExportPage();
				setHelpTag("trstpts_exp_wzd");
			}
			else {
				constructExportPage();
				setHelpTag("trstpts_exp_wzd");
			}
			break;
		}
	}

	/**
     *	Returns the next page based on the tasks selected
     *
     *	@return  Next wizard page to be shown
     */
	public WizardPageBD g$getNextPage() {
		// Starting from this page means an operation other than 1, 7 or 8 leaves Next on the
		// welcome page; setupOperation holds one value, so at most one branch below replaces it.
		WizardPageBD nextPage = this;

		if ( _wizard.setupOperation == 1) {
			// Assumes the wizard has already filled configurationPages with at least one page;
			// index 0 is the first step of that flow.
			nextPage = _wizard.configurationPages[0];
		}

		if ( _wizard.setupOperation == 7) {
			nextPage = _wizard.importPages[0];
		}

		if ( _wizard.setupOperation == 8) {
			nextPage = _wizard.exportPages[0];
		}

		return nextPage;
	}

	/**
	 *
	 * Description: This method is used for constructing the trustpoint configuration
	 * welcome page of the wizard.
	 */
	public void constructConfPage()
	{
		final String DESCR1 = "This wizard helps you to set up a certificate Trustpoint and enroll " +
					"a certificate with a certification authority (CA). The wizard also helps you to " +
					"install CA certificates required to complete a certificate chain or to authenticate an SSL server/SSL client.";

		final String DESCR2 = "You can perform any of the following tasks:";

		LayoutConstraints lc = null;

		int y = 0;

		// Replaces the group set up by constructPage, so this layout supersedes the base content.
		_group = new GroupBD();
		_group.add( heading( "Welcome to Certificate Trustpoint Setup Wizard"),
					GBCHelper.getGBC( 0, y++, 1.0, 0.0, FillType.HORIZONTAL).setInsets( 15, 10, 8, 0));

		lc = UIDefaults.getLC( 0, y++).setInsets( 0, 10, 0, 0);
		_group.add( UIDefaults.encloseGroup( newLabel( DESCR1)), lc);
		_group.add( UIDefaults.encloseGroup( newLabel( DESCR2)),
					GBCHelper.getGBC( 0, y++).setInsets( 5, 8, 0, 5));

		GroupBD contentGrp = new GroupBD();
		// Each StepsGrp gets a title, a null second argument and its step lines; the second group
		// also takes a footnote string as a fourth argument.
		StepsGrp grp = new StepsGrp(
               		   "Generate Certificate Signing Request (CSR)",
               			null,
               			new String[] {
                     		"Specify the Trustpoint and RSA key pair.",
                         "Configure the certificate attributes.",
                         "Configure the enrollment method."
					});

		contentGrp.add( grp);

		grp = new StepsGrp(
				  "Authenticate CA and Import SSL Certificate Obtained using CSR",
				  null,
				  new String[] {
						"Specify the Trustpoint.",
					    "Specify the CA certificate (copy-and-paste and TFTP methods only).*",
					    "Specify the SSL certificate (copy-and-paste method only)."
				  },
				  "*For the TFTP method, specify certificate file details."
		);

		contentGrp.add( grp);

		grp = new StepsGrp(
              	  "Install CA Certificate Chain or CA Certificate",
             		null,
             		new String[] {
                    	 "Specify the Trustpoint.",
                         "Specify the CA certificate source.",
                         "Specify the CA certificates (PEM format only)."
               	  });

		contentGrp.add( grp);
		// Weighty 1.0 gives this row any spare vertical space, keeping the heading and description
		// at the top.
		_group.add( contentGrp, GBCHelper.getGBC( 0, y++, 1.0, 1.0, FillType.HORIZONTAL).setInsets( 0, 8, 5, 5));
	}

	/**
	 *
	 * Description: This method is used for constructing the import wizard page.
	 */
	public void constructImportPage()
	{
		_group = new GroupBD();
		LayoutConstraints lc = null;

		_group.add( heading( "Welcome to Certificate Import Wizard"), getLCTitle( 0, 0));

		// Platform name is substituted for {0} so the text names the target platform.
		String pkiPlatformName = _wizard._pkiPlatform.getName();
		lc = UIDefaults.getLC( 0, 1).setInsets( 0, 10, 0, 0);
		_group.add( UIDefaults.encloseGroup(
			newLabel( MessageFormat.format(
				  "This wizard allows you to import certificates and private key to {0} from an external public-key infrastructure (PKI)." +
				  " You can import certificates in X.509 PEM, X.509 DER, PKCS#7, or PKCS#12 format." +
				  " The wizard will guide you through the steps based on the format and source of the certificates and private key.",
				  new Object [] { pkiPlatformName }
				  ))
			),
			lc);

		GroupBD stepsGrp = new GroupBD();

		// Row counter restarts at 0 because these rows live inside stepsGrp, not in _group, where
		// stepsGrp itself sits in row 2.
		int y = 0;
		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0);
		lc.setInsets( 0, 5, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Importing certificates involves" +
						" the following steps:"), lc);

		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Step 1: Specify certificate format and source."), lc);

		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Step 2: Specify certificates and private key (PEM format only)."), lc);

		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Step 3: Specify private key (PEM format only).*"), lc);

		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Step 4: Specify SSL certificate (PEM format only).*"), lc);

		// Weighty 1.0 on the footnote rows lets them absorb extra height, so the step lines stay
		// packed together above them.
		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 15, 10, 0, 0);
		stepsGrp.add( newLabel( "For X.509 DER, PKCS#7, and PKCS#12 formats, you will have to specify the" +
				  " issuing CA certificate, private key, and SSL certificate in Step 1.", 80), lc);

		lc = UIDefaults.getLC( 0, y++).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( newLabel( "*Only when importing through the copy-and-paste method." +
				" You will have to specify the issuing CA certificate in Step 2.", 80), lc);

		// Row 2 places the steps group below the heading in row 0 and the description in row 1;
		// fill BOTH lets it grow with the page.
		lc = getLayoutConstraints( 0, 2).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 10, 5, 5, 5).setFill( FillType.BOTH);
		_group.add( stepsGrp, lc);
	}

	/**
	 * Desription: This method is used for constructing the export wizard page in the trustpoint setup wizard.
	 *
	 */
	public void constructExportPage()
	{
		LayoutConstraints lc = null;
		_group = new GroupBD();

		_group.add( heading( "Welcome to Certificate Export Wizard"), getLCTitle( 0, 0));

		lc = UIDefaults.getLC( 0, 1).setInsets( 0, 10, 0, 0);
		_group.add( UIDefaults.encloseGroup(
				  newLabel( "This wizard allows you to export certificates and private key to an external public key infrastructure (PKI)" +
						  	" in PKCS#12 or PEM format. The wizard will guide you through the steps based on the format and" +
						  	" destination of the certificates and key.", 85)), lc);

		GroupBD stepsGrp = new GroupBD();
		stepsGrp.add(
		GUIHelper.createLabel( "Exporting certificates and private key involves the following steps:"),
								GBCHelper.getGBC(0, 0));

		lc = UIDefaults.getLC( 0, 1).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel("Step 1: Specify certificate format and destination."), lc);

		lc = UIDefaults.getLC( 0, 2).setWeightx( 1.0);
		lc.setInsets( 10, 10, 0, 0);
		stepsGrp.add( UIDefaults.newLabel( "Step 2: Specify certificates and private key file (for PEM format only)"), lc);

		// Footnote goes to row 5 although rows 3 and 4 hold nothing, so it still appears after
		// both steps.
		lc = UIDefaults.getLC( 0, 5).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 15, 10, 0, 0);
		stepsGrp.add( newLabel( "*If you use copy-and-paste method, Step 2 will be skipped. ", 80), lc);

		lc = getLayoutConstraints( 0, 2).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 10, 10, 10, 10).setFill( FillType.BOTH);
		_group.add( stepsGrp, lc);
	}

	/**
	 * Desription: This method is used for constructing the bulk export wizard page of
	 * the trustpoint wizard.
	 *
	 */
	public void constructBulkExportPage()
	{
		LayoutConstraints lc = null;
		GroupBD stepsGrp = new GroupBD();

		String platformName = _wizard._pkiPlatform.getName();
		_group = new GroupBD();
		_group.add( heading( "Welcome to Certificate Export Wizard"), getLCTitle( 0, 0));

		lc = UIDefaults.getLC( 0, 1).setInsets( 0, 10, 0, 0);
		// {0} occurs twice in the pattern and MessageFormat replaces both with the platform name.
		_group.add( UIDefaults.encloseGroup(
				  GUIHelper.createLabel( MessageFormat.format(
						  "This wizard allows you to export certificates and private keys from" +
						  " the {0} in PKCS#12 or PEM format. You can export the certificates and" +
						  " private keys to an external system (local hard disk or remote server)" +
						  " or to another {0}." +
						  " When exporting the certificates in PEM format, you can optionally" +
						  " choose to export the CA certificates in the certificate chain.",
						  new Object [] {platformName}),
						  85)
				  ),
				  lc);

		// Intro label takes row 0 of stepsGrp so the loop below starts its steps at row 1.
		stepsGrp.add( GUIHelper.createLabel( "Exporting certificates and private keys involves the following steps:"), GBCHelper.getGBC( 0, 0));

		int idx = 0;
		// One label per entry in TP_BULK_EXP_STEPS, each one row lower; only the last row gets
		// weighty 1.0, so spare height falls below the final step. For example, with three entries
		// they land in rows 1 to 3 and only row 3 is weighted; an empty array leaves just the
		// intro label.
		for ( idx = 0; idx < Constants.TP_BULK_EXP_STEPS.length; idx++) {
			lc = UIDefaults.getLC( 0, idx+1).setWeightx( 1.0);
			if ( idx == Constants.TP_BULK_EXP_STEPS.length - 1)
				lc.setWeighty( 1.0);
			lc.setInsets( 10, 10, 0, 0);
			stepsGrp.add( GUIHelper.createLabel( Constants.TP_BULK_EXP_STEPS[ idx], 85), lc);
		}

		lc = getLayoutConstraints( 0, 2).setWeightx( 1.0).setWeighty( 1.0);
		lc.setInsets( 10, 10, 10, 10).setFill( FillType.BOTH);
		_group.add( stepsGrp, lc);
	}

	/**
	 * Create a newLabel
	 *
	 * @param s The label text
	 * @return The new LabelBD instance
	 */
	public LabelBD newLabel( final String s)
	{
		// Wraps at width 85, the same width the export descriptions on these pages pass
		// explicitly.
		return newLabel( s, 85);
	}
}
