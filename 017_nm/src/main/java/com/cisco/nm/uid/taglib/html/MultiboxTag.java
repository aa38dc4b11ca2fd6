/*
 * Makes the inherited multibox tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class MultiboxTag extends com.cisco.nm.uii.taglib.html.MultiboxTag
{

}
