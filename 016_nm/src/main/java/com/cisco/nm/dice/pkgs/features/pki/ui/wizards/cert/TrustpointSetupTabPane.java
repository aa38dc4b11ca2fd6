package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardBD;

import java.awt.Insets;
import java.text.MessageFormat;

/**
 * Implements the Certificate wizards pane that lists three wizards to
 * configure, import, and export trustpoints.
 */
public class TrustpointSetupTabPane extends GroupBD
{

	/**
	 * Maximum label width.
	 */
	private static final int MAX_LABEL_WIDTH = 70;

	/**
	 * Trustpoint wizard Image.
	 */
	public static final String WIZARD_IMG 	= "trustpoint_wizard1.gif";

	/**
	 * Trustpoint export scenario image.
	 */
	public static final String EXPORT_SCENARIO_IMG = "tp_export_scenario.gif";

	/**
	 * Trustpoint import image.
	 */
	public static final String IMPORT_SCENARIO_IMG 	= "tp_import_scenario.gif";

	/**
	 * Trustpoint config image.
	 */
	public static final String CONFIG_SCENARIO_IMG 	= "tp_config_scenario.gif";

	/**
	 * This is used for displaying the message dialog title
	 */
	public static final String MSG_DIALOG_TITLE = "Certificate Wizard";

	/**
	 * Internal radio codes used only by onChange. They differ from the wizard operation codes 1, 7
	 * and 8 that launchTask passes to TrustpointSetupWizard.
	 */
	private static final int OPTION_CONFIGURE = 1;
	private static final int OPTION_IMPORT 	= 2;
	private static final int OPTION_EXPORT 	= 3;
	private Env _pkiEnv;
	private String	 _platformName;

	/**
	 * Radio option for the certificate configuration wizard.
	 *
	 */
	BooleanFieldBD tpConfigOption;

	/**
	 * Radio option for the certificate import wizard.
	 *
	 */
	BooleanFieldBD tpImportOption;

	/**
	 * Radio option for the certificate export wizard.
	 *
	 */
	BooleanFieldBD tpExportOption;

	/**
	 * Scenario image for the selected trustpoint option.
	 *
	 */
	LabelBD scenarioImg;

	/**
	 * Group holding the scenario image.
	 *
	 */
	GroupBD scenarioImgGrp;

	/**
	 *
	 * Constructor.
	 *
	 * @param pkiEnv PKI Environment object.
	 */
	public TrustpointSetupTabPane( Env pkiEnv)
	{
		_pkiEnv = pkiEnv;
		// The platform name is read once here and built into the import and export labels, so it
		// must be set before constructUI runs.
		_platformName = pkiEnv.getPlatform().getName();

		constructUI();
		setHelpTag("trspt_wzd");
		setLabel("<html><b>Certificate Wizards</b></html>");
	}

	/**
	 * Body display method. Display the default task UI.
	 */
	public void g$onDisplay() {
		// If no option is on when the pane is shown, configure becomes the default. This matches
		// the config scenario image that constructUI installs first.
		if ( !tpConfigOption.getVal() && !tpImportOption.getVal() && !tpExportOption.getVal()) {
			tpConfigOption.setVal( true);
		}
	}

	/**
	 * Construct and build up the Pane UI.
	 *
	 */
	public void constructUI(){
		final Insets RADIO_INSET = new Insets( 10, 15, 0, 0);
		final Insets LABEL_INSET = new Insets( 5, 38, 0, 0);
		GroupBD grp = new GroupBD();
		LayoutConstraints lc = null;
		// Row 0 is left empty for the intro text; the scenario image spans rows 0 to 4 in column
		// 2.
		int x = 0, y = 1;

		lc = GBCHelper.getGBC( x, y++).setInsets( 10, 20, 0, 0);

		add( GUIHelper.createLabel( "The certificate wizards will help you perform the following tasks:", MAX_LABEL_WIDTH), lc);

		scenarioImg = new LabelBD();
		// The starting image is the config scenario, to match the default selection made in
		// g$onDisplay.
		scenarioImg.setImage( GUIHelper.getImageURL( CONFIG_SCENARIO_IMG));

		scenarioImgGrp = new GroupBD();
		scenarioImgGrp.add( scenarioImg, GBCHelper.getGBC( 0, 0));

		add( scenarioImgGrp, UIDefaults.getLC( 2, 0).setGridheight( 5).
					setInsets( 0, 0, 0, 0).
					setFill( FillType.BOTH).
					setAnchor( AnchorType.CENTER).
					setWeightx( 1.0));

		// Rows jump to 3, so the options fill rows 3 to 8: each radio is followed by its
		// description row. The launch button goes in row 9.
		y = 3;

		grp = new GroupBD();
		tpConfigOption = new BooleanFieldBD() {
			/*
			 * Called when the field is changed.
			 */
			public void g$onChange()
			{
				onChange( OPTION_CONFIGURE);
			}
		};

		// Each radio sits in its own GroupBD, so onChange is what makes the three options
		// exclusive.
		tpConfigOption._options.incl( FieldOption.RADIO);
		tpConfigOption.setAlias( "<html><b>Generate Certificate Signing Request (CSR) and Enroll with CA</b></html>");
		grp.add( tpConfigOption, UIDefaults.getLC( 0, 0).setWeightx( 1.0).setFill( FillType.NONE));

		add( grp, UIDefaults.getLC( 0, y++).setInsets( RADIO_INSET));

		grp = new GroupBD();

		grp.add( GUIHelper.createLabel( "Configure a certificate Trustpoint, generate the Certificate Signing Request (CSR), " +
						"and install the SSL certificate obtained using the CSR. " +
						"The wizard will also help configure certification authority (CA) Trustpoints " +
						"and install a CA certificate or a CA certificate chain.", MAX_LABEL_WIDTH),
						GBCHelper.getGBC( 0, 0, 1.0, 0.0));

		grp.add( GUIHelper.createLabel("If the CA issuing your certificates is a subordinate CA, you must " +
           					"first install all of the CA certificates in the certification path.", MAX_LABEL_WIDTH),
           					GBCHelper.getGBC( 0, 1, 1.0, 0.0));

		add( grp, GBCHelper.getGBC( 0, y++, 1.0, 0.0).setInsets( LABEL_INSET));

		grp = new GroupBD();
		tpImportOption = new BooleanFieldBD() {
			/*
			 * Called when the field is changed.
			 */
			public void g$onChange()
			{
				onChange( OPTION_IMPORT);
			}
		};

		tpImportOption._options.incl( FieldOption.RADIO);
		tpImportOption.setAlias( MessageFormat.format( "<html><b>Import Certificates and Private Key to {0}</b></html>",
                                                                new Object[] {_platformName}));

		grp.add( tpImportOption, UIDefaults.getLC( 0, 0).setWeightx( 1.0).setFill( FillType.NONE));

		add( grp, UIDefaults.getLC( 0, y++).setInsets( RADIO_INSET));

		// The insets from getLayoutConstraints are replaced by LABEL_INSET so this description
		// lines up with the configure description.
		add( GUIHelper.createLabel( MessageFormat.format( "Import SSL certificate, issuer CA certificate, and private key " +
							"to {0} from an external public-key infrastructure (PKI) system.", new Object[] {_platformName}),
							MAX_LABEL_WIDTH), getLayoutConstraints( 0, y++).setInsets( LABEL_INSET));

		grp = new GroupBD();
		tpExportOption = new BooleanFieldBD() {
			/*
			 * Called when the field is changed.
			 */
			public void g$onChange()
			{
				onChange( OPTION_EXPORT);
			}
		};

		tpExportOption._options.incl( FieldOption.RADIO);
		tpExportOption.setAlias( MessageFormat.format( "<html><b>Export Certificates and Private Keys from {0}</b></html>",
                               								new Object[] {_platformName}));
		grp.add( tpExportOption, UIDefaults.getLC( 0, 0).setWeightx( 1.0).setFill( FillType.NONE));

		add( grp, UIDefaults.getLC( 0, y++).setInsets( RADIO_INSET));

		add( GUIHelper.createLabel( MessageFormat.format( "Export SSL certificates and private keys from {0}.",
                            			           		new Object[] {_platformName}),
                           							MAX_LABEL_WIDTH), getLayoutConstraints( 0, y++).setInsets( LABEL_INSET));

		LabelBD waterMark = new LabelBD();
		waterMark.setImage( GUIHelper.getImageURL( "bg_lock.gif"));

		GroupBD waterMarkGrp = new GroupBD();
		waterMarkGrp.add( waterMark, UIDefaults.getLC( 0, 0));

		// The watermark spans rows 5 to 9 in column 2, under the scenario image.
		add( waterMarkGrp, UIDefaults.getLC( 2, 5).setGridheight( 5).
					setInsets( 0, 0, 0, 0).
					setWeightx( 1.0).
					setWeighty( 1.0).
					setFill( FillType.NONE).
					setAnchor( AnchorType.CENTER));

		ButtonBD launchWizardBtn = new ButtonBD()
		{
			/*
			 * Launches the selected wizard when the button is pressed.
			 */
			public void m$action() throws Exception
			{
				launchTask();
			}
		};

		launchWizardBtn.setLabel( "Launch the Selected Task");

		grp = new GroupBD();
		grp.add( launchWizardBtn, GBCHelper.getGBC( 0, 0, 1.0, 1.0, AnchorType.NORTHEAST));
		// Here y is 9, the row after the export description.
		lc = GBCHelper.getGBC( 0, y, 0.0, 1.0, FillType.BOTH);
		lc.setInsets( 20, 40, 40, 0);

		add( grp, lc); // fill rest of the vertical space pushing button down.
	}

	/**
	 *
	 * This method lauches the task based on what trustpoint wizard user has selected.
	 *
	 */
	private void launchTask()
	{
		WizardBD wizard = null;
		DMHelper.getTrustpointDM( _pkiEnv.getDevice());

		// The pending-delivery warning comes before any wizard is built, so declining it leaves
		// nothing open.
		if ( GUIHelper.warnPendingDelivery( _pkiEnv.getDevice(), MSG_DIALOG_TITLE) != 0)  {
			//
			// Pending delivery was not confirmed; do not launch a wizard.
			//
			return;
		}

		// Codes 1, 7 and 8 must match the setupOperation cases in TrustpointSetupWelcomePage.
		// Configure is checked first, and this relies on onChange keeping only one option on.
		if ( tpConfigOption.getVal()) {
			// configure trustpoints.
			wizard = new TrustpointSetupWizard( 1, _pkiEnv);
		}
		else if ( tpImportOption.getVal()) {
			// import trustpoints.
			wizard = new TrustpointSetupWizard( 7, _pkiEnv);
		}
		else if ( tpExportOption.getVal()) {
			// export trustpoints.
			wizard = new TrustpointSetupWizard( 8, _pkiEnv);
		}

		wizard.open();
	}

	/**
	 * This method update the scenario image when user selects the different trustpoint operations.
	 *
	 * @param option Trustpoint option.
	 */
	private void onChange( final int option)
	{
		// Turning an option on clears the other two and swaps the image. Turning off the only
		// selected option turns it back on. Because re-enabling needs all three off, clearing the
		// others here never re-enables them.
		switch ( option) {
		case OPTION_CONFIGURE:
			if ( tpConfigOption.getVal()) {
				tpImportOption.setVal( false);
				tpExportOption.setVal( false);
				updateScenario( CONFIG_SCENARIO_IMG);
			}
			else {
				// only one option can be turned on/off, turn it on again.
				if ( !tpImportOption.getVal() && !tpExportOption.getVal())
					tpConfigOption.setVal( true);
			}
			break;
		case OPTION_IMPORT:
			if ( tpImportOption.getVal()) {
				tpConfigOption.setVal( false);
				tpExportOption.setVal( false);
				updateScenario( IMPORT_SCENARIO_IMG);
			}
			else {
				// only one option can be turned on/off, turn it on again.
				if ( !tpConfigOption.getVal() && !tpExportOption.getVal())
					tpImportOption.setVal( true);
			}
			break;
		case OPTION_EXPORT:
			if ( tpExportOption.getVal()) {
				tpConfigOption.setVal( false);
				tpImportOption.setVal( false);
				updateScenario( EXPORT_SCENARIO_IMG);
			}
			else {
				// only one option can be turned on/off, turn it on again.
				if ( !tpConfigOption.getVal() && !tpImportOption.getVal())
					tpExportOption.setVal( true);
			}
			break;
		}
	}

	/**
	 * Update the scenario Image, repaints the default scenario image.
	 *
	 * @param img Image to be used for repaint.
	 */
	private void updateScenario( final String img)
	{
		// refresh redraws the group; without it the old image may stay on screen.
		scenarioImg.setImage( GUIHelper.getImageURL( img));
  		scenarioImgGrp.refresh();
	}

	/**
	 * Create LayoutConstraints
	 *
	 * @param x The grid column
	 * @param y The grid row
	 */
	public com.cisco.nm.uid.base.LayoutConstraints getLayoutConstraints(int x, int y)
	{
		// Defaults: one grid cell, horizontal stretch only, anchored south-west, insets 5/30/0/0.
		// Callers here replace the insets.
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx( x);
		constraints.setGridy( y);
		constraints.setGridwidth( 1);
		constraints.setGridheight( 1);
		constraints.setWeightx( 1.0);
		constraints.setWeighty( 0.0);
		constraints.setAnchor( AnchorType.SOUTHWEST);
		constraints.setFill( FillType.HORIZONTAL);
		constraints.setInsets( 5, 30, 0, 0);
		return constraints;
	}
}
