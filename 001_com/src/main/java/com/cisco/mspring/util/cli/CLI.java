package com.cisco.mspring.util.cli;

import com.cisco.mspring.util.internal.Spreadsheet;
import com.cisco.nm.util.Str;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The CLI class parses command line-style args and interprets them
 * according to an inheriting class's fields and method arguments
 * decorated with the <b>Arg</b> annotation.
 */

public abstract class CLI {

    /**
     * Converts one command-line token into a value of a single target type, throwing when the text
     * doesn't parse.
     */
    private interface Boxer {
	public Object box(String expr)
	    throws Exception;
    }

    /**
     * Built lazily on first use by boxExpr; the unsynchronized null check can build it more than
     * once under concurrent first calls.
     */
    private static Map<Class<?>, Boxer> _TypeOpMap;

    /**
     * Matches tokens against each constant's toString(), exactly and case-sensitively.
     */
    private static class EnumBoxer implements Boxer {
	private Class<?> enumClass;
	private Map<String, Enum<?>> enumMap;

	EnumBoxer(Class<?> enumClass) {
	    this.enumClass = enumClass;
	    enumMap = new HashMap<String, Enum<?>>();
	    // Constants whose toString() collide keep only the last one declared.
	    for (Object c : enumClass.getEnumConstants())
		enumMap.put(c.toString(), (Enum<?>)c);
	}

	public Object box(String name)
	    throws Exception
	{
	    Object o = enumMap.get(name);
	    if (o == null)
		throw new Exception("no such enum " + Str.quoted(name)
				    + " in " + enumClass.getName());
	    return o;
	}
    }

    /**
     * Maps each supported parameter type to its converter; wrapper classes share the primitive's
     * converter, so a null wrapper field still can't be set from missing text.
     */
    private static Map<Class<?>, Boxer> constructBoxerMap() {
	Map<Class<?>, Boxer> m = new HashMap<Class<?>, Boxer>();
	m.put(String.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Str.unquoted(expr); }});
	m.put(boolean.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Boolean.valueOf(expr); }});
	m.put(byte.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Byte.valueOf(expr); }});
	// A char is given as its numeric code, e.g. "65" yields 'A', not as a literal character.
	m.put(char.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return new Character((char)Integer.valueOf(expr).intValue()); }});
	m.put(double.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Double.valueOf(expr); }});
	m.put(float.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Float.valueOf(expr); }});
	m.put(int.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Integer.valueOf(expr); }});
	m.put(long.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Long.valueOf(expr); }});
	m.put(short.class, new Boxer() {
		public Object box(String expr)
		    throws Exception { return Short.valueOf(expr); }});
	m.put(Boolean.class, m.get(boolean.class));
	m.put(Byte.class, m.get(byte.class));
	m.put(Character.class, m.get(char.class));
	m.put(Double.class, m.get(double.class));
	m.put(Float.class, m.get(float.class));
	m.put(Integer.class, m.get(int.class));
	m.put(Long.class, m.get(long.class));
	m.put(Short.class, m.get(short.class));
	return m;
    }

    private static Object boxExpr(Class<?> type, String expr,
				  String errMsgPrefix)
	throws Exception
    {
	if (_TypeOpMap == null) _TypeOpMap = constructBoxerMap();
	// Enum converters are rebuilt on every call rather than cached in the map.
	Boxer boxer = (type.isEnum() ? new EnumBoxer(type)
		       : _TypeOpMap.get(type));
	if (boxer == null)
	    throw new Exception(errMsgPrefix + ": " + Str.quoted(expr)
				+ " doesn't match type " + type.getName());
	try {
	    return boxer.box(expr);
	}
	catch (Exception e) {
	    // Any conversion failure, including a NumberFormatException, is rethrown with the
	    // parameter name so the user sees which argument failed.
	    throw new Exception(errMsgPrefix + ": unable to assign "
				+ Str.quoted(expr) + " (" + e.toString() + ")");
	}
    }
    
    /**
     * Construct a string descriptor of a given type.
     */
    private static String getTypeStr(Class<?> t) {
	// Strips the ten-character "java.lang." prefix, e.g. "java.lang.Integer" shows as "Integer".
	if (t.getName().startsWith("java.lang."))
	    return t.getName().substring(10);
	else if (t.isEnum()) {
	    StringBuffer sb = new StringBuffer();
	    for (Object c : t.getEnumConstants()) {
		if (sb.length() > 0) sb.append(",");
		sb.append(c.toString());
	    }
	    return "{" + sb.toString() + "}";
	}
	else
	    return t.getName();
    }
    
    /**
     * One annotated field or method, with the names under which it's looked up and how it takes a
     * value.
     */
    private abstract class FPar {
	Member member;
	String shortName, longName, description, defaultValue;
	public String toString() {
	    return (shortName + "/" + longName
		    + (description == null ? "" : (" (" + description + ")")));
	}
	abstract boolean needsExpr();
	abstract void consumeExpr(String expr)
	    throws Exception;
	abstract String getSignature();
    }

    private class FieldFPar extends FPar {
	Field field;
	public FieldFPar(Field f) {
	    member = f;
	    field = f;
	    // Needed so private annotated fields can be assigned by reflection.
	    f.setAccessible(true);
	}
	/**
	 * Only non-boolean fields take the next token as their value; a bare boolean flag gets null,
	 * which Boolean.valueOf turns into false.
	 */
	boolean needsExpr() {
	    Class<?> t = field.getType();
	    return !(t.equals(Boolean.TYPE) || t.equals(Boolean.class));
	}
	void consumeExpr(String expr)
	    throws Exception
	{
	    field.set(CLI.this, boxExpr(field.getType(), expr,
					"param " + Str.quoted(longName)));
	}
	String getSignature() {
	    return "<" + getTypeStr(field.getType()) + ">";
	}
    }

    private class MethodFPar extends FPar {
	Method method;
	public MethodFPar(Method m) {
	    member = m;
	    method = m;
	    m.setAccessible(true);
	}
	boolean needsExpr() { return method.getParameterTypes().length > 0; }
	void consumeExpr(String expr)
	    throws Exception
	{
	    Class<?>[] types = method.getParameterTypes();
	    // A single String parameter takes the whole text, commas included; otherwise the text is
	    // split on commas outside quotes, and no text means zero values.
	    String[] vals = ((types.length == 1 && types[0] == String.class)
			     ? new String[] { expr }
			     : (expr == null ? new String[0]
				: Str.splitQuoted(expr, ",")));
	    Object[] mpars = new Object[types.length];
	    // The count of values must match the parameter count exactly, e.g. "x=1,2" into a one-int
	    // method fails.
	    if (vals.length < mpars.length)
		throw new Exception("too few values for " + longName);
	    else if (vals.length > mpars.length)
		throw new Exception("too many values for " + longName);
	    for (int i = 0; i < vals.length; i++)
		mpars[i] = boxExpr(types[i], vals[i],
				   "param(" + i + ") " + Str.quoted(longName));
	    method.invoke(CLI.this, mpars);
	}
	String getSignature() {
	    Class<?>[] types = method.getParameterTypes();
	    if (types == null || types.length < 1) return "";
	    StringBuffer sb = new StringBuffer();
	    for (Class<?> t : types) {
		if (sb.length() > 0) sb.append(",");
		sb.append(getTypeStr(t));
	    }
	    return "<" + sb.toString() + ">";
	}
    }
    
    private List<FPar> fparList;
    /**
     * A long name identical to the short name is stored once; a later argument sharing a name
     * replaces the earlier entry in this map but stays in fparList.
     */
    private Map<String, FPar> fparMap; // indexed by short and long names
    
    private void addFPar(FPar fp, Arg annot) {
	// Members without an Arg annotation are skipped, which lets the caller pass every declared
	// method.
	if (annot == null) return;
	String mn = fp.member.getName();
	fp.shortName = annot.shortName().length() > 0 ? annot.shortName() : mn;
	fp.longName = annot.longName().length() > 0 ? annot.longName() : mn;
	fp.description = annot.description();
	fp.defaultValue = annot.defaultValue();
	fparList.add(fp);
	fparMap.put(fp.shortName, fp);
	if (!fp.longName.equals(fp.shortName))
	    fparMap.put(fp.longName, fp);
    }

    private FPar getFPar(String argName) {
	FPar fp = fparMap.get(argName);
	if (fp == null)
	    throw new RuntimeException("unknown argument " + Str.escaped(argName));
	return fp;
    }

    /**
     * Consume command line style arguments. Initially, the method builds a table of all
     * parameters (as indicated by the occurrence of an Arg annotation on a field
     * or method. It then parses all arguments of the form
     * <blockquote>(-)name[=value]</blockquote>, retrieving the parameter entry identified
     * by <i>name</i>, and assigning it the given <i>value</i>. If <i>value</i> is not
     * provided (i.e., args is single token and not of the form <i>name=value</i>), a
     * value is taken from the immediately following argument if the parameter
     * needs one; otherwise it is assigned a null value.
     * 
     * @param args The command-line style args to be parsed
     * @param strict If <i>strict</i> is false, then tokens that don't identify a
     * parameter are put into the result array; if <i>strict</i>
     * is true, then a <i>RuntimeException</i> is thrown if an unknown parameter name
     * is recognized.
     * @return The tokens not parsed.
     */
    public String[] consumeArgs(String[] args)
	throws Exception
    {
	return consumeArgs(args, true);
    }

    public String[] consumeArgs(String[] args, boolean strict)
	throws Exception
    {
	// inspect instance and add all fields and methods
	// that have an Arg annotation to the list.
	if (fparMap == null) {
	    fparList = new ArrayList<FPar>();
	    fparMap = new HashMap<String, FPar>();
	    Class<?> clazz = this.getClass();
	    // Only members declared by the concrete class are scanned; annotations on superclass
	    // members are ignored.
	    for (Field field : clazz.getDeclaredFields()) {
		Arg annot = field.getAnnotation(Arg.class);
		if (annot == null) continue;
		FieldFPar fp = new FieldFPar(field);
		addFPar(fp, annot);
		// Defaults are applied only on the first call, as the table is built; later calls leave
		// fields as earlier arguments set them.
		if (annot.defaultValue().length() > 0)
		    fp.consumeExpr(annot.defaultValue());
	    }
	    for (Method method : clazz.getDeclaredMethods()) {
		MethodFPar mp = new MethodFPar(method);
		addFPar(mp, method.getAnnotation(Arg.class));
	    }
	}
	
	// iterate over each arg, consuming what we can.
	List<String> unconsumedArgList = new ArrayList<String>();
	for (int i = 0; i < args.length; i++) {
	    String arg = args[i];
	    if (arg == null) continue;
	    // A single leading dash is removed, so "-x", "x" and "--x" (looked up as "-x") differ.
	    if (arg.startsWith("-")) arg = arg.substring(1);
	    int p = arg.indexOf('=');
	    if (p > -1) {
		String argName = arg.substring(0, p);
		// In strict mode an unknown name goes to getFPar, which throws instead of being passed
		// through.
		if (strict || fparMap.containsKey(argName))
		    getFPar(argName).consumeExpr(arg.substring(p+1));
		else unconsumedArgList.add(arg);
	    }
	    else {
		if (strict || fparMap.containsKey(arg)) {
		    FPar fp = getFPar(arg);
		    // When the value-taking flag is the last token there is nothing to take, so it gets
		    // null.
		    if (fp.needsExpr() && i + 1 < args.length) {
			i++;
			fp.consumeExpr(args[i]);
		    }
		    else fp.consumeExpr(null);
		}
		else unconsumedArgList.add(arg);
	    }
	}
	
	return unconsumedArgList.toArray(new String[unconsumedArgList.size()]);
    }

    /**
     * Generate and return the tabular documentation string for this class.
     */
    public String getUsageString() {
	Spreadsheet ss = new Spreadsheet();
	ss.put(0, 1, "parameter");
	ss.put(0, 2, "type");
	ss.put(0, 3, "alias");
	ss.put(0, 4, "description");
	ss.put(0, 5, "default");
	int dst = 1;
	for (FPar fp : fparList) {
	    // Parameters without a description are left out of the usage table.
	    if (fp.description.length() < 1) continue;
	    ss.put(dst, 1, fp.longName);
	    ss.put(dst, 2, fp.getSignature());
	    if (fp.shortName.length() > 0 && !fp.shortName.equals(fp.longName))
		ss.put(dst, 3, fp.shortName);
	    ss.put(dst, 4, fp.description);
	    if (fp.defaultValue.length() > 0)
		ss.put(dst, 5, fp.defaultValue);
	    dst++;
	}
	return ss.toString();
    }

}
