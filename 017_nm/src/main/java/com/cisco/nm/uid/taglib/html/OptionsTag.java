/*
 * Makes the inherited options tag available here, adding no members.
 */
package com.cisco.nm.uid.taglib.html;

public class OptionsTag extends com.cisco.nm.uii.taglib.html.OptionsTag
{

}
