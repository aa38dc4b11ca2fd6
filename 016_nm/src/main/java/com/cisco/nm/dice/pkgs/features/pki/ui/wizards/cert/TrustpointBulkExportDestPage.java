/*
 * Wizard page where the user picks where a bulk export of certificates and private keys goes. PEM
 * offers local, copy-and-paste, remote and redundant-platform choices; PKCS#12 offers only remote
 * and redundant-platform. The option group is built once for the format passed in. load() then
 * enables or disables choices from the wizard's shared export spec, save() writes the chosen
 * DestinationType back into that spec, and g$getNextPage() routes to a details page. Both save()
 * and g$getNextPage() add two to PKCS#12 indexes so one switch serves both formats: 0 local, 1
 * copy-and-paste, 2 remote, 3 redundant.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.OptionsGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

public class TrustpointBulkExportDestPage extends DefaultWizardPage {
	/**
	 * Format fixed at construction; it decides which choices exist and how their indexes map onto
	 * destinations.
	 */
	private CertFormat _format;
	private TrustpointSetupWizard _wizard;
	/**
	 * Radio-style choice list whose index order must match the switch cases in save() and
	 * g$getNextPage().
	 */
	private OptionsGrp _destOptions;

	/**
	 * The help tag depends on the format, so the same class serves both the PEM page and the
	 * PKCS#12 page.
	 */
	public TrustpointBulkExportDestPage(CertFormat inFormat, TrustpointSetupWizard inWizard) {
		_format = inFormat;
		_wizard = inWizard;
		constructUI();
		if(_format == CertFormat.PEM) {
			setHelpTag("certif_exprt_wiz_sel_dest_pem");
		}
		else {
			setHelpTag("certif_exprt_wiz_sel_pkcs12_dest_details");
		}
	}

	private void constructUI() {
		// Label of the redundant-platform choice, filled with the platform name from the wizard,
		// e.g. a platform named "P" gives "Redundant P".
		String idx = "Redundant {0}";
		String[] args = { _wizard._pkiPlatform.getName() };
		String rpki = MessageFormat.format(idx, args);
		
		String trustpointSingleExportDestHelp2 = "Select this option to export the certificates and private keys to this client machine.";
		String TrustpointSingleExportDestHelp3 = "Select this option to export the certificates and private keys using the copy-and-paste method.";

		if(_format == CertFormat.PEM) {
			_destOptions = new OptionsGrp(new String[]{
					DestinationType.LOCAL.getDescr(),
					DestinationType.COPYPASTE.getDescr(),
					DestinationType.REMOTE.getDescr(),
					rpki
			},new String[]{
					trustpointSingleExportDestHelp2,
					TrustpointSingleExportDestHelp3,
					"Select this option to export the certificates and private keys to a remote server using TFTP, FTP, SCP, or RCP.",
					MessageFormat.format("Select this option to export the certificates and private keys to a redundant {0}.", args)
				},80
			){ public void onChange(int i) {
 					// Copy-and-paste (index 1) skips the details step, so the title shows a
 					// two-step wizard only when both the changed index and the current index are
 					// 1; any other choice shows three steps.
 					super.onChange(i);
					if(i != 1 || getCurrIdx() != 1) setWizardPageTitle(new StringBuffer( ).append("Step 2 of 3: Select Destination (").append(_format.getDescr()).append(")").toString());
					else setWizardPageTitle(new StringBuffer( ).append("Step 2 of 2: Select Destination (").append(_format.getDescr()).append(")").toString());
				}
				
			};
		}
		else {
			// PKCS#12 has no local or copy-and-paste choice, so index 0 here is remote and index 1
			// is redundant.
			_destOptions = new OptionsGrp(new String[]{
					DestinationType.REMOTE.getDescr(),
					rpki
			},new String[]{
					"Select this option to export the certificates and private keys to a remote server using TFTP, FTP, SCP, or RCP.",
					MessageFormat.format("Select this option to export the certificates and private keys to a redundant {0}. You will need to specify a remote server. The wizard will export the PKCS#12 files to a remote server and then import them to the redundant {0}.", args)
				},80
			);
		}
		layoutComponents();
	}

	private void layoutComponents() {
		int x = 0; int y = 1;
		// Default title. The PEM onChange override may later switch it to the two-step form.
		setWizardPageTitle(new StringBuffer( ).append("Step 2 of 3: Select Destination (").append(_format.getDescr()).append(")").toString());
		_group.add(newLabel("Select a destination for the certificates and private keys."),
				GBCHelper.getGBC(x,y++).setInsets(0,10,5,0)
		);
		GroupBD grp = new GroupBD();
		grp.setLabel("Destination");
		LayoutConstraints cons = null;
		cons = GBCHelper.getGBC(0,0,1.0d,1.0d);
		cons.setInsets(5,0,5,5);
		grp.add(_destOptions, cons);
		_group.add(grp, GBCHelper.getGBC(x,y++,1.0d,1.0d,FillType.BOTH).setInsets(
				5, Constants.WIZARD_CONTENT_INSET.left,
				Constants.WIZARD_CONTENT_INSET.bottom,
				Constants.WIZARD_CONTENT_INSET.right
		)
		);
	}

	public void load() {
		// Indexes of the choice to fall back to and the remote choice, for PEM; the PKCS#12 branch
		// below moves them to 1 and 0.
		int local_start_idx = 0;
		int remote_start_idx0 = 2;
		BulkCertExportSpec crt_exprt = _wizard._exportSpec;
		if(crt_exprt.getFormat() == CertFormat.PEM) {
			Trustpoint trustpoints[] = crt_exprt.getTrustpoints();
			// Copy-and-paste can carry only one certificate, so it is disabled for several
			// trustpoints or for a CA-chain export, and a selection on it falls back to local.
			if(trustpoints.length > 1 || crt_exprt.isExportCAChain()) {
				_destOptions.setEnabled(1, false);
				if(_destOptions.getCurrIdx() == 1) _destOptions.setCurrIdx(0);
			}
			else _destOptions.setEnabled(1, true);
		}
		else { remote_start_idx0 = 0; local_start_idx = remote_start_idx0+1; }
		// A CA-chain export disables the remote choice and moves a selection on it to the
		// fallback: local (0) for PEM, or redundant (1) for PKCS#12.
		if(crt_exprt.isExportCAChain()) {
			_destOptions.setEnabled(remote_start_idx0, false);
			if(_destOptions.getCurrIdx() == remote_start_idx0) _destOptions.setCurrIdx(local_start_idx);
		}
		else _destOptions.setEnabled(remote_start_idx0, true);
	}

	public void save() throws Exception {
		BulkCertExportSpec crt_exprt = _wizard._exportSpec;
		PrivateKeyPBECipher pki_key_encryption_prot;
		int idx = _destOptions.getCurrIdx();
		// PKCS#12 index 0 (remote) becomes 2 and index 1 (redundant) becomes 3, matching the PEM
		// numbering below.
		if(crt_exprt.getFormat() == CertFormat.PKCS12) idx+=2;
		switch(idx) {
		case 0:
			crt_exprt.setDestination(DestinationType.LOCAL);
			break;
		case 1:
			crt_exprt.setDestination(DestinationType.COPYPASTE);
			// Copy-and-paste is set up here as a ready task for the first trustpoint, because this
			// choice goes on without a details page; load() keeps it enabled only for at most one
			// trustpoint.
			CertExportTask crt_exprt_tsk = new CertExportTask();
			crt_exprt_tsk.setDestination(DestinationType.COPYPASTE);
			crt_exprt_tsk.setFormat(CertFormat.PEM);
			crt_exprt_tsk.setTrustpoint(crt_exprt.getTrustpoints()[0]);
			com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI pki_tmp_1 = new ExternalPKI(1,1);
			pki_key_encryption_prot = crt_exprt.getPrvKeyPBECipher();
			// The PBE cipher is turned into the numeric code ExternalPKI takes: 2 for TripleDES, 1
			// for any other cipher.
			if(pki_key_encryption_prot == PrivateKeyPBECipher.TripleDES) pki_tmp_1.setPrvKeyEncryption(2);
			else pki_tmp_1.setPrvKeyEncryption(1);
			pki_tmp_1.setPassphrase(crt_exprt.getPassphrase());
			crt_exprt_tsk.setPKI(pki_tmp_1);
			crt_exprt.setTask(crt_exprt_tsk);
			break;
	    case 2:
			crt_exprt.setDestination(DestinationType.REMOTE);
			break;
		case 3:
			// The redundant-platform choice is stored as the SSLSM destination.
			crt_exprt.setDestination(DestinationType.SSLSM);
			break;
		}
	}

	public WizardPageBD g$getNextPage() {
		int idx;
		// Same index shift as in save(), e.g. PKCS#12 index 1 becomes 3 (redundant).
		idx = _destOptions.getCurrIdx() +(_format == CertFormat.PKCS12 ? 2 : 0);
		// Base slot in the wizard's exportPages for this format's details pages: local, remote and
		// redundant use g, g+1 and g+2, i.e. 3–5 for PEM and 6–8 for PKCS#12.
		int g = (_format == CertFormat.PKCS12 ? 6 : 3);
		switch(idx) {
		case 0:
			// Details pages are created on first use and cached in the wizard, so going back and
			// forward again reuses the same page and the values typed into it.
			if(_wizard.exportPages[g] == null)
				_wizard.exportPages[g] = new TrustpointBulkExportDestDetailsPage(_format, DestinationType.LOCAL, _wizard);
			return _wizard.exportPages[g];
		// Copy-and-paste goes directly to the shared page in slot 2, as does any unexpected index.
		case 1:
			return _wizard.exportPages[2];
		case 2:
			if(_wizard.exportPages[g+1] == null)
				_wizard.exportPages[g+1] = new TrustpointBulkExportDestDetailsPage(_format, DestinationType.REMOTE, _wizard);
			return _wizard.exportPages[g+1];
		case 3:
			if(_wizard.exportPages[g+2] == null)
				_wizard.exportPages[g+2] = new TrustpointBulkExportDestDetailsPage(_format, DestinationType.SSLSM, _wizard);
			return _wizard.exportPages[g+2];
		default:
			return _wizard.exportPages[2];
		}
	}

}
