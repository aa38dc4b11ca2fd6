/*
 * Builds and keeps a CA certificate chain that will become a set of CA trustpoints, with a CRL
 * verification choice and a trustpoint name prefix shared by the whole chain. The source mode
 * chosen at construction decides the storage. Local-file and paste modes keep Certificate objects
 * in a table (_caCerts plus parallel columns), in a single-branch tree hanging from _root down to
 * _leaf, or in both at once. Remote mode keeps only file paths and names in a table. The Add
 * button opens AddCertDlg and passes the result to an addCert overload. Remove cuts the chain from
 * the selected level downward, and getTrustpoints turns the stored levels into Trustpoint objects.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyType;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyTypeField;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.StringFieldEditDlg;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.TreeNode;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import lombok.SneakyThrows;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * This class contains a group of UI components that allows users to
 * specify the CA certificate chain to perform an authentication
 * or enrollment operation.
 */
public class CertChainGrp extends GroupBD {
  /** The option to specify CA certificates from the local system */
  public  static final int CERT_SOURCE_LOCAL_SYSTEM = 1;
  /** The option to specify CA certificates by copying and pasting */
  public static final int CERT_SOURCE_COPY_AND_PASTE = 2;
  /** The option to specify CA certificate files that reside on TFTP server */
  public static final int CERT_SOURCE_REMOTE_SYSTEM = 3;

  // UI group components
  private TreeBD              _tree;
  /**
   * Placeholder root of the tree, labelled as empty; the real chain is the chain of first children
   * below it, starting with the root CA.
   */
  private TreeNode            _root;
  /**
   * Deepest certificate node, under which the next certificate is attached; equals _root while the
   * chain is empty.
   */
  private TreeNode            _leaf;
  private TableBD             _tab;
  /**
   * Created only when both the table and the tree are shown; tab 0 holds the tree and tab 1 holds
   * the table, because of the order given to _groups.
   */
  private VariantBD           _tabPanel;
  /**
   * Exists only in the tabbed layout with the Edit button, and is shown only while the Chain tab
   * is current.
   */
  private LabelBD             _note;

  private StringColumnBD      _caLevel;
  private StringColumnBD      _certPath;
  private StringColumnBD      _caName;
  private StringColumnBD      _caTrustpointName;

  /**
   * Certificates in chain order, root first, with index i matching row i of _caLevel, _caName and
   * _caTrustpointName; created only in table mode for local or pasted sources.
   */
  private Vector              _caCerts;

  private ButtonBD            _addBtn;
  private ButtonBD            _removeBtn;
  private ButtonBD            _editBtn;

  /**
   * Prefix passed to the trustpoint model to derive default per-level trustpoint names.
   */
  private StringFieldBD       _caTrustpointNamePrefix;
  private CRLVerifyTypeField  _crlVerification;

  private AddCertDlg          _addCertDlg;
  private FileChooserDialog   _fileChooser;

  // parameters, states, data members
  private int        _source;
  /**
   * Last value given to setTrustpointName, kept to tell whether the prefix field still holds a
   * programmatic value.
   */
  private String     _tpName;
  /**
   * Per-level trustpoint names for the tree, truncated together with tree nodes;
   * getTrustpointNames reads it only when no trustpoint name column exists.
   */
  private Vector     _trustpointNames;
  private boolean    _useTable;
  private boolean    _showEditBtn;
  private boolean    _showTree;

  private TrustpointModel _trustpointDM;

  /**
   * Constructs a CertChainGrp object with a source option.
   */
  // constructor
  public CertChainGrp(int source, TrustpointModel dm) {
    // Defaults to table, tree and Edit button all enabled.
    this(source, true, true, true, dm);
  }

  /**
   * Constructs a CertChainGrp object with a source and table
   * display mode option.
   */
  // constructor
  public CertChainGrp(int source, boolean useTable, TrustpointModel dm) {
    this(source, useTable, true, true, dm);
  }

  /**
   * Constructs a CertChainGrp object with a source and table
   * and tree display mode option, edit button display option
   */
  // constructor
  public CertChainGrp(int source, boolean useTable, boolean showTree, boolean showEditBtn,
                                     TrustpointModel dm) {
    _source = source;
    _useTable = useTable;
    _showEditBtn = showEditBtn;
    _showTree = showTree;
    _trustpointDM = dm;
    // Must run after the fields above are set, because constructUI branches on _source, _useTable,
    // _showTree and _showEditBtn.
    constructUI();
  }

  /**
   * Construct the UI group's contained UI components.
   */
  @SneakyThrows
  private void constructUI() {
    setLabel("CA Certificate Chain");

    _caTrustpointNamePrefix = GUIHelper.createStringField(
        "CA Trustpoint Name Prefix", false);
    _caTrustpointNamePrefix.setWidth("<<<           WIDTH             >>>");
    _caTrustpointNamePrefix.setVal("");

    _crlVerification = new CRLVerifyTypeField();
    _crlVerification.setLabel("CRL Verification");
    _crlVerification.setAlias("CRL Verification");
    // New chains start with STRICT CRL verification until the user changes it.
    _crlVerification.setVal(CRLVerifyType.STRICT);

    if ((_source == CERT_SOURCE_LOCAL_SYSTEM) ||
        (_source == CERT_SOURCE_COPY_AND_PASTE)) {
      if (_source == CERT_SOURCE_LOCAL_SYSTEM) {
        // create dialog
        _addCertDlg = new AddCertDlg("CA Certificate", CERT_SOURCE_LOCAL_SYSTEM, _trustpointDM);
      } else {
        _addCertDlg = new AddCertDlg("CA Certificate", CERT_SOURCE_COPY_AND_PASTE, _trustpointDM);
      }
      if (_useTable) {
        // create table
        _caCerts = new Vector();
        createCertTab();
      }
      // A tree is built when there is no table, or when the tree is wanted beside the table;
      // remote mode never builds one, so _tree and _root stay null there.
      if (!_useTable || (_showTree)) {
        _trustpointNames = new Vector();
        // create tree
        createCertTree();
      }
    } else {
      _addCertDlg =
        new AddCertDlg("CA Certificate", CERT_SOURCE_REMOTE_SYSTEM, _trustpointDM );
      // Remote mode always uses the file table regardless of _useTable.
      createCertFileTab();
    }
    // The dialog's file chooser is reused and exposed through getFileChooser.
    _fileChooser = _addCertDlg.getFileChooser();

    _addBtn = new ButtonBD() {
      public void m$action() throws Exception { onAdd(); }
    };
    _addBtn.setLabel("Add...");

    _removeBtn = new ButtonBD() {
      public void m$action() { onRemove(); }
    };
    _removeBtn.setLabel("Remove");
    // Remove stays disabled until a table row or a certificate node is selected, which enables it.
    _removeBtn.setEnabled(false);

    layoutComponents();
    init();
  }

  /**
   * Create tree for CA certificate chain
   */
  private void createCertTree() {
    _tree = new TreeBD();

    _root = new TreeNode() {
      protected void m$action() {
        _removeBtn.setEnabled(false);
      }
    };
    _root.setLabel("No Certificates. Click Add...");
    _root.setAlias("No Certificates. Click Add...");
    _root.setImage(GUIHelper.getImageURL("informational16.gif"));
    _tree.setRoot(_root);
    // The placeholder cannot be selected until addNode adds the first certificate.
    _root.setSelectable(false);
    _leaf = _root;
    // With the Edit button the placeholder is shown as a hint; addNode hides it once a certificate
    // exists.
    if (_showEditBtn) {
      _tree.setShowRoot(true);
    }
  }

  /**
   * Create table for CA certificate tftp file
   */
  @SneakyThrows
  private void createCertFileTab() {
    // Row activation routes to editCATrustpointName, which forwards to editCAURL in remote mode.
    _tab = new TableBD() {
      public void m$action() throws Exception {
        if (_useTable) {
          editCATrustpointName();
        }
      }
      // Selecting a row here enables both Edit and Remove, as in the certificate table.
      public void g$onSelect() {
        if (_editBtn != null) {
          _editBtn.setEnabled(true);
        }
        if (_removeBtn != null) {
          _removeBtn.setEnabled(true);
        }
      }
    };

    _caLevel = GUIHelper.createStringColumn("CA Level", false);
    _caLevel.setWidth("XXXXXXXXX");

    _certPath = GUIHelper.createStringColumn("CA Certificate File", false);

    _caTrustpointName = GUIHelper.createStringColumn(
                    "Trustpoint Name","XXXXXXXXXXXXXXXXXXXXXXXXX", false);
    // Without an Edit button the trustpoint name is edited inline in the cell instead of through a
    // dialog.
    if (!_showEditBtn) {
      _caTrustpointName._options.incl(ColumnOption.EDITABLE);
    }

    _tab.add(_caLevel);
    _tab.add(_certPath);
    // Column positions are level 0, file 1, name 2; editCAURL reads rowVal[1] and rowVal[2] by
    // these positions.
    if (_useTable) {
      _tab.add(_caTrustpointName);
    }
     if (_showEditBtn) {
      _editBtn = new ButtonBD() {
      public void m$action() throws Exception { editCATrustpointName(); }
      };
      _editBtn.setLabel("Edit...");
      _editBtn.setEnabled(false);
    }
  }

  /**
   * Create table for CA certificate
   */
  @SneakyThrows
  private void createCertTab() {
    _tab = new TableBD() {
      public void m$action() throws Exception {
        if (_useTable) {
          editCATrustpointName();
        }
      }
      public void g$onSelect() {
        if (_editBtn != null) {
          _editBtn.setEnabled(true);
        }
        if (_removeBtn != null) {
          _removeBtn.setEnabled(true);
        }
      }
    };

    _caLevel = GUIHelper.createStringColumn("CA Level", false);
    _caLevel.setWidth("XXXXXXXXX");

    _caName = GUIHelper.createStringColumn("CA Name", false);

    _caTrustpointName = GUIHelper.createStringColumn(
                    "Trustpoint Name", "XXXXXXXXXXXXXXXXXXXX", false);
    if (!_showEditBtn) {
      _caTrustpointName._options.incl(ColumnOption.EDITABLE);
    }

    // The order level, CA name, trustpoint name is relied on by editCATrustpointName, which copies
    // row values by position.
    _tab.add(_caLevel);
    _tab.add(_caName);
    _tab.add(_caTrustpointName);
     if (_showEditBtn) {
      _editBtn = new ButtonBD() {
        public void m$action() throws Exception { editCATrustpointName(); }
      };
      _editBtn.setLabel("Edit...");
      _editBtn.setEnabled(false);
    }
  }

  /**
   * Create layout components
   */
  private void layoutComponents() {
    LayoutConstraints gbc = null;
    GroupBD            grp = null;

    int x = 0;
    int y = 0;

    grp = new GroupBD();
    grp.add(_crlVerification);
    // Row 0 holds the CRL verification field; y is incremented so the chain area goes to the next
    // row.
    gbc = GBCHelper.getGBC(x, y++);
    add(grp, gbc);

    // The chain area spans two columns and takes all spare space in both directions; the else
    // branch below reuses this constraint.
    gbc = GBCHelper.getGBC(x, y++, 2, 1, 1.0, 1.0,
                           AnchorType.NORTHWEST, FillType.BOTH);
    gbc.setInsets(5, 5, 5, 5); 

    if (_useTable && _showTree) {
      _tabPanel = new VariantBD() {
        public void g$onChange() {
          // Index 0 is the tree group, so the hint about editing names on the other tab appears
          // only while the tree is showing.
          if (i$getCurrIdx() == 0) {
            _note.setVisible(true);
          } else {
            _note.setVisible(false);
          }
        }
      };

      GroupBD tabGrp = new GroupBD();
      tabGrp.setLabel("CA Trustpoints");
      tabGrp.add(_tab, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

      GroupBD treeGrp = new GroupBD();
      treeGrp.setLabel("Chain");
      treeGrp.add(_tree, GBCHelper.getGBC(0, 0, 2, 1, 1.0, 1.0, 
                           AnchorType.NORTHWEST, FillType.BOTH));

      _tabPanel._groups = new GroupBD[] {  treeGrp, tabGrp };
      _tabPanel._type = VariantType.TAB;

      if (_showEditBtn) {
        _note = GUIHelper.createLabel("Use the CA Trustpoints tab to edit CA Trustpoint names.",
                                      "informational16.gif");
        gbc = GBCHelper.getGBC(0, 1, AnchorType.WEST);
        treeGrp.add(_note, gbc);

        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(new ButtonBD[] { _addBtn, _removeBtn });
        gbc = GBCHelper.getGBC(1, 1, 1.0, 0.0, AnchorType.NORTHEAST);
        treeGrp.add(btnGrp, gbc);

        btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(new ButtonBD[] { _editBtn });
        gbc = GBCHelper.getGBC(0, 1, 1.0, 0.0, AnchorType.NORTHEAST);
        tabGrp.add(btnGrp, gbc);
      }
      // The tabbed panel replaces the constraint built above with a one-column one at the next
      // row.
      gbc = GBCHelper.getGBC(x, y++, 1.0, 1.0, FillType.BOTH);
      add(_tabPanel, gbc);
    } else {
      if (_useTable) {
        add(_tab, gbc);
      } else {
        add(_tree, gbc);
      }
      if (_showEditBtn) {
        ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
        btnGrp.add(new ButtonBD[] { _addBtn, _editBtn, _removeBtn });
        gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, AnchorType.NORTHEAST);
        add(btnGrp, gbc);
      }
    }
  }

  /**
   * A callback method executed when the Add button is pressed.
   */
  public void onAdd() throws UIDException {
    
    String  trustpointName = getTrustpointName();
    String  defaultName = null;
    // Level of the certificate about to be added: the current chain length, so an empty chain
    // gives 0 (the root CA) and a chain of two gives 2.
    int     caLevel = getNextCALevel();

    _addCertDlg.reset();

    // Default name derived from the prefix and that level, offered in the dialog and used again if
    // the user clears the name.
    defaultName =_trustpointDM.getDefaultCATrustpointName(trustpointName, caLevel);

    _addCertDlg.setTrustpointName(defaultName);
    // Hands the dialog the names already in the chain, which it uses as a name filter.
    _addCertDlg.setTrustpointNameFilter(getTrustpointNames());
    _addCertDlg.open();
    // dialog was cancelled
    if (_addCertDlg.getAction() == 1) {
      return;
    }

    trustpointName = _addCertDlg.getTrustpointName();
    if (trustpointName.equals("")) {
      trustpointName = defaultName;
    }
    try {
      // Local and pasted sources produce a Certificate object, while the remote source produces
      // only a file name, so each goes to a different addCert overload.
      switch (_source) {
         case CERT_SOURCE_LOCAL_SYSTEM:
         case CERT_SOURCE_COPY_AND_PASTE:
             addCert(_addCertDlg.getSelectedCert(), trustpointName);
            
          break;

         case CERT_SOURCE_REMOTE_SYSTEM:
            addCert(_addCertDlg.getSelectedFile(), trustpointName);
          break;
        default:
          break;
      }
    } catch (DiceException e) {
      // Validation failures from addCert reach the UI layer wrapped as a UIDException.
      throw new UIDException("Add Certificate Error", e);
    }
  }

  /**
   * A callback method executed when the Remove button is pressed.
   */
  public void onRemove() {
      
    switch (_source) {
      case CERT_SOURCE_LOCAL_SYSTEM:
      case CERT_SOURCE_COPY_AND_PASTE:
        if (!_useTable) {
          // tree remove
          removeNode();
        } else {
          // tab remove
          int selIdx = -1;
          if (_showTree) {
            // With tabs, tab 0 is the Chain tree, so the selected node's depth is the level;
            // otherwise the selected table row is the level.
            int tabIdx = _tabPanel.i$getCurrIdx();
            if (tabIdx == 0) { // check if the first tab (Chain) is selected
              selIdx = getSelectedNodeIdx();
            } else {
              selIdx = _tab.getSelectedRow();
            }
          } else {
            selIdx = _tab.getSelectedRow();
          }

          if (selIdx > -1) {
            // Removing a level also removes every level below it; going from the last row up keeps
            // the indices valid. For example, with four rows and row 1 selected, rows 3, 2 and 1
            // go and only the root CA remains.
            for (int idx = _caName.length()-1; idx >= selIdx; idx--) {
              _tab.removeRow(idx);
              _caCerts.removeElementAt(idx);
            }
            _tab.refresh();
            if (_showTree) {
              // Removes the node at the same depth, which detaches its descendants with it, so the
              // tree stays in step with the table.
              removeNode(selIdx);
            }
          }
          if (_caCerts.size() == 0) {
            _editBtn.setEnabled(false);
          }
        }
        break;

      case CERT_SOURCE_REMOTE_SYSTEM:
        // tab remove
        int selIdx = _tab.getSelectedRow();
        if (selIdx > -1) {
          // Same truncation as the certificate table: every file row from the selected one to the
          // end is removed.
          for (int idx = _certPath.length()-1; idx >= selIdx; idx--) {
            _tab.removeRow(idx);
          }
          _editBtn.setEnabled(false);
          _removeBtn.setEnabled(false);
          _tab.refresh();
          // After truncation the row above the removed one is now the last row, so it becomes the
          // selection.
          if (selIdx > 0) {
            _tab.setSelectedRow(selIdx-1);
          }
        }
        break;

      default:
        break;
    }
  }

  /**
   * Add a node to the CATrustpoint tree
   */
  private void addNode(Certificate cert) {
    TreeNode certNode = null;

    certNode = createCertNode(cert);
    // Each new certificate is the only child of the previous one, so the tree stays a single path
    // from root CA to leaf.
    _leaf.addChild(certNode);
    _leaf = certNode;
    // Once a real certificate exists the placeholder is hidden and the root becomes selectable.
    _tree.setShowRoot(false);
    _root.setSelectable(true);
    _tree.setDefaultNode(_root);
    _tree.refresh();
    if (_leaf != _root) {
      // Expands down to the new leaf's parent so the new node is visible.
      _tree.expandTree(_leaf._parent);
    }
  }

  /**
   * Remove a node from the CATrustpoint tree
   */
  private void removeNode(int rowIdx) {
    int idx  = -1;
    TreeNodeBD children[] = null;
    TreeNodeBD selNode = _root;
    // Walks first children from _root rowIdx+1 times, so idx is the depth with 0 for the root CA;
    // for rowIdx 1 it stops on the level-1 node.
    while (idx < rowIdx) {
      children = selNode.getAllChildren();
      // A chain shorter than the requested depth ends the walk early, leaving idx below rowIdx, so
      // nothing is removed.
      if (children == null) {
        break;
      }
      selNode = children[0];
      idx++;
    }
    if (idx != rowIdx) {
      return;
    }

    // The parent becomes the new leaf; removing the root CA node leaves _root as leaf, which means
    // an empty chain.
    _leaf = (TreeNode)selNode._parent;
    selNode._parent.removeChild(selNode);
    _tree.setDefaultNode(_root);
    _tree.refresh();
    if (_leaf != _root) {
      _tree.expandTree(_leaf._parent);
    }
  }

  /**
   * Get the depth of the selected node in the CATrustpoint tree
   */
  private int getSelectedNodeIdx() {
    if (_tree == null) {
      return -1;
    }

    TreeNodeBD selNode = _tree.getSelectedNode();
    if (selNode == null) {
      return -1;
    }

    int idx = 0;
    // Counts steps up to _root, so a direct child of _root (the root CA) gives 0 and its child
    // gives 1.
    while (selNode._parent != _root) {
      selNode = selNode._parent;
      // Running off the tree before reaching _root means the node is not in this chain, reported
      // as -1.
      if (selNode == null) {
        return -1;
      }
      idx++;
    }
    return idx;
  }

  /**
   * Remove a node from the CATrustpoint tree
   */
  private void removeNode() {
    TreeNodeBD selNode = _tree.getSelectedNode();

    if (selNode != null) {
      int depth = getSelectedNodeIdx();
      if (depth > -1) {
        // Keeps only the names of the levels above the removed node; depth 2 keeps the names for
        // the root CA and level 1.
        _trustpointNames.setSize(depth);
      }
      _leaf = (TreeNode)selNode._parent;
      selNode._parent.removeChild(selNode);
      _tree.setDefaultNode(_root);
      _tree.refresh();
      if (_leaf != _root) {
        _tree.expandTree(_leaf._parent);
      }
    }
  }

  /**
   * A callback method executed when the object is initialized.
   */
  public void init() {
    if (_source == CERT_SOURCE_LOCAL_SYSTEM) {
    }
  }

  /**
   * A callback method executed when the object is reset.
   */
  public void reset() {
    // Null checks are needed because which structures exist depends on source and display mode.
    if (_root != null) {
      _root.removeAllChild();
      _leaf = _root;
    }
    if (_certPath != null) {
      _certPath.clear();
    }
    if (_caLevel != null) {
      // Both table builders create _caLevel together with _caTrustpointName, so checking one
      // covers both.
      _caLevel.clear();
      _caTrustpointName.clear();
    }
    // _caName exists only in the certificate table, where _caCerts is also created.
    if (_caName != null) {
      _caName.clear();
      _caCerts.removeAllElements();
    }
  }

  /**
   * Get the CA certificates describing the chain.
   */
  public Certificate[] getCerts() {
    Vector    certVec = null;
    if (_source == CERT_SOURCE_REMOTE_SYSTEM) {
      // Remote mode stores only file names, not certificates, so there is nothing to return.
      return null;
    }
    if (_caCerts != null) {
      certVec = _caCerts;
    } else {
      certVec = new Vector();
      // tree only
      TreeNodeBD children[] = _root.getAllChildren();
      // Tree only: follows first children from the root CA down, so the array is ordered root
      // first.
      while ((children != null) && (children.length > 0)) {
        certVec.addElement(((TreeNode)children[0]).getUserObject());
        children = children[0].getAllChildren();
      }
    }

    Certificate []certs = new Certificate[certVec.size()];
    certVec.toArray(certs);
    return certs;
  }

  /**
   * Get the CA certificate file names in the chain, without their
   * three character extension.
   */
  public String[] getCertFiles() {
    String[] files = new String[_certPath.length()];
    for (int idx = 0; idx < files.length; idx++) {
      files[idx] = _certPath.getVal(idx);
      // Drops the last three characters of each path, so "chain1.ca" becomes "chain1"; every path
      // is expected to be at least three characters long.
      files[idx] = files[idx].substring(0, files[idx].length()-3);
    }
    return files;
  }

  /**
   * Get Trustpoint name prefix for CA certificates in the chain.
   */
  public String getTrustpointName() {
    return _caTrustpointNamePrefix.getVal().trim();
  }

  /**
   * Get Trustpoint names of CA certificates in the chain.
   */
  public String[] getTrustpointNames() {
    String[] names = null;
    String   trustpointName = getTrustpointName();
    if (_caTrustpointName != null) {
      names = new String[_caTrustpointName.length()];
      for (int idx = 0 ; idx < names.length; idx++) {
        names[idx] = _caTrustpointName.getVal(idx);
        // Blank cells are filled with the default for that row's level, derived from the current
        // prefix.
        if ((names[idx] == null) || names[idx].trim().equals("")) {
            names[idx] = _trustpointDM.getDefaultCATrustpointName(trustpointName, idx);
        }
      }
    } else {
      // No trustpoint name column exists, so the list kept alongside the tree is used.
      names = new String[_trustpointNames.size()];
      _trustpointNames.toArray(names);
    }
    return names;
  }

  /**
   * Get the CA certificate Trustpoints describing the chain.
   */
  public Trustpoint[] getTrustpoints() {
    Trustpoint[] caTrustpoints = null;
    Certificate[] certs = null;
    String[] names = getTrustpointNames();
    CRLVerifyType crlVerification = getCRLVerification();
    // One trustpoint per name; the certificates or files are read by the same index, so their
    // counts must match the names.
    caTrustpoints = new Trustpoint[names.length];

    if (_source == CERT_SOURCE_REMOTE_SYSTEM) {
      String[] files = getCertFiles();
      for (int idx = 0; idx < names.length; idx++) {
        try {
          caTrustpoints[idx] = new Trustpoint(names[idx], 3);
          caTrustpoints[idx].setCRLVerification(crlVerification);
          caTrustpoints[idx].setEnrollURL(files[idx]);
        } catch (DiceException e) {
          // A trustpoint that fails to build is logged and its slot left null instead of stopping
          // the rest.
          Log.printStackTrace(e);
        }
      }
    } else {
      certs = getCerts();
      for (int idx = 0; idx < names.length; idx++) {
        try {
          caTrustpoints[idx] = new Trustpoint(names[idx], 3);
          caTrustpoints[idx].setCRLVerification(crlVerification);
          caTrustpoints[idx].setCACert(certs[idx]);
        } catch (DiceException e) {
          Log.printStackTrace(e);
        }
      }
    }
    return caTrustpoints;
  }

  /**
   * Set the Trustpoint name prefix for CA certificates in the chain,
   * unless the user has changed it.
   */
  public void setTrustpointName(String name) {
    String currVal = getTrustpointName();
    // Overwrites only when the field was never set programmatically, is empty, or still holds the
    // last programmatic value. For example, after "tp1" is set and the user types "myca", a later
    // "tp2" leaves "myca" in place but still records "tp2".
    if ((_tpName == null) || (currVal.equals("")) ||
        (currVal.equals(_tpName))) {
      _caTrustpointNamePrefix.setVal(name);
    }
    _tpName = name;
  }

  /**
   * Get the next CA level.
   */
  private int  getNextCALevel() {
    if ((_source != CERT_SOURCE_LOCAL_SYSTEM) &&
        (_source != CERT_SOURCE_COPY_AND_PASTE)) {
      // Remote mode counts file rows.
      return _caLevel.length();
    }

    if (_useTable) {
      return _caCerts.size();
    } else {
      int level = 0;
      TreeNodeBD[] nodes = _root.getAllChildren();
      // Tree only: chain length is the number of first-child steps below _root.
      while ((nodes != null) && (nodes.length > 0)) {
        level++;
        nodes = nodes[0].getAllChildren();
      }
      return level;
    }
  }

  /**
   * Specify the file that contains CA Certificate to be added to this chain.
   *
   * Throws DiceException if the specified CA certificate is invalid.
   */
  public void addCert(String fileName, String trustpointName)
    throws DiceException {

    // Only the local-system source reads a PEM file here; other sources record the given file name
    // as a table row.
    if (_source == CERT_SOURCE_LOCAL_SYSTEM) {
      // add cert from local file
      InputStream is =
        DMHelper.getFileInputStream(fileName, "CA certificate file");
      try {
        Certificate cert =
          Certificate.decodeX509PEM(is, true);

        addCert(cert, trustpointName);
      } catch (CertificateNotYetValidException e) {
        throw new DiceException("Certificate is not yet valid.");
      } catch (CertificateExpiredException e) { 
        throw new DiceException("Validity of the certificate has expired.");
      } catch (CertificateException e) {
        Log.printStackTrace(e);
        throw new DiceException("Certificate is invalid.");
      } catch (IOException e) {
        Log.printStackTrace(e);
        throw new DiceException("Certificate is invalid.");
      } finally {
        try {
          // The stream is closed on both success and failure; a failure to close is only logged.
          is.close();
        } catch (IOException e) {
          Log.printStackTrace(e);
        }
      }
    } else {
      // add cert file name
      int idx = _caLevel.length();
      // The first row is labelled as the root CA, and later rows as "Level-" plus the row index,
      // for example "Level-2" for the third row.
      if (idx == 0)
        _caLevel.appVal("Root CA");
      else
      {
        
        _caLevel.appVal("Level-" + idx);
      }
      _certPath.appVal(fileName);

      // A null name falls back to the default for this row's level.
      if (trustpointName == null) {
        trustpointName = getTrustpointName();
        trustpointName = _trustpointDM.getDefaultCATrustpointName(trustpointName, idx);
      }
      if (_useTable) {
        _caTrustpointName.appVal(trustpointName);
      } else {
        _trustpointNames.addElement(trustpointName);
      }

      _tab.refresh();
      // Selects the new row, which is the last one.
      _tab.setSelectedRow(idx);
    }
  }

  /**
   * Add new certificate to this chain.
   *
   * Throws DiceException if the specified CA certificate is invalid.
   */
  public void addCert(Certificate cert, String trustpointName)
    throws DiceException {
    String caName = null;
    // The certificate being added is the root when no certificate is stored yet, whichever
    // structure holds the chain.
    boolean addRoot = (_useTable) ? (_caCerts.size() == 0):
                                    (_leaf == _root);

    // Only certificates with a version above 1 are checked for the CA flag.
    if ((cert.getVersion() > 1) && (!cert.isCA)) {
      caName = cert.getSubjectName();
            throw new DiceException("Certificate is not a CA certificate.");
    }
    // The first certificate must be self-signed, so every chain starts from a root CA.
    if (addRoot) {
      // root CA cert
      if (!cert.isSelfSigned) {
          throw new DiceException("Certificate is not a root CA certificate (a self signed certificate). You must first specify the root CA certificate of the certificate chain.");
      }
    } else {
      // cert that is in a chain
      Certificate leafCA = null;
      if (_useTable) {
        leafCA = (Certificate)_caCerts.lastElement();
      } else {
        leafCA = (Certificate)_leaf.getUserObject();
      }
      caName = leafCA.getSubjectName();
      String issuerName = cert.getIssuerName();
  
       // The issuer must match the subject of the last certificate exactly as strings, so
       // certificates must be added in order from the root down.
       if (!issuerName.equals(caName)) {
          throw new DiceException(MessageFormat.format(
             "Certificate has not been issued by {0}.", new String[] { caName }));
      } else if (cert.isSelfSigned) {
        // if we detect the cert is self signed, we should not add it to the
        // chain
        return;
      }
    }

    // The default name uses getNextCALevel, which is still the level this certificate is about to
    // take.
    if (trustpointName == null) {
      trustpointName = getTrustpointName();
      trustpointName =
       _trustpointDM.getDefaultCATrustpointName(trustpointName, getNextCALevel());
    }
    if (!_useTable) {
      _trustpointNames.addElement(trustpointName);
      addNode(cert);
    } else {
      // Level is the count before the add, so the first certificate becomes level 0, "Root CA".
      int level = _caCerts.size();
      addCertToTable(cert, trustpointName, level, true);

      _tab.refresh();

      if (_showTree) {
        addNode(cert);
      }
    }
  }

  /**
   * Add certificates to the table model
   */
  private void addCertToTable(Certificate cert, String trustpointName,
                              int level, boolean isChain) {
    String caName = cert.getSubjectName();

    // A chain that does not start at a root has no fixed levels, so such rows are shown as "-".
    if (isChain) {
      if (level == 0) {
        _caLevel.appVal("Root CA");
      } else {
        _caLevel.appVal("Level-" + level);
      }
    } else {
        _caLevel.appVal("-");
    }
    _caName.appVal(Certificate.ldapToDisplayStr(caName));
    _caTrustpointName.appVal(trustpointName);
    _caCerts.addElement(cert);
  }

  /**
   * Create a tree node for newly added certificates
   */
  private TreeNode createCertNode(Certificate cert) {
    String subject = Certificate.ldapToDisplayStr(cert.getSubjectName());

    TreeNode certNode = new TreeNode() {
      protected void m$action() {
        
        _removeBtn.setEnabled(true);
      }
    };

    certNode.setUserObject(cert);
    certNode.setLabel(subject);
    certNode.setAlias(subject);

    // The node icon reflects the certificate's status as looked up through CertificateStatusImage.
    int status = CertificateModel.getStatus(cert);
    String statusImg =
      CertificateStatusImage.lookupEnum(status).getDescr();
    certNode.setImage(GUIHelper.getImageURL(statusImg));

    return certNode;
  }

  /**
   * A callback method executed when the object is saved.
   */
  public void save() throws DiceException {
    String tpName = getTrustpointName();
    // An empty prefix is allowed; a non-empty one must pass command-word validation.
    if (!tpName.equals("")) {
      DMHelper.validateCmdWord(tpName, "CA Trustpoint name");
    }
  }

  /**
   * Get CRLVerification policy to be used for all CA certificate
   * Trustpoint configuration.
   */
  private CRLVerifyType getCRLVerification() {
    return _crlVerification.getVal();
  }

  /**
   * Edit CA Cert file
   */
  void editCAURL() throws Exception {
    int row = _tab.getSelectedRow();
    Object rowVal[] = _tab.getSelectedRowValue();
    URI uri = new URI((String)rowVal[1]);

    String filter[] = getTrustpointNames();
    // This row's own name is replaced with "?" in the filter, so keeping the current name is not
    // seen as a conflict with itself.
    filter[row] = "?";
    _addCertDlg.reset();
    _addCertDlg.setTrustpointNameFilter(filter);
    _addCertDlg.setFile(uri);
    _addCertDlg.setTrustpointName((String)rowVal[2]);
    _addCertDlg.open();
    // dialog was cancelled
    if (_addCertDlg.getAction() == 1) {
      return;
    }

    // Only a confirmed dialog writes back the new file and name, then reselects the edited row.
    _certPath.setVal(row, _addCertDlg.getSelectedFile());
    _caTrustpointName.setVal(row, _addCertDlg.getTrustpointName());
    _tab.refresh();
    _tab.setSelectedRow(row);
  }

  /**
   * Edit CA cert TrustPointName
   */
  void editCATrustpointName() throws Exception {
    
    if (_source == CERT_SOURCE_REMOTE_SYSTEM) {
      editCAURL();
      return;
    }
    StringFieldEditDlg dlg = null;
    int row = _tab.getSelectedRow();
    Object rowVal[] = _tab.getSelectedRowValue();
    Object values[] = new Object[rowVal.length];
    String labels[] = new String[values.length];
    boolean isReadonly[] = new boolean[values.length];
    int idx = 0;
    String path = null;
    
    // The dialog shows three fields built from the selected row by position: level (always
    // read-only), the second column, and the trustpoint name.
    isReadonly[idx] = true;
    values[idx] = rowVal[idx];
    labels[idx++] =_caLevel._alias;
    isReadonly[idx] = (_certPath == null);
    values[idx] = rowVal[idx];
    labels[idx++] = (_certPath != null)?_certPath._alias:_caName._alias;
    // Copied into locals so the anonymous validator can use them.
    int trustpointNameIdx = idx, rowIdx = row;
    values[idx] = rowVal[idx];
    labels[idx++] = _caTrustpointName._alias;

    dlg = new StringFieldEditDlg("Edit CA Trustpoint Name", labels, values,
                                 isReadonly) {
      public void validateField(int idx, String value) throws UIDException {
        if (idx == trustpointNameIdx) {
          // Name checks run per field while the dialog is open, so conflicts are reported before
          // it closes.
          validateTrustpointName(rowIdx, value, _title);
        } else if ((_certPath != null) && (idx == 1)) {
          validateFileName(rowIdx, value);
        }
      }
    };
       dlg.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");

    dlg.open();
    // dialog was cancelled
    if (dlg.getAction() == 1) {
      return;
    }

    String newValues[] = dlg.getValues();
    if (_certPath != null) {
      path = newValues[1].trim();
      DMHelper.validateCmdWord(path, _certPath._alias);
      // Stored file paths always end in ".ca", matching the three characters getCertFiles strips.
      if (!path.endsWith(".ca")) {
        path += ".ca";
      }
    }

    idx = 2;
    // A cleared name reverts to the default for this row's level.
    if (newValues[idx].trim().equals("")) {
      newValues[idx] =
       _trustpointDM.getDefaultCATrustpointName(getTrustpointName(), row);
    } else {
      DMHelper.validateCmdWord(newValues[idx],
                               "Trustpoint name");
    }

    if (path != null) {
      _certPath.setVal(row, path);
    }
    _caTrustpointName.setVal(row, newValues[idx]);
    _tab.refresh();
    _tab.setSelectedRow(row);
  }

  /**
   * Replace the CA certificate chain with the CA certificate array
   */
  void updateCAChain(X509Certificate[] certs, String trustpointName)
    throws DiceException {

    reset();
    // Goes through addCert, so the array must be ordered root first and pass the same issuer and
    // self-signed checks.
    addCAChain(certs, trustpointName);
  }

  /**
   * Add CA certificate chain from CA certificate array
   * 
   * Throws DiceException if a specified CA certificate is invalid.
   */
  void addCAChain(X509Certificate[] certs, String trustpointName)
    throws DiceException {

    Certificate cert = null;
    // Each certificate is checked against the previous one; a failure stops the loop and keeps the
    // certificates already added.
    for (int idx = 0; idx < certs.length; idx++) {
      cert = new Certificate(certs[idx], 1);
      addCert(cert, trustpointName);
    }
  }

  /**
   * Add CA certificate chain from CA certificate array
   */
  void addCAChainToTable(X509Certificate[] certs, String trustpointNamePrefix) {
    Certificate[] c = new Certificate[certs.length];
    for (int idx = 0; idx < c.length; idx++) {
      c[idx] = new Certificate(certs[idx], 1);
    }
    addCAChainToTable(c, trustpointNamePrefix);
  }

  /**
   * Add CA certificate chain from CA certificate array
   */
  void addCAChainToTable(Certificate[] certs, String trustpointNamePrefix) {
    String trustpointName = null;
    // A first certificate that is not self-signed means the root is missing, so levels start at 1
    // and rows are labelled "-". For example, two intermediates get levels 1 and 2 and show "-".
    // The array must not be empty.
    int levelOffset = (certs[0].isSelfSigned)?0:1;

    if (trustpointNamePrefix == null) {
      trustpointNamePrefix = getTrustpointName();
    }

    for (int idx = 0; idx < certs.length; idx++) {
      trustpointName =
        _trustpointDM.getDefaultCATrustpointName(trustpointNamePrefix,
                                               idx+levelOffset,
                                               levelOffset == 0);

      addCertToTable(certs[idx], trustpointName, idx + levelOffset,
                      (levelOffset == 0));
    }
    _tab.refresh();
  }

  /**
   * Update CA certificate chain table from CA certificate array
   */
  void reloadCAChainTable(String trustpointNamePrefix) {
    // Takes a copy of the certificates before reset clears _caCerts, so they can be added back
    // with names based on the new prefix.
    Certificate[] certs = getCerts();
    if ((certs == null) || (certs.length == 0)) {
      return;
    }
    reset();
    addCAChainToTable(certs, trustpointNamePrefix);
    _tab.refresh();
  }

  /**
   * Refresh CA certificate chain table
   */
  void refreshCAChainTable() {
    if (_tab != null) {
      _tab.refresh();
    }
  }

  /**
   * Validate if there is a Trustpoint name conflict.
   *
   * Throws UIDException if there is a current Trustpoint
   * defined with the specified name.
   */
  private void validateTrustpointName(int rowIdx, String name, String source)
    throws UIDException {

    try {
      // Rejects names already used by existing trustpoints in the model, then checks the other
      // table rows.
      _trustpointDM.validateNameConflict(name);
      if (_caTrustpointName != null) {
        int[] rows = _caTrustpointName.getRowIndices(name);
        int row = (rows != null) && (rows.length > 0)? rows[0]:-1;

        // A match on the row being edited is allowed, so keeping a row's own name is valid.
        if ((row != -1) && (row != rowIdx)) {
         throw new DiceException(MessageFormat.format(
              "Trustpoint name {0} is already in use.\nSpecify a different name.",
                  new String[] { name }));
        }
      }
    } catch (DiceException e) {
      throw new UIDException("Error", e);
    }
  }

  /**
   * Validate file name for TFTP get/post operation.
   *
   * Throws UID exception if field is not valid
   */
  private void validateFileName(int rowIndex, String name)
    throws UIDException {
    try {
      // The name must be a valid TFTP URI; failures are wrapped as UIDException for the dialog.
      DMHelper.validateURI(name, "TFTP", _certPath._alias);
    } catch (DiceException e) {
      throw new UIDException("Error", e);
    }
  }

  /**
   * Get the file chooser dialog
   */
  public FileChooserDialog getFileChooser() {
    return _fileChooser;
  }
}
