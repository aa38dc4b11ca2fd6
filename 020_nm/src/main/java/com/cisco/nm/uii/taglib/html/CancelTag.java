package com.cisco.nm.uii.taglib.html;

/**
 * UII's CancelTag: Struts' html tag of the same name, under the UII tag library.
 */
public class CancelTag extends org.apache.struts.taglib.html.CancelTag {
}
