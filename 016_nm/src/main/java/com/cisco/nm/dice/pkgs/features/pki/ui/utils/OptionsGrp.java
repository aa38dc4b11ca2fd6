/*
 * Shows a column of radio options, each with an indented description beneath it, and works to keep
 * one option selected. Each option's change callback passes its index to onChange, which clears
 * the other options or restores the selection. getCurrIdx and setCurrIdx read and set the choice
 * by index. Construction selects option 0, and display selects it again if nothing is selected by
 * then.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.utils;

import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

/**
 * <code>OptionsGrp</code> shows a group of mutually exclusive radio options,
 * each followed by its description.
 */
public class OptionsGrp extends GroupBD {
    private int _maxWidth;
    private String[] _optionStrs;
    private String[] _descrStrs;
    private BooleanFieldBD _options[];
    private LabelBD _descrs[];

    /**
     * descrStrs needs an entry for each of optionStrs, and optionStrs must not be empty, since
     * constructUI indexes both arrays and selects option 0.
     */
    public OptionsGrp(String[] optionStrs,
                      String[] descrStrs,
                      int maxWidth) {
        _optionStrs = optionStrs;
        _descrStrs = descrStrs;
        _maxWidth = maxWidth;
        constructUI();
    }

    /**
     * When option idx turns on, every other option is turned off; when it turns off and no option
     * remains on, it is turned back on, so the user cannot clear the group by unselecting it.
     */
    public void onChange(int idx) {
        if (_options[idx].getVal()) {
            for (int idx2 = 0; idx2 < _options.length; idx2++) {
                if (idx != idx2) {
                    _options[idx2].setVal(false);
                }
            }
        } else {
            // Make sure one of them are selected
            int idx2;
            for (idx2 = 0; idx2 < _options.length && !_options[idx2].getVal(); idx2++) {
            }
            if (idx2 == _options.length) {
                _options[idx].setVal(true);
            }
        }
    }

    /**
     * Scans from index 0 and returns the first selected index, or -1 when none is on.
     */
    public int getCurrIdx() {
        int idx;
        for (idx = 0; idx < _options.length && !_options[idx].getVal(); idx++) {
        }
        if (idx < _options.length) {
            return idx;
        }

        return -1;
    }

    public void setCurrIdx(int idx) {
        _options[idx].setVal(true);
    }

    public void setEnabled(int idx, boolean val) {
        _options[idx].setEnabled(val);
    }

    private void constructUI() {
        _options = new BooleanFieldBD[_optionStrs.length];
        _descrs = new LabelBD[_optionStrs.length];
        for (int idx = 0; idx < _optionStrs.length; idx++) {
            // Copied into a final local so that each anonymous field's callback reports its own
            // index.
            final int optIdx = idx;
            _options[idx] = new BooleanFieldBD() {
                public void g$onChange() {
                    OptionsGrp.this.onChange(optIdx);
                }
            };
            _options[idx].setAlias(_optionStrs[idx]);
            _options[idx]._options.incl(FieldOption.RADIO);
            _descrs[idx] =
                    GUIHelper.createLabel(_descrStrs[idx], _maxWidth);
        }
        _options[0].setVal(true);
        layoutComponents();
    }

    private void layoutComponents() {
        int x = 0;
        int y = 0;

        GroupBD grp = null;
        LayoutConstraints gbc = null;

        for (int idx = 0; idx < _options.length; idx++) {
            // The Option
            gbc = GBCHelper.getGBC(x, y++, 1.0, 0.0);
            add(_options[idx], gbc);

            // The Descr
            grp = new GroupBD();
            grp.add(_descrs[idx]);
            // Descriptions before the last get vertical weight 1.0 and the last gets 0.0; the
            // double arguments select the weight overload of getGBC.
            if (idx == _options.length - 1) {
                gbc = GBCHelper.getGBC(x, y, 1.0, 0.0);
            } else {
                gbc = GBCHelper.getGBC(x, y, 1.0, 1.0);
            }
            gbc.setInsets(0, 20, 5, 5);
            add(grp, gbc);
            y++;
        }
    }

    public void g$onDisplay()
            throws Exception {
        super.g$onDisplay();
        if (getCurrIdx() < 0) {
            setCurrIdx(0);
        }
    }
}
