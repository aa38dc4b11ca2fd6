/*
 * Runs a shared list of trustpoint operations on one device, once for each trustpoint in turn,
 * reporting progress and answering interactive prompts. Each task pairs the trustpoint and the
 * ExternalPKI at _currTaskIdx; within a task, _taskNo walks _operations, and each step gets a
 * fresh TrustpointOperation that calls back into this handler as its InteractionStatusHandlerIf.
 * Those callbacks use _currTaskIdx and _taskNo to route messages to the progress listener, and
 * they collect raw device output in _currTaskMsg so the fingerprint prompt can be answered after
 * asking the user.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.BulkTaskProgressIf;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.BulkTaskHandlerIf;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * Handles trustpoint bulk config operations.  
 *
 */
public class TrustpointConfigHandler implements BulkTaskHandlerIf, InteractionStatusHandlerIf {
    /**
     * Compared against the lowercased prompt text, so it must stay lowercase.
     */
    private static final String PROMPT_FINGERPRINT 	   = "do you accept this certificate?";
    /**
     * Searched case-sensitively in the collected device output.
     */
    private static final String FINGERPRINT_ID         = "Fingerprint:";

    private Trustpoint[] _trustpoints;
    
    private TrustpointCLIImpl _trustpointCLIImpl;
    
    private ExternalPKI[] _externalPKIArr;
    private BulkTaskProgressIf _progressIf;
    private int[] _operations;
    /**
     * Set from trustpoints.length, so externalPKIArr must be at least that long or executeNext
     * indexes past its end.
     */
    private int _taskCount;
    private int _currTaskIdx;
    private int _taskNo;
    private StringBuffer _currTaskMsg;

	private DevID _deviceId;
	private CmdSvc _cmdSvc;
	private boolean _doAbortOnError;

    public TrustpointConfigHandler(DeviceContext dc, Trustpoint[] trustpoints, ExternalPKI[] externalPKIArr, int[] ops,
    	boolean doAbortOnError, BulkTaskProgressIf progressIf, TrustpointCLIImpl trustpointCLIImpl) throws Exception {
    	// Takes the device id and command service from the context and delegates to the main
    	// constructor.
    	this(dc.getCliContext().getDeviceId(), dc.getCmdSvc(), trustpoints, externalPKIArr, ops, doAbortOnError, progressIf, trustpointCLIImpl);
    }
    
    public TrustpointConfigHandler(DevID deviceId, CmdSvc cmdSvc, Trustpoint[] trustpoints, ExternalPKI[] externalPKIArr, int[] ops,
			boolean doAbortOnError, BulkTaskProgressIf progressIf,
			TrustpointCLIImpl trustpointCLIImpl) {
		_deviceId = deviceId;
		_cmdSvc = cmdSvc;
        _trustpoints = trustpoints;
        _trustpointCLIImpl = trustpointCLIImpl;
        _externalPKIArr = externalPKIArr;
        _operations = ops;
        _doAbortOnError = doAbortOnError;
        _progressIf = progressIf;
        _taskCount = trustpoints.length;
	}

	public Object executeNext() throws Exception {
        OperationStatus status = null;
        // Returns null once every task has been handed out.
        if (_currTaskIdx >= _taskCount)
            return null;
        status = execute(_trustpoints[_currTaskIdx], _externalPKIArr[_currTaskIdx]);
        // Advanced only after execute returns normally, so an exception leaves the index on the
        // failing trustpoint.
        _currTaskIdx++;
        return status;
    }

    /**
     * Moves past a trustpoint without running it and resets the operation counter for the next
     * task.
     */
    public void skipNext() {
        _currTaskIdx++;
        _taskNo = 0;
    }
    
    public Object[] executeAll() throws Exception {
        OperationStatus status = null;
        Vector statusVec = new Vector();
        for (int idx = 0; idx < _taskCount; idx++) {
            status = (OperationStatus)executeNext();
            statusVec.addElement(status);
            // With abort-on-error, stopping after the first failed trustpoint means the array ends
            // with that failure: with three trustpoints and the second failing, two statuses are
            // returned.
            if (status.status == OperationStatus.FAILURE && _doAbortOnError)
                break;
        }
        Object[] statusArr = new Object[statusVec.size()];
        return statusVec.toArray(statusArr);
    }

    public int getCurrIdx() {
        return _currTaskIdx;
    }

    /**
     * Runs each operation in order with start and end reports, stops at the first failure, and
     * returns the last status; with no operations it returns null.
     */
    public OperationStatus execute(Trustpoint tp, ExternalPKI pki) throws Exception {
        OperationStatus status = null; 
        // Reset for each trustpoint so the fingerprint search sees only this task's output.
        _currTaskMsg = new StringBuffer();
        _taskNo = 0;
        while (_taskNo < _operations.length) {
            _progressIf.start(_currTaskIdx, _taskNo);
            status = executeOperation(tp, _operations[_taskNo], pki);
            _progressIf.end(_currTaskIdx, _taskNo, status);
            if (status.status == OperationStatus.FAILURE)
                break;
            _taskNo++;
        }
        return status;
    }

    public OperationStatus executeOperation(Trustpoint tp, int operation, ExternalPKI pki) throws Exception {
        // A new operation object per step, with this handler receiving its interaction callbacks.
        TrustpointOperation ops = new TrustpointOperation(tp, this, _cmdSvc, _deviceId, _trustpointCLIImpl);
        return ops.execute(operation, pki);
    }

    // --------------------------------------------------------------------------
    // ---- Implementation of InteractionStatusHandlerIf ----
    // --------------------------------------------------------------------------
    public boolean interactionStart(String state, String cmd) {
        _progressIf.start(_currTaskIdx, _taskNo);
        // The state is shown in bold as a header, followed by the command with its newlines turned
        // into HTML breaks.
        _progressIf.msg(_currTaskIdx, _taskNo, "<b>" + state.trim() + ":</b> <BR>");
        _progressIf.msg(_currTaskIdx, _taskNo, cmd.replaceAll("\n", "<BR>"));
        return true;
    }

    public boolean interactionUpdate(String state, String interaction) {
    	String html = interaction.replaceAll("\n", "<BR>");
    	// Escapes a literal <trustpoint-name> so the HTML progress view shows it instead of
    	// reading it as a tag.
    	html = html.replaceAll("<trustpoint-name>", "&lt;trustpoint-name&gt;");
    	// The raw text, not the HTML, is kept so the fingerprint parse can find line ends.
    	_currTaskMsg.append(interaction);
        _progressIf.msg(_currTaskIdx, _taskNo, html);
        return true;
    }

    public boolean statusUpdate(String state, OperationStatus status) {
        // Status updates are ignored; returning true lets the operation go on.
        return true;
    }

    public String handlePrompt(String state, InteractionPrompt prompt, String interaction) {
        int idx = 0;
        String resp = null;
        String promptStr = prompt.promptStr.toLowerCase();
        String fingerprint = null;
        // Only the certificate-acceptance prompt is answered; any other prompt gets null.
        if (promptStr.indexOf(PROMPT_FINGERPRINT) != -1) {
            _currTaskMsg.append(interaction);
            // Finds the first "Fingerprint:" in this task's output and takes the rest of that
            // line, trimmed; for example "Fingerprint: AB CD\n" gives "AB CD".
            idx = _currTaskMsg.indexOf(FINGERPRINT_ID);
            fingerprint = _currTaskMsg.substring(idx + FINGERPRINT_ID.length());
            fingerprint = fingerprint.substring(0, fingerprint.indexOf('\n')).trim();
            int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "CA Authentication",
                    	MessageFormat.format("CA certificate MD5 fingerprint is\n{0}\nDo you want to accept this Certificate?", new String[]{fingerprint}));
            // The prompt builds its own reply, based on whether the user clicked Yes.
            resp = prompt.getDefaultResp(action == UIDMessageDialog.YES_CLICKED);
        }
        return resp;            	
    }
}
