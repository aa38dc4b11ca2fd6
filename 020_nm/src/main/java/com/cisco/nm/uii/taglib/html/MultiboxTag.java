package com.cisco.nm.uii.taglib.html;

/**
 * UII's MultiboxTag: Struts' html tag of the same name, under the UII tag library.
 */
public class MultiboxTag extends org.apache.struts.taglib.html.MultiboxTag {
}
