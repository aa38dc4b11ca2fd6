/*
 * Base for wizard pages that supplies a bold title row and helpers used while building and
 * checking a page. The constructor creates the page group and puts the title label at row 0 across
 * six columns, and setWizardPageTitle fills that label later. The other methods are stateless
 * helpers: label builders that wrap text, grid constraint factories, checks on field values, a
 * trustpoint name lookup, and promptMessage, which shows a warning and then throws to break off
 * the caller.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizardPage;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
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
import java.util.Vector;

public abstract class DefaultWizardPage extends DiceWizardPage {

    public static final String WZD_ERR_TITLE = "Wizard Error";

    public static final String WZD_WRN_TITLE = "Wizard Warning";

    LabelBD _wizardTitle;

    public DefaultWizardPage() {
        _group = new GroupBD();
        _wizardTitle = new LabelBD();
        // setGridwidth is chained on the returned constraints, so the title spans six columns of
        // row 0 and other components go below it.
        _group.add(_wizardTitle, getLCTitle(0, 0).setGridwidth(6));
    }

    public void setWizardPageTitle(String title) {
        // Wraps the title in HTML bold markup; the title text itself is inserted as given.
        _wizardTitle
                .setText(new StringBuffer().append("<html><B>").append(title)
                        .append("</B></html>").toString());
    }

    /**
     * Does nothing by default.
     */
    public void save() throws Exception {
    }

    public LabelBD newLabel(String text) {

        // 85 is the wrap width handed on to GUIHelper.wrapLabel.
        return newLabel(text, 85);
    }

    public LabelBD newInfoLabel(String text) {
        // The text is broken at roughly every 90 characters by insertNewLine before the
        // informational icon is attached.
        text = insertNewLine(text);

        LabelBD nlabel = new LabelBD();
        nlabel.setImage(Descr.getInstance()
                .getResource("images/informational16.gif"));
        nlabel.setText(text);

        return nlabel;
    }

    public String insertNewLine(String text) {
        int len = 90;
        return insertNewLine(text, len);
    }

    /**
     * For every full strLen window, a newline is inserted after the last space at or before the
     * window end. If the end itself is a space, or no space comes before it, the newline goes
     * before the end. Example, strLen 10: "aaaa bbbbbbbbb cc" (length 17) gives one break at
     * index 5, so "aaaa \nbbbbbbbbb cc".
     */
    public String insertNewLine(String text, int strLen) {
        int len = text.length();

        // The window count is fixed from the original length, so the newlines inserted below never
        // add windows; text shorter than strLen comes back unchanged, and strLen must be positive
        // or this division throws.
        int numOfCtrl = len / strLen;

        StringBuffer sb = new StringBuffer(text);

        for (int j = 0, k = strLen - 1; j < numOfCtrl; j++, k += strLen) {

            if (sb.charAt(k) != ' ') {
                int l = k;
                // Scans back from the window end to the nearest space, which may lie in text
                // before the current window.
                while (l >= 0 && sb.charAt(l) != ' ')
                    l--;
                if (l < 0)
                    l = k - 1;
                // Inserting after the space leaves the space at the end of the line before the
                // break.
                sb.insert(l + 1, "\n");
            } else
                sb.insert(k, "\n");
        }
        return sb.toString();
    }

    public void promptMessage(String titleMessage, String message)
            throws Exception {
        // Passes a null parent and the WARNING level, even though the method is showErrorDialog.
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
                titleMessage, message);
        // Always throws an empty UIDException, so the caller's step stops unless it catches it.
        throw new UIDException();
    }

    public LabelBD newLabel(String text, int strLen) {
        LabelBD nlabel = new LabelBD();
        nlabel.setText(GUIHelper.wrapLabel(text, strLen));
        return nlabel;
    }

    public String wrapText(String text, int strLen) {
        return insertNewLine(text, strLen);
    }

    public LabelBD heading(String text) {
        LabelBD nlabel = new LabelBD();
        String label;
        // Same bold HTML markup as the page title, but on a new label.
        label = new StringBuffer().append("<html><B>").append(text).append(
                "</B></html>").toString();
        nlabel.setText(label);
        return nlabel;
    }

    // ========================Layout Constraint Helpers==============

    public LayoutConstraints getLayoutConstraints(int x, int y) {
        // One cell, no weight, top-left anchor, horizontal fill and no padding.
        LayoutConstraints constraints = new LayoutConstraints();

        constraints.setGridx(x); // Set grid position
        constraints.setGridy(y); // Set grid position
        constraints.setGridwidth(1); // Specify cell size
        constraints.setGridheight(1); // Specify cell size
        constraints.setWeightx(0.0); // Specify weight
        constraints.setWeighty(0.0); // Specify weight
        constraints.setAnchor(AnchorType.NORTHWEST); // Specify anchor
        constraints.setFill(FillType.HORIZONTAL); // Specify fill
        constraints.setInsets(0, 0, 0, 0);// Specify external padding
        return constraints;
    }

    public LayoutConstraints getLayoutConstraints(int x, int y, int type) {
        // Same as the two-argument form except for insets of 15, 10, 8, 0, which match getLCTitle.
        LayoutConstraints constraints = new LayoutConstraints();

        constraints.setGridx(x); // Set grid position
        constraints.setGridy(y); // Set grid position
        constraints.setGridwidth(1); // Specify cell size
        constraints.setGridheight(1); // Specify cell size
        constraints.setWeightx(0.0); // Specify weight
        constraints.setWeighty(0.0); // Specify weight
        constraints.setAnchor(AnchorType.NORTHWEST); // Specify anchor
        constraints.setFill(FillType.HORIZONTAL); // Specify fill
        constraints.setInsets(15, 10, 8, 0); // Specify external padding
        return constraints;
    }

    // this is used for Title
    public LayoutConstraints getLCTitle(int x, int y) {
        LayoutConstraints constraints = new LayoutConstraints();

        constraints.setGridx(x); // Set grid position
        constraints.setGridy(y); // Set grid position
        constraints.setGridwidth(1); // Specify cell size
        constraints.setGridheight(1); // Specify cell size
        constraints.setWeightx(0.0); // Specify weight
        constraints.setWeighty(0.0); // Specify weight
        constraints.setAnchor(AnchorType.NORTHWEST); // Specify anchor
        constraints.setFill(FillType.HORIZONTAL); // Specify fill
        constraints.setInsets(15, 10, 8, 0); // Specify external padding
        return constraints;
    }

    // =====================================================================

    public String stripSpaces(String cert) {
        // StringTokenizer skips empty tokens, so blank lines vanish; each kept line is trimmed and
        // ends with "\n". Example: " a \n\n b" gives "a\nb\n", a line of only spaces becomes "\n",
        // and empty input gives "".
        StringTokenizer st = new StringTokenizer(cert, "\n");
        String str = "";

        while (st.hasMoreTokens()) {
            str = new StringBuffer().append(str).append(st.nextToken().trim())
                    .append("\n").toString();
        }
        return str;
    }

    public boolean validateFieldBD(FieldBD fb) {

        // A null or blank value fails, and a "?" anywhere also fails, so "ab?c" gives false.
        if (fb.getStringVal() == null
                || fb.getStringVal().trim().length() == 0)
            return false;

        else
            return (fb.getStringVal().indexOf("?") == -1) ? true : false;
    }

    public boolean isSpaceInString(FieldBD fb) {

        String str = fb.getStringVal();
        // Trimming first means only inner spaces count: " ab " gives false, "a b" gives true.
        str = str.trim();
        return (str.indexOf(" ") >= 0);
    }

    public GroupBD encloseGroup(ComponentBD comp) {
        GroupBD grp = new GroupBD();
        // Weight 1.0 lets the component take the spare width of the new group.
        grp.add(comp, getLayoutConstraints(0, 0).setWeightx(1.0));
        return grp;
    }

    public GroupBD encloseGroup(ComponentBD comp, GroupBD grp) {
        // Uses the group's default constraints and returns the same group so calls can be chained.
        grp.add(comp);
        return grp;
    }

    public boolean isTPExist(String tpName, TrustpointModel trustpointDM) {

        // Linear scan over the model's trustpoints; both names are trimmed and compared
        // case-sensitively, so " tp1" matches "tp1" but "TP1" does not. An empty list gives false.
        Vector tpList = trustpointDM.getTrustpoints();
        for (int i = 0; i < tpList.size(); i++) {

            Trustpoint tp = (Trustpoint) tpList.elementAt(i);
            if (tp.getName().trim().equals(tpName.trim()))
                return true;

        }
        return false;
    }
}
