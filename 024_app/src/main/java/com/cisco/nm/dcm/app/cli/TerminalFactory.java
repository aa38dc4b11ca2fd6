package com.cisco.nm.dcm.app.cli;

/** 
 * TerminalFactory is a class that manages instances of
 * subclasses of Terminal class (typically terminal type
 * specific actions like cursor positioning are done in
 * subclasses).
 */

public class TerminalFactory
{

   /**
    * Create a new Terminal type based on the string argument.  A null
    * return value means no conversion could be made.
    * @param type the terminal type, e.g. "vt100", "dumb"
    * @return a new instance of a terminal corresponding to type.  The
    * instance is of an appropriate sub class of Terminal.
    */

    public static Terminal create(String type)
    {
	try
        {
            // Terminal class names use the lower-case terminal type
            type = type.toLowerCase();
	    // Looked up by its simple name, so the class must be in the default package, and the type
	    // must not be null.
	    Class termClass = Class.forName ("Terminal_" + type);
	    Object termObj = termClass.newInstance ();
	    // A class that does not implement Terminal gives null rather than the vt100 fallback.
	    if (!(termObj instanceof Terminal))
		return null;
	    Terminal term = (Terminal) termObj;
	    return term;
	} 
        catch (ClassNotFoundException e) 
        {
            // Unknown terminal type, fall back to vt100
            Terminal term = new Terminal_vt100 ();

            // Only an unknown class name falls back to vt100; access and instantiation failures
            // return null.
            return term;
	} 
        catch (IllegalAccessException e) 
        {
	    return null;
	} 
        catch (InstantiationException e) 
        {
	    return null;
	}
    }
}
