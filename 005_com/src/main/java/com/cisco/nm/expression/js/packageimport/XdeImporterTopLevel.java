/*
 * Provides a Rhino scope object named "global" that holds the standard JavaScript objects plus an
 * XDEImport function, and falls back to a base package for any name it does not hold itself.
 * Calling XDEImport with string arguments asks the enclosing registry set's package to resolve
 * each name into function sets. Those sets are then imported into the base package's level, so
 * later lookups through get and has can find their functions. The imported names are recorded so
 * that repeating a name does not import it twice. Construction runs initStandardObjects, which
 * also exports the two prototype ids.
 */
package com.cisco.nm.expression.js.packageimport;

import com.cisco.nm.expression.function.FunctionRegistrySet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EvaluatorException;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class XdeImporterTopLevel extends IdScriptableObject {

   /**
    * Str_XDEImport copies this value when the class is initialised, and findPrototypeId matches
    * against that copy.
    */
   public static String XDE_IMPORT = "XDEImport";

   private static final long serialVersionUID = 1L;

   /**
    * Marks the function objects created in initPrototypeId, so execIdCall can tell its own ids
    * from those handled by the superclass.
    */
   private static final Object IMPORTER_TAG = new Object();

   private FunctionRegistrySet enclosingSet;

   /**
    * Created on the first import that resolves, and used only to skip names that were already
    * imported.
    */
   private List<String> xdeImports = null;

   private JavaScriptXdePackage basePackage;

   /**
    * This constructor leaves enclosingSet null, so any XDEImport call made in this scope throws.
    */
   public XdeImporterTopLevel(XdeImporterLevel topLevel, Context cx, boolean sealed) {
      this.basePackage = new JavaScriptXdePackage(topLevel, "global");
      initStandardObjects(cx, sealed);
   }

   public XdeImporterTopLevel(FunctionRegistrySet enclosingSet, Context cx, boolean sealed) {
      this.basePackage = new JavaScriptXdePackage(new XdeImporterLevel(true), "global");
      this.enclosingSet = enclosingSet;
      initStandardObjects(cx, sealed);
   }

   public String getClassName() {
      return "global";
   }

   public void initStandardObjects(Context cx, boolean sealed) {
      cx.initStandardObjects(this, sealed);

      // MAX_PROTOTYPE_ID is 2, so the export runs initPrototypeId for ids 1 (constructor) and 2
      // (XDEImport).
      IdFunctionObject ctor = exportAsJSClass(MAX_PROTOTYPE_ID, this,
            false);
      if (sealed) {
         ctor.sealObject();
      }

      // Removes the constructor property that the export placed on this object, so scripts cannot
      // reach the constructor through the global scope.
      delete(Str_constructor);
   }

   @Override
   public boolean has(String name, Scriptable start) {
      // Also answers true for names that exist only in the base package, which keeps has
      // consistent with get.
      return super.has(name, start) || internalGet(name, start) != NOT_FOUND;
   }

   @Override
   public Object get(String name, Scriptable start) {
      // Own properties, meaning the standard objects and XDEImport, win over base-package names of
      // the same spelling.
      Object result = super.get(name, start);
      if (result != NOT_FOUND)
         return result;
      result = internalGet(name, start);
      return result;
   }

   protected Object internalGet(String name, Scriptable start) {
      return basePackage.get(name, start);
   }

   @Override
   protected int findPrototypeId(String s) {
      // Returns 0 for any name that is not one of the two prototype members.
      if (s.equals(Str_constructor)) {
         return Id_constructor;
      }
      if (s.equals(Str_XDEImport)) {
         return Id_XDEImport;
      }
      return 0;
   }

   protected void initPrototypeId(int id) {
      String s;
      int arity;
      switch (id) {
      case Id_constructor:
         arity = 0;
         s = Str_constructor;
         break;
      case Id_XDEImport:
         arity = 1;
         s = Str_XDEImport;
         break;
      default:
         throw new IllegalArgumentException(String.valueOf(id));
      }
      // The arity becomes the JavaScript length of the function, and the tag is what execIdCall
      // checks.
      initPrototypeMethod(IMPORTER_TAG, id, s, arity);
   }

   @Override
   public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope,
            Scriptable thisObj, Object[] args) {
      // Functions without this tag belong to the superclass, which handles them.
      if (!f.hasTag(IMPORTER_TAG)) {
         return super.execIdCall(f, cx, scope, thisObj, args);
      }
      int id = f.methodId();
      switch (id) {

      case Id_constructor:
         return js_construct(cx, scope, args);

      case Id_XDEImport:
         return js_xdeImport(cx, scope, args);

      }
      throw new IllegalArgumentException(String.valueOf(id));
   }

   private static final int Id_constructor = 1, Id_XDEImport = 2,
            MAX_PROTOTYPE_ID = Id_XDEImport;

   private static final String Str_constructor = "constructor";

   private static final String Str_XDEImport = XDE_IMPORT;

   /**
    * Always throws, so new on this class fails in scripts.
    */
   private Object js_construct(Context cx, Scriptable scope, Object[] args) {
      throw new EvaluatorException(Str_XDEImport + " Cannot be created (constructed)");
   }

   private Object js_xdeImport(Context cx, Scriptable scope, Object[] args) {
      // Arguments are imported left to right. For example, XDEImport("a", 5) imports "a" before
      // throwing on the number.
      for (int i = 0; i != args.length; i++) {
         Object arg = args[i];
         if (!(arg instanceof String)) {
            throw new EvaluatorException(Str_XDEImport + " must take a string as an argument");
         }
         importXdeFile((String) arg);
      }
      return Undefined.instance;
   }

   /**
    * Synchronized on this instance because it reads and changes xdeImports and the shared level.
    */
   private synchronized void importXdeFile(String importName) {
      if (this.enclosingSet == null) {
         throw new EvaluatorException(Str_XDEImport+
            " cannot import package, dynamic package importing turned off");
      }

      List<FunctionRegistrySet> importedSets = new LinkedList<FunctionRegistrySet>();
      // resolveFileImports fills importedSets; a false result aborts before anything is recorded.
      if (!this.enclosingSet.getPackage()
            .resolveFileImports(importName, importedSets)) {
         throw new EvaluatorException("XDEImport failed to find XDE import " + importName);
      }
      if (xdeImports == null) {
         xdeImports = new ArrayList<String>();
      }
      // The duplicate check runs after resolution, so a repeated name is resolved again but adds
      // no functions.
      if (xdeImports.contains(importName)) {
         return;
      }
      xdeImports.add(importName);
      for (FunctionRegistrySet importedSet : importedSets) {
         basePackage.getLevel().importXdeFunctionSet(importedSet);
      }
   }

}
