/*
 * Describes one entry on the certificate wizard menu, one per CertWizardType, and opens the
 * matching wizard when it is chosen. The static helpers build the label, the wrapped description
 * and the scenario image from the type and environment. They are static so the constructor can
 * pass their results to the WizardTask super constructor before any field is set. launchTask later
 * uses the stored type and Env to pick the TrustpointSetupWizard mode.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardTask;
import com.cisco.nm.uid.base.WizardBD;

import java.net.URL;
import java.text.MessageFormat;

public class CertWizardOption extends WizardTask
{
    /**
     * Column width passed to GUIHelper.wrapLabel for task descriptions.
     */
    private static final int MAX_DESCR_WIDTH       = 70;

    public final static String EXPORT_SCENARIO_IMG = "tp_export_scenario.gif"; //$NON-NLS-1$

    public final static String IMPORT_SCENARIO_IMG = "tp_import_scenario.gif"; //$NON-NLS-1$

    public final static String CONFIG_SCENARIO_IMG = "tp_config_scenario.gif"; //$NON-NLS-1$

    CertWizardType             _wizType;

    Env                        _pkiEnv;

    public CertWizardOption(CertWizardType type, Env env)
    {
        this(type, null, env);
    }

    public CertWizardOption(CertWizardType type, URL img, Env env)
    {
        // A null img falls back to the type's scenario image from getTaskImg.
        super(getTaskLabel(type, env), getTaskDescr(type, env), (img == null ? getTaskImg(type) : img));
        _wizType = type;
        _pkiEnv = env;
    }

    public void launchTask(Device device)
    {
        WizardBD wizard = null;
        String title;
        int ret = 0;

        // Setup and import first go through GUIHelper.warnPendingDelivery for the device, and any
        // non-zero answer cancels the launch; export skips this check.
        if (_wizType != CertWizardType.CERT_EXPORT)
        {
            title = (_wizType == CertWizardType.TRUSTPOINT_SETUP ? "Certificate Trustpoint Setup Wizard"
                                                                : "Certificate Import Wizard");

            ret = GUIHelper.warnPendingDelivery(_pkiEnv.getDevice(), title);

            if (ret != 0)
                return;
        }

        // the first argument selects the wizard mode
        switch (_wizType.getValue())
        {
            case CertWizardType.TRUSTPOINT_SETUP_Val:
                wizard = new TrustpointSetupWizard(1, _pkiEnv);
                break;
    
            case CertWizardType.CERT_IMPORT_Val:
                wizard = new TrustpointSetupWizard(7, _pkiEnv);
                break;
    
            case CertWizardType.CERT_EXPORT_Val:
                wizard = new TrustpointSetupWizard(8, _pkiEnv);
                break;
    
            // Types added through CertWizardType.extendWith land here, leaving wizard null so
            // nothing opens.
            default:
                break;
        }

        if (wizard != null)
            wizard.open();
    }

    /**
     * Only the import and export labels read env, through its platform name, so env may be null
     * for TRUSTPOINT_SETUP alone; unknown types give null.
     */
    public static String getTaskLabel(CertWizardType type, Env env)
    {
        switch (type.getValue())
        {
        	case CertWizardType.TRUSTPOINT_SETUP_Val:
        		return "Generate Certificate Signing Request (CSR) and Enroll with CA"; //$NON-NLS-1$
        
        	case CertWizardType.CERT_IMPORT_Val:
        		return MessageFormat.format("Import Certificates and Private Key to {0}", //$NON-NLS-1$
        				new String[]{env.getPlatform().getName()});
        
        	case CertWizardType.CERT_EXPORT_Val:
                return MessageFormat.format("Export Certificates and Private Keys from {0}", //$NON-NLS-1$
                        new String[]{env.getPlatform().getName()});
    
            default:
            	return null;
        }
    }

    public static String getTaskDescr(CertWizardType type, Env env)
    {
        String descr = null;

        switch (type.getValue())
        {
            case CertWizardType.TRUSTPOINT_SETUP_Val:
                descr = "Configure a certificate Trustpoint, generate the Certificate Signing Request (CSR), " +
				        "and install the SSL certificate obtained using the CSR. The wizard will also help " +
				        "configure certification authority (CA) Trustpoints and install a CA certificate or a " +
				        "CA certificate chain.";
                break;

            case CertWizardType.CERT_IMPORT_Val:
                descr = MessageFormat.format("Import SSL certificate, issuer CA certificate, and private key to {0} from an external public-key infrastructure (PKI) system.",
                                              new String[]{env.getPlatform().getName()});
                break;

            case CertWizardType.CERT_EXPORT_Val:
                descr = MessageFormat.format("Export SSL certificates and private keys from {0}.", //$NON-NLS-1$
                                              new String[]{env.getPlatform().getName()});
                break;

            // Returning here skips wrapLabel, so unknown types yield null rather than a wrapped
            // string.
            default:
            	return null;
        }

        return GUIHelper.wrapLabel(descr, MAX_DESCR_WIDTH);
    }

    /**
     * Image names resolve through GUIHelper.getImageURL; unknown types return null, which the
     * constructor passes on unchanged.
     */
    public static URL getTaskImg(CertWizardType type)
    {
        switch (type.getValue())
        {
            case CertWizardType.TRUSTPOINT_SETUP_Val:
                return GUIHelper.getImageURL(CONFIG_SCENARIO_IMG);

            case CertWizardType.CERT_IMPORT_Val:
                return GUIHelper.getImageURL(IMPORT_SCENARIO_IMG);

            case CertWizardType.CERT_EXPORT_Val:
                return GUIHelper.getImageURL(EXPORT_SCENARIO_IMG);

            default:
            	return null;
        }
    }
}
