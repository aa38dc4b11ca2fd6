/*
 * Holds one tree node's state: an id with an optional display name, a display path, a model node
 * id, notes, an edit mode, a node type, a test status, flags and scope strings. It also links the
 * object being edited, its DataSet, extra data and the metadata schema. getName, and through it
 * toString, falls back to the id when no name is set, and isNameNull tells the two cases apart.
 * myClone and clone build a new node with the same field values, and replaceContent copies every
 * field of another node into this one in place. Object fields are shared by reference in both
 * cases.
 */
package com.cisco.nm.dcm.app.me.library.apd;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.ImageIcon;

public class NodeData implements Cloneable, Serializable{
	private static final long serialVersionUID = 1234567890123450L;
	
	/**
	 * The two-argument constructor also fills this from its name argument, so that constructor
	 * sets the id, not the display name.
	 */
	private String id;          //database relative node id which 
                                                    //identifies the data node
    private String name = null;        //Display name; getName() falls back to id when null
    private String modelNodeId = null;
    private String dispPath = null;
    /**
     * Starts empty rather than null, as configTag does.
     */
    private String version = "";
    private String note = null;
    private String note1 = null;
    private byte editMode = 0;                //0 - none
                                                    //1 - adding
                                                    //2 - editing
                                                    //3 - deleting
    private int nodeType = 0;                 //0 - generic node specific for database
                                                    //1 - local file
                                                    //2 - system variable

    private int status = 0;             //0 - correct or does not require testing
                                                    //1 - not tested
                                                    //2 - tested correct
                                                    //3 - tested corrupted

    private Object dataObj = null;   //Link to actual object to edit
    private DataSet dataSet = null;            //It keeps: 
                                                    //data from tables if any
    private Vector vector = null;              //Additional data
    /**
     * Every flag defaults to false except isAddible, which starts true.
     */
    private boolean isDebug = false;
    private boolean isReadOnly = false;
	private boolean isRealname = false;
	private boolean isAdvanced = false;
	private boolean isAddible = true;
    private String configTag = "";
    private String qualifier = null;             //qualifier id if any
    private String lifeScope = "all";	         //Possible values: na, all, debug, testing, prod
	private String appScope = "va";              //Possible values: va, infra
	private String funcScope = "reg"; 	         //Possible values: all, reg, adv, adv_only, disabled
    /**
     * These four fields are transient, so serialization does not write them and a deserialized
     * node has them null.
     */
    private transient MDMObject metaData;   //Scheme of the object to edit
    private transient ImageIcon icon = null;
    private transient ImageIcon icon1 = null;
    private transient ImageIcon icon2 = null;

    /**
     * Leaves id null, so getName and toString return null until setId or setName is called.
     */
    public NodeData(){
    }
    
    /**
     * The name argument becomes the id while the display name stays null, so getName returns this
     * id until setName is called.
     */
    public NodeData(String name, MDMObject md){
        this.id = name;
        metaData = md;
    }
    
    public void setId(String s){
        id = s;
    }
    
    public String getId(){
        return id;
    }

    public void setName(String s){
        name = s;
    }
    public String getName(){
        // e.g. id "n1" with no name gives "n1"; after setName("Root") it gives "Root";
        // setName(null) restores the fallback.
        return name == null ? id : name;
    }

    /**
     * Tells a real display name from the id fallback, which getName hides.
     */
    public boolean isNameNull(){
        return name == null;
    }
    
    public void setDispPath(String s){
        dispPath = s;
    }
    public String getDispPath(){
		return dispPath;
    }
        
    public void setQualifier(String s){
        qualifier = s;
    }
    public String getQualifier(){
        return qualifier;
    }
    
    public void setModelNodeId(String s){
        modelNodeId = s;
    }
    public String getModelNodeId(){
        return modelNodeId;
    }
    
    public void setMetaData(MDMObject md){
        metaData = md;
    }
    /**
     * Null for nodes built with the no-argument constructor until set, and after deserialization.
     */
    public MDMObject getMetaData(){
        return metaData;
    }

    public void setDataSet(DataSet ds){
        dataSet = ds;
    }
    public DataSet getDataSet(){
        return dataSet;
    }
    public void setDataObj(Object ob){
        dataObj = ob;
    }
    public Object getDataObj(){
        return dataObj;
    }
    public void setVector(Vector v){
        vector = v;
    }
    public Vector getVector(){
        return vector;
    }
    
    public void setIcon(ImageIcon ic){
        icon = ic;
    }
    public ImageIcon getIcon(){
        return icon;
    }

    public void setIcon1(ImageIcon ic){
        icon1 = ic;
    }
    public ImageIcon getIcon1(){
        return icon1;
    }
    
    public void setIcon2(ImageIcon ic){
        icon2 = ic;
    }
    public ImageIcon getIcon2(){
        return icon2;
    }
    
    public void setNote(String s){
        note = s;
    }
    public String getNote(){
        return note;
    }

    public void setNote1(String s){
        note1 = s;
    }
    public String getNote1(){
        return note1;
    }

    public void setVersion(String s){
        version = s;
    }
    public String getVersion(){
        return version;
    }
    
    /**
     * Any byte is stored without a range check, although the field comment lists only 0 to 3;
     * setNodeType and setStatus likewise accept any int.
     */
    public void setEditMode(byte a){
        editMode = a;
    }
    public byte getEditMode(){
        return editMode;
    }

    public void setNodeType(int a){
        nodeType = a;
    }
    public int getNodeType(){
        return nodeType;
    }

    public void setStatus(int a){
        status = a;
    }
    public int getStatus(){
        return status;
    }

    public void setIsDebug(boolean a){
        isDebug = a;
    }
    public boolean getIsDebug(){
        return isDebug;
    }
    public void setIsReadOnly(boolean a){
        isReadOnly = a;
    }
    public boolean getIsReadOnly(){
        return isReadOnly;
    }
    
    public void setIsRealname(boolean a){
        isRealname = a;
    }
    public boolean getIsRealname(){
        return isRealname;
    }
  
    public void setIsAdvanced(boolean a){
        isAdvanced = a;
    } 
    public boolean getIsAdvanced(){
        return isAdvanced;
    }    
    
    public void setIsAddible(boolean a){
                 isAddible = a;
    }

    public boolean getIsAddible(){
        return isAddible;
    } 

	public void setConfigTag(String a){
		configTag = a;
	}

	public String getConfigTag(){
		return configTag;
	}

	/**
	 * The scope strings are stored as given; the values listed in their field comments are not
	 * checked here.
	 */
	public void setLifeScope(String a){
		lifeScope = a;
	}

	public String getLifeScope(){
		return lifeScope;
	}

	public void setAppScope(String a){
		appScope = a;
	}

	public String getAppScope(){
		return appScope;
	}

	public void setFuncScope(String a){
		funcScope = a;
	}

	public String getFuncScope(){
		return funcScope;
	}

    public String toString(){
        return getName();
    }

    public NodeData myClone(){
        // Every field is copied by hand, so a new field must also be added here and in
        // replaceContent, or copies will keep its default.
        NodeData nd = new NodeData(id, metaData);
        nd.name = name;
        nd.dispPath = dispPath;
        nd.version = version;
        nd.modelNodeId = modelNodeId;
        nd.metaData = metaData;
        nd.note = note;
        nd.note1 = note1;
        // dataSet, dataObj and vector are shared with the source, so changes made through one
        // node's objects show in the other.
        nd.dataSet = dataSet;
        nd.dataObj = dataObj;
        nd.vector = vector;
        nd.icon = icon;
        nd.icon1 = icon1;
        nd.icon2 = icon2;
        nd.editMode = editMode;
        nd.nodeType = nodeType;
        nd.status = status;
        nd.isDebug = isDebug;
        nd.isReadOnly = isReadOnly;
        nd.isRealname = isRealname;
        nd.isAdvanced = isAdvanced;
        nd.isAddible = isAddible;
        nd.qualifier = qualifier;
        nd.configTag = configTag;
		nd.lifeScope = lifeScope;
		nd.appScope = appScope;
		nd.funcScope = funcScope;
        
        return nd;
    }

    /**
     * Returns myClone's copy, which is always a plain NodeData built with new, whatever the
     * runtime class of this node.
     */
    public Object clone(){
        try {
            super.clone();
        } catch (Throwable e) {}
        return myClone();
    }
    
    /**
     * Overwrites every field, id included, so existing references to this node see the source's
     * content; a null srcNd throws NullPointerException at the first read.
     */
    public void replaceContent(NodeData srcNd){
        id = srcNd.id;
        name = srcNd.name;
        dispPath = srcNd.dispPath;
        version = srcNd.version;
        modelNodeId = srcNd.modelNodeId;
        metaData = srcNd.metaData;
        note = srcNd.note;
        note1 = srcNd.note1;
        dataSet = srcNd.dataSet;
        dataObj = srcNd.dataObj;
        vector = srcNd.vector;
        icon = srcNd.icon;
        icon1 = srcNd.icon1;
        icon2 = srcNd.icon2;
        editMode = srcNd.editMode;
        nodeType = srcNd.nodeType;
        status = srcNd.status;
        isDebug = srcNd.isDebug;
        isReadOnly = srcNd.isReadOnly;
        isRealname = srcNd.isRealname;
        isAdvanced = srcNd.isAdvanced;
        isAddible = srcNd.isAddible;
        qualifier = srcNd.qualifier;
        configTag = srcNd.configTag;
		lifeScope = srcNd.lifeScope;
		appScope =srcNd.appScope;
		funcScope = srcNd.funcScope;
    }

    /**
     * Lists every instance field except metaData, each followed by delim, with funcScope last and
     * no trailing delimiter; name is printed raw, so a missing name shows as null rather than the
     * id.
     */
    public String myToString(String delim){
        return "id = " + id + ","  + delim
                      + " name = " + name + "," + delim
                      + " modelNodeId = " + modelNodeId + "," + delim
                      + " nodeType = " + String.valueOf(nodeType) + "," + delim
                      + " editMode = " + String.valueOf(editMode) + "," + delim
                      + " status = " + String.valueOf(status) + "," + delim
                      + " dispPath = " + dispPath + "," + delim
                      + " version = " + version + "," + delim
                      + " note = " + note + "," + delim
                      + " note1 = " + note1 + "," + delim
                      + " vector = " + vector + "," + delim
                      + " dataSet = " + dataSet + "," + delim
                      + " dataObj = " + dataObj + "," + delim
                      + " icon = " + icon + "," + delim
                      + " icon1 = " + icon1 + "," + delim
                      + " icon2 = " + icon2 + "," + delim
                      + "isDebug = " + isDebug + "," + delim
                      + "isAddible = " + isAddible + "," + delim
                      + "isReadOnly = " + isReadOnly + "," + delim
                      + "isRealname = " + isRealname + "," + delim
                      + "isAdvanced = " + isAdvanced + "," + delim
                      + "qualifier = " + qualifier + "," + delim
                      + "configTag = " + configTag + "," + delim
					  + "lifeScope = " + lifeScope + "," + delim
					  + "appScope = " + appScope + "," + delim
					  + "funcScope = " + funcScope;
    }
}
