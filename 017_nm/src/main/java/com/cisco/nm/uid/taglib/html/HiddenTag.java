/*
 * Makes the inherited hidden field tag available here, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class HiddenTag extends com.cisco.nm.uii.taglib.html.HiddenTag
{
}
