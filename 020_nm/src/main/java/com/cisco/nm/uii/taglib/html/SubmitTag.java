package com.cisco.nm.uii.taglib.html;

/**
 * UII's SubmitTag: Struts' html tag of the same name, under the UII tag library.
 */
public class SubmitTag extends org.apache.struts.taglib.html.SubmitTag {
}
