package com.cisco.nm.uii.security;

/** Class holding the page security definition
 * 
 * 
 *
 */

public class UIIPageSecurity extends UIISecurityMapping
{
}
