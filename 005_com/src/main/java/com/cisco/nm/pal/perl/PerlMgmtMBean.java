/*
 * Management interface with two read-write settings for running perl; the annotations describe the
 * bean and its properties.
 */
package com.cisco.nm.pal.perl;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL Perl")
public interface PerlMgmtMBean {
    
    /**
     * Perl.runSub checks that this path exists and runs it as the interpreter.
     */
    @MgmtPropertyDoc(description = "Absolute path of the Perl installation directory")
    public String getPerlExecutableLocation();
    public void   setPerlExecutableLocation(String perlExecutableLocation);

    @MgmtPropertyDoc(description = "Path of the directory where the \"PAL\" Perl module can be found, relative to the runtime home directory")
    public String getPALPerlModuleLocation();
    public void   setPALPerlModuleLocation(String palPerlModuleLocation);

}
