/*
 * Builds a key-pair export panel that shows the key pair's name, a fixed PEM format, and a radio
 * choice of three destination groups. The constructor runs constructUI, so all fields exist before
 * save is called. save takes the selected radio index, picks the destination group at that index,
 * asks it for its ExternalPKI destination, keeps that in pki and prints its preview to standard
 * output.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

class PEMExportGrp extends GroupBD {

    RSAKeyPair _keypair;
    /**
     * Labels are matched to destination groups by position, so this order must stay the same as
     * the _groups array built in constructUI.
     */
    static final String PEM_OPTIONS[] = {"Local Hard Disk",
    "Copy and Paste", "Remote System"};
    StringFieldBD keypairName;
    StringFieldBD format;
    VariantBD destinationGrps;
    ExternalPKI pki;

    public PEMExportGrp(RSAKeyPair keypair) {
        _keypair = keypair;
        constructUI();
    }

    public void constructUI() {        
        
        keypairName = GUIHelper.createStringField("Key Pair Name");
        keypairName.setVal(_keypair.getName());
        
        format = GUIHelper.createStringField("Format");
        format.setVal("PEM");
        
        destinationGrps = new VariantBD();
        destinationGrps._type = VariantType.RADIO;
        destinationGrps.setAlias("Destination");
        
        ComboValue destinationOptions = new ComboValue();
        destinationOptions.add(PEM_OPTIONS);
        destinationGrps._value = destinationOptions;
        // save casts the selected entry to KeyPairExportGrp, so each group here must be of that
        // type; index 1, "Copy and Paste", maps to KeyPairExportCPGrp.
        destinationGrps._groups = new 
            GroupBD[] {new KeyPairExportLFSGrp(),
            new KeyPairExportCPGrp(),
            new KeyPairExportRFSGrp()};

        GroupBD container = new GroupBD();
        container.add(keypairName);
        container.add(format);
        
        LayoutConstraints lc = 
            new LayoutConstraints().setGridx(0).setGridy(0);
        lc.setWeightx(0.0).setWeighty(0.0).setInsets(5, 10, 0, 0);
        add(container, lc);
        
        // Only the destination group gets weight and fills both ways, so it takes any spare space
        // while the name and format fields stay at the top left.
        lc = new LayoutConstraints().setGridx(0).setGridy(2);
        lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
        add(destinationGrps, lc);        
    }
    
    public void save() throws Exception {
        int selectedGrpIdx = destinationGrps.getSelectedIndex();
        KeyPairExportGrp dest = (KeyPairExportGrp)
            destinationGrps._groups[selectedGrpIdx];
        pki = dest.getDestination();
        System.out.println(pki.getPreview(false, false));
    }
}
