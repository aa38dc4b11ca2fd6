/*
 * Standard MBean interface: its two getter and setter pairs define the read-write attributes
 * InlineVMsReplaceGlobal and UseConcreteTypes, with descriptions given by MgmtDoc and
 * MgmtPropertyDoc, and VelocityMgmt implements it.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

/**
 * MBean interface for VelocityMgmt
 */
@MgmtDoc (description="Velocity Engine Configuration")
public interface VelocityMgmtMBean
{
    @MgmtPropertyDoc (description = "If true, velocimacros defined inline in a template can replace a globally defined template")
    boolean getInlineVMsReplaceGlobal();
    void setInlineVMsReplaceGlobal(boolean inlineVMsReplaceGlobal);
    
    @MgmtPropertyDoc (description = "If true, velocity will pass numbers and booleans as concrete objects (rather than strings)")
    boolean getUseConcreteTypes();
    void setUseConcreteTypes(boolean useConcreteTypes);
}
