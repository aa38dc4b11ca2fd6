package com.cisco.nm.uii.taglib.html;

/**
 * UII's ErrorsTag: Struts' html tag of the same name, under the UII tag library.
 */
public class ErrorsTag extends org.apache.struts.taglib.html.ErrorsTag {
}
