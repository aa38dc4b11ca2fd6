/*
 * Runs one or two trustpoint steps on a device and shows their progress in a status dialog, with
 * one row per step. The constructor picks the row labels from the operation code, and
 * executeOperation then runs the matching steps in order. Each step wraps a TrustpointOperation or
 * KeyPairOperation with a callback that streams the device dialogue into the text area as HTML.
 * Every step sets _currentIndex to its row, marks that row before running and replaces its label
 * with the result afterwards. The steps record showCSRDlg and doRefresh, which executeOperation,
 * doOK and isRefreshRequired read to decide whether to open the CSR dialog and refresh the device
 * frame.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairOperation;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.InteractionStatusDlg;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

public class TrustpointOperationStatusDlg extends InteractionStatusDlg {

	/**
	 * HTML fragments appended to the text area after a step; the fixed forms end with two breaks
	 * so the next step's output starts as a separate block.
	 */
	private static final String LABEL_STATUS = "<b>Status:</b> ";
	private static final String STATUS_LABEL_SUCCESSFUL = "<b>Status:</b> Successful<BR><BR>";
	private static final String STATUS_LABEL_FAILED = "<b>Status:</b> Failed<BR><BR>";
	private static final String TITLE = "Trustpoint Operation Status";

	/**
	 * All four indexes are 0, so a step that runs first uses row 0 and a follow-up step adds 1 to
	 * reach row 1, as in ENROLL + 1 for operation 32.
	 */
	static final int AUTHENTICATE = 0;
	static final int ENROLL = 0;
	static final int RENEW = 0;
	static final int IMPORT = 0;

	/**
	 * Operation code chosen by the caller; the constructor and executeOperation handle 2, 3, 4, 6,
	 * 32 and 62.
	 */
	int _operation;
	Trustpoint _trustpoint;
	ExternalPKI _pki;
	TrustpointCLIImpl _trustpointCLIImpl;
	/**
	 * Row labels given to constructUI; a label's position is the index its step reports to.
	 */
	String[] labels;
	/**
	 * Row of the step now running, set at the start of each step and used by its result handling.
	 */
	public int _currentIndex;
	/**
	 * Set by a successful enroll or import step and cleared when one fails; together with the
	 * terminal enroll type it decides whether the CSR dialog opens and whether doOK leaves this
	 * dialog open.
	 */
	boolean showCSRDlg = false;
	/**
	 * Set when a step changed the device; the frame is refreshed only when this flag and
	 * isRefreshRequired both hold.
	 */
	boolean doRefresh = false;

	public TrustpointOperationStatusDlg(Trustpoint trustpoint, int operation,
			ExternalPKI pki, TrustpointCLIImpl trustpointCLIImpl) {

		_operation = operation;
		_trustpoint = trustpoint;
		_pki = pki;
		_trustpointCLIImpl = trustpointCLIImpl;

		// Row labels follow the steps executeOperation will run; for example, operation 32 gets CA
		// Authentication at row 0 and Certificate Request at row 1. Codes not listed leave labels
		// unset.
		switch (_operation) {
		case 2:
			labels = new String[] { "CA Authentication" };
			break;
		case 3:
			labels = new String[] { "Certificate Request" };
			break;
		case 4:
			if (_pki != null) {
				// An empty key pair name means no new keys, so only the request row is shown; a
				// named pair adds Key Generation at row 0 and moves the request to row 1.
				if (_pki.getRSAKeyPair().getName().equals("")) {
					labels = new String[] { "Certificate Request" };
				} else {
					labels = new String[] { "Key Pair Generation",
							"Certificate Request" };
				}
			} else
				labels = new String[] { "Certificate Request" };
			break;
		case 6:
			labels = new String[] { "Certificate Import" };
			break;
		case 32:
			labels = new String[] { "CA Authentication",
					"Certificate Request" };
			break;
		case 62:
			labels = new String[] { "CA Authentication",
					"Certificate Import" };
			break;
		default:
			break;
		}
		// A terminal trustpoint needs a PKI object for the CSR dialog, so one is created when the
		// caller passed none.
		if (_trustpoint.getEnrollType() == Trustpoint.ENROLL_TERMINAL && _pki == null)
			_pki = new ExternalPKI(1, 1);

		// constructUI gets the labels chosen above, so the switch has to run first.
		constructUI(labels);
		_title = TITLE;
	}

	/**
	 * Runs the steps for _operation one after another on the calling thread; an exception thrown
	 * by a step propagates to the caller.
	 */
	public void executeOperation() throws Exception {
		switch (_operation) {
		case 2:
			authenticate(_trustpoint, _pki, _trustpointCLIImpl
					.getDeviceContext(), AUTHENTICATE);
			break;
		case 3:
			enroll(_trustpoint, _pki, _trustpointCLIImpl.getDeviceContext(),
					ENROLL);
			break;
		case 4:
			// Same test the constructor uses for its rows. Without a named key pair only the
			// request runs, at row 0. Otherwise the keys are regenerated at row 0 and the request
			// follows at row 1, whatever the regeneration result.
			if (_pki == null || _pki.getRSAKeyPair().getName().equals("")) {
				enroll(_trustpoint, _pki, _trustpointCLIImpl.getDeviceContext(),
						ENROLL);
			} else {
				regenerateKP(_trustpoint, _pki, _trustpointCLIImpl
						.getDeviceContext(), RENEW);
				enroll(_trustpoint, _pki, _trustpointCLIImpl.getDeviceContext(),
						RENEW + 1);
			}
			break;
		case 6:
			importProxyCert(_trustpoint, _pki, _trustpointCLIImpl
					.getDeviceContext(), IMPORT);
			break;
		case 32:
			// The second step runs only when CA authentication reported success; after a refusal
			// or failure, row 1 keeps its initial state.
			if (authenticate(_trustpoint, _pki, 
					_trustpointCLIImpl.getDeviceContext(),
					AUTHENTICATE)) {
				enroll(_trustpoint, _pki, _trustpointCLIImpl.getDeviceContext(),
						ENROLL + 1);
			}
			break;
		case 62:
			if (authenticate(_trustpoint, _pki, 
					_trustpointCLIImpl.getDeviceContext(),
					AUTHENTICATE)) {
				importProxyCert(_trustpoint, _pki, _trustpointCLIImpl
						.getDeviceContext(), IMPORT + 1);
			}
			break;
		}
		// After a successful terminal enrollment this dialog closes and the CSR dialog opens, with
		// true or false according to isRefreshRequired; in the true case the frame is refreshed
		// once it returns, if a step set doRefresh.
		if (showCSRDlg && _trustpoint.getEnrollType() == Trustpoint.ENROLL_TERMINAL) {
			close();
			try {
				CSRDlg dlg = new CSRDlg(_pki, _trustpoint.getName());
				if (isRefreshRequired()) {
					dlg.open(true);
					if (doRefresh) {
						GUIHelper.refreshFrame(_trustpointCLIImpl.getDevice(),
								false);
					}
				} else
					dlg.open(false);
			} catch (Exception e) {
				// Failures while showing the CSR dialog are not rethrown; the trace is printed
				// only when Env.showInternalExceptions is set.
				if (Env.showInternalExceptions) {
					Log.printStackTrace(e);
				}
			}
		} 
	}

	/**
	 * Regenerates the RSA key pair named in the PKI object and reports on row index, returning
	 * false on failure. No device prompt gets an answer, since handlePrompt returns null.
	 */
	private boolean regenerateKP(Trustpoint tp, ExternalPKI pki,
			DeviceContext dc, int index) throws Exception {
		boolean flag = true;

		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		KeyPairOperation ops = new KeyPairOperation(pki.getRSAKeyPair(),
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						// Each exchange starts with the state name in bold, followed by the
						// command with newlines turned into <BR>, because the text area renders
						// HTML.
						sb = sb.append("<b>").append(state.trim()).append(
								":</b><BR>");
						sb = sb.append(cmd.replaceAll("\n", "<BR>"));
						appendText(sb.toString());
						return true;
					}

					public boolean interactionUpdate(String state, String interation) {
						appendText(interation.replaceAll("\n", "<BR>"));
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						return null;
					}

				}, dc);

		OperationStatus status = ops.execute(1, _pki);
		// Success marks the row, appends the success line and sets doRefresh; any other status
		// marks the row failed and returns false.
		if (status.status == OperationStatus.SUCCESS) {
			replaceStatusLabel(_currentIndex, true);
			appendText(STATUS_LABEL_SUCCESSFUL);
			doRefresh = true;
		} else {
			appendText(STATUS_LABEL_FAILED);
			replaceStatusLabel(_currentIndex, false);
			flag = false;
		}

		return flag;
	}

	/**
	 * Authenticates the CA of tp after the user confirms the certificate fingerprint. It returns
	 * true only when the operation reports SUCCESS, and that result decides whether operations 32
	 * and 62 go on to their second step.
	 */
	private boolean authenticate(Trustpoint tp, ExternalPKI pki, DeviceContext dc, int index)
			throws Exception {

		boolean flag = true;
		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						sb = sb.append("<b>").append(state.trim()).append(
								":</b> <BR>");
						sb = sb.append(cmd.replaceAll("\n", "<BR>"));
						appendText(sb.toString());
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						final String PROMPT_FINGERPRINT = "do you accept this certificate?";
						final String FINGERPRINT_ID = "Fingerprint:";

						String resp = null;
						// Lower-cased so the accept prompt matches whatever its case; any other
						// prompt gets a null reply.
						String promptStr = prompt.promptStr.toLowerCase();
						String fingerprint = null;

						// ask the user to confirm the CA certificate fingerprint
						if (promptStr.indexOf(PROMPT_FINGERPRINT) != -1) {
							// The fingerprint is the text after "Fingerprint:" up to the next
							// newline, trimmed; for example, "Fingerprint: abc \n" gives "abc".
							int idx = interactions.indexOf(FINGERPRINT_ID);
							fingerprint = interactions.substring(idx
									+ FINGERPRINT_ID.length());
							fingerprint = fingerprint.substring(
									0, fingerprint.indexOf('\n')).trim();
							String mesg = new StringBuffer().append(
									"Fingerprint of the CA " + "Certificate is ")
									.append(fingerprint).append(". ").append(
											"Do you want to accept this Certificate?")
									.toString();
							// The modal question holds this step until the user answers. Yes maps
							// to the prompt's accepting default reply, and any other button to the
							// declining one.
							int action = UIDMessageDialog.showErrorDialog(
									UIDMessageDialog.QUESTION, _engine.getMainFrame(),
									"CA Authentication", mesg);

							resp = prompt.getDefaultResp(action == UIDMessageDialog.YES_CLICKED);
						}
						return resp;
					}

					public boolean interactionUpdate(String state, String interaction) {
						appendText(interaction.replaceAll("\n", "<BR>"));
						return true;
					}

				}, dc, _trustpointCLIImpl);
		OperationStatus status = ops
				.execute(2, pki);
		if (status.status == OperationStatus.SUCCESS) {
			appendText(STATUS_LABEL_SUCCESSFUL);
			replaceStatusLabel(_currentIndex, true);
			doRefresh = true;
		} else {
			appendText(STATUS_LABEL_FAILED);
			replaceStatusLabel(_currentIndex, false);
			flag = false;
		}

		return flag;
	}

	/**
	 * Sends the certificate request and reports by enroll type. Terminal shows Successful and sets
	 * showCSRDlg so the CSR can be displayed; TFTP and SCEP show the device's own status message
	 * instead. It returns true in every case, failure included.
	 */
	private boolean enroll(Trustpoint tp, ExternalPKI pki, DeviceContext dc, int index)
			throws Exception {

		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						sb = sb.append("<b>").append(state.trim()).append(
								":</b> <BR>");
						sb = sb.append(cmd.replaceAll("\n", "<BR>"));
						appendText(sb.toString());
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						return null;
					}

					public boolean interactionUpdate(String state, String interaction) {
						appendText(interaction.replaceAll("\n", "<BR>"));
						return true;
					}

				}, dc, _trustpointCLIImpl);
		OperationStatus status = ops.execute(3, pki);
		if (status.status == OperationStatus.SUCCESS) {
			if (tp.getEnrollType() == Trustpoint.ENROLL_TERMINAL) {
				appendText(STATUS_LABEL_SUCCESSFUL);
				showCSRDlg = true;
				replaceStatusLabel(_currentIndex, true);
			} else if (tp.getEnrollType() == Trustpoint.ENROLL_TFTP) {
				appendText(LABEL_STATUS + status.statusMsg + "<BR>");
				replaceStatusLabel(_currentIndex, status.statusMsg);
			} else if (tp.getEnrollType() == Trustpoint.ENROLL_SCEP) {
				appendText(LABEL_STATUS + status.statusMsg + "<BR>");
				replaceStatusLabel(_currentIndex, status.statusMsg);
			}
			doRefresh = true;
		} else {
			// The failure text starts with the device's message when there is one, followed by the
			// Failed line.
			StringBuffer sb = new StringBuffer();
			if (status.statusMsg != null)
				sb = sb.append(status.statusMsg).append("<BR>");
			replaceStatusLabel(_currentIndex, false);
			sb = sb.append(STATUS_LABEL_FAILED);
			appendText(sb.toString());
			showCSRDlg = false;
		}

		return true;
	}

	/**
	 * Imports the certificate and reports on row index. TFTP trustpoints show the device's status
	 * message, and other types show the success line. Like enroll, it returns true in every case.
	 */
	private boolean importProxyCert(Trustpoint tp, ExternalPKI pki, DeviceContext dc, int index)
			throws Exception {

		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						sb = sb.append("<b>").append(state.trim()).append(
								":</b> <BR>");
						sb = sb.append(cmd.replaceAll("\n", "<BR>"));
						appendText(sb.toString());
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						return null;
					}

					public boolean interactionUpdate(String state, String interaction) {
						appendText(interaction.replaceAll("\n", "<BR>"));
						return true;
					}

				}, dc, _trustpointCLIImpl);
		OperationStatus status = ops.execute(6, pki);
		if (status.status == OperationStatus.SUCCESS) {
			if (tp.getEnrollType() != Trustpoint.ENROLL_TERMINAL) {
				showCSRDlg = true;
			}
			if (tp.getEnrollType() == Trustpoint.ENROLL_TFTP) {
				appendText(LABEL_STATUS + status.statusMsg + "<BR>");
				replaceStatusLabel(_currentIndex, status.statusMsg);
			} else {
				appendText(STATUS_LABEL_SUCCESSFUL);
				replaceStatusLabel(_currentIndex, true);
			}
			doRefresh = true;
		} else {
			StringBuffer sb = new StringBuffer();
			if (status.statusMsg != null)
				sb = sb.append(status.statusMsg).append("<BR>");
			sb = sb.append(STATUS_LABEL_FAILED);
			appendText(sb.toString());
			replaceStatusLabel(_currentIndex, false);
			showCSRDlg = false;
		}

		return true;
	}

	private boolean renew(Trustpoint tp, ExternalPKI pki, DeviceContext dc, int index) throws Exception {

		_currentIndex = index;
		replaceStatusWithImg(_currentIndex);

		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						StringBuffer sb = new StringBuffer();
						sb = sb.append("<b>").append(state.trim()).append(
								":</b> <BR>");
						sb = sb.append(cmd.replaceAll("\n", "<BR>"));
						appendText(sb.toString());
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						return null;
					}

					public boolean interactionUpdate(String state, String interaction) {
						appendText(interaction.replaceAll("\n", "<BR>"));
						return true;
					}

				}, dc, _trustpointCLIImpl);

		try {
			OperationStatus status = ops.execute(4, pki);
			if (status.status == OperationStatus.SUCCESS) {
				appendText(STATUS_LABEL_SUCCESSFUL);
				replaceStatusLabel(_currentIndex, true);
				doRefresh = true;
				showCSRDlg = true;
			} else {
				appendText(STATUS_LABEL_FAILED);
				replaceStatusLabel(_currentIndex, false);
				showCSRDlg = false;
			}
		} catch (Exception e) {
			appendText(STATUS_LABEL_FAILED);
			replaceStatusLabel(_currentIndex, false);
			showCSRDlg = false;
		}
		return true;
	}

	private boolean configure(Trustpoint tp, ExternalPKI pki, DeviceContext dc, int index)
			throws Exception {

		TrustpointOperation ops = new TrustpointOperation(tp,
				new InteractionStatusHandlerIf() {

					public boolean statusUpdate(String state, OperationStatus status) {
						return true;
					}

					public boolean interactionStart(String state, String cmd) {
						return true;
					}

					public String handlePrompt(String state, InteractionPrompt prompt,
							String interactions) {
						return null;
					}

					public boolean interactionUpdate(String state, String interaction) {
						return true;
					}

				}, dc, _trustpointCLIImpl);
		OperationStatus status = ops.execute(1, pki);

		if (status != null && status.status == OperationStatus.FAILURE)
			return false;

		doRefresh = true;
		return true;
	}

	/**
	 * Keeps the dialog open while showCSRDlg is set for enroll type 3. The frame refresh still
	 * happens if a step changed the device.
	 */
	public void doOK() {
		try {
			if (!showCSRDlg || _trustpoint.getEnrollType() != Trustpoint.ENROLL_TERMINAL)
				close();
		} catch (Exception e) {
			if (Env.showInternalExceptions) { Log.printStackTrace(e); }
		}
		// Reached even when close threw, because that exception is only logged.
		if (isRefreshRequired() && doRefresh) {
			GUIHelper.refreshFrame(_trustpointCLIImpl.getDevice(), false);
		}
	}

	/**
	 * Decides whether the device frame needs a refresh after this operation. It does for codes 1,
	 * 2, 6, 32 and 62; for 3 and 4 only with SCEP enrollment; and for 4 also when a named key pair
	 * is regenerated. For example, operation 3 on a TFTP trustpoint returns false.
	 */
	public boolean isRefreshRequired() {
		if ((_operation == 2)
				|| (_operation == 1)
				|| (_operation == 6)
				|| (_operation == 32)
				|| (_operation == 62)) {
			return true;
		}

		else if (_trustpoint.getEnrollType() == Trustpoint.ENROLL_SCEP
				&& (_operation == 3 || _operation == 4)) {
			return true;
		}

		else if (_pki != null && _operation == 4
				&& !_pki.getRSAKeyPair().getName().equals("")) {
			return true;
		}
		return false;
	}

}
