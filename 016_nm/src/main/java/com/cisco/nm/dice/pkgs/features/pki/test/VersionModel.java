package com.cisco.nm.dice.pkgs.features.pki.test;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.xms.cliparser.IosVersion;

/**
 * Sets a fixed IOS version on the platform and the CLI parser.
 */
public class VersionModel
        extends ModelController {
    /**
     * Saved ENV object.
     */
    protected transient Env env;

    /**
     * Constructor.
     */
    public VersionModel(Env e) {
        this.env = e;
    }

    /**
     * Initialize the VersionModel.
     */
    public void init()
            throws Exception {
        // Wait for the ConnectionModel to be initialized.
        DMHelper.getConnectionModel(_device).waitForState(ModelState.CONSTRUCTED);

        // One version object feeds both the platform and the CLI parser, keeping the two
        // consistent.
        IosVersion version = new IosVersion("12.3(7)");

        env.getPlatform().setSwVersion(version);

        _device._dc.getCliContext().setCliParserInfo(
                version._versionStr,
                "/com/cisco/nm/dice/pkgs/features/pki/grammar/");
        // Changed only after both are set, so anything waiting for CONSTRUCTED sees the fixed
        // version.
        changeState(ModelState.CONSTRUCTED);
    }
}
