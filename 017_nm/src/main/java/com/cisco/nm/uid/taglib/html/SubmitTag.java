package com.cisco.nm.uid.taglib.html;

/**
 * Tag for input fields of type "submit".
 */
public class SubmitTag extends com.cisco.nm.uii.taglib.html.SubmitTag {
}
