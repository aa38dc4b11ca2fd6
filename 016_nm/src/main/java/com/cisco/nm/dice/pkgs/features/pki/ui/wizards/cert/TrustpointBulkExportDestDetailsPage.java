/*
 * Runs the last step of the bulk certificate export wizard: it collects destination details and
 * turns the wizard's shared export spec into tasks. The constructor fixes the format and
 * destination, creates only the groups that destination needs, lays them out and picks a help tag.
 * load() is called by the wizard before display; it gives the spec's trustpoints to the files
 * group and, for PEM with CA chain export, collects and merges each trustpoint's CA chain. save()
 * is called afterwards; it saves each group, builds one export task per trustpoint with its file
 * URLs and stores the result on the spec, wrapping it with matching import tasks for SSLSM.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertFormat;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.Constants;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.DefaultWizardPage;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.WizardPageBD;

import java.text.MessageFormat;

/**
 * This class is the destination details panel in the export certificates
 * wizard.
 */
public class TrustpointBulkExportDestDetailsPage extends DefaultWizardPage {

  /* Constants */
  private static final int GRID_WIDTH = 3;

  /**
   * Target certificate format
   */
  private CertFormat _format = null;

  /**
   * Target destination
   */
  private DestinationType _dest = null;

  /**
   * Owning wizard
   */
  private TrustpointSetupWizard _wizard = null;

  /**
   * Content pane
   */
  private GroupBD _contentPane = null;

  /**
   * Remote IOS PKI server group
   */
  private BulkExportRemoteIOSPKIGrp _remoteIOSPKI = null;

  /**
   * Remote file server
   */
  private BulkExportFileServerGrp _server = null;

  /**
   * Export files pane
   */
  private BulkExportFilesGrp _files = null;

  /**
   * Default constructor
   * 
   * @param format certificate format
   * @param dest target destination
   * @param wizard owning wizard
   */
  public TrustpointBulkExportDestDetailsPage(CertFormat format,
      DestinationType dest, TrustpointSetupWizard wizard) {

    super();

    _format = format;
    _dest = dest;
    _wizard = wizard;

    constructUI();
    setHelpTag();
  }

  /**
   * Set the help tag
   */
  private void setHelpTag() {

    // PEM picks a tag for each of LOCAL, REMOTE and SSLSM and leaves it null for any other
    // destination, such as COPYPASTE.
    String tag = null;

    if (_format == CertFormat.PEM) {
      if (_dest == DestinationType.LOCAL) {
        tag = "certif_exprt_wiz_sel_pem_dest_details_lhd";
      } else if (_dest == DestinationType.REMOTE) {
        tag = "certif_exprt_wiz_sel_pem_dest_details_remote";
      } else if (_dest == DestinationType.SSLSM) {
        tag = "certif_exprt_wiz_sel_pem_dest_redundant";
      }
    } else {
      // Every non-PEM format uses the remote tag for REMOTE and the redundant tag for any other
      // destination.
      if (_dest == DestinationType.REMOTE) {
        tag = "certif_exprt_wiz_sel_pkcs12_dest_remote";
      } else {
        tag = "certif_exprt_wiz_sel_pkcs12_dest_redundant";
      }
    }

    setHelpTag(tag);
  }

  /**
   * Construct UI components
   */
  private void constructUI() {

    // The platform name comes from the wizard and is passed to the groups and used in the
    // redundant label.
    String pkiPlatformName = _wizard._pkiPlatform.getName();

    setWizardPageTitle("Step 3 of 3: Specify Destination Details ("
      + _format.getDescr() + ")");

    _contentPane = new GroupBD();

    // Only REMOTE and SSLSM get extra groups; any other destination leaves _server and
    // _remoteIOSPKI null, and save() checks for that.
    if (_dest == DestinationType.REMOTE) {
      _server = new BulkExportFileServerGrp(_dest);
    } else if (_dest == DestinationType.SSLSM) {
      // PKCS12 to SSLSM also goes through a file server, so a REMOTE-type server group is created
      // next to the remote group, which is built with the extra false argument; PEM to SSLSM needs
      // only the remote group.
      if (_format == CertFormat.PKCS12) {
        _server = new BulkExportFileServerGrp(DestinationType.REMOTE);
        _remoteIOSPKI = new BulkExportRemoteIOSPKIGrp(false, pkiPlatformName);
      } else {
        _remoteIOSPKI = new BulkExportRemoteIOSPKIGrp(pkiPlatformName);
      }
      // MessageFormat fills {0} with the platform name, so a platform named X gives the label
      // "Redundant X".
      _remoteIOSPKI.setLabel(MessageFormat.format("Redundant {0}",
        new String[] { pkiPlatformName }));
    }

    _files = new BulkExportFilesGrp(_format, _dest, pkiPlatformName);

    // setLabel() dereferences _server and _files, so it must run after they are created above.
    setLabel();
    layoutComponents();
  }

  /**
   * Layout UI components
   */
  private void layoutComponents() {

    LayoutConstraints gbc = null;

    // Layout header
    int x = 0;

    // Layout content pane
    int y = 1;
    // The instruction label takes row 1 of the page group across all GRID_WIDTH columns; the
    // content pane goes in row 2 below it.
    _group.add(newLabel("Specify the details of the destination for "
      + "the certificates and private keys."), GBCHelper.getGBC(0, 1,
      GRID_WIDTH, 1).setInsets(0, 10, 5, 0));

    // This first y++ is taken even when nothing is added with it, so for LOCAL the files group
    // lands in row 2 with row 1 empty; the files group is in row 2 for REMOTE and PEM to SSLSM and
    // in row 3 for PKCS12 to SSLSM.
    gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0, FillType.BOTH);
    if (_dest == DestinationType.SSLSM) {
      _contentPane.add(_remoteIOSPKI, gbc);

      if (_format == CertFormat.PKCS12) {
        gbc =
          GBCHelper.getGBC(x, y++, 1.0, 0.0, AnchorType.NORTHWEST, FillType.BOTH);
        _contentPane.add(_server, gbc);
      }
    } else if (_dest == DestinationType.REMOTE) {
      _contentPane.add(_server, gbc);
    }

    // Only the files group gets a vertical weight of 1.0, while the groups above get 0.0.
    gbc = GBCHelper.getGBC(x, y++, 1.0, 1.0, FillType.BOTH);
    _contentPane.add(_files, gbc);

    gbc =
      GBCHelper.getGBC(0, 2, GRID_WIDTH, 1, 1.0, 1.0, AnchorType.NORTHWEST,
        FillType.BOTH);
    gbc.setInsets(Constants.WIZARD_CONTENT_INSET);
    _group.add(_contentPane, gbc);
  }

  /**
   * Set labels according to certificate format and destination
   */
  private void setLabel() {

    // For LOCAL the content pane carries the title, since only the files group is shown; COPYPASTE
    // gets no labels here.
    if (_dest == DestinationType.LOCAL) {
      _contentPane.setLabel("Files");
    } else if (_dest == DestinationType.REMOTE) {
      _server.setLabel("Remote File Server");
      _files.setLabel("Files");
    } else if (_dest == DestinationType.SSLSM) {
      if (_format == CertFormat.PKCS12) {
        _server.setLabel("Remote File Server");
        _files.setLabel("Files and Trustpoints");
      } else {
        _files.setLabel("Trustpoints");
      }
    }
  }

  /**
   * Method called before this page is displayed in the wizard. This method is
   * called by the wizard.
   */
  public void load() {

    // The spec is read on each call, so the page reflects whatever trustpoints and options it
    // holds at display time.
    BulkCertExportSpec exportSpec = _wizard._exportSpec;

    Trustpoint[] trustpoints = exportSpec.getTrustpoints();

    _files.update(trustpoints);

    Trustpoint[] caTrustpoints = null;
    Trustpoint[] caTrustpointsTmp = null;
    ExternalPKI[] caPKIChain = null;
    ExternalPKI[] caPKIChainTmp = null;

    // The CA chain tab is enabled only for PEM with chain export, and the spec's format is checked
    // here, not the page's _format.
    if (exportSpec.getFormat() == CertFormat.PEM && exportSpec.isExportCAChain()) {

      _files.setCAChainTabEnabled(true);

      for (int idx = 0; idx < trustpoints.length; idx++) {

        // A chain already stored in the spec is reused; otherwise one is built and stored so
        // save() can read it back by trustpoint.
        caTrustpointsTmp = exportSpec.getCATrustpointChain(trustpoints[idx]);

        if (caTrustpointsTmp == null) {
          if (_dest == DestinationType.SSLSM) {
            // For SSLSM the trustpoint is skipped when any trustpoint named on its CA certificate
            // already has a chain in the spec, so a CA shared by several trustpoints is gathered
            // once; otherwise the trustpoint builds its CA trustpoints, which are stored only if
            // non-null.
            if (isCAChainLoaded(trustpoints[idx])) {
              continue;
            }
            caTrustpointsTmp = trustpoints[idx].createCATrustpoints();
            if (caTrustpointsTmp != null) {
              exportSpec.setCATrustpointChain(trustpoints[idx],
                caTrustpointsTmp);
            }
          } else {
            // Outside SSLSM the spec builds the chain itself, and it is read back.
            exportSpec.setCATrustpointChain(trustpoints[idx]);
            caTrustpointsTmp = exportSpec.getCATrustpointChain(trustpoints[idx]);
          }

          // A trustpoint still without a chain contributes neither trustpoints nor PKI entries.
          if (caTrustpointsTmp == null) {
            continue;
          }
        }
        // Chains are appended in trustpoint order; for example, chains of 2 and 3 entries give a
        // 5-entry array with the first chain at indexes 0 and 1.
        if (caTrustpoints == null) {
          caTrustpoints = caTrustpointsTmp;
        } else {

          // Combine Trustpoint arrays

          Trustpoint[] tmp =
            new Trustpoint[caTrustpoints.length + caTrustpointsTmp.length];
          System.arraycopy(caTrustpoints, 0, tmp, 0, caTrustpoints.length);
          System.arraycopy(caTrustpointsTmp, 0, tmp, caTrustpoints.length,
            caTrustpointsTmp.length);
          caTrustpoints = tmp;
        }

        // The PKI chain follows the same fetch, build and read-back pattern and is appended in the
        // same order as the trustpoint chains.
        caPKIChainTmp = exportSpec.getCAChainPKI(trustpoints[idx]);

        if (caPKIChainTmp == null) {
          exportSpec.setCAChainPKI(trustpoints[idx]);
          caPKIChainTmp = exportSpec.getCAChainPKI(trustpoints[idx]);
        }

        if (caPKIChain == null) {
          caPKIChain = caPKIChainTmp;
        } else {

          // Combine PKI arrays

          ExternalPKI[] tmp =
            new ExternalPKI[caPKIChain.length + caPKIChainTmp.length];
          System.arraycopy(caPKIChain, 0, tmp, 0, caPKIChain.length);
          System.arraycopy(caPKIChainTmp, 0, tmp, caPKIChain.length,
            caPKIChainTmp.length);
          caPKIChain = tmp;
        }
      } // end for

      // Both arrays are still null when no trustpoint yielded a chain.
      _files.updateCATrustpoints(caTrustpoints, caPKIChain);

    } else {
      _files.setCAChainTabEnabled(false);
    }
  }

  /**
   * Looks up, by name, each trustpoint listed on the trustpoint's CA certificate and returns true
   * at the first one that already has a CA chain in the spec; an empty list returns false.
   */
  private boolean isCAChainLoaded(Trustpoint trustpoint) {
    Certificate caCert = trustpoint.getCACertificate();
    String[] trustpointNames = caCert.getTrustpoints();
    BulkCertExportSpec spec = _wizard._exportSpec;
    for (int idx = 0; idx < trustpointNames.length; idx++) {
      if (spec.getCATrustpointChain(trustpointNames[idx]) != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Saves the user input and builds the export task. This method is called by
   * the wizard.
   * 
   * If the certificate format is X.509/PEM, and the destination is either
   * local or COPY and PASTE, then the server parameters are ignored when
   * filling in task parameters.
   * 
   * If the certificate format is X.509/PEM, and the destination is not COPY
   * and PASTE or SSLSM, then the URLs are generated according to server,
   * directory and file names.
   * 
   * @throws Exception if fails
   */
  public void save() throws Exception {

    CertImportTask[] importTasks = null;
    CertExportTask[] exportTasks = null;
    BulkCertImportTask bulkImportTask = null;
    BulkCertExportTask bulkExportTask = null;
    ExternalPKI pki = null;
    Trustpoint tp = null;

    // Each group saves its input before it is read. The redundant address is checked right after
    // its group saves, so a match with this device throws before any task is built or set on the
    // spec.
    if (_remoteIOSPKI != null) {
      _remoteIOSPKI.save();
      validateSSLSMAddr(_remoteIOSPKI.getIPAddr());
    }
    if (_server != null) {
      _server.save();
    }
    if (_files != null) {
      _files.save();
    }

    BulkCertExportSpec exportSpec = _wizard._exportSpec;
    CertFormat format = exportSpec.getFormat();
    DestinationType dest = exportSpec.getDestination();
    Trustpoint[] trustpoints = exportSpec.getTrustpoints();

    // Create and fill CertExportTask objects

    exportTasks = new CertExportTask[trustpoints.length];

    // One export task is built per spec trustpoint. Later loops use the same idx for the name and
    // file arrays from _files, so those must match the spec's trustpoints in order and count.
    for (int idx = 0; idx < exportTasks.length; idx++) {

      exportTasks[idx] = new CertExportTask();
      exportTasks[idx].setTrustpoint(trustpoints[idx]);
      exportTasks[idx].setIncludeCAChain(exportSpec.isExportCAChain());
      exportTasks[idx].setFormat(format);

      // The chains come from what load() stored in the spec.
      if (exportTasks[idx].isIncludeCAChain()) {
        exportTasks[idx].setCATrustpointChain(exportSpec.getCATrustpointChain(trustpoints[idx]));
        exportTasks[idx].setCAPKIChain(exportSpec.getCAChainPKI(trustpoints[idx]));
      }

      // PEM to COPYPASTE, LOCAL or SSLSM is exported without a server; SSLSM is recorded as
      // COPYPASTE and only LOCAL keeps its own type. PEM to any other destination goes to REMOTE.
      if (format == CertFormat.PEM) {
        if (dest == DestinationType.COPYPASTE
            || dest == DestinationType.LOCAL
            || dest == DestinationType.SSLSM) {

          if (dest != DestinationType.LOCAL) {
            exportTasks[idx].setDestination(DestinationType.COPYPASTE);
          } else {
            exportTasks[idx].setDestination(DestinationType.LOCAL);
          }
          pki = new ExternalPKI(1, 1);
        } else {
          exportTasks[idx].setDestination(DestinationType.REMOTE);
          pki = new ExternalPKI(2, 1);
        }
        // TripleDES maps to private key encryption 2; every other cipher, including null, maps to
        // 1.
        PrivateKeyPBECipher cipher = exportSpec.getPrvKeyPBECipher();
        if (cipher == PrivateKeyPBECipher.TripleDES) {
          pki.setPrvKeyEncryption(2);
        } else {
          pki.setPrvKeyEncryption(1);
        }
      } else {
        // Every non-PEM format is exported to REMOTE.
        exportTasks[idx].setDestination(DestinationType.REMOTE);
        pki =
          new ExternalPKI(2, 2);
      }

      // The spec's one passphrase is set on every task's PKI.
      pki.setPassphrase(exportSpec.getPassphrase());
      exportTasks[idx].setPKI(pki);
    }

    // This is null when no server group exists, as for LOCAL, COPYPASTE and PEM to SSLSM.
    String url = (_server != null) ? _server.getURL() : null;

    String[] tpNames = _files.getTrustpoints();

    // File URLs are built only for PEM to destinations other than COPYPASTE and SSLSM, and for
    // PKCS12; PEM to COPYPASTE or SSLSM keeps its PKIs without URLs.
    if (format == CertFormat.PEM
        && (dest != DestinationType.COPYPASTE && dest != DestinationType.SSLSM)) {

      String caCerts[] = _files.getCACertFiles();
      String sslCerts[] = _files.getSSLCertFiles();
      String prvKeys[] = _files.getPrvKeyFiles();

      if (_files != null) {
        _files.save(url);
      }

      // The base is plain concatenation with no separator added, so server URL "srv/" and
      // directory "out/" give "srv/out/"; without a server, the directory alone is the base.
      if (url != null) {
        url = new StringBuffer().append(url).append(_files.getDir()).toString();
      } else {
        url = _files.getDir();
      }

      for (int idx = 0; idx < tpNames.length; idx++) {

        pki = exportTasks[idx].getPKI();

        // A null or empty file name falls back to the files group's default name for that
        // trustpoint, so each of the three URLs is always set.
        if (caCerts[idx] != null && !caCerts[idx].equals("")) {
          pki.setCACertURL(new StringBuffer().append(url).append(caCerts[idx]).toString());
        } else {
          // Set CA cert URL to default file
          pki.setCACertURL(new StringBuffer().append(url).append(BulkExportFilesGrp.getDefCACertFileName(tpNames[idx])).toString());
        }
        if (sslCerts[idx] != null && !sslCerts[idx].equals("")) {
          pki.setProxyCertURL(new StringBuffer().append(url).append(sslCerts[idx]).toString());
        } else {
          // Set SSL cert URL to default file
          pki.setProxyCertURL(new StringBuffer().append(url).append(BulkExportFilesGrp.getDefSSLCertFileName(tpNames[idx])).toString());
        }
        if (prvKeys[idx] != null && !prvKeys[idx].equals("")) {
          pki.setPrvKeyURL(new StringBuffer().append(url).append(prvKeys[idx]).toString());
        } else {
          // Set Private Key URL to default file
          pki.setPrvKeyURL(new StringBuffer().append(url).append(BulkExportFilesGrp.getDefPrvKeyFileName(tpNames[idx])).toString());
        }
      }

    } else if (format == CertFormat.PKCS12) {

      String p12Files[] = _files.getSSLCertFiles();

      String dir = _files.getDir();

      // A leading slash is stripped before the directory is appended, so "srv/" and "/p12/" give
      // "srv/p12/", and the file name is added after that.
      if (dir.startsWith("/")) {
        dir = dir.substring(1);
      }

      url = new StringBuffer().append(url).append(dir).toString();

      for (int idx = 0; idx < tpNames.length; idx++) {

        pki = exportTasks[idx].getPKI();

        if (p12Files[idx] != null && !p12Files[idx].equals("")) {
          pki.setPKCS12URL(new StringBuffer().append(url).append(p12Files[idx]).toString());
        } else {
          // Set PKCS12 URL to default file
          pki.setPKCS12URL(new StringBuffer().append(url).append(BulkExportFilesGrp.getDefPKCS12FileName(tpNames[idx])).toString());
        }
      }
    }

    // The bulk export task becomes the spec's task unless the destination is SSLSM, where it is
    // nested in a combined task.
    bulkExportTask = new BulkCertExportTask();
    bulkExportTask.setTasks(exportTasks);

    // For an SSLSM destination, export here and import on the remote device

    if (dest == DestinationType.SSLSM) {

      String[] remoteTpNames = _files.getRemoteTrustpoints();

      importTasks = new CertImportTask[tpNames.length];

      for (int idx = 0; idx < tpNames.length; idx++) {

        importTasks[idx] = new CertImportTask();

        importTasks[idx].setFormat(_format);

        // The remote trustpoint name is used when given, otherwise the local one; a blank remote
        // entry for "tp1" imports into "tp1".
        if (remoteTpNames[idx] != null && !remoteTpNames[idx].equals("")) {
          tp = new Trustpoint(remoteTpNames[idx]);
        } else {
          tp = new Trustpoint(tpNames[idx]);
        }

        // The import takes the PKI returned by the matching export task and marks it to import all
        // certificates from PKCS12.
        pki = exportTasks[idx].getPKI();
        pki.pkcs12ImportAllCerts = true;

        importTasks[idx].setTrustpoint(tp);
        importTasks[idx].setPKI(pki);
        importTasks[idx].setIncludeCAChain(exportTasks[idx].isIncludeCAChain());
        // The source mirrors the export task's destination: PEM to SSLSM was recorded as COPYPASTE
        // and PKCS12 as REMOTE.
        importTasks[idx].setSource(getSource(exportTasks[idx].getDestination()));

        if (importTasks[idx].isIncludeCAChain()) {
          importTasks[idx].setCATrustpointChain(exportTasks[idx].getCATrustpointChain());
          importTasks[idx].setCAPKIChain(exportTasks[idx].getCAPKIChain());
        }
      }

      bulkImportTask = new BulkCertImportTask();
      bulkImportTask.setTasks(importTasks);

      // The combined task carries the redundant device's address and repository from the remote
      // group along with both bulk tasks.
      CertExportToSSLSMTask task = new CertExportToSSLSMTask();
      task.setFormat(_format);
      task.setIPAddr(_remoteIOSPKI.getIPAddr());
      task.setDAARepository(_remoteIOSPKI.getDAARepository());
      task.setExportTasks(bulkExportTask);
      task.setImportTasks(bulkImportTask);
      exportSpec.setTask(task);
    } else {
      exportSpec.setTask(bulkExportTask);
    }
  }

  /**
   * Validate IP address of remote device
   * 
   * @param ipAddr IP address of remote device
   * @throws DiceException if remote device is the same as this one
   */
  private void validateSSLSMAddr(String ipAddr) throws DiceException {
    // The device hostname and the entered address are compared as exact strings, so only an
    // identical string is rejected.
    String thisHost = _wizard._trustpointDM._device.getHostname();

    if (thisHost.equals(ipAddr)) {
      String[] pkiPlatformNameArr = { _wizard._pkiPlatform.getName() };
      throw new DiceException(MessageFormat.format("Redundant {0} IP "
        + "address is the same as this {0} IP address. Specify the "
        + "IP address of a different {0}.", pkiPlatformNameArr));
    }
  }

  /**
   * Convert from destination type to source type
   * 
   * @param dest destination type
   * @return source type
   */
  private SourceType getSource(DestinationType dest) {

    // Each destination maps to the source of the same name; any other value, including SSLSM,
    // returns null.
    if (dest == DestinationType.LOCAL) {
      return SourceType.LOCAL;
    } else if (dest == DestinationType.COPYPASTE) {
      return SourceType.COPYPASTE;
    } else if (dest == DestinationType.REMOTE) {
      return SourceType.REMOTE;
    }
    return null;
  }

  /**
   * Get next wizard page 
   */
  public WizardPageBD g$getNextPage() {
    // Returns entry 2 of the wizard's exportPages array, whatever the format or destination.
    return _wizard.exportPages[2];
  }
}
