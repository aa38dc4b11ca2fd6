/*
 * Rebuilds a graph of Java objects from a DOM document in which each element describes either a
 * bean, through a className attribute, or a property of the bean that encloses it. xmlToBeans
 * starts at the root element and createBean instantiates it. performSet then walks each child
 * element and calls the matching one-argument setter with a value that is parsed from text by a
 * transformer, built as a collection from the child's own children, or produced by recursing into
 * the child. A BeanStack created for each call keeps the bean being filled on its top. It also
 * keeps a map from elementId values to finished objects, which refElementId attributes look up so
 * the same instance can be shared.
 */
package com.cisco.nm.util.xmlToBean;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.collections.MultiMap;
import com.cisco.nm.workflow.client.XDEFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlToBeans
{
    /**
     * Attribute naming an earlier elementId whose objects are reused instead of a new bean being
     * built; it is checked before className.
     */
    private static final String REF_ELEMENTID = "refElementId";
	/**
	 * Numeric id under which the objects built from an element are recorded once all of its
	 * children have been applied.
	 */
	private static final String ELEMENTID = "elementId";
    private static final String CLASS_NAME = "className";
    /**
     * A property element with this attribute set to exactly "true" yields null, but only when the
     * setter's type has a transformer; collection and bean properties ignore it.
     */
    public static final String NULL_VALUE = "nullValue";
	
    /**
     * Pairs a bean with the element whose child elements are applied to it as setter calls.
     */
    private static class BeanStackItem
    {
        Object bean;
        Element beanElement;
        
        BeanStackItem(Object bean,Element beanElement)
        {
            this.bean = bean;
            this.beanElement = beanElement;
        }
    }
    
    /**
     * One instance exists per conversion. The top of the stack is the bean whose setters
     * performSet calls, and objMap keeps objects under their elementId so later references in the
     * same document can reach them; ids do not carry over between documents.
     */
    private static class BeanStack
    {
        public void push(BeanStackItem item)
        {
            beanStack.push(item);
        }
        public void pop()
        {
            beanStack.pop();
        }
        public BeanStackItem peek()
        {
            return beanStack.peek();
        }
        
        private Stack<BeanStackItem> beanStack = new Stack<BeanStackItem>();
        MultiMap<Long,Object> objMap = new MultiMap<Long,Object>(); 
    }
    
    /**
     * Returns the first object produced from the root element, or null when the root produced
     * none.
     */
    public Object xmlToBean(Document inputDocument) throws XmlToBeansException
    {
        List<Object> topLevelObjects = new ArrayList<Object>();
        xmlToBeans(inputDocument, topLevelObjects );

        return topLevelObjects.isEmpty() ? null : topLevelObjects.get(0);
    }
    
	/**
	 * The list may be null, in which case the document is still fully converted and the results
	 * are dropped. The root has no enclosing bean, so unless it carries refElementId it must carry
	 * className.
	 */
	public void xmlToBeans(Document inputDocument, List<Object> topLevelObjects) throws XmlToBeansException
	{
        BeanStack beanStack = new BeanStack();
        
        Element rootSrcElement = inputDocument.getDocumentElement();

        for (Object topLevelObject : xmlToBeanInternal(beanStack, null, rootSrcElement))
        {
            if( topLevelObjects != null )
            {
                topLevelObjects.add(topLevelObject);
            }
        }
	}

    private List<Object> xmlToBeanInternal(BeanStack beanStack, Object currentBean, Element beanElement) throws XmlToBeansException
    {
        // fetchBean returns null only when a new instance is needed; otherwise its list holds
        // referenced or reused objects, which may be more than one.
        List<Object> references = fetchBean(beanStack, currentBean,beanElement);
        
        if( references == null )
        {
            references = new LinkedList<Object>();
            
            Object bean = createBean(beanElement);
            references.add( bean );
        }

        // Each object, new or reused, then receives the element's children as setter calls and is
        // recorded under the element's elementId, if it has one.
        return performBeanOperations(references,beanStack,beanElement);
    }
    
    /**
     * A missing className reads as an empty string under DOM rules, so it fails here with
     * INVALID_INPUT_DOCUMENT.
     */
    private Object createBean(Element beanElement) throws XmlToBeansException
    {
        String bean = beanElement.getAttribute(CLASS_NAME);  
        if( bean.length() == 0 )
            throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Failed to find className attributes on bean node",beanElement);
        
        Class<?> clas = null;
        try
        {
            ClassLoader classLoader = null;
            // When a repository is present, the extension class loader is asked first; if it
            // yields null, or there is no repository, this class's own loader is used.
            if( XDEFactory.getRepository() != null )
                classLoader = com.cisco.nm.extensionclasses.ExtensionClasses.getInstance().getClassLoader(getClass().getClassLoader());
            if( classLoader == null )
                classLoader = getClass().getClassLoader();
            
            // Initialising the class runs its static initialisers; any load failure is reported as
            // FAILURE_OBJECT_CREATE with the element's path.
            clas = Class.forName(bean,true,classLoader);
        }
        catch(Exception ex)
        {
            throw new XmlToBeansException(XmlToBeansException.FAILURE_OBJECT_CREATE,"Failed to find class instance, class:" + bean,beanElement,ex);
        }

        XmlToBeansTransformer.Transformer basicTransformer = null;
        
        // The first transformer in array order that accepts the class wins: className
        // java.lang.Integer skips StringTransformer and matches IntegerTransformer, so the element
        // text "42" becomes Integer 42.
        for( XmlToBeansTransformer.Transformer xxTransformer : XmlToBeansTransformer.transformers )
        {
            if( xxTransformer.appropriateFor(clas) )
            {
                basicTransformer = xxTransformer;
                break;
            }
        }

        Object bean2 = null;
        if( basicTransformer == null )
        {
            try
            {
                // Needs an accessible no-argument constructor; the element's children are applied
                // afterwards through setters.
                bean2 = clas.newInstance();
            }
            catch(Exception ex)
            {
                throw new XmlToBeansException(XmlToBeansException.FAILURE_OBJECT_CREATE,"Failed to create new class instance, class:" + bean,beanElement,ex);
            }
        }
        else
            bean2 = basicTransformer.createTypeFromXml(beanElement,clas);

        return bean2;
    }

    /**
     * Decides where an element's objects come from. A refElementId returns the list stored under
     * that id, and a property element without className reuses the bean passed in, which is the
     * getter's current value. Anything else returns null so that a new bean is created.
     */
    private List<Object> fetchBean(BeanStack beanStack, Object bean, Element beanElement) throws XmlToBeansException
    {
        if( beanElement.hasAttribute(REF_ELEMENTID) )
        {
            Long refId = 0L;
            
            try
            {
                refId = Long.parseLong(beanElement.getAttribute(REF_ELEMENTID));
            }
            catch(NumberFormatException ex)
            {
                throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Invalid " + REF_ELEMENTID + " specified " + beanElement.getAttribute(REF_ELEMENTID),beanElement,ex);
            }
            
            // Only finished elements can be found, because storeElementId runs after all of an
            // element's children; a reference to an enclosing element's id does not reach that
            // element's object.
            List<Object> results = beanStack.objMap.get(refId);
            if( results == null )
                throw new XmlToBeansException(XmlToBeansException.INVALID_REFERENCE,"Failed to find reference element instance : " + refId,beanElement);
            
            return results;
        }

        // With className present, the existing value is ignored and a fresh instance replaces it.
        if( bean != null && !beanElement.hasAttribute(CLASS_NAME) )
        {
            List<Object> results = new LinkedList<Object>();
            results.add(bean);
            return results;
        }

        return null;
    }
    
    /**
     * Each object is pushed so performGetSets sees it as the current bean, then popped; results
     * keeps the order of the input list.
     */
    private List<Object> performBeanOperations(List<Object> Objects,BeanStack beanStack, Element beanElement) throws XmlToBeansException
    {
        List<Object> results = new LinkedList<Object>();

        for (Object object : Objects)
        {
            beanStack.push( new BeanStackItem(object,beanElement) );
            performGetSets(beanStack);
            results.add( object );
            beanStack.pop();

        }

        storeElementId(beanStack, beanElement, results);

        return results;
    }
    
    /**
     * Non-numeric ids fail with INVALID_INPUT_DOCUMENT; every object in results is put under the
     * one id, so a referenced group stays together.
     */
    private void storeElementId(BeanStack stack, Element beanElement, List<Object> results) throws XmlToBeansException
    {
        if( beanElement.hasAttribute(ELEMENTID) )
        {
            Long elementId = 0L;
            
            try
            {
                elementId = Long.parseLong(beanElement.getAttribute(ELEMENTID));
            }
            catch(NumberFormatException ex)
            {
                throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Invalid elementId specified " + beanElement.getAttribute(ELEMENTID),beanElement,ex);
            }
            
            for( Object result : results )
            {
                stack.objMap.put(elementId,result);
            }
        }
    }
	
    /**
     * A null bean has no setters, so its child elements are skipped without error.
     */
    private void performGetSets(BeanStack beanStack)  throws XmlToBeansException
    {
        if( beanStack.peek().bean == null )
            return;
        
        Element beanElement = beanStack.peek().beanElement;
        
        for( Element memberElement : XmlUtilities.getChildElements(beanElement) )
        {
            performGetSet(beanStack, memberElement);
        }
    }
    
    /**
     * Wraps performSet so that any item pushed here is popped again, even when the set throws.
     */
    private void performGetSet(BeanStack beanStack,Element memberElement)  throws XmlToBeansException
    {
        BeanStackItem item = beanStack.peek();
        
        boolean reparent = beanStack.peek() != item;
        if( reparent )
            beanStack.push(item);
        
        try
        {
            performSet(beanStack, memberElement);
        }
        finally
        {
            if( reparent )
                beanStack.pop();
        }
    }
    
    /**
     * Looks up set plus the child's name on the current bean, ignoring case, and chooses how to
     * build the value from the setter's parameter type.
     */
    private void performSet(BeanStack beanStack, Element memberElement) throws XmlToBeansException
    {
        BeanStackItem item = beanStack.peek();
       
        XmlToBeansUtils.SetMethodResult setResult = XmlToBeansUtils.querySetMethod(item.bean, "set", memberElement);
        
        // For a collection parameter every grandchild element becomes items. Each is converted
        // with no enclosing bean, so it needs className or refElementId, and all objects from a
        // reference are added. Example: Names holding two s elements with className
        // java.lang.String and texts a and b passes setNames(List) an ArrayList [a, b].
        if( Collection.class.isAssignableFrom(setResult.paramType) )
        {
            Collection<Object> collection = XmlToBeansUtils.createCollection(setResult.paramType,memberElement);
        
            for( Element setElement : XmlUtilities.getChildElements(memberElement) )
            {
                for( Object setResult2 : xmlToBeanInternal(beanStack,null,setElement) )
                {
                    collection.add(setResult2);
                }
            }
            XmlToBeansUtils.methodInvoker(memberElement,setResult.method,item.bean,collection);
        }
        else
        {
            Object newObject = constructSimpleObjectFromXML(beanStack,memberElement,item.bean,setResult.paramType);
            
            XmlToBeansUtils.methodInvoker(memberElement,setResult.method,item.bean,newObject);
        }
    }
    
    /**
     * Builds the value for a non-collection setter: a transformer type is parsed from the
     * element's text, and anything else comes from recursing into the element with the property's
     * current value as the starting bean.
     */
    public Object constructSimpleObjectFromXML(BeanStack beanStack,Element memberElement,Object bean,Class<?> paramType) throws XmlToBeansException
    {
        Object newObject;
        
        // in the case of a simple type go simple way
        XmlToBeansTransformer.Transformer basicTransformer = null;
        
        for( XmlToBeansTransformer.Transformer xxTransformer : XmlToBeansTransformer.transformers )
        {
            if( xxTransformer.appropriateFor(paramType) )
            {
                basicTransformer = xxTransformer;
                break;
            }
        }
       
        if( basicTransformer != null )
        {
            // The value passed to a primitive setter cannot be null, so nullValue on such a setter
            // fails later when the setter is invoked.
            if( memberElement.getAttribute(NULL_VALUE).equals("true") )
                return null;
            
            try
            {
                return basicTransformer.createTypeFromXml(memberElement,paramType);
            }
            catch(Throwable th)
            {
                throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Failed to create expected type from input : " + th.getMessage(),memberElement,th);
            }
        }

        // The getter must exist even when the element has className, because the current value is
        // read first. If the getter returns null and the element has no className, createBean
        // rejects the element.
        XmlToBeansUtils.GetMethodResult getResult = XmlToBeansUtils.callGetMethod(bean, memberElement);
        
        // Only the first of several referenced objects is used; performSet then passes it to the
        // setter.
        List<Object> results = xmlToBeanInternal(beanStack,getResult.methodResult,memberElement);
        newObject = results.isEmpty() ? null : results.get(0);

        return newObject;
    }    
    
  
}
