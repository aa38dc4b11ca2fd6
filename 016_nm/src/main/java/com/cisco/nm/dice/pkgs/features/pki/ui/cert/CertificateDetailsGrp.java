/*
 * Shows one selected certificate: its status and chain status with icons, its HTML preview in a
 * read-only text area, and a table of its trustpoints. update is the entry point and drives
 * updateTrustpoints and updateStatus, or clears all three parts when the certificate is null.
 * Trustpoint entries can be links; clicking one selects and expands the matching node in the
 * pane's PKI tree. The chain status is worked out through the certificate model of the pane's
 * device.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKIPane;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class CertificateDetailsGrp extends GroupBD {
	private static final String LABEL_CERT_CHAIN_STATUS = "Chain Status:";

	private static final String LABEL_CERT_STATUS = "Status:";

	private static final String LABEL_TRUSTPOINT_NAME = "Trustpoint Name";
	
	private static final String TITLE_ASSOCIATED_TRUSTPOINTS = "Associated Trustpoints";
	
	private static final String TITLE_CERTIFICATE_DETAILS = "Certificate Details";

	private TextAreaFieldBD _certDetails = new TextAreaFieldBD();

	private TableBD _trustpointsTab = new TableBD();

	private ImgTxtColumnBD _trustpointName = new ImgTxtColumnBD();

	private GroupBD _statusGrp;

    private LabelBD _statusLabel;

    private LabelBD _statusVal;

    private LabelBD _chainStatusLabel;

    private LabelBD _chainStatusVal;
	
	private PKIPane _pkiPane;

	private CertificateModel _certDM;
	
	/**
	 * Looks up the certificate model for the pane's device; updateStatus later uses it to test
	 * chain completeness.
	 */
	public CertificateDetailsGrp(PKIPane pkiPane) {
		_pkiPane = pkiPane;
		_certDM = DMHelper.getCertDM(_pkiPane.getDevice());
		constructUI();
	}

	/**
	 * Retitles the group, then refreshes preview, trustpoints and status; a null certificate
	 * blanks the preview, empties the table and clears both status values.
	 */
	public void update(Certificate cert) {
		setLabel(TITLE_CERTIFICATE_DETAILS);

		if (cert == null) {
			_certDetails.setVal("");
			updateTrustpoints(null);
			updateStatus(null);
			return;
		}

		_certDetails.setVal(cert.getPreview(true));

		updateTrustpoints(cert.getTrustpoints());

		updateStatus(cert);
	}

	private void constructUI() {
		constructStatusGrp();
		
		// constructing cert details
		_certDetails._options.incl(FieldOption.HTML);
		_certDetails._options.incl(FieldOption.UNEDITABLE);

		// constructing associated trustpoints grp
		constructTrustpointTab();

		GroupBD grp = new GroupBD();

		// status grp
		add(_statusGrp,
				GBCHelper.getGBC(0, 0, 2, 1, 1.0, 0.0, AnchorType.NORTHWEST,
						FillType.HORIZONTAL));
		
		// cert details grp
		grp.add(_certDetails);
		
		// Details and trustpoints share row 1 in columns 0 and 1, with .75 and .25 as their
		// weights, and both fill their cells.
		LayoutConstraints gbc = GBCHelper.getGBC(0, 1, .75, 1.0, AnchorType.NORTHWEST,
				FillType.BOTH);
		add(grp, gbc);
		// Trustpoint association.
		grp = new GroupBD();
		grp.setLabel(TITLE_ASSOCIATED_TRUSTPOINTS);
		grp.add(_trustpointsTab);
		// Add grp - Trustpoint Association
		gbc = GBCHelper.getGBC(1, 1, .25, 1.0, AnchorType.NORTHWEST,
				FillType.BOTH);
		add(grp, gbc);
	}

	private void constructStatusGrp() {
        LayoutConstraints gbc = null;
        _statusGrp = new GroupBD();

        _statusLabel = GUIHelper.createLabel(LABEL_CERT_STATUS);
        
        _chainStatusLabel = GUIHelper.createLabel(LABEL_CERT_CHAIN_STATUS);
        _statusVal = new LabelBD();
        _chainStatusVal = new LabelBD();
        
        // Captions sit in column 0 and values in column 1, with chain status on row 0 above
        // certificate status on row 1.
        gbc = GBCHelper.getGBC(0, 0);
        _statusGrp.add(_chainStatusLabel, gbc);
        gbc = GBCHelper.getGBC(0, 1);
        _statusGrp.add(_statusLabel, gbc);
        gbc = GBCHelper.getGBC(1, 0, 1.0, 1.0);
        _statusGrp.add(_chainStatusVal, gbc);
        gbc = GBCHelper.getGBC(1, 1, 1.0, 0.0);
        _statusGrp.add(_statusVal, gbc);
    }

	private void constructTrustpointTab() {
		_trustpointName.setLabel(LABEL_TRUSTPOINT_NAME);
		_trustpointName.setAlias(LABEL_TRUSTPOINT_NAME);
		_trustpointsTab.add(_trustpointName);
	}

	/**
	 * Rebuilds the column from names: clearing first keeps old rows from lingering, and a null
	 * array leaves the table empty. With a pane each name becomes a link, otherwise plain text;
	 * refresh makes the table show the new rows.
	 */
	private void updateTrustpoints(String[] names) {
		boolean hyperLink = _pkiPane == null? false: true;

		_trustpointName.clear();

		if (names != null) {
			for (int idx = 0; idx < names.length; idx++) {
				if (hyperLink) {
					// On click, finds the tree node whose text matches this name, selects it and
					// expands its parent; if the tree or node is missing, nothing happens.
					_trustpointName.appVal(new LinkImgTxt(names[idx]) {
						@Override
						protected void m$action() throws Exception {
							TreeBD pkiTree = _pkiPane.getPKITree();
							if(pkiTree != null){
								TreeNodeBD tpNode = pkiTree._root.getNode(_text);
								if(tpNode != null){
									pkiTree.setSelectedNode(tpNode);
									pkiTree.expandTree(tpNode._parent);
								}
							}
							
						}
					});
				} else {
					_trustpointName.appVal(new ImgTxt(names[idx]));
				}
			}
		}
		_trustpointsTab.refresh();
	}

	 /**
     * Updates the Status fields according to the status of the selected certificate.
     * @param cert
     */
    private void updateStatus(Certificate cert) {
    	
    	if (cert == null){
    		_statusVal.setText("");
    		_statusVal.setImage(null);
    		_chainStatusVal.setText("");
    		_chainStatusVal.setImage(null);
    	} else {
    		// The status code indexes CERT_STATUS_IMAGES, so it must be a valid index into that
    		// array.
    		int status = cert.getStatus();
	    	String statusImg = CertificateModel.CERT_STATUS_IMAGES[status];
	    	
    		_statusVal.setText(cert.getStatusDescr());
	        _statusVal.setImage(GUIHelper.getImageURL(statusImg));   
	        
	        // status 5: the certificate itself is invalid
	        if (status == CertificateModel.CERT_STATUS_INVALID){
		    	_chainStatusVal.setText("Certificate chain is invalid");
		    	statusImg = "cert_chain_incomplete.gif";
	        }
	        else {
		        // Chain completeness comes from the model; for a complete chain, a self-signed
		        // certificate is reported as a root CA.
		        if (_certDM.isCertChainComplete(cert)){
		        	if (cert.isSelfSigned){
		        		_chainStatusVal.setText("Certificate chain is complete - Certificate is self-signed (Root CA)");
		        	}
		        	else {
		        		_chainStatusVal.setText("Certificate chain is complete");
		        	}
		        	statusImg = "cert_chain_complete.gif";
		        }
		        else {
		        	_chainStatusVal.setText("Certificate chain is incomplete");
		        	statusImg = "cert_chain_incomplete.gif";
		        }
	        }
	    	// statusImg is reused here, so it now names the chain icon, not the status icon.
	    	_chainStatusVal.setImage(GUIHelper.getImageURL(statusImg));
    	}
    	// Refreshing here applies both the cleared and the filled values.
    	_statusGrp.refresh();
    }

}
