/*
 * Shows the device's certificate chains as a tree in the left half of a horizontal split pane,
 * with a details group on the right that shows the certificate of whichever node's action fires.
 * The constructor builds the layout and registers with the certificate model. A deletion notice
 * only sets the refresh flag. The next g$onDisplay then rebuilds the tree through init, refreshes
 * it, expands every level and selects the first top-level node. init merges chains that share
 * certificates into one tree, keyed by Certificate in a Hashtable, so a certificate found in
 * several chains gets a single node.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.cert;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertChainStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModelListenerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKIPane;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Group to display certificates in a tree
 */

public class CertificateTreeGrp extends GroupBD implements CertificateModelListenerIf {
	private SplitPaneBD        _splitPane = new SplitPaneBD();
	private TreeBD            _tree = new TreeBD();
	private TreeNodeBD         _root = new TreeNodeBD();
	private CertificateDetailsGrp _certDetailsGrp;
	private Device 				_device;
	/**
	 * Set by certDeleted or setRefreshOnDisplay and cleared at the end of init; while false,
	 * g$onDisplay does nothing. An empty model leaves it set, because init returns before reaching
	 * the line that clears it.
	 */
	private boolean refreshOnDisplay;
	
    public CertificateTreeGrp(PKIPane pkiPane){
	   _device = pkiPane.getDevice();
	   _certDetailsGrp = new CertificateDetailsGrp(pkiPane);
	   constructUI();
	   CertificateModel certDM = DMHelper.getCertDM(_device);
	   // Registering lets the model call certDeleted on this group when a certificate is removed.
	   certDM.addCertificateChangeListener(this);
   }
   public void g$onDisplay() throws Exception {
      if (refreshOnDisplay) {
      	init();
      	_tree.refresh();
      	expandTree();
      	// The null and length checks cover a model with no chains, where the root has no children
      	// to select.
      	TreeNodeBD []nodes = _root.getAllChildren();
       	if (nodes != null && nodes.length > 0) _tree.setSelectedNode(nodes[0]);
      }
   }
   private void constructUI(){
	  setHelpTag("certif_browser");
	  setLabel("Certificate Hierarchy");
	  _root.setAlias("Certificate Hierarchy");
	  _root.setLabel("Certificate Hierarchy");
	  _tree.setRoot(_root);
      _splitPane._orientation = Orientation.HORIZONTAL;
      _splitPane.setLeft(_tree);
      _splitPane.setRight(_certDetailsGrp);
      // The divider starts at 250, which sets the initial width of the tree pane.
      _splitPane.setSplitDivider(250);
	  LayoutConstraints gbc = GBCHelper.getGBC(0,0,1.0,1.0, 
         AnchorType.NORTHWEST, FillType.BOTH);
	  add(_splitPane, gbc);
   }
   public void init(){
   	  CertificateModel dm = DMHelper.getCertDM(_device);
      Vector chains = dm.getCertChains();
   	  // The tree is cleared before the empty check, so an empty model shows an empty tree rather
   	  // than stale nodes.
   	  clearTree();
   	  Certificate chain[] = null;
   	  int chainCount = chains.size(); 
   	  if (chainCount == 0) return;
   	  Hashtable nodeTab = new Hashtable();
   	  TreeNodeBD node = null;
   	  for (int idx=0; idx<chainCount; idx++){
   	  	// Each element is a Certificate array indexed leaf first: index 0 is the chain's end
   	  	// certificate and the last index is its top.
   	  	chain = (Certificate[])chains.elementAt(idx);
   	  	// A leaf that already has a node means this chain was fully added earlier, since its
   	  	// ancestors are always created before it.
   	  	if (nodeTab.get(chain[0]) != null) continue;
   	  	// Walk from the chain's root down so parents exist before children
   	  	for (int certIdx=chain.length-1; certIdx>=0; certIdx--){
            // Certificates shared with an earlier chain reuse that node, so a common issuer
            // collects children from several chains; for example, chains [A,B,R] and [C,B,R] give
            // R with child B, and B with children A and C.
            if (nodeTab.get(chain[certIdx]) == null) {
               node = createTreeNode(chain[certIdx], 
                  certIdx == chain.length-1);
		       nodeTab.put(chain[certIdx], node);
		       if (certIdx == chain.length-1) _root.addChild(node);
		       else {
		       	  ((TreeNodeBD)nodeTab.get(chain[certIdx+1])).addChild(node);
		       }
           }
 	    }
   	  }
   	  // Sorting runs once, after all nodes exist, so later insertions do not disturb the order.
   	  sort(true);
   	  refreshOnDisplay = false;
   }
   public void expandTree(){
   	  expandTree(_root);
   }
   /**
    * Walks depth first; a node whose getAllChildren returns null is treated as a leaf and is not
    * expanded.
    */
   public void expandTree(TreeNodeBD node){
       TreeNodeBD []children = node.getAllChildren();
       if (children == null) return;
       _tree.expandTree(node);
       for (int idx =0; idx<children.length; idx++){
   	       expandTree(children[idx]);
       }
   }
   private void sort(boolean isAscending){
   	   sort(_root, isAscending);
   }
   /**
    * Sorts this node's children, then recurses into each child, so every level of the tree ends up
    * ordered.
    */
   private void sort(TreeNodeBD node, boolean isAscending){
       TreeNodeBD []children = node.getAllChildren();
       if (children == null) return;
       node.sort(true);
       for (int idx =0; idx<children.length; idx++){
   	       sort(children[idx], isAscending);
       }
   }
   /**
    * The anonymous node captures its certificate in the final local nodeCert, so firing a node's
    * m$action always shows that node's own certificate in the details group.
    */
   private TreeNodeBD createTreeNode(Certificate cert, boolean isRoot){
   	  final Certificate nodeCert = cert;
      TreeNodeBD node = new TreeNodeBD(){
    	   public void m$action(){
      		   _certDetailsGrp.update(nodeCert);
    	   }
      };
      String label = Certificate.ldapToDisplayStr(cert.getSubjectName());
      node.setLabel(label);
  	  node.setAlias(label);
      int status = CertificateModel.getStatus(cert);
      String statusImg = CertificateStatusImage.lookupEnum(status).getDescr();
   	  // The top of a chain whose status is not invalid gets a chain-status icon: the one for its
   	  // status when it is self-signed, or the chain INVALID image when it is not. Every other node
   	  // keeps the certificate-status icon for its status.
   	  if (isRoot && status != CertificateModel.CERT_STATUS_INVALID) {
		  if (cert.isSelfSigned) {
			statusImg = 
				CertChainStatusImage.lookupEnum(status).getDescr();
		  } else {
   	      	statusImg = CertChainStatusImage.INVALID.getDescr();
		  }
   	  } else if (cert.isCA);
      node._image = GUIHelper.getImageURL(statusImg);
      return node;
   }

   public void clearTree(){
   	  _root.removeAllChild();
   }
   /**
    * Only marks the tree stale; the rebuild waits until the next g$onDisplay.
    */
   public void certDeleted(Certificate cert){
   	  setRefreshOnDisplay(true);
   }
   public void setRefreshOnDisplay(boolean val){
   	   refreshOnDisplay = val;
   }
}
