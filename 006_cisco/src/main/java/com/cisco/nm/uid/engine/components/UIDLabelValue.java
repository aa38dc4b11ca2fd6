package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;

import javax.swing.JLabel;

/** A label that shows a value: the text of a LabelBD, or the value of a read-only StringFieldBD. */
class UIDLabelValue extends JLabel {
    UIDLabelValue(LabelBD labelBD) {
        super(labelBD._text);
    }

    UIDLabelValue(StringFieldBD stringBD) {
        super(stringBD.getStringVal());
    }
}
