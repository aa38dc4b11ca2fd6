/*
 * Shows a dialog with one row per step label, each paired with a status cell, above an uneditable
 * HTML text area for interaction output. The no-argument constructor sets up the OK and Help
 * buttons and the size, and constructUI then builds the rows. When the dialog is displayed, a
 * background thread disables OK, runs executeOperation and re-enables OK. Callers update a row's
 * status cell by its index through the replace methods, and add output through setInteractions and
 * appendText.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui;

import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class InteractionStatusDlg extends DialogBD {

    private static final int WIDTH = 465;

    private static final int HEIGHT = 434;

    /**
     * Every replaced status label gets this same width string, so all the replaced cells share one
     * width.
     */
    protected final static String aliasWidth = "<<                   WIDTH                >>";

    public TextAreaFieldBD interactions;

    String[] operMsgs = { "Successful", "Failed" };

    /**
     * Both vectors get one group per label, in label order, so index i in either vector refers to
     * row i.
     */
    Vector leftLabelGrps = new Vector();

    Vector rightLabelGrps = new Vector();

    /**
     * This is the placeholder text for status cells that have not been updated yet. It is read
     * only when loadLabelGrps runs.
     */
    String emptyVal = "                       --                   ";

    String operStatusImage = "images/progress_bar.gif";

    public InteractionStatusDlg() {
        _buttons = new ButtonBD[2];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.HELP);

        _buttons[1].setHelpTag("trstpt_wiz_cfg_status");

        this.setSize(WIDTH, HEIGHT);
        setResizable(true);
    }

    /**
     * Builds the full layout at once, so a later setStatusImage call cannot change the
     * placeholders already created.
     */
    public InteractionStatusDlg(String[] labels) {
        this();
        constructUI(labels);
    }

    public void constructUI(String[] labels) {
        // When labels is null, nothing is built and interactions stays null, so setInteractions
        // and appendText need an earlier successful call.
        if (labels == null) {
            return;
        }

        loadLabelGrps(labels);

        GroupBD topGroup = new GroupBD();

        for (int i = 0; i < labels.length; i++) {
            // The label sits in column 0 and its status cell in column 1. Only the status column
            // takes extra width (weightx 1.0).
            topGroup.add((GroupBD) leftLabelGrps.elementAt(i), UIDefaults.getLC(0, i).setInsets(6, 5, 6, 0));
            topGroup.add(
                    (GroupBD) rightLabelGrps.elementAt(i),
                    UIDefaults.getLC(1, i).setWeightx(1.0).setInsets(6, 0, 6, 0).setAnchor(AnchorType.CENTER));
        }

        interactions = new TextAreaFieldBD();
        interactions._options.incl(FieldOption.UNEDITABLE);
        interactions._options.incl(FieldOption.HTML);
        // Starts the text area as an empty HTML document.
        interactions.setVal("<html><body></body></html>");

        GroupBD bottomGrp = new GroupBD();

        bottomGrp.add(interactions);

        GroupBD mainGrp = new GroupBD();
        mainGrp.setLabel("");

        mainGrp.add(topGroup, UIDefaults.getLC(0, 0).setWeightx(1.0));
        // The text area goes in row 1 and takes all the extra space in both directions (weights
        // 1.0, fill BOTH), so it grows when the dialog is resized.
        mainGrp.add(
                bottomGrp,
                UIDefaults.getLC(0, 1)
                        .setGridwidth(3)
                        .setWeightx(1.0)
                        .setWeighty(1.0)
                        .setFill(FillType.BOTH)
                        .setInsets(10, 0, 5, 0));

        this.add(mainGrp, UIDefaults.getLC(0, 0).setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH));
    }

    public void loadLabelGrps(String[] labels) {
        for (int i = 0; i < labels.length; i++) {
            leftLabelGrps.add(getGroupWithLabel(labels[i]));
            rightLabelGrps.add(getRightGroupWithLabel(emptyVal));
        }

    }

    /**
     * The operation runs off the calling thread so that the display call returns at once. OK stays
     * disabled while it runs, and any exception is only logged, so OK is always enabled again
     * afterwards.
     */
    public void g$onDisplay() {
        Thread dmOperation = new Thread() {
            public void run() {
                InteractionStatusDlg.this._buttons[0].setEnabled(false);

                try {

                    Thread.sleep(100);
                    executeOperation();

                } catch (Exception e) {
                    Log.printStackTrace(e);
                }

                InteractionStatusDlg.this._buttons[0].setEnabled(true);
            }
        };

        dmOperation.start();

    }

    /**
     * Does nothing here. The display thread calls it after a 100 ms delay.
     */
    public void executeOperation() throws Exception {
    }

    public GroupBD getGroupWithLabel(String lbl) {
        LabelBD label = new LabelBD();
        label.setText(lbl);

        GroupBD grp = new GroupBD();
        grp.add(label, UIDefaults.getLC(0, 0).setWeightx(1.0).setInsets(0, 0, 0, 0));
        return grp;
    }

    public GroupBD getRightGroupWithLabel(String lbl) {
        LabelBD label = new LabelBD();
        label.setText(lbl);

        GroupBD grp = new GroupBD();
        grp.add(label, UIDefaults.getLC(0, 0).setInsets(0, 0, 0, 0));

        return grp;
    }

    public void replaceStatusLabel(int index, boolean success) {
        LabelBD lbl = new LabelBD();
        // index must be less than the number of labels passed to constructUI. Otherwise
        // Vector.elementAt throws.
        GroupBD grp = (GroupBD) rightLabelGrps.elementAt(index);

        if (success) {

            lbl.setImage(GUIHelper.getImageURL("images/done.gif"));
            lbl.setText("Successful");
        } else {
            lbl.setImage(GUIHelper.getImageURL("images/error.gif"));
            lbl.setText("Failed");
        }

        lbl.setWidth(aliasWidth);

        // The cell's old content is cleared before the new label is added, so each cell always
        // holds exactly one label.
        grp.clear();
        grp.add(lbl, UIDefaults.getLC(0, 0).setInsets(0, 0, 0, 6));
        grp.refresh();
    }

    public void replaceStatusLabel(int index, String text) {
        LabelBD lbl = new LabelBD();
        GroupBD grp = (GroupBD) rightLabelGrps.elementAt(index);

        lbl.setImage(GUIHelper.getImageURL("images/done.gif"));
        lbl.setText(text);
        lbl.setWidth(aliasWidth);

        grp.clear();
        grp.add(lbl, UIDefaults.getLC(0, 0).setInsets(0, 0, 0, 6));
        grp.refresh();
    }

    /**
     * This must be called before constructUI to also change the placeholders, because they are
     * created from emptyVal only at build time.
     */
    public void setStatusImage(String image) {
        operStatusImage = image;
        emptyVal = "            --               ";
    }

    public void replaceStatusWithImg(int index) {
        LabelBD lbl = new LabelBD();
        GroupBD grp = (GroupBD) rightLabelGrps.elementAt(index);

        lbl.setImage(GUIHelper.getImageURL(operStatusImage));
        lbl.setWidth(aliasWidth);

        grp.clear();
        grp.add(lbl, UIDefaults.getLC(0, 0).setInsets(0, 8, 0, 0));
        grp.refresh();
    }

    public void setInteractions(String text) {
        interactions.setVal(text);
    }

    public void appendText(String text) {
        // Removes one trailing break tag before appending, but only in all-lowercase or
        // all-uppercase form. For example, "done<br>" appends "done", while "done<Br>" is appended
        // unchanged.
        if (text.endsWith("<BR>") || text.endsWith("<br>")) {
            interactions.appendVal(text.substring(0, text.length() - 4));
        } else {
            interactions.appendVal(text);
        }
        
    }

}
