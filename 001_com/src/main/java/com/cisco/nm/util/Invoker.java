/*
 * Looks up a method by name on an object's class through reflection, with main turning its
 * command-line arguments into name=value properties that it passes to invoke.
 */
package com.cisco.nm.util;

import java.lang.reflect.Method;
import java.util.Properties;

public class Invoker {

    /**
     * Scans only methods declared directly on cl, not inherited ones, and throws RuntimeException
     * when the name matches none or more than one, so the result is unique.
     */
    private static Method lookupMethod(Class cl, String methodName) {
	Method method = null;
	Method[] ms   = cl.getDeclaredMethods();
	for (int i = 0; i < ms.length; i++) {
	    Method m = ms[i];
	    if (methodName.equals(m.getName())) {
		if (method != null) {
		    throw new RuntimeException("overloaded method " + cl.getName()+ "." + methodName);
		}
		method = m;
	    }
	}
	if (method == null) {
	    throw new RuntimeException("no such method " + cl.getName()+ "." + methodName);
	}
	return method;
    }

    public static Object invoke(Object o, String methodName, Properties parameters) {
	lookupMethod(o.getClass(), methodName);
	return null;
    }

    class MyParams {
	String    text;
	int       number;
    }

    private boolean callMe(MyParams p) {
	System.out.println("a = " + Str.quoted(p.text));
	System.out.println("b = " + p.number);
	return false;
    }

    public static void main(String args[]) {
	try {
 	    String method = args[0];
	    Properties props = new Properties();
	    for (int i = 1; i < args.length; i++) {
		String arg = args[i];
		// An argument without '=' becomes a key with an empty value; otherwise only the first '='
		// splits it, so "a=b=c" maps a to "b=c".
		int p = arg.indexOf('=');
		if (p < 0) {
		    props.setProperty(arg, "");
		} else {
		    props.setProperty(arg.substring(0,p), arg.substring(p+1));
		}
	    }
 	    props.list(System.out);
	    Boolean b = (Boolean)Invoker.invoke(new Invoker(), method, props);
	} catch (Exception ex) {
	    ex.printStackTrace();
	    System.exit(1);
 	}
    }
}
