/*
 * Table group that lists the trustpoints in a TrustpointModel and lets the user select several of
 * them. The list can be limited to one of four kinds. updateTable fills three parallel columns
 * from the model, skipping any names passed in to filter out. getTrustpoints turns the selected
 * rows back into Trustpoint objects by looking up each row's name in the same model. So
 * updateTable has to be called before a selection means anything. The constructors chain toward
 * the three-argument form, which defaults to all trustpoints with a description label.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

public class TrustpointSelectorGrp extends GroupBD {
    private static final String LABEL_TRUSTPOINT_NAME = "Trustpoint Name";

    private static final String LABEL_CERTIFICATE = "Certificate";

    private static final String LABEL_CA_NAME = "Issuer Name (CA)";

    private static final String LABEL_SUBJECT_NAME = "Subject Name";

    /**
     * Values for _type. They choose which model query updateTable uses.
     */
    public static final int TYPE_ALL_TRUSTPOINTS = 0;

    public static final int TYPE_CA_TRUSTPOINTS = 1;

    public static final int TYPE_PROXY_TRUSTPOINTS = 2;

    public static final int TYPE_EXPORTABLE = 3;

    private static final String DESCR = "Select the Certificate Trustpoints";

    // the type of trustpoints to display.
    private int _type;

    /**
     * data model.
     *
     */
    private TrustpointModel _trustpointDM;

    /**
     * Description label.
     */
    private LabelBD _descr;

    /**
     * trustpoint table.
     */
    private TableBD _tpTab;

    private StringColumnBD _tpName;

    private StringColumnBD _caName;

    private StringColumnBD _subjectName;

    /**
     * Accepts a TrustpointModel.
     * @param dm
     */
    public TrustpointSelectorGrp(TrustpointModel dm) {
        this(TrustpointSelectorGrp.TYPE_ALL_TRUSTPOINTS, dm);
    }

    /**
     * Uses the given type and always includes the description label.
     */
    public TrustpointSelectorGrp(int type, TrustpointModel dm) {
        this(type, true, dm);
    }

    /**
     * @param type
     * @param includeDescr
     * @param dm
     */
    public TrustpointSelectorGrp(int type, boolean includeDescr, TrustpointModel dm) {
        _type = type;
        _trustpointDM = dm;
        constructUI(includeDescr);
    }

    /**
     * @return Returns the selected trustpoints or null if none is selected.
     */
    public Trustpoint[] getTrustpoints() {
        Vector tpNameVec = new Vector();

        int[] rows = _tpTab.getSelectedRows();
        if (rows == null || rows.length == 0) {
            return null;
        }

        for (int idx = 0; idx < rows.length; idx++) {
            tpNameVec.addElement(_tpName.getVal(rows[idx]));
        }

        Vector tpVec = _trustpointDM.getTrustpoints(tpNameVec);
        Trustpoint[] tpArr = new Trustpoint[tpVec.size()];
        tpVec.toArray(tpArr);

        return tpArr;
    }

    /**
     * @param includeDescription
     *            tells whether to include the description in the view.
     */
    private void constructUI(boolean includeDescription) {
        ColumnGroupBD certColGrp = null;

        if (includeDescription) {
            _descr = GUIHelper.createLabel(DESCR);
        }

        _tpTab = new TableBD();
        // Allow multiple selection.
        _tpTab._selectionMode = SelectionMode.MULTI_INTERVAL;

        _tpName = GUIHelper.createStringColumn(LABEL_TRUSTPOINT_NAME, true);
        _caName = GUIHelper.createStringColumn(LABEL_CA_NAME, true);
        _subjectName = GUIHelper.createStringColumn(LABEL_SUBJECT_NAME, true);

        // The subject and CA name columns sit under one "Certificate" header. The trustpoint name
        // column stays on its own.
        certColGrp = new ColumnGroupBD();
        certColGrp.setLabel(LABEL_CERTIFICATE);
        certColGrp.setAlias(LABEL_CERTIFICATE);
        certColGrp.add(_subjectName);
        certColGrp.add(_caName);

        _tpTab.add(_tpName);
        _tpTab.add(certColGrp);

        layoutComponents();
    }

    /**
     * @param filterNames
     *            the list of trustpoint names to be filtered out.
     */
    public void updateTable(String[] filterNames) {
        Vector trustpoints = null;

        if (_type == TYPE_ALL_TRUSTPOINTS) {
            trustpoints = _trustpointDM.getTrustpoints();
        } else if (_type == TYPE_CA_TRUSTPOINTS) {
            trustpoints = _trustpointDM.getCATrustpoints();
        } else if (_type == TYPE_PROXY_TRUSTPOINTS) {
            trustpoints = _trustpointDM.getProxyTrustpoints(true);
        } else if (_type == TYPE_EXPORTABLE) {
            trustpoints = _trustpointDM.getExportable(true);
        }

        clearTable();
        // Nothing to be found.
        int count = trustpoints.size();
        if (count == 0) {
            return;
        }

        Trustpoint tp = null;
        for (int idx = 0; idx < count; idx++) {
            tp = (Trustpoint) trustpoints.elementAt(idx);

            if (filterNames != null) {
                int idx2 = 0;
                String tpName = tp.getName();

                for (; idx2 < filterNames.length; idx2++) {
                    if (filterNames[idx2].equals(tpName)) {
                        break;
                    }
                }

                // Needs to be filtered. So skip to the next one.
                if (idx2 != filterNames.length) {
                    continue;
                }
            }

            // All three columns are appended together, so row i of each column describes the same
            // trustpoint. getTrustpoints and getRowCount depend on this.
            _tpName.appVal(tp.getName());
            _caName.appVal(Certificate.ldapToDisplayStr(tp.getCAName()));
            _subjectName.appVal(Certificate.ldapToDisplayStr(tp.getSubjectName()));
        }
    }

    /**
     * Reset the table.
     */
    private void clearTable() {
        _tpName.clear();
        _caName.clear();
        _subjectName.clear();
    }

    /**
     * Does layout.
     */
    private void layoutComponents() {
        // The description, when present, takes row 0. The table takes the next row with vertical
        // weight 1.0, so the table absorbs the extra height.
        int y = 0;
        if (_descr != null) {
            add(_descr, GBCHelper.getGBC(0, y++, 1.0, 0.0, FillType.BOTH));
        }

        add(_tpTab, GBCHelper.getGBC(0, y++, 1.0, 1.0, FillType.BOTH));
    }

    /**
     * @param text
     *            the text to set.
     */
    public void setDescr(String text) {
        // Does nothing when the group was built without a description.
        if (_descr != null) {
            _descr.setText(text);
        }
    }

    /**
     * @return Returns the row count.
     */
    public int getRowCount() {
        // Counts only the name column, which matches the other two because updateTable and
        // clearTable change all three together.
        return _tpName.length();
    }

}
