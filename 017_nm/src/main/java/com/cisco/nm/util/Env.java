/*
 * Turns public static fields of subclasses into named settings and fills them from command-line
 * style arguments, property sets, applet parameters or a properties resource. On first use init
 * reflects over the fields to build lookup tables for each setting, its optional alias from a
 * NAME_ALIAS field and its description from a NAME_DESCR field. set and toggleBoolean convert text
 * into the field's type. The constructor adds the first instance of each subclass to a static
 * registry, and argLookup uses it to send an argument written as Class.name to every registered
 * instance whose class matches. Arguments that cannot be applied are handed back to the caller as
 * unconsumed.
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
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

//
// base Env class that gets extended
//

public abstract class Env {
    // sets manager to be invoked upon construction
    public static EnvManager _envLoader = null;

    // resources
    private Hashtable _var2field;
    /**
     * Setting name to alias, filled only for settings whose alias field could be read.
     */
    private Hashtable _var2alias;
    /**
     * Alias to Field; when an alias is already present the first mapping is kept and the later one
     * reported as a double alias.
     */
    private Hashtable _alias2field;
    /**
     * Setting name, with the _DESCR suffix removed, to its description text.
     */
    private Hashtable _var2descr;
    /**
     * Registered fields in the order init met them; getVars and getArgs list from here rather than
     * from the unordered tables.
     */
    private Vector _fields;

    /**
     * An empty name matches every class; otherwise the full class name must equal it or end with
     * it after a dot, so com.x.NetEnv matches NetEnv and x.NetEnv but not Env.
     */
    public final boolean matches(String className) {
        if (className.equals(""))
            return true;
        String myClass = getClass().getName();
        if (myClass.equals(className) ||
            myClass.endsWith("."+className))
            return true;
        return false;
    }

    /**
     * Static registry filled by the constructor with at most one instance per class name, shared
     * by all subclasses.
     */
    private static Vector _envs = new Vector();

    // returns all classes matching tokens delimited by "."
    private final Env[] getMatchingClasses(String className) {

        Env[] noEnvs = new Env[0];
        Vector matchingEnvs = new Vector();


        // Collects every registered instance that matches, in registration order.
        for (int i=0; i < _envs.size(); i++){
            Env nextEnv = (Env) _envs.elementAt(i);
            if (nextEnv.matches(className))
                matchingEnvs.add(nextEnv);
        }
        return (Env []) matchingEnvs.toArray(noEnvs);
    }

    /**
     * Only the part before the last dot is treated as a class name: port yields no instances, and
     * NetEnv.port yields the registered instances matching NetEnv.
     */
    private final Env[] argLookup(String argName) {
        // parse var name
        Vector tokens = new Vector();
        int p = argName.lastIndexOf('.');
        if (p >= 0) {
            String classTokens = argName.substring(0, p);
            Env[] matchingClasses = getMatchingClasses(classTokens);
            if (matchingClasses.length==0){
                // With no registered match, Class.forName loads and initialises the named class
                // and the registry is scanned once more; a name it cannot load gives no instances.
                try {
                    Class.forName(classTokens);
                    return getMatchingClasses(classTokens);
                } catch (Exception e){
                    return new Env[0];
                }
            }
            return matchingClasses;
        }

        return new Env[0];
    }

    /**
     * Builds all lookup tables from the class's public fields; every public accessor calls it
     * lazily while _var2field is still null.
     */
    private void init() {
        _var2field = new Hashtable();
        _var2alias = new Hashtable();
        _alias2field = new Hashtable();
        _var2descr = new Hashtable();
        _fields = new Vector();
        Class clazz = getClass();
        Field[] fields = clazz.getFields();
        for (int i=0; i<fields.length; i++) {
            Field f = fields[i];
            String n = f.getName();
            // Scanning stops at a field named END, so fields that getFields reports after it are
            // never registered.
            if (n.equals("END"))
                break;
            int m = f.getModifiers();
            if (!Modifier.isStatic(m)) continue;
            if (!Modifier.isPublic(m)) continue;
            // aliases are processed below
            if (n.endsWith("_ALIAS"))
                continue;
            // descriptions
            if (n.endsWith("_DESCR")) {
                // A description field that is not a String is reported on standard error and
                // skipped, and the scan goes on with the next field.
                try {
                    // field name for description (e.g., ba for ba_DESCR)
                    n = n.substring(0, n.length()-6);
                    // populate description
                    if (f.getType()==String.class)
                        _var2descr.put(n, f.get(null));
                    else
                        throw new Exception("description for \"" +
                                            n + "\" is not String");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // normal fields
            else {
                // handle only primitives, String and InetAddress
                Class t = f.getType();
                // Every type kept here has a conversion in set, which covers all eight primitives,
                // String and InetAddress; other types are never registered.
                if (t.isPrimitive() ||
                    t==String.class ||
                    t==InetAddress.class) {
                    _var2field.put(n, f);
                    _fields.addElement(f);
                    // pick up aliases
                    try {
                        // getDeclaredField looks only at this class itself, so an alias field
                        // declared in a superclass is not found; a missing field lands in the
                        // outer catch and the setting simply has no alias.
                        Field af = clazz.getDeclaredField(n+"_ALIAS");
                        try {
                            // A non-static alias field is ignored; an alias already taken is
                            // reported as a double alias and the first mapping stays in place.
                            if (Modifier.isStatic(af.getModifiers())) {
                                String alias = (String) af.get(null);
                                if (_alias2field.get(alias) != null)
                                    throw new Exception("double alias");
                                _alias2field.put(alias, f);
                                _var2alias.put(n, alias);
                            }
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // no alias
                    }
                }
            }
        }

    }  // end init()

    /**
     * Real names take precedence over aliases: a name is looked up first, then an alias, and an
     * unknown string throws.
     */
    public Field getField(String name) throws Exception {
        if (_var2field == null)
            init();
        Object o =  _var2field.get(name);
        if (o == null)
            if ((o = _alias2field.get(name)) == null)
                throw new Exception("no such envvar \"" + name + "\"");
        return (Field) o;
    }

    /**
     * Strips a leading quote and, if present, a trailing one, so text in full quotes and text with
     * only an opening quote both lose their quotes; text without a leading quote is returned
     * unchanged.
     */
    private String unquote(String s) {
        // permit args without endquotes
        if (s.startsWith("\"")) {
            if (s.endsWith("\""))
                return s.substring(1, s.length()-1);
            else
                return s.substring(1, s.length());
        }
        else
            return s;
    }

    //------------------------------------------------------------
    // API
    //------------------------------------------------------------

    public void set(String var, String val, Env[] envs) throws Exception {
        // Without any instances to route to, the full name goes to this instance.
        if (envs == null) {
            set(var, val);
            return;
        }
        if (envs.length==0){
            set(var, val);
            return;
        }

        // get the last part
        Exception e = null;
        // The class prefix served only for routing: NetEnv.port becomes port before each matching
        // instance sets it.
        int p = var.lastIndexOf('.');
        if (p >= 0)
            var = var.substring(p+1);
        // Every instance is tried even if one fails, and the last failure is rethrown afterwards.
        for (int i=0; i<envs.length; i++) {
            try {
                envs[i].set(var, val);
            } catch (Exception ex){
                e = ex;
            }
        }
        if (e != null) throw e;
    }

    /**
     * Dashes map to underscores, so max-retries names the field max_retries; the text is then
     * parsed into the field's type, and parse errors such as NumberFormatException reach the
     * caller.
     */
    public void set(String var, String val) throws Exception {
        // get field to modify
        var = var.replace('-','_');
        Field f = getField(var);
        // set value
        Class t = f.getType();
        Object v = null;
        if (t == String.class)
            f.set(null, unquote(val));
        else {
            // For booleans only true, in any letter case, gives true and anything else false; a
            // char is given as its numeric code, so 65 stores A; an InetAddress is resolved by
            // InetAddress.getByName from the unquoted text.
            if (t == Boolean.TYPE)
                f.setBoolean(null, Boolean.valueOf(val).booleanValue());
            else if (t == Byte.TYPE)
                f.setByte(null, Byte.valueOf(val).byteValue());
            else if (t == Character.TYPE)
                f.setChar(null, (char) Integer.valueOf(val).intValue());
            else if (t == Double.TYPE)
                f.setDouble(null, Double.valueOf(val).doubleValue());
            else if (t == Float.TYPE)
                f.setFloat(null, Float.valueOf(val).floatValue());
            else if (t == Integer.TYPE)
                f.setInt(null, Integer.valueOf(val).intValue());
            else if (t == Long.TYPE)
                f.setLong(null, Long.valueOf(val).longValue());
            else if (t == Short.TYPE)
                f.setShort(null, Short.valueOf(val).shortValue());
            else if (t == InetAddress.class)
                f.set(null, InetAddress.getByName(unquote(val)));
            else
                throw new Exception("invalid type of envvar (\"" + t + "\")");

        }
    }

    /**
     * The manager, if set, sees the instance before it is registered; registration happens only if
     * no instance of the same class name is present, so later instances stay out of the registry
     * and are not reached by Class.name arguments.
     */
    protected Env() {
        // manager loads us first
        if (_envLoader != null)
            _envLoader.loadEnv(this);
        Env[] oldEnvs = getMatchingClasses(getClass().getName());
        if (oldEnvs.length == 0)
            _envs.add(this);
    }

    /**
     * Returns the unconsumed arguments; a failure in parsing or in semanticCheck prints the
     * message and usage and ends the JVM with status -1.
     */
    public String[] load(String[] args) {
        String[] result = null;
        try {
            result = loadArgs(args, null);
            semanticCheck();
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            System.err.print(getUsage());
            System.exit(-1);
        }
        return result;
    }

    // throws an exception if there's a problem with the parameters.
    private void loadFromParamProducer(ParamProducerIf paramProducer) throws Exception {
        // Asks the producer for every public field before END other than the _DESCR and _ALIAS
        // ones, under the field's own name.
        Field[] fields = getClass().getFields();
        Vector argv = new Vector();
        for (int i=0, n=fields.length; i<n; i++) {
            Field field = fields[i];
            String name = field.getName();
            if (name.equals("END"))
                break;
            if (name.endsWith("_DESCR") || name.endsWith("_ALIAS"))
                continue;
            name = name.substring(0, name.length());
            String value = paramProducer.getParam(name);
            // A non-empty value becomes -name=value and an empty one a bare -name, which loadArgs
            // treats as a toggle or as taking the next argument as its value.
            if (value != null) {
                if (value.length() > 0)
                    argv.addElement("-" + name + "=" + value);
                else
                    argv.addElement("-" + name);
            }
        }
        int n = argv.size();
        // When the producer supplies nothing, neither loadArgs nor semanticCheck runs.
        if (n > 0) {
            String[] args = new String[n];
            argv.copyInto(args);
            loadArgs(args, null);
            semanticCheck();
        }
    }

    /**
     * Reads each setting from the applet's parameters; errors print the usage and end the JVM, as
     * in load(String[]).
     */
    public void load(final Applet applet) {
        try {
            loadFromParamProducer(new ParamProducerIf() {
                public String getParam(String name) {
                    return applet.getParameter(name);
                }
            });
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            System.err.print(getUsage());
            System.exit(-1);
        }
    }

    public void load(final Properties properties) {
        try {
            loadFromParamProducer(new ParamProducerIf() {
                public String getParam(String name) {
                    return properties.getProperty(name);
                }
            });
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            System.err.print(getUsage());
            System.exit(-1);
        }
    }

    /**
     * The name is resolved with Class.getResourceAsStream relative to this class; a missing
     * resource gives a null stream and, like any other failure here, only a printed stack trace,
     * with no exit.
     */
    public void load(String propertiesFilename) {
        try {
            Properties properties = new Properties();
            InputStream is = getClass().getResourceAsStream(propertiesFilename);
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            load(properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delegates to softLoad, so semanticCheck still runs but any failure is discarded.
     */
    public String[] loadWithoutCheck(String[] args) {
        return softLoad(args);
    }

    /**
     * Unlike the other soft loads, a file that cannot be opened or read throws to the caller.
     */
    public String[] softLoad(File file) throws Exception {
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return softLoad(properties);
    }

    public String[] softLoad(Properties properties) {
        // Sized to the property names, defaults included, so each name fills exactly one slot.
        String[] argv = new String[Collections.list(properties.propertyNames()).size()];
        int iArg = 0;
        for (Enumeration e=properties.propertyNames();e.hasMoreElements();) {
            String name = (String) e.nextElement();
            String value = properties.getProperty(name);
            // Same encoding as loadFromParamProducer: an empty value becomes a bare -name.
            if (value.length() > 0)
                argv[iArg++] = "-" + name + "=" + value;
            else
                argv[iArg++] = "-" + name;
        }
        return softLoad(argv);
    }

    /**
     * All exceptions are swallowed: a failure inside loadArgs returns null, while a failure in
     * semanticCheck still returns the unconsumed arguments already computed.
     */
    public String[] softLoad(String[] args) {
        String[] result = null;
        try {
            result = loadArgs(args, null);
            semanticCheck();
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Returns how many instances toggled a boolean; 0 tells the caller that the name is a boolean
     * nowhere, and a failure in one instance counts as 0.
     */
    private int toggleBoolean(String argName, Env[] envs) throws Exception {
        int count = 0;
        if (envs == null)
            return toggleBoolean(argName);
        if (envs.length==0)
            return toggleBoolean(argName);

        int p = argName.lastIndexOf('.');
        if (p >= 0)
            argName = argName.substring(p+1);
        for (int i=0; i<envs.length; i++) {
            try {
                count += envs[i].toggleBoolean(argName);
            } catch (Exception e){
            }
        }
        return count;
    }

    /**
     * Flips the boolean and returns 1; a field of another type is left alone and gives 0, and an
     * unknown name throws from getField.
     */
    private int toggleBoolean(String arg) throws Exception {
        // only boolean fields can be toggled by a bare argument
        Field f = getField(arg);
        if (f.getType() == Boolean.TYPE) {
            f.setBoolean(null, !f.getBoolean(null));
            return 1;
        }
        return 0;
    }

    private void loadArgsFromArray(final String[] args,
                                   Vector unconsumedArgs,
                                   String implicitName)
        throws Exception {
        // Consumed entries are set to null in the caller's own array, so args is modified in
        // place.
        for (int i=0; i < args.length; i++) {
            String arg = args[i];
            // skip null array entries
            if (arg == null)
                continue;
            // everything after "--" is passed through as bare arguments
            if (arg.equals("--")) {
                // The -- entry itself is nulled, and every later entry, even one starting with a
                // dash, is returned unconsumed.
                for (args[i++] = null; i < args.length; i++)
                    unconsumedArgs.addElement(args[i]);
                return;
            }
            // An argument starting with @ names a file whose scanned arguments are processed
            // recursively into the same unconsumed list; other text without a leading dash is
            // passed through.
            try {
                // interjected argument file
                if (arg.startsWith("@"))
                    loadArgsFromArray(FileArgScanner.scan(arg.substring(1)), unconsumedArgs, null);
                // non-option arguments are not consumed
                else if (!arg.startsWith("-"))
                    unconsumedArgs.addElement(arg);
                // normal parameters
                else {
                    // Removes one leading dash; the class lookup uses only the part before any
                    // equals sign.
                    arg = arg.substring(1);
                    // lookup classes with tokens of argument
                    Env[] classesWithArg = argLookup(arg.indexOf('=') > -1 ? arg.substring(0, arg.indexOf('=')) : arg);
                    // process [-]arg=val and [-]arg+ and [-]arg-
                    int p;
                    // The checks run in this order, so -a=b-c sets a to b-c, -debug+ sets debug
                    // true and -debug- sets it false; a dash inside a name, as in -a-b, is read as
                    // the false suffix for a.
                    if ((p=arg.indexOf('=')) > -1)
                        set(arg.substring(0, p), arg.substring(p+1), classesWithArg);
                    else if ((p=arg.indexOf('+')) > -1)
                        set(arg.substring(0, p), "true", classesWithArg);
                    else if ((p=arg.indexOf('-')) > -1)
                        set(arg.substring(0, p), "false", classesWithArg);
                    else if (toggleBoolean(arg, classesWithArg) == 0) {
                        // non-boolean: value is the next argument
                        args[i] = null;
                        // A bare non-boolean name takes the following argument as its value, as in
                        // -port 8080, and both entries end up null.
                        ++i;
                        if (i < args.length)
                            set(arg, args[i], classesWithArg);
                        else
                            throw new Exception("missing value for arg \"" + arg + "\"");
                    }
                    // Marks the option as consumed.
                    args[i] = null;
                }
            } catch (Exception e) {
                // arguments that could not be applied are returned as unconsumed
                if ( ! (0 <= i && i < args.length) )
                    throw e;
                // A failed option is returned as unconsumed; for -port 8080 whose set fails, i
                // already points at 8080, so the value rather than the name is returned, while
                // running past the end rethrows.
                unconsumedArgs.addElement(args[i]);
            }
        } // looping on arguments
    }

    /**
     * Returns the unconsumed arguments in the order they were met.
     */
    private String[] loadArgs(String[] args,
                              // for -key value
                              String implicitName)
        throws Exception {
        // init
        if (_var2field == null)
            init();
        Vector unconsumedArgs = new Vector();
        loadArgsFromArray(args, unconsumedArgs, implicitName);
        String[] result = new String[unconsumedArgs.size()];
        unconsumedArgs.copyInto(result);
        return result;
    }

    // make sure everything works together
    protected void semanticCheck() throws Exception { }

    /**
     * Names in the order of _fields, the order init registered them; aliases are not included.
     */
    public String[] getVars() {
        if (_var2field == null)
            init();
        String[] rows = new String[_var2field.size()];
        int i = 0;
        for (Enumeration enumeration = _fields.elements(); enumeration.hasMoreElements();)
            rows[i++] = ((Field)enumeration.nextElement()).getName();
        return rows;
    }

    /**
     * An InetAddress is shown as its numeric address text and other values through toString; a
     * null value gives null, and so does an unknown name, after its stack trace is printed.
     */
    public String getValue(String var) {
        if (_var2field == null)
            init();
        try {
            Object obj = getField(var).get(null);
            if (obj == null)
                return null;
            else
                return getField(var).getType() == InetAddress.class
                    ?
                    ((InetAddress) obj).getHostAddress()
                    :
                    obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAlias(String var) {
        if (_var2field == null)
            init();
        try {
            return (String) _var2alias.get(var);
        } catch (Exception e) {
            return null;
        }
    }

    public String getDescr(String var) {
        if (_var2field == null)
            init();
        try {
            return (String) _var2descr.get(var);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists only settings that have a description entry, one line each; an empty description still
     * lists the setting but without text. For an int port of 8080 with alias p and description
     * listen port the line reads: int port = 8080 //  -p, listen port.
     */
    public String getUsage() {
        String[] vars = getVars();
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<vars.length; i++) {
            String v = vars[i];
            // only print explained stuff
            String descr = getDescr(v);
            if (descr==null) continue;
            // check format
            boolean isString = false;
            if (descr.length() < 1)
                descr = null;
            try {
                // type and var
                Class t = getField(v).getType();
                // String is shown by its short name and its value quoted; other types use
                // Class.toString, which gives int for a primitive but class java.net.InetAddress
                // for an address.
                if (t == String.class) {
                    sb.append("String");
                    isString = true;
                }
                else
                    sb.append(t.toString());
            } catch (Exception ex){}
            sb.append(" ");
            sb.append(v);
            // value
            sb.append(" = ");
            if (isString) sb.append("\"");
            sb.append(getValue(v));
            if (isString) sb.append("\"");
            // description
            String alias = getAlias(v);
            if (alias != null || descr != null) {
                sb.append(" // ");
                if (alias != null) sb.append(" -" + alias);
                if (alias != null && descr != null) sb.append(", ");
                if (descr != null) sb.append(descr);
            }
            sb.append("\n");
        }
        return new String(sb);
    }

    /**
     * A missing alias or description prints as the text null, since string concatenation renders
     * null that way.
     */
    public void printValues() {
        String[] vars = getVars();
        for (int i=0; i<vars.length; i++) {
            String v = vars[i];
            System.out.println(v +
                               ": value=" + getValue(v) +
                               " alias=\"" + getAlias(v) + "\"" +
                               " descr=\"" + getDescr(v) + "\"");
        }
    }

    /**
     * A null argument means every registered instance; with null and an empty registry nothing is
     * printed.
     */
    public static void printValues(Env[] envs) {
        // no envs given: print all registered ones
        if (envs == null && _envs != null && _envs.size() > 0) {
            envs = new Env[_envs.size()];
            _envs.copyInto(envs);
        }
        if (envs == null)
            return;
        for (int i=0; i < envs.length; i++) {
            System.out.println(envs[i].getClass().getName());
            envs[i].printValues();
        }
    }

    /**
     * Snapshot of each setting's name, description and current value; if reading a field fails,
     * its slot stays null but the index still advances.
     */
    public Arg[] getArgs() {
        if (_var2field == null)
            init();
        Arg[] args = new Arg[_var2field.size()];
        int i = 0;
        for (Enumeration enumeration = _fields.elements(); enumeration.hasMoreElements();) {
            Field field = ((Field)enumeration.nextElement());
            String var = field.getName();
            try {
                args[i++] = new Arg(var, (String) _var2descr.get(var), field.get(null));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return args;
    }

    /**
     * Values are stored directly through reflection without text conversion, so each must already
     * fit the field's type; null entries are skipped, and failures are printed while the remaining
     * entries are still applied.
     */
    public void setArgs(Arg[] args) {
        for (int i=0, n=args.length; i<n; i++) {
            Arg arg = args[i];
            if (arg == null)
                continue;
            try {
                getField(arg._var).set(null, arg._value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
