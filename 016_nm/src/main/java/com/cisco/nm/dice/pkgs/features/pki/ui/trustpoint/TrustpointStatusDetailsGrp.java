/*
 * Builds a read-only status panel for one trustpoint, with a note row, an SSL certificate group, a
 * CA certificate group and a certificate chain group stacked in rows 0 to 3. updateStatus fills
 * every field from a Trustpoint, and a null trustpoint clears them through reset. The first
 * non-null update replaces the note text with a link bearing the trustpoint's name. When a tree
 * was passed in, clicking that link selects the matching tree node. State is shared through
 * trustpointName and pkiTree: the link reads both, and only updateStatus sets them.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertChainStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import java.util.Vector;

public class TrustpointStatusDetailsGrp extends GroupBD 
{
  /**
   * Name of the trustpoint last shown. It stays null until the first non-null update and is not
   * cleared by reset, so the note is swapped out only once.
   */
  String trustpointName;
  /**
   * Set only by the two-argument updateStatus; while it is null, the link does nothing.
   */
  TreeBD pkiTree;
  LinkLabelBD tpLink;
  GroupBD noteGrp; 
  GroupBD tpLinkGrp; 
  GroupBD statusGrp; 
  GroupBD caCertStatusGroup;
  GroupBD proxyCertStatusGroup;
  GroupBD certChainStatusGroup;
  LabelBD caCertLbl;
  LabelBD caCertStatus;
  StringFieldBD caName;
  LabelBD proxyCertLbl;
  LabelBD proxyCertStatus;
  LabelBD certChainLbl;
  LabelBD certChainStatus;
  StringFieldBD proxyCertSubjName;
  StringFieldBD keyNameAndSize;
  StringFieldBD proxyKeypair;
  StringFieldBD chainLength;
  LabelBD note;

  public TrustpointStatusDetailsGrp()
  {
    construct();
    this.setLabel("Trustpoint Status Details");
    this.setBorderDepressed(true);
  }

  public void construct()
  {
    // Passed to several labels and fields so their widths match across the groups.
    final String WIDTH = "123456789012345";
    // Trustpoint link
    tpLinkGrp = new GroupBD();
    LabelBD tpNameLabel = new LabelBD();     
    tpNameLabel.setText("Trustpoint:");
    tpNameLabel.setWidth(WIDTH);

    tpLink = new LinkLabelBD() { 
          public void m$action() { 
            if (pkiTree != null) {
              // The node is found by name under the tree root. Expanding its parent makes the
              // selected node visible.
              TreeNodeBD tpNode = pkiTree._root.getNode(trustpointName);
              if (tpNode != null) {
                pkiTree.setSelectedNode(tpNode);
                pkiTree.expandTree(tpNode._parent);
              }
            }
          }
        };

    tpLinkGrp.add(tpNameLabel, UIDefaults.getLC(0,0).setWeightx(0));
    tpLinkGrp.add(tpLink, UIDefaults.getLC(1,0).setWeightx(1).setFill(
                      FillType.NONE));
    
    // CA certificate status
    caCertStatusGroup = new GroupBD();
    caCertStatusGroup.setLabel("CA Certificate");
    proxyCertStatusGroup = new GroupBD();
    proxyCertStatusGroup.setLabel("SSL Certificate");
    caCertLbl = new LabelBD();
    caCertLbl.setText("Status:");
    caCertLbl.setWidth(WIDTH);
    caCertStatus = new LabelBD();	

    caCertStatusGroup.add(caCertLbl, UIDefaults.getLC(0,0).setWeightx(0));
    caCertStatusGroup.add(caCertStatus, UIDefaults.getLC(1,0).setWeightx(1));
    caName = StringFieldBD.create("CA Name", "");
    caName._options.incl(FieldOption.READONLY);
    caName.setLabelWidth(WIDTH);
    caCertStatusGroup.add(caName, UIDefaults.getLC(0,1).setWeightx(1));

    // Proxy certificate status
    proxyCertLbl = new LabelBD();
    proxyCertLbl.setText("Status:");
    proxyCertLbl.setWidth(WIDTH);
    proxyCertStatus = new LabelBD();	
    proxyCertStatus.setText("");

    proxyCertStatusGroup.add(proxyCertLbl, UIDefaults.getLC(0,0)
                             .setWeightx(0));
    proxyCertStatusGroup.add(proxyCertStatus, UIDefaults.getLC(1,0)
                             .setWeightx(1));
    proxyCertSubjName = StringFieldBD.create("Subject Name", "");
    proxyCertSubjName._options.incl(FieldOption.READONLY);
    proxyCertSubjName.setLabelWidth(WIDTH);
    proxyCertStatusGroup.add(proxyCertSubjName, UIDefaults.getLC(0,1)
                             .setWeightx(0.5));

    // KeyPair Name and Size
    keyNameAndSize = StringFieldBD.create("Key Pair Name:", "");
    keyNameAndSize.setLabelWidth(WIDTH);
    keyNameAndSize._options.incl(FieldOption.READONLY);
    proxyCertStatusGroup.add(keyNameAndSize, 
                              UIDefaults.getLC(0,2).setWeightx(1));
    
 
    // Cert chain status
    certChainStatusGroup = new GroupBD();
    certChainStatusGroup.setLabel("Certificate Chain");
    certChainLbl = new LabelBD();
    certChainLbl.setText("Status:");
    certChainStatus = new LabelBD();
    certChainStatus.setText("");
    certChainStatusGroup.add(certChainLbl, 
                             UIDefaults.getLC(0,0).setWeightx(0).setFill(
                             FillType.NONE));
    certChainStatusGroup.add(certChainStatus, UIDefaults.getLC(1,0)
                             .setWeightx(0.3));

    chainLength = StringFieldBD.create("Chain Length:", " ");
    chainLength._options.incl(FieldOption.READONLY);
    chainLength.setLabelWidth(WIDTH);
    certChainStatusGroup.add(chainLength, UIDefaults.getLC(0,1)
                            .setWeightx(1));

    // Note
    noteGrp = new GroupBD();
    note = new LabelBD();
    note.setText("Select a Trustpoint to view its status details");
    note._image = GUIHelper.getImageURL("images/informational16.gif");
    noteGrp.add(note, UIDefaults.getLC(0,0).setWeightx(1));
    this.add(noteGrp, 
                 UIDefaults.getLC(0,0).setWeightx(1).setWeighty(1));

    // Add the groups into the layout
    this.add(
           proxyCertStatusGroup, UIDefaults.getLC(0,1).setWeightx(1).setWeighty(
                                                                             1));

    this.add(caCertStatusGroup, UIDefaults.getLC(0,2).setWeightx(1).setWeighty(
                                                                             1));

    this.add(certChainStatusGroup, UIDefaults.getLC(0,3).setWeightx(1).setWeighty(
                                                                             1));

    return;
  }

  /**
   * Stores the tree for the link's navigation before filling the fields, so later one-argument
   * calls keep using this tree.
   */
  public void updateStatus(Trustpoint tp, TreeBD tree)
  {
    pkiTree = tree;
    updateStatus(tp);
  }

  public void updateStatus(Trustpoint tp)
  {
    Certificate cert = null;
    String statusImg = null;
    RSAKeyPair rsakey = null;

    if (tp == null) {
      reset();
      return;
    }

    // Runs only on the first update: the informational note is removed and the link group takes
    // its cell, so later updates reuse the link.
    if (trustpointName == null) {
      noteGrp.clear();
      noteGrp.add(tpLinkGrp, UIDefaults.getLC(0,0).setInsets(0,8,0,0).setWeightx(1));
    }

    tpLinkGrp.setVisible(true);
    trustpointName = tp.getName();
    tpLink.setText(trustpointName);

    // CA Certificate Status 
    cert = tp.getCACertificate();
    noteGrp.refresh();
    // With a CA certificate, the status image comes from the status index and the text is the
    // descriptive form. Without one, the image is cleared and a status string is shown in its
    // place.
    if (cert != null) {
      caName.setVal(tp.getCAName());     
      statusImg = CertificateModel.CERT_STATUS_IMAGES[tp.getCACertStatus()];
      caCertStatus.setImage(GUIHelper.getImageURL(statusImg));
      caCertStatus.setText(tp.getCACertStatusDescr());
    } else {
      caCertStatus._image = null;
      caCertStatus.setText(tp.getCACertStatusStr());
      caName.setVal("");
    }
    caCertStatusGroup.refresh();

    // Proxy Certificate Status 
    if (tp != null)
      cert = tp.getProxyCertificate();

    // cert now holds the proxy certificate, replacing the CA certificate read above.
    if (cert != null) {
      statusImg = CertificateModel.CERT_STATUS_IMAGES[tp.getProxyCertStatus()];
      proxyCertStatus.setImage(GUIHelper.getImageURL(statusImg));

      proxyCertStatus.setText(tp.getProxyCertStatusDescr());
      proxyCertSubjName.setVal(cert.getSubjectName());
    } else {
      proxyCertStatus._image = null;
      proxyCertStatus.setText(tp.getProxyCertStatusStr());
      proxyCertSubjName.setVal("");
    } 

    // keypair Name and Size
    if (tp != null)
      rsakey = tp.getRSAKeyPair();

    if (rsakey != null) { 
      // A positive size gives, for example, name k1 with 2048 exportable bits as "k1 (2048 bits,
      // exportable)". A size of zero or less shows "k1 (No Keys)".
      if (rsakey.getKeySize() > 0) {
        keyNameAndSize.setVal(rsakey.getName()+" ("+
                                rsakey.getKeySize()+" bits, "+
                                ((rsakey.getExportable()) ? "exportable" : 
                                "not exportable")+")");
      } else {
        keyNameAndSize.setVal(rsakey.getName()+" (No Keys)");
      }
    } else {
       keyNameAndSize.setVal("");
    }

    proxyCertStatusGroup.refresh();

    // Cert Chain Status 
    Vector chain = tp.getCertificateChain();    
    int len = 0;

    // A null or empty chain blanks all chain fields; otherwise len holds the chain size for the
    // length field.
    if ((chain == null) || ((len = chain.size()) <= 0)) {
      certChainStatus._image = null;
      certChainStatus.setText("");
      chainLength.setVal("");
    } else {
      int status = tp.getCertChainStatus();
      // The text returned by the enum lookup for this status code is used as the image path.
      statusImg = CertChainStatusImage.lookupEnum(status).getDescr();
      // The chain image is shown only when a proxy certificate exists; the description text is
      // shown either way.
      if (tp.getProxyCertificate() != null) {
        certChainStatus.setImage(GUIHelper.getImageURL(statusImg));
      } else {
        certChainStatus._image = null;
      }
      certChainStatus.setText(tp.getCertChainStatusDescr());
      // The length is shown only for status 1, for example "3" for a three-certificate chain; any
      // other status leaves it blank.
      if (status == 1) {
        chainLength.setVal(""+len);
      } else {
        chainLength.setVal("");
      }
    }

    certChainStatusGroup.refresh();
  }

  /**
   * Blanks every status field and hides the link while leaving trustpointName and the link group
   * in place, so a later update only has to make the link visible again. Each group is refreshed
   * so the cleared values are displayed.
   */
  void reset()
  { 

    caCertStatus._image = null;
    caCertStatus.setText("");
    caName.setVal("");

    proxyCertStatus._image = null;
    proxyCertStatus.setText("");
    proxyCertSubjName.setVal("");
    keyNameAndSize.setVal("");

    certChainStatus._image = null;
    certChainStatus.setText("");
    chainLength.setVal("");

    tpLinkGrp.setVisible(false);

    noteGrp.refresh();
    caCertStatusGroup.refresh();
    proxyCertStatusGroup.refresh();
    certChainStatusGroup.refresh();
  }

}
