/*
 * Reports conversion failures under one of the name constants below and appends the failing
 * element's location as an XPath-like string, so a message can end with " @xpath
 * /bean[1]/Names[1]/s[2]".
 */
package com.cisco.nm.util.xmlToBean;

import com.cisco.nm.expression.function.FunctionException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlToBeansException extends FunctionException
{
	private static final long serialVersionUID = -3196108421979102846L;
    public final static String INVALID_INPUT_DOCUMENT      = "xml.persistence.invalid.input.document";
    public final static String FAILURE_UNKNOWN_CLASS       = "xml.persistence.invalid.input.class";
    public final static String INVALID_REFERENCE           = "xml.persistence.invalid.reference";
    public final static String INVALID_CLASS_METHOD        = "xml.persistence.invalid.class.method";
    public final static String FAILURE_OBJECT_CREATE       = "xml.persistence.failure.object.create";
	
	public XmlToBeansException(String name, String exceptionMessage,Element beanElement)
	{
		// A null element leaves the message unchanged, which is how transformers report bad values
		// without a location.
		super(name,exceptionMessage + (beanElement == null ? "" : " @xpath " + formElementPath(beanElement)));
	}
	
    public XmlToBeansException(String name, String exceptionMessage,Element beanElement,Throwable cause)
    {
        super(name,exceptionMessage + (beanElement == null ? "" : " @xpath " + formElementPath(beanElement)),cause);
    }

    /**
     * Counts earlier siblings with the same node name to get a 1-based index, then recurses to the
     * parent until the parent is the document node. Text nodes between siblings are named #text,
     * so they never raise the count.
     */
    public static String formElementPath(Element beanElement)
    {
        if( beanElement.getNodeType() != Element.ELEMENT_NODE )
            return "";
        
        int count = 1;
    	
        Node parentNode;
        
        Node currentNode = beanElement;
        while( (currentNode = currentNode.getPreviousSibling()) != null )
        {
            if( currentNode.getNodeName().equals(beanElement.getNodeName()) )
                count++;
        }
        
        String elementName = beanElement.getNodeName() + "[" + count + "]";
        
        if( (parentNode = beanElement.getParentNode()).getNodeType() != Element.ELEMENT_NODE )
            return "/" + elementName;

        return formElementPath( (Element) parentNode) + "/" + elementName;
    }
}
