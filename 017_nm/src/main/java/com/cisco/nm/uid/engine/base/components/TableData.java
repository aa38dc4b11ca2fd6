/*
 * Lays out a component's child elements as a grid and builds the HTML wrapper fragments that go
 * around them. set stores each child under a "row,col" string key and advances one counter, so a
 * table grows down a column (VERTICAL) or along a row (HORIZONTAL). assignTags walks the grid row
 * by row, appending opening tags to _startHtml lists and inserting closing tags at index 0 of
 * _endHtml lists, so closings come out in reverse order of openings. It recurses into nested
 * TableData children after wrapping them. printTable and toString only report the grid, through
 * LogMsg or a string.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.GraphFieldBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StatusBarBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TableData extends TElem implements Serializable
{
    /**
     * Keys are strings such as "0,2"; values are child TElem objects, including nested TableData.
     */
    public Hashtable elements;
    /**
     * Only set and returned through setDOMTable and getDOMTable; nothing else in this class reads
     * it.
     */
    public Hashtable DOMtable;
    /**
     * set counts any value other than VERTICAL as a column, and toString prints any value other
     * than HORIZONTAL as VERTICAL.
     */
    int _align=0; 
    /**
     * Only one of the two counters grows on each set, so three vertical sets leave 3 rows and 0
     * columns, with keys "0,0", "1,0" and "2,0"; loops that read the grid treat a zero count as 1.
     */
    private int _noRows =0;
    private int _noCols = 0;

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * Defaults to VERTICAL layout.
     */
    public TableData(ComponentBD aComp)
    {
        this(aComp,0);
    }

    /**
     * DOMtable stays null until setDOMTable is called.
     */
    public TableData(ComponentBD aComp,int align)
    {
        elements = new Hashtable();
        _align = align;
        _startHtml = new Vector();
        _endHtml = new Vector();
        comp = aComp;
    }

    /**
     * Returns null for a cell that was never filled.
     */
    public TElem get(int row, int col)
    {
        String key = (new Integer(row)).toString()+","+(new Integer(col)).toString();
        TElem elem = (TElem)elements.get(key);
        return elem;
    }

    /**
     * The key uses the counters before they are incremented, so under HORIZONTAL the first three
     * calls store at "0,0", "0,1" and "0,2". Setting _parent is what lets a nested table's
     * assignTags take the labelled-group branch. width keeps the largest child width seen.
     */
    public void set(TElem elem)
    {
        String key = (new Integer(_noRows)).toString()+","+(new Integer(_noCols)).toString();
        elem._parent = this;
        elements.put(key,elem);
        width = (width < elem.width)? elem.width : width;
        if ( _align == VERTICAL)
            _noRows++;
        else
            _noCols++;
    }

    /**
     * Affects only later set calls and the tags built by assignTags; keys already stored are
     * unchanged.
     */
    public void setAlignment(int align)
    {
        _align = align;
    }

    public int getAlignment()
    {
        return _align;
    }

    public void setDOMTable(Hashtable DOMtbl)
    {
        DOMtable = DOMtbl;
    }

    public Hashtable getDOMTable()
    {
        return DOMtable;
    }

    public int getNoRows()
    {
        return _noRows;
    }

    public int getNoCols()
    {
        return _noCols;
    }

    /**
     * This is static: each toString call adds four spaces of indentation for its nested tables
     * and restores the previous value before returning.
     */
    public static String space="";
    String strHtmlAlign=" ";

    /**
     * Locks on the class because space is a static shared by all instances. A nested TableData is
     * printed through string concatenation, which calls its toString, so it gets another four
     * spaces. Entries follow Hashtable enumeration order, not row and column order.
     */
    public String toString()
    {
        synchronized (TableData.class)
        {
        // Restoring the saved value afterwards lets sibling tables print at the same depth.
        String saved = space;
        space = space+"    ";
        StringBuffer sb = new StringBuffer();
        String align = "VERTICAL";
        if(_align == HORIZONTAL)
            align = "HORIZONTAL";

        sb.append(space+"Table Data for "+comp._name+"\r\n");

        Enumeration e = elements.keys();

        while(e.hasMoreElements())
        {
            String key = (String)e.nextElement();
            TElem elem = (TElem)elements.get(key);

            sb.append(space+"Align = "+align+" Key = "+key+" Value = " + elem+"\r\n");
        }

        space = saved;
        return sb.toString();
        }
    }

    /**
     * Visits the grid in row-major order over rowLen by colLen cells, so an empty table still
     * probes "0,0" and prints only its own fragments. A nested table's fragments appear inside its
     * own recursive TABLE START and TABLE END block.
     */
    public void printTable()
    {
        int rowLen = 1;
        int colLen = 1;

        LogMsg.trace(this,"TABLE START******");

        for( int i =0; i< _startHtml.size();i++)
        {
            LogMsg.trace(this,"    " + (String)_startHtml.get(i));
        }
        
        if( _noRows > 0)
            rowLen = _noRows;

        if( _noCols > 0)
            colLen = _noCols;

        for(int row=0; row<rowLen;row++)
        {
            for(int col=0; col<colLen; col++)
            {
                String key = (new Integer(row)).toString()+","+(new Integer(col)).toString();   
                TElem elem =(TElem) elements.get(key);

                if (elem != null)
                {

                    // Nested tables are skipped here because their recursive printTable call logs
                    // their own fragments.
                    if (!(elem instanceof TableData))
                    {
                        for( int i =0; i< elem._startHtml.size();i++)
                        {
                            LogMsg.trace(this,"    " + (String)elem._startHtml.get(i));
                        }
                    }

                    if (elem instanceof TableData)
                    {
                        LogMsg.trace(this,"    Table Element width= " + elem.width);
                        ((TableData)elem).printTable();
                    }
                    else
                    {
                        LogMsg.trace(this,"    Leaf Element width= " + elem.width);
                    }

                    if (!(elem instanceof TableData))
                    {
                        for( int i =0; i< elem._endHtml.size();i++)
                        {
                            LogMsg.trace(this,"    " + (String)elem._endHtml.get(i));
                        }
                    }

                }
            }
        }

        for( int i=0;i< _endHtml.size();i++)
        {
            LogMsg.trace(this,"    " + (String)_endHtml.get(i));
        }

        LogMsg.trace(this,"TABLE END******");
    }
	
	/**
	 * The two closing fragments are inserted at index 0 in reverse order, so the end list reads "
	 * </table>" then "  </td></tr>", closing the cell opened above after the inner table.
	 */
	public void createStatusBar(TElem elem)
	{
		LogMsg.trace(this,"Status bar....");
        elem._startHtml.add("  <tr><td colspan=2>\r\n");
        elem._startHtml.add("    <table cellspacing=\"1\" cellpadding=\"2\" bgcolor=\"#FFFFFF\" width=\"100%\">\r\n");
        elem._endHtml.add(0,"  </td></tr>\r\n");
        elem._endHtml.add(0,"    </table>\r\n");
	}

    /**
     * Each call appends more fragments, so calling it twice on the same table doubles the markup.
     * A parent calls it on a nested table after adding that table's cell wrapper, so those earlier
     * fragments stay outermost.
     */
    public void assignTags()
    {
        int rowLen = 1;
        int colLen = 1;
		String label = null;
		TElem elem = null;
		long option = 0;
                
        // A zero width becomes 1, so the filler cell below is at least 7 wide.
        if (width == 0)
            width = 1;
        
        // Later index-0 inserts push the closing div back, so it ends up last in the end list and
        // wraps everything this method adds.
        _startHtml.add("<div id=\"ID" + this.comp._id + "\">");
        _endHtml.add(0, " </div>\r\n");

        // The bordered, labelled box is built only for a group that sits inside another table.
        if ( (comp instanceof GroupBD) && (_parent != null) )
		{   label = ((GroupBD)comp)._label;

            if( label != null )
            {
                _startHtml.add(
                    " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" bgcolor=\"#cecfce\">\r\n");
                _endHtml.add(0,
                    " </table>\r\n");
                _startHtml.add(
                    "  <tr>\r\n");
                _startHtml.add(
                    "   <td valign=\"top\" ><img src=\"images/are_bdr_ulc.gif\"></td>\r\n");

                // Here the option bits come from the group itself.
                option = getFieldOption(comp);

                // With bit 0x10 set, the label cell has no &nbsp; padding and the filler cell has
                // no width. Label width is 7 per character, so "Ports" gives width="35".
                if ((option & 0x10L) == 0x10L)
                {
                      _startHtml.add(
                          "   <td nowrap height=\"11\" width=\""+(label.length()*7)+"\"><b>"
                          + label + "</b></td>\r\n");

                      _startHtml.add(
                          "   <td  background=\"images/are_bdr_bgt.gif\">&nbsp;</td>\r\n");
                }
                else if ( (label == null) || (label.trim().length() == 0) )
				{
                   _startHtml.add("   <td colspan=\"2\" background=\"" + 
                   "images/are_bdr_bgt.gif\"><img src=\"" +
                                   "images/shim.gif\" width=\"1\" " +
                                   "height=\"4\"></td>\r\n" );         
				}
				else
				{
					 _startHtml.add(
						 "   <td nowrap height=\"11\" width=\""+(label.length()*7)+"\"><b>&nbsp;"
						 + label + "&nbsp;</b></td>\r\n");

					 // Filler width is also 7 per unit, so a table width of 10 gives width="70".
					 _startHtml.add(
					 "   <td width=\"" + (width*7) + "\"" + " background=\"" +
									 "images/are_bdr_bgt.gif\">&nbsp;</td>\r\n");                              
				}

                 _startHtml.add(
                     "   <td valign=\"top\"><img src=\"images/are_bdr_urc.gif\"></td>\r\n");
                 _startHtml.add(
                     "  </tr>\r\n");
                 _endHtml.add(0,
                     "  </tr>\r\n");


                 _endHtml.add(0,
                     "   <td background=\"images/are_bdr_re.gif\" width=\"1\"><img src=\"images/are_bdr_lrc.gif\"></td>\r\n");
                 _endHtml.add(0,
                     "   <td colspan=\"2\" background=\"images/are_bdr_bl.gif\"><img src=\"images/shim.gif\" width=\"1\" height=\"4\"></td>\r\n");                    


                 if ((option & 0x10L) == 0x10L)
                        _endHtml.add(0,
                            "   <td background=\"images/are_bdr_le.gif\" width=\"1\"></td>\r\n");
                 else
                      _endHtml.add(0,
                            "   <td background=\"images/are_bdr_le.gif\" width=\"1\"><img src=\"images/are_bdr_llc.gif\"></td>\r\n");

                 // Built back to front, the end list now reads <tr>, left-edge cell, bottom cell,
                 // corner cell, </tr>, </table>, </div>, which produces a bottom border row after
                 // the content.
                 _endHtml.add(0,
                     "  <tr>\r\n"); 
            }
            else
            {
                // Without a label, the outer table's style is chosen by the child at "0,0".
                String key = (new Integer(0)).toString()+","+(new Integer(0)).toString();
                elem =(TElem) elements.get(key);
                // An empty group gets the grey background table.
                if( elem == null)
                    _startHtml.add(
                        " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#cecfce\">\r\n");
                else if(elem.comp instanceof FieldBD)
                {
                	
                    // Here the option bits come from the child field, not from the group.
                    option =  getFieldOption(elem.comp);
                    if((option & 0x200L) == 0x200L)
                    {
                        _startHtml.add(
                            " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#FFFFFF\">\r\n");
                    }
                    else
                    {
                        _startHtml.add(
                            " <table border=\"0\" cellspacing=\"1\" cellpadding=\"2\" bgcolor=\"#FFFFFF\">\r\n");
                    }

                }
                else if((((GroupBD)comp)._option & 0x40L) > 0L)
                {
                    // Reached when the first child is not a FieldBD and the group has bit 0x40
                    // set; spacing depends on the group's own bit 0x10.
                    option = getFieldOption(comp);
                                
                    if( (option & 0x10L) == 0x10L  )
                    {
                        _startHtml.add(
                            " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n");
                    }
                    else
                    {
                        _startHtml.add(
                            " <table border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n");
                    }
                 }
                 else if(elem.comp instanceof ButtonBD)
                 {
                     // Reached when the first child is a ButtonBD and the group lacks bit 0x40;
                     // spacing depends on the button's bit 0x200.
                     option =  getFieldOption(elem.comp);
                     
                    if((option & 0x200L) == 0x200L)
                    {
                        _startHtml.add(
                            " <table border=\"0\" align=center cellspacing=\"0\" cellpadding=\"0\">\r\n");
                    }
                    else
                    {
                        _startHtml.add(
                            " <table border=\"0\" align=center cellspacing=\"2\" cellpadding=\"2\">\r\n");
                    }
                 }
                 else
                    _startHtml.add(
                            " <table border=\"0\" width=\"100%\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#cecfce\">\r\n");
                // One closing tag serves whichever opening branch ran above.
                _endHtml.add(0, " </table>\r\n");
            }
        }
        else
        {
            // Top-level tables and non-group components take this path. A first child that is a
            // FieldBD other than a GraphFieldBD gets the white table, with bit 0x200 read from
            // this table's own component.
            String key = (new Integer(0)).toString()+","+(new Integer(0)).toString();
            elem =(TElem) elements.get(key);

            if( (elem != null) &&
                (elem.comp instanceof FieldBD) &&
                !(elem.comp instanceof GraphFieldBD ))
            {
                option =  getFieldOption(comp);
                if((option & 0x200L) == 0x200L)
                {
                    _startHtml.add(
                    " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#FFFFFF\">\r\n");
                }
                else
                {
                    _startHtml.add(
                    " <table border=\"0\" cellspacing=\"1\" cellpadding=\"2\" bgcolor=\"#FFFFFF\">\r\n");
                }
            }
            else
            {
                _startHtml.add(
                " <table border=\"0\" cellspacing=\"0\" cellpadding=\"0\" width=\"100%\" bgcolor=\"#cecfce\">\r\n");
            }

            _endHtml.add(0, " </table>\r\n");
        }

        // A zero counter becomes 1 so the loops below still visit at least one row and one column.
        if( _noRows > 0)
            rowLen = _noRows;

        if( _noCols > 0)
            colLen = _noCols;

		
		// label is non-null only after the labelled-group branch above, so this adds the content
		// row inside the bordered box: a left edge cell, a spanning cell and an inner centred
		// table.
		if( label != null )
		{	
        	_startHtml.add("  <tr>\r\n");
       	    _startHtml.add("   <td background=\"images/are_bdr_le.gif\" width=\"1\"><img src=\"images/shim.gif\"></td>\r\n");
        	_startHtml.add("   <td colspan=\"2\" width=\"100%\">\r\n");	 				 

			 // The inner table's style follows the child at "0,0", with the option read from that
			 // child.
			 String key = (new Integer(0)).toString()+","+(new Integer(0)).toString();
			 elem =(TElem) elements.get(key);
			 
			 if( (elem != null) &&
			 	 (elem.comp instanceof FieldBD))
			 {   	
				 option =  getFieldOption(elem.comp);
				 if((option & 0x200L) == 0x200L)
				 {
				  	_startHtml.add(
					 " <table border=\"0\" align=center cellspacing=\"0\" cellpadding=\"0\" bgcolor=\"#FFFFFF\">\r\n");
			 	 }
				 else
				 {
					 _startHtml.add(
					 " <table border=\"0\" align=center cellspacing=\"1\" cellpadding=\"2\" bgcolor=\"#FFFFFF\">\r\n");
				 }
			 }
			 else
			 {    		
	       		_startHtml.add(" <table border=\"0\" align=center cellspacing=\"0\" " + 
					"cellpadding=\"0\"" + " bgcolor=\"#cecfce\">\r\n");
			 }

        	_endHtml.add(0, "  </tr>\r\n");
        	_endHtml.add(0,"   <td background=\"images/are_bdr_re.gif\" width=\"1\">" +
                "<img src=\"images/shim.gif\"></td>\r\n");
        	// Inserted front-first, the end list now begins with </table></td>, right-edge cell,
        	// </tr>, which closes the content row before the bottom border row.
        	_endHtml.add(0," </table></td>\r\n");
		}

        // Under HORIZONTAL all children share this one row; an empty table opens no row.
        if( _align == HORIZONTAL  && elements.size() != 0)
        {
            _startHtml.add("  <tr>\r\n");
            _endHtml.add(0,"  </tr>\r\n");
        }

        // Each child only gets its wrapper tags from this parent; a nested table then adds its own
        // tags through the recursive call.
        for(int row=0; row<rowLen;row++)
        {
            for(int col=0; col<colLen; col++)
            {
                String key = (new Integer(row)).toString()+","+(new Integer(col)).toString();   
                elem =(TElem) elements.get(key);

                if (elem != null)
                {
					// A status bar gets its own row and inner table unless the first cell holds a
					// FieldBD; it gets no other wrapper.
					if( elem.comp instanceof StatusBarBD)
					{
                    	key = (new Integer(0)).toString()+","+(new Integer(0)).toString();
                    	TElem elem1 =(TElem) elements.get(key);
					
			  	 		if(!(elem1.comp instanceof FieldBD) )
					    	createStatusBar(elem);
					}
					else
					{
						// Under VERTICAL each child gets its own row, and the closing </tr> is
						// inserted first so it stays outermost in the child's end list.
						if( _align == VERTICAL)
                    	{
                        	elem._startHtml.add("  <tr>\r\n");
                        	elem._endHtml.add(0,"  </tr>\r\n");
                    	}
						
                        if( elem.comp instanceof ButtonBD)
                        {
							if (label != null)
							{
                            	elem._startHtml.add("   <td>\r\n");
                            	elem._endHtml.add(0,"   </td>\r\n");
							}
							else
							{
							   // Requires this table's component to be a GroupBD here; any other
							   // type makes the cast throw ClassCastException.
							   GroupBD grp = (GroupBD)comp; //parent

                            	if( (grp._option & 0x40L) > 0L )
                            	{
                               		elem._startHtml.add("   <td>\r\n");
                            	}
                            	else if( grp._label != null)
                            	{
                               		elem._startHtml.add("   <td align=left colspan=2>\r\n");
                            	}
                            	else
                               		elem._startHtml.add("   <td align=center colspan=2>\r\n");

                            	elem._endHtml.add(0,"   </td>\r\n");
							}
                        }
                        else if( elem.comp instanceof TableBD  )
                        {
                           // A TableBD child spans both columns at full width.
                           elem._startHtml.add("<td valign=top colspan=2 width=100%>");

                           elem._endHtml.add(0,"</td>");
                        }

                    	if (elem instanceof TableData)
                    	{   
                        	// A nested TableData must hold a GroupBD, or the cast throws
                        	// ClassCastException.
                        	GroupBD group = (GroupBD) elem.comp;

                        	if( (group._option & 0x40L) > 0L )
                        	{
                            	elem._startHtml.add("<td colspan=2 bgcolor=\"silver\" align=right>");
                        	}
                        	else
                            	elem._startHtml.add("<td align=left valign=\"top\" colspan=2 bgcolor=\"silver\">");

                        	// The cell is added before the recursive call, so the child's div and
                        	// table fragments land inside it.
                        	elem._endHtml.add(0,"</td>");

                            ((TableData)elem).assignTags();
                    	}
					}
                }
            } //for col loop
        } //for row loop
    }

    /**
     * Returns 0 for any component that is neither a GroupBD nor a FieldBD, so every bit test above
     * fails for such components.
     */
    public long getFieldOption(ComponentBD comp)
    {
        long option = 0;
        if (comp instanceof GroupBD)
            option = ((GroupBD)comp)._option;
        else if (comp instanceof FieldBD)
           option = ((FieldBD)comp)._option;
        return option;
    }
}
