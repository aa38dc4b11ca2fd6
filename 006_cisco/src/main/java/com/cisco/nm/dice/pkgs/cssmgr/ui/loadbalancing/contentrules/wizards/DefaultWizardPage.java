package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import java.util.StringTokenizer;

public abstract class DefaultWizardPage extends DiceWizardPage {

	public static final String WZD_ERR_TITLE = "Wizard Error";
	public static final String WZD_WRN_TITLE = "Wizard Warning";

	/**
	 * This label holds title of this wizard NOTE : Note that it resides on zeroth
	 * row of the group at zeroth column
	 * 
	 */
	LabelBD _wizardTitle;

	public DefaultWizardPage() {
		_group = new GroupBD();
		_wizardTitle = new LabelBD();
		// The title sits at row 0 and spans 6 columns, so page content starts on a later row.
		_group.add(_wizardTitle, getLCTitle(0, 0).setGridwidth(6));

	}

	/**
	 * set the wizard page title, shown in bold
	 * 
	 * @param title
	 */
	public void setWizardPageTitle(String title) {
		_wizardTitle.setText("<html><B>" + title + "</B></html>");
	}

	/**
	 * No-op by default.
	 */
	public void save() throws Exception {

	}

	/*
	 * Method to add new label to group
	 */
	public LabelBD newLabel(String text) {
		// The number of breaks is fixed from the original length. Newlines inserted later do not
		// add passes.
		int len = text.length();
		int numOfCtrl = len / 75;
		StringBuffer sb = new StringBuffer(text);

		// Each pass looks at the last index of a 75-character block: 74, 149, and so on. A
		// 160-character text gives 160 / 75 = 2 passes. Text shorter than 75 characters is
		// returned unchanged.
		for (int j = 0, k = 74; j < numOfCtrl; j++, k += 75) {
			// If the break point is inside a word, step back to the nearest space and break after
			// it, so words are not split.
			if (sb.charAt(k) != ' ') {
				int l;
				for (l = k; l >= 0 && sb.charAt(l) != ' '; l--)
					;
				if (l < 0)
					l = k - 1;
				sb.insert(l + 1, "\n");

				// drop a space left at the start of the wrapped line
				if (sb.charAt(l + 2) == ' ')
					sb.deleteCharAt(l + 2);

			} else
				sb.insert(k, "\n");
		}
		LabelBD nlabel = new LabelBD();
		nlabel.setText(sb.toString());
		return nlabel;
	}

	/*
	 * Method to add new label to group,The text will be wrapped at every 90 chars
	 */
	public LabelBD newInfoLabel(String text) {
		text = insertNewLine(text);
		LabelBD nlabel = new LabelBD();
		nlabel.setText(text);
		return nlabel;
	}

	public String insertNewLine(String text) {
		int len = 90;
		return insertNewLine(text, len);

	}

	/**
	 * strLen must be greater than zero, otherwise the division throws ArithmeticException. Breaks
	 * fall at index strLen - 1 of each block, moved back to a space.
	 */
	public String insertNewLine(String text, int strLen) {// For string length more than specified chars, we will wrap
															// the text with new line
		int len = text.length();
		int numOfCtrl = len / strLen;
		StringBuffer sb = new StringBuffer(text);
		for (int j = 0, k = strLen - 1; j < numOfCtrl; j++, k += strLen) {
			if (sb.charAt(k) != ' ') {
				int l;
				for (l = k; l >= 0 && sb.charAt(l) != ' '; l--)
					;
				if (l < 0)
					l = k - 1;
				sb.insert(l + 1, "\n");

			} else
				sb.insert(k, "\n");
		}

		return sb.toString();

	}

	/**
	 * This always throws after the dialog is shown, so the caller's remaining steps never run.
	 */
	public void promptMessage(String titleMessage, String message) throws Exception {
		UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, titleMessage, message);
		throw new UIDException();// this is to stop the flow
	}

	/*
	 * Method to add new label to group
	 */
	public LabelBD newLabel(String text, int strLen) {
		LabelBD nlabel = new LabelBD();
		nlabel.setText(insertNewLine(text, strLen));
		return nlabel;
	}

	/**
	 * More like {@link #newLabel(String, int)} but returns a wrapped String not a
	 * LabelBD.
	 * 
	 * @param text
	 * @param strLen
	 *            length after which the string must be wrapped.
	 * @return wrapped String
	 */
	public String wrapText(String text, int strLen) {
		return insertNewLine(text, strLen);
	}

	/*
	 * Method to add a heading to the group
	 */
	public LabelBD heading(String text) {
		LabelBD nlabel = new LabelBD();
		String label = "<html><B>" + text + "</B></html>";
		nlabel.setText(label);
		return nlabel;
	}

	/**
	 *
	 * returns a layout constraint object from the given parameters.
	 *
	 */
	public LayoutConstraints getLayoutConstraints(int x, int y) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);

		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0, 0, 0, 0);

		return constraints;
	}

	/**
	 * The type argument is not read. The result matches getLCTitle, with insets 15, 10, 8, 0.
	 */
	public LayoutConstraints getLayoutConstraints(int x, int y, int type) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(15, 10, 8, 0);
		return constraints;
	}

	public LayoutConstraints getLCTitle(int x, int y) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(15, 10, 8, 0);
		return constraints;
	}

	/**
	 * Trims each line and ends every line with "\n". Empty lines are dropped because
	 * StringTokenizer skips empty tokens. Empty input gives "".
	 */
	public String stripSpaces(String cert) {
		StringTokenizer st = new StringTokenizer(cert, "\n");
		String str = "";
		while ((st.hasMoreTokens())) {
			str = str + st.nextToken().trim() + "\n";
		}
		return str;
	}

	/**
	 * True only if the value is non-null, not blank, and contains no '?'.
	 */
	public boolean validateFieldBD(FieldBD fb) {
		return (fb.getStringVal() != null && (!(fb.getStringVal().trim().length() == 0))
				&& ((fb.getStringVal().indexOf("?") != -1) == false));
	}

	/**
	 * Leading and trailing spaces are trimmed first, so only an inner ' ' counts. Tabs do not
	 * count.
	 */
	public boolean isSpaceInString(FieldBD fb) {
		boolean rc = false;
		String str = fb.getStringVal();
		str = str.trim();
		if (str.indexOf(" ") >= 0) {
			rc = true;
		}
		return rc;
	}

	/**
	 * Enclose the group and put the component in the zero zero cell of the
	 * enclosing group
	 */
	public GroupBD encloseGroup(ComponentBD comp) {

		GroupBD grp = new GroupBD();
		// A weightx of 1.0 lets the component take the extra horizontal space of the enclosing
		// group.
		grp.add(comp, getLayoutConstraints(0, 0).setWeightx(1.0));

		return grp;
	}

	/**
	 * Add the component to the given group without layout constraints
	 */
	public GroupBD encloseGroup(ComponentBD comp, GroupBD grp) {
		grp.add(comp);
		return grp;
	}
}
