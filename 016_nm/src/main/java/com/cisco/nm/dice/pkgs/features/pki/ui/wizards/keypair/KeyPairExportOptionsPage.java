/*
 * Builds the first wizard step, which shows the key pair name read-only and lets the user pick one
 * of three PEM export destinations: local hard disk, copy and paste, or remote system. Three
 * boolean fields act as a radio group. Each field's change handler clears the other two and points
 * nextPage at the matching wizard page. When the wizard asks for the next page, the two pages that
 * were not chosen are reset before the chosen one is returned.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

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

class KeyPairExportOptionsPage extends DefaultWizardPage {
	private KeypairExportWizard wizard;
	private WizardPageBD nextPage;
	
	StringFieldBD keypairName;
	
	LabelBD title;
	LabelBD description;
	GroupBD contentGrp;
	
	BooleanFieldBD localHardDisk;
	BooleanFieldBD copyAndPaste;
	BooleanFieldBD remoteSystem;
	
	/**
	 * constructUI reads wizard.keypairName, so the name must be set on the wizard before this page
	 * is made. wizard.localHardDiskPage must also exist, because it becomes the default next page
	 * to match the preselected Local Hard Disk option.
	 */
	KeyPairExportOptionsPage(KeypairExportWizard wizard) {
		this.wizard = wizard;
		constructUI();
		
		this.nextPage = wizard.localHardDiskPage;

		setHelpTag("keypr_dest_exprt_wzd");
	}
	
	void constructUI() {
		this.title = new LabelBD();
		
		this.title.setText("<html><b>Step 1 of 2: Specify Key Pair Destination</b></html>");
		
		this.description = new LabelBD();
		this.description.setText("Select a destination for the public and private key pair.");
		
		keypairName = GUIHelper.createStringField("Key Pair Name", "0123456789012345678912345", false);
		// Read-only, so the field only ever shows the name taken from the wizard.
		keypairName._options.incl(FieldOption.READONLY);
		keypairName.setVal(wizard.keypairName);
		
		contentGrp = createPEMExportGrp();
		
		LayoutConstraints lc = null;
		
		lc = getConstraints(0, 0).setInsets(10, 10, 0, 10);
		lc.setFill(FillType.HORIZONTAL);
		_group.add(title, lc);
		
		lc = getConstraints(0, 1).setInsets(10, 10, 0, 10);
		lc.setGridwidth(4);
		this._group.add(newLabel("Select a destination for the public and private key pair.", 80), lc);
		
		lc = getConstraints(0, 2).setInsets(10, 10, 0, 10);
		this._group.add(UIDefaults.encloseGroup(keypairName), lc);
		
		lc = getConstraints(0, 3);
		lc.setInsets(5, 5, 5, 5);
		lc.setWeightx(1).setWeighty(1).setFill(FillType.BOTH);
		this._group.add(contentGrp, lc);
	}
	
	GroupBD createPEMExportGrp() {
		LayoutConstraints lc = null;
		LabelBD label = null;
		GroupBD container = new GroupBD();
		
		container.setLabel("Format: PEM");
		
		{
			// Selecting this option clears the other two and routes to localHardDiskPage.
			// Deselecting it while both others are already off sets it back to true, so a click on
			// the only selected option leaves it selected.
			localHardDisk = new BooleanFieldBD() {
				public void g$onChange() {
					if (getVal()) {
						copyAndPaste.setVal(false);
						remoteSystem.setVal(false);
						nextPage = wizard.localHardDiskPage;
					} else if (!copyAndPaste.getVal() && !remoteSystem.getVal()) {
						setVal(true);
					}
				}
			};
			localHardDisk.setAlias("Local Hard Disk");
			localHardDisk._options.incl(FieldOption.RADIO);
			localHardDisk.setVal(true);
			// Option rows have no left inset, while their description rows are indented 20 pixels
			// beneath them.
			lc = this.getConstraints(0, 1).setInsets(5,0,0,5);
			container.add(UIDefaults.encloseGroup(localHardDisk), lc);
			
			lc = this.getConstraints(0, 2);
			lc.setInsets(0, 20, 0, 0);
			label = GUIHelper.createLabel(
					"Select this option to export the keys to this client workstation.");
			
			container.add(UIDefaults.encloseGroup(label), lc);
		}
		
		{
			// Follows the same rule as localHardDisk but routes to copyAndPastePage.
			copyAndPaste = new BooleanFieldBD() {
				public void g$onChange() {
					if (getVal()) {
						localHardDisk.setVal(false);
						remoteSystem.setVal(false);
						nextPage = wizard.copyAndPastePage;
					} else if (!localHardDisk.getVal() && !remoteSystem.getVal()) {
						setVal(true);
					}
				}
			};
			copyAndPaste.setAlias("Copy and Paste");
			copyAndPaste._options.incl(FieldOption.RADIO);
			lc = this.getConstraints(0, 3).setInsets(5,0,0,5);
			container.add(UIDefaults.encloseGroup(copyAndPaste), lc);
			
			lc = this.getConstraints(0, 4);
			lc.setInsets(0, 20, 0, 0);
			label = GUIHelper.createLabel(GUIHelper.wrapLabel(
					"Select this option to export the keys using copy-and-paste method.",80));
			
			container.add(UIDefaults.encloseGroup(label), lc);
		}

		{
			// Follows the same rule as localHardDisk but routes to remoteSystemPage.
			remoteSystem = new BooleanFieldBD() {
				public void g$onChange() {
					if (getVal()) {
						localHardDisk.setVal(false);
						copyAndPaste.setVal(false);
						nextPage = wizard.remoteSystemPage;
					} else if (!copyAndPaste.getVal() && !localHardDisk.getVal()) {
						setVal(true);
					}
				}
			};
			remoteSystem.setAlias("Remote System");
			remoteSystem._options.incl(FieldOption.RADIO);
			lc = this.getConstraints(0, 5).setInsets(5,0,0,5);
			container.add(UIDefaults.encloseGroup(remoteSystem), lc);
			
			lc = this.getConstraints(0, 6);
			lc.setInsets(0, 20, 0, 0);
			label = GUIHelper.createLabel(GUIHelper.wrapLabel(
					"Select this option to export the keys to a remote system using TFTP, FTP, SCP, or RCP.",80));
			
			container.add(UIDefaults.encloseGroup(label), lc);
		}
		
		// An empty filler row with vertical weight keeps the options packed at the top of the
		// group.
		lc = this.getConstraints(0, 7);
		lc.setWeighty(1).setFill(FillType.BOTH);
		container.add(new GroupBD(), lc);
		
		return container;
	}

	
	public WizardPageBD g$getNextPage() {
        // Clears the two destination pages that were not chosen, so input entered earlier on an
        // abandoned branch does not carry over.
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
	 * Like the LFS page's helper, but with 5-pixel insets; several callers replace these insets.
	 */
	LayoutConstraints getConstraints(int x, int y) {
		LayoutConstraints lc = new LayoutConstraints();
		lc.setGridx(x).setGridy(y);
		lc.setWeightx(1.0);// same weights for all columns
		lc.setInsets(5, 5, 0, 5);
		lc.setAnchor(AnchorType.NORTHWEST);
		return lc;
	}
}
