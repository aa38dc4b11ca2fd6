package com.cisco.nm.dcm.cs.platform.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The resources of a jar file, read into memory by entry name when it is opened.
 */
public class JarResources
{
    private final Hashtable contents = new Hashtable();
    private final ArrayList names = new ArrayList();

    public JarResources(String jarFileName) throws IOException
    {
        JarFile jar = new JarFile(jarFileName);
        try {
            for (Enumeration en = jar.entries(); en.hasMoreElements();) {
                JarEntry entry = (JarEntry) en.nextElement();
                if (entry.isDirectory())
                    continue;
                InputStream is = jar.getInputStream(entry);
                try {
                    contents.put(entry.getName(), is.readAllBytes());
                } finally {
                    is.close();
                }
                names.add(entry.getName());
            }
        } finally {
            jar.close();
        }
    }

    /** The bytes of the entry, or null when the jar holds no such entry. */
    public byte[] getResource(String name)
    {
        return (byte[]) contents.get(name);
    }

    /** The entry as a stream, or null when the jar holds no such entry. */
    public InputStream getResourceStream(String name)
    {
        byte[] b = getResource(name);
        return b == null ? null : new ByteArrayInputStream(b);
    }

    /** The names of the entries under the path (a prefix such as "a/b/icons/"). */
    public String[] getResourceList(String path)
    {
        ArrayList list = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.get(i);
            if (path == null || name.startsWith(path))
                list.add(name);
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
