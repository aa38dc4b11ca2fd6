/*
 * Holds a namespace and local part paired with a type, given either as a bean class name or as a
 * Java Class, and each part can be reset after construction.
 */
package com.cisco.nm.xms.ctm.common;

public class CTMSerializer 
{
	private String namespace ;
	private String localPart ;
	private String beanName = null;
	private Class javaType = null;

	public CTMSerializer() 
	{
	}
	
	public CTMSerializer(String namespace, String localpart, String javabean) 
	{
		this.beanName = javabean;
		this.namespace = namespace;
		this.localPart = localpart;
	}

	public void setBeanName(String beanName) 
	{
		this.beanName = beanName ;
	}

	public String getBeanName()
	{
		return beanName ;
	}

	public void setNamespace(String namespace)
	{
		this.namespace = namespace ;
	}

	public String getNamespace() 
	{
		return namespace ;
	}

	public void setLocalPart(String localPart) 
	{
		this.localPart = localPart ;
	}
	
	public String getLocalPart()
	{
		return localPart ;
	}

	/**
	 * javaType is left out of this text, so an entry built from a Class prints null in the bean
	 * name position.
	 */
	public String toString()
	{
		String str = namespace  + " , " + localPart + " , " + beanName ;
		return str ;
	}


	/**
	 * Sets beanName to null so only the Class names the type; the string constructor leaves
	 * javaType null instead.
	 */
	public CTMSerializer(String namespace,String localPart, Class javaType)
	{
		this.javaType = javaType ;
		this.namespace = namespace ;
		this.localPart = localPart ; 
		this.beanName= null;
	} 

	public Class getjavaType()
	{
		return this.javaType ;
	}

	public void setjavaType(Class javaType)
	{
		this.javaType  = javaType;
	}
}
