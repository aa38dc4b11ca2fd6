/*
 * Declares a type that exposes a name through getName.
 */
package com.cisco.nm.workflow.steps;

public interface HasName 
{
	String getName();

}
