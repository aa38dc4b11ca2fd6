package com.cisco.nm.uid.base;

/**
	This interface tags all UID-generated classes. 
*/
public interface GeneratedClassTag
{
}
