/*
 * Pairs a JobOptionType with its value and display strings.
 */
package com.cisco.nm.xms.xdi.ags.swimjoboptions;

public class JobOptions
{
    public JobOptionType optionType;
    public String value;
    public String display;
}
