/*
 * A dialog that lists trustpoints in a TrustpointSelectorGrp and lets the user pick which
 * certificates to export. When filter trustpoints are given, the table is limited to the names
 * reported by their proxy certificates. On OK, save collects the selection without duplicates, and
 * getTrustpoints returns it afterward.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDException;

import java.util.Vector;

public class TrustpointExportCertSelector extends DialogBD {
    //~ Instance Fields ========================================================

    private Trustpoint[] _trustpoints;
    private TrustpointModel _trustpointDM;
    private VariantBD _tabs;
    private TrustpointSelectorGrp _tpGrp;
    private LabelBD _descr;

    //~ Constructors ===========================================================

    public TrustpointExportCertSelector(TrustpointModel dm) {
        // A null filter makes getTrustpointNames return null, which is passed on to updateTable.
        this(dm, null);
    }

    public TrustpointExportCertSelector(TrustpointModel dm,
        Trustpoint[] filterTrustpoints) {
        _trustpointDM = dm;

        constructUI(filterTrustpoints);

        setHelpTag("certif_exprt_wiz_sel_cert_add");
    }

    //~ Methods ================================================================

    private void constructUI(Trustpoint[] filterTrustpoints) {
        _title = "Select Certificates";
        _tpGrp = new TrustpointSelectorGrp(3,
                false, _trustpointDM);

        // Must run after _tpGrp is created, because it fills that group's table.
        filter(filterTrustpoints);

        _descr = GUIHelper.createLabel("Specify the certificates to export by selecting the corresponding Trustpoints.",
                75);
        _buttons = new ButtonBD[] {
                new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)
            };

        layoutComponents();
        setSize(485, 380);
    }

    private void layoutComponents() {
        add(_descr);

        if (_tabs != null) {
            add(_tabs);
        } else {
            add(_tpGrp);
        }
    }

    /**
     * Null until save has run without error.
     */
    public Trustpoint[] getTrustpoints() {
        return _trustpoints;
    }

    public void filter(Trustpoint[] trustpoints) {
        String[] tpNames = getTrustpointNames(trustpoints);

        _tpGrp.updateTable(tpNames);
    }

    /**
     * An empty selection (null from the group) raises a UIDException with a prompt to choose
     * trustpoints. Otherwise duplicates are dropped with Vector.contains, which uses equals,
     * keeping the first occurrence in order.
     */
    @SuppressWarnings("unchecked")
	public void save() throws Exception {
        Trustpoint[] trustpoints = _tpGrp.getTrustpoints();

        if (trustpoints == null) {
            if (_tabs != null) {
                throw new UIDException("Add Certificates Error",
                    new DiceException(
                        "Specify the certificates to export by selecting the corresponding Trustpoints or {0}."));
            }

            throw new UIDException("Add Certificates Error",
                new DiceException(
                    "Specify the certificates to export by selecting the corresponding Trustpoints."));
        }

        Vector trustpointVec = new Vector();

        if (trustpoints != null) {
            for (int idx = 0; idx < trustpoints.length; idx++) {
                if (!trustpointVec.contains(trustpoints[idx])) {
                    trustpointVec.addElement(trustpoints[idx]);
                }
            }
        }

        _trustpoints = new Trustpoint[trustpointVec.size()];
        trustpointVec.toArray(_trustpoints);
    }

    /**
     * Concatenates the trustpoint names listed on each input's proxy certificate, keeping
     * duplicates; for example {"a","b"} and {"b"} give {"a","b","b"}. A null or empty input array
     * gives null.
     */
    private String[] getTrustpointNames(Trustpoint[] trustpoints) {
        Certificate cert = null;
        String[] names = null;
        String[] tmp1 = null;
        String[] tmp2 = null;

        if (trustpoints == null) {
            return (null);
        }

        for (int idx = 0; idx < trustpoints.length; idx++) {
            cert = trustpoints[idx].getProxyCertificate();

            if (names == null) {
                names = cert.getTrustpoints();
            } else {
                tmp1 = cert.getTrustpoints();

                tmp2 = new String[names.length + tmp1.length];
                System.arraycopy(names, 0, tmp2, 0, names.length);
                System.arraycopy(tmp1, 0, tmp2, names.length, tmp1.length);

                names = tmp2;
            }
        }

        return (names);
    }
}
