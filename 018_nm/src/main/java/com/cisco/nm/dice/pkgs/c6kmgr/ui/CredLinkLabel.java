package com.cisco.nm.dice.pkgs.c6kmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LinkLabelBD;
import com.cisco.nm.uid.base.Orientation;

/**
 * Shows text with one embedded link that opens the credential dialog for the device.
 */
public class CredLinkLabel extends GroupBD 
{
    Device _device = null;
    LabelBD[] _labels = null;
    /**
     * Both arrays stay null when linkText is not in text.
     */
    LinkLabelBD[] _linkLabels = null;

    public String _sampleString;

    /** creates a GroupBD with up to 3 fields, generated from a single string and blank link label
     *  using the order of the link and text labels
     *
     * @param text  the text that will make up the LabelBDs
     * @param linkText  the text that will make up the LinkLabelBD.
     *    If the linkText is not found in the text, just the label is used.
     *
     * the text label will be the portions of the string to the left and right of the linkText,
     * either text label may be empty.
     */
    public CredLinkLabel(Device device, String text, String linkText)
    {
        _device = device;

        // Only the first occurrence is used. An empty linkText matches at 0, which leaves the
        // leading label empty and the whole text trailing.
        int indexPos = text.indexOf(linkText);
        if (indexPos == -1) // use full text if linkText not found
        {
            LabelBD label = new LabelBD();
            label.setText(text);
            add(label);
        }
        else
        {
            String leadingText  = text.substring(0, indexPos);
            String trailingText = text.substring(indexPos+linkText.length(), text.length());

            // populate label and links with just text from text parameter
            _labels     = new LabelBD[2];
            _linkLabels = new LinkLabelBD[1];

            // The horizontal layout applies only when the link is present.
            _layoutMode = Orientation.HORIZONTAL;
            _labels[0] = new LabelBD()
            {
                public void adjustConstraints()
                {
                    _layoutConstraints.setWeightx(0);
                }
            };

            _labels[0].setText(leadingText);
            // The icon is set even when leadingText is empty, so it always starts the row.
            _labels[0].setImage(Descr.getInstance().getResource("images/pw16.gif"));
            add(_labels[0]);

            _linkLabels[0] = new LinkLabelBD()
            {
                protected void m$action() throws Exception
                {
                    // A return of 0 calls onOK. Any other value calls onCancel.
                    int retVal = CredentialDialog.showCredential(CredLinkLabel.this._device, _frame);
                    if (retVal == 0)
                        CredLinkLabel.this.onOK();
                    else
                        CredLinkLabel.this.onCancel();
                }

                public void adjustConstraints()
                {
                    _layoutConstraints.setWeightx(0);
                }
            };

            _linkLabels[0].setText(linkText);
            add(_linkLabels[0]);

            _labels[1] = new LabelBD();
            // The trailing text is kept on one line; setWidth sizes it.
            _labels[1]._options.incl(FieldOption.SINGLE_LINE_LABEL);
            _labels[1].setText(trailingText);
            add(_labels[1]);
        }

    }

    public void setWidth(String sampleString)
    {
        _sampleString = sampleString;

        // no trailing label exists when the link text was not found
        if (_labels != null)
            _labels[1].setWidth(_sampleString);
    }

    /**
     * Empty hook that subclasses override. It runs after the credential dialog is closed with a
     * return of 0.
     */
    public void onOK()
    {
    }

    public void onCancel()
    {
    }
}
