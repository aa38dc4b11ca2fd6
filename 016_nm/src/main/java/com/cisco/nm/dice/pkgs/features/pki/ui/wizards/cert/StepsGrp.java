/*
 * Builds a wizard description group with an optional bold heading, an optional sentence naming the
 * task, and a nested group of numbered step labels ending in an optional note. Both constructors
 * lead to constructUI, which creates every label first and then adds them to this group in display
 * order.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;

import java.text.MessageFormat;

//Wizard Group includes Task label, steps and global note label
class StepsGrp extends GroupBD {
	
	private static final String DESCR = "{0} involves the following steps:";
	
	public StepsGrp(String label, String task, String[] steps) {
		this(label, task, steps, null);
	}
	
	public StepsGrp(String label, String task, String[] steps, String note) {
		constructUI(label, task, steps, note);
	}
	
	private void constructUI(String labelStr, String taskStr, String[] steps,
		String note
	) {
		LabelBD label = null;
		LabelBD task = null;
		if (labelStr != null) {
			label = LabelBD.create("<html><b>" + labelStr + "</b></html>");
		}
		if (taskStr != null) {
			// With the task "Import", the label reads "Import involves the following steps:".
			task = LabelBD.create(MessageFormat.format(DESCR, new String[] { taskStr }));
		}
		GroupBD stepsGrp = new GroupBD();
		// Steps are numbered from 1, so steps[0] shows as "Step 1: ...". The steps array must not
		// be null because its length is read without a check.
		for (int idx = 0; idx < steps.length; idx++) {			
			stepsGrp.add(LabelBD.create("Step " + (idx+1) + ": " + steps[idx]));
		}
		if (note != null) {
			stepsGrp.add(LabelBD.create(note));
		}
		if (label != null) {
			add(label, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		}
		if (task != null) {
			// The task label is added without layout constraints, unlike the heading and the steps
			// group.
			add(task);
		}
		// The steps group is placed on grid row 2 with a wider left inset, so the steps appear
		// indented below the task sentence.
		add(stepsGrp, GBCHelper.getGBC(0,2).setInsets(5,10,5,5));
	}
	
}
