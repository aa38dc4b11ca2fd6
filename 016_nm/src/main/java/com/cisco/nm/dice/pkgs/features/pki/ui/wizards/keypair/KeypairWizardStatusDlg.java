/*
 * Shows the progress and result of a key pair import (operation 3) or export (operation 4) on a
 * device. The constructor lays out two task rows, each a label plus a status cell, above an
 * uneditable HTML transcript. When the dialog is displayed, it disables OK and runs execute on a
 * new thread. execute hands a handler to KeyPairOperation, whose callbacks append device
 * interactions to the transcript, answer overwrite prompts and switch the status cells between
 * progress, Successful and Failed. _isSuccess, updated by those callbacks, decides which row shows
 * a final failure, the post-export file save or copy dialog, and whether OK refreshes the device
 * view.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairOperation;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * KeypairWizardStatusDlg : displays the status of a key pair
 * import or export operation.
 */

public class KeypairWizardStatusDlg extends DialogBD
{
    private static final String LABEL_SAVING_PRVKEY = "<BR>Saving private key to {0} ...";
    private static final String LABEL_SAVING_PUBKEY = "<BR>Saving public key to {0} ...";
    private static final String LABEL_FAILED = "Failed.<BR>";
    private static final String LABEL_SUCCESSFUL = "Successful.<BR>";
    private static final String PUBLIC_KEY_PREFIX = "Public";
    private static final String PRIVATE_KEY_PREFIX = "Private";
    private static final String LABEL_STATUS_FAILED =
            "<b>Status:</b>&nbsp;Failed<BR><BR>";
    private static final String LABEL_STATUS_SUCCESSFUL =
            "<b>Status:</b>&nbsp;Successful<BR><BR>";
    private static final String STATUS_IMG_SUCCESSFUL = "done.gif";
    private static final String STATUS_IMG_FAILED = "error.gif";
    private static final String STATUS_LABEL_SUCCESSFUL = "Successful";
    private static final String STATUS_LABEL_FAILED = "Failed";
    private static final String TASK_PRVKEY_IMPORT = "Private Key Import";
    private static final String TASK_PUBKEY_IMPORT = "Public Key Import";
    private static final String KEYPAIR_IMPORT_STATUS_TITLE = "Key Pair Import Status";
    private static final String KEYPAIR_EXPORT_STATUS_TITLE = "Key Pair Export Status";
    private static final String TASK_PRVKEY_EXPORT = "Private Key Export";
    private static final String TASK_PUBKEY_EXPORT = "Public Key Export";
    private static final String TASK_KEYPAIR_IMPORT = "Key Pair Import";
    private static final String TASK_KEYPAIR_EXPORT = "Key Pair Export";
    /**
     * Sample text used as the width of the private key status cell.
     */
    private static final String LABELWIDTH = "XXXXXXXXXXXXXXXXXX";
    private static final String TASK_PENDING = "        --        ";
    private static final String PROGRESS_BAR_IMG = "progress_bar.gif";
    private static final String EXPORT_PROGRESS_IMG = "export.gif";
    private static final String IMPORT_PROGRESS_IMG = "import-3.gif";

    private static final int WIDTH = 460;
    private static final int HEIGHT = 420;

    RSAKeyPair _keypair;
    int _operation;
    ExternalPKI _pki;
    /**
     * Result of the most recent status callback, or false after an exception; written on the
     * operation thread and read by execute and doOK.
     */
    boolean _isSuccess;
    Device _device;
    LabelBD pubKeyLabel;
    LabelBD prvKeyLabel;
    LabelBD pubKeyStatus;
    LabelBD prvKeyStatus;
    GroupBD pubKeyStatusGrp;
    GroupBD prvKeyStatusGrp;
    /**
     * Image for a row that is in progress; constructUI replaces it with the import or export
     * image.
     */
    String progressImg = PROGRESS_BAR_IMG;
    TextAreaFieldBD interactions;

    /**
     * Constructor KeypairWizardStatusDlg
     *
     * @param device  Device Details
     * @param ops     Operation code (3 = import, 4 = export)
     * @param keypair Key pair to operate on
     * @param pki     External PKI source or destination
     */
    public KeypairWizardStatusDlg(Device device, int ops,
            RSAKeyPair keypair, ExternalPKI pki) {
        _device = device;
        _keypair = keypair;
        _operation = ops;
        _pki = pki;
        setSize(WIDTH, HEIGHT);
        setResizable(true);
        constructUI();
    }

    /**
     * constructUI : lays out the status dialog.
     */
    void constructUI() {
        // Shadows the dialog width constant: both task labels are sized by the text of the private
        // key export task, so the two rows get the same label width.
        String WIDTH = TASK_PRVKEY_EXPORT;
        LayoutConstraints lc = null;
        GroupBD container = new GroupBD();
        container.setLabel("");

        // Only operation codes 3 and 4 create the task labels; any other code leaves them null
        // when the width calls below run.
        if (_operation == 3) {
            _title = KEYPAIR_IMPORT_STATUS_TITLE;
            progressImg = IMPORT_PROGRESS_IMG;
            pubKeyLabel = new LabelBD();
            pubKeyLabel.setText(TASK_PUBKEY_IMPORT);
            prvKeyLabel = new LabelBD();
            prvKeyLabel.setText(TASK_PRVKEY_IMPORT);
        } else if (_operation == 4) {
            _title = KEYPAIR_EXPORT_STATUS_TITLE;
            progressImg = EXPORT_PROGRESS_IMG;
            pubKeyLabel = new LabelBD();
            pubKeyLabel.setText(TASK_PUBKEY_EXPORT);
            prvKeyLabel = new LabelBD();
            prvKeyLabel.setText(TASK_PRVKEY_EXPORT);
        }

        pubKeyLabel.setWidth(WIDTH);
        prvKeyLabel.setWidth(WIDTH);

        // The public key row starts as the active one, showing the progress image. The private key
        // row shows pending dashes until statusUpdate moves the progress to it.
        pubKeyStatus = GUIHelper.createLabel("", progressImg);
        prvKeyStatus = GUIHelper.createLabel(TASK_PENDING);
        prvKeyStatus.setWidth(LABELWIDTH);

        pubKeyStatusGrp = UIDefaults.encloseGroup(pubKeyStatus);
        prvKeyStatusGrp = UIDefaults.encloseGroup(prvKeyStatus);

        // For PKI type 1 the operation is reported on one combined row: the public key row is
        // renamed to the whole key pair task and the private key row is emptied.
        if (_operation == 4 &&
                _pki.getType() == 1) {
            pubKeyLabel.setText(TASK_KEYPAIR_EXPORT);
            prvKeyLabel.setText("");
            prvKeyStatusGrp.clear();
        } else if (_operation == 3 &&
                _pki.getType() == 1) {
            pubKeyLabel.setText(TASK_KEYPAIR_IMPORT);
            prvKeyLabel.setText("");
            prvKeyStatusGrp.clear();
        }

        // Labels go in column 0 and status cells in column 1, with the public key task on row 0
        // and the private key task on row 1.
        lc = getLayoutConstraints(0, 0);
        lc.setWeightx(0.5).setFill(FillType.HORIZONTAL);
        container.add(UIDefaults.encloseGroup(pubKeyLabel), lc);

        lc = getLayoutConstraints(1, 0);
        lc.setFill(FillType.HORIZONTAL);
        lc.setWeightx(0.5).setAnchor(AnchorType.CENTER);
        container.add(pubKeyStatusGrp, lc);

        lc = getLayoutConstraints(0, 1);
        lc.setWeightx(0.5).setFill(FillType.HORIZONTAL);
        container.add(UIDefaults.encloseGroup(prvKeyLabel), lc);

        lc = getLayoutConstraints(1, 1);
        lc.setFill(FillType.HORIZONTAL);
        lc.setWeightx(0.5).setAnchor(AnchorType.CENTER);

        container.add(prvKeyStatusGrp, lc);

        // Transcript of the device interaction, filled only through appendText.
        interactions = new TextAreaFieldBD();
        interactions._options.incl(FieldOption.HTML);
        interactions._options.incl(FieldOption.UNEDITABLE);
        interactions.setVal("<html><body></body></html>");

        GroupBD interactionsGrp = new GroupBD();

        lc = getLayoutConstraints(0, 0);
        lc.setWeightx(1.0).setWeighty(1.0);
        lc.setIpadx(600);
        lc.setFill(FillType.BOTH);
        interactionsGrp.add(interactions);

        // The transcript takes row 2, spans three columns and absorbs extra space in both
        // directions.
        lc = getLayoutConstraints(0, 2);
        lc.setGridwidth(3);
        lc.setWeightx(1.0).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
        container.add(interactionsGrp, lc);

        lc = getLayoutConstraints(0, 0);
        lc.setWeightx(1.0).setWeighty(1.0);
        lc.setFill(FillType.BOTH);

        add(container, lc);

        // OK is index 0 and Help is index 1; disableButtons and enableButtons rely on that order.
        _buttons = new ButtonBD[]{
                new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.HELP)
        };

        _buttons[1].setHelpTag("key_pair_wzd_status");
    }


    void disableButtons() {
        _buttons[0].setEnabled(false);
    }

    void enableButtons() {
        _buttons[0].setEnabled(true);
    }


    public void g$onDisplay() {

        // OK stays disabled until execute finishes, so the dialog cannot be dismissed through OK
        // while the operation runs.
        disableButtons();


        // The operation runs on its own thread, so this method returns at once. The thread waits
        // 100 ms first; an interrupted sleep is ignored and execute still runs.
        Thread opsThrd = new Thread() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (Exception ex) {
                }


                execute();
            }
        };

        opsThrd.start();

    }



    /**
     * get default layout constraints
     */
    LayoutConstraints getLayoutConstraints(int x, int y) {
        // Every cell starts anchored to the north-west; callers then override fill, weights and
        // anchor as needed.
        LayoutConstraints lc = new LayoutConstraints();
        lc.setGridx(x);
        lc.setGridy(y);
        lc.setAnchor(AnchorType.NORTHWEST);
        return lc;
    }

    /**
     * execute : runs the key pair operation, reporting its progress
     * in the dialog.
     */
    void execute() {

        InteractionStatusHandlerIf handler = new InteractionStatusHandlerIf() {
            public boolean interactionStart(String state,
                    String cmd) {
                // Each step is shown as the bold, trimmed state name followed by a colon and the
                // command, with newlines turned into HTML breaks.
                StringBuffer sb = new StringBuffer();
                sb.append(new StringBuffer().append("<b>").append(state.trim())
                        .append(":</b><BR>").toString());
                sb.append(cmd.replaceAll("\n", "<BR>"));
                appendText(sb.toString());
                return true;
            }

            public boolean interactionUpdate(String state,
                    String update) {
                // For PKI type 2, passwords are removed from each space-separated token of the
                // update before it is displayed.
                if (_pki.getType() == 2) {
                    update = stripPassword(update);
                }
                appendText(update.replaceAll("\n", "<BR>"));
                return true;
            }

            public String handlePrompt(String state, InteractionPrompt prompt,
                    String interactions) {
                String resp = null;
                String FILE_ID = "% File '";
                String OVERWRITE_PROMPT_ID =
                        "do you really want to overwrite it?";

                // Only an export with PKI type 2 answers prompts, and only the overwrite question,
                // matched case-insensitively; every other prompt gets null.
                if (_operation == 4
                        && _pki.getType() == 2) {
                    String promptStr = prompt.promptStr.toLowerCase();
                    String filename = null;
                    if (promptStr.indexOf(OVERWRITE_PROMPT_ID) != -1) {
                        try {
                            // The file name is read from the transcript between "% File '" and the
                            // next quote, so "% File 'x.pem' exists" yields "x.pem". If no closing
                            // quote follows, substring throws, the exception is logged and null is
                            // returned.
                            int idx = interactions.indexOf(FILE_ID) +
                                    FILE_ID.length();
                            filename = interactions.substring(idx);
                            filename =
                                    filename.substring(0, filename.indexOf("'"))
                                    .trim();
                            String mesg =
                                    new StringBuffer().append("File ").append(
                                    filename).append(
                                    " already exists. Do you want to overwrite it?").
                                    toString();

                            int action =
                                    UIDMessageDialog.showErrorDialog(
                                    UIDMessageDialog.QUESTION,
                                    _engine.getMainFrame(), "Warning", mesg);
                            // Choice 0 maps to true and any other choice to false when asking the
                            // prompt for its default response.
                            resp = prompt.getDefaultResp(action == 0);
                        } catch (Exception ex) {
                            Log.printStackTrace(ex);
                        }
                    }
                }
                return resp;
            }

            public boolean statusUpdate(String state,
                    OperationStatus status) {
                // Overwritten on every callback, so it holds the latest step's result.
                _isSuccess = (status.status == OperationStatus.SUCCESS);

                // A type 1 import uses the combined row: success is shown only once the state
                // names the private key, while any failure is shown at once.
                if (_operation == 3 &&
                        _pki.getType() == 1) {
                    if (_isSuccess) {
                        if (state.indexOf(PRIVATE_KEY_PREFIX) != -1) {
                            setStatus(pubKeyStatusGrp, _isSuccess);
                        }
                    } else {
                        setStatus(pubKeyStatusGrp, _isSuccess);
                    }
                } else {
                    // Other cases log the status to the transcript and then pick a row. A type 1
                    // export uses the combined row, and a state naming only the private key uses
                    // the private key row. Anything else uses the public key row, which on success
                    // passes the progress image to the private key row. For example, a successful
                    // "Public Key Import" state marks row 0 Successful and shows progress on row
                    // 1.
                    if (_isSuccess) {
                        appendText(LABEL_STATUS_SUCCESSFUL);
                    } else {
                        appendText(LABEL_STATUS_FAILED);;
                    }

                    if (_operation == 4 &&
                            _pki.getType() == 1) {
                        setStatus(pubKeyStatusGrp, _isSuccess);

                    } else if (state.indexOf(PUBLIC_KEY_PREFIX) == -1
                            && state.indexOf(PRIVATE_KEY_PREFIX) != -1) {
                        setStatus(prvKeyStatusGrp, _isSuccess);
                    } else {
                        setStatus(pubKeyStatusGrp, _isSuccess);
                        if (status.status == OperationStatus.SUCCESS) {
                            setActive(prvKeyStatusGrp);
                        }
                    }
                }

                return true;
            }
        };

        KeyPairOperation ops = new KeyPairOperation(_keypair, handler, _device._dc);
        try {
            // This call runs on the operation thread. An exception here marks the active row as
            // failed, and OK is enabled afterwards either way.
            ops.execute(_operation, _pki);
        } catch (Exception ex) {
            ex.printStackTrace();
            appendText(LABEL_STATUS_FAILED);
            // A prior success with a PKI type other than 1 directs the failure to the private key
            // row; otherwise the public key or combined row is marked failed.
            setStatus(_isSuccess && _pki.getType() != 1 ? prvKeyStatusGrp : pubKeyStatusGrp, false);
            _isSuccess = false;
        }

        // OK is re-enabled whether the operation succeeded or threw.
        enableButtons();

        // After a successful local export, save the PEM keys to files or show them for copying
        if (_isSuccess && _operation == 4
                && _pki.getType() == 1) {

            // Either file write failure marks the combined row Failed, even though it already
            // shows Successful.
            if (_pki.getPubKeyURL() != null) {
                String filename;
                filename = _pki.getPubKeyURL();
                appendText(MessageFormat.format(LABEL_SAVING_PUBKEY, new String[]{filename}));
                if (writeToFile(filename, _pki.getPEMPubKey(), "public key")) {
                    appendText(LABEL_SUCCESSFUL);
                } else {
                    appendText(LABEL_FAILED);
                    setStatus(pubKeyStatusGrp, false);
                }

                filename = _pki.getPrvKeyURL();
                appendText(MessageFormat.format(LABEL_SAVING_PRVKEY, new String[]{filename}));
                if (writeToFile(filename, _pki.getPEMPrvKey(), "private key")) {
                    appendText(LABEL_SUCCESSFUL);
                } else {
                    appendText(LABEL_FAILED);
                    setStatus(pubKeyStatusGrp, false);
                }
            } else {
                close();
                RSAKeyPair keypair = _pki.getRSAKeyPair();
                KeyPairPEMCPDlg dlg = new KeyPairPEMCPDlg(keypair);
                dlg.open();
            }
        }
    }

    /**
     * Marks a row as in progress by replacing its contents with a label that holds only the
     * progress image.
     */
    void setActive(GroupBD grp) {
        LabelBD statusLabel = GUIHelper.createLabel("", progressImg);
        grp.clear();
        grp.add(statusLabel);
        grp.refresh();
    }

    /**
     * Replaces a row's status cell with the Successful or Failed text and its matching image.
     */
    void setStatus(GroupBD grp, boolean success) {
        LabelBD statusLabel = null;
        if (success) {
            statusLabel = GUIHelper.createLabel(STATUS_LABEL_SUCCESSFUL,
                  STATUS_IMG_SUCCESSFUL);
        } else {
            statusLabel = GUIHelper.createLabel(STATUS_LABEL_FAILED,
                  STATUS_IMG_FAILED);
        }

        grp.clear();
        grp.add(statusLabel);
        grp.refresh();
    }

    /**
     * This function writes the key data to the local file system.
     *
     * @param data String containing the key to be saved.
     */

    boolean writeToFile(String filename, String data, String ID) {
        // Returns false instead of throwing when saving fails, after logging the exception, so
        // each file's outcome can be reported separately.
        try {
            DMHelper.saveToFile(filename, data, ID, true);
            return true;
        } catch (Exception ex) {

            Log.printStackTrace(ex);

            return false;
        }
    }

    public void doOK() {
        // The device view is refreshed only after a successful import; an export or a failure just
        // closes the dialog.
        close();
        // After a successful import, refresh the device view
        if (_isSuccess && _operation == 3) {
            GUIHelper.refreshFrame(_device, false);
        }
    }

    /**
     * Strips the password off the URL in the string.
     */
    String stripPassword(String str) {
        // Splits on spaces and rejoins the tokens with single spaces, after URI.stripPassword has
        // handled each one. Runs of spaces collapse and a trailing space is added, so "copy a  b"
        // becomes "copy a b ".
        String token = null;
        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(str, " ");

        while (st.hasMoreTokens()) {
            token = (String)st.nextToken();
            sb = sb.append(URI.stripPassword(token)).append(' ');
        }
        return sb.toString();
    }

    public void appendText(String text) {
        // Input is trimmed and one trailing <BR> or <br> is dropped. The failed status text, which
        // ends in two breaks, is appended ending in one, and "Successful.<BR>" is appended as
        // "Successful.".
        text = text.trim();
        if (text.endsWith("<BR>") || text.endsWith("<br>")) {
            String val = text.substring(0, text.length() - 4);
            interactions.appendVal(val);
        } else {
            interactions.appendVal(text);
        }
    }
}
