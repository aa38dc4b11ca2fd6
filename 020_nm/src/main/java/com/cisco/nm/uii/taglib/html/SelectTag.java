package com.cisco.nm.uii.taglib.html;

/**
 * UII's SelectTag: Struts' html tag of the same name, under the UII tag library.
 */
public class SelectTag extends org.apache.struts.taglib.html.SelectTag {
}
