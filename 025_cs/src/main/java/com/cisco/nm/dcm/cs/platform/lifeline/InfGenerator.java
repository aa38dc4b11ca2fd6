/*
 * Contract for a lifeline generator: getters and setters for its configuration, plus generate,
 * which receives a parameter table, a filter, a reporter and a total heap size and returns an int.
 * The nested enums name the known generators and the three categories.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

import java.util.Hashtable;

public interface InfGenerator  {

    public enum Generator { Performance, Events, CBuffers, Properties, Config_db, EMS_db, ACE_native, ANM_console, Networking, RMO_mapping, System_info, web, hot_fix }
    public enum Category { predefined, generic, dynamic }

    public String getGeneratorName();
    public void setGeneratorName(String name);

    public boolean isEnabled();
    public void setEnabled(boolean enabled);

    public String getDescription();
    public void setDescription(String description);

    public int getPriority();
    public void setPriority(int priority);

    public int getUsePercentage();
    public void  setUsePercentage(int percentage);

    public Category getCategory();
    public void setCategory(Category category);

    public String getPreferredPath();
    /**
     * Failures are reported as DcmLifelineException; the meaning of the returned int is left to
     * each implementation.
     */
    public int generate(Hashtable<Object, Object> param, InfFilter filter, InfReporter reporter, int totalHeapSize) throws DcmLifelineException;

}
