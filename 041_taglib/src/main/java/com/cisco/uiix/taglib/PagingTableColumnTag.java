package com.cisco.uiix.taglib;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

/**
 * <p>This tag needs to be nested under the PagingTableTag. If that 
 * condition is not satified, an exception will be thrown. All the data inside this 
 * column Tag will be treated as a part of a column in the table.Inside the nested body, 
 * you can place any markup, and must include similar tags
 * for each column. The content inside each column is detrmined by the
 * markup generated from the bodies of each ColumnTag element.
 * </p>
 *
 */
public class PagingTableColumnTag extends com.cisco.nm.uii.taglib.table.ColumnTag {

	
	protected PagingTableTag parent = null;
        protected String extraHeader = null;

        public String getExtraHeader() {
            return extraHeader;
        }

        public void setExtraHeader(String extraHeader) {
            this.extraHeader = extraHeader;
        }

	
        public int doStartTag() throws JspException{

	    
	    parent = (PagingTableTag)findAncestorWithClass(this, PagingTableTag.class);	    
	    if( parent == null )
		throw new JspException("Column Not inside Table." );
	    
	    setColor(parent.getColor());


	    if(parent.getLengthCount()==1){
		
		PagingTableColumn columnObj = new PagingTableColumn();
                columnObj.setHeader(header);
                columnObj.setExtraHeader(extraHeader);
		columnObj.setWidth(width);
		columnObj.setSorting(sorting);
		columnObj.setType(type);
		columnObj.setProperty(property);
		columnObj.setSortingDoneByApp(sortingDoneByApp);
		if (checkBoxName!=null) {
		    columnObj.setHasCheckBox(true);
		    columnObj.setCheckBoxName(checkBoxName);
		}
		parent.addColumn(columnObj);
	    }
	    

	    if(parent.isTableEmpty()){
		return SKIP_BODY;
	    }

	    if(property == null) return EVAL_BODY_TAG;
				
	    if(name == null) name = (parent.getId());	    
		
	    Object bean = null;
	    Object value = null;

	    if(!parent.isTableEmpty())
		value = RequestUtils.lookup(pageContext, name, property, scope);
	    
	    String output = null;
	    if(value == null) output = "&nbsp;";
	    else {
		output = value.toString();

		if(filter)
		    output = ResponseUtils.filter(output);
	    }
	    
	    String href = null;	    
	    output = renderColumn(output);

	    ResponseUtils.write(pageContext,output);
	    return SKIP_BODY;
	}

	public void release() {
	   
		super.release();
		extraHeader = null;
		parent = null;	
	}

	protected String renderColumn(String output){
                
		String align = "align=\"center\"";
		
		if(type != null){
		    if(type.equals("text") || type.equals("ipaddress") || type.startsWith("date"))
			align = "align=\"left\"";
		    else if(type.equals("number"))
                        align = "align=\"right\"";
                    else if(type.startsWith("custom"))
			align = "";

		}
	
		if(parent.hasScrolling && property != null){
		    output = "&nbsp;" +output+ "&nbsp;"; 
		  
		}

		if(output.trim().length()==0 || output.equals("")) output = "&nbsp;";

		String t = "<td ";
		if (noWrap.equals("true") || noWrap.equals("yes"))
		    t += "nowrap ";

		
		if (width != null) 
		    t+="width=\"" + width + "\" ";

	
		t+=""+align+" bgcolor=\""+parent.getColor()+"\">"+output+"</td>";
				
		return t;		
	}	
}
