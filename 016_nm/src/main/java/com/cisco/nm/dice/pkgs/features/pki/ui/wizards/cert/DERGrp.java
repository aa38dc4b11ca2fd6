/*
 * Shows a wizard page that asks only for a CA certificate file; on save it decodes the file,
 * checks that it is a CA certificate and installs it in a new ExternalPKI on the wizard. The
 * Browse button fills the uneditable path field through a file chooser, and init decides whether
 * that field may be used.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;

class DERGrp extends GroupBD
{
    private static final String DESCR =
	"Specify the CA certificate file from the local hard disk.";

    private TrustpointSetupWizard _wizard;
    private FileChooserDialog _fileChooser;

    private LabelBD _descr;
    private SelectorFieldBD _cert;

    public
    DERGrp(TrustpointSetupWizard wizard) {
	super();
	_wizard = wizard;
	constructUI();
    }

    /**
     * A wizard with no trustpoint yet also leaves the field enabled.
     */
    public void init() {
	// If caCert is set, disable the caCert selector field
	_cert.setEnabled(
	    _wizard.trustpoint == null ?
	    true : _wizard.trustpoint.getCACertificate() == null);
    }

    public void onSelect() {
    }

    /**
     * Decoding and assertCACert run before anything is changed, so a bad file or a non-CA
     * certificate throws and leaves wizard.pki as it was. Only after both pass is the new PKI
     * stored and the trustpoint's enroll type set.
     */
    public void
    save() throws DiceException {
	Certificate cacert = Certificate.decodeX509File(_cert.getVal(), "CA");

	// CA certificate check

	Certificate.assertCACert(cacert);

	ExternalPKI _pki = new ExternalPKI(1, 1);
	_pki.setCACert(cacert);
	_wizard.pki = _pki;
	_wizard.trustpoint.setEnrollType(3);
    }

    private void
    constructUI() {

	_descr = GUIHelper.createLabel(DESCR, 80);

	_cert = new SelectorFieldBD();
	_cert.setAlias("CA Certificate File");
	_cert.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
	_cert._options.incl(FieldOption.UNEDITABLE);
	_cert._menuBtn = new MenuButtonBD() {
	    protected void m$action() {
		DERGrp.this.browse();
	    }
	};

	_cert._menuBtn.setLabel("Browse...");
	_fileChooser = GUIHelper.createFileBrowser();
	layoutComponents();
    }

    private void
    browse() {
	if (_fileChooser.show() == FileChooserDialog.CANCEL)
	    return;

	String fileName = _fileChooser.getSelectedFile().getAbsolutePath();
	_cert.setVal(fileName);
    }

    private void
    layoutComponents() {
	GroupBD grp = null;
	LayoutConstraints gbc = null;

	grp = new GroupBD();
	grp.add(_descr);

	gbc = GBCHelper.getGBC(0, 0, 4, 1, 1.0, 0.0,
			       AnchorType.NORTHWEST, FillType.HORIZONTAL);

	gbc.setInsets(10, 10, 5, 5);
	add(grp, gbc);

	grp = new GroupBD();
	grp.add(_cert);
	gbc = GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.HORIZONTAL);
	gbc.setInsets(5, 10, 5, 5);
	add(grp, gbc);
    }
}
