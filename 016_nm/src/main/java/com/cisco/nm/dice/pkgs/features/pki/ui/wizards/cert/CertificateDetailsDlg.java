/*
 * Shows one certificate in a dialog, with a status row (icon plus text) above a text area that
 * holds the certificate preview. The constructors build and lay out the widgets first. update then
 * stores the certificate and refreshes both rows from it, and a null certificate blanks them.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateStatusImage;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;

public class CertificateDetailsDlg extends DialogBD {
    private Certificate _cert;
    private GroupBD _statusGrp;
    private LabelBD _status;
    private TextAreaFieldBD _details;
    
    public CertificateDetailsDlg() {
        constructUI();
    }
    
    /**
     * Chaining to the no-argument constructor makes sure the widgets exist before update writes
     * into them.
     */
    public CertificateDetailsDlg(Certificate cert) {
        this();
        update(cert);
    }
    
    public void update(Certificate cert) {
        _cert = cert;
        updateDetails();
    }
    
    private void constructUI() {
        _title = "Certificate";
        _status = new LabelBD();
        _details = new TextAreaFieldBD();
        // The details field is flagged for HTML content, which is the kind of text that
        // updateDetails places in it from getPreview.
        _details._options.incl(FieldOption.HTML);
        setSize(450, 400);
        
        _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.CLOSE) };
        
        layoutComponents();
    }
    
    private void layoutComponents() {
        GroupBD grp = null;
        LayoutConstraints gbc = null;
        
        _statusGrp = new GroupBD();
        _statusGrp.add(_status);
        // The status strip sits in row 0 with vertical weight 0.0, so it keeps its natural height.
        // The details group in row 1 has weight 1.0 and fills both ways, so it takes all the extra
        // space when the dialog is resized.
        gbc = GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL);
        add(_statusGrp, gbc);
        
        grp = new GroupBD();
        grp.add(_details);
        gbc = GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH);
        add(grp, gbc);
    }
    
    private void updateDetails() {
        // With a null certificate the icon, the text and the details are all cleared, so
        // update(null) resets the dialog to empty.
        if (_cert == null) {
            _status.setImage(null);
            _status.setText("");
            _details.setVal("");
            return;
        }
        
        int status = CertificateModel.getStatus(_cert);
        // The numeric status is mapped to an image entry. That entry's description is the image
        // name, which GUIHelper turns into a URL for the label icon.
        String statusImg = CertificateStatusImage.lookupEnum(status).getDescr();
        _status.setImage(GUIHelper.getImageURL(statusImg));
        _status.setText(CertificateModel.getStatusDescr(_cert));
        
        _details.setVal(_cert.getPreview(true, true));
    }
}
