/*
 * Shows a trustpoint's certificate signing request as read-only PEM text and lets the user save it
 * to a file. Either constructor stores the ExternalPKI and the optional trustpoint name, builds
 * the layout in constructUI, then fills the text area from getPEMCSR. The Save button's action
 * calls writeToFile, which asks for a destination through a save dialog, writes the PEM text with
 * DMHelper.saveToFile and closes the dialog; cancelling leaves the dialog open.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.dapi.FileChooserDialog;

import java.io.File;

public class CSRDlg extends DialogBD {
	private static final String TITLE_SAVE_AS = "Save As";
	private static final String BTN_LABEL_SAVE_TO_FILE = "Save to File...";

	private static final String CSR_FILE_EXTENSION = ".csr";

	ExternalPKI  _pki;
	TextAreaFieldBD _csrText;
	String _trustpointName;

	public CSRDlg(ExternalPKI pki) {
		_pki = pki;
		constructUI();
		_csrText.setVal(_pki.getPEMCSR());
	}

	public CSRDlg(ExternalPKI pki, String name){
		_pki = pki;
		// Set before constructUI because the note text built there concatenates the trustpoint
		// name.
		_trustpointName=name;
		constructUI();
		_csrText.setVal(_pki.getPEMCSR());
	}

	void constructUI(){
		LabelBD note = new LabelBD();
		note.setImage(GUIHelper.getImageURL("images/informational16.gif"));
		note.setText("<html>"+"Get the certificate signed offline and import the SSL certificate to Trustpoint " +
		_trustpointName+"."+"</html>");

		_buttons = new ButtonBD[]{
			getSaveBtn(),
			new StdButtonBD(ButtonType.CLOSE),
			new StdButtonBD(ButtonType.HELP)};
		// Index 2 is the Help button only because of the order of the array above; reordering the
		// buttons moves the help tag to a different button.
		_buttons[2].setHelpTag("trstpt_csr");

		_csrText = new TextAreaFieldBD();
		_csrText._options.incl(FieldOption.READONLY);
		add(note, UIDefaults.getLC(0, 1).setWeightx(1).setGridwidth(2));
		add(_csrText, UIDefaults.getLC(0, 2).setWeightx(1).setWeighty(1).setFill(FillType.BOTH));
		setSize(420, 400);
		_title = "Certificate Signing Request (CSR)";
	}

	public ButtonBD getSaveBtn(){
		ButtonBD saveBtn = new ButtonBD(){
			public void m$action() throws Exception{
				writeToFile();
			}
		};
		saveBtn.setLabel(BTN_LABEL_SAVE_TO_FILE);
		return saveBtn;
	}


	public void writeToFile() throws Exception{
	   int returnVal = FileChooserDialog.CANCEL;

		// The suggested file name is the trustpoint name plus .csr, so a trustpoint named branch
		// gives branch.csr.
		FileChooserDialog fileChooser = new FileChooserDialog(this, TITLE_SAVE_AS, _trustpointName + CSR_FILE_EXTENSION, FileChooserDialog.SAVE);
	   returnVal = fileChooser.show();

		if (returnVal == FileChooserDialog.CANCEL)
			return;

		File csrFile = fileChooser.getSelectedFile();
		// Writes the PEM text fetched again from _pki, not the contents of the text area.
		DMHelper.saveToFile(csrFile, _pki.getPEMCSR(), "CSR", true);
		close();
	}

}
