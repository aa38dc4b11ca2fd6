package com.cisco.nm.uii.taglib.html;

/**
 * UII's ResetTag: Struts' html tag of the same name, under the UII tag library.
 */
public class ResetTag extends org.apache.struts.taglib.html.ResetTag {
}
