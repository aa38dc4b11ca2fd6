package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A combo box whose list may open wider than the box itself: popupWidth is the list's width in
 * pixels, 0 (or anything narrower than the box) for the box's own width.
 */
public class SteppedComboBox extends JComboBox {

    static final long serialVersionUID = 20050620123457L;

    protected int popupWidth = 0;

    public SteppedComboBox() {
        setUI(new SteppedComboBoxUI());
    }

    public void setPopupWidth(int width) {
        popupWidth = width;
    }

    /** The width the list opens with. */
    public int getPopupWidth() {
        return Math.max(popupWidth, getSize().width);
    }

    /** The look of a stepped combo box: its popup takes the box's popup width. */
    public static class SteppedComboBoxUI extends BasicComboBoxUI {
        protected ComboPopup createPopup() {
            return new BasicComboPopup(comboBox) {
                static final long serialVersionUID = 20050620123458L;

                protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
                    if (comboBox instanceof SteppedComboBox)
                        pw = ((SteppedComboBox) comboBox).getPopupWidth();
                    return super.computePopupBounds(px, py, pw, ph);
                }
            };
        }
    }
}
