/*
 * Makes the inherited image tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class ImageTag extends com.cisco.nm.uii.taglib.html.ImageTag
{

}
