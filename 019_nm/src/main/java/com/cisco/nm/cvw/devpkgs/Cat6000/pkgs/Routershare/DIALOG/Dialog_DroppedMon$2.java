/*
 * Builds the group of nine read-only table properties that count AHDLC packet drops by cause, most
 * of them also split into decoding and encoding. Every property is bound to the same table row,
 * taken from the enclosing dialog's index through the parent category. The group is created inside
 * Dialog_DroppedMon$1.m$construct, after the Dialog_DroppedMon constructor has already stored that
 * index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop;

/**
 *
 * Dropped Packets
 *
 */


class Dialog_DroppedMon$2 extends GroupDD {
	/**
	 * Refers to the decoding-drop property only; the other eight are held only by the element
	 * array.
	 */
	public Property_LongTableR0Prop LongTableR0Prop;

	Dialog_DroppedMon$2(Dialog_DroppedMon$1 p_parent, ElementDD parent)
	throws Exception {
		super(parent);
		this.parent = p_parent;
	}

	/**
	 * Gives m$construct access to parent.outer.index, the row index that all nine properties
	 * share.
	 */
	private final Dialog_DroppedMon$1 parent;

	protected void m$construct()
	throws Exception {
		// Unlike the LongRWProp groups, each call takes a variable name, a label and the row
		// index, with no repeated name and no trailing 0; for a dialog made with index 3, all nine
		// properties receive 3.
		h$setElements(new ElementDD[] {
			LongTableR0Prop = new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().label("LongTableR0Prop").chart(0))
			._$acceptCArgs("cCdmaAhdlcDropPktsDec", "Decoding Drop", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcDropPktsEnc", "Encoding Drop", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcCRCDropPkts", "CRC Error Drop", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcMemDropPktsDec", "Insufficient Memory during decoding", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcMemDropPktsEnc", "Insufficient Memory during encoding", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcOverflowDropPktsDec", "Queue Overflow during decoding", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcOverflowDropPktsEnc", "Queue Overflow during encoding", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcInvSizeDropPktsDec", "Invalid Size during decoding", parent.outer.index),
			new Property_LongTableR0Prop(_thisElement,new ElmtConstrArg().chart(0))
			._$acceptCArgs("cCdmaAhdlcInvSizeDropPktsEnc", "Invalid Size during encoding", parent.outer.index)
		});
	}
}
