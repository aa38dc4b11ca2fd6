/*
 * Shows a line of text in which one phrase is a link that calls enableAAA on the owning
 * AAAGlobalSettings. The text is split at the first occurrence of the link text into a leading
 * label with an info icon, the link, and a trailing label, all laid out horizontally.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.base.Orientation;

public class AAALinkLabel
	extends GroupBD
{
	Device		_device				= null;
	LabelBD[]		_labels			= null;
	LinkLabelBD[]		_linkLabels	= null;
	public String			_sampleString;
	AAAGlobalSettings _grp;
	
	public AAALinkLabel(Device device, String text, String linkText, AAAGlobalSettings grp)
	{
		_device			 = device;
		_grp = grp;
		// If linkText does not occur in the text, the whole text becomes one plain label and both
		// arrays stay null.
		int	indexPos		= text.indexOf(linkText);

		if(indexPos == -1)
		{
			LabelBD	label				= new LabelBD();
			label.setText(text);
			add(label);
			return;
		}
		
		// With the disabled message from AAAGlobalSettings and linkText "enable AAA", the leading
		// text runs up to and including "first " and the trailing text is just ".".
		String leadingText = text.substring(0, indexPos);
		String trailingText	= text.substring(indexPos + linkText.length(), text.length());

		_labels = new LabelBD[2];
		_linkLabels = new LinkLabelBD[1];
		_layoutMode		= Orientation.HORIZONTAL;
		_labels[0]		= new LabelBD() {
			@Override
			public void adjustConstraints() {
				// A zero x weight keeps the leading label and the link at their natural width, so
				// extra space goes to the trailing label.
				_layoutConstraints.setWeightx(0.0);
			}
		};
		_labels[0].setText(leadingText);
		_labels[0].setImage(Descr.getInstance().getResource("aaa/images/informational16.gif"));
		add(_labels[0]);
		_linkLabels[0] = new LinkLabelBD(){
			@Override
			protected void m$action() throws Exception {
				_grp.enableAAA();
			}

			@Override
			public void adjustConstraints() {
				_layoutConstraints.setWeightx(0.0);	
			}
		};
		_linkLabels[0].setText(linkText);
		add(_linkLabels[0]);
		_labels[1]		= new LabelBD();
		_labels[1]._options.incl(FieldOption.SINGLE_LINE_LABEL);
		_labels[1].setText(trailingText);
		add(_labels[1]);
		
	}
	/**
	 * Sizes only the trailing label, and it needs the link to have been found, since _labels is
	 * null otherwise.
	 */
	public void setWidth(String sampleString) {
		_sampleString	= sampleString;
		_labels[1].setWidth(_sampleString);
	}
}
