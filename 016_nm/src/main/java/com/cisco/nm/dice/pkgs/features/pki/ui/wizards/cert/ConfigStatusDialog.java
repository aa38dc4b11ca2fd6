/*
 * Runs trustpoint setup steps on a device and reports each step in an interaction status dialog
 * with one status row per step. In chain mode, each CA trustpoint in an array is configured and
 * then authenticated against a single status row. In the other mode, setLabels derives the row
 * captions (labels) and task codes (operations) for one trustpoint, and startTrustpointOperation
 * walks them using a row index that it keeps in step with the captions. Each step marks its row as
 * in progress and runs a key pair or trustpoint operation whose handler streams the device
 * dialogue into the text as HTML. That handler also asks the user to accept a CA fingerprint; the
 * step then marks the row as succeeded or failed. Any successful step sets doRefresh, so closing
 * the dialog or opening the CSR dialog refreshes the device frame.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairOperation;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.InteractionStatusDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.CSRDlg;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

public class ConfigStatusDialog extends InteractionStatusDlg {
    /**
     * These HTML fragments are appended to the transcript after a step finishes. The status markup
     * is only a visible label and carries no logic.
     */
    public static final String STATUS_FAILED =  "<b>Status:</b> Failed<BR>";
    public static final String STATUS_SUCCESS = "<b>Status:</b> Successful<BR>";
    private static final String TASK_CERT_IMPORT  =          "Certificate Import";
    private static final String TASK_CERT_REQUEST =          "Certificate Request";
    private static final String TASK_AUTHENTICATION =        "CA Authentication";
    private static final String TASK_TRUSTPOINT_CONFIG =     "Trustpoint Configuration";
    private static final String TASK_KEY_GEN =               "Key Pair Generation"; 
    private static final String TITLE_CONFIG =               "Trustpoint Configuration Status";
    private static final String TITLE_CA_CHAIN_SETUP =       "CA Chain Setup Status";
    Trustpoint[] _caTrustpoints;
    Trustpoint _trustpoint;
    ExternalPKI _pki;
    /**
     * This flag is set by every step that succeeds. doOK and showCSR read it to decide whether the
     * device frame needs refreshing.
     */
    boolean doRefresh;
    /**
     * This holds the row that was last marked as in progress. The exception handler in
     * startTrustpointOperation and the final update in createCAChain use it to mark the right row.
     */
    int _currentIndex;
    TrustpointOperation tpOperation;
    private boolean useExistingKey;
    private int _enrollmentType;
    private boolean showCSRDlg;
    private int _operation;
    private int _configurationType = 1;
    private int _trustpointType;
    private String labels[];
    private int [] operations;
    Device _device;
    TrustpointCLIImpl _trustpointCLIImpl;
	boolean _generateCSRWithoutCA;
	
    /**
     * Caches the device, its trustpoint CLI implementation and the platform's ability to generate
     * a CSR without a CA. setLabels consults that last value when deciding whether to queue
     * authentication.
     */
    ConfigStatusDialog(Device device) {
        TrustpointModel trustpointDM = DMHelper.getTrustpointDM(device);
        _device = device;
        _trustpointCLIImpl = trustpointDM.getCliImpl();
		_generateCSRWithoutCA = trustpointDM.env.getPlatform().canGenerateCSRWithoutCA();
   }
    
    /**
     * Chain mode uses a single status row for the whole chain, and executeOperation chooses chain
     * mode whenever _caTrustpoints is non-null.
     */
    public ConfigStatusDialog(Device device, Trustpoint[] caTrustpoints) {
    	this(device);
    	_caTrustpoints = caTrustpoints;
    	_title = TITLE_CA_CHAIN_SETUP;
    	constructUI(new String[] {"CA Trustpoints Setup"});
    }
    
    /**
     * Unlike the constructor below, this one neither calls setLabels nor builds the status rows.
     * setLabels must therefore run before executeOperation, which reads the operations array.
     */
    public ConfigStatusDialog(Device device, Trustpoint tp, ExternalPKI pki, int configType, int operation, int tpType) {
    	this(device);
        _trustpoint = tp;
        _pki = pki;
        _operation = operation;
        _configurationType = configType;
        _trustpointType = tpType;
        _enrollmentType = tp.getEnrollType();
        _title = TITLE_CONFIG;
    }
    
    public ConfigStatusDialog(Device device, Trustpoint tp, ExternalPKI pki, int operation, int tpType, boolean useExistingKeyPair) {
    	this(device);
        _trustpoint = tp;
        _pki = pki;
        _enrollmentType = tp.getEnrollType();
        _operation = operation;
        _trustpointType = tpType;
        // useExistingKey must be assigned before setLabels runs, because it decides whether a key
        // generation row is added.
        useExistingKey = useExistingKeyPair;
        _title = TITLE_CONFIG;
        setLabels();
        constructUI(labels);
    }
    
    public void setOperation(int oper) {
        _operation = oper;
    }
    
    public void setConfigurationType(int conf) {
        _configurationType = conf;
    }
    
    public void setUseExistingKey(boolean flag) {
        useExistingKey = flag;
    }
    
    public void setTrustpointType(int type) {
        _trustpointType = type;
    }
    
    public void setLabels() {
        Vector taskNames = new Vector();
        Vector tasks = new Vector();
        final int enrollType;
        switch (_trustpointType) { 
        case 1:
            // Key generation gets a caption but no task code, because startTrustpointOperation
            // runs it on its own before the task loop. For type 1 the labels array can therefore
            // be one entry longer than the operations array.
            if (!useExistingKey)
                taskNames.addElement(new String(TASK_KEY_GEN));
            if (_trustpointCLIImpl.hasDelivery(_trustpoint)) {
            	taskNames.addElement(new String(TASK_TRUSTPOINT_CONFIG));
            	tasks.addElement(new Integer(1));
            }
            // Authentication is queued for operation 2, or for operation 3 when the trustpoint has
            // no CA certificate yet. Even then it is added only if one of these holds: the
            // platform cannot generate a CSR without a CA, enrollment uses SCEP, or terminal
            // enrollment comes with a CA certificate in _pki.
            if ((_operation == 2) 
            		|| (_operation == 3 && _trustpoint.getCACertificate() == null)) {
            	enrollType = _trustpoint.getEnrollType();
            	if (!_generateCSRWithoutCA || 
            			enrollType == Trustpoint.ENROLL_SCEP || 
            			(enrollType == Trustpoint.ENROLL_TERMINAL && _pki != null && _pki.caCert != null)) {
            		taskNames.addElement(new String(TASK_AUTHENTICATION));
            		tasks.addElement(new Integer(2));
            	}
            }
            
            if (_operation == 3) {
            	taskNames.addElement(new String(TASK_CERT_REQUEST));
            	tasks.addElement(new Integer(3));
            }
            
            // Operation 6 imports a certificate, and it queues authentication first when the
            // trustpoint still lacks a CA certificate.
            if (_operation == 6) {
                if (_trustpoint.getCACertificate() == null) {
                	taskNames.addElement(new String(TASK_AUTHENTICATION));
                	tasks.addElement(new Integer(2));
                }
                
            	taskNames.addElement(new String(TASK_CERT_IMPORT));
            	tasks.addElement(new Integer(6));
            }  
            break;
        // Type 2 only ever configures the trustpoint and, for operation 2, authenticates it.
        case 2:
            if (_trustpointCLIImpl.hasDelivery(_trustpoint)) {
            	taskNames.addElement(new String(TASK_TRUSTPOINT_CONFIG));
            	tasks.addElement(new Integer(1));
            }
            if (_operation == 2) { 
            	taskNames.addElement(new String(TASK_AUTHENTICATION));
            	tasks.addElement(new Integer(2));
            }
            break;
        default :
        }
        // Example: type 1, no existing key, delivery configured, operation 3, no CA certificate,
        // and a platform that cannot generate a CSR without a CA. That gives labels [Key Pair
        // Generation, Trustpoint Configuration, CA Authentication, Certificate Request] and
        // operations [1, 2, 3]. Any other type leaves both arrays empty.
        labels = new String[taskNames.size()];
        taskNames.toArray(labels);
        operations = new int[tasks.size()];
        for (int i=0; i < tasks.size(); ++i) {
            operations[i] = ((Integer)tasks.elementAt(i)).intValue();
        }
    }
    
    public void executeOperation() throws Exception {
    	if (_caTrustpoints != null) {
    		createCAChain();
    	} else {
    		startTrustpointOperation(_enrollmentType, _operation);
    	}
    }
    
    
    private void startTrustpointOperation(int enrollmentType, int trustpointOperation) throws Exception {
        boolean status = true;

        // This single operation object is shared by authenticate, enroll and importCert, while
        // configureTrustpoint builds its own.
        tpOperation = getTrustpointOperation(_trustpoint);
        
        int index = 0;
        try {
        switch (_trustpointType) {
        case 1:
            // Device trustpoints generate a key pair first, then run the same tasks as CA trustpoints
            if (!useExistingKey) {
                // Key generation takes row 0, so the queued tasks start at row 1 and stay aligned
                // with the captions from setLabels. If key generation fails, the break leaves the
                // outer switch and no task runs.
                status = createKeyPair(_trustpoint, index++);
                if (!status)
                    break;
            }
        case 2:
            for (int idx = 0; idx < operations.length; ++idx) {
                switch (operations[idx]) {
                case 1:
                    status = configureTrustpoint(index);
                    break;
                case 2:
                    status = authenticate(index);
                    break;
                case 3:
                	status = enroll(index);
                    break;
                case 6:
                	status = importCert(index);
                    break;
                default:
                    break;
                }
                // Only key generation, configuration and authentication can stop the remaining
                // tasks here, because enroll and importCert return true even when their operation
                // fails.
                if (!status)
                    break;
                ++index;
            }
            break;
        default:
            break;
            
        }
        } catch (Exception ex) {
            // The step in progress shows the failure before the caller logs the exception.
            replaceStatusLabel(_currentIndex, false);
            appendText(STATUS_FAILED);
            throw ex;
        }
        
    }
    
    /**
     * Runs key pair operation code 1 with the current _pki. Its handler streams each command and
     * reply into the transcript, sends no answer to prompts and ignores status updates.
     */
    boolean createKeyPair(Trustpoint tp, int index) throws Exception {
        boolean flag = true;
        _currentIndex = index;
        replaceStatusWithImg(_currentIndex);
        
        KeyPairOperation ops = new KeyPairOperation(tp.getRSAKeyPair(), 
                new InteractionStatusHandlerIf() {

            public boolean interactionStart(String state, String cmd) {
                StringBuffer sb = new StringBuffer();
                sb.append("<b>" + state.trim() + ":</b><BR>");
                sb.append(cmd.replaceAll("\n", "<BR>"));
                appendText(sb.toString());
                return true;
            }

            public boolean interactionUpdate(String state, String interation) {
                appendText(interation.replaceAll("\n", "<BR>"));
                return true;
            }

            public String handlePrompt(String state, InteractionPrompt prompt, String interactions) {
                return null;
            }

            public boolean statusUpdate(String state, OperationStatus status) {
                return true;
            }
            
        }, _device._dc);
        
        OperationStatus status = ops.execute(1, _pki);
        
        if (status.status == OperationStatus.SUCCESS) {
            replaceStatusLabel(_currentIndex, true);
            appendText(STATUS_SUCCESS);
            doRefresh = true;
        } else {
            replaceStatusLabel(_currentIndex, false);
            appendText(STATUS_FAILED);
            flag = false;
        }
        
        return flag;
    }
    
    boolean configureTrustpoint(int index) throws Exception {
        StringBuffer sb = new StringBuffer();
        boolean flag = true;
        // An index of -1 means chain mode, where createCAChain owns the single status row, so
        // per-step row updates are skipped.
        if (index > -1) {
            _currentIndex = index;
            replaceStatusWithImg(_currentIndex);
        }
        
        // A line break separates this block from the output of earlier rows. The first row, index
        // 0, gets no leading break.
        if (index> 0) {
            sb.append("<br>");
        }
          
        // This operation is built without an interaction handler, so the transcript shows only the
        // configuration preview and the status appended below.
        TrustpointOperation ops = new TrustpointOperation(_trustpoint, _trustpointCLIImpl.getDeviceContext(), _trustpointCLIImpl);
        OperationStatus status = ops.execute(1);
        
        if (status.status == OperationStatus.SUCCESS) {
            sb.append("<b>Trustpoint Configuration:</b><br>");
            sb.append(_trustpointCLIImpl.getCfgPreview(_trustpoint, true));
            sb.append("<b>Status:</b> Successful<br><br>");
            appendText(sb.toString());
            if (index > -1) {
                replaceStatusLabel(_currentIndex, true);
            }
            doRefresh = true;
        } else {
            sb.append(STATUS_FAILED);
            appendText(sb.toString());
            if (index > -1) {
                replaceStatusLabel(_currentIndex, false);
            }
            flag = false;
        } 
        return flag;
    }
    
    /**
     * Each CA trustpoint gets its own operation, while one ExternalPKI is reused with that
     * trustpoint's CA certificate swapped in. The chain stops at the first trustpoint whose
     * configuration or authentication fails. Because -1 steps never change _currentIndex, the
     * final label update lands on row 0. An empty array leaves status false, so row 0 is marked as
     * failed.
     */
    boolean createCAChain() throws DiceException {
    	boolean status = false;;
    	replaceStatusWithImg(0);
    	try {
    		_pki = new ExternalPKI(1, 1);
    		for (int idx = 0; idx < _caTrustpoints.length; ++idx) {
    			_trustpoint = _caTrustpoints[idx];
    			tpOperation = getTrustpointOperation(_trustpoint);
    			_pki.setCACert(_trustpoint.getCACertificate());
    			status = configureTrustpoint(-1);
    			if (status)
    				status = authenticate(-1);
    			if (!status)
    				break;
    			// A rule is drawn between trustpoints but not after the last one.
    			if (idx < _caTrustpoints.length - 1)
    				appendText("<hr width=\"100%\" size=\"1\">");
    		}
    	} catch (Exception ex) {
    		// Exceptions are logged and turned into a false result rather than propagated.
    		Log.printStackTrace(ex);
    		status = false;
    	}
    	replaceStatusLabel(_currentIndex, status);
    	return status;
    }
    
    boolean authenticate(int index) throws Exception {
        StringBuffer sb = new StringBuffer();
        boolean flag = true;
        if (index > -1) {
            _currentIndex = index;
            replaceStatusWithImg(_currentIndex);
        }
        
        // Operation code 2 authenticates the CA for the trustpoint, using the CA certificate held
        // in _pki when one is set.
        OperationStatus status = tpOperation.execute(2, _pki);

        if (status.status == OperationStatus.SUCCESS) {
            sb.append("<b>Status:</b> Successful</b><BR>");
            appendText(sb.toString());
            if (index > -1) {
                replaceStatusLabel(_currentIndex, true);
            }
            doRefresh = true;
        } else {
            // The row is marked failed even in chain mode, where _currentIndex is still 0. The
            // failure text, however, is appended only in per-row mode.
            replaceStatusLabel(_currentIndex, false);
            sb.append("<b>Status:</b> Failed</b><BR>");
            
            if (index > -1)
                appendText(sb.toString());
            
            flag = false;
        }
        return flag;
    }
    
    boolean enroll(int index) throws Exception {
        StringBuffer sb = new StringBuffer();
        
        _currentIndex = index;
        replaceStatusWithImg(_currentIndex);
        if (_trustpoint.getEnrollType() == Trustpoint.ENROLL_TERMINAL) {
        	// Terminal enrollment needs an ExternalPKI to carry the request, so a default one is
        	// created when none was supplied. showCSR later passes the same object to CSRDlg.
        	if (_pki == null)
        		_pki = new ExternalPKI(1, 1);
        }

        OperationStatus status = tpOperation.execute(3, _pki);

        if (status.status == OperationStatus.SUCCESS) {
            // Enrollment types 4 and 2 show the device's own status message in the text and on the
            // row, and only type 4 sets doRefresh. Type 3 marks success and then hands over to the
            // CSR dialog. Any other type appends nothing and leaves the row in progress.
            if (_enrollmentType == 4) {
                sb.append("<b>Status:</b> " + status.statusMsg + "<BR>");
                replaceStatusLabel(_currentIndex, status.statusMsg);
                doRefresh = true;
            } else if (_enrollmentType == 2) {
                sb.append("<b>Status:</b> " + status.statusMsg + "<BR>");
                replaceStatusLabel(_currentIndex, status.statusMsg);
            } else if (_enrollmentType == 3) {
                sb.append("<b>Status:</b> Successful<BR>");
                replaceStatusLabel(_currentIndex, true);
                showCSRDlg = true;
            } 
            appendText(sb.toString());
            if (showCSRDlg) {
                showCSR();
            }
        } else {
            replaceStatusLabel(_currentIndex, false);
            if (status.statusMsg != null)
                sb.append(status.statusMsg + "<BR>");
            sb.append("<b>Status:</b> Failed<BR>");
            appendText(sb.toString());
            showCSRDlg = false;
        }
        return true;
    }
    
    boolean importCert(int index) throws Exception {
        StringBuffer sb = new StringBuffer();
        // Clearing this flag means that no CSR dialog follows an import.
        showCSRDlg = false;
        _currentIndex = index;
        replaceStatusWithImg(_currentIndex);

        OperationStatus status = tpOperation.execute(6, _pki);

        if (status.status == OperationStatus.SUCCESS) {
            sb.append("<b>Status:</b> Successful<BR>");
            replaceStatusLabel(_currentIndex, true);
            appendText(sb.toString());
            doRefresh = true;
        } else {
            if (status.statusMsg != null)
                sb.append(status.statusMsg + "<BR>");
            sb.append("<b>Status:</b> Failed<BR>");
            appendText(sb.toString());
            replaceStatusLabel(_currentIndex, false);
        }
        return true;
    }
   
    TrustpointOperation getTrustpointOperation(Trustpoint tp) {
        TrustpointOperation ops = new TrustpointOperation(tp, new InteractionStatusHandlerIf() {

            public boolean interactionStart(String state, String cmd) {
                StringBuffer sb = new StringBuffer();
                sb.append("<b>" + state.trim() + ":</b> <BR>");
                sb.append(cmd.replaceAll("\n", "<BR>"));
                appendText(sb.toString());
                return true;
            }

            public boolean interactionUpdate(String state, String interaction) {
                appendText(interaction.replaceAll("\n", "<BR>"));
                return true;
            }


            // Only the question asking whether to accept the certificate is answered; any other
            // prompt gets null. The text after the "Fingerprint:" marker, up to the end of its
            // line, is shown to the user, and the chosen button selects the prompt's default yes
            // or no reply.
            public String handlePrompt(String state, InteractionPrompt prompt, String interactions) {
                final String PROMPT_FINGERPRINT = "do you accept this certificate?";
                final String FINGERPRINT_ID = "Fingerprint:";
                String resp = null;
                String promptStr = prompt.promptStr.toLowerCase();
                String fingerprint = null;
                if (promptStr.indexOf(PROMPT_FINGERPRINT) != -1) {
                    int idx = interactions.indexOf(FINGERPRINT_ID);
                    fingerprint = interactions.substring(idx + FINGERPRINT_ID.length());
                    // Keep only the fingerprint line
                    fingerprint = fingerprint.substring(0, fingerprint.indexOf('\n')).trim();
                    int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
	                    		null,
	                    		TASK_AUTHENTICATION,
	                    		MessageFormat.format
	                            ("CA certificate MD5 fingerprint is\n{0}\nDo you want to accept this Certificate?",
	                                    new String[] {fingerprint} ));
                    resp = prompt.getDefaultResp(action == UIDMessageDialog.YES_CLICKED);
                }
                return resp;
            }

            public boolean statusUpdate(String state, OperationStatus status) {
                return true;
            }

        }, _trustpointCLIImpl.getDeviceContext(), _trustpointCLIImpl);
        return ops;
    }
    
    /**
     * Builds a constraint for one grid cell with no stretch weight, anchored north-west, filled
     * horizontally and with zero insets.
     */
    public LayoutConstraints getLayoutConstraints(int x, int y) {
        LayoutConstraints constraints = new LayoutConstraints();

        constraints.setGridx(x);
        constraints.setGridy(y);
        constraints.setGridwidth(1);
        constraints.setGridheight(1);
        constraints.setWeightx(0.0);
        constraints.setWeighty(0.0);
        constraints.setAnchor(AnchorType.NORTHWEST);
        constraints.setFill(FillType.HORIZONTAL);
        constraints.setInsets(0, 0, 0, 0);

        return constraints;
    }
    
    /**
     * This dialog is closed before the CSR dialog opens. The device frame is refreshed afterwards
     * only if an earlier step succeeded.
     */
    public void showCSR() {
        close();
        CSRDlg dlg = new CSRDlg(_pki, _trustpoint.getName());
        dlg.open(true);
        if (doRefresh) {
            GUIHelper.refreshFrame(_device, false);
        }
    }
    
    /**
     * The base OK handling runs first, and the frame is then refreshed only when some step changed
     * the device.
     */
    public void doOK() {
        super.doOK();
        if (doRefresh) {
            GUIHelper.refreshFrame(_device, false);
        }
    }
}
