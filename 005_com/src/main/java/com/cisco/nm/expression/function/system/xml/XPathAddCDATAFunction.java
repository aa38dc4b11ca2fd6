/*
 * Implements xml.xpath_addCDATA: the text argument is wrapped in a new CDATA section and appended
 * as the last child of every node the XPath selects. Each section is created from the document
 * that owns the result node, so the new node belongs to the tree it is added to.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

public class XPathAddCDATAFunction extends AbstractXPathAddFunction {

    public XPathAddCDATAFunction() {
        super("xml.xpath_addCDATA",
              "Add a piece of text to multiple nodes in an XML document, "
                      + "inside a CDATA marker, specifying these nodes using an XPath. "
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
          String cdata = parameters.get(2).asString();

          List<Node> targetNodes = getTargetNodes(context, resultNode,
              xpathString);

          for (Node targetNode : targetNodes) {
              // createCDATASection is called inside the loop because a DOM node has at most one
              // parent; appending one section to several targets would just move it each time.
              // Zero matches leave the document as given.
              targetNode.appendChild(getDocument(resultNode).createCDATASection(cdata));
          }
          // An argument already of XML type is returned as is; other sources get a new Value
          // wrapping the modified node.
          if (sourceVal.getValueType() == Value.ValueType.XML) {
              return sourceVal;
          }
          else {
              return new Value(resultNode, false);
          }
      }

      /**
       * The result type is derived by getTypeFromExecution from the parameter types.
       */
      public Value getType(List<Value> parameterTypes){
          return getTypeFromExecution(parameterTypes);
      }
}
