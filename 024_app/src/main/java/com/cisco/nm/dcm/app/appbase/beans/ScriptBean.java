/*
 * A script object bean whose only listed available field is number 2.
 */
package com.cisco.nm.dcm.app.appbase.beans;

public class ScriptBean extends ManagedObjectBean
{
    public ScriptBean()
    {
        super(SCRIPT_OBJECT);
        clear();
    }

    public int[] getAvailableFields()
    {
        return AVAILABLE_FIELDS;
    }

    private static final int[] AVAILABLE_FIELDS =
    {
        2
    };
}
