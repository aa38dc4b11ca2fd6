/*
 * Shows a trustpoint's certificate chain as a tree in the left half of a split pane and, for a
 * clicked certificate, its status, HTML preview and the trustpoints sharing it on the right.
 * constructUI builds the fixed right side and an empty tree. SetTrustpointCertChain records the
 * trustpoint and proxy flag, clears the right side and replaces the left side with a status row
 * plus a freshly built chain tree. Clicking a node calls showCertificateStatus with the chain
 * index held in the node's label. showCertificateStatus reads _trustpoint, so
 * SetTrustpointCertChain has to run before any node can be clicked.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertChainStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class TrustpointCertChainGroup extends GroupBD {
	private static final int DIVIDER_LOCATION = 250;

	private static final String CERT = "Certificate";

	private static final String TRUSTPOINT_NAME = "Trustpoint Name";
	private static final String ASSOC_TRUSTPOINTS = "Associated Trustpoints";
	private static final String CERT_CHAIN = "Certificate Chain";
	public static final String STATUS_LABEL_WIDTH =
		"12345678901234567890123456789012345678901234567890123456789012345678901234567890";

	public TextAreaFieldBD certDetails;
	TreeBD pkiTree;
	GroupBD tpsGroup;
	SplitPaneBD certSplitPane = new SplitPaneBD();
	GroupBD bottomGroup = new GroupBD();
	GroupBD generalGroup;
	LabelBD status;
	TableBD  associatedTrustpoints;
	ImgTxtColumnBD  trustpointCol;
	Trustpoint _trustpoint;
	boolean _isProxyUI;

	public TrustpointCertChainGroup(){
		this(null);
	}

	public TrustpointCertChainGroup(TreeBD pkiTree) {
		setLabel(CERT_CHAIN);
		// May be null, as the no-argument constructor passes; populateTrustpointsTlb then shows
		// plain names instead of links.
		this.pkiTree=pkiTree;
		constructUI();
	}

	public void constructUI(){

		certSplitPane._orientation = Orientation.HORIZONTAL;
		certSplitPane._dividerLocation = DIVIDER_LOCATION;

		tpsGroup = new GroupBD();
		tpsGroup.setLabel(ASSOC_TRUSTPOINTS);
		
		associatedTrustpoints = new TableBD();
		trustpointCol = new ImgTxtColumnBD();
		trustpointCol._options.incl(ColumnOption.SORTABLE);
		trustpointCol.setLabel(TRUSTPOINT_NAME);
		associatedTrustpoints.add(trustpointCol);
		tpsGroup.add(associatedTrustpoints,
					UIDefaults.getLC(0,0).setWeightx(1).setWeighty(1).setFill(FillType.BOTH));

		generalGroup = new GroupBD();
		generalGroup.setLabel(CERT);
		status = new LabelBD();
		status.setText("");
		status.setWidth(STATUS_LABEL_WIDTH);
		certDetails = new TextAreaFieldBD();
		certDetails._options.incl(FieldOption.READONLY);
		certDetails._options.incl(FieldOption.HTML);
		certDetails.setVal("");
	
		generalGroup.add(status,
						UIDefaults.getLC(0,0).setWeightx(1).setWeighty(0).setFill(FillType.BOTH));
		generalGroup.add(certDetails,
						UIDefaults.getLC(0,1).setWeightx(1).setWeighty(1).setFill(FillType.BOTH));

		bottomGroup.add(generalGroup,
				UIDefaults.getLC(0, 0).setGridheight(5).setWeightx(0.6).setWeighty(0.4).setFill(FillType.BOTH));
		bottomGroup.add(tpsGroup,
				UIDefaults.getLC(1, 0).setGridheight(5).setWeightx(0.4).setWeighty(0.4).setFill(FillType.BOTH));

		// Empty placeholder tree until SetTrustpointCertChain supplies a real chain.
		certSplitPane.setLeft(createCertificateChainTree());
		certSplitPane.setRight(bottomGroup);
		add(certSplitPane, UIDefaults.getLC(0, 0).setFill(FillType.BOTH).setWeightx(1).setWeighty(1).setInsets(5, 0, 5, 0));	
	}


	/**
	 * Builds the chain as a single path: each certificate becomes the only child of the one added
	 * before it. Returns a tree with just an empty root when tp is null or its chain is empty.
	 */
	public TreeBD createCertificateChainTree(Trustpoint tp) {
		int len = 0;
		Certificate cert=null;
		TreeBD chainTree = new TreeBD();
		TreeNodeBD root = new TreeNodeBD();
		TreeNodeBD parent = null; 
		TreeNodeBD child=null;
		Vector certChain = tp!=null?tp.getCertificateChain():null;
		int status = 0;
		
		chainTree.setRoot(root);
		if(certChain==null || ((len = certChain.size()) < 1))
			return chainTree;

		parent = root; // node to start building the tree
		//  Root CA certificate is at the index len-1
		//	Proxy Certificate is at the index 0
		for(int idx = len-1; idx >= 0; idx--){  
			// Walking from len-1 down puts the root CA nearest the tree root; with three
			// certificates the path is root, node 2, node 1, node 0.
			cert = (Certificate)certChain.elementAt(idx);
			child = new TreeNodeBD(){
				public void i$action(){
					showCertificateStatus(Integer.parseInt(_label));
				}
			};
			child.setAlias(cert.getSubjectName());
			// The label carries the chain index as text, which i$action parses back into an int
			// for showCertificateStatus; the alias shows the subject name.
			child.setLabel(""+idx);
			status = CertificateModel.getStatus(cert);
			child.setImage(GUIHelper.getImageURL(CertificateModel.CERT_STATUS_IMAGES[status]));
			parent.addChild(child);
			parent = child;
		}
		// child is now the index-0 certificate, the deepest node, so expanding its parent opens
		// the whole path down to it.
		chainTree.expandTree(child._parent);
		return chainTree;
	}

	public TreeBD createCertificateChainTree() {
		TreeBD chainTree = new TreeBD();
		return chainTree;
	}

	/**
	*  Sets the trustpoint and constructs the certificate chain
	*/
   public void SetTrustpointCertChain(Trustpoint tp){
		 SetTrustpointCertChain(tp,false);
   }

   public void SetTrustpointCertChain(Trustpoint tp, boolean isProxySelected){
		_trustpoint = tp;
		_isProxyUI=isProxySelected;
	
		GroupBD statusGroup = new GroupBD();
		
		LabelBD certChainLbl = new LabelBD();
		certChainLbl.setText("Status:");
		LabelBD certChainStatus = new LabelBD();
		certChainStatus.setText("");

		statusGroup.add(certChainLbl, UIDefaults.getLC(0,0).setWeightx(0.0).setFill(FillType.NONE));
		statusGroup.add(certChainStatus, UIDefaults.getLC(1,0).setWeightx(0.3));

		Vector chain = tp!=null?tp.getCertificateChain():null;
		int len = 0;

		if (chain!=null && (len = chain.size()) > 0) {
			int status = tp.getCertChainStatus();
			String statusImg = CertChainStatusImage.lookupEnum(status).getDescr();
         // The chain status icon is shown only when the trustpoint holds a proxy or CA
         // certificate; otherwise only the description text appears.
         if ((tp.getProxyCertificate() != null) || (tp.getCACertificate() != null))
            certChainStatus.setImage(GUIHelper.getImageURL(statusImg));
         else
            certChainStatus._image = null;
			certChainStatus.setText(tp.getCertChainStatusDescr());
		}
      else {
			certChainStatus._image = null;
			certChainStatus.setText("");
      }

		statusGroup.refresh();

		// Clears the right side so details and trustpoints from a previously clicked certificate
		// don't remain after switching trustpoints.
		status.setText("");
		status._image = null;
		certDetails.setVal("");
		clearTrustpointsTlb();

		generalGroup.refresh();
		associatedTrustpoints.refresh();	

		GroupBD treeGrp = new GroupBD();
		treeGrp.add(statusGroup, UIDefaults.getLC(0,0).setWeightx(1).setInsets(5, 5, 5, 5));
		treeGrp.add(createCertificateChainTree(tp), 
						GBCHelper.getGBC(0,1,1.0,1.0,FillType.BOTH).setInsets(0, 5, 0, 5));
		// A failure while swapping the left pane is logged and not rethrown to the caller.
		try{
			certSplitPane.setLeft(treeGrp);
		}catch(Exception e){
			Log.printStackTrace(e);
		}

	}

	/**
	 * index must be a valid position in the current trustpoint's chain; it comes from a node label
	 * built from that same chain.
	 */
	public void showCertificateStatus(int index) {
		Vector certChain = _trustpoint.getCertificateChain();
		Certificate cert = (Certificate)certChain.elementAt(index);
		int certStatus = CertificateModel.getStatus(cert);
		String statusImg = CertificateModel.CERT_STATUS_IMAGES[certStatus];
		status.setImage(GUIHelper.getImageURL(statusImg));
		status.setText(CertificateModel.getStatusDescr(cert));
		certDetails.setVal(cert.getPreview(true));
		int tpCount = cert.trustpoints.size();
		// Hides the table when the certificate has no trustpoints, or when, outside the proxy
		// view, its only trustpoint is the one being shown; trustpoints [TP1] while viewing TP1
		// hides it, but the same case in the proxy view shows it.
		if (tpCount <= 0 || (tpCount == 1 &&  !_isProxyUI && ((String)cert.trustpoints.elementAt(0)).equals(_trustpoint.getName()))) {
			clearTrustpointsTlb();
			tpsGroup.setVisible(false);
		}
		else {
			tpsGroup.setVisible(true);
			populateTrustpointsTlb(cert.trustpoints);
		}
		generalGroup.refresh();
	}

	public void clearTrustpointsTlb(){
		trustpointCol.clear();
 	}

	public void populateTrustpointsTlb(Vector trustpoints){
		String trustpointName = null;
		int size = trustpoints.size();
		// Cleared first so repeated clicks replace the rows instead of appending to them.
		clearTrustpointsTlb();
		
		ImgTxt val=null;
		for(int idx = 0; idx < size; idx++){
			trustpointName = (String)trustpoints.elementAt(idx);
			
			// Only other trustpoints become links, and only when a navigation tree was supplied;
			// the current trustpoint and every name without pkiTree stay plain text.
			if (pkiTree!=null && !(trustpointName.equals(_trustpoint.getName()))){
				val = new LinkImgTxt(trustpointName) {
					protected void m$action() throws Exception {
						if (pkiTree!=null){
							// Looks the trustpoint up by its displayed text; if no node matches,
							// the click does nothing.
							TreeNodeBD tpNode = pkiTree._root.getNode(_text);
							if (tpNode != null){
								pkiTree.setSelectedNode(tpNode);
								pkiTree.expandTree(tpNode._parent);
							}
						}
					}
				};
			}else{
				val = new ImgTxt(trustpointName);
			}
			trustpointCol.appVal(val);
		}
		
		associatedTrustpoints.refresh();
	}

}
