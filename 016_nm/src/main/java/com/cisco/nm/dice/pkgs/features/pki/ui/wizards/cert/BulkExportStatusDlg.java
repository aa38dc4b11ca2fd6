/*
 * Builds the column layout of a bulk certificate export status dialog from its task list, then
 * drives the run. For the redundant-platform path, each export is followed by a remote import. The
 * constructor used fixes _dest: the BulkCertExportTask constructor takes it from the task list,
 * while the CertExportToSSLSMTask constructor forces SSLSM and builds its column labels from the
 * platform name. Both constructors set the task columns before init, which fills the rows with
 * trustpoint names and builds the UI. execute reports through end and msg. RemoteImportProgress
 * sits between the import handler and the dialog and moves import progress one column to the right
 * of the local export column.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.ui.BulkTaskDeliveryStatusDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.BulkTaskProgressIf;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

/**
 * Status dialog for bulk certificate export. Depending on the task list passed
 * to it, it exports certificates locally or to a remote destination, or exports
 * them locally and imports them into a redundant device of the PKI platform.
 *
 * BulkCertExportHandler executes the export tasks. For the redundant device an
 * instance of BulkCertImportHandler is created for importing the certificate
 * on the remote device. The dialog prints the export status under the local
 * export column and the import status under the redundant import columns.
 * Import status is printed only if the export was successful.
 */
public class BulkExportStatusDlg extends BulkTaskDeliveryStatusDlg {
    private static final String CERTIFICATE	= "Certificate";
    private static final String CA_CHAIN = "CA Chain";

    private static final String TITLE = "Certificate Export Status";
    private static final String TASK_ENTITY = "Trustpoint";

    private static final String[] PEM_REMOTE_EXPORT_TASKS = {
            "CA Certificate", "Private Key", "SSL Certificate" };

    private static final String[] PEM_LOCAL_EXPORT_TASKS = {
            "Certificate and Private Key" };

    private static final String[] PEM_LOCAL_EXPORT_CHAIN_TASKS = {
            CA_CHAIN,"Certificate and Private Key"};

    private static final String[] PEM_LOCAL_EXPORT_CHAIN_TASK_WIDTHS = {
            CA_CHAIN, "Certificate and Private Key"};

    private static final String[] P12_EXPORT_TASKS = PEM_LOCAL_EXPORT_TASKS;

    private static final String LOCAL_SSLSM_EXPORT =
        "Local {0} Export";

    private static final String REDUNDANT_SSLSM_IMPORT =
        "Redundant {0} Import";

    private static final String REDUNDANT_SSLSM_CERT_IMPORT =
        "Redundant {0} Certificate Import";

    private static final String REDUNDANT_SSLSM_CA_CHAIN =
        "Redundant {0} CA Chain";

    private CertFormat _format;
    private DestinationType _dest;
    private BulkCertExportTask _taskList;
    /**
     * Set only by the second constructor, so it is non-null only when _dest is SSLSM, the only
     * case in which execute reads it.
     */
    private CertExportToSSLSMTask _sslsmTaskList;

    private TrustpointCLIImpl _trustpointCLIImpl;
    /**
     * Set only by the second constructor; the first leaves it null, and only the SSLSM branch of
     * execute uses it.
     */
    private String _pkiPlatformName;

    public BulkExportStatusDlg(BulkCertExportTask taskList, TrustpointCLIImpl trustpointCLIImpl) {
        super(TITLE, TASK_ENTITY);
        _taskList = taskList;
        _format = _taskList.getFormat();
        _dest = _taskList.getDestination();
        _trustpointCLIImpl = trustpointCLIImpl;

        // PEM sent to a remote destination gets three columns. Local PEM gets one column, or two
        // when the CA chain is included. Every other format gets the single column of
        // P12_EXPORT_TASKS.
        if (_taskList.getFormat() == CertFormat.PEM) {
            if (_dest == DestinationType.REMOTE) {
                setTasks(PEM_REMOTE_EXPORT_TASKS);
            } else {
                if (_taskList.isIncludeCAChain()) {
                setTasks(PEM_LOCAL_EXPORT_CHAIN_TASKS);
                setColumnWidths(PEM_LOCAL_EXPORT_CHAIN_TASKS);
                } else {
                setTasks(PEM_LOCAL_EXPORT_TASKS);
                }
            }
        } else {
            setTasks(P12_EXPORT_TASKS);
        }
        init();
    }

    public BulkExportStatusDlg(CertExportToSSLSMTask taskList, TrustpointCLIImpl trustpointCLIImpl) {
        super(TITLE, TASK_ENTITY);
        _sslsmTaskList = taskList;
        _taskList = _sslsmTaskList.getExportTasks();
        _format = _taskList.getFormat();
        _dest = DestinationType.SSLSM;
        _trustpointCLIImpl = trustpointCLIImpl;
        _pkiPlatformName = trustpointCLIImpl.getEnv().getPlatform().getName();

        // Any failure while building the labels is logged and swallowed, and it also skips init,
        // because init sits inside the try.
        try {
            String[] formatStr = new String [] {_pkiPlatformName};
            String labelLocalExport = MessageFormat.format(LOCAL_SSLSM_EXPORT,formatStr);
            String labelRedundantImport = MessageFormat.format(REDUNDANT_SSLSM_IMPORT,formatStr);
            if(_taskList.isIncludeCAChain()){
                // With a chain there are three columns: local export, then the two redundant
                // import steps. The header groups the last two under labelRedundantImport with the
                // subheadings CA Chain and Certificate.
                setTasks(new String[] {labelLocalExport, MessageFormat.format(REDUNDANT_SSLSM_CA_CHAIN,formatStr),MessageFormat.format(REDUNDANT_SSLSM_CERT_IMPORT,formatStr)});

                setColumnLabels(new String[][] { {labelLocalExport},
                        {labelRedundantImport, CA_CHAIN, CERTIFICATE} });
                setColumnWidths(new String[] {labelLocalExport, CA_CHAIN,CERTIFICATE});
            } else {
            String[] labels = null;
            if(_format == CertFormat.PEM) {
                labels = new String[] { labelLocalExport,
                        labelRedundantImport};
                setTasks(labels);
            } else {
                // Non-PEM output labels its first column with the PKCS12 description plus " File".
                // The null entry in the widths array gives no width hint for that first column.
                labels = new String[] {
                        CertFormat.PKCS12.getDescr() + " File",
                        labelRedundantImport };
                setTasks(labels);
                setColumnWidths(new String[] { null, labels[1] });
            }
            }
            init();
        } catch(Exception ex){
            Log.printStackTrace(ex);
        }
    }

    private void init() {
        String[] tpNames = _taskList.getTrustpointNames();
        String[] tpDescrs = _taskList.getCertSubjectNames();

        // One row per trustpoint, with the certificate subject names as row descriptions.
        setEntities(tpNames, tpDescrs);
        constructUI();
        // Set after constructUI, which builds the dialog that _buttons belongs to.
        _buttons[1].setHelpTag("export_wzd_certif_status");
    }

    public void execute() throws Exception {
        OperationStatus exportStatus = null, importStatus = null;
        BulkCertExportHandler exportHandler = null;
        BulkCertImportHandler remoteImportHandler = null;

        exportHandler = new BulkCertExportHandler(_taskList, this, _trustpointCLIImpl);

        if (_dest != DestinationType.SSLSM) {
            exportHandler.executeAll();
            // Marks the last row and last column once executeAll has run every task.
            updateProgress(_entityIDs.length - 1, _tasks.length - 1);
        } else {

            String[] formatStr = new String [] {_pkiPlatformName};
            msg(0, 0, MessageFormat.format("Connecting to redundant {0}...<br>", formatStr));

            // Number of import columns after column 0: two with a CA chain (chain, then
            // certificate), one without.
            int permit = _taskList.isIncludeCAChain()?2:1;

            try {
                // The connection is made before any export runs. If it fails, the dialog shows the
                // failure and the failed icon, and the exception is rethrown, so no export takes
                // place.
                remoteImportHandler = new BulkCertImportHandler(
                        _sslsmTaskList.getIPAddr(),
                        _sslsmTaskList.getDAARepository(),
                        _sslsmTaskList.getImportTasks(),
                        new RemoteImportProgress(this, permit, _pkiPlatformName), _trustpointCLIImpl);
                msg(0, 0, MessageFormat.format("Connected to redundant {0}.<br>", formatStr));
            } catch (Exception ex) {
                msg(0, 0, "Connection Failed.<br>");
                setProgressImg("job_failed16.gif");
                throw ex;
            }

            try {
                int idx, idx2, taskCount = _taskList.getCount();
                for (idx = 0; idx < taskCount; idx++) {
                    exportStatus = (OperationStatus) exportHandler.executeNext();
                    // An import is run only for an export with status 0, and its result closes the
                    // last import column of that row. A failed export instead ends every import
                    // column, 1 through permit, with null, which end passes to the superclass.
                    if (exportStatus.status == 0) {
                        importStatus = (OperationStatus) remoteImportHandler.executeNext();
                        end(idx, permit, importStatus);
                    } else {
                        for (idx2 = 1; idx2 <= permit; idx2++)
                            end(idx, idx2, null);
                    }
                    // The separator goes into the last column between rows, not after the final
                    // row.
                    if (idx != (taskCount - 1)) {
                        msg(idx, permit, "<hr width=\"100%\" size=\"1\">");
                    }
                }
            } finally {
                // Closes the remote command service even when an export or an import throws.
                remoteImportHandler.getCmdSvc().close();
            }
        }
    }

    /**
     * An OperationStatus counts as success only when its status is 0. Any other value, including
     * the null used for skipped imports, is handled by the superclass.
     */
    public void end(int inst, int taskNo, Object status) {
        if (status instanceof OperationStatus) {
            OperationStatus taskStatus = (OperationStatus) status;
            boolean isSuccess = (taskStatus.status == 0);
            setStatus(inst, taskNo, isSuccess, taskStatus.statusMsg);
            updateProgress(inst, taskNo);
        } else {
            super.end(inst, taskNo, status);
        }
    }

    /**
     * Translates the import handler's zero-based task numbers into dialog columns 1..permit,
     * because column 0 holds the local export.
     */
    class RemoteImportProgress implements BulkTaskProgressIf {
        private static final String IMPORT_CERT_AND_KEY = "Importing Certificate and key to Redundant {0}...<br>";
        private static final String IMPORT_CHAIN = "Importing CA chain to Redundant {0}...<br>";

        private BulkTaskProgressIf _parent;
        private int _permit;
        private String _labelImportChain;
        private String _labelImportCertAndKey;

        RemoteImportProgress(BulkTaskProgressIf parent, int permit, String platformName) {
            _parent = parent;
            _permit = permit;
            String[] formatStr = new String [] {platformName};
            _labelImportChain = MessageFormat.format(IMPORT_CHAIN, formatStr);
            _labelImportCertAndKey = MessageFormat.format(IMPORT_CERT_AND_KEY, formatStr);
        }

        public void start(int inst, int taskNo) {
            // Task numbers beyond permit get no start call.
            if (taskNo < _permit)
                _parent.start(inst, taskNo+1);
            // With permit 2, task 0 is the chain import and task 1 the certificate-and-key import.
            // With permit 1, task 0 is the certificate-and-key import. For example, permit 2 and
            // taskNo 1 writes the certificate-and-key text to column 2.
            if ((_permit == 2) && (taskNo == 0)) {
                _parent.msg(inst, (taskNo+1), _labelImportChain);
            }else if (((_permit == 2) && (taskNo == 1)) || (taskNo == 0)){
                _parent.msg(inst, (taskNo+1), _labelImportCertAndKey);
            }
        }

        public void msg(int inst, int taskNo, String msg) {
            // Messages from task numbers at or beyond permit are written into the last column. For
            // example, with permit 1, taskNo 1 goes to column 1.
            if (taskNo < _permit)
                _parent.msg(inst, taskNo+1, msg);
            else
                _parent.msg(inst, _permit, msg);
        }

        public void end(int inst, int taskNo, Object status) {
            // Only the chain step (permit 2, task 0) is ended here, in column 1. The final column
            // is ended by execute with the status that executeNext returns.
            if ((_permit == 2) && (taskNo == 0)) {
                _parent.end(inst, (taskNo+1), status);
            }
        }
    }
}
