package com.cisco.nm.util.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.management.DescriptorKey;

/**
 * Annotation on an method associated with mgmt MBean attributes
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MgmtPropertyDoc
{
	/** Key for descriptor query */
    static final String DESCRIPTION_KEY = "mgmtPropDoc.description";
    
    // Exposed on the attribute's descriptor under this key.
    @DescriptorKey(DESCRIPTION_KEY)
    String description();
}
