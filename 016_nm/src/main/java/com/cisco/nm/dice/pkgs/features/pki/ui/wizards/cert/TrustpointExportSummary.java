/*
 * Final export wizard page: builds a text summary of the pending export for display and closes the
 * wizard on save. If the wizard already has an export spec, its preview is used as is. Otherwise a
 * CertExportTask is built from the wizard's trustpoint, PKI, format and source type, and for
 * destinations other than copy-paste a line naming the format and destination is put in front of
 * its preview.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;

import java.text.MessageFormat;

/**
 * The last step which shows the export summary information
 * 
 */
public class TrustpointExportSummary extends TrustpointSummary {

	private static final String DESCR = "Please click Finish to export the selected certificates from {0}.";

	private static final String PREVIEW = "Export certificate Trustpoint in {0} format to {1}.<br><br>";

	public TrustpointExportSummary(TrustpointSetupWizard wizard) {
		super(wizard);
		// Descr
		setDescription(GUIHelper.wrapLabel(MessageFormat.format(DESCR,
				new String[] { wizard._pkiPlatform.getName() }), 80));
		// help
		setHelpTag("trstpts_exp_sum_wzd");
	}

	public void load() {
		setSummary();
	}

	public void setSummary() {
		if (_wizard._exportSpec != null) {
			_summary = _wizard._exportSpec.getPreview();
		} else {
			CertExportTask task = new CertExportTask();
			task.setTrustpoint(_wizard.trustpoint);
			task.setPKI(_wizard.pki);
			task
					.setFormat((_wizard.pki.format == 1) ? CertFormat.PEM
							: CertFormat.PKCS12);
			task.setDestination(getDestType(_wizard.exportSourceType));

			_summary = task.getPreview();
			if (task._dest != DestinationType.COPYPASTE) {
				_summary = new StringBuffer().append(
						MessageFormat.format(PREVIEW, new String[] {
								task._format.getDescr(),
								task._dest.getDescr() })).append(_summary)
						.toString();

			}
		}

		setSummary(_summary);
	}

	/**
	 * get destination type
	 */
	private DestinationType getDestType(int type) {
		switch (type) {
		case 1:
			return DestinationType.LOCAL;
		case 2:
			return DestinationType.COPYPASTE;
		case 3:
		case 4:
			return DestinationType.REMOTE;
		default:
			return DestinationType.COPYPASTE;

		}
	}

	public void save() throws Exception {
		_wizard.close();
	}
}
