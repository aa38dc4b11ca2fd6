/*
 * Renders two multi-select lists, one of available and one of selected options, that the user
 * moves entries between and reorders on the client. doStartTag finds the enclosing form tag, reads
 * four String-array properties from that form's bean and stores the markup for both selects in the
 * available and selected fields. doEndTag then hands the form tag a call that marks every option
 * selected, writes the shared script once per page, and prints a table placing both stored lists
 * beside arrow links. doStartTag must therefore run before doEndTag on the same instance.
 */
package com.cisco.uiix.taglib;

import com.cisco.nm.uii.taglib.html.FormTag;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.BeanUtils;
import org.apache.struts.util.IteratorAdapter;
import org.apache.struts.util.PropertyUtils;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

public class UIIXOrderedDualColumnSelectorTag extends TagSupport {
    /**
     * Holds the finished select markup for the available list, built by doStartTag through
     * setAvailableListStr and printed inside the table by doEndTag.
     */
    private String available = null;
    /**
     * Holds the select markup for the selected list, which is set and used in the same way as the
     * available field.
     */
    private String selected = null;
    
    // for available list
	protected String availableProperty = null;
	/**
	 * The property name does two jobs: it names the bean property holding the option values, and
	 * it is the name attribute of the generated select, which the script looks up through
	 * document.form.elements.
	 */
	public String getAvailableProperty(){
		return availableProperty;
	}
	public void   setAvailableProperty (String property){
		availableProperty = property;
	}
    /**
     * This property is optional. When it is null, avaDspString stays null and populateList uses
     * each value as its own label.
     */
    protected String availableDisplayProperty = null;
    public String getAvailableDisplayProperty(){
        return availableDisplayProperty;
    }
    public void   setAvailableDisplayProperty (String property) {
        availableDisplayProperty = property;
    }
    
    // for selected list
    protected String selectedProperty = null;
    public String getSelectedProperty(){
        return selectedProperty;
    }
    public void   setSelectedProperty (String property) {
        selectedProperty = property;
    }
    /**
     * This property is optional. When it is null, the options of the selected list are labelled
     * with their values.
     */
    protected String selectedDisplayProperty = null;
    public String getSelectedDisplayProperty(){
        return selectedDisplayProperty;
    }
    public void   setSelectedDisplayProperty (String property) {
        selectedDisplayProperty = property;
    }
    
    // shared across available & selected lists
	protected String name = null;
	public String   getName() {
		return name;
	}
	public void   setName (String name) {
		this.name = name;
	}

	/**
	 * Pixel width applied to both lists. For example, "150" becomes style="width:150px", and also
	 * width="150" when doStartTag sets setSize.
	 */
	protected String width = "150";
	public String getWidth() {
	    return this.width;
	}
	public void   setWidth(String width){
	    this.width = width;
	}
    
    /**
     * Caption printed above the available list in the table cell. release restores it to this
     * default.
     */
    private String availableTitle = "Available Sources:";
    public void setAvailableTitle(String title){
        availableTitle = title;
    }
    public String getAvailableTitle(){
        return availableTitle;
    }
    
    private String selectedTitle = "Selected Sources:";
    public void setSelectedTitle(String title){
        selectedTitle = title;
    }
    public String getSelectedTitle(){
        return selectedTitle;
    }
    
    /**
     * A script expression that each generated handler assigns to the page-global callback before
     * it acts, for example "myHandler" becomes "callback = myHandler;". UIIXCallback then calls it
     * as callback(event, text, value) with event 'select', 'deselect', 'up' or 'down'.
     */
    private String eventCallback = null;
    public String getEventCallback(){
        return eventCallback;
    }
    public void setEventCallback(String eventCallback){
        this.eventCallback = eventCallback;
    }
        
    /**
     * Builds the markup for both selects and stores it for doEndTag. SKIP_BODY is returned, so any
     * body of the tag is not evaluated.
     */
    public int doStartTag() throws JspException {
        Object bean = null;
        String formName = null;
        
        FormTag formTag;
        try {
			formTag = (FormTag) findAncestorWithClass(
			        this, 
			        Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
		    // Without an enclosing form tag, formName stays null and the bean lookup below gets no
		    // name.
		    if (formTag != null) {
			    // Identify the bean name
			    formName = formTag.getName();
		    }
	    } catch (ClassNotFoundException cnfe) {
	        // should never happen
	        throw new JspException("Not nested within struts html form tag");
	    }
		// findAttribute searches the page, request, session and application scopes in that order
		// for the form's bean.
		bean = pageContext.findAttribute(formName);
		if (bean == null) {
            JspException e = new JspException("getter.bean");
			// The exception is saved in the page context before it is thrown, so error handling
			// further on can find it.
			RequestUtils.saveException(pageContext, e);
			throw e;
		}

        String [] avaString = null;
        String [] selString = null;
        String [] avaDspString = null;
        String [] selDspString = null;
		try {
			// Both value arrays are read unconditionally, so availableProperty and
			// selectedProperty must name readable properties on the bean. Each reflection failure
			// is rethrown as a JspException that names the form.
			avaString = BeanUtils.getArrayProperty(bean, availableProperty);
            selString = BeanUtils.getArrayProperty(bean, selectedProperty);
            if (availableDisplayProperty != null) {
                avaDspString = BeanUtils.getArrayProperty(bean, availableDisplayProperty);
            }
            if (selectedDisplayProperty != null) {
                selDspString = BeanUtils.getArrayProperty(bean, selectedDisplayProperty);
            }
		} catch (IllegalAccessException e) {
			throw new JspException("Unable to access property from bean "  + formName);
		} catch (InvocationTargetException e) {
			throw new JspException("TargetException for property from bean "  + formName);
		} catch (NoSuchMethodException e) {
			throw new JspException("Nosuchmethod exception for property from bean " + formName + "," + e);
		}

	    boolean setSize = false;
	    HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
	    float ieVer = 0;
	    String userAgent = req.getHeader("USER-AGENT");
	    // Only user agents without "MSIE" in either case are parsed. The version is the four
	    // characters after the first "/".
	    if ((userAgent != null) && (userAgent.indexOf("MSIE") == -1) && (userAgent.indexOf("msie") == -1)) {
	        int posStart = userAgent.indexOf("/");
	        if (posStart != -1) {
	            // Fewer than four characters after the "/", or non-numeric ones, leave setSize
	            // false.
	            try {
	                ieVer = Float.parseFloat(userAgent.substring(posStart+1,posStart+5));
	            } catch (NumberFormatException e) {
	                ieVer = 0;
	            } catch (StringIndexOutOfBoundsException e) {
	                ieVer = 0;
	            }
	    	    // For example, "Agent/4.79 (...)" gives "4.79", which lies in [4, 6), so both
	    	    // lists also get an explicit width attribute. "Agent/6.00" leaves only the style
	    	    // width.
	    	    if ((ieVer >= 4) & (ieVer < 6)) {
	    	        setSize = true;
	    	    }
	        }
	    }
        String eventFuncCall = null;
	    // Every handler begins with this assignment because callback is a single page-global
	    // variable. If several selectors share a page, each handler must point callback back at
	    // its own handler before it calls UIIXSelect or UIIXMoveSelected.
	    if (eventCallback != null) {
	        eventFuncCall = "callback = " + eventCallback + ";";
	    } else {
            eventFuncCall = "callback = null;";
	    }
        
        // create the select for available list
        StringBuffer buffer = new StringBuffer("");
        buffer.append("<select name=\"" + this.availableProperty + "\"");
        buffer.append(" multiple=\"multiple\"");
        buffer.append(" size=\"10\"");
        if (setSize) {
            buffer.append(" width=\"" + width + "\" style=\"width:" + width + "px\"");
        } else {
            buffer.append(" style=\"width:" + width + "px\"");
        }
        // Double-clicking the available list moves its selected options to the selected list. The
        // true flag tells UIIXSelect that the first argument is the source.
        buffer.append(" ondblclick=\"");
        buffer.append(eventFuncCall);
        buffer.append("UIIXSelect(document." + formName + ".elements['" + this.availableProperty + "']");
        buffer.append(", document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", true);\"");
        buffer.append(">");
        // Options come from the bean arrays, with labels taken from the display array when one was
        // read.
        populateList(buffer, avaDspString, avaString);
        buffer.append("</select>");
        // The markup is stored rather than written now, because doEndTag prints it inside the
        // table it builds.
        setAvailableListStr(buffer.toString());
        // create the select for selected list
        buffer = new StringBuffer("");
        buffer.append("<select name=\"" + this.selectedProperty + "\"");
        buffer.append(" multiple=\"multiple\"");
        buffer.append(" size=\"10\"");
        if (setSize) {
            buffer.append(" width=\"" + width + "\" style=\"width:" + width + "px\"");
        } else {
            buffer.append(" style=\"width:" + width + "px\"");
        }
        // Double-clicking the selected list moves its selected options back. The arguments keep
        // the same order, and the false flag reverses the direction.
        buffer.append(" ondblclick=\"");
        buffer.append(eventFuncCall);
        buffer.append("UIIXSelect(document." + formName + ".elements['" + this.availableProperty + "']");
        buffer.append(", document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", false);\"");
        buffer.append(">");
        populateList(buffer, selDspString, selString);
        buffer.append("</select>");
        setSelectedListStr(buffer.toString());

        return SKIP_BODY;
        
    }
    
    /**
     * Writes all output for the tag: the form registration, the script on first use in the page,
     * and the table holding both stored lists and four arrow links.
     */
    public int doEndTag() throws JspException {
        String formName = "";
        String x = "";

        try {
        	FormTag ft = (FormTag) this.findAncestorWithClass(
        			this, 
        			Class.forName("com.cisco.nm.uii.taglib.html.FormTag"));
        	if (ft != null) {
        		formName = ft.getName();
        		// When this registered call runs, it marks every option in both lists as selected,
        		// so a form submitted afterwards posts the full contents of both selects. The
        		// string 'true' matches the comparison inside UIIUpdateAvailableSelected.
        		ft.registerFunction("UIIUpdateAvailableSelected(document." + formName + ".elements['" +
                        this.availableProperty + "']," + "document." + formName + ".elements['" + 
						this.selectedProperty + "']" + ", 'true')");
        	}
        } catch (ClassNotFoundException cnfe) {
        	// should never happen
        	throw new JspException("Not nested within struts html form tag");
        }
        StringBuffer buffer = new StringBuffer("");
        // The page-scope flag makes the script block appear once per page, however many selectors
        // the page has. Later tags rely on the functions and the callback variable that the first
        // tag wrote.
        String flag = (String)pageContext.getAttribute("UIIXDualColumnSelectorTag");
        if (flag == null) {
        	pageContext.setAttribute("UIIXDualColumnSelectorTag", "true");
        	buffer.append("<script type=\"text/javascript\">\r\n");
            buffer.append( "var callback = null;" );        
        	// UIISortList copies each option into a new array, sorts that array with its default
        	// sort, clears the box and writes the copies back in the new order.
        	buffer.append( "function UIISortList(box) {\r\n" );
				 buffer.append( " var options= new Array(box.options.length); \r\n" );
				 buffer.append( "for(var i = 0; i <options.length; i++){\r\n" );
					buffer.append( "	options[i] = new Option();\r\n" );
					buffer.append( "  options[i].value = box.options[i].value;\r\n" );
					buffer.append( "  options[i].text = box.options[i].text;\r\n" );
				buffer.append( "	alert('before sort, at index i:' + i + ',value:' + options[i].text);\r\n" );
				buffer.append( "}\r\n" );
				buffer.append( "options.sort();\r\n" );
				buffer.append( "box.options.length=0;\r\n" );
				buffer.append( "for (var i=0; i< options.length; i++){\r\n" );
					buffer.append( "  box.options[i] = options[i];\r\n" );
				buffer.append( "	alert('after sort, at index i:' + i + ',value:' + options[i].text);\r\n" );
				buffer.append( "}\r\n" );
			buffer.append( "}\r\n" );
			// UIIUpdatableAvailableSelected copies selected options from source to target. It
			// skips those whose value is "" or "#", and those whose text the target already has.
			// Copied options are then removed from the source.
			buffer.append( "function UIIUpdatableAvailableSelected(source, target) {\r\n" );
			   buffer.append( "var source_index = new Array();\r\n" );
			   buffer.append( "for(var i=0; i<source.options.length; i++){\r\n" );
				   buffer.append( "if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n" );
					   // Duplicates are detected by the visible text, not by the value.
					   buffer.append( "if(valueNotExists(target, source.options[i].text)){\r\n" );
						   buffer.append( "var uiioption = new Option();\r\n" );
						   buffer.append( "uiioption.value = source.options[i].value;\r\n" );
						   buffer.append( "uiioption.text  = source.options[i].text;\r\n" );
                           // If the target holds only a "#" placeholder option, the first copied
                           // option replaces that placeholder instead of being added after it.
                           buffer.append( "if(target.options.length == 1 && target.options[target.options.length-1].value == \"#\")\r\n");
                           buffer.append( "target.options[target.options.length-1] = uiioption;\r\n");
                           buffer.append( "else\r\n");
                           buffer.append( "target.options[target.options.length] = uiioption;\r\n");
				
						   buffer.append( "source_index.push(i);\r\n" );
					   buffer.append( "}\r\n" );
				   buffer.append( "}\r\n" );
			   buffer.append( "}\r\n" );
			   // Indices are removed from highest to lowest so that each removal leaves the
			   // indices still to be removed valid. For example, with [1, 3], option 3 goes first
			   // and then option 1.
			   buffer.append( "source_index.reverse();\r\n" );
			   buffer.append( "for(var j=0; j<source_index.length; j++){\r\n" );
				   buffer.append( "var x = source_index[j];\r\n" );
				   buffer.append( "source.options[x] = null;\r\n" );
			   buffer.append( "}\r\n" );
			   buffer.append( "source.selectedIndex = -1;\r\n" );
			   buffer.append( "target.selectedIndex = -1;\r\n" );
		   buffer.append( "}\r\n");
		   buffer.append( "\r\n");
		   buffer.append( "function valueNotExists(box, value){\r\n");
			   buffer.append( "var count  = box.options.length;\r\n");
			   buffer.append( "for(var x=0; x < count; x++){\r\n");
				   buffer.append( "if(box.options[x].text == value) {\r\n" );
                   buffer.append( "	return false; \r\n");
                   buffer.append( "}\r\n");
			   buffer.append( "}\r\n");
               buffer.append( "	return true; \r\n");
           buffer.append( "}\r\n");
		   buffer.append( "\r\n");
		   buffer.append( "\r\n");
		   // With update 'true', every available option is selected; with any other value, every
		   // available option is deselected. Every option of the selected list is marked selected
		   // in both cases, and the function returns true.
		   buffer.append( "function UIIUpdateAvailableSelected(avbox, selbox, update){\r\n");
			   buffer.append( "for(var i=0; i<avbox.options.length; i++) {\r\n");
					buffer.append( "if (update == 'true'){\r\n" );
				buffer.append( " avbox.options[i].selected = true;\r\n" );
					buffer.append( "} else {\r\n" );
				buffer.append( " avbox.options[i].selected = false;\r\n" );
					buffer.append( "}\r\n" );
				buffer.append( "}\r\n" );	
			buffer.append( "for(var j=0; j<selbox.options.length; j++) {\r\n");
				buffer.append( "selbox.options[j].selected = true;\r\n");
			buffer.append( "}\r\n" );
			buffer.append( "return true;\r\n" );
		buffer.append( "}\r\n" );
		buffer.append( "\r\n");
        // UIIXSelect appends each selected option of the source to the end of the target, with no
        // duplicate check. It reports each one to UIIXCallback as 'select' or 'deselect', then
        // removes the moved options from the source in reverse index order.
        buffer.append("function UIIXSelect(available, selection, select) {");
        buffer.append("  var selectedIndex = new Array();");
        buffer.append("  if (select == true) {");
        buffer.append("    var source = available;");
        buffer.append("    var target = selection;");
        buffer.append("  }");
        buffer.append("  else {");
        buffer.append("    var source = selection;");
        buffer.append("    var target = available;");
        buffer.append("  }");
        buffer.append("  for (var i = 0; i < source.options.length; i++) {");
        buffer.append("      if (source.options[i].selected) {");
        buffer.append("        var newOption = new Option();");
        buffer.append("        newOption.text = source.options[i].text;");
        buffer.append("        newOption.value = source.options[i].value;");
        buffer.append("        target.options[target.options.length] = newOption;");
        buffer.append("        selectedIndex.push(i);");
        buffer.append("        if (select == true) {");
        buffer.append("          UIIXCallback('select', source.options[i].text, source.options[i].value);");
        buffer.append("        }");
        buffer.append("        else {");
        buffer.append("          UIIXCallback('deselect', source.options[i].text, source.options[i].value);");
        buffer.append("        }");
        buffer.append("      }");
        buffer.append("  }");
        buffer.append("  selectedIndex.reverse();");
        buffer.append("  for (var i = 0; i < selectedIndex.length; i++) {");
        buffer.append("      var index = selectedIndex[i];");
        buffer.append("      source.options[index] = null;");
        buffer.append("  }");
        buffer.append("}");
        // UIIXMoveSelected moves only the option at selectedIndex, the first selected one, by
        // swapping its text and value with its neighbour and moving the selection with it. For
        // example, index 2 going up swaps with index 1, leaves option 1 selected and reports 'up'.
        // Nothing happens and no callback fires at the top going up, at the bottom going down, or
        // with no selection.
        buffer.append("function UIIXMoveSelected(selection, up) {");
        buffer.append("  var index = selection.selectedIndex;");
        buffer.append("  if (index != -1) {");
        buffer.append("    var text = selection.options[index].text;");
        buffer.append("    var value = selection.options[index].value;");
        buffer.append("    if (up == true) {");
        buffer.append("      if (index > 0) {");
        buffer.append("        selection.options[index].text = selection.options[index - 1].text;");
        buffer.append("        selection.options[index].value = selection.options[index - 1].value;");
        buffer.append("        selection.options[index].selected = false;");
        buffer.append("        selection.options[index - 1].text = text;");
        buffer.append("        selection.options[index - 1].value = value;");
        buffer.append("        selection.options[index - 1].selected = true;");
        buffer.append("        UIIXCallback('up', text, value);");
        buffer.append("      }");
        buffer.append("    }");
        buffer.append("    else {");
        buffer.append("      if (index < selection.length - 1) {");
        buffer.append("        selection.options[index].text = selection.options[index + 1].text;");
        buffer.append("        selection.options[index].value = selection.options[index + 1].value;");
        buffer.append("        selection.options[index].selected = false;");
        buffer.append("        selection.options[index + 1].text = text;");
        buffer.append("        selection.options[index + 1].value = value;");
        buffer.append("        selection.options[index + 1].selected = true;");
        buffer.append("        UIIXCallback('down', text, value);");
        buffer.append("      }");
        buffer.append("    }");
        buffer.append("  }");
        buffer.append("}");
        // Each event is passed on only when a handler has assigned callback. Otherwise it is
        // dropped.
        buffer.append("function UIIXCallback(event, text, value) {");
        buffer.append("  if (callback != null) {");
        buffer.append("    callback(event, text, value);");
        buffer.append("  }");
        buffer.append("}");
		buffer.append("</script>\r\n");
        }
        
        // The two list cells span the rows below them, so in rows two and three the first cell
        // falls in the middle column. The second cell falls in a fourth column to the right of the
        // selected list. This puts the transfer arrows between the lists and the up and down
        // arrows beside the selected list.
        buffer.append("<table width=\"100%\" border=\"0\">");
        buffer.append("<tr>");
        buffer.append("<td rowspan=\"5\">" + availableTitle + "<br>");
        // These are the strings stored by doStartTag. If doStartTag has not run on this instance,
        // "null" is printed instead.
        buffer.append(available);
        buffer.append("</td>");
        buffer.append("<td valign=\"middle\" align=\"center\" height=\"50\">&nbsp; </td>");
        buffer.append("<td rowspan=\"5\">" + selectedTitle + "<br>");
        buffer.append(selected);
        buffer.append("</td>");
        buffer.append("</tr>");
        String eventFuncCall = null;
        if (eventCallback != null) {
            eventFuncCall = "callback = " + eventCallback + ";";
        } else {
            eventFuncCall = "callback = null;";
        }
        buffer.append("<tr>");
        buffer.append("<td>");
        // Each link uses href "#" and ends its handler with return false, so a click runs the
        // script without following the link.
        buffer.append("<a href=\"#\" onclick=\"");
        buffer.append(eventFuncCall);
        buffer.append("UIIXSelect(document." + formName + ".elements['" + this.availableProperty + "']");
        buffer.append(", document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", true); return false;");
        buffer.append("\"><img src=\"images/arrowrt0.gif\" border=\"0\"/></a>");
        buffer.append("</td>");
        buffer.append("<td>");
        buffer.append("<a href=\"#\" onclick=\"");
        buffer.append(eventFuncCall);
		// Reordering applies only to the selected list, so only its element is passed.
		buffer.append("UIIXMoveSelected(document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", true); return false;");
		buffer.append("\"><img src=\"images/arrowup0.gif\" border=\"0\"/></a>");
        buffer.append("</td>");
        buffer.append("</tr>");
        buffer.append("<tr>");
        buffer.append("<td>");
        buffer.append("<a href=\"#\" onclick=\"");
        buffer.append(eventFuncCall);
        buffer.append("UIIXSelect(document." + formName + ".elements['" + this.availableProperty + "']");
        buffer.append(", document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", false); return false;");
        buffer.append("\"><img src=\"images/arrowlt0.gif\" border=\"0\"/></a>");
        buffer.append("</td>");
        buffer.append("<td>");
        buffer.append("<a href=\"#\" onclick=\"");
        buffer.append(eventFuncCall);
        buffer.append("UIIXMoveSelected(document." + formName + ".elements['" + this.selectedProperty + "']");
        buffer.append(", false); return false;");
        buffer.append("\"><img src=\"images/arrowdn0.gif\" border=\"0\"/></a>");
        buffer.append("</td>");
        buffer.append("</tr>");
        buffer.append("<tr>");
        buffer.append("<td valign=\"middle\" align=\"center\" height=\"50\">&nbsp;</td>");
        buffer.append("</tr>");
        buffer.append("</table>");

       	// The whole tag is written in one print. An IOException becomes a JspException, and
       	// EVAL_PAGE lets the rest of the page render.
       	JspWriter writer = pageContext.getOut();
    	try {
    		writer.print(buffer.toString());
    	} catch (IOException e) {
    		throw new JspException("IO Error");
    	}
		return EVAL_PAGE;

    }

	@Override
	public void release(){
		super.release();
		available = null;
        selected = null;
        availableTitle = "Available Sources:";
        selectedTitle = "Selected Sources:";
        
		availableProperty = null;
        selectedProperty = null;
		name             = null;

	}

	/**
	 * Called by doStartTag with the finished select markup, which doEndTag later prints.
	 */
	public void setAvailableListStr(String available) {
        this.available = available;
    }
    
    public void setSelectedListStr(String selected) {
        this.selected = selected;
    }

	/**
	 * Looks up the named attribute, or the Struts default form-bean key when name is null. The
	 * method optionally reads a property from it and adapts the result to an Iterator. A missing
	 * attribute, a failed property read or an unsupported type each ends in a JspException.
	 */
	protected Iterator getIterator(String name, String property) throws JspException {
		String beanName = name;
		if (beanName == null)
			beanName = "org.apache.struts.taglib.html.BEAN";
		Object collection = pageContext.findAttribute(beanName);
		if (collection == null)
			throw new JspException("Getter Error");

		if (property != null) {
			try {
				collection = PropertyUtils.getProperty(collection, property);
			} catch (IllegalAccessException e) {
				throw new JspException("getter.access");
			} catch (InvocationTargetException e) {
				throw new JspException("getter.result");
			} catch (NoSuchMethodException e) {
				throw new JspException("getter.method");
			}
		}

		// Arrays are wrapped as lists through a cast to Object[], so the elements come back as
		// they are in the array.
		if (collection.getClass().isArray())
			collection = Arrays.asList((Object[]) collection);

		if (collection instanceof Collection)
			return ((Collection) collection).iterator();
		else if (collection instanceof Iterator) {
			return (Iterator) collection;
		}
		else if (collection instanceof Map) {
			// For a Map, the iterator yields its Map.Entry objects, not its keys or values.
			return ((Map) collection).entrySet().iterator();
		}
		else if (collection instanceof Enumeration) {
			return new IteratorAdapter((Enumeration) collection);
		}
		else {
			throw new JspException("optionsTag.iterator");
		}

	}

    /**
     * Appends one option per value, with both value and label HTML-escaped by
     * ResponseUtils.filter. A null or empty values array adds nothing. When dspValues is given, it
     * must be at least as long as values, because it is indexed by the same i.
     */
    protected void populateList(StringBuffer buffer, String[] dspValues, String[] values)
    throws JspException {
        if (values == null) {
            return; 
        } else if (values.length == 0) {
            return;
        }
        
        for (int i = 0; i < values.length; i++) {
			buffer.append("<option value=\"");
			buffer.append(ResponseUtils.filter(values[i]));
            buffer.append("\">"); // end of <option value=...>
            if (dspValues != null) {
                buffer.append(ResponseUtils.filter(dspValues[i]));
            } else {
                buffer.append(ResponseUtils.filter(values[i]));
            }
            buffer.append("</option>");
		} // end of for
    }

	/**
	 * Returns true when any element equals value. A null array or a null value gives false, and
	 * null elements never match.
	 */
	public boolean isMatched(String[] values, String value) {
		if (values == null || value == null) {
			return false;
		}
		for (int i =0; i<values.length; i++) {
			if (value.equals(values[i])) {
				return true;
			}
		}
		return false;
	}
		

	/**
	 * Appends one option with an escaped value and label, ending the line with CRLF, unlike the
	 * options written by populateList.
	 */
	protected void addOption(StringBuffer results, String value, String label) {

		results.append("<option value=\"");
		results.append(ResponseUtils.filter(value));
		results.append("\"");
		results.append(">");
		results.append(ResponseUtils.filter(label));
		results.append("</option>\r\n");
	}

}
