/*
 * Base for tags that must sit inside a FrameworkTag: doStartTag finds that enclosing tag, asks the
 * subclass's createOutput for markup built from its data, and writes the markup to the page. The
 * two style class properties come from tag attributes and are cleared by release.
 */
package com.cisco.nm.uii.taglib.framework;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.MessageResources;

public abstract class BaseBarTag extends TagSupport {

    protected static MessageResources messages =   
        MessageResources.getMessageResources("com.cisco.nm.uii.taglib.framework.LocalStrings");

    protected String selectedStyleClass = null;
    protected String normalStyleClass = null;

    public BaseBarTag() {
        super();
    }

    public void setSelectedStyleClass(String styleClass) {
        this.selectedStyleClass = styleClass;
    }

    public String getSelectedStyleClass() {
        return this.selectedStyleClass;
    }

    public void setNormalStyleClass(String styleClass) {
        this.normalStyleClass = styleClass;
    }

    public String getNormalStyleClass() {
        return this.normalStyleClass;
    }

    public int doStartTag() throws JspException {

        // The FrameworkTag class is loaded by name on first use and cached in the static field, so
        // later tags reuse it.
        FrameworkTag parent = (FrameworkTag) findAncestorWithClass(this,
            (frameworkTagClass == null
                ? frameworkTagClass = loadClass("com.cisco.nm.uii"
                    + ".taglib.framework.FrameworkTag")
                : frameworkTagClass));

        if (parent == null)
            throw new JspException("Should be nested inside Framework.");

        String results = createOutput(parent);
        // A null result writes nothing; an empty string is still printed.
        if (results == null)
            return (EVAL_PAGE);

        JspWriter writer = pageContext.getOut();
        try {
            writer.print(results.toString());
        } catch (IOException e) {
            // A write failure surfaces as a JspException whose text is the common.io message
            // filled with the IOException's description.
            throw new JspException(messages.getMessage("common.io",
                e.toString()));
        }

        return (EVAL_PAGE);
    }

    public void release() {
        this.selectedStyleClass = null;
        this.normalStyleClass = null;
    }

    protected abstract String createOutput(FrameworkTag parent)
        throws JspException;

    /**
     * <p>Load and return the specified class using Class.forName.</p>
     *
     * @param classname Fully qualified class name to be loaded
     *
     * @exception NoClassDefFoundError if such a class cannot be loaded
     */
    static Class loadClass(String classname) {

        try {
            return (Class.forName(classname));
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error rather than a checked exception, so doStartTag
            // needs no handler for it.
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

    private static Class frameworkTagClass = null;

}
