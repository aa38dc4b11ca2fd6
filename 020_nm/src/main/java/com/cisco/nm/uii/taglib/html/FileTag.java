package com.cisco.nm.uii.taglib.html;

/**
 * UII's FileTag: Struts' html tag of the same name, under the UII tag library.
 */
public class FileTag extends org.apache.struts.taglib.html.FileTag {
}
