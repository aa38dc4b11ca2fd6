/*
 * Makes the inherited img tag available here, adding no members of its own.
 */
package com.cisco.nm.uid.taglib.html;

public class ImgTag extends com.cisco.nm.uii.taglib.html.ImgTag
{

}
