/*
 * Builds the certificate wizard start pane for an Env's device from a fixed intro line, a lock
 * watermark image and one task group. The group holds a CertWizardOption for setup, import and
 * export, in that order. getCertTasks is static because its result must reach the WizardsPane
 * super constructor.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardTask;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardTaskGroup;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardsPane;

public class CertWizardOptionsPane extends WizardsPane
{
    public CertWizardOptionsPane(Env env)
    {
        super(env.getDevice(),
              "The certificate wizards will help you perform the following tasks:", //$NON-NLS-1$
              getCertTasks(env));
       
        setWaterMarkImg(GUIHelper.getImageURL("bg_lock.gif")); //$NON-NLS-1$
    }

    private static WizardTaskGroup[] getCertTasks(Env env)
    {
        WizardTask[] tasks = {
                // generate CSR and setup trustpoint
                new CertWizardOption(CertWizardType.TRUSTPOINT_SETUP, env),
                new CertWizardOption(CertWizardType.CERT_IMPORT, env),
                new CertWizardOption(CertWizardType.CERT_EXPORT, env)
        };

        // All three options share a single group.
        WizardTaskGroup[] groups = {new WizardTaskGroup(tasks)};
        

        return groups;
    }
}
