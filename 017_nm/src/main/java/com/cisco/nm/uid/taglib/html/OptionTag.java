/*
 * Makes the inherited option tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class OptionTag extends com.cisco.nm.uii.taglib.html.OptionTag
{

}
