/*
 * Loads classes and resources as plain files in the working directory, for names that the system
 * class path cannot supply. loadClass first returns a class this loader has already loaded, then
 * asks the system loader, and only then reads the class bytes through fileToClass. getResource and
 * getResourceAsStream treat the resource name as a file path. main loads one sample class as a
 * trial run.
 */
package com.cisco.nm.dcm.cs.framework.appbase.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

//
// This class is a loader for JavaBeans. It loads their class files from the
// current directory. It also provides access to JavaBeans resources.
// 
public class BeanLoader extends ClassLoader {

    /**
     * Shared instance, created on the first call to getInstance.
     */
    static BeanLoader loader = null;

    //
    // Get singleton of the loader
    //
    public static BeanLoader getInstance() {
        if ( loader == null ) {
            loader = new BeanLoader();
        }
        return loader;
    }

    //
    // Load the specified class from its .class file in the current directory
    // 
    public Class fileToClass ( String className ) throws ClassNotFoundException {
        String fileName;
        // Only the simple name after the last dot is used, so "a.b.Foo" is read from "Foo.class"
        // in the working directory, not from a package folder.
        if (className.indexOf(".") >= 0) {
            fileName = className.substring(className.lastIndexOf(".") + 1);
        } else {
            fileName = className;
        }
        fileName += ".class";
        File fullName = new File ( fileName );
        System.out.println ( "Class file name: " + fullName );
        try {
            InputStream is = new FileInputStream ( fullName );
            // The buffer is sized from the file's length on disk.
            int bufSize = (int) fullName.length();
            byte[] buf = new byte[bufSize];
            is.read ( buf, 0, bufSize );
            is.close();
            // The class is defined under its full name, even though the file was found by its
            // simple name.
            return defineClass ( className, buf, 0, buf.length );
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            System.err.println ( "Error in loading class "
                                 + className + ": " + ex );
            // Every failure, including a missing file or a class-format error, reaches the caller
            // as ClassNotFoundException.
            throw new ClassNotFoundException ( className );
        }
    }

    //
    // Load a class with specified name and a flag for resolution
    // 
    protected synchronized Class loadClass( String name, boolean resolve )
                                throws ClassNotFoundException {
        Class c = findLoadedClass ( name );
        if ( c == null ) {
            try {
               // A class found by the system loader is returned at once, so the resolve flag is
               // applied only to classes this loader has loaded or defined itself.
               return findSystemClass ( name );
            } catch ( ClassNotFoundException e ) {
               c = fileToClass ( name );
            }
        }
        if ( c != null && resolve )
            resolveClass ( c );
        return c;
    }

    //
    // Get the URL of the specified resource name
    // 
    public URL getResource(String name) {
        try {
            File file = new File( name );
            // A relative name is resolved against the working directory. A Windows path such as
            // C:\x\a.png becomes /C:/x/a.png, and the result is file:/C:/x/a.png.
            String absPath = file.getAbsolutePath().replace(File.separatorChar, '/');
            if ( absPath.charAt (0) != '/' ) absPath = '/' + absPath;
            System.out.println ( "Resource name: " + absPath );
            return new URL("file:" + absPath);
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            System.err.println ( "Error in finding URL "
                                 + name + ex.getMessage() );
            // Returns null when the URL cannot be formed.
            return null;
        }
    }

    //
    // Return an input stream for the specified resource
    // 
    public InputStream getResourceAsStream(String name) {
        try {
            // The name is opened as a file path; null is returned when the file does not exist.
            return new FileInputStream ( new File( name ) );
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            System.err.println ( "Error in loading resource "
                                 + name + ex.getMessage() );
        return null;
      }
    }

    public static void main ( String[] args ) {
        System.out.println ( "Start BeanLoader" );
        try {
            Class c = BeanLoader.getInstance ().loadClass (
                      "com.inkra.mgmt.util.DataSet", true );
            Object obj = c.newInstance ();
            if ( obj.getClass().getName().equals ( "com.inkra.mgmt.util.DataSet" ) )
                System.out.println ( "Added in DataSet obj" );
            else
                System.out.println ( "Added in wrong obj" );
        }
        catch ( Exception ex ) {
            System.out.println ( "Error in loading class: " + ex );
        }
        System.out.println ( "Done" );
    } // main

} // BeanLoader
