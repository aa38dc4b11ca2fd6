/*
 * Velocity view tool that is also the login session bean. init loads request details and servlet
 * context init parameters into the inherited LoginSessionBean state, and templates then call its
 * helpers for lists, sorting, counters, files, cookies and creating controller objects. It is also
 * Velocity's method-exception and null-set event handler, so template errors and null assignments
 * go to the inherited message and log methods. The context field keeps the ViewContext given to
 * init and stays null otherwise.
 */
package com.cisco.nm.dcm.app.web.veltools;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.app.event.MethodExceptionEventHandler;
import org.apache.velocity.app.event.NullSetEventHandler;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.tools.view.context.ViewContext;
import org.apache.velocity.tools.view.tools.ViewTool;

public class LoginSessionTool extends LoginSessionBean implements ViewTool, MethodExceptionEventHandler,
        NullSetEventHandler
    {

    ViewContext context = null;

    public void init(RuntimeServices runtimeServices)
            throws Exception
        {
        }

    /**
     * Reads the client address, local address and locale from the current request, and uses the
     * context object's class loader as the resource loader. It then gathers every servlet context
     * init parameter into a name-to-value map. super.init runs in every case, with an empty map
     * when the argument is not a ViewContext.
     */
    @Override
    public void init(Object o)
        {

        Map params = new HashMap();
        if (o instanceof ViewContext)
            {
            context = (ViewContext) o;

            setResourceLoader(context.getClass().getClassLoader());
            setHostname(context.getRequest().getRemoteAddr());
            setLocalHostname(context.getRequest().getLocalAddr());
            setLocale(context.getRequest().getLocale());
            Enumeration e = context.getServletContext().getInitParameterNames();
            while (e.hasMoreElements())
                {
                String pname = (String) e.nextElement();
                String pval = context.getServletContext().getInitParameter(pname);
                params.put(pname, pval);
                }

            }
        super.init(params);
        }

    // ---------------------------------------------------------------------------
    //
    //         Utility Methods
    //
    // ---------------------------------------------------------------------------
    public List sort(Collection src)
        {
        // Sorts a copy in natural order and leaves src unchanged. The elements must be mutually
        // Comparable, and a null src gives an empty list.
        List retval = (src == null) ? new ArrayList() : new ArrayList(src);
        Collections.sort(retval);
        return retval;
        }

    public List sort(Object[] src)
        {
        // The array is copied into an ArrayList before sorting, so the array itself keeps its
        // order.
        return (src == null) ? new ArrayList() : sort(new ArrayList(Arrays.asList(src)));
        }

    public void reverse(List src)
        {
        if (src != null)
            {
            Collections.reverse(src);
            }
        }

    public Set getNewSet()
        {
        return new HashSet();
        }

    public Map getNewMap()
        {
        return new HashMap();
        }

    public Counter getCounter()
        {
        return getCounter(0);
        }

    /**
     * Counter's constructor is package-private, so templates get counters only through these
     * factory methods.
     */
    public Counter getCounter(int n)
        {
        return new Counter(n);
        }

    /**
     * Each element is converted with the inherited parseInt and its bit is set, so duplicates set
     * the same bit; for example, values that parse to 1, 3 and 3 give {1, 3}. BitSet.set throws
     * IndexOutOfBoundsException for a negative number.
     */
    public BitSet getBitSet(List vals)
        {
        BitSet bs = new BitSet();

        for (Iterator i = vals.iterator(); i.hasNext();)
            {
            int bitnum = parseInt(i.next());
            bs.set(bitnum);
            }

        return bs;
        }

    public static class Counter
        {
        int val = 0;

        Counter(int start)
            {
            val = start;
            }

        /**
         * Returns the value from before the increment; for example, a counter started at 5 returns
         * 5, and get then returns 6.
         */
        public int inc()
            {
            return val++;
            }

        public int get()
            {
            return val;
            }

        public String toString()
            {
            return String.valueOf(val);
            }
        }

    public String getNewline()
        {
        return "\n";
        }

    public List getNewList()
        {
        return new ArrayList();
        }

    public List asList(Object[] vals)
        {
        // Arrays.asList gives a fixed-size view backed by vals. set writes through to the array,
        // while add or remove throw UnsupportedOperationException; getList(Object[]) gives a
        // separate list that can grow.
        List retval = (vals == null) ? new ArrayList(0) : Arrays.asList(vals);
        return retval;
        }

    public List getList(Iterator i)
        {
        List retval = new ArrayList();
        // Drains the iterator, so it is used up afterwards.
        while (i.hasNext())
            {
            retval.add(i.next());
            }
        return retval;
        }

    public List getList(Enumeration e)
        {

        List retval = new ArrayList();
        while (e != null && e.hasMoreElements())
            {
            retval.add(e.nextElement());
            }
        return retval;
        }

    public List getList(Collection c)
        {
        List retval;
        // A List comes back as the same instance, so later changes to the result also change c.
        // Other collections are copied, and null gives an empty list.
        if (c instanceof List)
            {
            retval = (List) c;
            }
        else if (c != null)
            {
            retval = new ArrayList(c);
            }
        else
            {
            retval = new ArrayList();
            }
        return retval;
        }

    public List getList(Object[] arr)
        {
        List retval = new ArrayList();
        if (arr != null)
            {
            retval.addAll(Arrays.asList(arr));
            }
        return retval;
        }

    public File getFile(String pathname)
        {
        return new File(pathname);
        }
    /**
     * Accepts only directories; getDirectoryMap uses it to list child directories.
     */
    private static FileFilter DIRECTORY_FILTER = new FileFilter()
        {

        public boolean accept(File pathname)
            {
            return pathname.isDirectory();
            }
        };

    /**
     * Return a map of the current directory and each of its parent directories to their child directories.
     * The current directory maps to all of its child directories; each parent maps only to the
     * child directory on the path down to the current directory.
     * @param curdir
     * @param toppath If not null, parents whose canonical path does not start with it are left out;
     * if null or empty, all file system roots are added as well
     * @return Map of each directory to an array of its listed child directories
     * @throws java.io.IOException
     */
    public Map getDirectoryMap(File curdir, String toppath)
            throws IOException
        {
        Map retval = new HashMap();
        // Backslashes become forward slashes here and in every parent path, so the prefix test
        // works whichever separator the platform uses.
        toppath = (toppath == null) ? null : toppath.replace('\\', '/');
        File f = curdir;
        File child_f = null;
        do
            {
            // Only the starting directory lists all of its subdirectories; each parent records
            // just the child the walk came up from. listFiles returns null when f cannot be
            // listed, and that null is stored as it is.
            File contents[] = (child_f == null) ? f.listFiles(DIRECTORY_FILTER) : new File[]{child_f};
            retval.put(f, contents);
            child_f = f;
            f = f.getParentFile();
            // The walk stops at the file system root or at the first parent whose canonical path
            // does not start with toppath; curdir itself is never checked. Example with toppath
            // /data and curdir /data/a/b: /data/a/b maps to its subdirectories, /data/a maps to
            // [b], /data maps to [a], and / ends the walk.
            String fpath = (f == null) ? null : f.getCanonicalPath().replace('\\', '/');
            if (toppath != null && f != null && !fpath.startsWith(toppath))
                {
                f = null;
                }
            }
        while (f != null);

        // An empty toppath is a prefix of every path, so the walk runs up to the root before the
        // roots are added.
        if (toppath == null || toppath.length() == 0)
            {
            File roots[] = File.listRoots();
            for (int i = 0; (roots != null) && (i < roots.length); i++)
                {
                File root = roots[i];
                // A root the walk already reached keeps its child entry; every other root maps to
                // null.
                if (!retval.containsKey(root))
                    {
                    retval.put(root, null);
                    }
                }
            }

        return retval;
        }

    /**
     * Collections, Object[] and int[] report their size, null is 0, and any other value counts as
     * 1.
     */
    public int lengthOf(Object l)
        {
        int retval = 1;
        if (l instanceof Collection)
            {
            Collection c = (Collection) l;
            retval = c.size();
            }
        else if (l instanceof Object[])
            {
            Object[] items = (Object[]) l;
            retval = items.length;
            }
        else if (l instanceof int[])
            {
            int[] items = (int[]) l;
            retval = items.length;
            }
        else if (l == null)
            {
            retval = 0;
            }
        return retval;
        }

    /**
     * Returns the first index whose element equals item, with null matching null, or -1 when there
     * is none.
     */
    public int indexOf(Object[] arr, Object item)
        {
        int retval = -1;
        for (int i = 0; i < arr.length && retval == -1; i++)
            {
            if ((arr[i] == null && item == null) || (arr[i] != null && arr[i].equals(item)))
                {
                retval = i;
                }
            }
        return retval;
        }

    public int indexOf(int[] arr, int item)
        {
        int retval = -1;
        for (int i = 0; i < arr.length && retval == -1; i++)
            {
            if (arr[i] == item)
                {
                retval = i;
                }
            }
        return retval;
        }

    public Object getIndex(Object[] arr, int pos, Object dflt)
        {
        Object retval = dflt;
        // Falls back to dflt when arr is null or pos is at or past the end; for example, pos 3 on
        // a three-element array gives dflt.
        if (arr != null && arr.length > pos)
            {
            retval = arr[pos];
            }
        return retval;
        }

    public Object getIndex(List arr, int pos, Object dflt)
        {
        Object retval = dflt;
        if (arr != null && arr.size() > pos)
            {
            retval = arr.get(pos);
            }
        return retval;
        }

    public int getIndex(int[] arr, int pos, int dflt)
        {
        int retval = dflt;
        if (arr != null && arr.length > pos)
            {
            retval = arr[pos];
            }
        return retval;
        }

    public long getIndex(long[] arr, int pos, long dflt)
        {
        long retval = dflt;
        if (arr != null && arr.length > pos)
            {
            retval = arr[pos];
            }
        return retval;
        }

    public Date getDate()
        {
        return new Date();
        }

    public File getTemporaryFile(String extension)
            throws IOException
        {
        // createTempFile creates an empty file in the default temporary directory, using extension
        // as the suffix; a null extension gives .tmp.
        File file = File.createTempFile("wui_upload_", extension);
        return file;
        }

    /**
     * Return up to the first 100000 bytes of the file as a byte array<br>
     */
    public byte[] getFileData(File f)
            throws IOException
        {
        FileInputStream fs = new FileInputStream(f);

        // The buffer size comes from available(), capped at 100000; for example, a 250000-byte
        // file gives a 100000-byte array, and an empty file gives an empty array.
        byte[] retval = new byte[Math.min(fs.available(), 100000)];
        fs.read(retval);
        fs.close();

        return retval;
        }

    /**
     * Get a String to use as a "display" value
     * @param b Byte array
     * @return String decoded with the platform default charset
     */
    public String getDisplayString(byte[] b)
        {
        String retval = new String(b);
        return retval;
        }

    // ---------------------------------------------------------------------------
    //
    //         Controller Methods
    //
    // ---------------------------------------------------------------------------
    /**
     * Return a new instance of the named class
     * @param clazz
     * @return New instance; managed object and stats helper beans get this session attached
     */
    public Object getNewObject(String clazz)
            throws ClassNotFoundException, NoSuchMethodException, InstantiationException, InvocationTargetException, IllegalAccessException
        {
        // now instantiate a new object
        Class ctl_class = Class.forName(clazz);

        // Needs a public no-argument constructor. Lookup and construction failures reach the
        // caller as the declared checked exceptions.
        Object retval = ctl_class.getConstructor().newInstance();

        // Only these two bean types are bound to this session; any other object is returned
        // without this setup.
        if (retval instanceof ManagedObjectBean)
            {
            ManagedObjectBean bean = (ManagedObjectBean) retval;
            bean.setSession(this);
            }
        else if (retval instanceof StatsHelperBean)
            {
            StatsHelperBean bean = (StatsHelperBean) retval;
            bean.setSession(this);
            }

        return retval;
        }

    /**
     * Return the class with the given name
     * @param clazz
     * @return The loaded class
     */
    public Class getClass(String clazz)
            throws ClassNotFoundException
        {
        try
            {
            Class ctl_class = Class.forName(clazz);

            return ctl_class;
            }
        catch (ClassNotFoundException cfn)
            {
            // The stack trace is printed, then the same exception is rethrown unchanged.
            cfn.printStackTrace();
            throw cfn;
            }
        }

    public Object methodException(Class targetClass, String methodName, Exception exception)
            throws Exception
        {
        getExceptionMessage(exception);
        // Velocity uses the returned value as the result of the failed method call, so the
        // template gets null instead of the exception.
        return null;
        }

    public boolean shouldLogOnNullSet(String lhs, String rhs)
        {
        // logged here rather than by Velocity
        log(3, "NULL SET: lhs=" + lhs + " rhs=" + rhs);
        // Returning false stops Velocity from logging the null assignment itself, so only the
        // entry written just above remains.
        return false;
        }

    public void addCookie(HttpServletResponse response, String key, String val)
        {
        // The cookie keeps the servlet defaults, with no path, domain or max age set, so the
        // browser keeps it only for its session.
        response.addCookie(new Cookie(key, val));
        }

    public String getCookie(HttpServletRequest request, String key)
        {
        String retval = null;
        Cookie[] cookies = request.getCookies();

        // A request with no cookies gives null, and when several cookies share the key, the last
        // one in the array wins.
        for (Cookie c : (cookies == null) ? new Cookie[0] : cookies)
            {
            if (key.equals(c.getName()))
                {
                retval = c.getValue();
                }
            }

        return retval;
        }
    }
