/*
 * Reflection helpers that map an element name onto a bean's public methods. Getters are found as
 * get plus the name or the bare name, and setters as a prefix plus the name with exactly one
 * parameter, both matched ignoring case. methodInvoker calls the chosen method and turns any
 * reflection failure into an XmlToBeansException that carries the element path, and
 * createCollection supplies the empty collection handed to collection setters.
 */
package com.cisco.nm.util.xmlToBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class XmlToBeansUtils
{
    /**
     * Holds a getter's declared return type and the value it returned for the bean.
     */
    public static class GetMethodResult
    {
        public Class<?> methodType;
        public Object   methodResult;
        
        GetMethodResult(Class<?> methodType,Object methodResult)
        {
            this.methodType = methodType;
            this.methodResult = methodResult;
        }
    }
	public static GetMethodResult callGetMethod(Object bean,Element memberElement) throws XmlToBeansException
	{
        // For an element named Address this tries getAddress, then address, ignoring case in both.
        String methodName = "get" + memberElement.getNodeName();

        if( bean == null )
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,"Cannot call method on null bean " + methodName,memberElement);
        
        // A match is taken by name alone; if the method needs parameters, the no-argument invoke
        // below fails and is reported as INVALID_CLASS_METHOD.
        Method method = getMethod(bean.getClass(),methodName);
        if( method == null )
            method = getMethod(bean.getClass(),memberElement.getNodeName());

        if( method == null )
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,
                                          "Failed to find method " + methodName +
                                          " or " + memberElement.getNodeName() +
                                          " in class " + bean.getClass().getCanonicalName(),memberElement); 

        Class<?> methodType = method.getReturnType();
        
        Object methodResult = null;
        
        try
        {
            methodResult = method.invoke(bean);
            methodType = method.getReturnType();
        }
        catch(Exception ex)
        {
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,"Failed to invoke method : " + methodName + " on class " + bean.getClass().getCanonicalName(),memberElement,ex); 
        }
        
        return new GetMethodResult(methodType,methodResult);
	}
	    
    public static class SetMethodResult
    {
        public Class<?> paramType;
        public Method   method;
        
        SetMethodResult(Class<?> paramType,Method method)
        {
            this.paramType = paramType;
            this.method = method;
        }
    }
    /**
     * The first case-insensitive name match is the only one examined, so an earlier overload with
     * a different parameter count makes the lookup fail even if a one-argument version exists.
     */
    public static SetMethodResult querySetMethod(Object bean,String type,Element memberElement) throws XmlToBeansException
    {
        
        String methodName = type + memberElement.getNodeName();

        if( bean == null )
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,"Cannot call method on null bean " + methodName,memberElement);
        
        Method method = getMethod(bean.getClass(),methodName);

        if( method == null )
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,
                                          "Failed to find method " + methodName +
                                          " in class " + bean.getClass().getCanonicalName(),memberElement); 

        Class<?>[] paramTypes = method.getParameterTypes();
        if( paramTypes.length != 1 )
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,
                                          "Method " + methodName + 
                                          " in class " + bean.getClass().getCanonicalName() + " doesn't take 1 argument",memberElement);
        
        Class<?> paramType = paramTypes[0]; 
        
        return new SetMethodResult(paramType,method);
    }
    
    /**
     * Wraps every exception, including ones thrown by the method itself and argument mismatches
     * such as null for a primitive parameter; the message shows the target's toString.
     */
    public static Object methodInvoker(Element beanElement,Method method,Object obj,Object... args) throws XmlToBeansException
    {
        try
        {
            Object result = method.invoke(obj, args);
            return result;
        }
        catch (Exception ex)
        {
            throw new XmlToBeansException(XmlToBeansException.INVALID_CLASS_METHOD,"Failed to invoke reflection method " +  method.getName() + " on class " + obj + " : " + ex.getMessage(), beanElement,ex); 
        }
    }
    
	/**
	 * Searches public methods, inherited ones included, and returns the first name match in the
	 * order Class.getMethods gives, which the JDK leaves unspecified, so among overloads the pick
	 * is not fixed.
	 */
	public static Method getMethod(Class<?> clas,String methodName)
	{		
		Method[] clasMethods = clas.getMethods();
		
		for( Method clasMethod : clasMethods )
		{
			if( clasMethod.getName().equalsIgnoreCase(methodName) )
				return clasMethod;
		}
			
		return null;
	}
	
	/**
	 * The canonical name is null for local and anonymous classes.
	 */
	public static String getComplexClassName(Class<?> beanClass)
	{
		String complexBeanName = beanClass.getCanonicalName();
		
		return complexBeanName;
	}
	
	/**
	 * Empty for anonymous classes.
	 */
	public static String getSimpleClassName(Class<?> beanClass)
	{
		String simpleBeanName = beanClass.getSimpleName();

		return simpleBeanName;
	}
	
    /**
     * Set types get a LinkedHashSet, which keeps document order and drops items equal to earlier
     * ones; List, Collection and other Collection subtypes such as Queue get an ArrayList.
     */
    public static Collection<Object> createCollection(Class<?> paramType,Element memberElement) throws XmlToBeansException
    {
        Collection<Object> collection = null;
        
        if( Set.class.isAssignableFrom(paramType) )
            collection = new LinkedHashSet<Object>();
        else if( List.class.isAssignableFrom(paramType) || Collection.class.isAssignableFrom(paramType) )
            collection = new ArrayList<Object>();
        else
            throw new XmlToBeansException(XmlToBeansException.FAILURE_OBJECT_CREATE,"Failed to create new collection type : " + paramType,memberElement);
        
        return collection;
    }
    
    /**
     * Compares with equals, so it can return the collection's own instance of a value equal to
     * equalTo; it returns null when nothing matches.
     */
    public static Object collectionFindActualObject(Collection<Object> collection,Object equalTo)
    {
        for( Object object: collection )
        {
            if( object.equals(equalTo) )
                return object;
        }

        return null;
    }
}
