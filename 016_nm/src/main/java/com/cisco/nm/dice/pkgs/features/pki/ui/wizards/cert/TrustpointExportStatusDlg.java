/*
 * Runs one trustpoint export against the device and reports it in a status dialog whose single row
 * is labelled for operation 8. executeOperation calls export for row 0, and export builds a
 * TrustpointOperation whose callback handler streams each interaction step into the dialog as
 * HTML, strips passwords, and answers a file-overwrite prompt by asking the user. When the
 * operation returns, the row is marked successful or failed. On success the destination type
 * decides between writing the PEM items held by the ExternalPKI to files (saveInLFS) and closing
 * this dialog to open ExportOutputDlg. Export needs the five-argument constructor, because only
 * that constructor sets _pki and _exportDestType, which export and saveInLFS read.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.InteractionStatusDlg;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Shows the status of a trustpoint certificate export.
 */
public class TrustpointExportStatusDlg extends InteractionStatusDlg {

	private static final String ID_CA_CERT = "CA certificate";

	private static final String ID_PRIVATE_KEY = "private key";

	private static final String ID_SSL_CERT = "SSL certificate";

	private static final String LABEL_FAILED = "Failed";

	private static final String LABEL_SUCESSFUL = "Successful";

	private static final String LABEL_SAVING_SSLCERT = "Saving SSL certificate to {0}...<BR>{1}<BR><BR>";

	private static final String LABEL_SAVING_PRVKEY = "Saving private key to {0}...<BR>{1}<BR><BR>";

	private static final String LABEL_SAVING_CA_CERT = "Saving CA certificate to {0}...<BR>{1}<BR><BR>";

	private static final String ERROR_FILE_EXISTS = "File {0} already exists. Do you want to overwrite it?";

	private static final String HTML_LINE_BR = "<BR>";

	private static final String NL = "\n";

	private static final String LABEL_CERT_EXPORT = "Certificate Export";

	private static final String IMG_EXPORT = "images/export.gif";

	private static final String LABEL_STATUS_FAILED = "<b>Status:</b> "
			+ LABEL_FAILED + HTML_LINE_BR;

	private static final String LABEL_STATUS_SUCCESSFUL = "<b>Status:</b> "
			+ LABEL_SUCESSFUL + HTML_LINE_BR;

	/**
	 * Row index that executeOperation passes to export; it is the one row the constructor's labels
	 * array creates.
	 */
	private static final int EXPORT = 0;

	/**
	 * point the current output phase
	 */
	public int _currentIndex;

	int _operation;

	int _exportDestType;

	boolean showCertTerminalDlg;

	Trustpoint _trustpoint;

	ExternalPKI _pki;

	TrustpointCLIImpl _trustpointCLIImpl;

	/**
	 * Row labels passed to constructUI; they are filled only for operation 8.
	 */
	String[] labels;

	public TrustpointExportStatusDlg(Trustpoint trustpoint, int operation,
			TrustpointCLIImpl trustpointCLIImpl) {
		super();
		_operation = operation;
		_trustpoint = trustpoint;
		_trustpointCLIImpl = trustpointCLIImpl;
		// Operation 8 is the only code given a row label, and it is also the code export passes to
		// TrustpointOperation.execute.
		switch (_operation) {
		case 8:
			labels = new String[] { LABEL_CERT_EXPORT };
			break;
		default:
			break;
		}
		_title = "Certificate Export Status";
		setStatusImage(IMG_EXPORT);
		super.constructUI(labels);
		_buttons[1].setHelpTag("export_wzd_certif_status");
	}

	public TrustpointExportStatusDlg(Trustpoint trustpoint, int operation,
			ExternalPKI pki, int destType,
			TrustpointCLIImpl trustpointCLIImpl) {
		// Chains to the three-argument constructor so the dialog is built first, then records the
		// destination type and the ExternalPKI that export and saveInLFS read.
		this(trustpoint, operation, trustpointCLIImpl);
		_exportDestType = destType;
		_pki = pki;
	}

	public void executeOperation() throws Exception {
		// Runs the single export at row 0, using the trustpoint, PKI and destination type stored
		// by the constructors.
		export(_trustpoint, _pki, _exportDestType, EXPORT); // export step
	}

	/**
	 * export the trustpoint
	 */
	private boolean export(Trustpoint tp, ExternalPKI pki, int destType,
			int index) throws Exception {
		// Stores the row so that the result steps below update the same status label;
		// replaceStatusWithImg swaps that row's status for an image while the operation runs.
		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		// Export via interactive
		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {
					// Writes the step name in bold, then the command, with newlines turned into
					// <BR> because the dialog text is HTML.
					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						sb.append("<b>" + state.trim() + ":</b>" + " <BR>");
						sb.append(cmd.replaceAll(NL, HTML_LINE_BR));
						appendText(sb.toString());
						return true;
					}

					public boolean interactionUpdate(String state,
							String interaction) {
						// hide password
						interaction = GUIHelper.stripPassword(interaction);
						// The text reaches the dialog only after stripPassword has run on it, and
						// newlines are then converted for the HTML view.
						appendText(interaction.replaceAll(NL, HTML_LINE_BR));
						return true;
					}

					// Returns null unless the PKI type is 2 and the prompt, compared in lower
					// case, asks to overwrite a file. In that case the filename is cut from the
					// interaction text between "% File '" and the next quote; for example, "% File
					// 'flash:tp.pem' exists" gives flash:tp.pem. The user is then asked, and
					// getDefaultResp gets true when the dialog returns 0. Any exception during
					// parsing or in the dialog leaves resp null.
					public String handlePrompt(String state,
							InteractionPrompt prompt, String interactions) {
						String resp = null;
						String FILE_ID = "% File '";
						String OVERWRITE_PROMPT_ID = "do you really want to overwrite it?";
						if (_pki.getType() == 2) {
							String promptStr = prompt.promptStr.toLowerCase();
							String filename = null;
							if (promptStr.indexOf(OVERWRITE_PROMPT_ID) != -1) {
								try {
									int idx = interactions.indexOf(FILE_ID)
											+ FILE_ID.length();
									filename = interactions.substring(idx);
									filename = filename.substring(0,
											filename.indexOf("'")).trim();
									String mesg = MessageFormat.format(
											ERROR_FILE_EXISTS,
											new String[] { filename });
									int action = UIDMessageDialog
											.showErrorDialog(
													UIDMessageDialog.QUESTION,
													_engine.getMainFrame(),
													"Warning", mesg);
									resp = prompt
											.getDefaultResp(action == 0);
								} catch (Exception ex) {
								}
							}
						}
						return resp;
					}

					// Intermediate status updates are ignored; the result is taken from the value
					// that execute returns.
					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}
				}, _trustpointCLIImpl.getDeviceContext(), _trustpointCLIImpl);
		OperationStatus status;
		try {
			// saveInLFS and ExportOutputDlg later read their data from this same ExternalPKI.
			status = ops.execute(8, pki);
		} catch (Exception ex) {
			// The row shows the failure before the caller logs the exception.
			appendText(LABEL_STATUS_FAILED);
			replaceStatusLabel(_currentIndex, false);
			throw ex;
		}
		// On success, destType 1 saves to local files and destType 2 closes this dialog to show
		// the output; any other value only marks the row. Every path that does not throw returns
		// true.
		if (status.status == OperationStatus.SUCCESS) {
			appendText(LABEL_STATUS_SUCCESSFUL);
			replaceStatusLabel(_currentIndex, true);
			if (destType == 1)
				saveInLFS();
			else if (destType == 2) {
				showCertTerminalDlg = true;
				showExportOutput();
			}

		} else {
			appendText(LABEL_STATUS_FAILED);
			replaceStatusLabel(_currentIndex, false);
			showCertTerminalDlg = false;
		}
		return true;
	}

	/**
	 * Writes each PEM item present in _pki (CA certificate, private key, SSL certificate) to its
	 * own URL and appends a Successful or Failed line for it. Each item has its own try block, so
	 * an exception on one item does not stop the next. Stack traces are printed only when
	 * Env.showInternalExceptions is set.
	 */
	public void saveInLFS() {
		String writeString = "";
		try {
			if (_pki.getPEMCACert() != null) {
				if (writeToFile(_pki.getCACertURL(), _pki.getPEMCACert(),
						ID_CA_CERT))
					writeString = MessageFormat.format(LABEL_SAVING_CA_CERT,
							new String[] { _pki.getCACertURL(),
									LABEL_SUCESSFUL });
				else
					writeString = MessageFormat.format(LABEL_SAVING_CA_CERT,
							new String[] { _pki.getCACertURL(), LABEL_FAILED });
			}
			// Runs even when there is no CA certificate, in which case the initial empty string is
			// appended.
			appendText(writeString);
		} catch (Exception e) {
			if (Env.showInternalExceptions)
				Log.printStackTrace(e);
		}
		try {
			if (_pki.getPEMPrvKey() != null) {
				if (writeToFile(_pki.getPrvKeyURL(), _pki.getPEMPrvKey(),
						ID_PRIVATE_KEY))
					writeString = MessageFormat.format(LABEL_SAVING_PRVKEY,
							new String[] { _pki.getPrvKeyURL(),
									LABEL_SUCESSFUL });
				else
					writeString = MessageFormat.format(LABEL_SAVING_PRVKEY,
							new String[] { _pki.getPrvKeyURL(), LABEL_FAILED });
				appendText(writeString);
			}
		} catch (Exception e) {
			if (Env.showInternalExceptions)
				Log.printStackTrace(e);
		}
		try {
			if (_pki.getPEMProxyCert() != null) {
				if (writeToFile(_pki.getProxyCertURL(), _pki.getPEMProxyCert(),
						ID_SSL_CERT))
					writeString = MessageFormat
							.format(LABEL_SAVING_SSLCERT, new String[] {
									_pki.getProxyCertURL(), LABEL_SUCESSFUL });
				else
					writeString = MessageFormat
							.format(LABEL_SAVING_SSLCERT, new String[] {
									_pki.getProxyCertURL(), LABEL_FAILED });
				appendText(writeString);
			}
		} catch (Exception e) {
			if (Env.showInternalExceptions)
				Log.printStackTrace(e);
		}
	}

	/**
	 * to LFS
	 */
	public boolean writeToFile(String path, String content, String ID) {
		try {
			DMHelper.saveToFile(path, content, ID, true);
		} catch (Exception e) {
			Log.printStackTrace(e);
			return false;
		}
		return true;
	}

	/**
	 * close this dialog and show the exported output
	 */
	public void showExportOutput() {
		// Closes this dialog, then opens ExportOutputDlg with the trustpoint name and the
		// ExternalPKI used for the export.
		close();
		ExportOutputDlg dlg = new ExportOutputDlg(_trustpoint.getName(), _pki);
		dlg.open();
	}
}
