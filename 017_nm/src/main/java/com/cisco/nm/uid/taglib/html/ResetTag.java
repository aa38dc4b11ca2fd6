package com.cisco.nm.uid.taglib.html;

/**
 * Tag for input fields of type "reset".
 */
public class ResetTag extends com.cisco.nm.uii.taglib.html.ResetTag {
}
