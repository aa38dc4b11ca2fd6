/*
 * Dialog for supplying a certificate for a trustpoint in one of three ways, chosen by the type
 * constant: a local file picked through a file browser and decoded, PEM text pasted into a text
 * area, or a TFTP server address with a file name. Each constructor stores its settings and calls
 * constructUI, which creates only the fields for that type and then has layoutComponents place
 * them. save checks the optional trustpoint name and the input for the type. It leaves the result
 * in _selectedCert or _certFileName for getSelectedCert and getSelectedFile, and wraps any
 * DiceException in a UIDException under the current error title. The dialog resets on each display
 * unless the edit constructor or setFile(URI) has turned that off; reset turns it back on.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.IPAddress;

import java.text.MessageFormat;

/**
 * Dialog to add a certificate to trustpoint.
 */
public class AddCertDlg extends DialogBD {
  /**
   * MessageFormat puts the certificate name in place of {0}.
   */
  private static final String LABEL_COPY_AND_PASTE_CERT = "Copy and paste the {0} in PEM format.";
  
  private static final String ERR_NO_CERT = "You have not specified the {0}.";
  private static final String ERR_NO_CERT_FILE = "You have not specified the {0} file.";
  private static final String ERR_ID_FILE_NAME = "filename";
  private static final String ERR_ID_SERVER = "server IP address";
  private static final String ERR_ID_TRUSTPOINT_NAME = "Trustpoint name";

  private static final String ADD_CERT_LABEL_PREFIX = "Add ";
  private static final String EDIT_CERT_LABEL_PREFIX = "Edit ";
  private static final String FILE_LABEL_SUFFIX = " File";
  private static final String TFTP_URL_PREFIX = "tftp://";
  private static final String CA_CERT_FILE_SUFFIX = ".ca";
  
  private static final String LABEL_CA_TRUSTPOINT_NAME = "CA Trustpoint Name";
  private static final String LABEL_CA = "CA";
  private static final String LABEL_CERT_PEM_FORMAT = "Certificate (PEM Format)";
  private static final String LABEL_CERT_DETAILS = "Certificate Details";
  private static final String LABEL_FILE_NAME = "Filename";
  private static final String LABEL_SERVER = "Server IP Address";
  private static final String LABEL_PROTOCOL = "Protocol";
  private static final String BTN_LABEL_VIEW_DETAILS = "View Details";
  private static final String BTN_LABEL_CLEAR = "Clear";
  
  /**
   * Sample string passed to setWidth to size the trustpoint and file fields.
   */
  private static final String FILE_FIELD_WIDTH = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
  
  /**
   * Values for _type. Any other value builds no input fields, and getSelectedFile returns null for
   * it.
   */
  static final int TYPE_LOCAL_SYSTEM = 1;
  static final int TYPE_COPY_AND_PASTE = 2;
  static final int TYPE_REMOTE_SYSTEM = 3;

  /**
   * While true, g$onDisplay clears earlier input each time the dialog is displayed.
   */
  private boolean _resetOnDisplay = true;
  private boolean _includeTrustpoint;
  /**
   * Used as the title of every UIDException thrown by save and by the Browse action. setFile(URI)
   * switches it to the edit title and reset switches it back.
   */
  private String _errTitle = "Add Certificate Error", _certName;
  private int _type;

  /**
   * Set by browse for a local file or by save for pasted PEM; null before that and after reset.
   */
  private Certificate _selectedCert;
  /**
   * Full tftp URL built by save for the remote type.
   */
  private String _certFileName;

  private StringFieldBD _trustpoint;
  private SelectorFieldBD _certFile;
  private TextAreaFieldBD _certDetails;
  private FileChooserDialog _fileChooser;

  private LabelBD _instruction;
  private ButtonBD _detailsBtn, _clearBtn;
  
  // For remote system
  private FileCopyProtocolField _serverProtocol;
  private IPAddressFieldBD _server;
  private ComboFieldBD _serverFileList;
  
  private CertificateDetailsDlg _detailsDlg;
  private TrustpointModel _trustpointDM;
  /**
   * Names that save rejects in addition to the model's own conflict check; matching is exact and
   * case-sensitive.
   */
  private String[] _trustpointNameFilter;
  
  /**
   * Constructor.
   * @param certName name of the certificate
   * @param type type
   * @param dm: {@link TrustpointModel}
   */
  public AddCertDlg(String certName, int type, TrustpointModel dm) {
    this(certName, type, true, dm);
  }
  
  /**
   * Constructor.
   * @param certName name of the certificate
   * @param type type
   * @param includeTrustpoint whether to include an editable trustpoint name field.
   * @param dm: {@link TrustpointModel}
   */
  public AddCertDlg(String certName, int type, boolean includeTrustpoint, TrustpointModel dm) {
    _certName = certName;
    _type = type;
    _includeTrustpoint = includeTrustpoint;
    _trustpointDM = dm;

    constructUI();
  }
  
  /**
   * Constructor.
   * @param uri a <code>URI</code> object to be set as initial value.
   * @param trustpointName name of the trustpoint
   */
  public AddCertDlg(URI uri, String trustpointName, TrustpointModel dm) {
    // Edit mode always uses the remote type with a trustpoint field. Turning off reset before
    // display keeps the name and the server/file set below.
    _certName = "CA Certificate";
    _type = TYPE_REMOTE_SYSTEM;
    _includeTrustpoint = true;
    _trustpointDM = dm;
    // Keep the given values when the dialog is displayed.
    _resetOnDisplay = false;
   
    constructUI();
    _title = EDIT_CERT_LABEL_PREFIX + _certName;
    setTrustpointName(trustpointName);
    setFile(uri);
  }
  
  /**
   * Sets the server and file from the given URI and switches to edit mode.
   * @param uri
   */
  public void setFile(URI uri) {
    _title = EDIT_CERT_LABEL_PREFIX + _certName;
    _errTitle = "Edit Certificate Error";
    _resetOnDisplay = false;
    // Only valid for the remote type, since _server and _serverFileList exist only there.
    setServer(uri.host);
    setFile(uri.path);
  }
  
  public void g$onDisplay() {
    if (_resetOnDisplay) {
      reset();
    }
  }
  
  private void constructUI() {
    // Default size is 450 by 400; the remote type sets x to -1, so setSize is skipped for it.
    int x = 450;
    int y = 400;
    
    _title = ADD_CERT_LABEL_PREFIX + _certName;

    if (_includeTrustpoint) {
      _trustpoint = GUIHelper.createStringField(LABEL_CA_TRUSTPOINT_NAME, false);
      _trustpoint.setWidth(FILE_FIELD_WIDTH);
      _trustpoint.setVal("");
    }
    
    if (_type == TYPE_LOCAL_SYSTEM) {
      _fileChooser = GUIHelper.createFileBrowser();
      _certFile = new SelectorFieldBD();
      _certFile.setAlias(_certName+FILE_LABEL_SUFFIX);
      // The Browse button decodes the chosen file. A decode failure comes back as a UIDException
      // under the current error title.
      _certFile._menuBtn = new MenuButtonBD() {
        protected void m$action() throws Exception {
          try {
            browse();
          }catch (DiceException e) {
            throw new UIDException(_errTitle, e);
          }
        }
      };
      _certFile._menuBtn.setLabel("Browse...");
      _certFile._options.incl(FieldOption.UNEDITABLE);
      _certFile.setWidth(FILE_FIELD_WIDTH);
      
      _certDetails = new TextAreaFieldBD();
      _certDetails._options.incl(FieldOption.HTML);
      _certDetails._options.incl(FieldOption.UNEDITABLE);
      // Stays disabled until browse decodes a file; reset disables it again.
      _certDetails.setEnabled(false);
    }else if (_type == TYPE_COPY_AND_PASTE) {
      _instruction = 
        GUIHelper.createLabel(MessageFormat.format(
            LABEL_COPY_AND_PASTE_CERT, new String[] {_certName}));
      
      _certDetails = new TextAreaFieldBD();
      _detailsBtn = new ButtonBD() {
        protected void m$action() throws Exception {
          displayCert();
        }
      };
      _detailsBtn.setLabel(BTN_LABEL_VIEW_DETAILS);
      _clearBtn = new ButtonBD() {
        protected void m$action() {
          // Only empties the text; _selectedCert keeps its value until the next save or reset.
          _certDetails.setVal("");
        }
      };
      _clearBtn.setLabel(BTN_LABEL_CLEAR);
      
      _detailsDlg = new CertificateDetailsDlg(); 
    }else if (_type == TYPE_REMOTE_SYSTEM) {
      _serverProtocol = new FileCopyProtocolField();
      _serverProtocol.setAlias(LABEL_PROTOCOL);
      _serverProtocol._options.incl(FieldOption.READONLY);
      _serverProtocol.setVal(FileCopyProtocol.TFTP);
      _server = new IPAddressFieldBD();
      _server.setLabel(LABEL_SERVER);
      _server.setAlias(LABEL_SERVER);
      _serverFileList = new ComboFieldBD();
      _serverFileList.setAlias(LABEL_FILE_NAME);
      _serverFileList.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
      
      _instruction = GUIHelper.createLabel("The certificate filename must have a .ca extension.", 
          "informational16.gif");
      x = -1;
    }

    _buttons = new ButtonBD[] {
      new StdButtonBD(ButtonType.OK),
      new StdButtonBD(ButtonType.CANCEL)};
    
    if (x>0 && y>0) {
      // Perform the following if the size was changed.
      setSize(x,y);
    }
    
    layoutComponents();

  }
  
  /**
   * Local type: trustpoint and file field in one row, then a details group spanning three columns
   * that takes the spare space. Paste type: optional trustpoint row, then a labelled group with
   * the instruction, the text area and the Clear/View Details buttons at the right. Remote type: a
   * single group with rows for the trustpoint (when included), protocol, server, file list and the
   * instruction.
   */
  private void layoutComponents() {
    LayoutConstraints gbc = null;
    
    GroupBD grp=null;
    int y=0;
    
    if (_type == TYPE_LOCAL_SYSTEM) {
      grp = new GroupBD();
      if (_trustpoint != null) {
        grp.add(_trustpoint);
      }
      grp.add(_certFile);
      gbc = GBCHelper.getGBC(0, y++);
      gbc.setInsets(5,10,5,5);
      add(grp, gbc);
      
      grp = new GroupBD();
      gbc = GBCHelper.getGBC(0,0, 1.0,1.0, FillType.BOTH);
      grp.add(_certDetails, gbc);
      grp.setLabel(LABEL_CERT_DETAILS);
      gbc = GBCHelper.getGBC(0, y++, 3, 1, 1.0,1.0, AnchorType.NORTHWEST, FillType.BOTH);
      add(grp, gbc);
    }else if (_type == TYPE_COPY_AND_PASTE) {
      if (_trustpoint != null) {
        grp = new GroupBD();
        grp.add(_trustpoint);
        gbc = GBCHelper.getGBC(0, y++);
        gbc.setInsets(5,10,5,5);
        add(grp, gbc);
      }
      
      grp = new GroupBD();
      grp.add(_instruction, GBCHelper.getGBC(0,0));
      gbc = GBCHelper.getGBC(0,1, 1.0,1.0, FillType.BOTH);
      grp.add(_certDetails, gbc);
      
      ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
      btnGrp.add(new ButtonBD[] { _clearBtn, _detailsBtn});
      gbc = GBCHelper.getGBC(0,2, 1.0,0.0, AnchorType.EAST);
      grp.add(btnGrp, gbc);
      
      grp.setLabel(LABEL_CERT_PEM_FORMAT);
      gbc = GBCHelper.getGBC(0, y++, 3, 1, 1.0,1.0, AnchorType.NORTHWEST, FillType.BOTH);
      add(grp, gbc);
    }else if (_type == TYPE_REMOTE_SYSTEM) {
      int row=0;
      grp = new GroupBD();
      grp.setLabel(""); 
      if (_includeTrustpoint) {
        gbc = GBCHelper.getGBC(0, row++);
        grp.add(_trustpoint, gbc);
      }
      gbc = GBCHelper.getGBC(0, row++);
      grp.add(_serverProtocol, gbc);
      gbc = GBCHelper.getGBC(0, row++);
      grp.add(_server, gbc);
      gbc = GBCHelper.getGBC(0, row++);
      grp.add(_serverFileList, gbc);
      gbc = GBCHelper.getGBC(0, row, 2, 1, 1.0, 1.0);
      grp.add(_instruction, gbc);
      
      gbc = GBCHelper.getGBC(0, y++, 1.0, 1.0);
      gbc.setInsets(5,5,5,5);
      add(grp, gbc);
    }
  }

  private void browse() throws DiceException {
    // Cancel leaves the earlier selection as it was.
    if (_fileChooser.show() == FileChooserDialog.CANCEL) {
      return;
    }
    String fileName = _fileChooser.getSelectedFile().getAbsolutePath();
    // Decoding comes before the field update, so a file that fails to decode leaves the previous
    // path and details shown.
    _selectedCert = Certificate.decodeX509File(fileName, LABEL_CA);
    _certFile.setVal(fileName);
    _certDetails.setEnabled(true);
    update();
  }

  private void displayCert() throws Exception {
    // save runs the full validation and decodes the pasted PEM into _selectedCert, so a bad
    // trustpoint name or empty text stops the details dialog from opening.
    save();
    _detailsDlg.update(_selectedCert);
    _detailsDlg.open();
  }
  
  /**
   * Does nothing when no certificate has been decoded.
   */
  private void update() {
    if (_selectedCert != null) {
      _certDetails.setVal(_selectedCert.getPreview(true, true));
    }
  }
  
  public Certificate getSelectedCert() {
    return _selectedCert;
  }
  
  /**
   * Local type gives the browsed path, paste type gives null, and remote type gives the URL from
   * the last save, which is null before any save and after reset.
   */
  public String getSelectedFile() {
    switch (_type) {
      default:
        return null;
      case TYPE_LOCAL_SYSTEM:
        return _certFile.getVal();
      case TYPE_COPY_AND_PASTE:
        return null;
      case TYPE_REMOTE_SYSTEM:
        return _certFileName;
    }
  }
  
  public String getTrustpointName() {
    if (_trustpoint != null) {
      return _trustpoint.getVal();
    }
    return null;
  }
  
  public void setTrustpointName(String trustpointName) {
    if (_trustpoint != null) {
      _trustpoint.setVal(trustpointName);
    }
  }
  
  public void setServer(String ipAddr) {
    _server.setVal(new IPAddress(ipAddr));
  }
  
  public void setFile(String fileName) {
    _serverFileList.setVal(fileName);
  }
  
  /**
   * Checked by save after the syntax and model conflict checks.
   */
  public void setTrustpointNameFilter(String names[]) {
    _trustpointNameFilter = names;
  }
  
  public void save() throws UIDException {
    try {
      // Validate trustpoint name.
      if (_trustpoint != null) {
        String name = _trustpoint.getVal().trim();
        if (!name.equals("")) {
          DMHelper.validateCmdWord(name, ERR_ID_TRUSTPOINT_NAME);
          _trustpointDM.validateNameConflict(name);
          if (_trustpointNameFilter != null) {
            for (int idx=0; idx < _trustpointNameFilter.length; idx++) {
              if (name.equals(_trustpointNameFilter[idx])) {
                throw new DiceException(
                    MessageFormat.format(
                        "Trustpoint name {0} is already in use.\nSpecify a different name.", new String[] {name}));
              }
            }
          }
        }
      }
      
      // The local type only needs a decoded certificate from browse; the path field itself is not
      // checked here.
      if (_type == TYPE_LOCAL_SYSTEM && _selectedCert == null) {
        throw new DiceException(MessageFormat.format(ERR_NO_CERT_FILE, new String[] {_certName}));
      }else if (_type == TYPE_COPY_AND_PASTE) {
        String pemData = _certDetails.getVal();
        if (pemData == null
            || pemData.trim().equals("")) {
          throw new DiceException(MessageFormat.format(ERR_NO_CERT, new String[] {_certName}));
        }
        // Pasted text is decoded again on every save, replacing any earlier _selectedCert.
        _selectedCert = Certificate.decodeX509PEM(pemData, true);
      }else if (_type == TYPE_REMOTE_SYSTEM) {
        String fileName = _serverFileList.getStringVal().trim();
        DMHelper.validateHostIPAddress(_server.getVal(), ERR_ID_SERVER);
        DMHelper.validateCmdWord(fileName, ERR_ID_FILE_NAME);
        addToServerFileList(fileName);
        _certFileName = fileName;
        if (!_certFileName.endsWith(CA_CERT_FILE_SUFFIX)) {
          _certFileName += CA_CERT_FILE_SUFFIX;
        }
        if (!_certFileName.startsWith("/")) {
          _certFileName = "/" + _certFileName;
        }
        _certFileName = TFTP_URL_PREFIX + _server.getVal() + _certFileName;
      }
    }catch (DiceException e) {
      throw new UIDException(_errTitle, e);
    }
  }
  
  /**
   * Linear scan of the combo's elements. The name is added only if the list is null or does not
   * already hold an equal string, so repeated saves do not add duplicates.
   */
  private void addToServerFileList(String fileName) {
    String elems[] = _serverFileList._value._elems;
    int idx=0;
    if (elems != null) {
      while (idx < elems.length && !fileName.equals(elems[idx])) {
        idx++;
      }
    }
    if (elems == null || (idx == elems.length)) {
      _serverFileList.add(fileName);
    }
  }
  
  /**
   * Clears the certificate, the built URL and the input for the type. The trustpoint name and the
   * remote server address are kept. Restores the add titles and turns reset-on-display back on.
   */
  public void reset() {
    _selectedCert = null;
    _certFileName = null;
    
    switch (_type) {
      case TYPE_LOCAL_SYSTEM:
        _certFile.setVal("");
        _certDetails.setVal("");
        _certDetails.setEnabled(false);
        break;
      case TYPE_COPY_AND_PASTE:
        _certDetails.setVal("");
        break;
      case TYPE_REMOTE_SYSTEM:
        _serverFileList.setVal("");
        break;
    }
    _title = ADD_CERT_LABEL_PREFIX + _certName;
    _errTitle = "Add Certificate Error";
    _resetOnDisplay = true;
  }
  
  /**
   * Non-null only for the local type, the only one that creates a file chooser.
   */
  public FileChooserDialog getFileChooser() {
    return _fileChooser;
  }

}
