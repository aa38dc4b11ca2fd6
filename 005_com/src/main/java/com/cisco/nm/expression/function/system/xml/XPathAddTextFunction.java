/*
 * Implements xml.xpath_addText: the text argument becomes a new text node appended as the last
 * child of every node the XPath selects, created from the document that owns the result node. The
 * document is changed in place, and the source argument or a new wrapping Value is returned.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

public class XPathAddTextFunction extends AbstractXPathAddFunction {

    public XPathAddTextFunction() {
     super("xml.xpath_addText",
           "Add a piece of text to multiple nodes in an XML document, "
                   + "specifying these nodes using an XPath. "
                   + "Returns the modified document (may be unchanged if there were zero matches). "
                   + "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.",
           new String[] { "document", "xpath", "text" });
   }

   public Value call(FunctionContext context, List<Value> parameters)
       throws FunctionException {
       // Exactly three arguments are required: the document, the XPath and the text.
       if (parameters.size() != 3) {
           throw new FunctionException("xde.builtin.WrongNumberOfParameters",
               "Incorrect number of parameters");
       }
       Value sourceVal = parameters.get(0);
       Node resultNode = sourceVal.asInternalXml();

       String xpathString = parameters.get(1).asString();
       String text = parameters.get(2).asString();

       List<Node> targetNodes = getTargetNodes(context, resultNode,
           xpathString);

       for (Node targetNode : targetNodes) {
           // A fresh text node is made for each target because one node can have only one parent;
           // sharing it would leave the text only under the last target. Zero matches leave the
           // document unchanged.
           targetNode.appendChild(getDocument(resultNode).createTextNode(text));
       }
       // An argument already of XML type is returned itself; other sources are wrapped around the
       // modified node.
       if (sourceVal.getValueType() == Value.ValueType.XML) {
           return sourceVal;
       }
       else {
           return new Value(resultNode, false);
       }
   }

   /**
    * The result type comes from getTypeFromExecution applied to the parameter types.
    */
   public Value getType(List<Value> parameterTypes){
       return getTypeFromExecution(parameterTypes);
   }
}
