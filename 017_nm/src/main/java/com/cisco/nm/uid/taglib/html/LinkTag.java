/*
 * Makes the inherited link tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class LinkTag extends com.cisco.nm.uii.taglib.html.LinkTag
{

}
