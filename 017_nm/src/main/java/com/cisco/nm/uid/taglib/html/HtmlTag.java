/*
 * Makes the inherited html tag available in this package without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class HtmlTag extends com.cisco.nm.uii.taglib.html.HtmlTag
{

}
