/*
 * Builds the first wizard step, where the user names the key pair, chooses whether it may be
 * exported, and picks one of three PEM sources: local disk, copy and paste, or remote system. The
 * three boolean fields work as one radio group. Their change handlers keep one option selected and
 * point nextPage at the wizard page for that source. g$getNextPage resets the two pages that were
 * not chosen before it returns the chosen one. save validates the name, asks before replacing an
 * existing or deleted key pair, and stores the name and export flag on the wizard.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class KeyPairImportOptionsPage extends DefaultWizardPage {

	private KeypairImportWizard wizard;
	private WizardPageBD nextPage;
	
	StringFieldBD keypairName;
	BooleanFieldBD exportable;
	
	LabelBD title;
	GroupBD contentGrp;
	BooleanFieldBD localHardDisk;
	BooleanFieldBD copyAndPaste;
	BooleanFieldBD remoteSystem;
	
	KeyPairImportOptionsPage(KeypairImportWizard wiz) {
		wizard = wiz;
		constructUI();		
		// Set after constructUI so it matches the local disk option selected by default there. The
		// change handlers replace it later.
		nextPage = wiz.localHardDiskPage;
		setHelpTag("keypair_src_wzd");		
	}
	
	/**
	 * Store the selected options of this page and check the constraints before 
	 * it throws an error.
	 */
	public void save() throws Exception {
		String msg = null;
		// The name is trimmed before both the validity check and the duplicate lookup, so " a "
		// and "a" count as the same name.
		String name = keypairName.getVal().trim();
		if (!DMHelper.isValidCmdWord(name)) {
			KeypairImportWizard.handleError("Key pair name is invalid.");
		}
		KeyPairModel dm = wizard.keypairDM;
		// A name still held in the wizard's KeyPairModel, or one marked deleted there, needs
		// confirmation. Any answer other than YES throws NullException, so keypairName and
		// exportable are not written to the wizard.
		if (dm.getKeyPair(name) != null || dm.isDeleted(name)) {
			msg = "Key pair named ".concat(name).concat(" already exists. If you replace them, ")
					.concat("all certificates using these keys will be removed.\n")
					.concat("Do you really want to replace them?");
			int confirmStatus = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
					_engine.getMainFrame(), "Warning", msg);
			if (confirmStatus != UIDMessageDialog.YES_CLICKED) {
				throw new NullException();
			}
		}
		
		wizard.keypairName = name;
		wizard.exportable = exportable.getVal();
	}
	
	void constructUI() {
		title = new LabelBD();
		title.setText("<html><b>Step 1 of 2: Specify Key Pair Name and Source</b></html>");
		keypairName = GUIHelper.createStringField("Key Pair Name", "1234567890123456789012345", false);
		exportable = new BooleanFieldBD();
		exportable.setAlias("Allow Key Pair Export");
		exportable.setLabel("Allow Key Pair Export");
		contentGrp = createPEMImportGrp();
		LayoutConstraints lc = null;
		
		lc = getConstraints(0,0);
		lc.setGridwidth(4);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(title, lc);
		
		lc = getConstraints(0,1);
		lc.setGridwidth(4);
		_group.add(UIDefaults.encloseGroup(newLabel("Specify the key pair name and select the source "+
				"of the RSA key pair.", 90)), lc);
		
		lc = getConstraints(0, 2);
		lc.setInsets(10, 10, 5, 0);
		_group.add(UIDefaults.encloseGroup(keypairName), lc);
		
		lc = getConstraints(0, 3);
		lc.setInsets(0, 10, 0, 0);
		_group.add(UIDefaults.encloseGroup(exportable), lc);
		
		lc = getConstraints(0, 4);
		lc.setInsets(5,5,5,5);
		lc.setGridwidth(4);
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		_group.add(contentGrp, lc);
	}
	
	GroupBD createPEMImportGrp() {
		
		LayoutConstraints lc = null;
		GroupBD container = new GroupBD();
		container.setLabel("Format: PEM");
		LabelBD label = GUIHelper.createLabel("Select the source of the key pair.");
		lc = getConstraints(0, 0).setFill(FillType.HORIZONTAL);
		container.add(label, lc);
		
		// Turning this option on clears the other two and moves nextPage. Turning it off while
		// neither of the others is on turns it back on, so the group never ends with nothing
		// selected.
		localHardDisk = new BooleanFieldBD() {
			public void g$onChange() {
				if (getVal()) {
					copyAndPaste.setVal(false);
					remoteSystem.setVal(false);
					nextPage = wizard.localHardDiskPage;
				} else if (!(copyAndPaste.getVal() || remoteSystem.getVal())) {
					setVal(true);
				}
			}			
		};
		localHardDisk.setAlias("Local Hard Disk");
		localHardDisk._options.incl(FieldOption.RADIO);
		// Local disk is the default source, which matches the nextPage the constructor sets.
		localHardDisk.setVal(true);
		lc = getConstraints(0, 1);
		lc.setInsets(10, 0, 0, 10);
		container.add(UIDefaults.encloseGroup(localHardDisk), lc);

		lc = getConstraints(0, 2);
		lc.setInsets(0, 20, 0, 0);
		label = GUIHelper.createLabel("Select this option to import a key pair from this client workstation.");
		container.add(UIDefaults.encloseGroup(label), lc);
				
		copyAndPaste = new BooleanFieldBD() {
			public void g$onChange() {
				if (getVal()){
					localHardDisk.setVal(false);
					remoteSystem.setVal(false);
					nextPage = wizard.copyAndPastePage;
				} else if (!(localHardDisk.getVal() || remoteSystem.getVal())) {
					setVal(true);
				}
			}			
		};
		copyAndPaste.setAlias("Copy and Paste");
		copyAndPaste._options.incl(FieldOption.RADIO);
		lc = getConstraints(0, 3);
		lc.setInsets(10, 0, 0, 10);
		container.add(UIDefaults.encloseGroup(copyAndPaste), lc);
		
		lc = getConstraints(0, 4);
		lc.setInsets(0, 20, 0, 0);	
		label = GUIHelper.createLabel("Select this option to import a key pair using copy-and-paste method.");
		container.add(UIDefaults.encloseGroup(label), lc);
		
		remoteSystem = new BooleanFieldBD() {
			public void g$onChange() {
				if (getVal()) {
					localHardDisk.setVal(false);
					copyAndPaste.setVal(false);
					nextPage = wizard.remoteSystemPage;
				} else if (!(copyAndPaste.getVal() || localHardDisk.getVal())) {
					setVal(true);
				}
			}
		};
		remoteSystem.setAlias("Remote System");
		remoteSystem._options.incl(FieldOption.RADIO);
		lc = getConstraints(0, 5);
		lc.setInsets(10, 0, 0, 10);
		container.add(UIDefaults.encloseGroup(remoteSystem), lc);
		
		lc = getConstraints(0, 6);
		lc.setInsets(0, 20, 0, 0);	
		label = GUIHelper.createLabel(GUIHelper.wrapLabel(
				"Select this option to import a key pair from a remote system using TFTP, FTP, RCP or SCP.",80));
		container.add(UIDefaults.encloseGroup(label), lc);
		
		// An empty group with all vertical weight fills the space below and keeps the options at
		// the top.
		lc = getConstraints(0, 7);
		lc.setWeighty(1.0).setFill(FillType.BOTH);
		container.add(new GroupBD(), lc);
		
		return container;
	}
	
	public WizardPageBD g$getNextPage() {
		// Only the pages that were not chosen are cleared, so input left on an abandoned source
		// page does not carry over to a later visit. The chosen page keeps its input; for example,
		// going Back and then Next with copy and paste selected leaves the pasted keys in place.
		if (nextPage == wizard.localHardDiskPage) {
			wizard.copyAndPastePage.reset();
			wizard.remoteSystemPage.reset();
		} else if (nextPage == wizard.copyAndPastePage) {
			wizard.localHardDiskPage.reset();
			wizard.remoteSystemPage.reset();
		} else if (nextPage == wizard.remoteSystemPage) {
			wizard.localHardDiskPage.reset();
			wizard.copyAndPastePage.reset();
		}
		return nextPage;
	}

	/**
	 * These defaults match the file-based page: full horizontal weight, insets of 10 on top, left
	 * and right, a north-west anchor, and no fill.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();

		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);
		lc.setInsets(10, 10, 0, 10); // separation of components
		lc.setAnchor(AnchorType.NORTHWEST);	// anchor the components inside its cell
		return lc;
	}
}
