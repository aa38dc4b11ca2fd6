/*
 * Builds a metadata tree (MDMObject) from XML parse callbacks. attribute, startElement, charData
 * and endElement assemble MDElement nodes on a stack of Property wrappers. After doParse,
 * getMetaData pops the root, restores child order and converts the tree to MDMObject, then
 * resolves Include elements, validates scopes and applies any Merge file. Included and merged
 * files are loaded from the classpath, parsed with this same reader and cached in MDManager under
 * MGMT, so parse state must be cleared before that nested reuse. main is a command-line driver
 * that reads its files from disk.
 */
package com.cisco.nm.dcm.cs.framework.metadata;

import com.cisco.nm.dcm.cs.framework.util.model.DataComparator;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.framework.util.model.XmlApp;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class MDReader extends XmlApp implements MD {
    public static final String _id =
	"$Header: MDReader.java, 11, 7/6/2001 3:21:24 PM, Alex Smith$";

    /**
     * Most recently created Property, set by both attribute and startElement; charData casts its
     * value to MDElement, so text goes to the element started last.
     */
    private Property ppt;

    // stack of elements built while parsing
    private Stack pStack = new Stack(); 

    // for tracking the properties of an object
    private Vector propList = new Vector(); 

    /**
     * Drops leftover attributes and stack entries so that a nested doParse on this reader starts
     * from an empty state.
     */
    private void reset() {
	propList.clear();
	while (!pStack.empty()) {
	    pStack.pop();
	}
    }

    /**
     * Call after doParse; xmlfn names the parsed file, so an Include pointing back at it resolves
     * against this tree instead of being reparsed. Returns null when nothing was parsed or when
     * conversion, expansion or validation throws.
     */
    public MDMObject getMetaData(String xmlfn) {

	
	if (pStack.size() == 0) {
	    return null;
	}

	// Once every element is closed the root is the only entry left, because endElement folds each
	// child into its parent.
	Property p = (Property) pStack.pop();	
	MDElement mde = (MDElement) p.getValue();

	update(mde);

	MDMObject mdo = null;
	try {
	    mdo = getMDO(mde);
	    // Must come after getMDO and before expand, since expand may parse another file with this
	    // reader and that needs an empty stack.
	    reset();
	    expand(mdo, xmlfn, mdo);
	    String cscope = mdo.getConfigScope();
	    mdo.validateAllScopes(cscope);
	    mdo.setCommandVersion();

	} catch (Exception ex) {
	    ex.printStackTrace();
	    return null;
	}

	postProcess(mdo);
	return mdo;
	
    }

    /**
     * Takes the Merge attribute as a classpath resource name; when that file is not yet cached, it
     * is parsed, cached under MGMT and merged into mdo. A missing resource or any exception leaves
     * mdo unmerged and nothing is reported.
     */
    private void postProcess(MDMObject mdo) {
	String xfn = MDMObject.getAttValue(mdo, "Merge");
	if (xfn == null) {
	    return;
	}
	
	MDMObject mergeMdo = MDManager.getMdo(MDManager.MGMT, xfn);
	if (mergeMdo == null) {
	    InputStream xis = ClassLoader.getSystemResourceAsStream(xfn);
	    if (xis == null) {
		return;
	    }
	    try {
		doParse(xis);
		mergeMdo = getMetaData(xfn);
		MDManager.addMdo(MDManager.MGMT, xfn, mergeMdo);
		mdo.merge(mergeMdo);
		
	    } catch (Exception ex) {
		return;
	    }
	}
    }
    /**
     * Recursively replaces each child list of Property wrappers with the MDElements they hold, in
     * document order. endElement pops children top-first, so children A, B, C arrive as [C, B, A];
     * walking from the end rebuilds [A, B, C]. The list is refilled in place, so the element keeps
     * the same Vector object.
     */
    private void update(MDElement mde) {
	Object val = mde.getValue();
	if (val instanceof Vector) {
	    Vector elemList = (Vector) val;

	    // children were collected in reverse order; restore order and unwrap
	    Vector newList = new Vector();
	    for (int i = (elemList.size()-1); i >= 0; i--) {
		Property p = (Property) elemList.get(i);
		MDElement md = (MDElement) p.getValue();		
		newList.add(md);
		update(md);
	    } 
	    elemList.clear();
	    for (int i = 0; i < newList.size(); i++) {
		elemList.add(newList.get(i));
	    }
	    newList.clear();
	}
    }    
    /*
     * build a MDMObject for the meta data element
     */
    private MDMObject getMDO(MDElement mde) throws Exception {
	// Converts the MDElement tree to MDMObjects depth-first. The Name attribute sets the object
	// name and is not kept as an attribute; every other attribute Property is added as the same
	// object, so later edits to it show up in the MDMObject.
	MDMObject mdo = new MDMObject();
	Vector mdAttList = mdo.getAttList();
	String name = mde.getTag();
	mdo.setTag(name);

	boolean key = false;
	Vector attList = mde.getAttList();	
	for (int i = 0; i < attList.size(); i++) {
	    Property p = (Property) attList.get(i);
	    if (p.getName().equals("Name")) {
                mdo.setName((String) p.getValue());
	    } else if (p.getName().equals("Quantifier")) {
		// A null Quantifier value defaults to "{1}" and a null Depth value (below) to "0"; given
		// values must pass MDUtil validation, or the exception ends the whole conversion.
		String val = (String) p.getValue();
		if (val == null) {
		    p.setValue("{1}");
		} else {
		    try {
			MDUtil.validateQuantifier(val);
		    } catch (Exception ex) {
			throw ex;
		    }
		}
		mdAttList.add(p);
	    } else if (p.getName().equals("Depth")) {
		String val = (String) p.getValue();
		if (val == null) {
		    p.setValue("0");
		} else {
		    try {
			MDUtil.validateDepth(val);
		    } catch (Exception ex) {
			throw ex;
		    }
		}
		mdAttList.add(p);
	    } else {
		mdAttList.add(p);
	    }
	    // Checked apart from the chain above, so KeyIndex is still kept as an ordinary attribute.
	    if (p.getName().equals("KeyIndex")) {
		if ("true".equals((String) p.getValue())) {
		    key = true;
		}
	    }
	}

	// For a key element, only the first ValType attribute equal to "simple" is rewritten to
	// "keyIndex"; other ValType values are left alone.
	if (key) {
	    for (int i = 0; i < attList.size(); i++) {
		Property p = (Property) attList.get(i);
		if ("ValType".equals(p.getName())) {		    
		    if ("simple".equals((String) p.getValue())) {
			p.setValue("keyIndex");
			break;
		    }
		}
	    }
	}
	// An element holding a child list becomes a container whose value is a Vector of converted
	// children; otherwise its text, possibly null, becomes the value and the object is marked as a
	// leaf.
	Object val = mde.getValue();
	if (val instanceof Vector) {
	    // make recursive call
	    Vector mdoList = new Vector();
	    Vector v = (Vector) val;		
	    for (int i = 0; i < v.size(); i++) {
		MDElement md = (MDElement) v.get(i);
		MDMObject child = getMDO(md);
		mdoList.add(child);
	    }
	    mdo.setValue(mdoList);
	} else {
	    // leaf
	    if (mdo.getName().length() == 0) {
		// <tag>name</tag>
		mdo.setName((String) val);
	    }
	    mdo.setValue((String) val);
	    mdo.setLeaf();
	}
	return mdo;
    }
    
    /**
     * For an Include, its first child names the macro. The object with that name and tag is looked
     * up in the file named by the Include's name: from the MGMT cache, from mainMdo when that file
     * is xmlfn itself, or by parsing the classpath resource. The found object's value is returned
     * for the caller to splice in. For any other element, the children are expanded in place and
     * null is returned.
     */
    public Object expand(MDMObject mdo, String xmlfn, MDMObject mainMdo) 
	throws Exception {

	if (mdo.getTag().equals("Include")) {
	    Object val = mdo.getValue();
	    MDMObject macro = null;
	    if (val instanceof Vector) {
		Vector mdoList = (Vector) val;
		// An Include with an empty child list is rejected, since there is no macro to look up.
		if (mdoList.size() == 0) {
		    throw new Exception("No tags defined inside " + 
					mdo.getTag() + " (" + mdo.getName() + ")");
		}
		macro = (MDMObject) mdoList.get(0);
	    }
	    String xfn = mdo.getName();
	    MDMObject extMdo = MDManager.getMdo(MDManager.MGMT, xfn);
	    if (extMdo != null) {
		MDManager.debug("MDO object already created");
		MDMObject subMdo = extMdo.getObject(
				       macro.getName(), macro.getTag());
		Object obj = subMdo.getValue();
		return obj;
	    }	
	    if (xfn.equals(xmlfn)) {
		MDManager.debug("Defined in same xml file: " + xfn);
		MDMObject subMdo = mainMdo.getObject(
				       macro.getName(), macro.getTag());
		Object obj = subMdo.getValue();
		return obj;
	    }
	    MDManager.debug("new MDO object to be created");
	    // getMetaData here reparses with this reader and resets its state; the enclosing file is
	    // already converted to MDMObjects, so none of it is lost.
	    try {
		InputStream xis = 
		    ClassLoader.getSystemResourceAsStream(xfn);
		if (xis == null) {
		    throw new Exception("No input stream found for " + xfn);
		}
		doParse(xis);					
		MDManager.debug("generate metadata for :" + xfn);
		extMdo = getMetaData(xfn);
		MDManager.addMdo(MDManager.MGMT, xfn, extMdo);		
		xis.close();

		MDMObject subMdo = extMdo.getObject(
				       macro.getName(), macro.getTag());
		Object obj = subMdo.getValue();
		return obj;
		
	    } catch (Exception ex) {
		// Rethrown with only the message, so the original exception type and stack trace are
		// dropped.
		throw new Exception(ex.getMessage());
	    }
	} else {
	    Object val = mdo.getValue();
	    if (val instanceof Vector) {
		Vector mdoList = (Vector) val;
		int size = mdoList.size();
		// i and size are adjusted by hand because the list changes while it is walked. With [A,
		// Inc, B] where Inc yields [X, Y], Inc is removed and X, Y are inserted at 1, giving [A,
		// X, Y, B]; i moves to 2 and size to 4, so the next step visits B and the spliced X and Y
		// are not expanded again.
		for (int i = 0; i < size; i++) {
		    MDMObject mdObj = (MDMObject) mdoList.get(i); 
		    Object obj = expand(mdObj, xmlfn, mainMdo);
		    // Every non-Include child returns null after its own children are expanded; only an
		    // Include that produced null is removed, and i-- makes the next pass visit the element
		    // that moved into its slot.
		    if (obj == null) {
			if (mdObj.getTag().equals("Include")) {
			    // skip
			    mdoList.removeElementAt(i);
			    i--;
			    size--;
			}
		    } else if (obj instanceof Vector) {
			// replace the include by the included elements
			Vector v = (Vector) obj;
			mdoList.removeElementAt(i);
			mdoList.addAll(i, v);
			i += v.size()-1;
			size += v.size()-1;
		    } else {
			MDManager.error("should never reach here. Object=" + ((String)obj).toString());
			throw new Exception("should never reach here");
		    }
		}
	    }
	    return null;
	}
    }

    /**
     * Arguments are a file, then either -merge with a second file (optionally followed by -c and
     * words) or -c and words. The second file is parsed and merged into the first tree, then the
     * tree is printed and fixed lookups are run on it.
     */
    public static void main(String args[]) throws Exception {

	MDManager.init(false);
	String usage = "java MDReader <xml_file1> [ [-merge <xml_file2>] | " +
	    "[-c <space separated command>] ]";
	MDReader reader = new MDReader();
	if (args.length < 1) {
	    System.err.println(usage);
	    System.exit(1);
	}
	boolean merge = false;
	String mergeFile = null;
	String[] cmd = null;
	if (args.length > 1) {
	    if (args[1].equals("-merge")) {
		merge = true;
		if (args.length < 3) {
		    System.err.println("java MDReader <xml_file1> -merge <xml_file2>");
		    System.exit(1);
		}
		mergeFile = args[2];
		if (args.length > 3) {
		    if (args[3].equals("-c")) {
			cmd = new String[args.length-4];
			int j = 0;
			for (int i = 4; i < args.length; i++) {
			    cmd[j++] = args[i];
			}  
		    }
		}
	    } else if (args[1].equals("-c")) {
		cmd = new String[args.length-2];
		int j = 0;
		for (int i = 2; i < args.length; i++) {
		    cmd[j++] = args[i];
		}	    
	    }
	}
	String f = args[0];
	BufferedInputStream bis1 = new BufferedInputStream(
			       new FileInputStream(f));
	reader.doParse(bis1);
	MDMObject mdObj = reader.getMetaData(args[0]);
	if (merge) {
	    BufferedInputStream bis2 = new BufferedInputStream(
				   new FileInputStream(mergeFile));
	    reader.doParse(bis2);
	    MDMObject baseMdo = reader.getMetaData(mergeFile);
	    mdObj.merge(baseMdo);
	}	
	System.out.println(mdObj.toString());

	System.out.println("------------------------------------------");
	String s[] = {"threshold", "matchconditiontype"};
	// Looks up the object at the path threshold/matchconditiontype, reads its first Syntax value
	// and hands it to ModelProxy; a ProxyExecException is ignored.
	MDMObject xxx = mdObj.getObjectByName(s);
	String sc[] = xxx.getTagValue(null, "Syntax");
	System.out.println("syntax=" + sc[0]);

	try {
	    String list[] = (String[])ModelProxy.invokeProxy(sc[0], "");
	    System.out.println("denum=" + Utils.flattenStrarr(list));
	} catch (UtilModelException.ProxyExecException cannotGetItems) {
	}



	try {
	    String s3[] = {"Port", "name"};
	    mdObj.getObjectByName(s3);
	} catch (MDException ex) {
	    MDManager.error(ex.getMessage());
	}

    }

    /**
     * Instantiates the comparator class named for the path "interface" through its first public
     * constructor, called with no arguments, and compares two sample values.
     */
    private static void testCompare(MDMObject mdObj) throws Exception {

	String s[] = {"interface"};     
	String cmp = mdObj.getComparator(s);
	if (cmp != null) {
	    Class c = Class.forName(cmp);
	    Constructor[] ctors = c.getConstructors();
	    Object[] argss = new Object[0];
	    DataComparator ob = (DataComparator) ctors[0].newInstance(argss);
	    System.out.println(
	       "result=" + ob.doCompare("10/2", "1/2"));
	}
    }
    
    /**
     * A value that is an array of Hashtables is printed recursively, and each table ends with a
     * separator line.
     */
    public static void print(Hashtable ht) {
	Enumeration e = ht.keys();
	while (e.hasMoreElements()) {
	    Object key = e.nextElement();
	    Object val = ht.get(key);
	    if (val instanceof Hashtable[]) {
		Hashtable[] hh = (Hashtable[]) val;
		for (int i = 0; i < hh.length; i++) {
		    print(hh[i]);
		}
	    } else {
		System.out.println("key=" + key + "\tvalue=" + val);
	    }
	}
	System.out.println("-------------------");
    }

    public static void print(String s[]) {
	if (s == null) {
	    return;
	}
	for (int i = 0; i < s.length; i++) {
	    System.out.println("value=" + s[i]);
	}
	System.out.println("-------------------");
    }    
 
    public void startDocument() {}

    public void endDocument() {}

    public void doctypeDecl(String name, String pubid, String sysid) {}

    public void processingInstruction(String target, String data) {}	

    public Object resolveEntity(String publicId, String systemId) {
	return null;
    }

    public void startExternalEntity(String systemId) {}

    public void endExternalEntity(String systemId) {}

    public void ignorableWhitespace(char[] ch, int start, int length) {}

    /**
     * Queues the attribute for the next startElement, which moves queued attributes onto the new
     * element; isSpecified does not change what is stored.
     */
    public void attribute(String name, String value, boolean isSpecified) {

	String s;
	if (isSpecified) {
	    s = " (specified)";
	} else {
	    s = " (defaulted)";
	}
	ppt = new Property(name, value);
	propList.add(ppt);
    }

    /**
     * Wraps the new element in a Property named by its tag and pushes it as open; ppt now points
     * at it, so text that follows lands here.
     */
    public void startElement(String name){
	MDElement mde = new MDElement(name);
	for (int i = 0; i < propList.size(); i++) {
	    mde.getAttList().add(propList.get(i));
	}
	propList.clear();
	ppt = new Property(name);
	ppt.setValue(mde);
	pStack.push(ppt);
    }

    /**
     * Closes the nearest open element with this tag, searching from the top; closed elements with
     * the same name are passed over, and an unmatched end tag is ignored. nElem counts the entries
     * from the top down to and including the match.
     */
    public void endElement(String name){
	MDElement mde = null;
	Property p = null;	
	boolean found = false;
	int nElem = 0;
	
	 // find the nearest open element with this name
	 for (int i = pStack.size()-1; i >= 0; i--) {
	     p = (Property) pStack.get(i);	     
	     mde = (MDElement) p.getValue();
	     nElem++;
	     if (p.getName().equals(name) && !mde.isClosed()) {
		found = true;
		break;
	     }
	 }
	 if (!found) {
	     return;
     	 }

	 // The match is on top, so it has no children and keeps any text from charData.
	 if (nElem == 1) {
	     // <leaf></leaf>
	     mde = (MDElement) p.getValue();
	     mde.close();
	     return;
	 }

	 // everything above it on the stack becomes its children
	 Vector elemList = new Vector();
	 for (int i = 0; i < nElem-1; i++) {
	     p = (Property) pStack.pop();
	     elemList.add(p);
	 }	 	 
	 p = (Property) pStack.pop();
	 mde = (MDElement) p.getValue();
	 mde.setValue(elemList);	 
	 mde.close();
	 p.setValue(mde);
	 pStack.push(p);
    }

    /**
     * The text replaces the value of the element started last, which after a child closes is that
     * child rather than its open parent.
     */
    public void charData(char[] ch, int start, int length){
	String data = escape(ch, length);
	MDElement mde = (MDElement) ppt.getValue();
	mde.setValue(data);
    }
}
