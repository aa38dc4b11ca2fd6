package com.cisco.nm.uii.taglib.html;

/**
 * UII's LinkTag: Struts' html tag of the same name, under the UII tag library.
 */
public class LinkTag extends org.apache.struts.taglib.html.LinkTag {
}
