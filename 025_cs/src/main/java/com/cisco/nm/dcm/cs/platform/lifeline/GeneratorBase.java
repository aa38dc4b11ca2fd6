/*
 * Holds the common settings of a lifeline generator (name, enabled flag, description, priority,
 * use percentage and category) with defaults and plain accessors, and leaves generate to
 * subclasses. The preferred path and the script file name are both built from the current
 * generator name, so renaming a generator changes them as well.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

import com.cisco.nm.dcm.cs.platform.util.StringUtil;

public abstract class GeneratorBase implements InfGenerator  {

    public static final String SCRIPT_EXT = ".txt";

    protected String genName = "unknown";
    protected boolean enabled = false;
    protected String desc = "unknown";
    /**
     * Defaults give a new generator: disabled, priority 9, 100 percent use, dynamic category.
     */
    protected int priority = 9;
    protected int percent = 100;
    protected Category cat = Category.dynamic;

    public String getGeneratorName(){
        return genName;
    }
    public void setGeneratorName(String _generatorName){
	genName = _generatorName;
    }

    public boolean isEnabled(){
        return enabled;
    }
    public void setEnabled(boolean _enable){
	enabled = _enable;
    }

    public String getDescription(){
        return desc;
    }
    public void setDescription(String _desc){
	desc = _desc;
    }

    public int getPriority(){
        return priority;
    }
    public void setPriority(int _priority){
	priority = _priority;
    }

    public int getUsePercentage(){
        return percent;
    }
    public void  setUsePercentage(int _percent){
	percent = _percent;
    }

    public Category getCategory(){
        return cat;
    }
    public void setCategory(Category _cat){
	cat = _cat;
    }

    public String getPreferredPath(){
	return getGeneratorName();
    }

    /**
     * For a generator named Events this returns Events.txt.
     */
    public String getScriptFileName(){
	return getGeneratorName()+SCRIPT_EXT;
    }

    /**
     * Builds a one-line summary with a four-space indent; each field's text is passed through
     * StringUtil.appendString with a space fill and a width.
     */
    public String toString(){
	return "    "+
	    StringUtil.appendString(genName+":", ' ', 13)+
	    " category="+
	    StringUtil.appendString(cat.name()+",", ' ', 11)+
	    " priority="+
	    StringUtil.appendString(""+priority+",", ' ', 3)+
	    " percent="+
	    StringUtil.appendString(""+percent+",", ' ', 4)+
	    " enabled="+
	    StringUtil.appendString((enabled ? "yes" : "no")+",", ' ', 4)+
	    " desc=\""+desc+"\"";
    }

    public GeneratorBase(){
	super();
    }

    /**
     * Rejects a null or whitespace-only name before any field is set; the no-argument constructor
     * has no such check and keeps the name "unknown".
     */
    public GeneratorBase(String _genName, boolean _enabled, Category _cat) throws DcmLifelineException {
        if (_genName == null || _genName.trim().length() < 1){
            throw new DcmLifelineException("Empty generator name");
        }
	setGeneratorName(_genName);
	setEnabled(_enabled);
	setCategory(_cat);
    }

}
