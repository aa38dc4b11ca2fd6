package com.cisco.nm.uii.taglib.html;

/**
 * UII's ImgTag: Struts' html tag of the same name, under the UII tag library.
 */
public class ImgTag extends org.apache.struts.taglib.html.ImgTag {
}
