/*
 * First page of the trustpoint import wizard: it takes a trustpoint name plus a certificate format
 * and source, and records the choice on the wizard as importType. A radio panel holds one group
 * per format. Its change handler maps the selected format, and for PEM the checked source, to one
 * of six import-type constants and adjusts the step title. g$getNextPage uses importType and the
 * PEM chain checkbox to pick the next page from _wizard.importPages. save rejects names of
 * pending-deleted or existing trustpoints, confirms replacing a same-named key pair, then creates
 * the Trustpoint and either a new ExternalPKI or the chosen format group's own save.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Wizard page which specifies the trustpoint name and the certificate format
 * and source.
 * 
 */
public class TrustpointImport extends DefaultWizardPage {

	public static final boolean DEBUG = false;

	private static final String FORMAT = " Format";

	private static final String TP_NAME_WIDTH = "<<<           WIDHTH            >>>";

	/**
	 * Import-type codes stored in _wizard.importType; g$getNextPage, save and the radio handler
	 * all switch on them.
	 */
	static final int PEM_IMPORT_FROM_LFS = 1;

	static final int PEM_IMPORT_BY_CP = 2;

	static final int PEM_IMPORT_FROM_REMOTE = 3;

	static final int PKCS12_IMPORT_FROM_REMOTE = 4;

	static final int DER_IMPORT_FROM_LFS = 5;

	static final int PKCS7_IMPORT_FROM_LFS = 6;

	private TrustpointSetupWizard _wizard;

	private TrustpointModel _trustpointDM;

	PEMGroup pemGroup;

	PKCS12Group pkcs12Group;

	DERGroup derGroup;

	PKCS7Group pkcs7Group;

	LabelBD _title;

	VariantBD radioPanel;

	VariantBD comboPanel;

	StringFieldBD trustpointName;

	ButtonBD selectBtn;

	String username;

	String IPaddr;

	String caUrl;

	String password;

	String keyPair;

	String passPhrase;

	String serverUrl;

	String protocol;

	String[] protocolValues = new String[] { "tftp", "ftp", "rcp", "scp" };

	public TrustpointImport(TrustpointSetupWizard wizard) {
		_wizard = wizard;
		_trustpointDM = _wizard._trustpointDM;
		// init selects PEM at radio index 0, and importType is then set to the matching PEM
		// local-file default.
		init();
		// Help
		setHelpTag("cert_src_fmt_wzd");
		// Default type
		_wizard.importType = PEM_IMPORT_FROM_LFS;
	}

	/**
	 * Falls back to importPages[1] when no case matches the import type. The chain checkbox is
	 * read from the PEM group for every type, but it only affects PEM local-file and copy-paste
	 * routing: copy-paste with the box checked goes to importPages[8], and unchecked to
	 * importPages[2].
	 */
	public WizardPageBD g$getNextPage() {
		WizardPageBD nextPage = _wizard.importPages[1];
		boolean importCertChain = pemGroup.importCertChain.getVal();

		switch (_wizard.importType) {
		case PEM_IMPORT_FROM_LFS:
			if (importCertChain)
				nextPage = _wizard.importPages[7];
			else
				nextPage = _wizard.importPages[1];
			break;
		case PEM_IMPORT_BY_CP:
			if (importCertChain)
				nextPage = _wizard.importPages[8];
			else
				nextPage = _wizard.importPages[2];
			break;
		case PEM_IMPORT_FROM_REMOTE:
			// Remote PEM always goes to page 6, whatever the chain checkbox says.
			nextPage = _wizard.importPages[6];
			break;
		case PKCS12_IMPORT_FROM_REMOTE:
		case DER_IMPORT_FROM_LFS:
		case PKCS7_IMPORT_FROM_LFS:
			// PKCS12, DER and PKCS7 all continue to page 5.
			nextPage = _wizard.importPages[5];
			break;
		}
		return nextPage;
	}

	/**
	 * init this panel
	 */
	private void init() {
		new GroupBD();
		// Title
		setWizardPageTitle("Step 1 of 4: Specify Certificate Format and Source");

		// Description
		_group.add(newLabel("Specify a Trustpoint name and select the format and source of the certificates and private key."),
				getLayoutConstraints(0, 1).setInsets(0, 10, 5, 0)
						.setGridwidth(2));

		// Trustpoint Name
		trustpointName = new StringFieldBD();
		trustpointName.setAlias("Trustpoint Name");
		trustpointName.setWidth(TP_NAME_WIDTH);
		trustpointName.setVal("");
		_group.add(encloseGroup(trustpointName),
				getLayoutConstraints(0, 2).setInsets(5, 10, 5, 0));

		// PEM
		pemGroup = new PEMGroup(_wizard, new WizardPageCallbackIf() {
			public void setTitle(String title) {
				TrustpointImport.this.setWizardPageTitle(title);
			}
		});

		// PKCS12
		pkcs12Group = new PKCS12Group(_wizard);

		// DER
		derGroup = new DERGroup(_wizard);

		// PKCS7
		pkcs7Group = new PKCS7Group(_wizard);

		// Format selection
		ComboValue panelValues = new ComboValue();
		panelValues.add(new String[] { CertFormat.PEM.getDescr(),
				CertFormat.PKCS12.getDescr(), CertFormat.DER.getDescr(),
				CertFormat.PKCS7.getDescr() });

		radioPanel = new VariantBD() {
			// Keeps importType in step with the selection. For PEM, the first checked source among
			// local file, copy-paste and network wins; if none is checked, importType keeps its
			// old value. Each other format has one fixed type.
			public void g$onChange() {
				int currIdx = radioPanel.i$getCurrIdx();
				if (currIdx == 0) { // pem
					if (pemGroup.sourceLFS.getVal()) {
						_wizard.importType = PEM_IMPORT_FROM_LFS;
						TrustpointImport.this.setTitle("Step 1 of 2: Specify Certificate Format and Source");
					} else if (pemGroup.sourceCopyPaste.getVal()) {
						_wizard.importType = PEM_IMPORT_BY_CP;
						TrustpointImport.this.setTitle("Step 1 of 4: Specify Certificate Format and Source");
					} else if (pemGroup.sourceNetwork.getVal()) {
						_wizard.importType = PEM_IMPORT_FROM_REMOTE;
						TrustpointImport.this.setTitle("Step 1 of 2: Specify Certificate Format and Source");
					}
				} else if (currIdx == 1) { // Pkcs12
					_wizard.importType = PKCS12_IMPORT_FROM_REMOTE;
					TrustpointImport.this.setTitle("Step 1 of 1: Specify Certificate Format and Source");

				} else if (currIdx == 2) { // Der
					_wizard.importType = DER_IMPORT_FROM_LFS;
					TrustpointImport.this.setTitle("Step 1 of 1: Specify Certificate Format and Source");

				} else if (currIdx == 3) { // PKCS7
					_wizard.importType = PKCS7_IMPORT_FROM_LFS;
					TrustpointImport.this.setTitle("Step 1 of 1: Specify Certificate Format and Source");
				}
			}
		};
		radioPanel._type = VariantType.RADIO;
		radioPanel._value = panelValues;
		radioPanel.setAlias(FORMAT);
		// The groups follow the order of the values added above, which is the index order
		// g$onChange relies on: 0 PEM, 1 PKCS12, 2 DER, 3 PKCS7.
		radioPanel._groups = new GroupBD[] { pemGroup, pkcs12Group, derGroup,
				pkcs7Group };
		radioPanel.i$setCurrIdx(0);
		_group.add(
				radioPanel,
				getLayoutConstraints(0, 3).setGridwidth(2).setWeightx(1.0)
						.setWeighty(1.0).setFill(FillType.BOTH));
	}

	public void setTitle(String title) {
		setWizardPageTitle(title);
	}

	/**
	 * save trustpoint name. Then save input to wizard
	 */
	public void save() throws Exception {

		// The name is trimmed before validation and lookups, while the warning texts below quote
		// the untrimmed field value.
		String tpName = trustpointName.getStringVal();
		if (tpName != null)
			tpName = tpName.trim();
		DMHelper.validateCmdWord(tpName, "Trustpoint name");

		// If the trustpoint is deleted but not yet delivered
		if (_trustpointDM.isDeleted(tpName)) {
			UIDMessageDialog
					.showErrorDialog(
							UIDMessageDialog.WARNING,
							null,
							"Wizard Error",
							"You have deleted a Trustpoint with the same name.\nYou must deliver the configuration change before configuring a Trustpoint with same name.");
			// Throwing NullException ends save here, before anything is stored on the wizard.
			throw new NullException();
		}
		// if trustpoint already exists
		if (isTPExist(tpName, _trustpointDM)) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
					"Wizard Error", "A Trustpoint with name "
							+ trustpointName.getStringVal()
							+ " already exists.");
			throw new NullException();

		}
		// Ask user if he really wants to create new keypair
		KeyPairModel keypairDM = DMHelper
				.getKeyPairDM(_trustpointDM._device);
		// An existing key pair with this name only triggers a question: answer 1 aborts, and any
		// other answer continues.
		if (keypairDM.getKeyPair(tpName) != null) {
			int input = UIDMessageDialog
					.showErrorDialog(
							UIDMessageDialog.QUESTION,
							null,
							"Wizard Error",
							"A key pair with name "
									+ trustpointName.getStringVal()
									+ " already exists. \nDo you want to replace with a new key pair?");
			if (input == 1)
				throw new NullException();
		}

		// From here on the wizard holds the new name and Trustpoint, which later pages such as
		// TrustpointImportCAChain.load read.
		_wizard.trustpointName = tpName;
		_wizard.trustpoint = new Trustpoint(tpName);

		ExternalPKI _pki = null;
		int index = 0;
		// PEM local-file and copy-paste both put a fresh ExternalPKI(1, 1) on the wizard. Remote
		// PEM has no case and leaves _wizard.pki as it was. The other formats delegate to their
		// group's save.
		switch (_wizard.importType) {
		case PEM_IMPORT_FROM_LFS:
			_pki = new ExternalPKI(1, 1);
			_wizard.pki = _pki;
			break;
		case PEM_IMPORT_BY_CP:
			_pki = new ExternalPKI(1, 1);
			_wizard.pki = _pki;
			break;
		case PKCS12_IMPORT_FROM_REMOTE:
			pkcs12Group.save();
			break;
		case DER_IMPORT_FROM_LFS:
			derGroup.save();
			break;
		case PKCS7_IMPORT_FROM_LFS:
			pkcs7Group.save();
			break;
		default:
		}
		// The base save runs last, and only after every check above has passed.
		super.save();
	}
}
