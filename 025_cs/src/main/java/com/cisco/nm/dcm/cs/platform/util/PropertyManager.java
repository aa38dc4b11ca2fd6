package com.cisco.nm.dcm.cs.platform.util;

import com.cisco.nm.dcm.cs.platform.doe.DOE;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A cover class for the java.util.Properties class.
 * <p>
 * This class is a singleton and this one and only instance is stored in the
 * class.  It may be obtained using the method {@link #getInstance()}.
 * <p>
 * Use the {@link #loadProperties(String)} method to load your properties.  This
 * class's implementation of the method tries to resolve the JVM resource
 * identified by the parameter.  If it is not found, it throws a 
 * {@link FileNotFoundException}.  See that method for more details.
 * 
 */
public class PropertyManager implements PropertyManagerMBean
{
	
    private static PropertyManager instance;
    private Properties props = new Properties();

    /**
     * all properties files loaded
     */
    private Map<String, Properties> fname2props = null;
    
    /**
     * a list of all loaded properties files
     */
    private Map<String, Properties> url2props = new HashMap<String, Properties>();

    /**
     * variable names currently being expanded by substitute
     */
    private final Set<String> expanding = new HashSet<String>();

    /**
     * Get the one and only instance of the PropertyManager.
     * @return
     */
    public synchronized static PropertyManager getInstance()
    {
        if (instance == null)
        {
            instance = new PropertyManager();
        }
        return instance;
    }
    
    /**
     * Factory method to create and return a fresh, properly initialized instance
     * of {@link PropertyManager}.
     */
    public static PropertyManager create() {
        return new PropertyManager();
    }
    
    /**
     * Factory method to create and return a fresh, properly initialized instance
     * of {@link PropertyManager}.
     * <p>
     * This overload allows you to pass another {@link PropertyManager} instance
     * and use its properties as a starting point for your new copy.
     */
    public static PropertyManager create( PropertyManager pm ) {
        return new PropertyManager( pm );
    }

    /**
     * CTOR - protected; use {@link #getInstance()} or {@link #create()}.
     */
    protected PropertyManager()
    {
    	fname2props = new HashMap<String, Properties>();
    }
    
    /**
     * CTOR which allows you to specify an input {@link PropertyManager} and
     * initialize this instance of {@link PropertyManager} using the input
     * {@link PropertyManager}'s properties as a starting point.
     */
    protected PropertyManager( PropertyManager pm ) {
        this();
        this.props.putAll( pm.props );
        this.url2props.putAll( pm.url2props );
        this.fname2props.putAll( pm.fname2props );
    }
    
    /**
     * The main method to call in order to load your properties.  See
     * {@link #getResource(String)} for details on how this method locates
     * your properties file.
     * 
     * @param propFileName
     * @throws IOException
     */
    public void loadProperties(String propFileName) throws IOException {
    	URL url = null;
    	try {
    		url = getResource(propFileName);
    	} catch (FileNotFoundException e) {
    		notFound(propFileName);
    	}
    	// this throws FileNotFoundException, which extends IOException
    	loadURL(url, propFileName);
    	
    }
    
    /**
     * Used internally to locate your properties file.
     * <p>
     * The resource is looked up through the system class loader, following
     * the rules of {@link ClassLoader#getResource(String)}.
     * 
     * @param resource
     * @throws FileNotFoundException if the resource cannot be found
     */
    public URL getResource(String resource) throws FileNotFoundException {
    	URL url = ClassLoader.getSystemClassLoader().getResource(resource);
    	// throw FILE not FOUND if we fail
    	if (url == null) {
    		throw new FileNotFoundException("Cannot find resource \"" + resource + "\"");
    	}
    	return url;
    }

    /**
     * Does the actual load of the properties.
     * 
     * @param url
     * @param fname - simple file name to store --could be null
     * @throws IOException
     */    
    private synchronized void loadURL(URL url, String fname) throws IOException, FileNotFoundException {
        Properties p = new Properties();
        InputStream in = url.openStream();
        try {
            p.load(in);
        } finally {
            in.close();
        }
        url2props.put(url.toString(), p);
        fname2props.put(fname, p);
        props.putAll(p);
        substitute(p);
    }

    /**
     * process the key=value pairs substituting in ${variable} evaluations.  If the p 
     * map is not specified then the internal properties will be processed.
     * 
     * @param p
     * @throws IOException
     */
    private void substitute(Properties p) throws IOException {
    	if ( p == null ) {
    		p = props;
    	}
    	for( Map.Entry<Object, Object> kv : p.entrySet() ) {
    		String val = (String) kv.getValue();
    		String key = (String) kv.getKey();
    		
    		val = substitute(key, val);
   			props.put(key, val);
    		
    	}
    }

    /**
     * Recursive method to substitute vars defined as ${variable} with the 
     * defined value.  A ${name:-default} form is resolved from the Properties
     * collection or else the default value; otherwise the substitution is
     * resolved from System first and then from the Properties collection.
     * 
     * @param key
     * @param val
     * @return
     * @throws IOException
     */
    private String substitute(String key, String val) throws IOException {
    	// substitutions consts
    	final String START_DELIM = "${";
    	final String END_DELIM   = "}";
    	final String NVD         = ":-";  // name value delim
		int startIdx, endIdx;
		if ( ( startIdx = val.indexOf(START_DELIM) ) >= 0  ) {
			// locate the 1st end delim following the start delim.
			if (( endIdx = val.indexOf(END_DELIM, startIdx + START_DELIM.length()) ) >= 0
					&& endIdx >= startIdx ) {
				String k = val.substring(startIdx + START_DELIM.length(), endIdx).trim();
				// null if we don't find one
				String resolved = null; 
				
				// see if we can split on the :- pattern
				int idx;
				if( ( idx = k.indexOf(NVD) ) >= 0 ) {
					String name = k.substring(0, idx); // returns the "name"
					String defaultValue = k.substring(idx + NVD.length());
					if ( name.equals(key) ) {
						throw new IOException( String.format("Unsupported: \"%s=%s\"", key, val) );
					}
					// attempt to resolve name or default to any specified value.
					if ((resolved = getProperty(name)) == null) {
						resolved = defaultValue;
					}
				}
				
				// keep trying to resolve with system props and if not, go to my own props collection
				if (resolved == null && ( (resolved = System.getProperty(k)) == null )
						&& ( (resolved = getProperty(k)) == null )) {
					System.err.println("WARNING: cannot make substitution for value \"" + val + "\"");
					return val;
				} else {
					// recurse
					if (!expanding.add(k)) {
						throw new IOException( String.format("Circular reference: \"%s=%s\"", key, val) );
					}
					String head;
					try {
						head = substitute(k, resolved);
					} finally {
						expanding.remove(k);
					}
					return String.format("%s%s%s", val.substring(0,startIdx), head, substitute(key, val.substring(endIdx+1)));
				}
			} else {
				throw new IOException( '"' + val + "\" has no closing brace." );
			}
		}
		return val;
    }
    
    private void notFound(String propFileName) throws FileNotFoundException {
    	throw new FileNotFoundException("cannot find properties file \""
                + propFileName + "\"");
    }
    
    /**
     * Gets the value for the given key from the internal <code>Properties</code> instance.
     * 
     * @param key Key for which to look up value
     * @return <code>null</code> is returned if no value exists for the key it
     *  is.  If you want to allow <code>null</code>, use {@link #getProperty(String, String)}
     *  instead.
     * @see Properties#getProperty(String)
     */
    public String getProperty(String key)
    {
        return props.getProperty(key);
    }
    
    /**
     * Gets the value for the given key from the internal <code>Properties</code> instance.
     * 
     * @param key Key for which to look up value
     * @param defaultValue Value to return if the key does not exist
     * @return The value for the key or the <code>defaultValue</code> if the key does not exist
     * @see Properties#getProperty(String)
     */
    public String getProperty(String key, String defaultValue)
    {
        return props.getProperty(key, defaultValue);
    }
    
    /**
     * Gets the value for the given key from the internal {@link Properties} instance and
     * then splits the resulting string by a delimiter of whitespace.
     * 
     * @param key Key for which to look up value
     * @return <code>null</code> is returned if no value exists for the key it
     *  is.  If you want to allow <code>null</code>, use {@link #getProperty(String, String)}
     *  instead.
     * 
     * @see Properties#getProperty(String)
     */
    public String[] getPropertyArray(String key) {
    	return getPropertyArray(key, "[ \t]+");
    }
    
    /**
     * Gets the value for the given key from the internal {@link Properties} instance and
     * then splits the resulting string by the specified delimiter.
     * 
     * @param key Key for which to look up value
     * @return <code>null</code> is returned if no value exists for the key it
     *  is.  If you want to allow <code>null</code>, use {@link #getProperty(String, String)}
     *  instead.
     * 
     * @see Properties#getProperty(String)
     */
   public String[] getPropertyArray(String key, String regexDelim) {
    	String val = getProperty(key);
    	if (val == null) {
    		return null;
    	}
    	
    	// trim it
    	val = val.trim();
    	
    	// if empty string then need to avoid the String.split() method
    	// because it will return a result with one item with the value of ""
    	if (val.equals("")) {
    		return new String[]{}; // empty array
    	} else {
    		// split and return
    		String[] values = val.split(regexDelim);
    		return values;
    	}
    }
    
    /**
     * Gets a copy of the internal <code>Properties</code> instance.
     */
    public synchronized Properties getProperties() {
        return (Properties) props.clone();
    }
    
    /**
     * This method returns a subset of the {@link Properties} in this instance
     * of {@link PropertyManager}.  For example, if the instance of {@link PropertyManager}
     * has 2 properties that appear to be attached to a tree of interest (<code>foo.bar.1</code>
     * and <code>foo.bar.2</code>), then invoking this method with a prefix of
     * <code>"foo.bar."</code> (note the dot at the end) has the effect of making
     * only these 2 properties visible.
     * <p>
     * Obviously the underlying {@link Properties} instance is not touched and remains
     * the same.  Therefore, if you call this method again and a new subset is
     * requested (using a different prefix), then you will get back another
     * subset and not the original one.
     * 
     * @param prefix
     * @return A subset (as a {@link Properties}) containing the requested
     * properties defined in the underlying (i.e. this) instance of {@link PropertyManager}.
     */
    public synchronized Properties getProperties( String prefix ) {
        return getProperties( prefix, null );
    }
    
    /**
     * This method returns a subset of the {@link Properties} in this instance
     * of {@link PropertyManager}.  For example, if the instance of {@link PropertyManager}
     * has 2 properties that appear to be attached to a tree of interest (<code>foo.bar.1</code>
     * and <code>foo.bar.2</code>), then invoking this method with a prefix of
     * <code>"foo.bar."</code> (note the dot at the end) has the effect of making
     * only these 2 properties visible.
     * <p>
     * Obviously the underlying {@link Properties} instance is not touched and remains
     * the same.  Therefore, if you call this method again and a new subset is
     * requested (using a different prefix), then you will get back another
     * subset and not the original one.
     * 
     * @param prefix
     * @param replace will substitute the replace prefix for the found prefix.  This allows for re-mapping to a new prefix
     * as a prefix is removed, with this replacement the properties will return as defined by the "prefix"
     * @return A subset (as a {@link Properties}) containing the requested
     * properties defined in the underlying (i.e. this) instance of {@link PropertyManager}.
     */
    public synchronized Properties getProperties( String prefix, String replace ) {
        Properties p = new Properties();
        for( Map.Entry<Object,Object> kv : props.entrySet() ) {
            String key = (String) kv.getKey();
            if( key.startsWith( prefix ) ) {
            	if (replace != null) {
            		key = replace + key.substring(prefix.length());
            	}
                p.setProperty( key, (String) kv.getValue() );
            }
        }
        return p;
    }
    
    /**
     * Clears the contained properties.
     * @see Properties#clear()
     */
    public synchronized void clear()
    {
        props.clear();
        url2props.clear();
        fname2props.clear();
    }
    
    /**
     * 
     * @return a set of {@link String}s, each element in the set being a property
     * file url that was loaded.
     */
    public Set<String> getPropertyURLs() {
    	return url2props.keySet();
    }
    
    /**
     * 
     * @return A set of file names loaded into this instance of {@link PropertyManager}.
     */
    public Set<String> getPropertyFileNames() {
    	return fname2props.keySet();
    }

    // PropertyManagerMBean impl
    @Override
    public String showProperties( boolean details ) {
    	Properties props = getProperties();
    	String [] keys = props.keySet().toArray(new String[0]);
    	Arrays.sort(keys);
    	String [] values = new String[keys.length];
    	StringBuffer sb = new StringBuffer();
    	sb.append("<pre>");
    	for(int i = 0; i < keys.length; ++i) {
    		values[i] = props.getProperty(keys[i]);
    		String tmp = null;
    		if( !details ) {
    			tmp = String.format("%s:\t\"%s\"\n", keys[i], values[i]);
    		} else {
    			String url = findURL(keys[i]);
    			tmp = String.format("%s:\t\"%s\"\t\t%s\n", keys[i], values[i], url);
    		}
    		tmp = tmp.replaceAll("<", "&lt;");
    		tmp = tmp.replaceAll(">", "&gt;");
    		sb.append(tmp);
    	}
    	sb.append("</pre>");
    	return sb.toString();

    }
    
    private synchronized String findURL(String key) {
		Set<Map.Entry<String, Properties>> es = url2props.entrySet();
		for( Map.Entry<String, Properties> x : es ) {
			if( x.getValue().containsKey(key) ) {
				return x.getKey();
			}
		}
		return null;
    }

// ========================================================================
	public static void main(String [] args) throws IOException {
		// test interpolation
		Class c = DOE.class;
		Package pack = c.getPackage();
		System.out.println("package: " + pack.getName());
		PropertyManager m = PropertyManager.create();
		m.props.setProperty("key0", "value1234");
		if( !"value1234".equals(m.getProperty("key0")) ) { System.err.println("arrrrrg 0!");  System.exit(1); }
		m.props.setProperty("key1", "${key0}noonoo");
		m.substitute((Properties)null);
		if( !"value1234noonoo".equals(m.getProperty("key1")) ) { System.err.println("arrrrrg 1!: " + m.getProperty("key1"));  System.exit(1); }
		m.props.setProperty("key2", "zulu${key0}");
		m.substitute((Properties)null);
		if( !"zuluvalue1234".equals(m.getProperty("key2")) ) { System.err.println("arrrrrg 2!: " + m.getProperty("key2"));  System.exit(1); }
		m.props.setProperty("key3", "abc${key0}def");
		m.substitute((Properties)null);
		if( !"abcvalue1234def".equals(m.getProperty("key3")) ) { System.err.println("arrrrrg 3!: " + m.getProperty("key3"));  System.exit(1); }
		m.props.setProperty("key4", "${key0}");
		m.substitute((Properties)null);
		if( !"value1234".equals(m.getProperty("key4")) ) { System.err.println("arrrrrg 4!: " + m.getProperty("key4"));  System.exit(1); }
		
		// test resource URL finding
		String rname = "com/cisco/nm/dcm/platform/doe/doe.props";
		URL u = ClassLoader.getSystemResource(rname);
                URL v = ClassLoader.getSystemResource("java/lang/String.class");
                System.out.println("u: " + v);
		if( u == null ) {
			System.err.println("cannot find properties file \"" + rname + "\"");
			System.exit(1);
		}
		Properties p = new Properties();
		p.load(new FileInputStream(new File(u.getFile())));
		System.out.println("PROPS: " + p);
		// load it differently
		System.out.println("");
		PropertyManager pm = PropertyManager.getInstance();
		pm.clear();
		pm.loadProperties(rname);
		System.out.println("PROPS by rel path: " + pm.getProperties());
		String path = "/com/cisco/nm/dcm/platform/doe/doe.props";
		System.out.println("URLs: " + pm.getPropertyURLs());
		System.out.println("Files: " + pm.getPropertyFileNames());
		System.out.println(pm.getProperties("zu", "foo"));
		System.out.println(pm.getProperty("marco"));
		System.out.println(pm.getProperty("polo"));

	}

}
