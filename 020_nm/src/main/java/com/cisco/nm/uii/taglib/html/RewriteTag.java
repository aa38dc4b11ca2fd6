package com.cisco.nm.uii.taglib.html;

/**
 * UII's RewriteTag: Struts' html tag of the same name, under the UII tag library.
 */
public class RewriteTag extends org.apache.struts.taglib.html.RewriteTag {
}
