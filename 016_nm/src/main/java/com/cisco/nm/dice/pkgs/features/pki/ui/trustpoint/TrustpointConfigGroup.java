/*
 * Shows one trustpoint's settings in read-only fields and offers Operations, Edit and Delete
 * buttons for it. The constructor stores the trustpoint, environment and device models, then calls
 * constructUI, which lays out the fields once and builds the Operations menu from the trustpoint's
 * enrollment state at that moment. setTrustpointConfigDetails later fills every field from a
 * Trustpoint and replaces the shared _trustpoint. Menu items call executeOperation, which checks
 * that operation's preconditions before opening a terminal or status dialog. onDelete removes the
 * trustpoint from the data model and the PKI tree, then moves the selection to a neighbouring
 * node.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.X500DN;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CRLVerifyType;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.CertUsage;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.EnrollmentState;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointCLIImpl;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.PKICapability;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.PKITree;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.ReadonlyBooleanFieldBD;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert.TrustpointSetupWizard;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.WizardBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.text.MessageFormat;

public class TrustpointConfigGroup
  extends GroupBD
{
  /**
   * Operation code for the menu item labelled "Authenticate CA and Generate a CSR". It is used
   * only when the platform cannot generate a CSR without a CA.
   */
  static final int OPERATION_AUTH_AND_ENROLL = 32;
  /**
   * Operation code for "Authenticate CA and Import SSL Certificate". It is used only when the
   * platform can generate a CSR without a CA.
   */
  static final int OPERATION_AUTH_AND_IMPORT = 62;
  /**
   * Option added to most fields. Because it is READONLY, WIDTH resolves to null and retryPeriod
   * gets its own layout row.
   */
  private static final FieldOption FIELD_OPTION = FieldOption.READONLY;
  /**
   * Label width passed to setLabelWidth. It is null whenever FIELD_OPTION is READONLY.
   */
  private static final String 
  WIDTH = (FIELD_OPTION == FieldOption.READONLY)? null : "1234567890123456789012";
  private static final int INSET_LEFT_RIGHT = 10;
  private static final String INTEGER_WIDTH = "123456";
  StringFieldBD tpName;
  StringFieldBD keypairName;
  StringFieldBD certificateMap;
  StringFieldBD caStatus;
  StringFieldBD proxyStatus;
  StringFieldBD subject;
  StringFieldBD unstructuredName;
  StringFieldBD certPurpose;
  StringFieldBD ipAddress;
  StringFieldBD password;
  StringFieldBD enrollType;
  StringFieldBD caServerUrl;
  StringFieldBD retryCount;
  StringFieldBD retryPeriod;
  StringFieldBD renewalPercent;
  StringFieldBD httpProxy;
  IntegerFieldBD port;
  ReadonlyBooleanFieldBD inclSerialNum;
  ReadonlyBooleanFieldBD autoEnroll;
  ReadonlyBooleanFieldBD regenerateKey;
  StringFieldBD crlURL;
  StringFieldBD crlVerification;
  MenuButtonBD operationsBtn;
  GroupBD buttonGrp;
  /**
   * Parent screen. It is told to reload details after the Edit dialog reports success.
   */
  TrustpointDetailsScreen container;
  PKITree pkiTree;
  Device _device;
  Env _pkiEnv;
  KeyPairModel _keypairDM;
  TrustpointModel _trustpointDM;
  /**
   * Trustpoint currently shown. The menu, the Edit button and onDelete all read it, and
   * setTrustpointConfigDetails replaces it.
   */
  Trustpoint _trustpoint;
  
  public TrustpointConfigGroup(Trustpoint tp, TrustpointDetailsScreen parent, PKITree tree, Env pkiEnv)
  {
    // These fields must be set before constructUI runs, because building the menu reads
    // _trustpoint and the layout reads _pkiEnv.
    _trustpoint = tp;
    _pkiEnv = pkiEnv;
    _device = pkiEnv.getDevice();
    _trustpointDM = DMHelper.getTrustpointDM(_device);
    _keypairDM = DMHelper.getKeyPairDM(_device);
    container = parent;
    pkiTree = tree;
    
    constructUI();
    setHelpTag("trstpts_edt_wzd");
  }
  
  /**
   * Builds four stacked sections in rows 0 to 3: name and key pair, certificate, enrollment, then
   * CRL and ACL. The button group goes in row 5. Every field stays empty until
   * setTrustpointConfigDetails fills it.
   */
  public void constructUI()
  {
    int x = 0; int y = 0;
    PKICapability capability = _pkiEnv.getPlatform().getCapability();
    _trustpoint.getEnrollState();
    
    setLabel("");
    setLabel("Configuration");
    
    
    GroupBD topGroup = new GroupBD();
    GroupBD tpdetailsGroup = new GroupBD();
    
    tpName = StringFieldBD.create("Trustpoint Name", "");
    tpName.setLabelWidth(WIDTH);
    tpName.setWidth("12345678901234567890123456789012345678901234567890");
    tpName._options.incl(FieldOption.READONLY);
    keypairName = StringFieldBD.create("Key Pair Name", "");
    keypairName.setLabelWidth(WIDTH);
    keypairName._options.incl(FieldOption.READONLY);
    keypairName.setWidth("12345678901234567890123456789012345678901234567890");
    
    
    tpdetailsGroup.add(tpName, UIDefaults.getLC(0, 0).setWeightx(1.0D));
    tpdetailsGroup.add(keypairName, UIDefaults.getLC(0, 1).setGridwidth(4).setWeightx(1.0D));
    topGroup.add(tpdetailsGroup, UIDefaults.getLC(0, 0).setWeightx(1.0D).setFill(FillType.HORIZONTAL).
      setInsets(0, 0, 5, 0));
    
    
    
    GroupBD subjGroup = new GroupBD();
    subjGroup.setLabel("Certificate");
    subject = StringFieldBD.create("Subject Name (DN)", "");
    subject._options.incl(FIELD_OPTION);
    subject.setLabelWidth(WIDTH);
    
    unstructuredName = StringFieldBD.create("Unstructured Name", "");
    unstructuredName._options.incl(FIELD_OPTION);
    unstructuredName.setLabelWidth(WIDTH);
    unstructuredName.setWidth("<<           WIDTH               >>");
    certPurpose = StringFieldBD.create("Certificate Purpose", "");
    certPurpose.setWidth("<<   WIDTH    >>");
    certPurpose.setLabelWidth(WIDTH);
    certPurpose._options.incl(FIELD_OPTION);
    
    ipAddress = StringFieldBD.create("IP Address", "");
    ipAddress.setWidth("<<   WIDTH    >>");
    ipAddress.setLabelWidth(WIDTH);
    ipAddress._options.incl(FIELD_OPTION);
    
    String pkiPlatformName = _pkiEnv.getPlatform().getName();
    // The checkbox label embeds the platform name, formatted through MessageFormat.
    inclSerialNum = GUIHelper.createROBooleanField(MessageFormat.format("Include {0} Serial Number in Subject Name", new String[] { pkiPlatformName }));
    
    
    // The post-increment gives subject, unstructuredName, ipAddress and certPurpose rows 0 to 3.
    // That leaves y at 4, so y - 1 = 3 puts inclSerialNum in column 2 beside certPurpose.
    x = 0; y = 0;
    subjGroup.add(subject, UIDefaults.getLC(x, y++).setWeightx(1.0D).setGridwidth(4));
    subjGroup.add(unstructuredName, UIDefaults.getLC(x, y++).setGridwidth(3).setWeightx(1.0D));
    subjGroup.add(ipAddress, UIDefaults.getLC(x, y++).setWeightx(1.0D));
    subjGroup.add(certPurpose, UIDefaults.getLC(x, y++).setWeightx(1.0D));
    subjGroup.add(inclSerialNum, UIDefaults.getLC(x + 2, y - 1).setWeightx(1.0D));
    
    
    
    
    
    GroupBD enrollGroup = new GroupBD();
    enrollGroup.setLabel("Enrollment");
    
    enrollType = StringFieldBD.create("Enrollment Method", "");
    enrollType.setLabelWidth(WIDTH);
    enrollType.setWidth("<<   WIDTH    >>");
    enrollType._options.incl(FIELD_OPTION);
    
    caServerUrl = StringFieldBD.create("CA Server URL", "");
    caServerUrl.setLabelWidth(WIDTH);
    caServerUrl._options.incl(FIELD_OPTION);
    
    retryCount = StringFieldBD.create("Retry Count", "");
    retryCount.setWidth("123456");
    retryCount.setLabelWidth(WIDTH);
    retryCount._options.incl(FIELD_OPTION);
    
    retryPeriod = StringFieldBD.create("Retry Period (min)", "");
    retryPeriod.setWidth("123456");
    retryPeriod.setUnits("Mins");
    retryPeriod._options.incl(FIELD_OPTION);
    
    renewalPercent = StringFieldBD.create("Renewal Percent", "");
    renewalPercent.setWidth("123456");
    retryCount.setLabelWidth(WIDTH);
    renewalPercent._options.incl(FIELD_OPTION);
    
    autoEnroll = GUIHelper.createROBooleanField("Auto Renewal and Enrollment");

    
    regenerateKey = GUIHelper.createROBooleanField("Regenerate Keys on Re-enrollment");

    
    // The anonymous subclass enables port only while the trimmed proxy text is non-empty. For
    // example, "  " trims to "" and disables the port.
    this.httpProxy = new StringFieldBD()
    {
      public void g$onChange()
      {
        String proxy = httpProxy.getVal().trim();
        if (proxy.length() > 0) {
          port.setEnabled(true);
        } else {
          port.setEnabled(false);
        }
      }
    };
    this.httpProxy.setAlias("HTTP Proxy");
    httpProxy._options.incl(FIELD_OPTION);
    
    port = new IntegerFieldBD();
    port.setAlias("Port");
    // The port field accepts values from 1 to 1000 only.
    port.setMin(Integer.valueOf(1));
    port.setMax(Integer.valueOf(1000));
    port.setWidth("123456");
    port._options.incl(FIELD_OPTION);
    
    // The rows work out as follows: enrollType 0, caServerUrl 1, retryCount 2, retryPeriod 3
    // (under READONLY), httpProxy 4 and autoEnroll 5. renewalPercent and regenerateKey share row
    // 6, because y is not incremented at the renewalPercent add.
    y = 0;
    enrollGroup.add(enrollType, UIDefaults.getLC(0, y++));
    enrollGroup.add(caServerUrl, UIDefaults.getLC(0, y++).setWeightx(1.0D).setGridwidth(4));
    enrollGroup.add(retryCount, UIDefaults.getLC(0, y++).setFill(FillType.NONE));
    if (FIELD_OPTION == FieldOption.READONLY) {
      enrollGroup.add(retryPeriod, UIDefaults.getLC(0, y++).setFill(FillType.NONE));
    } else
      enrollGroup.add(retryPeriod, UIDefaults.getLC(2, y - 1).setFill(FillType.NONE));
    enrollGroup.add(httpProxy, UIDefaults.getLC(0, y++));
    enrollGroup.add(autoEnroll, UIDefaults.getLC(0, y++).setGridwidth(2).setFill(FillType.NONE));
    enrollGroup.add(renewalPercent, UIDefaults.getLC(0, y));
    enrollGroup.add(regenerateKey, UIDefaults.getLC(2, y).setWeightx(1.0D));
    
    
    
    
    
    GroupBD crlGroup = new GroupBD();
    crlGroup.setLabel("CRL");
    
    new GroupBD();
    crlURL = StringFieldBD.create("X.500 CDP Information", "");
    crlURL.setLabelWidth(WIDTH);
    crlURL.setWidth("<<           WIDTH               >>");
    
    crlURL._options.incl(FIELD_OPTION);
    // "Best Effort" shows until setTrustpointConfigDetails writes the trustpoint's own
    // verification value.
    crlVerification = StringFieldBD.create("CRL Verification", "Best Effort");
    crlVerification.setWidth("<<   WIDTH    >>");
    crlVerification._options.incl(FIELD_OPTION);
    crlVerification.setLabelWidth(WIDTH);
    
    crlGroup.add(crlURL, UIDefaults.getLC(0, 0).setWeightx(1.0D));
    crlGroup.add(crlVerification, UIDefaults.getLC(0, 1).setWeightx(1.0D).setWeighty(1.0D));
    
    
    this.buttonGrp = new GroupBD();
    // Clicks are ignored while the engine is refreshing. An action of 0 from the edit dialog
    // counts as success, and the container then reloads the same _trustpoint object.
    ButtonBD editBtn = new ButtonBD()
    {
      public void m$action()
      {
        if (getEngineIf().isRefreshing()) return;
        TrustpointEditDialog editDlg = new TrustpointEditDialog(TrustpointConfigGroup.this._trustpoint, TrustpointConfigGroup.this._pkiEnv);
        
        editDlg.open();
        if (editDlg.getAction() == 0) {
          TrustpointConfigGroup.this.container.setTrustpointDetails(TrustpointConfigGroup.this._trustpoint);
        }
      }
    };
    editBtn.setLabel("Edit...");
    
    operationsBtn = new MenuButtonBD();
    operationsBtn.setLabel("Operations ");
    // The platform capability chooses the menu's label order and which combined operation (32 or
    // 62) it offers.
    boolean generateCSRWithoutCA = _pkiEnv.getPlatform().canGenerateCSRWithoutCA();
    operationsBtn._menu = createOperationsMenu(generateCSRWithoutCA);
    
    ButtonBD deleteBtn = new ButtonBD()
    {
      protected void m$action()
      {
        onDelete();
      }
    };
    deleteBtn.setLabel("Delete");
    
    // The three buttons sit in columns 0 to 2 of one row, anchored to the north-east corner.
    buttonGrp.add(operationsBtn, UIDefaults.getLC(0, 0).setFill(FillType.NONE).
      setAnchor(AnchorType.NORTHEAST).setWeighty(1.0D));
    
    buttonGrp.add(editBtn, UIDefaults.getLC(1, 0).setFill(FillType.NONE).
      setAnchor(AnchorType.NORTHEAST).setInsets(0, 10, 0, 0));
    
    buttonGrp.add(deleteBtn, UIDefaults.getLC(2, 0).setFill(FillType.NONE).
      setAnchor(AnchorType.NORTHEAST).setInsets(0, 10, 0, 0));
    
    
    
    GroupBD certMapGrp = new GroupBD();
    certMapGrp.setLabel("Certificate ACL");
    
    certificateMap = StringFieldBD.create("Certificate ACL", "");
    certificateMap._options.incl(FIELD_OPTION);
    certificateMap.setWidth("12345678901234567890123456789");
    
    certMapGrp.add(certificateMap, UIDefaults.getLC(0, 2).setWeightx(1.0D).setWeighty(1.0D).setFill(FillType.NONE));
    
    GroupBD bottomGrp = new GroupBD();
    bottomGrp.add(crlGroup, UIDefaults.getLC(0, 0).setWeightx(1.0D));
    // The ACL group is added only when the capability exists and certificate maps are enabled.
    // certificateMap is still filled in either case.
    if ((capability != null) && (capability.isCertMapEnabled())) {
      bottomGrp.add(certMapGrp, UIDefaults.getLC(1, 0).setWeightx(1.0D).setFill(FillType.BOTH));
    }
    
    // Row 4 is left empty. The button group takes the remaining vertical weight.
    add(topGroup, UIDefaults.getLC(0, 0).setWeightx(1.0D).setInsets(5, 10, 0, 10));
    add(subjGroup, UIDefaults.getLC(0, 1).setWeightx(1.0D).setInsets(0, 10, 0, 10));
    add(enrollGroup, UIDefaults.getLC(0, 2).setWeightx(1.0D).setInsets(0, 10, 0, 10));
    add(bottomGrp, UIDefaults.getLC(0, 3).setWeightx(1.0D).setInsets(0, 10, 0, 10));
    add(buttonGrp, UIDefaults.getLC(0, 5).setWeightx(1.0D).setWeighty(1.0D).setFill(FillType.NONE).
      setAnchor(AnchorType.NORTHEAST).setInsets(5, 10, 0, 10));
  }
  
  /**
   * Looks up the trustpoint by name in the model, which replaces _trustpoint, and then fills the
   * fields from it.
   */
  public void setTrustpointConfigDetails(String trustpointName) {
    _trustpoint = _trustpointDM.getTrustpoint(trustpointName);
    setTrustpointConfigDetails(_trustpoint);
  }
  
  /**
   * Writes every display field from tp and sets the enabled state of the enrollment fields. It
   * ends with refresh() so the new values are shown.
   */
  public void setTrustpointConfigDetails(Trustpoint tp) {
    RSAKeyPair rsakey = null;
    _trustpoint = tp;
    
    tpName.setVal(tp.getName());
    if (tp != null)
      rsakey = tp.getRSAKeyPair();
    // Formats the key pair description. A key named "k" of 2048 bits that is exportable shows "k
    // (2048 bits, exportable)". A key size of 0 or less shows "k (No keys)", and no key pair shows
    // an empty field.
    if (rsakey != null) {
      if (rsakey.getKeySize() > 0) {
        keypairName.setVal(rsakey.getName() + " (" + rsakey.getKeySize() + " bits, " + (rsakey.getExportable()? "exportable" : "not exportable") + ")");
      } else {
        keypairName.setVal(rsakey.getName() + " (No keys)");
      }
    } else
      keypairName.setVal("");
    // The certificate map is resolved against the model's device. A null result leaves the field
    // blank.
    if (tp.getCertificateMap(_trustpointDM._device) != null) {
      certificateMap.setVal(tp.getCertificateMap(_trustpointDM._device).getName());
    } else {
      certificateMap.setVal("");
    }
    // The parsed subject DN is preferred. Without it, the raw configured subject string is shown.
    X500DN dn = _trustpoint.getSubjectDN();
    if (dn != null) {
      subject.setVal(dn.toString(false)); } else
      subject.setVal(tp.getSubjectNameCfg());
    // An empty unstructured name is replaced by the environment's FQDN. A null name is passed
    // through unchanged.
    String fqdn = tp.getUnstructuredName();
    if ((fqdn != null) && (fqdn.equals(""))) {
      fqdn = _pkiEnv.getFQDN();
    }
    unstructuredName.setVal(fqdn);
    CertUsage usage = tp.getCertUsageCfg();
    // The DEFAULT usage is shown as blank rather than by its description.
    certPurpose.setVal(usage != CertUsage.DEFAULT? usage.getDescr() : "");
    if (tp.getSubjectIPAddress() != null) {
      ipAddress.setVal(tp.getSubjectIPAddress());
    } else {
      ipAddress.setVal("");
    }
    
    this.inclSerialNum.setValue(tp.includeSerialNumber);
    
    // Maps the enrollment type codes: 2 to TFTP, 4 to SCEP and 3 to Copy and Paste. 0 and any
    // other code show blank.
    int enrollmentType = tp.getEnrollType();
    switch (enrollmentType) {
    case 2: 
      enrollType.setVal("TFTP");
      break;
    case 4: 
      enrollType.setVal("SCEP");
      break;
    case 3: 
      enrollType.setVal("Copy and Paste");
      break;
    case 0: 
    default: 
      enrollType.setVal("");
    }
    
    
    caServerUrl.setVal(tp.getEnrollURL());
    // Numeric settings are turned into text by string concatenation.
    retryCount.setVal("" + tp.getRetryCount());
    retryPeriod.setVal("" + tp.getRetryPeriod());
    renewalPercent.setVal("" + tp.renewalPercent);
    // The proxy shows as host:port, for example "proxy" and 8080 give "proxy:8080". An empty host
    // gives a blank field.
    if (!"".equals(tp.getHttpProxy())) {
      httpProxy.setVal("" + tp.getHttpProxy() + ":" + tp.getHttpProxyPort());
    } else {
      httpProxy.setVal("");
    }
    autoEnroll.setValue(tp.autoEnroll);
    regenerateKey.setValue(tp.regenerateKeys);
    
    // Retry, proxy, auto-enroll, renewal and regenerate fields are enabled only for SCEP (4). The
    // CA URL is enabled for SCEP or TFTP (2).
    setSCEPParamsEnabled(enrollmentType == 4);
    caServerUrl
      .setEnabled((enrollmentType == 4) || (enrollmentType == 2));
    
    crlURL.setVal(tp.getCRLQueryURL());
    // A null verification falls back to Trustpoint.DEFAULT_CRL_VERIFICATION.
    CRLVerifyType crlVerifyType = tp.getCRLVerification();
    if (crlVerifyType != null) {
      crlVerification.setVal(crlVerifyType.getDescr());
    } else {
      crlVerification.setVal(Trustpoint.DEFAULT_CRL_VERIFICATION.getDescr());
    }
    
    refresh();
  }
  
  /**
   * Enables or disables the SCEP-only fields together. The port's enabled state is left to
   * httpProxy's change handler.
   */
  private void setSCEPParamsEnabled(boolean b)
  {
    retryCount.setEnabled(b);
    retryPeriod.setEnabled(b);
    httpProxy.setEnabled(b);
    autoEnroll.setEnabled(b);
    renewalPercent.setEnabled(b);
    regenerateKey.setEnabled(b);
  }
  
  /**
   * Re-reads the trustpoint by name from the model. It then applies general checks, per-operation
   * checks, a refresh warning and the SCEP password prompt, in that order, before opening a
   * dialog. Any failed check shows a message and returns without running the operation. The codes
   * match the menu labels: 2 authenticate, 3 CSR, 4 regenerate keys and CSR, 6 import, 8 export.
   */
  public void executeOperation(String trustpointName, int operation) throws Exception {
    Trustpoint tp = _trustpointDM.getTrustpoint(trustpointName);
    TrustpointCLIImpl trustpointCLIImpl = _trustpointDM.getCliImpl();
    EnrollmentState enrollmentState = tp.getEnrollState();
    int enrollType = tp.getEnrollType();
    
    // Export (8) skips both the undelivered-change check and the enrollment-method check.
    if (operation != 8)
    {
      if (trustpointCLIImpl.hasDelivery(tp)) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, 
          "Trustpoint Operation Error", 
          "You have modified the Trustpoint configuration.\nPlease deliver the changes before performing any operation.");
        return;
      }
      if (enrollType == Trustpoint.ENROLL_NONE) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nEnrollment method is not configured for the Trustpoint.");
        return;
      }
    }
    
    RSAKeyPair kp = tp.getRSAKeyPair();
    
    switch (operation) {
    // Authenticating is allowed when the trustpoint is unauthenticated, or when it is pending
    // without a CA certificate.
    case 2: 
      if ((enrollmentState != EnrollmentState.UNAUTHENTICATED) && 
        !((enrollmentState == EnrollmentState.ENROLLMENT_PENDING) && (tp.getCACertificate() == null))) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nTrustpoint is already authenticated or enrolled.");
        
        return;
      }
      
      break;
    case 3: 
      // A CSR needs a key pair with a modulus. It also needs the trustpoint to be authenticated,
      // or pending with a CA certificate, unless the platform can generate a CSR without a CA.
      if ((kp == null) || (kp.getModulus() == null)) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.");
        
        return;
      }
      
      if ((enrollmentState != EnrollmentState.AUTHENTICATED) && 
        !((enrollmentState == EnrollmentState.ENROLLMENT_PENDING) && (tp.getCACertificate() != null)) && 
        (!_pkiEnv.getPlatform().canGenerateCSRWithoutCA())) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nYou must authenticate the CA certificate before generating CSR.");
        
        return;
      }
      
      break;
    // Regenerating keys needs a key pair with a modulus and any state other than unauthenticated.
    case 4: 
      if ((kp == null) || (kp.getModulus() == null)) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.");
        
        return;
      }
      
      if (enrollmentState == EnrollmentState.UNAUTHENTICATED) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nCA is not authenticated.");
        
        return;
      }
      
      break;
    // Import needs the CA to be authenticated. When the trustpoint is already enrolled, the user
    // must confirm replacing the certificate before the key pair is checked.
    case 6: 
      if (enrollmentState == EnrollmentState.UNAUTHENTICATED) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nCA is not authenticated.");
        
        return;
      }
      
      if (enrollmentState == EnrollmentState.ENROLLED) {
        int input = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
          null, 
          "Wizard Error", 
          MessageFormat.format("Trustpoint {0} already has an SSL certificate. If you successfully import a new certificate, the existing certificate will be replaced. Do you want to continue?", new String[] { this._trustpoint.getName() }));
        

        if (input != UIDMessageDialog.YES_CLICKED) {
          return;
        }
      }
      
      if ((kp == null) || (kp.getModulus() == null)) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.");
        
        return;
      }
      
      break;
    // Export needs the ENROLLED state and an exportable private key. The export wizard then
    // handles the operation and the method returns, skipping the refresh warning and the dialogs
    // below.
    case 8: 
      if (enrollmentState != EnrollmentState.ENROLLED) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "You have modified the Trustpoint configuration.\nPlease deliver the changes before performing any operation.");
        
        return;
      }
      
      // If the trustpoint has no key pair, the key pair named after the trustpoint is checked
      // instead. When none exists, the check passes.
      if (kp == null) {
        RSAKeyPair key = _keypairDM.getKeyPair(tp.getName());
        if ((key != null) && (!key.getExportable())) {
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
            null, 
            "Trustpoint Operation Error", 
            "Cannot perform this operation. \nPrivate key is not exportable.");
          
          return;
        }
      } else if (!kp.getExportable()) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nPrivate key is not exportable.");
        
        return;
      }
      WizardBD tpExportWizard = new TrustpointSetupWizard(8, 
        trustpointName, _pkiEnv);
      tpExportWizard.open();
      return;
    // Both combined operations need only a key pair with a modulus at this point.
    case OPERATION_AUTH_AND_ENROLL: 
    case OPERATION_AUTH_AND_IMPORT: 
      if ((kp == null) || (kp.getModulus() == null)) {
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
          null, 
          "Trustpoint Operation Error", 
          "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.");
        
        return;
      }
      
      break;
    }
    
    
    // When the device has undelivered changes and the operation triggers a refresh, the user must
    // confirm losing those changes.
    if ((_device.hasDelivery()) && 
      (isRefreshRequired(tp, operation))) {
      int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
        null, 
        "Warning", 
        "You have modified the configuration. \nTrustpoint operation will refresh the application and you will lose the changes. Do you want to proceed?");
      
      if (action != UIDMessageDialog.YES_CLICKED) { return;
      }
    }
    
    // For SCEP, operations 4, 3 and 1 need a challenge password. Cancelling the prompt aborts the
    // operation.
    if ((enrollType == Trustpoint.ENROLL_SCEP) && (
      (operation == 4) || (operation == 3) || (operation == 1))) {
      if (!checkAndSetPasswd(tp)) return;
    }
    TrustpointOperationStatusDlg dlg;
    // Regenerate (4) always uses the terminal dialog, as does any terminal-enrollment operation
    // except CSR (3). Everything else uses the status dialog. For example, SCEP with operation 3
    // goes to the status dialog.
    if (((tp.getEnrollType() == Trustpoint.ENROLL_TERMINAL) && (operation != 3)) || (operation == 4))
    {
      TrustpointOperationTerminal terminalOperation = new TrustpointOperationTerminal(tp, operation, _trustpointDM.getCliImpl());
      
      terminalOperation.open();
    } else {
      dlg = new TrustpointOperationStatusDlg(tp, operation, null, _trustpointDM.getCliImpl());
      dlg.open();
    }
  }
  
  /**
   * Returns true for 2, 4, 6, 32 and 62 on any enrollment type, and for 3 only with SCEP. Every
   * other code, including export (8), returns false.
   */
  public boolean isRefreshRequired(Trustpoint tp, int operation) {
    boolean flag = false;
    if ((operation == 2) || (operation == OPERATION_AUTH_AND_ENROLL) || (operation == OPERATION_AUTH_AND_IMPORT) || (operation == 6) || (operation == 4)) {
      flag = true;
    }
    if ((tp.getEnrollType() == Trustpoint.ENROLL_SCEP) && (operation == 3))
      flag = true;
    return flag;
  }
  
  /**
   * Returns true at once if a password is already set. Otherwise it prompts, returns false when
   * the dialog action is 1, and stores the entered password on tp.
   */
  public boolean checkAndSetPasswd(Trustpoint tp) throws Exception {
    if (!tp.hasChallengePassword()) {
      PasswdDlg pwDlg = new PasswdDlg();
      pwDlg.open(true);
      if (pwDlg.getAction() == 1) return false;
      tp.setChallengePassword(pwDlg.password);
    }
    return true;
  }
  
  /**
   * Refuses deletion while enrollment is pending. Otherwise it asks for confirmation, adding a
   * note about certificates when a CA or proxy certificate exists. After a yes, it deletes the
   * trustpoint from the model and the tree, then reselects a node.
   */
  void onDelete() {
    String mesg = "";
    String tpName = this._trustpoint.getName();
    
    TreeNodeBD node = this.pkiTree._root.getNode(tpName);
    
    if (this._trustpoint.getEnrollState() == EnrollmentState.ENROLLMENT_PENDING) {
      mesg = MessageFormat.format("Cannot perform this operation. Certificate enrollment is pending for the Trustpoint {0}.", new String[] { tpName });
      UIDMessageDialog.showErrorDialog(
        UIDMessageDialog.WARNING, null, 
        "Delete Trustpoint", mesg);
      return;
    }
    mesg = MessageFormat.format("Are you sure you want to delete {0}?", new String[] { tpName });
    if ((this._trustpoint.getProxyCertificate() != null) || (this._trustpoint.getCACertificate() != null)) {
      mesg = "Deleting a Trustpoint will delete the certificates associated with it. " + mesg;
    }
    int confirmStatus = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
      null, 
      "Delete Trustpoint", mesg);
    if (confirmStatus == UIDMessageDialog.YES_CLICKED) {
      // The next node must be found before removeChild, because getNextNode locates the current
      // node among the siblings by its label.
      TreeNodeBD[] siblings = node._parent.getAllChildren();
      TreeNodeBD nextNode = getNextNode(tpName, siblings);
      this._trustpointDM.deleteTrustpoint(tpName);
      node._parent.removeChild(node);
      
      if (nextNode != null) {
        this.pkiTree.setSelectedNode(nextNode);
      }
      this.pkiTree.removeNodes();
      // _trustpoint still holds the deleted object, so its proxy certificate can still decide the
      // revocation reminder.
      if (this._trustpoint.getProxyCertificate() != null)
        UIDMessageDialog.showErrorDialog(
          UIDMessageDialog.WARNING, null, 
          "Delete Trustpoint", "Be sure to request your CA administrator to revoke the deleted certificate.");
    }
  }
  /**
   * With a single sibling, returns the parent. Otherwise it returns the following sibling, or the
   * previous one when the match is last, and null if the label is not found. For example, siblings
   * [a, b, c] give b for a and b for c.
   */
  private TreeNodeBD getNextNode(String currNodeLabel, TreeNodeBD[] nodes) {
    int idx = 0;
    if (nodes.length == 1) return nodes[0]._parent;
    while ((idx < nodes.length) && 
      (!currNodeLabel.equals(nodes[idx]._label))) {
      idx++;
    }
    if (idx < nodes.length) {
      if (idx == nodes.length - 1) return nodes[(idx - 1)]; else
        return nodes[(idx + 1)];
    }
    return null;
  }
  
  /**
   * Creates every item but enables only the codes valid for the current enrollment state. A
   * pending trustpoint counts as authenticated if it has a CA certificate and unauthenticated
   * otherwise. Any other state leaves validOps null, so every item stays disabled.
   */
  MenuBD createOperationsMenu(boolean generateCSRWithoutCA) {
    MenuBD menu = new MenuBD();
    
    String[] labels = null;
    int[] operations = null;
    EnrollmentState enrollmentState = this._trustpoint.getEnrollState();
    int[] validOps = null;
    
    if (enrollmentState == EnrollmentState.ENROLLMENT_PENDING) {
      enrollmentState = this._trustpoint.getCACertificate() != null ? 
        EnrollmentState.AUTHENTICATED : EnrollmentState.UNAUTHENTICATED;
    }
    switch (enrollmentState.getValue()) {
    case EnrollmentState.UNAUTHENTICATED_Val: 
      if (generateCSRWithoutCA) validOps = new int[] { 2, 3, OPERATION_AUTH_AND_IMPORT }; else
        validOps = new int[] { 2, OPERATION_AUTH_AND_ENROLL };
      break;
    case EnrollmentState.AUTHENTICATED_Val: 
      // Import (6) is offered after authentication only when enrollment is not SCEP and the
      // trustpoint reports that it is ready to enroll.
      if ((this._trustpoint.getEnrollType() != Trustpoint.ENROLL_SCEP) && 
        (this._trustpoint.isEnrollReady(this._trustpointDM._device, generateCSRWithoutCA))) {
        validOps = new int[] { 3, 6 };
      } else {
        validOps = new int[] { 3 };
      }
      break;
    // Once enrolled, SCEP trustpoints offer export and regenerate. Other types also offer import.
    case EnrollmentState.ENROLLED_Val: 
      if (this._trustpoint.getEnrollType() == Trustpoint.ENROLL_SCEP) validOps = new int[] { 8, 4 }; else
        validOps = new int[] { 6, 8, 4 };
      break;
    }
    
    
    // labels and operations are parallel arrays: each label's code is at the same index. Only the
    // order and the combined operation differ between the two platform cases.
    if (generateCSRWithoutCA)
    {
      labels = new String[] { "Generate Certificate Signing Request (CSR)", "Authenticate CA", "Authenticate CA and Import SSL Certificate", "Import SSL Certificate", "Export Certificates and Private Key", "Regenerate Keys and CSR" };
      
      operations = new int[] { 3, 2, OPERATION_AUTH_AND_IMPORT, 6, 8, 4 };
    } else
    {
      labels = new String[] { "Authenticate CA", "Generate Certificate Signing Request (CSR)", "Authenticate CA and Generate a CSR", "Import SSL Certificate", "Export Certificates and Private Key", "Regenerate Keys and CSR" };
      

      operations = new int[] { 2, 3, OPERATION_AUTH_AND_ENROLL, 6, 8, 4 };
    }
    
    menu._items = new MenuItemBD[labels.length];
    
    for (int idx = 0; idx < labels.length; idx++) {
      menu._items[idx] = new OperationMenuItem(labels[idx], operations[idx]);
      
      menu._items[idx].setEnabled(false);
      if (validOps != null) {
        for (int idx2 = 0; idx2 < validOps.length; idx2++) {
          if (operations[idx] == validOps[idx2]) {
            menu._items[idx].setEnabled(true);
            break;
          }
        }
      }
    }
    
    return menu;
  }
  
  /**
   * Runs the operation for the trustpoint currently shown, looked up again by its name.
   */
  void executeOperation(int operation)
    throws Exception
  {
    executeOperation(this._trustpoint.getName(), operation);
  }
  
  /**
   * A menu item that holds one operation code and runs it on the enclosing group when chosen. The
   * label doubles as its alias.
   */
  class OperationMenuItem extends ActionMenuItemBD {
    int _operation;
    
    OperationMenuItem(String label, int operation) {
      this._operation = operation;
      setLabel(label);
      setAlias(label);
    }
    
    protected void m$action()
      throws Exception
    {
      TrustpointConfigGroup.this.executeOperation(this._operation);
    }
  }
}
