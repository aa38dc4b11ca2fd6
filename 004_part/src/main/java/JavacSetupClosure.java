/*
 * Builds and runs a Groovy closure that, when called, makes four dynamic "src" calls, each with a
 * map whose "path" is the "basedir" property followed by a fixed subfolder. It then makes one
 * "javac" call with the shared classpath reference and debug on. Every dynamic call goes through a
 * cached call-site array whose names are listed in $createCallSiteArray. That array is held only
 * softly, so it is rebuilt whenever it has been cleared.
 */
import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

@SuppressWarnings("unchecked")
class JavacSetupClosure extends Closure implements GeneratedClosure {
    /**
     * Class object that owns the call-site array built in $createCallSiteArray.
     */
    public static final Class $ownClass = (Class) ScriptBytecodeAdapter.castToType($get$$class$JavacSetupClosure(),
            $get$$class$java$lang$Class());
    /**
     * Mutable holder shared with whoever created the closure; it is read at each call, so a value
     * set after construction is the one passed to javac.
     */
    private Reference classpathId;

    public JavacSetupClosure(Object owner, Object thisObject, Reference classpathId) {
        super(owner, thisObject);
        this.classpathId = (Reference) classpathId;
    }

    // Adds the project's source folders and runs javac with the given classpath reference.
    public Object doCall(Object it) {
        // Site indexes follow the name list in $createCallSiteArray: 0, 2, 4 and 6 are "src"; 1,
        // 3, 5 and 7 are "basedir"; 8 is "javac"; 9 is "doCall".
        CallSite[] sites = $getCallSiteArray();

        // The string parts surround the single value, so a basedir of "/work/app" yields the path
        // "/work/app/src/groovy".
        sites[0].callCurrent(this,
                ScriptBytecodeAdapter.createMap(new Object[]{"path", new GStringImpl(new Object[]{
            sites[1].callGroovyObjectGetProperty(this)},
            new String[]{"", "/src/groovy"})}));
        sites[2].callCurrent(this,
                ScriptBytecodeAdapter.createMap(new Object[]{"path", new GStringImpl(new Object[]{
            sites[3].callGroovyObjectGetProperty(this)},
            new String[]{"", "/grails-app/domain"})}));
        sites[4].callCurrent(this,
                ScriptBytecodeAdapter.createMap(new Object[]{"path", new GStringImpl(new Object[]{
            sites[5].callGroovyObjectGetProperty(this)},
            new String[]{"", "/grails-app/utils"})}));
        sites[6].callCurrent(this,
                ScriptBytecodeAdapter.createMap(new Object[]{"path", new GStringImpl(new Object[]{
            sites[7].callGroovyObjectGetProperty(this)},
            new String[]{"", "/src/java"})}));

        // Whatever the javac call returns becomes the closure's result.
        return sites[8].callCurrent(this,
                ScriptBytecodeAdapter.createMap(new Object[]{"classpathref", classpathId.get(), "debug", "yes"}));
    }

    public Object getClasspathId() {
        // Called only so the call-site array exists; its result is not used.
        $getCallSiteArray();
        return classpathId.get();
    }

    public Object doCall() {
        // Re-dispatches "doCall" with a null argument, so a call with no arguments behaves like
        // doCall(null).
        return $getCallSiteArray()[9].callCurrent((GroovyObject) this, (Object) null);
    }

    protected MetaClass $getStaticMetaClass() {
        ClassInfo localClassInfo = $staticClassInfo;

        // Computed lazily; two threads racing here each just look up the class info.
        if (localClassInfo == null) {
            $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
        }

        return localClassInfo.getMetaClass();
    }

    private static Class $get$$class$java$lang$Class() {
        Class localClass = $class$java$lang$Class;

        if (localClass == null) {
            $class$java$lang$Class = localClass = class$("java.lang.Class");
        }

        return localClass;
    }

    private static Class $get$$class$JavacSetupClosure() {
        Class localClass = $class$JavacSetupClosure;

        if (localClass == null) {
            $class$JavacSetupClosure = localClass = class$("JavacSetupClosure");
        }

        return localClass;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class $class$java$lang$Class;
    private static Class $class$JavacSetupClosure;

    private static CallSiteArray $createCallSiteArray() {
        return 
                new CallSiteArray(JavacSetupClosure.$ownClass,
                new String[]{"src", "basedir", "src", "basedir", "src", "basedir", "src", "basedir", "javac", "doCall"});
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        // Rebuilds the array when it was never created or when the garbage collector has cleared
        // the soft reference.
        if (($callSiteArray == null) || ((callSiteArray = (CallSiteArray) JavacSetupClosure.$callSiteArray.get()) == null)) {
            callSiteArray = $createCallSiteArray();
            JavacSetupClosure.$callSiteArray = new SoftReference(callSiteArray);
        }
        return 
                callSiteArray.array;
    }

    private static SoftReference $callSiteArray;
    private static ClassInfo $staticClassInfo;
}
