/*
 * Describes a method by int id, name and description; equals takes a MethodIf, so it overloads
 * Object.equals and does not override it.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

public interface MethodIf
{
    public int getId();
    public String getName();
    public String getDescr();
    public void setId(int id);
    public void setName(String name);
    public void setDescr(String descr);
    public boolean equals(MethodIf e);
}
