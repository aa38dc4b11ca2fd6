/*
 * Turns a VariantBD hierarchy into the entry string that an object-selector tree reads.
 * getTreeEntries gets the VariantBD from an HOSAdapter built on the request and selector name.
 * getTreeNodeEntries then flattens it depth-first through the recursive createNode into
 * caret-separated entries, and getFormattedString rewrites each entry as a caret-prefixed,
 * pipe-separated record and joins the records with no separator. createNode also writes the static
 * _selectedItem, which getTreeNodeEntries clears and refills while holding the class lock.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.engine.base.LogMsg;
import com.cisco.nm.uii.hos.util.HOSAdapter;
import com.cisco.nm.xms.ogs.client.ostaglib.util.BasicObjectSelectorTreeGenerator;
import com.cisco.nm.xms.ogs.client.ostaglib.util.TreeAttributes;

import java.util.StringTokenizer;
import java.util.Vector;

public class VariantTreeDisplayer extends BasicObjectSelectorTreeGenerator
{
    private static final String    DEFAULT_DEVICE_MANAGER              = "com.cisco.nm.cvw.guiservice.CvDeviceManager";
    private static final String    DEVICE_LIST_INTERFACE               = "com.cisco.nm.cvw.interfaces.DeviceListIf";
    /**
     * The caret does two jobs: it separates the fields of createNode's entries, which
     * getFormattedString splits on, and it starts each output record.
     */
    private static final char      DEVICE_LIST_START_DELIMITER         = '^';
    private static final char      IMAGE_DELIMITER                     = '^';
    private static final char      DEVICE_LIST_DELIMITER               = '|';
    private static final String    PARENT_NODE_NAME                    = "root";
    /**
     * Shares the value "c" with CLOSED_NODE; createNode uses it to mark containers, and
     * getFormattedString writes it as the fifth field of every record.
     */
    private static final String    CONTAINER_NODE                      = "c";
    private static final String    LEAF_NODE                           = "n";
    private static final String    OPEN_NODE                           = "o";
    private static final String    CLOSED_NODE                         = "c";
    private static final String    NO_CACHING_REQUIRED                 = "0";
    private static final String    ITEM_IS_SELECTABLE                  = "1";
    /**
     * Static, so all instances share it: after a build it holds the entry of the last group, in
     * traversal order, whose index equals its parent's current index, or null if none matched.
     */
    public static String		   _selectedItem  = null;

    public VariantTreeDisplayer() {  }

	public String getTreeEntries(TreeAttributes attribute)
	{
		String osName = attribute.getSelectorName() ;

		HOSAdapter hosAdapter = new HOSAdapter (attribute.getRequest(),osName);
		
		VariantBD variant=(VariantBD) hosAdapter.getTreeProperties();
		LogMsg.trace(this,"VARIANT in getTreeEntries = "+variant);
		String [] treeNodes = getTreeNodeEntries(variant);

		if (treeNodes == null) return(null);
		
		String formattedString = getFormattedString(treeNodes,NO_CACHING_REQUIRED);
		LogMsg.trace(this,"Returning getTreeEntries String = "+formattedString);
		return formattedString;
		
	}

    public String getAppletParameterSort()
    {
        return LEAF_NODE;
    }

    /**
     * Example: a container "A" holding a leaf "B" arrives as "0^A^0-0^c" and "0-0^B^0-0-0^n" and
     * comes out as "^0-0|A|root|c|c|0|1^0-0-0|B|0-0|n|c|0|1", each record ordered id, label,
     * parent, type, the constants c, 0 and 1, then the image when there is one.
     */
    private String getFormattedString(String [] treeNodeEntries, String parameterSort)
    {
        StringBuffer    formattedString = new StringBuffer();
        LogMsg.trace(this," Number of entries "+treeNodeEntries.length);
       if (treeNodeEntries == null) return(null);

       StringBuffer entryBuffer = new StringBuffer();

        // Iterate through the array building the display string.

       String rootName = parameterSort;
       LogMsg.trace(this,"root Name= "+rootName);

        for (int count=0; count < treeNodeEntries.length; count++)
            {
          
             // Fields are parent path, label, id, type and an optional image, in createNode's
             // order; the fifth field exists only when the group had an image.
             String [] fields = treeNodeEntries[count].split("\\^");
             int noOfTokens = fields.length;

             String parentNode = fields[0];
             String childName = fields[1];
             String uniqueId = fields[2];
             String container = fields[3];
             String imageName = null;
             if(noOfTokens > 4)
             {
            	 imageName = fields[4];
             }
            
            // The root name passed in is "0", the parent path createNode gives top-level entries,
            // so only those are reattached to "root"; the comparison ignores case.
            if( parentNode.equalsIgnoreCase(rootName))
                parentNode = PARENT_NODE_NAME;

            entryBuffer.append(DEVICE_LIST_START_DELIMITER);
            entryBuffer.append(uniqueId);
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(childName);
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(parentNode);
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(container);
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(CONTAINER_NODE);
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(NO_CACHING_REQUIRED); 
            entryBuffer.append(DEVICE_LIST_DELIMITER);
            entryBuffer.append(ITEM_IS_SELECTABLE); 
            if(imageName != null)
            {
            	entryBuffer.append(DEVICE_LIST_DELIMITER);
            	entryBuffer.append(imageName); 
            }

            formattedString.append(entryBuffer.toString());
            entryBuffer.setLength(0);
          }
       	
        return(formattedString.toString());
    }
    
    private String[] getTreeNodeEntries(VariantBD variant)
    {
        String catList [] = null;
        catList = new String[variant._groups.length];

		Vector top = new Vector();
		// Reset and build run under one lock on the class, the same monitor the static
		// synchronized createNode takes, so two builds cannot interleave their writes to
		// _selectedItem.
		synchronized (VariantTreeDisplayer.class) {
			_selectedItem = null;
			createNode(top,variant,"0");
		}
		catList = new String[top.size()];
		LogMsg.trace(this,"Top length = "+top.size());
		for(int i=0; i<top.size(); i++)
		{
			catList[i] = (String)top.get(i);
			LogMsg.trace(this,"String Array ["+i+"]= "+catList[i]);
		}

        return catList;
    }

	// Each entry has the form parentPath^label^uniqueId^nodeType[^image]
	public static synchronized void createNode(Vector node,VariantBD variant,String parentPath)
	{
		// A negative current index means no child of this variant is recorded in _selectedItem.
		int variantIndex = variant.i$getCurrIdx();
		for (int j = 0; j < variant._groups.length; j++)
		{
			if(variant._groups[j] instanceof VariantBD)
			{
				String label = null;
				// The label falls back from _label to _name to "temp" plus the index, so a third
				// child with neither becomes "temp2".
				if(variant._groups[j]._label != null)
				{
					label = variant._groups[j]._label;
				}
				else
				{
					label = variant._groups[j]._name;
				}
				if(label == null)
				{
					label = "temp"+j;
				}

				// The id appends "-" and the child index to the parent path, so child 2 under
				// "0-1" gets "0-1-2"; that id becomes the parent path of its own children.
				String nodeString = 
					parentPath+DEVICE_LIST_START_DELIMITER
					+label+DEVICE_LIST_START_DELIMITER
					+parentPath
					+"-"+j+DEVICE_LIST_START_DELIMITER
					+CONTAINER_NODE;
				if (variant._groups[j]._image != null) 
				{
					nodeString = nodeString +
					IMAGE_DELIMITER +
					variant._groups[j]._image;
				}
				// Each match overwrites the last, so a match deeper or later in the traversal
				// replaces an earlier one.
				if(variantIndex >= 0 &&  j == variantIndex)
					_selectedItem = nodeString;
				
				// Added before the recursive call, so a container's entry precedes all its
				// descendants in the vector.
				node.add(nodeString);
				createNode(node,(VariantBD)variant._groups[j],parentPath+"-"+j);
			}
			else
			{
				String label = null;
				if(variant._groups[j]._label != null)
				{
					label = variant._groups[j]._label;
				}
				else
				{
					label = variant._groups[j]._name;
				}
				if(label == null)
						{
							label = "temp"+j;
						}
				int index = label.indexOf("&");
				if(index != -1)
				{
					// Only the first '&' is rewritten as "&amp;". Any later ones stay as they are.
					label = label.substring(0,index) + "&amp;" + label.substring(index+1);
				}
				String nodeString = 
					parentPath+DEVICE_LIST_START_DELIMITER
					+label+DEVICE_LIST_START_DELIMITER
					+parentPath
					+"-"+j+DEVICE_LIST_START_DELIMITER
					+LEAF_NODE;
				if (variant._groups[j]._image != null) 
				{
					nodeString = nodeString +
					IMAGE_DELIMITER +
					variant._groups[j]._image;
				}
				if(variantIndex >= 0 &&  j == variantIndex)
					_selectedItem = nodeString;
			
				node.add(nodeString);
			}
		}
	}

	public static void main (String [] args)
	{
		VariantTreeDisplayer displayer = new VariantTreeDisplayer();
		String list = displayer.getTreeEntries(null);
		System.out.println("List Obtained is "+list);
	}
	
}
