/*
 * Runs one JavaScript script member and continues at its single "next" output, or exits the
 * workflow if the context was marked exited during evaluation. When built from XML, it also
 * accepts DeclareStep, AssignStep and CallStep elements. Their numbered varname/rhs or function
 * children are translated into a script string stored in the same expression member, so those step
 * kinds run as plain JavaScript. Any other element name stops the build with a BuildException.
 */
package com.cisco.nm.workflow.steps;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.js.JavaScriptFromExpression;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.definition.BuildException;
import com.cisco.nm.workflow.definition.WorkflowValidationContext;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Runs an arbitrary JavaScript expression.
 *
 */
public class JavaScriptStep extends Step {
    public static final String IN = "in";
    public static final String NEXT = "next";
    public static final String SCRIPT = "script";

    private StepExpressionJavaScript expression =
            new StepExpressionJavaScript(this, SCRIPT);
    private OutStepConnection next = new OutStepConnection(this, NEXT);

    private InStepConnection in = new InStepConnection(this, IN);

    public JavaScriptStep() throws BuildException {
    }

    public StepMember[] getStepMembers() {
        return new StepMember[]{description, expression};
    }

    public OutStepConnection[] getOutStepConnections() {
        return new OutStepConnection[]{next};
    }

    public InStepConnection getInStepConnection() {
        return in;
    }

    public void run(final StepCallback callback, final FunctionContext context) {
        // The script's value is used only for an exit; otherwise the step always proceeds to
        // "next".
        expression.executeExpression(new StepExpressionCallback() {
            public void executeExpressionResult(Value result) {
                if (context.getExited()) {
                    callback.runStepResult(new ExitWorkflowResult(result));
                    return;
                }

                callback.runStepResult(new NextStepResult(NEXT));

            }

            public void executeExpressionException(FunctionException ex) {
                callback.runStepException(ex);
            }
        }, context);
    }

    public void validateStep(WorkflowValidationContext validationContext) {
        validateExpression(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, expression, true, validationContext.guiValidation);
        // The expression is validated before the output connection, and both add to the shared
        // problems list.
        validateConnection(getWorkflow().getPackage().getPackageRepository(), validationContext.problems, next);
    }


  /**
   * Node names are matched case-insensitively. A javaScriptStep element uses the inherited member
   * parsing, and any unrecognised name fails the whole build.
   */
  @Override
  protected void stepMembersFromXml(Element stepElement) throws BuildException {
    // Look at the node name, switch to handle declare, assign, call
    if(stepElement.getNodeName().equalsIgnoreCase("DeclareStep") )
    {
      // DeclareStep and AssignStep share one parser; the flag only decides whether each statement
      // is prefixed with "var ".
      declareStepMembersFromXml(stepElement, true);
    }
    else if (stepElement.getNodeName().equalsIgnoreCase("AssignStep") )
    {
      declareStepMembersFromXml(stepElement, false);
    }
    else if (stepElement.getNodeName().equalsIgnoreCase("CallStep") )
    {
      callStepMembersFromXml(stepElement);
    }
    else if( stepElement.getNodeName().equalsIgnoreCase("javaScriptStep")) {
      super.stepMembersFromXml(stepElement);
    }
    else
    {
      throw new BuildException("Unknown step type being passed to javaScriptStep : " + stepElement.getNodeName());
    }
  }

  /**
   * Builds one assignment per variable, for example active=2, varname1=a-b, rhs1=X, varname2=c and
   * no rhs2 gives var a_b = <converted X>;\r\nvar c = "". The description child, if present, is
   * copied first.
   */
  protected void declareStepMembersFromXml(Element stepElement, boolean declare) {
    String textData = null;
    Element descriptionElement = XmlUtilities.findNodeByName(stepElement, "description");
    if (descriptionElement != null) {
      description.setValueString(XmlUtilities.getTextNodes(descriptionElement));
    }

    StringBuilder scriptStringBuilder = new StringBuilder();

    // look for the active tag
    Element activeElement = XmlUtilities.findNodeByName(stepElement, "active");
    if(activeElement != null)
    {
      // Non-numeric text makes parseInt throw NumberFormatException, which is not caught here; a
      // count of zero or less leaves the script empty.
      int nActive = Integer.parseInt(XmlUtilities.getTextNodes(activeElement));
      // start at 1!!!!
      for(int i = 1; i <= nActive; i++)
      {
        textData = XmlUtilities.getNodeContentsByName(stepElement, "varname"+i, null);
        if(textData == null)
        {
          // A missing varnameN adds nothing for that index, not even a separator or semicolon.
          continue;
        }

        // Hyphens are replaced by underscores because a hyphen is not allowed in a JavaScript
        // identifier.
        textData = textData.replace('-', '_');
        // A missing or blank right-hand side assigns the empty string literal.
        String javaScript = "\"\"";

        String rhsString = XmlUtilities.getNodeContentsByName(stepElement, "rhs" + i, null);
        if(rhsString != null && rhsString.trim().length() > 0) {
          javaScript = JavaScriptFromExpression.convertString(rhsString);
        }

        // The line break goes only between statements, never before the first one.
        if( scriptStringBuilder.length() > 0) {
          scriptStringBuilder.append("\r\n");
        }

        // if we are a declare step, add the var
        if(declare)
        {
          scriptStringBuilder.append("var ");
        }

        scriptStringBuilder.append(textData).append(" = ").append(javaScript);
        // place a ; at the end of each assignement
        if( i < nActive) {
          scriptStringBuilder.append(";");
        }

      }
    }
    else
    {
      // Without an active tag, a single unnumbered varname/rhs pair is read; with no varname, the
      // script stays empty.
      textData = XmlUtilities.getNodeContentsByName(stepElement, "varname", null);
      if(textData != null) {
        textData = textData.replace('-', '_');
        String javaScript = "\"\"";

        String rhsString = XmlUtilities.getNodeContentsByName(stepElement, "rhs", null);
        if (rhsString != null && rhsString.trim().length() > 0) {
          javaScript = JavaScriptFromExpression.convertString(rhsString);
        }
        // if we are a declare step, add the var
        if (declare) {
          scriptStringBuilder.append("var ");
        }
        scriptStringBuilder.append(textData).append(" = ").append(javaScript);
      }
    }

    // The expression is always overwritten, even with an empty string.
    expression.setValueString(scriptStringBuilder.toString());

  }

  /**
   * Collects function* children in document order and converts each one to a statement, separated
   * by semicolons and line breaks. The count defaults to 1 when no active tag exists.
   */
  protected void callStepMembersFromXml(Element stepElement){
    List<String> callStrings = new ArrayList<String>();
    int nActive = 1;
    // Get the description, funcX and active tags
    List<Element> childNodeList = XmlUtilities.getChildElements(stepElement);
    for(Element childNode : childNodeList)
    {
      if( childNode.getNodeName().startsWith("function"))
      {
        // Order comes from document position, not from any numeric suffix in the element name.
        callStrings.add(XmlUtilities.getTextNodes(childNode));
      }
      else if (childNode.getNodeName().startsWith("active")){
        // Each active child overwrites the count, so the last one in the document wins;
        // non-numeric text throws NumberFormatException.
        nActive = Integer.parseInt(XmlUtilities.getTextNodes(childNode));
      }
      else if (childNode.getNodeName().equals("description")) {
        description.setValueString(XmlUtilities.getTextNodes(childNode));
      }
    }

    // now convert the functions to JavaScript
    StringBuilder scriptStringBuilder = new StringBuilder();
    // The count is capped at the number of function elements, so active=3 with two functions
    // converts two and never indexes past the list.
    nActive = Math.min(nActive, callStrings.size()); //don't overflow
    for(int i = 0; i < nActive; i++)
    {
      String rhsString = JavaScriptFromExpression.convertString(callStrings.get(i));

      if( scriptStringBuilder.length() > 0) {
        scriptStringBuilder.append("\r\n");
      }
      scriptStringBuilder.append(rhsString);

      // place a ; at the end of each call but the last
      if( i < nActive-1) {
        scriptStringBuilder.append(";");
      }

    }
    expression.setValueString(scriptStringBuilder.toString());
  }
}
