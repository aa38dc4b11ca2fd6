/*
 * Shows a read-only detail panel for one RSA key pair, with general fields, a table of associated
 * trustpoints with their proxy certificate subjects, and the public key text. The constructor
 * builds every field and lays out the sub-groups: general and trustpoints side by side in row 1,
 * public key spanning both columns in row 2. The constructor calls createTrustpointsTable, which
 * creates the columns that update fills row by row. update clears every field and column first,
 * refills them when a key pair is given, and then redraws the group.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.keypair;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.Certificate;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.ReadonlyBooleanFieldBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaFieldBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.util.Vector;

/**
 * Key Pair Details Group.
 * 
 */
public class KeyPairGrp extends GroupBD {

    GroupBD generalGrp;

    StringFieldBD name;

    StringFieldBD modulus;

    StringFieldBD usage;

    StringFieldBD generationTime;

    ReadonlyBooleanFieldBD exportable;

    GroupBD trustpointsGrp;

    /**
     * Two-column table whose rows are filled by index in update, with tpName and proxyCertStatus
     * sharing the same row number for each trustpoint.
     */
    TableBD trustpoints;

    StringColumnBD tpName;

    StringColumnBD proxyCertStatus;

    GroupBD publicKeyGrp;

    TextAreaFieldBD publicKey;

    GroupBD labelGrp;

    /**
     * Constructor.
     */
    public KeyPairGrp(Device device) {
        setLabel("Key Pair Details");
        setBorderDepressed(true);

        labelGrp = new GroupBD();
        generalGrp = new GroupBD();
        trustpointsGrp = new GroupBD();
        publicKeyGrp = new GroupBD();

        // Construct the note saying that a key pair should be selected from the table
        LabelBD note = new LabelBD();
        note.setText("Select a key pair to view the details");
        note._image =
                Descr.getInstance().getResource("images/informational16.gif"); //$NON-NLS-1$
        labelGrp.add(note);

        name = new StringFieldBD();
        name._alias = "Key Pair Name";
        name._options.incl(FieldOption.READONLY);
        // SOL clients get a shorter width sample string for the name field than other client
        // types, so the field is sized narrower there.
        if (Engine.getClientType() == ClientType.SOL) {
            name.setWidth("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"); //$NON-NLS-1$
        } else {
            name.setWidth("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"); //$NON-NLS-1$
        }

        modulus = new StringFieldBD();
        modulus._alias = "Key Size (bits)";
        modulus._options.incl(FieldOption.READONLY);

        usage = new StringFieldBD();
        usage._alias = "Usage";
        usage._options.incl(FieldOption.READONLY);

        generationTime = new StringFieldBD();
        generationTime._alias = "Generation/Import Time";
        generationTime._options.incl(FieldOption.READONLY);

        exportable =
                GUIHelper.createROBooleanField("Exportable");

        LayoutConstraints lc = new LayoutConstraints();
        lc.setFill(FillType.HORIZONTAL);
        lc.setWeightx(1.0);
        generalGrp.setLabel("General");
        generalGrp.add(name);
        generalGrp.add(modulus);
        generalGrp.add(usage);
        generalGrp.add(generationTime);
        generalGrp.add(exportable);

        // Construct the trustpoints table
        createTrustpointsTable();
        // trustpoints must already exist here, which is why createTrustpointsTable runs first; the
        // internal vertical padding of 60 gives the table extra height beyond its content.
        lc = new LayoutConstraints();
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        lc.setFill(FillType.BOTH);
        lc.setIpady(60);
        trustpointsGrp.setLabel("Associated Trustpoints");
        trustpointsGrp.add(trustpoints, lc);

        // Construct the Public key field
        publicKey = new TextAreaFieldBD();
        publicKey._options.incl(FieldOption.HTML);
        publicKey._options.incl(FieldOption.READONLY);
        publicKeyGrp.setLabel("Public Key");
        publicKeyGrp.add(publicKey);

        // General takes weight 0.1 and trustpoints 0.9 of row 1's extra width, so nearly all added
        // width goes to the table; the public key group spans both columns and, with weighty 1.0,
        // takes the extra height.
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(1);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(0.1);
        add(generalGrp, lc);

        lc = new LayoutConstraints();
        lc.setGridx(1);
        lc.setGridy(1);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(0.9);
        add(trustpointsGrp, lc);

        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(2);
        lc.setGridwidth(2);
        lc.setFill(FillType.BOTH);
        lc.setWeightx(1.0);
        lc.setWeighty(1.0);
        add(publicKeyGrp, lc);
    }

    /**
     * Updates the fields with the passed values.
     * 
     * @param keypair RSAKeyPair object or <code>null</code>
     */
    void update(RSAKeyPair keypair) {
        // Columns are cleared before refilling so rows from a previously shown key pair do not
        // linger when the new one has fewer trustpoints.
        labelGrp.clear();

        tpName.clear();
        proxyCertStatus.clear();

        // Fields are reset first, so a null key pair leaves the panel blank instead of showing
        // stale values.
        name.setVal(""); //$NON-NLS-1$
        modulus.setVal(""); //$NON-NLS-1$
        usage.setVal(""); //$NON-NLS-1$
        generationTime.setVal(""); //$NON-NLS-1$
        exportable.setValue(false);
        publicKey.setVal(""); //$NON-NLS-1$

        if (keypair != null) {
            // update the main fields
            name.setVal(keypair.getName());
            // The integer size becomes text by concatenation, e.g. 1024 becomes "1024".
            modulus.setVal(keypair.getKeySize() + ""); //$NON-NLS-1$
            usage.setVal(keypair.getUsage());
            generationTime.setVal(keypair.getGenerationTime());
            exportable.setValue(keypair.getExportable());

            // update the trustpoints table.
            Vector trustpoints = keypair.getTrustpoints();
            // A null trustpoint list leaves the table empty while the other fields and the public
            // key are still filled.
            if (trustpoints != null) {
                int tpCount = trustpoints.size();
                Trustpoint tp = null;
                Certificate proxyCert = null;
                String subjectName = null;
                for (int idx = 0; idx < tpCount; idx++) {
                    tp = (Trustpoint) trustpoints.elementAt(idx);
                    proxyCert = tp.getProxyCertificate();
                    // A trustpoint without a proxy certificate gets an empty subject, and only
                    // non-empty subjects are passed to ldapToDisplayStr for display formatting.
                    subjectName = (proxyCert != null) ? proxyCert.getSubjectName() : ""; //$NON-NLS-1$
                    if (!subjectName.equals("")) { //$NON-NLS-1$
                        subjectName = Certificate.ldapToDisplayStr(subjectName);
                    }
                    // Both columns are written at the same index so each trustpoint name stays on
                    // the same row as its subject.
                    tpName.setVal(idx, tp.getName());
                    proxyCertStatus.setVal(idx, subjectName);
                }
            }
            // update the public key
            publicKey.setVal(keypair.getPubKeyStr(true));
        }
        // A failure during refresh is only logged, so update never throws to its caller after the
        // values are set.
        try {
            refresh();
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
    }

    /**
     * Creates the table for the trustpoints
     */
    void createTrustpointsTable() {
        // Columns are added in order name then subject, which fixes their left-to-right order in
        // the table.
        trustpoints = new TableBD();
        tpName = new StringColumnBD();
        tpName._alias = "Trustpoint Name";
        tpName._label = "Trustpoint Name";

        proxyCertStatus = new StringColumnBD();
        proxyCertStatus._alias = "Subject Name";
        proxyCertStatus._label = "Subject Name";

        trustpoints.add(tpName);
        trustpoints.add(proxyCertStatus);
    }
}
