/*
 * Shows the trustpoints from a TrustpointModel in a single-selection table and records the name in
 * the selected row. The constructor stores the filter and model, then builds the columns and fills
 * them once. A filter of 2 lists only the model's CA trustpoints and drops the subject-name
 * column. save() is then called to read the chosen row back into selectedTrustpoint.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

class TrustpointSelectorGrp extends GroupBD
{
  TrustpointModel _dm;
  TableBD tab;
  StringColumnBD name;
  StringColumnBD caName;
  StringColumnBD subjectName;
  ImgTxtColumnBD status;
  GroupBD tabGrp;
  String selectedTrustpoint;
  /**
   * Mode flag read by createTable and updateTable; the values 2, 3 and 4 each change which columns
   * or rows appear.
   */
  int filter;
  /**
   *      Constructor
   */
  public TrustpointSelectorGrp (
    int filter,
    TrustpointModel dm
  ) 
  {
    super();
    this.filter = filter;
    _dm = dm;
    init();
  }

  public void init() 
  {
    LayoutConstraints lc = null;

    createTable();
    this.add(tab);
  }

  void createTable()
  {
    tab = new TableBD();
    tab.setTitle("<html><b>Select a Certificate Trustpoint</b></html>");
    name = GUIHelper.createStringColumn("Trustpoint Name", true);
    caName = GUIHelper.createStringColumn("CA Name", true);
    tab.add(name);
    // subjectName stays null when filter is 2, so clearTable and updateTable must null-check it
    // before use.
    if (filter != 2) {
      subjectName = GUIHelper.createStringColumn("Subject Name", true);
      tab.add(subjectName);
    }
    tab.add(caName);
    status = GUIHelper.createImgTxtColumn("Status");
    status.setWidth("123456");
    tab.add(status);
    updateTable();
  }

  void clearTable()
  {
    name.clear();
    caName.clear();
    if (subjectName != null) subjectName.clear();
    status.clear();
  }

  /**
   * Appends one row per accepted trustpoint without calling clearTable first. Every shown column
   * gets exactly one value per row, so a row index means the same trustpoint in each column.
   */
  void updateTable() 
  {
    Vector trustpoints = null;

    if (filter == 2) 
      trustpoints = _dm.getCATrustpoints();
    else
      trustpoints = _dm.getTrustpoints();
 
    Trustpoint tp = null;
    int count = trustpoints.size();
    int certStatus = 0;

    for (int idx = 0; idx < count; idx++) {
      tp = (Trustpoint)trustpoints.elementAt(idx);
      // The status is worked out according to whether the trustpoint has a proxy certificate.
      certStatus = tp.getCertStatus(tp.getProxyCertificate() != null);

      /* Filter 4 shows every entry; otherwise skip statuses 0 and 5, and
         with filter 3 also skip entries without a proxy certificate */
      if ((filter == 4) ||
          ((certStatus != CertificateModel.CERT_STATUS_NO_CERT) &&
           (certStatus != CertificateModel.CERT_STATUS_INVALID) &&
           ((filter != 3) || (tp.getProxyCertificate() != null)))) {
        name.appVal(tp.getName());

        caName.appVal(Certificate.ldapToDisplayStr(tp.getCAName()));

        if (subjectName != null) {
          subjectName.appVal(Certificate.ldapToDisplayStr(
                                     tp.getSubjectName()));
        }

        // certStatus is used directly as an index, so it must fall inside CERT_STATUS_IMAGES or
        // this line throws.
        String statusImg = CertificateModel.CERT_STATUS_IMAGES[certStatus];

        status.appVal(new ImgTxt(GUIHelper.getImageURL(statusImg)));
      }
    }
  }

  public void save() throws Exception
  {
    int selectedRow = 0;

    // A negative row means nothing is selected. Because columns are filled in step, reading the
    // name column at that row gives the chosen trustpoint.
    if ((selectedRow = tab.getSelectedRow()) >= 0) {
      selectedTrustpoint = name.getVal(selectedRow);
    } else {
      // With no selection, the error is thrown and selectedTrustpoint keeps its earlier value.
      throw new UIDException(
                   "Certificate Trustpoint Selection Error",
                   new DiceException(
                         "Select a Certificate Trustpoint and click OK."));
    }
  }



}
