package com.cisco.nm.util.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.management.DescriptorKey;

/**
 * Annotation on an interface associated with mgmt MBeans and attributes
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MgmtDoc
{
	/** Key for descriptor query */
    static final String DESCRIPTION_KEY = "mgmtDoc.description";
	
	// DescriptorKey copies the description into the MBean's descriptor for JMX clients.
	@DescriptorKey(DESCRIPTION_KEY)
	String description();
}
