/*
 * Makes the inherited password tag available here without adding members.
 */
package com.cisco.nm.uid.taglib.html;

public class PasswordTag extends com.cisco.nm.uii.taglib.html.PasswordTag
{

}
