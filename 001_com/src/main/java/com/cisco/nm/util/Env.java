/*
 * Binds command-line style flags, applet parameters and properties to the public fields of a class
 * by reflection, converting each text value to the field's type. init scans the fields, stopping
 * at one named END, into a name-to-field table, and pairs X_ALIAS static strings as alternate
 * names and X_DESCR strings as descriptions. loadArgsFromArray parses -name=value, -name+, -name-,
 * bare boolean toggles, @file and "--". A name with a class prefix is routed to matching Envs in a
 * static registry that the protected constructor fills. After loading, the checker's semanticCheck
 * runs, and getUsage and printValues report the fields. The tables are built lazily whenever a
 * method finds _var2field null.
 */
package com.cisco.nm.util;

import java.applet.Applet;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class Env implements EnvCheckIf
{
    
    private static final boolean	DEBUG=false;
    
    /**
     * Variable name to Field; while null it tells methods that init() has not run yet.
     */
    private Hashtable 	_var2field;
    /**
     * Variable name to the alias string read from its static X_ALIAS field.
     */
    private Hashtable 	_var2alias;
    /**
     * Alias to Field, the fallback table getField searches when a name is not a variable.
     */
    private Hashtable 	_alias2field;
    /**
     * Variable name, with the _DESCR suffix removed, to its description text.
     */
    private Hashtable 	_var2descr;
    /**
     * Accepted fields in the order init visited them; getVars and getArgs iterate this rather than
     * the hashtable.
     */
    private Vector	  	_fields;
    /**
     * When set, the protected constructor hands each new Env to loadEnv before registering it.
     */
    public static EnvManager _envLoader	= null;
    /**
     * Supplies the class whose fields are bound and receives semanticCheck after loading; init()
     * sets it to this.
     */
    private EnvCheckIf 	_envChecker;
    /**
     * Object whose fields are read and written; when null, every Field.get and Field.set acts on
     * static fields.
     */
    private Object 		_instance;
    
    /**
     * Registry searched by argLookup; the protected constructor adds only the first Env of each
     * class name.
     */
    private static Vector _envs = new Vector();
    
    /**
     * Field type to its text converter, built on first use by getTypeOp.
     */
    private static Map _TypeOpMap;
  
    /**
     * Parses val and stores it into field f of inst, which is null for static fields.
     */
    private static interface TypeOpIf
    {
        public abstract void set(Field field, Object inst,  String val)
	    throws Exception;
    }
    
    /**
     * Strings and InetAddress values are unquoted first; numeric parse failures surface as
     * NumberFormatException to the caller of set.
     */
    private static Map constructTypeOpMap()
    {
        Map m = new HashMap();
        m.put(String.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Str.unquoted(v)); }
            });
        m.put(boolean.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Boolean.valueOf(v)); }
            });
        m.put(byte.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Byte.valueOf(v)); }
            });
        // The value is a numeric code, not a character: "65" stores 'A'.
        m.put(char.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, new Character((char) Integer.valueOf(v).intValue())); }
            });
        m.put(double.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Double.valueOf(v)); }
            });
        m.put(float.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                { f.set(o, Float.valueOf(v)); }
            });
        m.put(int.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Integer.valueOf(v)); }
            });
        m.put(long.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, Long.valueOf(v)); }
            });
        m.put(short.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                { f.set(o, Short.valueOf(v)); }
            });
        // getByName may resolve a host name through DNS, so setting this type can block or throw
        // UnknownHostException.
        m.put(InetAddress.class, new TypeOpIf()
            {   public void set(Field f, Object o, String v)
                throws Exception
                   { f.set(o, InetAddress.getByName(Str.unquoted(v))); }
            });
        
        // Add object type variations.
        //
        m.put(Boolean.class,	m.get(boolean.class));
        // Wrapper types reuse the primitive converters; Field.set unboxes for primitive fields and
        // assigns the boxed object directly for wrapper fields.
        m.put(Byte.class,		m.get(byte.class));
        m.put(Character.class,	m.get(char.class));
        m.put(Double.class,		m.get(double.class));
        m.put(Float.class,		m.get(float.class));
        m.put(Integer.class,	m.get(int.class));
        m.put(Long.class,		m.get(long.class));
        m.put(Short.class,		m.get(short.class));
        
        return m;
    }
    
    private static TypeOpIf getTypeOp(Class cl)
    {
        if (_TypeOpMap == null) {
            _TypeOpMap = constructTypeOpMap();
        }
        // Returns null for any type not in the map, which makes init skip the field and set reject
        // it.
        return (TypeOpIf) _TypeOpMap.get(cl);
    }
    
    /**
     * An empty name matches every Env; otherwise the full class name or a dot-separated suffix
     * matches, so "B" and "a.B" match "com.a.B" while "om.a.B" does not.
     */
    public final boolean matches(String className)
    {
        if (className.equals(""))
            return true;

        String c = getClass().getName();
        return (c.equals(className) || c.endsWith("."+className));
    }
    
    private final Env[] getMatchingClasses(String className)
    {
        Env[] empty = new Env[0];
        Vector matchingEnvs = new Vector();
        
        for (int i=0; i<_envs.size(); i++) {
            Env nextEnv = (Env) _envs.elementAt(i);
            if (nextEnv.matches(className)) {
                matchingEnvs.add(nextEnv);
            }
        }
        
        return (Env[]) matchingEnvs.toArray(empty);
    }
    
    /**
     * Takes everything before the last dot as the class part, e.g. "Server.port" gives "Server"; a
     * name with no dot yields an empty array, so set and toggleBoolean fall back to this Env
     * alone.
     */
    private final Env[] argLookup(String argName)
    {
        Vector matchingClasses = new Vector();
        
        int p = argName.lastIndexOf('.');
        if (p>=0) {
            String classTokens = argName.substring(0,p);
            Env[] matchingClasses2 = getMatchingClasses(classTokens);
            if (matchingClasses2.length==0) {
                try {
			// A match was not found in the currently registered envs.
			// Loading the class may register its Env, so we look again.
			//
                    Class.forName(classTokens);
                    // Class.forName needs a full class name and runs static initializers, which
                    // may construct and register an Env; the registry is then searched again.
                    return getMatchingClasses(classTokens);
                } catch (Exception e) {
		    return new Env[0];
		}
            }
            return matchingClasses2;
        }
        return new Env[0];
    }
    
    /**
     * Gives the loader its turn before registration; a later Env of an already registered class
     * name is not added to the registry.
     */
    protected Env() 
    {
    	if (_envLoader != null)
	{
	    _envLoader.loadEnv(this);
	}
	if (getMatchingClasses(getClass().getName()).length==0) {
	    _envs.add(this);
	}
    }
    
    /**
     * Does not chain to the protected constructor, so this Env is neither registered nor passed to
     * the loader; with no instance, only public static fields of the checker's class are bound.
     */
    public Env(EnvCheckIf checker)
    {
        _envChecker = checker;
        init(_envChecker.getClass());
    }
    
    /**
     * Unlike the public constructor, this goes through the registering constructor and then
     * rebinds the tables to the checker's class.
     */
    public static Env create(EnvCheckIf checker)
    {
	Env env = new Env();
	env._envChecker = checker;
	env.init(checker.getClass());
	return env;
    }

    /**
     * Binding an instance makes init accept instance fields as well, and later reads and writes
     * act on o.
     */
    public static Env create(Object o)
    {
	Env env = new Env();
	env._instance = o;
	env.init(o.getClass());
	return env;
    }
    
    /**
     * Used by subclasses that declare their own fields and act as their own checker.
     */
    private void init()
    {
        _envChecker = this;
        init(getClass());
    }
    
    /**
     * Rebuilds every table from scratch; getFields lists only public fields, including inherited
     * ones, and its order decides which fields lie before the END marker.
     */
    private void init(Class clazz)
    {
        _var2field = new Hashtable();
        _var2alias = new Hashtable();
        _alias2field = new Hashtable();
        _var2descr = new Hashtable();
        _fields = new Vector();
        Field fields[] = clazz.getFields();
        for (int i=0; i<fields.length; i++)
	{
            Field f = fields[i];
            String n = f.getName();
            if (n.equals("END")) break;
            int m = f.getModifiers();
	    // Without a bound instance, only static fields are accepted, since get and set pass a null
	    // target.
	    if (!((_instance != null) ||
		  (Modifier.isStatic(m) && Modifier.isPublic(m))))
	    {
		continue;
	    }
            // Alias fields are never variables themselves; they are fetched by name further down.
            if (n.endsWith("_ALIAS")) continue;
            if (n.endsWith("_DESCR"))
	    {
                try
		{
                    // Strips the six characters of "_DESCR", so "port_DESCR" describes "port"; a
                    // non-String description is printed and dropped.
                    n = n.substring(0, n.length()-6);
                    if (f.getType() != String.class)
		    {
                        throw
			    new Exception("description for \"" + n + "\" is not String");
                    }
                    _var2descr.put(n, f.get(_instance));
                }
		catch (Exception e)
		{
                    e.printStackTrace();
                }
            }
	    else
	    {
		Class t = f.getType();
		// Fields of unsupported reference types are skipped without notice.
		if (t.isPrimitive() || getTypeOp(t) != null)
		{
		    _var2field.put(n, f);
		    _fields.addElement(f);
		    try
		    {
			// getDeclaredField searches only clazz itself, so an alias declared in a superclass is
			// not found; NoSuchFieldException is swallowed below and the variable simply has no
			// alias.
			Field af = clazz.getDeclaredField(n+"_ALIAS");
			try
			{
			    if (Modifier.isStatic(af.getModifiers()))
			    {
				String alias = (String) af.get(null);
				// A repeated alias is printed as an error and the second field gets no alias; a
				// non-static alias field is ignored.
				if (_alias2field.get(alias) != null)
				{
				    throw new Exception("double alias");
				}
				else
				{
				    _alias2field.put(alias, f);
				    _var2alias.put(n, alias);
				}
			    }
			}
			catch (Exception e)
			{
			    e.printStackTrace();
			}
		    }
		    catch (Exception e)
		    {
		    }
		}
            }
        }
    }
    
    /**
     * Resolves a name or alias to its Field, e.g. "MyEnv.port" on class com.a.MyEnv becomes
     * "port"; an unknown name throws.
     */
    public Field getField(String name) throws Exception
    {
        // Check if name was declared with class prefix...
        //
        int p = name.lastIndexOf('.');
        if (p>-1)
	{
            // A prefixed name applies only if the class name of the checker, else of the instance,
            // ends with the prefix; otherwise null is returned rather than an exception.
            if (!(_envChecker!=null?_envChecker:_instance!=null?_instance:this).getClass().getName().endsWith(name.substring(0,p))) return null;
            name = name.substring(p+1);
        }
        // Lazily binds the tables to this Env's own class when no other init has run.
        if (_var2field==null) init();
        Object o = _var2field.get(name);
        if (o==null)
	{
            o = _alias2field.get(name);
            if (o==null)
	    {
                throw new Exception("no such envvar \"" + name + "\"");
            }
        }
        return (Field) o;
    }

    /**
     * Drops a leading quote and, if present, a trailing one: "\"a b\"" gives "a b" and "\"ab"
     * gives "ab".
     */
    private String unquote(String s)
    {
	if (s.startsWith("\""))
	{
	    if (s.endsWith("\""))
	    {
		return s.substring(1, s.length()-1);
	    }
	    return s.substring(1, s.length());
	}
	return s;
    }

    /**
     * Tries every Env even after one fails, so all matching classes get the value; only the last
     * failure is rethrown after the loop.
     */
    public void set(String var, String val, Env[] envs) throws Exception
    {
        if(envs == null || envs.length==0)
	{
            this.set(var, val);
            return;
        }
        
        Exception e = null;
        
        // Get rid of class mask
        //
        int p = var.lastIndexOf('.');
        if (p>=0)
	{
            var = var.substring(p+1);
        }
        
        for (int i=0; i<envs.length; i++)
	{
            try
	    {
                envs[i].set(var, val);
            }
	    catch (Exception ex)
	    {
                e = ex;
            }
        }
        if (e!=null) throw e;
    }
    
    /**
     * Dashes become underscores, so "-max-size=3" reaches a field named max_size.
     */
    public void set(String var, String val) throws Exception
    {
        var = var.replace('-', '_');
        Field f = getField(var);
        Class t = f.getType();
        Object v = null;
        TypeOpIf typeOp = getTypeOp(t);
        if (typeOp == null) throw new Exception("invalid type of envvar (\"" + t + "\")");
        typeOp.set(f, _instance, val);
    }
    
    /**
     * Returns the arguments that were not consumed; if semanticCheck throws, that array is still
     * returned after the error is printed, but it is null when loadArgs itself throws.
     */
    public String[] load(String[] args)
    {
        String[] result = null;
        try {
            result = loadArgs(args, null);
            if (_envChecker!=null) {
                _envChecker.semanticCheck();
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return result;
    }
    
    /**
     * Asks the producer for every field under every class-name prefix and replays each hit as a
     * synthetic flag through loadArgs.
     */
    private void loadFromParamProducer(ParamProducerIf paramProducer)
    throws Exception
    {
        Class clazz = (_envChecker!=null?_envChecker:_instance!=null?_instance:this).getClass();
        
        Vector prefixVec = new Vector();
        prefixVec.addElement("");
        String cn = clazz.getName()+".";
        // For class com.a.B, cn is "com.a.B." and this adds "B." then "a.B.", giving prefixes "",
        // "B.", "a.B." and "com.a.B." in that order.
        for (int p=cn.length()-1; (p = cn.lastIndexOf('.', p-1))>=0; )
	{
            prefixVec.addElement(cn.substring(p+1));
        }
        prefixVec.addElement(cn);
        
        Field[] fields = clazz.getFields();
        Vector argv = new Vector();
        
        for (int i=0, n=fields.length; i<n; i++)
	{
            Field field = fields[i];
            String fname = field.getName();
            if (fname.equals("END")) break;
            if (fname.endsWith("_DESCR") || fname.endsWith("_ALIAS")) continue;
	    fname = fname.substring(0, fname.length());
            Enumeration e = prefixVec.elements();
            while (e.hasMoreElements())
	    {
                String name = (String) e.nextElement() + fname;
                String value = paramProducer.getParam(name);
                // An empty value becomes a bare flag, which toggles a boolean field.
                if (value==null) {
                    continue;
                } else if (value.length()>0) {
                    argv.addElement("-"+name+"="+value);
                } else {
                    argv.addElement("-"+name);
                }
            }
        }
        
        int n = argv.size();
        if (n>0) {
            String[] args = new String[n];
            argv.copyInto(args);
            // Arguments left unconsumed here are discarded.
            loadArgs(args, null);
	    // An Env with no checker skips the semantic check; if the check throws, load(Applet) and
	    // load(Properties) print the message and usage.
	    if (_envChecker!=null) _envChecker.semanticCheck();
        }
    }
    
    /**
     * Each applet parameter whose name matches a field, with or without a class prefix, sets that
     * field; failures print the message and the usage table.
     */
    public void load(final Applet applet)
    {
        try {
            loadFromParamProducer(new ParamProducerIf() { public String getParam(String name) { return applet.getParameter(name); } });
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            System.err.print(getUsage());
        }
    }
    
    public void load(final Properties properties)
    {
        try {
            loadFromParamProducer(new ParamProducerIf() { public String getParam(String name) { return properties.getProperty(name); } });
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            System.err.print(getUsage());
        }
    }
    
    /**
     * getResourceAsStream resolves a relative name against the package of the Env's runtime class.
     */
    public void load(String propertiesFilename) {
        try {
            Properties properties = new Properties();
            InputStream is = getClass().getResourceAsStream(propertiesFilename);
            // A missing resource is silently ignored; the stream is closed even if load fails.
            if (is==null) return;
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            load(properties);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    ////////////////////////
    // SOFT LOAD METHODS //
    //////////////////////
    
    public String[] loadWithoutCheck(String[] args){
        // Delegates to softLoad, which still runs semanticCheck but hides every failure.
        return softLoad(args);
    }
    
    /**
     * IO errors propagate; the stream is closed whether or not parsing succeeds.
     */
    public String[] softLoad(File file) throws Exception {
        Properties properties = new Properties();
        FileInputStream fis = new FileInputStream(file);
        try {
            properties.load(fis);
        } finally {
            fis.close();
        }
        return softLoad(properties);
    }
    
    /**
     * e.g. port=80 becomes "-port=80" and verbose= becomes "-verbose", the same text form loadArgs
     * parses.
     */
    public String[] softLoad(Properties properties) {
        // Property order is whatever the enumeration yields; a non-String value is not
        // supported.
        String[] argv = new String[Collections.list(properties.propertyNames()).size()];
        int iArg = 0;
        // Convert all properties into cmd-line args
        Enumeration e = properties.propertyNames();
        while(e.hasMoreElements()) {
            String name = (String) e.nextElement();
            String value = properties.getProperty(name);
            if (value.length()>0) {
                argv[iArg++] = "-"+name+"="+value;
            } else {
                argv[iArg++] = "-"+name;
            }
        }
        return softLoad(argv);
    }
    
    /**
     * Every exception is swallowed; the result stays null if loadArgs throws, and a missing
     * checker makes the semantic check fail silently.
     */
    public String[] softLoad(String[] args) {
        String[] result = null;
        try {
            result = loadArgs(args, null);
            _envChecker.semanticCheck();
        } catch (Exception e){ }
        return result;
    }
    
    /////////////////////////
    // END SOFT LOAD METHODS //
    ///////////////////////////
    
    private int toggleBoolean(String argName, Env[] envs) throws Exception
    {
        // Counts the Envs whose field of that name is a primitive boolean and was flipped; each
        // Env's failures are ignored, so zero means none flipped.
        int count = 0;
        if (envs == null) return toggleBoolean(argName);
        if (envs.length == 0) return toggleBoolean(argName);
        
        int p = argName.lastIndexOf('.');
        if (p >= 0)
	{
            argName = argName.substring(p+1);
        }
        
        for (int i=0; i<envs.length; i++)
	{
            try
	    {
                count += envs[i].toggleBoolean(argName);
            }
	    catch (Exception e) { }
        }
        return count;
    }
    
    /**
     * Flips only primitive boolean fields and returns 1; any other type returns 0, and an unknown
     * name throws.
     */
    private int toggleBoolean(String arg) throws Exception
    {
        Field f = getField(arg);
        if (f.getType() == boolean.class)
	{
            // Reads and writes the field on the bound instance, if any.
            f.setBoolean(_instance, !f.getBoolean(_instance));
            return 1;
        }
        return 0;
    }
    
    /**
     * Each consumed entry is set to null in the caller's array; e.g. ["-port","80","file"] with an
     * int port takes "80" as the value and leaves "file" unconsumed.
     */
    private void loadArgsFromArray(
		String[] args, Vector unconsumedArgs, String implicitName)
	    throws Exception
    {
	if (args == null) {
	    return;
	}

        for (int i=0; i<args.length; i++)
	{

            String arg = args[i];

            if (arg == null)
	    {
                continue;
            }

            if (arg.equals("--"))
	    {
                // The "--" marker is cleared and every later argument passes through unconsumed,
                // even ones starting with "-".
                for (args[i++]=null; i<args.length; i++)
		{
                    unconsumedArgs.addElement(args[i]);
                }
                break;
            }
            
            try {
                // An arg file is expanded by recursion, so its own "@" and "--" entries are
                // handled the same way.
                if (arg.startsWith("@")) {
                                        // Arg file
                    loadArgsFromArray(
			    FileArgScanner.scan(arg.substring(1)),
			    unconsumedArgs, null);
                } else if (!arg.startsWith("-")) {
                    unconsumedArgs.addElement(arg);
                } else {
                    arg = arg.substring(1);
                    
                    // The class part is looked up before parsing, so Envs loaded by Class.forName
                    // can receive this value.
                    Env[] classesWithArg = argLookup(arg.indexOf('=')>-1 ? arg.substring(0, arg.indexOf('=')) : arg);
                    
                    int p;
                    // '=' is checked first, so "-a=x+y" sets a to "x+y" rather than treating '+'
                    // as a switch.
                    if ((p=arg.indexOf('='))>-1) {
                        set(arg.substring(0, p), arg.substring(p+1), classesWithArg);
                    } else if ((p=arg.indexOf('+'))>-1) {
                        set(arg.substring(0, p), "true", classesWithArg);
                    } else if ((p=arg.indexOf('-'))>-1) {
                        set(arg.substring(0, p), "false", classesWithArg);
                    } else if (toggleBoolean(arg, classesWithArg)==0) {
                        // A non-boolean flag without '=' takes the next argument as its value,
                        // which is cleared too.
                        args[i] = null;
                        if (++i >= args.length) {
			    // Here i equals args.length, so the catch below rethrows and the whole load aborts
			    // instead of keeping the flag.
			    throw new Exception("missing value for arg \"" + arg + "\"");
			}
                        set(arg, args[i], classesWithArg);
                    }
                    args[i] = null;
                }
            } catch (Exception e) {
                // Other failures keep the current entry and continue: for ["-port","x"] with an
                // int port, "x" fails to parse and is returned unconsumed while "-port" has
                // already been cleared.
                if (0<=i && i<args.length) {
                    unconsumedArgs.addElement(args[i]);
                } else {
                    throw e;
                }
            }
        }
    }
    
    /**
     * Collects unconsumed arguments in their original order into a fresh array.
     */
    private String[] loadArgs(String[] args, String implicitName) throws Exception
    {
        if (_var2field==null) init();
        Vector unconsumedArgs = new Vector();
	loadArgsFromArray(args, unconsumedArgs, implicitName);
        String[] result = new String[unconsumedArgs.size()];
        unconsumedArgs.copyInto(result);
        return result;
    }
    
    /**
     * Default check accepts any values; checkers override it to reject combinations after loading.
     */
    public void semanticCheck() throws Exception
    {
    }
    
    /**
     * Array is sized from the name table but filled from _fields, in the order init visited them.
     */
    public String[] getVars()
    {
        if (_var2field==null) init();
        String rows[] = new String[_var2field.size()];
        int i=0;
        Enumeration en = _fields.elements();
        while (en.hasMoreElements())
	{
            rows[i++] = ((Field) en.nextElement()).getName();
        }
        return rows;
    }
    
    /**
     * InetAddress values are shown as the numeric address; a null value or any lookup or access
     * error returns null, with errors printed.
     */
    public String getValue(String var)
    {
        if (_var2field==null) init();
        try
	{
            Object obj = getField(var).get(_instance);
            if (obj==null)
	    {
                return null;
            }
            if (getField(var).getType()==InetAddress.class)
	    {
                return ((InetAddress) obj).getHostAddress();
            }
            return obj.toString();
        }
	catch (Exception e)
	{
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns null when the variable has no alias; aliases are not resolved as input.
     */
    public String getAlias(String var)
    {
        if (_var2field==null) init();
        try
	{
            return (String) _var2alias.get(var);
        }
	catch (Exception e)
	{
            return null;
        }
    }
    
    public String getDescr(String var)
    {
        if (_var2field==null) init();
        try
	{
            return (String) _var2descr.get(var);
        }
	catch (Exception e)
	{
            return null;
        }
    }
    
    /**
     * An unknown name fails with a NullPointerException that is caught and becomes null; aliases
     * are not resolved here.
     */
    public Class getType(String var)
    {
        if (_var2field==null) init();
        try
	{
            return ((Field) _var2field.get(var)).getType();
        }
	catch (Exception e)
	{
            return null;
        }
    }
    
    /**
     * One row per described variable: type, name, "= value;", "//", "-alias" and description; rows
     * keep their index i even when variables are skipped.
     */
    public String getUsage()
    {
        String[] vars = getVars();
        Spreadsheet ss = new Spreadsheet();
	boolean limitStringLengths = true;
	try
	{
		// A static field named debug set to true turns off truncation of long String values.
		Object obj = getField("debug").get(null);
		if (obj != null)
		{
			limitStringLengths = !(Boolean.valueOf(obj.toString())).booleanValue();
		}
	}
	catch (Exception e)
	{
	}
        for (int i=0; i<vars.length; i++)
	{
            String var = vars[i];
            String descr = getDescr(var);
            if (descr!=null)
	    {
                // An empty description still produces a row, with a null description cell.
                if (descr.length()<1) descr = null;
                
                try
		{
                    Class t = getField(var).getType();
                    if (t == String.class)
		    {
                        ss.put(i, 0, "String");
			if (limitStringLengths)
			{
				ss.getFormat(i, 2)._limitLength = true;
			}
                        ss.put(i, 2, "= "+Str.quoted(getValue(var))+";");
                    }
		    else
		    {
                        ss.put(i, 0, t.toString());
                        ss.put(i, 2, "= "+getValue(var)+";");
                    }
                }
		catch (Exception e) { }
                
                ss.put(i, 1, var);

                ss.put(i, 3, "//");
                String alias = getAlias(var);
                if (alias!=null)
                ss.put(i, 4, "-"+alias);
                ss.put(i, 5, descr);
            }
        }
        return ss.toString();
    }
    
    public void printValues()
    {
        String[] vars = getVars();
        for (int i=0; i<vars.length; i++)
	{
            String v = vars[i];
            System.out.println(v+": value="+getValue(v)+" alias="
			+ "\""+getAlias(v)+"\" descr=\""+getDescr(v)+"\"");
        }
    }
    
    public static void printValues(Env[] envs)
    {
        // Passing null prints every registered Env, each under its class name.
        if (envs==null && _envs!=null && _envs.size()>0)
	{
            envs = new Env[_envs.size()];
            _envs.copyInto(envs);
        }
        
        if (envs==null)
	{
            return;
        }
        
        for (int i=0; i<envs.length; i++)
	{
            System.out.println(envs[i].getClass().getName());
            envs[i].printValues();
        }
    }
    
    /**
     * Reads each field with a null target, so instance fields of a bound object fail; the slot,
     * already indexed, stays null and the error is printed.
     */
    public Arg[] getArgs() {
        if (_var2field==null) init();
        Arg[] args = new Arg[_var2field.size()];
        int i=0;
        for (Enumeration en=_fields.elements(); en.hasMoreElements(); ) {
            Field field = (Field) en.nextElement();
            String var = field.getName();
            try {
                args[i++] = new Arg(var, (String) _var2descr.get(var), field.get(null));
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        return args;
    }
    
    /**
     * Values are stored without text conversion, so each value must already be of the field's
     * type; null entries are skipped and each failure is printed without stopping the rest.
     */
    public void setArgs(Arg[] args) {
        for (int i=0, n=args.length; i<n; i++) {
            Arg arg = args[i];
            if (arg==null) continue;
            try {
                getField(arg._var).set(null, arg._value);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
