/*
 * Renders a two-list picker inside an enclosing form: an "available" multi-select, a "selected"
 * multi-select, and Add and Remove links between them. doStartTag reads two string-array
 * properties from the form bean and renders each list's options from one shared collection,
 * filtered by those arrays. It stores both select elements in fields. doEndTag then emits the
 * page-wide JavaScript once, registers a form-level call with the FormTag, and writes the table
 * that places both lists. doStartTag must therefore run before doEndTag on the same instance, and
 * release restores the defaults for reuse.
 */
package com.cisco.nm.uii.taglib.complex;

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

public class DualColumnSelectorTag extends TagSupport {

	/**
	 * Rendered HTML of the available select. doStartTag builds it and doEndTag consumes it; it is
	 * null until doStartTag runs.
	 */
	private String available = null;

	/**
	 * Rendered HTML of the selected select, with the same lifecycle as available.
	 */
	private String selected = null;

	/**
	 * Form-bean property whose string values filter the available list. It is also the name of the
	 * left select, so the browser posts that list back under this property.
	 */
	protected String availableProperty = null;

	public String getAvailableProperty() {
		return (this.availableProperty);
	}

	public void setAvailableProperty(String property) {
		this.availableProperty = property;
	}

	/**
	 * Form-bean property holding the chosen values. It also names the right-hand select, so
	 * submitted options bind back to it.
	 */
	protected String selectedProperty = null;

	public String getSelectedProperty() {
		return (this.selectedProperty);
	}

	public void setSelectedProperty(String property) {
		this.selectedProperty = property;
	}

	/**
	 * Bean that holds the option collection. When null, collection is itself used as the attribute
	 * name of the collection; otherwise collection is a property of this bean.
	 */
	protected String name = null;

	public String getName() {
		return (this.name);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Pixel width applied to both selects, written as a width attribute and as CSS px, so it must
	 * be a bare number such as 150.
	 */
	protected String width = "150";

	public String getWidth() {
		return (this.width);
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Either the attribute name of the collection (when name is null) or the property on the named
	 * bean; see getIterator.
	 */
	protected String collection = null;

	public String getCollection() {
		return (this.collection);
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	/**
	 * Property read from each collection item to get the option value; when null, the item itself
	 * is the value.
	 */
	protected String valueProperty = null;

	public String getValueProperty() {
		return (this.valueProperty);
	}

	public void setValueProperty(String valueProperty) {
		this.valueProperty = valueProperty;
	}

	/**
	 * Property read to get the option text; when null, the option value doubles as the label.
	 */
	protected String labelProperty = null;
	public String getLabelProperty() {
		return (this.labelProperty);
	}

	public void setLabelProperty(String labelProperty) {
		this.labelProperty = labelProperty;
	}

	/**
	 * Only null versus non-null matters. Any non-null string, including "false", switches to move
	 * mode, where Add and Remove take options out of the source list instead of copying them.
	 */
	protected String availableListUpdatable = null;
	public String getAvailableListUpdatable() {
		return (this.availableListUpdatable);
	}
	public void setAvailableListUpdatable(String updatable) {
		this.availableListUpdatable = updatable;
	}

	private String availableTitle = "Available Sources:";

	public void setAvailableTitle(String availableTitle) {
		this.availableTitle = availableTitle;
	}

	public String getAvailableTitle() {
		return (this.availableTitle);
	}

	private String selectedTitle = "Selected Sources:";

	public void setSelectedTitle(String selectedTitle) {
		this.selectedTitle = selectedTitle;
	}

	public String getSelectedTitle() {
		return (this.selectedTitle);
	}

	/**
	 * Labels and titles are written into the page without escaping, so they may carry markup such
	 * as these non-breaking-space entities.
	 */
	private String addButtonLabel = ">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Add&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;>>";

	public void setAddButtonLabel(String addLabel) {
		this.addButtonLabel = addLabel;
	}

	public String getAddButtonLabel() {
		return (this.addButtonLabel);
	}

	private String removeButtonLabel = "<<&nbsp;&nbsp;Remove&nbsp;&nbsp;<";

	public void setRemoveButtonLabel(String removeLabel) {
		this.removeButtonLabel = removeLabel;
	}

	public String getRemoveButtonLabel() {
		return (this.removeButtonLabel);
	}

	/**
	 * Builds both select elements but writes nothing. If the form bean or either array property
	 * cannot be read, it saves the cause as the request exception and then throws a JspException.
	 */
	public int doStartTag() throws JspException {
		Iterator iterField = null;

		// Each select consumes its own pass over the collection, so a separate iterator is fetched
		// for each list.
		if (this.name == null) {
			iterField = getIterator(collection, null);
		} else {
			iterField = getIterator(name, collection);
		}

		Iterator selectedIter = null;

		if (this.name == null) {
			selectedIter = getIterator(collection, null);
		} else {
			selectedIter = getIterator(name, collection);
		}

		FormTag formTag = null;
		String formName = null;
		try {

			// The form name is both the attribute key of the form bean and the document.<form>
			// reference used in every generated handler.
			formTag = (FormTag) findAncestorWithClass(this, Class
					.forName("com.cisco.nm.uii.taglib.html.FormTag"));
			if (formTag != null) {
				formName = formTag.getName();
			}

		} catch (ClassNotFoundException cnfe) {
			throw new JspException("Not nested within struts html form tag");
		}

		Object bean = this.pageContext.findAttribute(formName);
		if (bean == null) {
			JspException e = new JspException("getter.bean");
			RequestUtils.saveException(this.pageContext, e);
			throw e;
		}

		// String values of the two bean properties, used below as membership filters for the
		// options.
		String[] value = null;
		String[] selected_ = null;

		try {
			value = BeanUtils
					.getArrayProperty(bean, availableProperty);
		} catch (IllegalAccessException e) {
			RequestUtils.saveException(this.pageContext, e);
			throw new JspException("Unable to access " + availableProperty
					+ " from bean " + formName);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			RequestUtils.saveException(this.pageContext, t);
			throw new JspException("TargetException for " + availableProperty
					+ " from bean " + formName);
		} catch (NoSuchMethodException e) {
			RequestUtils.saveException(this.pageContext, e);
			throw new JspException("Nosuchmethod exception for "
					+ availableProperty + " from bean " + formName + ","+e);
		}

		try {
			selected_ = BeanUtils.getArrayProperty(bean,
					selectedProperty);

		} catch (IllegalAccessException e) {
			RequestUtils.saveException(this.pageContext, e);
			throw new JspException("Unable to access " + selectedProperty
					+ " from bean " + formName);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			RequestUtils.saveException(this.pageContext, t);
			throw new JspException("TargetException for " + selectedProperty
					+ " from bean " + formName);
		} catch (NoSuchMethodException e) {
			RequestUtils.saveException(this.pageContext, e);
			throw new JspException("Nosuchmethod exception for "
					+ selectedProperty + " from bean " + formName);
		}

		StringBuffer results = new StringBuffer("");

		results.append("<select");
		results.append(" name=\"");
		results.append(availableProperty);
		results.append("\"");
		results.append(" multiple=\"multiple\"");
		results.append(" size=\"10\"");
		results.append(" width=\"" + this.width + "\" style=\"width:" + this.width + "px\"");

		String availFunction = "";

		// In copy mode, double-clicking an available option only duplicates it into the selected
		// list. In move mode it is also deleted from the available list.
		if (availableListUpdatable == null) {
			availFunction = "UIINonUpdatableAvailableSelected(document."
					+ formName + ".elements['" + availableProperty
					+ "'],document." + formName + ".elements['"
					+ selectedProperty + "'])";
		} else {
			availFunction = "UIIUpdatableAvailableSelected(document."
					+ formName + ".elements['" + availableProperty
					+ "'],document." + formName + ".elements['"
					+ selectedProperty + "'])";
		}

		results.append(" ondblclick=\"" + availFunction + "\"");

		results.append(">");

		
		// A non-empty available array shows only the collection items whose value is in it.
		// Otherwise every item is shown in copy mode, and in move mode only when nothing is
		// selected yet. In move mode, an empty available array with some selected values leaves
		// the list empty: available = {} and selected = {"7"} skips both branches and yields an
		// empty select.
		if (value != null && value.length != 0) {

			populateList(results, iterField, value, true);

		} 
		else if((availableListUpdatable != null && selected_ == null) || (availableListUpdatable != null && selected_.length==0) || availableListUpdatable == null)
		{

			populateList(results, iterField, null, false);
		}

		results.append("</select>");

		// Kept for doEndTag, which places it in the left table cell.
		this.setAvailableListStr(results.toString());
		
		results = new StringBuffer("");
		
		results.append("<select");
		results.append(" name=\"");
		results.append(selectedProperty);
		results.append("\"");
		results.append(" multiple=\"multiple\"");
		results.append(" size=\"10\"");
		results.append(" width=\"" + this.width + "\" style=\"width:" + this.width + "px\"");

		String selectFunction = "";

		// In copy mode, double-clicking a selected option only removes it, since the available
		// list still holds it. In move mode the same helper as the available side moves it back.
		if (availableListUpdatable == null) {
			selectFunction = "UIINonUpdatableSelectedAvailable(document."
					+ formName + ".elements['" + selectedProperty
					+ "'],document." + formName + ".elements['"
					+ availableProperty + "'])";
		} else {
			selectFunction = "UIIUpdatableAvailableSelected(document."
					+ formName + ".elements['" + selectedProperty
					+ "'],document." + formName + ".elements['"
					+ availableProperty + "'])";
		}

		results.append("  ondblclick=\"" + selectFunction + "\"");

		results.append(">");
		// A null selected array renders an empty selected list. An empty array also yields no
		// options, because the filter matches nothing.
		if (selected_ != null) {
			populateList(results, selectedIter, selected_, true);

		} else {
			System.out.println("selected values are null");
		}

		results.append("</select>");
		this.setSelectedListStr(results.toString());

		// The tag body is never evaluated; all output is written by doEndTag.
		return SKIP_BODY;

	}

	/**
	 * Writes the script block (only for the first selector on the page), then a table holding the
	 * available list, the Add and Remove links and the selected list, using the markup saved by
	 * doStartTag.
	 */
	public int doEndTag() throws JspException {

		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
		String context = request.getContextPath();

		// Button images are resolved against the request's context path, so they load under
		// whatever path the web app is deployed at.
		String btn_left_image = context + "/images/btn_lt_1.gif";
		String btn_bkgrnd_image = context + "/images/btn_bg_1.gif";
		String btn_right_image = context + "/images/btn_rt_1.gif";

		// Stays empty when there is no FormTag ancestor, and in that case no function is
		// registered.
		String formName = "";
		String dualFunction = "";
		try {

			FormTag formTag;
			formTag = (FormTag) findAncestorWithClass(this, Class
					.forName("com.cisco.nm.uii.taglib.html.FormTag"));
			if (formTag != null) {
				formName = formTag.getName();
				// The registered call marks every option in the selected list as selected. With
				// 'true' (move mode) it also selects every available option; with '' (copy mode)
				// it clears the available list's selection.
				if (availableListUpdatable != null) {
					dualFunction = "UIIUpdateAvailableSelected(document."
							+ formName + ".elements['" + availableProperty
							+ "'],document." + formName + ".elements['"
							+ selectedProperty + "'], 'true')";
				} else {

					dualFunction = "UIIUpdateAvailableSelected(document."
							+ formName + ".elements['" + availableProperty
							+ "'],document." + formName + ".elements['"
							+ selectedProperty + "'], '')";
				}
				formTag.registerFunction(dualFunction);
			}
		} catch (ClassNotFoundException cnfe) {
			throw new JspException("Not nested within struts html form tag");
		}

		// Each link handler ends in return false, so clicking the "#" anchor neither navigates nor
		// jumps the page.
		String addScript = "";
		if (availableListUpdatable == null) {
			addScript = "UIINonUpdatableAvailableSelected(document." + formName
					+ ".elements['" + availableProperty + "'],document."
					+ formName + ".elements['" + selectedProperty + "']);"
					+ "return false;";
		} else {
			addScript = "UIIUpdatableAvailableSelected(document." + formName
					+ ".elements['" + availableProperty + "'],document."
					+ formName + ".elements['" + selectedProperty + "']);"
					+ "return false;";
		}
		String removeScript = "";
		if (availableListUpdatable == null) {
			removeScript = "UIINonUpdatableSelectedAvailable(document."
					+ formName + ".elements['" + selectedProperty
					+ "'],document." + formName + ".elements['"
					+ availableProperty + "']);" + "return false;";
		} else {
			removeScript = "UIIUpdatableAvailableSelected(document." + formName
					+ ".elements['" + selectedProperty + "'],document."
					+ formName + ".elements['" + availableProperty + "']);"
					+ "return false;";
		}
		
		StringBuffer results = new StringBuffer("");

		// The shared script block is emitted only once per page
		String checkForDualColumnSelector = (String) pageContext
				.getAttribute("com.cisco.nm.uii.taglib.complex.DUALCOLUMNSELECTOREXISTS");
		// The marker is a page-scope attribute, so a later selector in the same page sees it and
		// goes straight to its table without redefining the functions.
		if (checkForDualColumnSelector == null) {
			pageContext.setAttribute(
					"com.cisco.nm.uii.taglib.complex.DUALCOLUMNSELECTOREXISTS",
					"true");

			results.append("<script>\r\n");
			results.append("function UIISortList(box) {\r\n");
			results.append(" var options= new Array(box.options.length); \r\n");
			results.append("for(var i = 0; i <options.length; i++){\r\n");
			results.append("\toptions[i] = new Option();\r\n");
			results.append("  options[i].value = box.options[i].value;\r\n");
			results.append("  options[i].text = box.options[i].text;\r\n");
			results.append("\talert('before sort, at index i:' + i + ',value:' + options[i].text);\r\n");
			results.append("}\r\n");
			results.append("options.sort();\r\n");
			results.append("box.options.length=0;\r\n");
			results.append("for (var i=0; i< options.length; i++){\r\n");
			results.append("  box.options[i] = options[i];\r\n");
			results.append("\talert('after sort, at index i:' + i + ',value:' + options[i].text);\r\n");
			results.append("}\r\n");
			results.append("}\r\n");

			// Move helper. It copies each chosen option whose value is neither empty nor "#" and
			// whose text is not already in the target, recording its index, then deletes those
			// indexes from the source. An option whose text already exists in the target stays in
			// the source.
			results.append("function UIIUpdatableAvailableSelected(source, target) {\r\n");
			results.append("var source_index = new Array();\r\n");
			results.append("for(var i=0; i<source.options.length; i++){\r\n");
			results.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
			results.append("if(valueNotExists(target, source.options[i].text)){\r\n");
			results.append("var uiioption = new Option();\r\n");
			results.append("uiioption.value = source.options[i].value;\r\n");
			results.append("uiioption.text  = source.options[i].text;\r\n");
			results.append("target.options[target.options.length] = uiioption;\r\n");
			results.append("source_index.push(i);\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			// remove from the highest index down so earlier indexes stay valid
			results.append("source_index.reverse();\r\n");
			results.append("for(var j=0; j<source_index.length; j++){\r\n");
			results.append("var x = source_index[j];\r\n");
			results.append("source.options[x] = null;\r\n");
			results.append("}\r\n");
			results.append("source.selectedIndex = -1;\r\n");
			results.append("target.selectedIndex = -1;\r\n");
			results.append("}\r\n");
			results.append("\r\n");

			// Copy helper with the same copy rules as the move helper, but the source options are
			// left in place.
			results.append("function UIINonUpdatableAvailableSelected(source, target) {\r\n");
			results.append("for(var i=0; i<source.options.length; i++){\r\n");
			results.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
			results.append("if(valueNotExists(target, source.options[i].text)){\r\n");
			results.append("var uiioption = new Option();\r\n");
			results.append("uiioption.value = source.options[i].value;\r\n");
			results.append("uiioption.text  = source.options[i].text;\r\n");
			results.append("target.options[target.options.length] = uiioption;\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("source.selectedIndex = -1;\r\n");
			results.append("target.selectedIndex = -1;\r\n");
			results.append("}\r\n");
			results.append("\r\n");

			// Deletes the chosen options from the source without adding them anywhere; this is the
			// copy-mode Remove.
			results.append("function UIINonUpdatableSelectedAvailable(source, target) {\r\n");
			results.append("var source_index = new Array();\r\n");
			results.append("for(var i=0; i<source.options.length; i++){\r\n");
			results.append("if(source.options[i].selected && source.options[i].value != \"\" && source.options[i].value != \"#\"){\r\n");
			results.append("source_index.push(i);\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			// remove from the highest index down so earlier indexes stay valid
			results.append("source_index.reverse();\r\n");
			results.append("for(var j=0; j<source_index.length; j++){\r\n");
			results.append("var x = source_index[j];\r\n");
			results.append("source.options[x] = null;\r\n");
			results.append("}\r\n");
			results.append("source.selectedIndex = -1;\r\n");
			results.append("target.selectedIndex = -1;\r\n");
			results.append("}\r\n");
			results.append("\r\n");

			// The duplicate check compares option text, not value, so two items with equal labels
			// but different values count as duplicates.
			results.append("function valueNotExists(box, value){\r\n");
			results.append("var count  = box.options.length;\r\n");
			results.append("for(var x=0; x < count; x++){\r\n");
			results.append("if(box.options[x].text == value) {\r\n");
			results.append("\treturn false; \r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("\treturn true; \r\n");
			results.append("}\r\n");
			results.append("\r\n");

			results.append("\r\n");
			// Called through the function registered with the form tag; the update argument comes
			// from dualFunction in doEndTag.
			results.append("function UIIUpdateAvailableSelected(avbox, selbox, update){\r\n");
			results.append("for(var i=0; i<avbox.options.length; i++) {\r\n");
			results.append("if (update == 'true'){\r\n");
			results.append(" avbox.options[i].selected = true;\r\n");
			results.append("} else {\r\n");
			results.append(" avbox.options[i].selected = false;\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("for(var j=0; j<selbox.options.length; j++) {\r\n");
			results.append("selbox.options[j].selected = true;\r\n");
			results.append("}\r\n");
			results.append("}\r\n");
			results.append("\r\n");
			results.append("</script>\r\n");

		}

		// The left and right cells span the rows that hold the two links, so the button column
		// sits between the lists.
		results.append("<table width=\"100%\" border=\"0\">");

		results.append("<tr>");
		results.append("<td rowspan=\"5\">" + this.availableTitle + "<br>");
		results.append(available);
		results.append("</td>");
		results
				.append("<td valign=\"middle\" align=\"center\" height=\"50\">&nbsp; </td>");
		results.append("<td rowspan=\"5\">" + this.selectedTitle + "<br>");
		results.append(selected);
		results.append("</td>");
		results.append("</tr>");

		results.append("<tr>");
		results.append("<td valign=\"middle\" align=\"center\">");
		results
				.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");

		results.append("<tr>");
		// Each button is a three-cell strip: a left cap image, a cell tiled with the background
		// image that holds the link, and a right cap image.
		results.append("<td><img src=\"" + btn_left_image + "\"></td>");
		results.append("<TD NOWRAP BACKGROUND=\"" + btn_bkgrnd_image + "\">");
		results.append("<strong><a href=\"#\" onclick=\"" + addScript + "\">"
				+ this.addButtonLabel + "</a></strong>");
		results.append("</TD>");
		results.append("<td><img src=\"" + btn_right_image + "\"></td>");
		results.append("</tr>");

		results.append("</table>");
		results.append("</td>");
		results.append("</tr>");

		results.append("<tr>");
		results.append("<td valign=\"middle\" align=\"center\">");
		results
				.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");

		results.append("<tr>");
		results.append("<td><img src=\"" + btn_left_image + "\"></td>");
		results.append("<TD NOWRAP BACKGROUND=\"" + btn_bkgrnd_image + "\">");
		results.append("<strong><a href=\"#\" onclick=\"" + removeScript
				+ "\">" + this.removeButtonLabel + "</a></strong>");
		results.append("</TD>");
		results.append("<td><img src=\"" + btn_right_image + "\"></td>");
		results.append("</tr>");

		results.append("</table>");
		results.append("</td>");
		results.append("</tr>");

		results.append("<tr>");
		results
				.append("<td valign=\"middle\" align=\"center\" height=\"50\">&nbsp;</td>");
		results.append("</tr>");
		results.append("</table>");

		// A write failure is reported as a JspException with a fixed message; the IOException
		// itself is not passed on.
		JspWriter writer = pageContext.getOut();
		try {
			writer.print(results.toString());
		} catch (IOException e) {
			throw new JspException("IO Error");

		}
		// EVAL_PAGE lets the rest of the JSP render after the selector.
		return EVAL_PAGE;
	}

	/**
	 * Puts the attributes and titles back to their declared defaults so a reused tag instance does
	 * not carry them into its next use.
	 */
	public void release() {
		super.release();
		available = null;
		selected = null;
		availableTitle = "Available Sources:";
		selectedTitle = "Selected Sources:";
		availableProperty = null;
		selectedProperty = null;
		availableListUpdatable = null;
		labelProperty = null;
		valueProperty = null;
		collection = null;
		name = null;
		addButtonLabel = ">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Add&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;>>";
		removeButtonLabel = "<<&nbsp;&nbsp;Remove&nbsp;&nbsp;<";
	}

	/**
	 * Sets the rendered available options list.
	 * 
	 * @param available
	 *            An HTML select element.
	 */
	public void setAvailableListStr(String available) {

		this.available = available;

	}

	/**
	 * Counterpart of setAvailableListStr for the selected select's markup.
	 */
	public void setSelectedListStr(String selected) {

		this.selected = selected;
	}


	/**
	 * Returns an iterator over the collection to render. If no bean name is
	 * given, the form bean is used.
	 * 
	 * @param name
	 *            Bean name for collection
	 * @param property
	 *            Bean property for collection
	 * @throws JspException
	 *             if the collection cannot be retrieved
	 */
	protected Iterator getIterator(String name, String property)
			throws JspException {

		// Identify the bean containing our collection
		String beanName = name;
		// This is the attribute key under which Struts stores the current form bean.
		if (beanName == null) {
			beanName = "org.apache.struts.taglib.html.BEAN";
		}

		Object bean = this.pageContext.findAttribute(beanName);
		if (bean == null) {
			throw new JspException("Getter Error");
		}

		// Identify the collection (if property is specified, it is a property
		// of the bean; otherwise the bean is the collection itself)
		Object collection = bean;
		if (property != null) {

			try {
				collection = PropertyUtils.getProperty(bean, property);
			} catch (IllegalAccessException e) {
				throw new JspException("getter.access");
			} catch (InvocationTargetException e) {
				throw new JspException("getter.result");
			} catch (NoSuchMethodException e) {
				throw new JspException("getter.method");
			}

		}

		// Object arrays are wrapped as a List so they take the Collection branch below.
		if (collection.getClass().isArray()) {
			collection = Arrays.asList((Object[]) collection);
		}

		// Obtain and return the collection iterator
		if (collection instanceof Collection) {
			return (((Collection) collection).iterator());
		} else if (collection instanceof Iterator) {
			return ((Iterator) collection);
		} else if (collection instanceof Map) {
			// Maps iterate as Map.Entry items, so valueProperty and labelProperty would address
			// key or value.
			return ((Map) collection).entrySet().iterator();
		} else if (collection instanceof Enumeration) {
			return (new IteratorAdapter((Enumeration) collection));
		} else {
			// Any other type, such as a single bean or a string, is rejected.
			throw new JspException("optionsTag.iterator");
		}

	}


	/**
	 * Appends one option per collection item. With filter set, only items whose value string
	 * equals an entry of values are emitted, in collection order rather than values order; without
	 * it, every item is emitted. For example, items with values 1, 2, 3 and values = {"3", "1"}
	 * emit option 1 then option 3.
	 */
	protected void populateList(StringBuffer sb, Iterator collIterator,
			String[] values, boolean filter) throws JspException {

		// Render the options for this select element

		while (collIterator.hasNext()) {
			Object bean = collIterator.next();
			Object value = null;
			Object label = null;

			// if valueProperty and labelProperty are both null, then the bean
			// itself serves as both the value and label
			if (this.valueProperty == null && this.labelProperty == null) {
				value = bean;
				label = bean;
			} else {

				// Get the value to be returned if this option is selected
				try {
					value = (this.valueProperty == null) ? bean
							: PropertyUtils.getProperty(bean, this.valueProperty);
					// Null property values become empty strings, so the toString calls below
					// cannot fail and the option still renders.
					if (value == null) {
						value = "";
					}
				} catch (IllegalAccessException e) {
					throw new JspException("Unable to access ");
				} catch (InvocationTargetException e) {
					throw new JspException("TargetException ");
				} catch (NoSuchMethodException e) {
					throw new JspException("Nosuchmethodexception ");
				}

				// Get the label to be displayed for this option
				try {
					if (labelProperty != null) {
						label = PropertyUtils
								.getProperty(bean, this.labelProperty);

					} else {
						label = value;
					}
					if (label == null) {
						label = "";
					}
				} catch (IllegalAccessException e) {
					throw new JspException("Unable to access ");
				} catch (InvocationTargetException e) {
					throw new JspException("TargetException ");
				} catch (NoSuchMethodException e) {
					throw new JspException("Nosuchmethodexception ");
				}

			}

			if (filter) {

				if (isMatched(values, value.toString())) {
					addOption(sb, value.toString(), label.toString());
				}
			} else {
				addOption(sb, value.toString(), label.toString());

			}
		}

	}

	/**
	 * Is the specified value matched by one of the elements of the specified
	 * String array?
	 * 
	 * @param match
	 *            The values to match against
	 * @param value
	 *            The value to look for
	 */
	public boolean isMatched(String match[], String value) {

		// A null array matches nothing, so a filtered list with no values renders empty. The
		// comparison is exact and case-sensitive.
		if ((match == null) || (value == null)) {
			return (false);
		}
		for (int i = 0; i < match.length; i++) {
			if (value.equals(match[i])) {
				return (true);
			}
		}
		return (false);

	}


	/**
	 * Adds a single option element to the option list. All of the selection
	 * logic should already have been completed.
	 * 
	 * @param sb
	 *            The set of html options
	 * @param value
	 *            The accessible attribute value for the current bean
	 * @param label
	 *            The label to be rendered for this option
	 */
	protected void addOption(StringBuffer sb, String value, String label) {

		// ResponseUtils.filter escapes HTML-special characters, so item text cannot break the
		// attribute or the markup. No option is marked selected at render time.
		sb.append("<option value=\"");
		sb.append(ResponseUtils.filter(value));
		sb.append("\"");

		sb.append(">");

		sb.append(ResponseUtils.filter(label));
		sb.append("</option>\r\n");

	}

}
