/*
 * Stand-in for the browser's LiveConnect bridge (netscape.javascript), the page's JavaScript side
 * of an applet: JDK 17's JSObject has no getWindow(Applet), and the page and its script engine are
 * the browser's part. The window of an applet holds the page's functions, which the host or a test
 * puts there with setMember(name, Function<Object[], Object>). call() runs one of them, and eval()
 * runs a script that calls one with literal arguments ('text', "text", numbers, true, false,
 * null); alert(text) prints the text and document.location gives the applet's document base.
 * Each call is printed as "javascript: name(arguments)"; a name the page does not define throws
 * "Unknown name", as the browser does. The build keeps the JDK's module jdk.jsobject out
 * (--limit-modules), so that this class is the one used. See README.md, "Stand-ins".
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public class JSObject {

    private static final Map<Applet, JSObject> WINDOWS = new WeakHashMap<Applet, JSObject>();

    private final Applet applet;
    private final String text;
    private final Map<String, Object> members = new HashMap<String, Object>();

    private JSObject(Applet applet, String text) {
        this.applet = applet;
        this.text = text;
    }

    /** The window of the page that holds the applet. */
    public static synchronized JSObject getWindow(Applet applet) {
        JSObject window = WINDOWS.get(applet);
        if (window == null) {
            window = new JSObject(applet, "[object Window]");
            WINDOWS.put(applet, window);
        }
        return window;
    }

    public synchronized void setMember(String name, Object value) {
        members.put(name, value);
    }

    @SuppressWarnings("unchecked")
    public Object call(String name, Object[] args) throws JSException {
        Object[] a = args == null ? new Object[0] : args;
        StringBuilder shown = new StringBuilder();
        for (Object arg : a) {
            shown.append(shown.length() == 0 ? "" : ", ").append(arg instanceof String ? "'" + arg + "'" : arg);
        }
        System.out.println("javascript: " + name + "(" + shown + ")");
        Object function;
        synchronized (this) {
            function = members.get(name);
        }
        if (function instanceof Function) {
            return ((Function<Object[], Object>) function).apply(a);
        }
        if (name.equals("alert") && a.length == 1) {
            System.out.println("alert: " + a[0]);
            return null;
        }
        throw new JSException("Unknown name " + name);
    }

    public Object eval(String script) throws JSException {
        String s = script.trim();
        if (s.endsWith(";")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        if (s.equals("document.location") || s.equals("window.location")) {
            return new JSObject(applet, String.valueOf(applet.getDocumentBase()));
        }
        int open = s.indexOf('(');
        if (open <= 0 || !s.endsWith(")")) {
            throw new JSException("Unknown name " + s);
        }
        String name = s.substring(0, open).trim();
        if (name.startsWith("window.")) {
            name = name.substring("window.".length());
        }
        return call(name, arguments(s.substring(open + 1, s.length() - 1)));
    }

    /** Parses a list of literal arguments. */
    private static Object[] arguments(String list) {
        List<Object> args = new ArrayList<Object>();
        int i = 0;
        int n = list.length();
        while (i < n) {
            char c = list.charAt(i);
            if (Character.isWhitespace(c) || c == ',') {
                i++;
            } else if (c == '\'' || c == '"') {
                StringBuilder value = new StringBuilder();
                for (i++; i < n && list.charAt(i) != c; i++) {
                    char d = list.charAt(i);
                    if (d == '\\' && i + 1 < n) {
                        d = list.charAt(++i);
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d;
                    }
                    value.append(d);
                }
                if (i >= n) {
                    throw new JSException("unterminated string literal");
                }
                i++;
                args.add(value.toString());
            } else {
                int end = list.indexOf(',', i);
                String word = list.substring(i, end < 0 ? n : end).trim();
                i = end < 0 ? n : end;
                if (word.equals("null")) {
                    args.add(null);
                } else if (word.equals("true") || word.equals("false")) {
                    args.add(Boolean.valueOf(word));
                } else {
                    try {
                        args.add(Double.valueOf(word));
                    } catch (NumberFormatException e) {
                        throw new JSException("Unknown name " + word);
                    }
                }
            }
        }
        return args.toArray();
    }

    public String toString() {
        return text;
    }
}
