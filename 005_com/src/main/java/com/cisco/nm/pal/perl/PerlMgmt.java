/*
 * JMX-managed settings that hold the perl executable path and the module directory used by
 * Perl.runSub. Each setter reports its change with the old and new value through
 * notifyAttributeChange. instance() looks up the registered bean by this class's canonical name.
 */
package com.cisco.nm.pal.perl;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

import java.io.File;

public class PerlMgmt extends JmxMgmtBean implements PerlMgmtMBean {

    private String perlExecutableLocation;
    /**
     * Relative default that Perl resolves through RuntimeSettings.getConfigPath.
     */
    private String palPerlModuleLocation="lib/perl";

    public PerlMgmt() {
        defaultPerlExecutableLocation();
    }

    public static PerlMgmtMBean instance() {
        return (PerlMgmtMBean) JmxMgmt.getBeanByName(PerlMgmt.class.getCanonicalName());
    }
    
    /**
     * PERL_BIN is used as given; otherwise PERL_HOME, or "c:/perl" when unset, plus "/bin/perl",
     * with ".exe" added when the path separator is ";", e.g. PERL_HOME=/usr gives "/usr/bin/perl"
     * where the separator is ":".
     */
    private void defaultPerlExecutableLocation() {
        perlExecutableLocation = System.getenv("PERL_BIN");
        if (perlExecutableLocation == null) {
            String perlPath = System.getenv("PERL_HOME");
            if (perlPath == null) {
                perlPath = "c:/perl";
            }
            perlExecutableLocation = perlPath + "/" +"bin" + "/" +"perl";
            if (File.pathSeparator.equals(";")) {
                perlExecutableLocation += ".exe";
            }
        }
    }

    @Override
    public String getPerlExecutableLocation() {
        return perlExecutableLocation;
    }

    @Override
    public void setPerlExecutableLocation(String perlExecutableLocation) {
        String oldVal = this.perlExecutableLocation;
        this.perlExecutableLocation = perlExecutableLocation;
        super.notifyAttributeChange("PerlExecutableLocation", "java.lang.String", oldVal, perlExecutableLocation);
    }

    @Override
    public String getPALPerlModuleLocation() {
        return palPerlModuleLocation;
    }

    @Override
    public void setPALPerlModuleLocation(String palPerlModuleLocation) {
        String oldVal = this.palPerlModuleLocation;
        this.palPerlModuleLocation = palPerlModuleLocation;
        super.notifyAttributeChange("PALPerlModuleLocation", "java.lang.String", oldVal, palPerlModuleLocation);
    }
}
