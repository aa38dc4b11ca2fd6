/*
 * Binds command-line style options, applet parameters and property files to the public fields of a
 * class or object through reflection. init scans the target class's public fields, registering
 * each supported field as a variable and picking up companion fields whose names end in _DESCR (a
 * description) and, when static and declared on that class, _ALIAS (another option name); a field
 * named END stops the scan. Parsing turns tokens such as -name=value, -name+, -name- and a bare
 * -name into calls to set, which converts the text with a per-type converter from a shared map and
 * writes the field. Envs built through the protected constructor join a static registry, one per
 * runtime class name, so a class-qualified option can be routed to the registered envs whose class
 * name matches. Most loaders then run the checker's semanticCheck, and getUsage and printValues
 * report the current values.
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

/**
 * Implements EnvCheckIf itself so that a subclass can declare its variables as its own public
 * fields and act as its own checker.
 */
public class Env implements EnvCheckIf { 
    private static final boolean DEBUG = false;

    private Hashtable _var2field; // var (String) -> var (Field)
    private Hashtable _var2alias; // var (String) -> alias (String) or null
    private Hashtable _alias2field; // alias (String) -> var (Field)
    private Hashtable _var2descr; // var (String) -> descr (String) or null
    private Vector _fields ; // all Fields

    /**
     * When set, each Env built through the protected constructor is first passed to loadEnv,
     * before it joins the registry.
     */
    public static EnvManager _envLoader = null;

    /**
     * Object whose class supplies the variables and whose semanticCheck runs after loading; null
     * for envs created from an arbitrary object.
     */
    private EnvCheckIf _envChecker;
    /**
     * Target object for field reads and writes; while null, all access is static and init accepts
     * only public static fields.
     */
    private Object _instance;
    /**
     * Registry of envs used to route class-qualified options; the protected constructor adds at
     * most one env per runtime class name.
     */
    private static Vector _envs = new Vector();

    /**
     * Maps a field type to its text converter; getTypeOp builds it lazily on first use.
     */
    private static Map _TypeOpMap;

    /**
     * Converts an option's text to the field's type and stores it on the given instance, or
     * statically when the instance is null.
     */
    private interface TypeOpIf {
	public void set(Field field, Object instance, String argVal)
            throws Exception;
    }
    
    /**
     * Covers all eight primitive types plus String and InetAddress. Each wrapper class reuses its
     * primitive's converter, so an Integer field parses exactly like an int field. Parse failures
     * such as NumberFormatException propagate to set's caller.
     */
    private static Map constructTypeOpMap() {
	Map m = new HashMap();
	m.put(stringClass == null
              ? (stringClass = classForName("java.lang.String"))
              : stringClass,
              new TypeOpIf() {
                      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
                          field.set(instance, Str.unquoted(argValue));
                      }
                  } 
	        );
	m.put(boolean.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  // Boolean.valueOf yields true only for "true" in any letter case; every other text,
			  // including "yes" or "1", stores false.
			  field.set(instance, Boolean.valueOf(argValue));
		      }
		  } 
	      );
	m.put(byte.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Byte.valueOf(argValue));
		      }
		  } 
	      );
	m.put(char.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  // A char is given as its numeric code, not as a character: "65" stores the char with
			  // code 65 ('A'), while "A" fails with NumberFormatException.
			  field.set(instance, new Character((char) Integer.valueOf(argValue).intValue()));
		      }
		  } 
	      );
	m.put(double.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Double.valueOf(argValue));
		      }
		  } 
	      );
	m.put(float.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Float.valueOf(argValue));
		      }
		  } 
	      );
	m.put(int.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Integer.valueOf(argValue));
		      }
		  } 
	      );
	m.put(long.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Long.valueOf(argValue));
		      }
		  } 
	      );
	m.put(short.class,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  field.set(instance, Short.valueOf(argValue));
		      }
		  } 
	      );
	m.put((inetAddressClass == null) ?
	      (inetAddressClass = classForName("java.net.InetAddress"))
              : inetAddressClass,
	      new TypeOpIf() {
		      public void set(Field field, Object instance, 
                                      String argValue) throws Exception {
			  // The unquoted text goes to InetAddress.getByName, which accepts a literal address
			  // or a host name and may perform a name lookup; an unresolvable name throws
			  // UnknownHostException.
			  field.set(instance, InetAddress.getByName(Str.unquoted(argValue)));
		      }
		  } 
	      );
        
        // object wrappers:
        m.put((booleanClass == null) ?
	      (booleanClass = classForName("java.lang.Boolean"))
	      : booleanClass,
              m.get(boolean.class)
              );
        m.put((byteClass == null) ?
	      (byteClass = classForName("java.lang.Byte"))
              : byteClass,
              m.get(byte.class)
              );
        m.put((characterClass == null) ?
	      (characterClass = classForName("java.lang.Character"))
              : characterClass,
              m.get(char.class)
              );
        m.put((doubleClass == null) ?
	      (doubleClass = classForName("java.lang.Double"))
              : doubleClass,
              m.get(double.class)
              );
        m.put((floatClass == null) ?
	      (floatClass = classForName("java.lang.Float"))
              : floatClass,
              m.get(float.class)
              );
        m.put((integerClass == null) ?
	      (integerClass = classForName("java.lang.Integer"))
              : integerClass,
              m.get(int.class)
              );
        m.put((longClass == null) ?
	      (longClass = classForName("java.lang.Long"))
              : longClass,
              m.get(long.class)
              );
        m.put((shortClass == null) ?
	      (shortClass = classForName("java.lang.Short"))
              : shortClass,
              m.get(short.class)
              );

	return m;
    }

    /**
     * Returns null for types without a converter; init skips non-primitive fields of such types,
     * and set rejects them.
     */
    private static TypeOpIf getTypeOp(Class cl) {
	if (_TypeOpMap == null) {
	    _TypeOpMap = constructTypeOpMap();
        }
	return (TypeOpIf) _TypeOpMap.get(cl);
    }

    /** 
     * Test whether this env's class name equals the specified name
     * or ends with it after a '.'.
     *
     * @param className
     * Class name, either unqualified or
     * prefix-qualified. An empty name
     * matches every env.
     */

    public final boolean matches(String className) {
        if (className.equals("")) {
            return true; 
        }
        String c = getClass().getName();
        // For an env of class a.b.Foo, "Foo", "b.Foo" and "a.b.Foo" match, but "oo" does not,
        // because the suffix must follow a dot.
        return ((c.equals(className))
                || (c.endsWith("." + className))); // exact match || match after a package prefix
    }

    /**
     * Get all registered env objects matching this class name.
     *
     * @param className
     * Class name, either unqualified or
     * prefix-qualified, of env classes to
     * return. If no env matches,
     * then a zero-length array is returned.
     *
     * @see matches
     */

    private final Env[] getMatchingClasses(String className) {
	Env[] empty = new Env[0];
	Vector matchingEnvs = new Vector();
        // Scans the static registry in insertion order, so the result keeps registration order.
        for (int i = 0; i < _envs.size(); ++i) {
            Env nextEnv = (Env)_envs.elementAt(i);
            if (nextEnv.matches(className)) {
                matchingEnvs.add(nextEnv);
	    }
        }
        return (Env[])(Env[])matchingEnvs.toArray(empty);
    }

    /**
     * Find all Env objects whose class names match the prefix
     * of the specified name.
     */

    private final Env[] argLookup(String argName) {
        Vector matchingEnvs = new Vector();
        // Only the part before the last dot names a class. An unqualified name such as "debug"
        // finds no envs, which makes the caller apply it to this env alone. For "a.b.Foo.debug"
        // the class part is "a.b.Foo".
        int p = argName.lastIndexOf('.');
        if (p >= 0) {
            String classTokens = argName.substring(0,p);
            Env[] matchingClasses = getMatchingClasses(classTokens);
            if (matchingClasses.length == 0) {
                try { // var not yet loaded
                    // Class.forName with one argument also initializes the class, so if its static
                    // initialization constructs an Env that registers itself, the second lookup
                    // finds it; a name that cannot be loaded yields no envs.
                    Class clazz = Class.forName(classTokens);
                    return getMatchingClasses(classTokens);
                }
                catch (Exception e) {
                    return new Env[0];
                }
            }
            return matchingClasses;
        }
        return new Env[0];
    }

    /**
     * Does not call init; the variable tables are built lazily by the first getField, loadArgs or
     * query. Registration is skipped when an env of the same runtime class is already registered,
     * so among plain Env objects made by create only the first joins the registry.
     */
    protected Env() { // for extension by
                      // environment-checkers
        if (_envLoader != null) {
            _envLoader.loadEnv(this);
        }
        if (getMatchingClasses(getClass().getName()).length == 0) {
            _envs.add(this);
        }
    }

    /**
     * Does not chain to the protected constructor, so this env is neither passed to _envLoader nor
     * added to the registry; its variables are the public static fields of the checker's class.
     */
    public Env(EnvCheckIf checker) {
        _envChecker = checker;
        init(_envChecker.getClass());
    }

    public static Env create(EnvCheckIf checker) {
        // Goes through the protected constructor, so _envLoader.loadEnv sees the new env before
        // its checker and variables are set.
        Env env = new Env();
        env._envChecker = checker;
        env.init(checker.getClass());
        return env;
    }

    /** 
     * Create an env capable of loading the vars associated with this object.
     */

    public static Env create(Object anything) {
        Env env = new Env();
        // Setting _instance before init makes init also accept the object's non-static public
        // fields, and every later read or write targets this object.
        env._instance = anything;
        env.init(anything.getClass());
        return env;
    }

    /**
     * Lazy fallback when no class was bound: the env's own class provides the variables, and its
     * own semanticCheck is used.
     */
    private void init() {
        _envChecker = this;
        init(getClass());
    }

    private void init(Class clazz) {
        _var2field = new Hashtable();
        _var2alias = new Hashtable();
        _alias2field = new Hashtable();
        _var2descr = new Hashtable();
        _fields = new Vector();

        // getFields returns only public fields, inherited ones included; a field named END ends
        // the scan, so fields returned after it are ignored.
        Field[] fields = clazz.getFields();
        for (int i = 0; i < fields.length; ++i) {
            Field field = fields[i];
            String fname = field.getName();
            if (fname.equals("END")) {
                break;
            }
            int mods = field.getModifiers();
            // Without an instance only public static fields qualify; _ALIAS fields are never
            // variables themselves.
            if (((_instance != null)
                 || ((Modifier.isStatic(mods))
                     && (Modifier.isPublic(mods))))
                && !(fname.endsWith("_ALIAS"))) {
                if (fname.endsWith("_DESCR")) {
                    try {
                        // Strips the six-character "_DESCR" suffix, so PORT_DESCR describes PORT.
                        // The description is stored even when no PORT variable exists; a null
                        // value makes Hashtable.put throw, which is caught and printed.
                        String var = fname.substring(0, fname.length()-6);
                        Class t = field.getType();
                        boolean isString =
                            t == ((stringClass == null)
                                  ? (stringClass = classForName("java.lang.String"))
                                  : stringClass);
                        if (isString) {
                            _var2descr.put(var, field.get(_instance));
                        }
                        else {
                            throw new Exception("description for \""
                                                + var + "\" is not String");
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                else {
                    Class t = field.getType();
                    // Primitives always have a converter, so only reference fields of unsupported
                    // types are skipped here.
                    if (!t.isPrimitive() && getTypeOp(t)==null) {
                        continue;
                    }
                    // The field is registered before the alias lookup, so a failing alias below
                    // never removes the variable.
                    _var2field.put(fname,field);
                    _fields.addElement(field);
                    try {
                        // getDeclaredField looks only at fields declared on clazz itself, so an
                        // alias declared in a superclass is not found; NoSuchFieldException lands
                        // in the outer catch and means no alias.
                        Field aliasField = clazz.getDeclaredField(fname + "_ALIAS");
                        try {
                            // Only a static alias field is read; a non-static one is ignored. A
                            // duplicate alias, a null alias or a non-String value is printed and
                            // leaves the variable without an alias.
                            if  (Modifier.isStatic(aliasField.getModifiers())) {
                                String alias = (String)(String)aliasField.get(null);
                                if (_alias2field.get(alias) != null) {
                                    throw new Exception("double alias");
                                }
                                _alias2field.put(alias, field);
                                _var2alias.put(fname, alias);
                            }
                        }
                        catch (Exception eee) {
                            eee.printStackTrace();
                        }
                    } 
                    catch (Exception ignore) {
                        // no alias for this var
                    }
                }
            }
        }
    }

    public Field getField(String nm) throws Exception {
        String name = nm;
        // A qualified name is accepted only when its prefix ends the bound class's name: for class
        // a.b.Foo, "Foo.port" resolves to port, while "Bar.port" returns null instead of throwing.
        int p = name.lastIndexOf('.');
        if (p > -1) {
            if (!((_envChecker != null) ? (Object) _envChecker
                  : (_instance != null) ? _instance : this)
                    .getClass().getName().endsWith(name.substring(0,p))) {
                return null;
            }
            name = name.substring(p+1);
        }

        if (_var2field == null) {
            init();
        }
        // Real variable names take precedence over aliases; a name that is neither throws.
        Object o = _var2field.get(name);
        if (o == null) {
            o = _alias2field.get(name);
            if (o == null) {
                throw new Exception("no such envvar \"" + name + "\"");
            }
        }
        return (Field) o;
    }

    private String unquote(String s0) {
        String s = s0;
        if (s.startsWith("\"")) {
            if (s.endsWith("\"")) {
                return s.substring(1, s.length()-1);
            }
            else {
                return s.substring(1, s.length()); // Open-ended string
            }
        }
        else {
            return s;
        }
    }

    public void set(String var, String val, Env[] envs) throws Exception {
        // With no matching envs, the possibly qualified name is resolved by this env's own
        // getField.
        if ((envs == null) || (envs.length == 0)) {
            set(var, val);
            return;
        }
        Exception e = null;
        int p = var.lastIndexOf('.');
        if (p >= 0) {
            // The registered envs were already matched by class name, so each one receives only
            // the bare variable name.
            var = var.substring(p+1); // strip all prefixes
        }
        for (int i = 0; i < envs.length; ++i) {
            try {
                envs[i].set(var, val);
            }
            catch (Exception ex) {
                // Every env is attempted even after a failure; only the last exception is
                // rethrown.
                e = ex; // keep going
            }
        }
        if (e != null) {
            throw e;
        }
    }

    public void set(String var0, String val) throws Exception {
        // Dashes become underscores, so "max-size=3" sets field max_size. The dash form only
        // reaches here through the '=' syntax, because without '=' the parser reads a dash as the
        // false suffix.
        String var = var0.replace('-', '_');
        Field f = getField(var);
        Class t = f.getType();
        Object v = null;
	TypeOpIf typeOp = getTypeOp(t);
	if (typeOp == null) {
	    throw new Exception("invalid type of envvar (\"" + t + "\")");
        }
        // A null _instance makes the write static.
        typeOp.set(f,_instance,val);
    }
                
    /**
     * Returns the unconsumed arguments, or null when parsing or semanticCheck throws; the
     * exception is printed to standard error rather than propagated.
     */
    public String[] load(String[] args) {
        String[] result = null;
        try {
            result = loadArgs(args, null);
            if (_envChecker != null) {
                _envChecker.semanticCheck();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        return result;
    }

    private void loadFromParamProducer(ParamProducerIf paramProducer)
        throws Exception {
	Class clazz = (_envChecker != null) ? _envChecker.getClass()
                : (_instance != null) ? _instance.getClass() : this.getClass();
	// Each field is looked up at every level of qualification. For class a.b.C the prefixes are
	// "", "C.", "b.C." and "a.b.C.", so field x is queried as x, C.x, b.C.x and a.b.C.x; the
	// arguments are applied in that order, so a more qualified value overwrites a less qualified
	// one that reached the same field.
	Vector prefixVec = new Vector();
        prefixVec.addElement(""); // unqualified var names
        String cn = clazz.getName() + ".";
        // p starts at the trailing dot appended above and moves left one dot at a time.
        for (int p = cn.length() - 1; ; ) {
            p = cn.lastIndexOf('.', p-1);
            if (p < 0) {
                break;
            }
            prefixVec.addElement(cn.substring(p+1)); // prefix name
        }
        prefixVec.addElement(cn); // fully qualified class name

        Field field ;
        String fname;
        Field[] fields = clazz.getFields();
	Vector argv = new Vector();
        // Field names come from the bound class as in init, but without its static and type
        // filters, so names of unsupported fields are also queried.
        for (int i = 0, n = fields.length; i < n; ++i) {
            field = fields[i];
            fname = field.getName();
            if (fname.equals("END")) {
                break;
            }
            if (fname.endsWith("_DESCR")) {
                continue;
            }
            if (fname.endsWith("_ALIAS")) {
                continue;
            }
            fname = fname.substring(0, fname.length());
	    for (Enumeration e = prefixVec.elements(); e.hasMoreElements(); ) {
                String name = ((String) e.nextElement()) + fname;
                String value = paramProducer.getParam(name);
                if (value == null) {
                    continue;
                }
                // An empty parameter value becomes a bare "-name". That toggles a boolean;
                // for any other type it takes the following argument as its value.
                if (value.length() > 0) {
                    argv.addElement("-" + name + "=" + value);
                }
                else {
                    argv.addElement("-" + name);
                }
            }
	}
	int n = argv.size();
	// When no parameter was found, nothing is parsed and semanticCheck does not run.
	if (n <= 0) {
            return;
        }
	String[] args = new String[n];
	argv.copyInto(args);
	loadArgs(args, null);
	if (_envChecker != null) {
	    _envChecker.semanticCheck();
	}
    }

    /**
     * Failures print the message and the usage table to standard error instead of propagating.
     */
    public void load(final Applet applet) {
	try {
	    loadFromParamProducer(new ParamProducerIf() {
                    public String getParam(String var) {
                        return applet.getParameter(var);
                    }
                });
	}
        catch (Exception ex) {
	    System.err.println(ex.getMessage());
	    System.err.print(getUsage());
	}
    }

    /**
     * Works like the applet form, but reads values with Properties.getProperty.
     */
    public void load(final Properties properties) {
	try {
	    loadFromParamProducer(new ParamProducerIf() {
                    public String getParam(String var) {
                        return properties.getProperty(var);
                    }
                });
	}
        catch (Exception ex) {
	    System.err.println(ex.getMessage());
	    System.err.print(getUsage());
	}
    }

    /**
     * The name is resolved as a classpath resource relative to this object's runtime class; an
     * absent resource is silently ignored, and any other failure is printed.
     */
    public void load(String propertiesFilename) {
	try {
	    Properties properties = new Properties();
	    InputStream is = getClass().getResourceAsStream(propertiesFilename);
            if (is == null) { // resource not found,
                return; // i.e. properties file not packaged in with app
            }
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            load(properties);
	}
        catch (Exception ex) {
            ex.printStackTrace();
	}
    }

    /**
     * Delegates to softLoad, which still runs semanticCheck but discards any exception.
     */
    public String[] loadWithoutCheck(String[] args) {
        return softLoad(args);
    }

    /**
     * An unreadable file throws, unlike the other soft loaders; try-with-resources closes the
     * stream.
     */
    public String[] softLoad(File file) throws Exception {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return softLoad(properties);
    }

    public String[] softLoad(Properties properties) {
        // The array is sized by a full pass over the names, so the loop below fills every slot.
        // The order follows the properties enumeration, which is not sorted.
        String[] argv = new String[Collections.list(properties.propertyNames()).size()];
        int iArg = 0;
        for (Enumeration e = properties.propertyNames(); e.hasMoreElements(); ){
            String name = (String) e.nextElement();
            String value = properties.getProperty(name);
            // An empty value yields a bare -name, which toggles a boolean or takes the next array
            // entry as its value.
            if (value.length() > 0) {
                argv[iArg++] = "-" + name + "=" + value;
            }
            else {
                argv[iArg++] = "-" + name;
            }
        }
        return softLoad(argv);
    }

    public String[] softLoad(String[] args) {
        String[] result = null;
        try {
            // result is assigned before the check, so the unconsumed arguments are still returned
            // when semanticCheck throws; a failure in loadArgs leaves null.
            result = loadArgs(args, null);
            this._envChecker.semanticCheck();
        }
        catch (Exception ex) {
            // do nothing
        }
        return result;
    }

    private int toggleBoolean(String argName, Env[] envs)
        throws Exception {    
        int count = 0;
        // With no matching envs, the name is toggled on this env.
        if (envs == null) {
            return toggleBoolean(argName);
        }
        if (envs.length == 0) {
            return toggleBoolean(argName);
        }
        int p = argName.lastIndexOf('.');
        if (p >= 0) {
            argName = argName.substring(p+1); // strip all prefixes
        }
        for (int i = 0; i < envs.length; ++i) {
            try {
                // Counts the envs whose field was flipped; envs without the variable throw and are
                // skipped, so a zero tells the caller that no boolean matched.
                count += envs[i].toggleBoolean(argName);
            }
            catch (Exception ex) {
                // keep going
            }
        }
        return count;
    }

    private int toggleBoolean(String arg)
        throws Exception {
	// Returns 0 for non-boolean variables, Boolean wrapper fields included, so the parser falls
	// back to reading a value; an unknown name throws from getField.
	Field f = getField(arg);
	Class t = f.getType();
	boolean isBoolean =
            ((t == boolean.class));
        if (isBoolean) {
            // Reads and writes through this env's instance, or statically when there is none.
            f.setBoolean(_instance, !f.getBoolean(_instance));
            return 1;
        }
        else {
            return 0;
        }
    }

    private void loadArgsFromArray(String[] args,
                                   Vector unconsumedArgs,
                                   String implicitName)
        throws Exception {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; ++i) {
            String arg = args[i];
            if (arg == null) {
                continue;
            }
            // "--" ends option parsing: it is consumed, and every later token goes to
            // unconsumedArgs verbatim, even one starting with '-'.
            if (arg.equals("--")) {
                args[i++] = null;
                while (i < args.length) {
                    unconsumedArgs.addElement(args[i++]);
                }
                break;
            }
            try {
                // "@file" expands to the tokens FileArgScanner.scan returns for that file, parsed
                // recursively into the same unconsumed list; the @ token itself is never nulled.
                if (arg.startsWith("@")) {
                    String[] tmpArgs = FileArgScanner.scan(arg.substring(1));
                    loadArgsFromArray(tmpArgs, unconsumedArgs, null);
                    continue;
                }
                // Tokens without a leading dash are positional and kept in their order.
                if (!arg.startsWith("-")) {
                    unconsumedArgs.addElement(arg);
                    continue;
                }
                arg = arg.substring(1);
		// Envs are matched on the name part only, so the class prefix of "-a.b.Foo.port=80"
		// selects the registered envs of class a.b.Foo.
		Env[] classesWithArg = argLookup(arg.indexOf('=') > -1 ? arg.substring(0, arg.indexOf('=')) : arg);
                int p;
                // The first matching form wins: '=' splits name and value; otherwise a '+'
                // anywhere means true and a '-' anywhere means false, with the name cut at that
                // character. So "-verbose+" sets verbose true, "-verbose-" sets it false, and a
                // bare "-verbose" toggles it.
                if ((p = arg.indexOf('=')) > -1) {
                    set(arg.substring(0,p), arg.substring(p+1), classesWithArg);
                } else if ((p = arg.indexOf('+')) > -1) {
                    set(arg.substring(0,p), "true", classesWithArg);
                }
		else if ((p = arg.indexOf('-')) > -1) {
                    set(arg.substring(0,p), "false", classesWithArg);
		}
		else if (toggleBoolean(arg, classesWithArg) > 0) {
                    ; // boolean var toggled
                }
                else {
                    // Neither a split character nor a boolean var was found, so the next
                    // argument is taken as the value. Both tokens are nulled in the caller's
                    // array, which this method changes in place.
                    args[i] = null;
                    // If the name was the last token, the exception below reaches the catch with i
                    // past the end and is rethrown.
                    if (++i < args.length) {
                        set(arg, args[i], classesWithArg);
                    }
                    else {
		        throw new Exception("missing value for arg \"" + arg + "\"");
                    }
                }
                // Marks the consumed token, which is the value token in the two-token case.
                args[i] = null;
            }
            catch (Exception ex) {
                // Only an index past the end, from a missing trailing value, propagates; any other
                // failure keeps the current token as unconsumed, and parsing goes on.
                if (0 > i || i >= args.length) {
                    throw ex;
                }
                unconsumedArgs.addElement(args[i]);
            }
        }
    }

    /**
     * Initializes lazily, then returns the unconsumed tokens in the order met; the caller's array
     * is changed in place, with consumed tokens set to null.
     */
    private String[] loadArgs(String[] args, String implicitName)
        throws Exception {
        if (_var2field == null) {
            init();
        }
        Vector unconsumedArgs = new Vector();
        loadArgsFromArray(args, unconsumedArgs, implicitName);
        String[] result = new String[unconsumedArgs.size()];
        unconsumedArgs.copyInto(result);
        return result;
    }

    /**
     * The default check accepts any values; a subclass acting as its own checker overrides it to
     * validate after loading.
     */
    public void semanticCheck() throws Exception {
    }

    /**
     * Names come from _fields, so they follow registration order; aliases are not listed.
     */
    public String[] getVars() {
        if (_var2field == null) {
            init();
        }
	String[] rows = new String[_var2field.size()];

        int i = 0;
	for (Enumeration enumeration=_fields.elements();

                 enumeration.hasMoreElements(); ) {
            rows[i++] = ((Field)enumeration.nextElement()).getName();
        }
        
        return rows;
    }

    public String getValue(String var) {
        if (_var2field == null) {
            init();
        }
	try {
	    // getField also accepts an alias or a class-qualified name, and a null _instance reads a
	    // static field.
	    Object obj = getField(var).get(_instance);
	    if (obj == null) return null;

	    // An InetAddress is shown as its numeric address text, so a field set from a host name
	    // prints the resolved address.
	    if (getField(var).getType()
                ==
                ((inetAddressClass == null)
                ? (inetAddressClass = classForName("java.net.InetAddress"))
                : inetAddressClass)) {
		return ((InetAddress) obj).getHostAddress();
	    }
	    else {
		return obj.toString();
	    }
	}
        catch (Exception e) {
	    // Unknown names are printed and yield null, the same result as a null value.
	    e.printStackTrace();
	    return null;
	}
    }

    public String getAlias(String var) {
        if (_var2field == null) {
            init();
        }
	try {
            // Looks up by variable name only, not by alias; a null name makes Hashtable.get throw,
            // which is caught and returns null.
            return (String) _var2alias.get(var);
        }
        catch (Exception e) {
            return null;
        }
    }

    public String getDescr(String var) {
        if (_var2field == null) {
            init();
        }
	try {
            // Keyed by variable name only, so an alias finds no description.
            return (String) _var2descr.get(var);
        }
        catch (Exception e) {
            return null;
        }
    }

    public Class getType(String var) {
        if (_var2field == null) {
            init();
        }
	try {
            // An unknown name finds no Field; the resulting NullPointerException is caught, and
            // null is returned.
            return ((Field) _var2field.get(var)).getType();
        }
        catch (Exception e) {
            return null;
        }
    }

    public String getUsage() {
	String[] vars = getVars();
        Spreadsheet ss = new Spreadsheet();
        boolean limitStringLengths = true;
        try {
                // Reads a static variable named debug; while it is absent or not true, the value
                // column's _limitLength flag is set for String rows.
                Object obj = getField("debug").get(null);
                if (obj != null) {
                    limitStringLengths = !Boolean.valueOf(obj.toString()).booleanValue();
                }
        }
        catch (Exception ex) {
            // no "debug" var; keep the default
        }
	// Variables without a _DESCR field are left out, and an empty description keeps the row with a
	// null description cell. Rows are indexed by position in getVars, so a skipped variable leaves
	// its row index unused.
	for (int i = 0; i < vars.length; ++i) {
            String var = vars[i];
	    String descr = getDescr(var);
            if (descr == null) {
                continue;
            }
	    if (descr.length() < 1) {
                descr = null;
            }
            // Columns are 0 type, 1 name, 2 "= value;", 3 "//", 4 "-alias" when one exists, 5
            // description; String values pass through Str.quoted.
            try {
                Class t = getField(var).getType();
                boolean isString =
                    t == ((stringClass == null)
                          ? (stringClass =
                             classForName("java.lang.String"))
                          : stringClass);
                if (isString) {
                    ss.put(i,0,"String");
                    if (limitStringLengths) {
                            ss.getFormat(i,2)._limitLength = true;
                    }
                    ss.put(i,2,"= " + Str.quoted(getValue(var)) + ";");
                }
                else {
                    ss.put(i,0,t.toString());
                    ss.put(i,2,"= " + getValue(var) + ";");
                }
            }
            catch (Exception ex) {
            }
            // If the type or value could not be read, columns 0 and 2 stay empty, but the row is
            // still written.
            ss.put(i,1,var);
            ss.put(i,3,"//");
            String alias = getAlias(var);
            if (alias != null) {
                ss.put(i,4,"-" + alias);
            }
            ss.put(i,5,descr);
        }
        return ss.toString();
    }

    /**
     * Prints one line per variable with its value, alias and description; missing ones print as
     * null.
     */
    public void printValues() {
	String[] vars = getVars();
        for (int i = 0; i < vars.length; ++i) {
            String v = vars[i];
            System.out.println(v
                               + ": value=" + getValue(v)
                               + " alias=\"" + getAlias(v) + "\""
                               + " descr=\"" + getDescr(v) + "\"");
        }
    }

    public static void printValues(Env[] envs) {
        // A null array means every registered env; envs outside the registry, such as those from
        // the checker constructor, are printed only when passed explicitly.
        if (envs == null && _envs!=null && _envs.size()>0) {
            envs = new Env[_envs.size()];
            _envs.copyInto(envs);
        }
        if (envs == null) {
            return;
        }
	for (int i = 0; i < envs.length; ++i) {
            System.out.println(envs[i].getClass().getName());
            envs[i].printValues();
        }
    }
 
    public Arg[] getArgs() {
        if (_var2field == null) {
            init();
        }
	Arg[] args = new Arg[_var2field.size()];

        int i = 0;
	for (Enumeration enumeration = _fields.elements();
             enumeration.hasMoreElements(); ) {
            Field field = (Field) enumeration.nextElement();
            String var = field.getName();
            try {
                // Values are read statically with get(null), so a non-static field throws here; i
                // advances before the read, so the failed slot stays null and the array keeps its
                // length.
                args[i++] = new Arg(var,
                                    (String) _var2descr.get(var), 
                                    field.get(null));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
	}
	return args;
    }

    
    /**
     * Writes each Arg's value back statically by name or alias, skipping null entries such as
     * those getArgs leaves. No text conversion is done, so the value must already suit the field's
     * type; a failure is printed, and the rest still apply.
     */
    public void setArgs(Arg[] args) {
	int n = args.length;
	for (int i = 0; i < n; ++i) {
            Arg arg = args[i];
            if (arg != null) {
                try {
                    getField(arg._var).set(null, arg._value);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Lazily cached Class objects, filled by the conditional expressions above on first use.
     */
    static Class stringClass;
    static Class inetAddressClass;

    static Class booleanClass;
    static Class byteClass;
    static Class characterClass;
    static Class doubleClass;
    static Class floatClass;
    static Class integerClass;
    static Class longClass;
    static Class shortClass;

    /**
     * A missing core class becomes a NoClassDefFoundError carrying the original exception as its
     * cause, so callers need no checked-exception handling.
     */
    static Class classForName(String className) {
	try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)
                new NoClassDefFoundError().initCause(e);
        }
    }
}
