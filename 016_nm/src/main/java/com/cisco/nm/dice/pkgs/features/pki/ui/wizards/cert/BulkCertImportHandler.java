/*
 * Runs a list of certificate import tasks one at a time against one device, reporting progress to
 * a BulkTaskProgressIf keyed by task index and sub-step number. The constructor opens the command
 * service and, for PEM, loads the device's PKI state, which is later used to check for trustpoint
 * name conflicts. For each task, execute may first import the CA chain through
 * TrustpointConfigHandler, then runs a TrustpointOperation. That operation calls back into this
 * handler's interaction methods, which feed the progress display, collect the session text and
 * answer the key-overwrite prompt through a dialog. The per-task state is reset in execute and the
 * task index is advanced by executeNext or skipNext, so tasks must be driven through those calls.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds.SSLSMPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.BulkTaskProgressIf;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.BulkTaskHandlerIf;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.text.MessageFormat;
import java.util.Vector;

public class BulkCertImportHandler implements InteractionStatusHandlerIf,
		BulkTaskHandlerIf {
	private static final String PROMPT_OVERWRITE_KEY = "really want "
			+ "to replace them?";

	private static final String PROMPT_OVERWRITE_KEY_ID = "% You already have RSA keys named";

	private static final String NL = "\n";

	private static final String HTML_LINE_BRK = "<BR>";

	/**
	 * Chooses the target in execute and importCAChain: the command service to _remoteSSLSM when
	 * true, otherwise the trustpoint CLI's device context.
	 */
	private boolean _remoteImport = true;

	private String _remoteSSLSM;

	private DAARepositoryIf _daaRepository;

	private TrustpointCLIImpl _trustpointCLIImpl;

	private BulkCertImportTask _importTasks;

	private CertFormat _format;

	private SourceType _source;

	// Progress maintained with bulk taskNo parameter
	private BulkTaskProgressIf _progressIf;

	// Progress for CA Chain import - used only on Remote import
	private BulkTaskProgressIf _chainProgressIf = new CAChainImportProgress();

	/**
	 * Fixed at construction from the task list, so tasks added to importTasks later are never run.
	 */
	private int _taskCount;

	private int _currTaskIdx;

	private StringBuffer _currTaskMsg;

	/**
	 * Sub-step counter within the current task; execute and skipNext reset it to 0 and
	 * statusUpdate advances it, so each operation stage gets its own progress row.
	 */
	private int _taskNo;

	/**
	 * Set by handlePrompt when the user declines a key overwrite, and returned by execute in place
	 * of the operation's own result.
	 */
	private OperationStatus _currTaskStatusOverride;

	private CmdSvc _cmdSvc;

	// Used only if format is PEM
	private SSLSMPKI _remotePKI;

	/**
	 * Format and source come from the first task, so importTasks must hold at least one task. Any
	 * failure while opening the command service or reading the remote PKI is rethrown as a
	 * DiceException prefixed "Connection Failed.".
	 */
	public BulkCertImportHandler(String remoteSSLSM,
			DAARepositoryIf daaRepository, BulkCertImportTask importTasks,
			BulkTaskProgressIf progressIf, TrustpointCLIImpl trustpointCLIImpl)
			throws DiceException {
		_remoteSSLSM = remoteSSLSM;
		_daaRepository = daaRepository;
		_trustpointCLIImpl = trustpointCLIImpl;
		_importTasks = importTasks;
		_taskCount = _importTasks.getCount();
		_format = _importTasks.getFormat();
		_source = _importTasks.getSource();
		_progressIf = progressIf;

		try {
			_cmdSvc = DMHelper.createCmdSvc(_remoteSSLSM, _daaRepository);
			if (_format == CertFormat.PEM) {
				_remotePKI = new SSLSMPKI(new DevID(remoteSSLSM),
						_cmdSvc);
				_remotePKI.update();
			}
		} catch (Exception ex) {
			throw new DiceException(
					"Connection Failed. " + ex.getMessage());
		}
	}

	public boolean interactionStart(String state, String cmd) {
		_progressIf.start(_currTaskIdx, _taskNo);
		_progressIf.msg(_currTaskIdx, _taskNo, "<b>" + state.trim() + ":</b> "
				+ HTML_LINE_BRK);
		return true;
	}

	/**
	 * The display copy has passwords stripped and newlines turned into <BR>, while the unstripped
	 * text is kept in _currTaskMsg so that handlePrompt can search the whole session for the
	 * key-exists message.
	 */
	public boolean interactionUpdate(String state, String interaction) {
		String msg = GUIHelper.stripPassword(interaction);
		_currTaskMsg.append(interaction);
		_progressIf
				.msg(_currTaskIdx, _taskNo, msg.replaceAll(NL, HTML_LINE_BRK));
		return false;
	}

	/**
	 * Closes the current progress row and moves _taskNo on, so the next interactionStart opens a
	 * new row.
	 */
	public boolean statusUpdate(String state, OperationStatus status) {
		_progressIf.end(_currTaskIdx, _taskNo, status);
		_taskNo++;
		return false;
	}

	/**
	 * Returns null, giving no answer, for every prompt except the RSA key overwrite question.
	 */
	public String handlePrompt(String state, InteractionPrompt prompt,
			String interaction) {
		String resp = null;
		String promptStr = prompt.promptStr.toLowerCase();

		// promptStr is lowercased before the search, so PROMPT_OVERWRITE_KEY must stay lowercase.
		// The key-exists text may appear earlier in the session or in the current interaction, so
		// both are checked.
		if (promptStr.indexOf(PROMPT_OVERWRITE_KEY) != -1
				&& (_currTaskMsg.indexOf(PROMPT_OVERWRITE_KEY_ID) != -1 || interaction
						.indexOf(PROMPT_OVERWRITE_KEY_ID) != -1)) {
			String keylabel = _importTasks.getTask(_currTaskIdx)
					.getTrustpointName();
			int action = UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.QUESTION,
					null,
					"Warning",
					MessageFormat
							.format(
									"RSA keys by name {0} already exists. If you replace them all the certificates issued using these keys will be removed. Do you want to replace them?",
									new String[] { keylabel }));
			// On any answer other than Yes, the task is reported as failed with a short message;
			// for example, label tp1 gives "RSA keys by name tp1 already exists.".
			if (action != UIDMessageDialog.YES_CLICKED) {
				_currTaskStatusOverride = new OperationStatus();
				_currTaskStatusOverride.status = OperationStatus.FAILURE;
				_currTaskStatusOverride.statusMsg = MessageFormat.format(
						"RSA keys by name {0} already exists.",
						new String[] { keylabel });
			}
			resp = prompt.getDefaultResp(action == 0);
		}
		return resp;
	}

	/**
	 * Returns null once every task has run. The index advances only after execute returns, so an
	 * exception leaves _currTaskIdx on the task that failed.
	 */
	public Object executeNext() throws Exception {
		Object status = null;
		if (_currTaskIdx >= _taskCount)
			return null;
		status = execute(_importTasks.getTask(_currTaskIdx));
		_currTaskIdx++;
		return status;
	}

	/**
	 * Runs from the current index, not from zero. With _taskCount 3 and one task already run,
	 * slots 0 and 1 hold results and slot 2 stays null.
	 */
	public Object[] executeAll() throws Exception {
		Object[] status = new Object[_taskCount];
		for (int idx = 0; idx < _taskCount; idx++)
			status[idx] = executeNext();
		return status;
	}

	public int getCurrIdx() {
		return _currTaskIdx;
	}

	OperationStatus execute(CertImportTask task) throws Exception {
		TrustpointOperation ops = null;

		OperationStatus status = null;
		// Per-task state must be cleared before any callback fires for this task.
		_taskNo = 0;
		_currTaskMsg = new StringBuffer();
		_currTaskStatusOverride = null;

		// The chain import uses sub-step 0, then _taskNo moves to 1 for the trustpoint operation's
		// stages. The chain status goes only to the progress display; the status returned comes
		// from the operation below.
		if (task.isIncludeCAChain()) {
			_progressIf.start(_currTaskIdx, _taskNo);
			status = importCAChain(task);
			_progressIf.end(_currTaskIdx, _taskNo++, status);
			
		}

		if (_remoteImport) {
			ops = new TrustpointOperation(task.getTrustpoint(), this,
					_cmdSvc, new DevID(
							_remoteSSLSM), _trustpointCLIImpl);
		} else {
			ops = new TrustpointOperation(task.getTrustpoint(), this,
					_trustpointCLIImpl.getDeviceContext(),
					_trustpointCLIImpl);
		}

		status = ops.execute(7, task.getPKI());

		// A declined overwrite takes precedence over whatever the device operation reported.
		if (_currTaskStatusOverride != null)
			status = _currTaskStatusOverride;

		return status;
	}

	/**
	 * Returns null when the task has no CA chain. Otherwise it returns the status of the first
	 * failed chain entry, or the last entry's status when all succeed.
	 */
	private OperationStatus importCAChain(CertImportTask task) throws Exception {
		TrustpointConfigHandler cfgHandler = null;
		Trustpoint[] chainTrustpoints = null;
		OperationStatus chainStatus = null;
		int[] ops = { 9, 2 };

		chainTrustpoints = task.getCATrustpointChain();
		if (chainTrustpoints == null)
			return null;

		if (_remoteImport) {
			String[] conflicts = null;

			// The conflict check runs only when _remotePKI was loaded, which happens only for PEM
			// imports. A conflict fails the chain before anything is sent to the device.
			if (_remotePKI != null)
				conflicts = getConflictingTrustpoints(_remotePKI,
						chainTrustpoints);

			if (conflicts != null && conflicts.length > 0) {
				// Conflicts a and b give "Trustpoints a, b are in use..."; a single conflict uses
				// the singular wording.
				String list = (conflicts.length > 1) ? join(conflicts, ", ")
						: conflicts[0];
				chainStatus = new OperationStatus();
				chainStatus.status = OperationStatus.FAILURE;
				chainStatus.statusMsg = MessageFormat
						.format(
								((conflicts.length == 1) ? "Trustpoint {0} is in use. Please delete it "
										+ "or use a different label."
										: "Trustpoints {0} are in use. Please delete them or use "
												+ "different labels."),
								new String[] { list });

				_progressIf.msg(_currTaskIdx, _taskNo, HTML_LINE_BRK
						+ chainStatus.statusMsg + HTML_LINE_BRK
						+ HTML_LINE_BRK);

				return chainStatus;
			}

			// Remote imports route chain progress through CAChainImportProgress, which folds each
			// chain step into the current task's row. Local imports hand _progressIf straight to
			// the handler.
			cfgHandler = new TrustpointConfigHandler(new DevID(_remoteSSLSM),
					_cmdSvc, chainTrustpoints, task.getCAPKIChain(), ops, true,
					_chainProgressIf, _trustpointCLIImpl);
		} else
			cfgHandler = new TrustpointConfigHandler(_trustpointCLIImpl
					.getDeviceContext(), chainTrustpoints, task.getCAPKIChain(),
					ops, true, _progressIf, _trustpointCLIImpl);

		Object[] status = cfgHandler.executeAll();

		StringBuffer toolTip = new StringBuffer();
		StringBuffer summary = new StringBuffer();
		int idx = 0;
		OperationStatus taskStatus = null;
		String trustpointName = null;

		// Walks the results in chain order and stops at the first non-zero status. With chain A,
		// B, C where B fails: idx is 1, the summary reads A Success, B Failed, and C is marked
		// Skipped below.
		for (; idx < status.length; idx++) {
			taskStatus = (OperationStatus) status[idx];
			trustpointName = chainTrustpoints[idx].getName();
			if (taskStatus.status != 0) {
				toolTip.append(MessageFormat.format("{0}: {1}{2}", new String[] {
						trustpointName,
						"Failed",
						" (" + taskStatus.statusMsg + ")\n" }));
				summary
						.append(MessageFormat
								.format(
										"{0}: {1}{2}",
										new String[] {
												trustpointName,
												"<font color=\"#FF0000\">"
														+ "Failed"
														+ "</font>",
												" (" + taskStatus.statusMsg
														+ ")" + HTML_LINE_BRK }));
				break;
			}
			summary.append(MessageFormat.format(
					"{0}: {1}" + HTML_LINE_BRK,
					new String[] { trustpointName,
							"Success" }));
		}

		// This expects executeAll to return one status per chain trustpoint. On failure, the
		// failing status object is reused with its message replaced by the plain-text tooltip
		// line.
		if (idx < status.length) {
			chainStatus = (OperationStatus) status[idx];
			chainStatus.statusMsg = toolTip.toString();

			for (int idx2 = idx + 1; idx2 < chainTrustpoints.length; idx2++) {
				trustpointName = chainTrustpoints[idx2].getName();
				summary
						.append(MessageFormat
								.format(
										"{0}: {1}" + HTML_LINE_BRK,
										new String[] {
												trustpointName,
												"Skipped" }));
			}
		} else
			chainStatus = (OperationStatus) status[status.length - 1];

		// The HTML summary is shown only when the chain failed.
		if (chainStatus.status == OperationStatus.FAILURE)
			_progressIf.msg(_currTaskIdx, _taskNo, summary.toString()
					+ HTML_LINE_BRK);

		return chainStatus;
	}

	/**
	 * Returns null rather than an empty array when no names clash; the caller checks for both.
	 */
	private String[] getConflictingTrustpoints(SSLSMPKI remotePKI,
			Trustpoint[] trustpoints) {
		Vector conflicts = new Vector();
		String name = null;

		for (int idx = 0; idx < trustpoints.length; idx++) {
			name = trustpoints[idx].getName();
			if (remotePKI.hasTrustpoint(name))
				conflicts.addElement(name);
		}

		if (conflicts.size() > 0) {
			String[] conflictArr = new String[conflicts.size()];
			conflicts.toArray(conflictArr);
			return conflictArr;
		}

		return null;
	}

	/**
	 * Moves past a task without running it and resets the sub-step counter for the next one.
	 */
	public void skipNext() {
		_currTaskIdx++;
		_taskNo = 0;
	}

	public CmdSvc getCmdSvc() {
		return _cmdSvc;
	}

	public void setCmdSvc(CmdSvc svc) {
		_cmdSvc = svc;
	}

	/**
	 * Ignores the inst and taskNo it is given and writes to the outer handler's current task and
	 * step instead. end turns an OperationStatus (0 meaning success) or a Boolean into a status
	 * line; any other object counts as success.
	 */
	class CAChainImportProgress implements BulkTaskProgressIf {

		public void start(int inst, int taskNo) {
			// Tasknum is not used
		}

		public void msg(int inst, int taskNo, String msg) {
			_progressIf.msg(_currTaskIdx, _taskNo, msg);
		}

		public void end(int inst, int taskNo, Object status) {
			String statusMsg = "<b>Status: </b>Success<BR><BR>";
			boolean isSuccess = true;

			if (status instanceof OperationStatus)
				isSuccess = (((OperationStatus) status).status == 0);
			else if (status instanceof Boolean)
				isSuccess = ((Boolean) status).booleanValue();

			if (!isSuccess) {
				statusMsg = "<b>Status: </b><font color=\"#FF0000\">Failed</font><BR><BR>";
			}

			_progressIf.msg(_currTaskIdx, _taskNo, statusMsg);
		}
	}

	/**
	 * Reads arr[0] without a check, so arr must be non-empty; importCAChain calls it only with two
	 * or more names.
	 */
	private String join(String[] arr, String separator) {
		StringBuffer sb = new StringBuffer();
		sb.append(arr[0]);
		for (int idx = 1; idx < arr.length; idx++)
			sb.append(separator).append(arr[idx]);
		return sb.toString();
	}

}
