/*
 * Runs a batch of certificate trustpoint exports one task at a time and writes progress text, as
 * HTML fragments, to a progress interface. executeNext and executeAll walk the task index. Each
 * execute call may first save the CA chain to local files. It then runs a TrustpointOperation with
 * this object as the interaction handler, so the device conversation calls back into
 * interactionStart, interactionUpdate, handlePrompt and statusUpdate. _currTaskIdx and _taskNo are
 * shared by all these methods and pick the progress row being written. For a local destination the
 * exported PKI is saved to files afterwards; for a remote one each sub-task is closed in
 * statusUpdate.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.BulkTaskProgressIf;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.BulkTaskHandlerIf;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class BulkCertExportHandler implements InteractionStatusHandlerIf,
        BulkTaskHandlerIf {
    private BulkTaskProgressIf _progressIf;

    private int _currTaskIdx; // task index

    private int _taskCount;

    /**
     * Sub-task number within the current task, used as the progress row. It is reset to 0 by
     * execute and skipNext and advances after each sub-task ends.
     */
    private int _taskNo;  // sub-task no.

    /**
     * Raw device output gathered for the current operation. handlePrompt searches it for the file
     * name and empties it after each overwrite prompt.
     */
    private StringBuffer _currTaskMsg;

    private DestinationType _dest;

    private BulkCertExportTask _exportTasks;

    private TrustpointCLIImpl _trustpointCLIImpl;

    /**
     * Runs a batch of certificate export tasks and reports their progress.
     * 
     * @param task
     *            batch of export tasks
     * @param progressIf -
     *            progress interface
     * @param trustpointCLIImpl
     *            CLI implementation used for the trustpoint operations
     */
    public BulkCertExportHandler(BulkCertExportTask task,
            BulkTaskProgressIf progressIf, TrustpointCLIImpl trustpointCLIImpl) {
        _exportTasks = task;
        _progressIf = progressIf;
        _dest = task.getDestination();
        _taskCount = task.getCount();
        _trustpointCLIImpl = trustpointCLIImpl;
    }

    public Object executeNext() throws Exception {
        Object status = null;

        // Once every task has run this returns null, so extra calls do nothing. The index advances
        // only after execute returns, so an exception leaves it on the failing task.
        if (_currTaskIdx >= _taskCount) {
            return null;
        }
        status = execute(_exportTasks.getTask(_currTaskIdx));
        _currTaskIdx++;

        return status;
    }

    public Object[] executeAll() throws Exception {

        Object[] status = new Object[_taskCount];

        for (int idx = 0; idx < _taskCount; idx++) {
            status[idx] = executeNext();
            // Adds a horizontal rule between tasks but not after the last one; it goes to sub-task
            // 0 of the task just run.
            if (idx != _taskCount - 1)
                _progressIf.msg(idx, 0, "<hr width=\"100%\" size=\"1\">");
        }

        return status;
    }

    public int getCurrIdx() {
        return _currTaskIdx;
    }

    OperationStatus execute(CertExportTask task) throws Exception {
        OperationStatus status = null;

        _taskNo = 0; // new task

        // The CA chain export becomes sub-task 0 when requested for a local destination. No device
        // interaction takes place here, so start and end are called directly around it.
        if (task.isIncludeCAChain()
                && _dest == DestinationType.LOCAL) {
            _progressIf.start(_currTaskIdx, _taskNo);
            status = exportCAChain(task);
            _progressIf.end(_currTaskIdx, _taskNo, status);
            _taskNo++; // move to next sub-task
        }
        TrustpointOperation ops = new TrustpointOperation(task.getTrustpoint(),
                this, _trustpointCLIImpl.getDeviceContext(),
                _trustpointCLIImpl);

        _currTaskMsg = new StringBuffer();
        // Drives the device conversation. During this call the handler callbacks in this class
        // fire, and they read _currTaskIdx, _taskNo and _currTaskMsg.
        status = ops.execute(8, task.getPKI());

        // Files are written only after a successful operation; saveToFile may still turn the
        // status into FAILURE.
        if (_dest == DestinationType.LOCAL && status.status == OperationStatus.SUCCESS)
            saveToFile(task.getPKI(), status, true);

        // Remote sub-tasks are already ended in statusUpdate, so ending them here too would close
        // the row twice.
        if (_dest != DestinationType.REMOTE) // remote dest ends in statusUpdate
            _progressIf.end(_currTaskIdx, _taskNo++, status);

        return status;
    }

    /**
     * Writes the CA certificate, the private key and the SSL certificate, each in its own try
     * block, so one failed write does not stop the others. Any failure marks the shared status as
     * FAILURE and shows the error in red. doOverwrite is passed on to DMHelper.saveToFile.
     */
    void saveToFile(ExternalPKI pki, OperationStatus status, boolean doOverwrite) {
        String filename = null;
        _progressIf.msg(_currTaskIdx, _taskNo,
                "Saving the certificates and private key...<br>");

        try {
            filename = pki.getCACertURL();
            DMHelper.saveToFile(filename, pki.getPEMCACert(),
                    "CA certificate", doOverwrite);
            _progressIf.msg(_currTaskIdx, _taskNo, MessageFormat.format(
                    "Saved the CA certificate to {0}<br>",
                    new String[] { filename }));
        } catch (DiceException e) {
            status.status = OperationStatus.FAILURE;
            _progressIf.msg(_currTaskIdx, _taskNo,
                    "<FONT COLOR=\"#FF0000\">" + e.getMessage() + ".</font><br>");
        }

        try {
            filename = pki.getPrvKeyURL();
            DMHelper.saveToFile(filename, pki.getPEMPrvKey(), "private key", doOverwrite);
            _progressIf.msg(_currTaskIdx, _taskNo, MessageFormat.format(
                    "Saved the private key to {0}<br>",
                    new String[] { filename }));
        } catch (DiceException e) {
            status.status = OperationStatus.FAILURE;
            _progressIf.msg(_currTaskIdx, _taskNo,
                    "<FONT COLOR=\"#FF0000\">" + e.getMessage() + ".</font><br>");
        }

        try {
            filename = pki.getProxyCertURL();
            DMHelper.saveToFile(filename, pki.getPEMProxyCert(),
                    "SSL certificate", doOverwrite);
            _progressIf.msg(_currTaskIdx, _taskNo, MessageFormat.format(
                    "Saved the SSL certificate to {0}<br>",
                    new String[] { filename }));
        } catch (DiceException e) {
            status.status = OperationStatus.FAILURE;
            _progressIf.msg(_currTaskIdx, _taskNo,
                    "<FONT COLOR=\"#FF0000\">" + e.getMessage() + ".</font><br>");
        }
    }

    /**
     * Starts a sub-task and shows the task header for the first one.
     */
    public boolean interactionStart(String state, String cmd) {
        CertExportTask currTask = _exportTasks.getTask(_currTaskIdx);
        _progressIf.start(_currTaskIdx, _taskNo);
        // If the CA chain was exported first, _taskNo is already 1 here, so the header is skipped;
        // by then the chain messages have already opened this task's output.
        if (_taskNo == 0) { // show task header
            _progressIf.msg(_currTaskIdx, _taskNo, MessageFormat.format(
                    "<br><b>Certificate Trustpoint {0}:</b><br>",
                    new String[] { currTask.getTrustpointName() }));
            _progressIf.msg(_currTaskIdx, _taskNo,
                    "<br>Exporting Certificate Trustpoint...<br>");
        }
        // For a remote destination each device state is shown as its own bold heading, since every
        // state becomes a separate sub-task closed in statusUpdate.
        if (currTask.getDestination() == DestinationType.REMOTE) { // remote
            // dest            
            _progressIf.msg(_currTaskIdx, _taskNo, "<b>"
                    + state.trim() + ":</b> <BR>");
        }
        return true;
    }

    /**
     * Records the device output and shows it with passwords stripped.
     */
    public boolean interactionUpdate(String state, String interaction) {
        String msg = GUIHelper.stripPassword(interaction);
        // The unstripped text is kept in the buffer so handlePrompt can still find the file name.
        // Only the display copy has passwords removed and newlines turned into <BR>.
        _currTaskMsg.append(interaction);
        _progressIf.msg(_currTaskIdx, _taskNo,
                msg.replaceAll("\n", "<BR>"));
        return false;
    }

    /**
     * For a remote destination each status closes the current row and advances _taskNo, so the
     * next interactionStart opens a new row.
     */
    public boolean statusUpdate(String state, OperationStatus status) {
        if (_dest == DestinationType.REMOTE) { // remote dest            
            _progressIf.end(_currTaskIdx, _taskNo, status);
            _taskNo++;
        }
        return false;
    }

    public String handlePrompt(String state, InteractionPrompt prompt,
            String interaction) {
        String resp = null;
        String FILE_ID = "% File '";
        String OVERWRITE_PROMPT_ID = "do you really want to overwrite it?";

        // A local destination always returns null. A remote one returns the prompt's default
        // response for false unless this is an overwrite prompt.
        if (_dest == DestinationType.REMOTE) { // remote dest            
            String promptStr = prompt.promptStr.toLowerCase();
            String filename = null;

            _currTaskMsg.append(interaction);
            resp = prompt.getDefaultResp(false);
            // promptStr is lower-cased and OVERWRITE_PROMPT_ID is all lower case, so the match
            // ignores case.
            if (promptStr.indexOf(OVERWRITE_PROMPT_ID) != -1) {
                try {
                    // Takes the text after the last "% File '" up to the next quote. For example,
                    // output ending in "% File 'tp1.pem' exists" gives "tp1.pem".
                    int idx = _currTaskMsg.lastIndexOf(FILE_ID)
                            + FILE_ID.length();
                    filename = _currTaskMsg.substring(idx);
                    filename = filename.substring(0, filename.indexOf("'"))
                            .trim();

                    String mesg = MessageFormat.format(
                            "File {0} already exists. Do you want to overwrite it?",
                            new String[] { filename });

                    int action = UIDMessageDialog.showErrorDialog(
                            UIDMessageDialog.QUESTION, null, "Warning", mesg);

                    // Only a YES click in the dialog gives the response for true. If parsing the
                    // name or showing the dialog throws, the exception is logged and the false
                    // default is kept.
                    resp = prompt.getDefaultResp(action == UIDMessageDialog.YES_CLICKED);
                } catch (Exception ex) {
                    Log.printStackTrace(ex);
                }
                // The buffer is emptied so that a later overwrite prompt finds only the output
                // that came after this one.
                _currTaskMsg = new StringBuffer();
            }
        }
        return resp;
    }

    /**
     * Moves past the current task without running it and starts the next task at sub-task 0.
     */
    public void skipNext() {
        _currTaskIdx++;
        _taskNo = 0;
    }

    /**
     * Exports the CA certificate chain if the chain is present and the
     * destination is local.
     * 
     * @return status of the export, or null if nothing was exported
     */
    public OperationStatus exportCAChain(CertExportTask task) {
        OperationStatus status = null;
        String pemCert = null, fileName = null, caID = null;
        boolean hasRoot = false;
        ExternalPKI[] caPKIChain = task.getCAPKIChain();
        StringBuffer errMsg = new StringBuffer();

        if ((task.getDestination() == DestinationType.LOCAL)
                && caPKIChain != null) {
            _progressIf.msg(_currTaskIdx, _taskNo,
                    "Exporting the CA certificate chain...<br>");
            // A status object is created only when there is something to export. Otherwise the
            // method returns null, and execute passes that null to the progress end call.
            status = new OperationStatus();

            for (int idx = 0; idx < caPKIChain.length; idx++) {
                fileName = caPKIChain[idx].getCACertURL();
                pemCert = caPKIChain[idx].getPEMCACert();

                // Labels follow the chain order. If the first CA is self-signed, three
                // certificates are labelled "root CA", "subordinate CA 1" and "subordinate CA 2".
                // If it is not self-signed, they are labelled "subordinate CA 1", "subordinate CA
                // 2" and "subordinate CA 3".
                if (idx == 0) { // for the first CA, check it self signed status
                    hasRoot = caPKIChain[idx].getCACert().isSelfSigned;
                    caID = hasRoot ? "root CA" : "subordinate CA " + (idx + 1);
                } else
                    caID = "subordinate CA " + (hasRoot ? idx : idx + 1);

                try {
                    DMHelper.saveToFile(fileName, pemCert,
                            caID + " certificate", true);
                    _progressIf.msg(_currTaskIdx, _taskNo, MessageFormat.format(
                            "Saved the {0} certificate to {1}<br>",
                            new String[] { caID, fileName }));
                } catch (Exception e) {
                    // A failed save marks the whole chain as FAILURE but the loop goes on to the
                    // remaining CAs. Each message is added on its own line to errMsg.
                    status.status = OperationStatus.FAILURE;
                    errMsg.append(e.getMessage()).append("\n");
                    _progressIf.msg(_currTaskIdx, _taskNo,
                            "<FONT COLOR=\"#FF0000\">" + e.getMessage()
                                    + "</FONT><BR>");
                }
                // statusMsg is rewritten on every pass, so it ends up holding every error from the
                // loop.
                status.statusMsg = errMsg.toString();
            }
        }
        return status;
    }

}
