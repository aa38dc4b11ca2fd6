/*
 * Summary page of a key pair wizard. When constructed, it lays out a bold title, a Finish
 * instruction and a scrolling, uneditable HTML field. On load, it fills the field with the preview
 * produced by the pki field, with operation code 3 requesting the import form of the preview.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardSummaryPage;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TextAreaFieldBD;

/**
 *
 * KeypairWizardSummary: Summarizes the selections made by the user.
 *
 */
public class KeypairWizardSummary extends DiceWizardSummaryPage{

	private String _summary;
	private TextAreaFieldBD _summaryField;
	private LabelBD _title;
	/**
	 * Operation code given at construction; 3 selects the import preview.
	 */
	int operation;
	
	
	/**
	 * Must be set before load runs, since setSummary calls getPreview on it.
	 */
	ExternalPKI pki;

	public KeypairWizardSummary(int op)
	{
		operation = op;
		constructPage();
		setHelpTag("key_pair_wzd_smry");
	}

	
	
	public void load()
	{
		setSummary();
		setTitle("Summary");
	}
	
	
	public void setTitle(String title) 
	{
		// Wraps the text in bold HTML, replacing the title set by constructPage.
		_title.setText(new StringBuffer().append("<html><B>").append(title).append("</B></html>").toString());
	}


	/**
	 * Displays the preview of the PKI operation; operation 3 is a key pair import.
	 */
	public void setSummary()
	{
		// The first argument is always true; the second is true only for operation 3.
		_summary = pki.getPreview(true, (operation == 3));
		_summaryField.setVal(_summary);
	}

	/**
	 * Layout the UI components for the KeypairWizardSummary
	 */


	public void constructPage() 
	{
		_group = new GroupBD();

		//title

		_title = new LabelBD();
		_title.setText("<html><B>Summary<B></html>");
		// The title sits in row 0 across two columns, with 300 of horizontal padding.
		_group.add(_title, 
				new LayoutConstraints().
				setGridx(0).setGridy(0). // row is 0
				setGridwidth(2).setGridheight(1). //Uses 1 row and 2 columns
				setWeightx(0).setWeighty(0).
				setAnchor(AnchorType.NORTHWEST).
				setFill(FillType.HORIZONTAL).setIpadx(300).
				setInsets(15, 10, 5, 5));

		LabelBD label = new LabelBD();
		label.setText("Please click Finish to deliver the commands to the module.");   
		_group.add(label,
				new LayoutConstraints().
				setGridx(0).setGridy(1).
				setGridwidth(1).setGridheight(1).
				setWeightx(0).setWeighty(0).
				setAnchor(AnchorType.NORTHWEST).
				setFill(FillType.NONE).setInsets(5, 10, 5, 5));

		_summaryField = new TextAreaFieldBD();
		_summaryField._options.incl(FieldOption.UNEDITABLE);
		_summaryField._options.incl(FieldOption.HTML);
		_summaryField._scrollOn = true;
		// _summary has not been assigned yet at construction, so the field holds that initial
		// value until load replaces it.
		_summaryField.setVal(_summary);
		// The summary field takes row 2 and grows in both directions.
		_group.add(_summaryField, 
				new LayoutConstraints().
				setGridx(0).setGridy(2). 
				setGridwidth(1).setGridheight(1). 
				setWeightx(1).setWeighty(1).
				setAnchor(AnchorType.NORTHWEST).
				setFill(FillType.BOTH).
				setInsets(5, 10, 5, 10));
	}

}//end of KeypairWizardSummary
