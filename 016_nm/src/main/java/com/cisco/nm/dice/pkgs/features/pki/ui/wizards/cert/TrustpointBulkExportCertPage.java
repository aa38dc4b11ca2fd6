/*
 * Is the first page of a certificate export wizard: the user builds a table of trustpoints and
 * chooses PEM or PKCS12, and save writes both choices into the BulkCertExportSpec held by the
 * wizard. The trustpoint-name column identifies the rows, and getTrustpoints resolves those names
 * through the wizard's trustpoint data model for both save and the Add dialog. The Add and Remove
 * buttons edit the table, and Remove is enabled only after a row is selected. g$getNextPage picks
 * the next page from the selected format.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

public class TrustpointBulkExportCertPage extends DefaultWizardPage {
	
	//UI
	private TableBD _certTab;
	/**
	 * Holds the trustpoint names; getTrustpoints and the duplicate check in addTrustpoints read
	 * only this column.
	 */
	private StringColumnBD _tpName;
	/**
	 * Filled for each added row but not added to _certTab in createTable, so it is not displayed.
	 */
	private StringColumnBD _caName;
	private StringColumnBD _subjectName;
	private ButtonBD _addBtn;
	private ButtonBD _removeBtn;

	/**
	 * Its selected index, FORMAT_PEM or FORMAT_PKCS12, decides the branch taken in both save and
	 * g$getNextPage.
	 */
	private VariantBD _formats;
	private PEMFormatGrp _pem;
	private PKCS12FormatGrp _pkcs12;

	//Param
	private TrustpointSetupWizard _wizard;
	
	//Formats
	private static final int FORMAT_PEM           = 0;
	private static final int FORMAT_PKCS12        = 1;
	
	
	public TrustpointBulkExportCertPage(TrustpointSetupWizard wizard) {
		_wizard   = wizard;
		constructUI();
		setHelpTag("certif_exprt_wiz_sel_cert");
	}
	
	public void save() throws Exception {
		// The spec lives on the wizard so that later pages share it; it is created on the first
		// save and reused on every later save.
		if (_wizard._exportSpec == null) {
			_wizard._exportSpec = new BulkCertExportSpec(_wizard._trustpointDM);
		}
		BulkCertExportSpec exportSpec = _wizard._exportSpec;
		//Certificates
		Trustpoint[] trustpoints = getTrustpoints();
		// getTrustpoints returns null when the table is empty, so an empty table stops the wizard
		// with this message.
		if (trustpoints == null) {
			throw new DiceException("Specify the certificates to be exported.");
		}
		exportSpec.setTrustpoints(trustpoints);
		//Format
		if (_formats.getSelectedIndex() == FORMAT_PEM) {
			// Validation runs before any setter, so if it throws, the spec keeps its earlier
			// format settings.
			_pem.validate();
			exportSpec.setFormat(CertFormat.PEM);
			exportSpec.setPassphrase(_pem.getPassphrase());
			exportSpec.setPrvKeyPBECipher(_pem.getCipherType());
			exportSpec.setExportCAChain(_pem.isExportChain());
		} else { // FORMAT_PKCS12
			_pkcs12.validate();
			exportSpec.setFormat(CertFormat.PKCS12);
			exportSpec.setPassphrase(_pkcs12.getPassphrase());
			// PKCS12 always clears the CA chain flag, and no private key cipher is set on this
			// branch.
			exportSpec.setExportCAChain(false);
		}
	}
	
	/**
	 * PEM continues at exportPages[1] and PKCS12 jumps to exportPages[6]; these indexes must match
	 * the wizard's page array.
	 */
	public WizardPageBD g$getNextPage() {
		if (_formats.getSelectedIndex() == FORMAT_PEM) {
			return _wizard.exportPages[1];
		} else { // FORMAT_PKCS12
			return _wizard.exportPages[6];
		}
	}
	
	public Trustpoint[] getTrustpoints() {
		int count = _tpName.length();
		if (count == 0) {
			return null;
		}
		
		Vector tpNames = new Vector();
		for (int idx=0; idx<count; ++idx) {
			tpNames.addElement(_tpName.getVal(idx));
		}

		// The length of the returned array follows the vector that the data model returns, not the
		// row count.
		Vector tpVec = _wizard._trustpointDM.getTrustpoints(tpNames);
		Trustpoint[] trustpoints = new Trustpoint[tpVec.size()];
		tpVec.toArray(trustpoints);
		return trustpoints;
	}

	private void constructUI() {
		setWizardPageTitle("Step 1 of 3: Select Certificates and Format");
		//Formats
		_pem = new PEMFormatGrp();
		_pkcs12 = new PKCS12FormatGrp();
		_formats = new VariantBD() {
		};
		// Forwards each radio change, with the newly selected index, to onSelectFormat.
		_formats = new VariantBD() {
			public void g$onChange() {
				int currIdx = _formats.i$getCurrIdx();
				onSelectFormat(currIdx);
			}
		};
		ComboValue panelValues = new ComboValue();
		panelValues.add(new String[] {
			CertFormat.PEM.getDescr(),
			CertFormat.PKCS12.getDescr()
		});
		_formats._type = VariantType.RADIO;
		_formats._value = panelValues;
		_formats.setAlias(" Format");
		// Labels and panels pair by position: label 0 with _pem and label 1 with _pkcs12, matching
		// FORMAT_PEM and FORMAT_PKCS12.
		_formats._groups = new GroupBD[] { 
			_pem,
			_pkcs12
		};
		// PEM is preselected, so a save made before any change takes the PEM branch.
		_formats.i$setCurrIdx(0);
		
		//Certificates
		createTable();

		//Actions
		_addBtn = new ButtonBD() {
			protected void m$action() {
				onAdd();
			}
		};
		_addBtn.setLabel("Add...");
		_removeBtn = new ButtonBD() {
			protected void m$action() {
				onRemove();
			}
		};		
		_removeBtn.setLabel("Remove");
		// Remove starts disabled; the table's g$onSelect enables it and onRemove disables it
		// again.
		_removeBtn.setEnabled(false);
		
		layoutComponents();
	}
	
	private void layoutComponents() {
		
		GroupBD 	grp = null;
		LayoutConstraints gbc = null;
		
		int x = 0;
		// Rows start at 1, placing the note on row 1, the certificates group on row 2 and the
		// format selector on row 3.
		int y = 1;
		
		//Include Note
		_group.add(newLabel("Specify the certificates to export and the format " +
			"in which you want to export."), 
			GBCHelper.getGBC(x, y++, 3, 1).setInsets(0,10,5,0));
				
		// Certificates
		grp = new GroupBD();
		grp.setLabel("Certificates");

		gbc = GBCHelper.getGBC(0, 0, 3, 1, 1.0, 1.0, AnchorType.NORTHWEST, FillType.BOTH);
		grp.add(_certTab, gbc);
		
		ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
		btnGrp.add(new ButtonBD[] {
			_addBtn,
			_removeBtn
		});
		
		gbc = GBCHelper.getGBC(2, 1, 1.0, 0.0, AnchorType.NORTHEAST);		
		grp.add(btnGrp, gbc);
		
		// The certificates group and the format selector share the vertical space, with a weight
		// of 0.5 each on most clients.
		gbc = GBCHelper.getGBC(x, y++, 1.0, 0.5, FillType.BOTH);
		gbc.setInsets(5, Constants.WIZARD_CONTENT_INSET.left + 3, 
		    0, Constants.WIZARD_CONTENT_INSET.right + 3);
		_group.add(grp, gbc);

		// Format
		//Solaris clients get a different vertical weight for the format panel
		if ( Engine.getClientType() == ClientType.SOL ) {
		    // On Solaris clients the format panel weight of 0.6 against 0.5 gives it the larger
		    // share of extra height.
		    gbc = GBCHelper.getGBC(x, y++, 1.0, 0.6, FillType.BOTH);
		} else {
		    gbc = GBCHelper.getGBC(x, y++, 1.0, 0.5, FillType.BOTH);
		}

        // The insets are 5 narrower than the standard wizard content inset on each side, while the
        // certificates group uses 3 wider.
        gbc.setInsets(5, Constants.WIZARD_CONTENT_INSET.left - 5, 
            0, Constants.WIZARD_CONTENT_INSET.right - 5);
		_group.add(_formats, gbc);
	}
	
	private void createTable() {
		_tpName = GUIHelper.createStringColumn("Certificate Trustpoint", 
			false);
		_tpName.setWidth("XXXXXXXXXXXXXXXXXXXXXXX");
		_caName = GUIHelper.createStringColumn("CA (Issuer)", false);
		_subjectName = GUIHelper.createStringColumn(
			"SSL Certificate Subject", false);

		_certTab = new TableBD() {
			public void g$onSelect() {
				_removeBtn.setEnabled(true);
			}
		};

		//Display _subjectName first
		_certTab.add(_subjectName);
		_certTab.add(_tpName);
		// Multi-interval selection lets onRemove receive several row indexes at once.
		_certTab._selectionMode = SelectionMode.MULTI_INTERVAL;
	}
	
	private void clearTable() {
		_tpName.clear();
		_caName.clear();
		_subjectName.clear();
	}

	private void addTrustpoints(Trustpoint[] trustpoints) {
		if (trustpoints == null) {
			return;
		}
		String tpName = null;
		for (int idx=0; idx<trustpoints.length; ++idx) {
			tpName = trustpoints[idx].getName();
			// Looking up the name skips trustpoints that are already listed, so adding the same
			// trustpoint twice still leaves one row.
			int [] rows = _tpName.getRowIndices(tpName);
			//Add if not present only
			if (rows == null || rows.length == 0) {
				// All three columns are appended together so that their row indexes stay aligned.
				_tpName.appVal(tpName);
				_caName.appVal(Certificate.ldapToDisplayStr(
					trustpoints[idx].getCAName()));
				_subjectName.appVal(Certificate.ldapToDisplayStr(
					trustpoints[idx].getSubjectName()));
			}
		}
		_certTab.refresh();
	} 
	
	private void onSelectFormat(int idx) {
		//no format-specific handling
	}
	
	private void onAdd() {
		// The selector receives the data model and the trustpoints already in the table.
		TrustpointExportCertSelector selector =
			new TrustpointExportCertSelector(
			    _wizard._trustpointDM, getTrustpoints());
		selector.open();
		if (selector.getAction() == 1) {
			return;
		}
		addTrustpoints(selector.getTrustpoints());
	}
	
	private void onRemove() {
		int [] rows = _certTab.getSelectedRows();
		if (rows == null || rows.length == 0) {
			return;
		}
		// This has to remove rows from 
		// array end. If removed other wise, second index may have been removed already.
		for (int idx=rows.length-1; idx>=0; --idx) {
			_certTab.removeRow(rows[idx]); 
		}
		_certTab.refresh();
		// Nothing is selected after the removal, so Remove stays disabled until the next
		// selection.
		_removeBtn.setEnabled(false);
	}	
}
