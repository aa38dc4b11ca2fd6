/*
 * A JMX management bean that holds two Velocity engine switches, whether inline velocimacros may
 * replace global ones and whether numbers and booleans are passed as concrete types. Each setter
 * stores the new value and then calls notifyAttributeChange with the attribute name, the type name
 * and the old and new values. instance() fetches the registered bean by this class's canonical
 * name and casts it to the MBean interface.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

/**
 * Implementation bean for VelocityMgmtMBean
 */
public class VelocityMgmt extends JmxMgmtBean implements VelocityMgmtMBean
{
    public static VelocityMgmtMBean instance()
    {
        return (VelocityMgmtMBean) JmxMgmt.getBeanByName(VelocityMgmt.class.getCanonicalName());
    }

    /*****************************************************************************************
     *****************************************************************************************
     **         
     ** INLINE VMS
     **
     *****************************************************************************************
     *****************************************************************************************/
    private boolean inlineVMsReplaceGlobal = true;

    /**
     * Defaults to true, so inline velocimacros may replace global ones until changed.
     */
    @Override
    public boolean getInlineVMsReplaceGlobal()
    {
        return inlineVMsReplaceGlobal;
    }

    @Override
    public void setInlineVMsReplaceGlobal(boolean inlineVMsReplaceGlobal)
    {
        boolean oldVal = this.inlineVMsReplaceGlobal;
        this.inlineVMsReplaceGlobal = inlineVMsReplaceGlobal;
        // Notifies after assigning, so a listener reading the bean sees the new value; a notice is
        // sent even when the value did not change.
        super.notifyAttributeChange("InlineVMsReplaceGlobal", "java.lang.Boolean", oldVal, inlineVMsReplaceGlobal);
    }

    /*****************************************************************************************
     *****************************************************************************************
     **         
     ** USE CONCRETE TYPES
     **
     *****************************************************************************************
     *****************************************************************************************/
    private boolean useConcreteTypes = false;

    /**
     * Defaults to false, so numbers and booleans are passed as strings until changed.
     */
    @Override
    public boolean getUseConcreteTypes()
    {
        return useConcreteTypes;
    }

    @Override
    public void setUseConcreteTypes(boolean useConcreteTypes)
    {
        boolean oldVal = this.useConcreteTypes;
        this.useConcreteTypes = useConcreteTypes;
        // The attribute name matches the getter without its "get" prefix, as JMX derives it from
        // the getter and setter pair.
        super.notifyAttributeChange("UseConcreteTypes", "java.lang.Boolean", oldVal, useConcreteTypes);
    }
    
}
