package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.interfaces.ObjectChangeListener;
import com.cisco.nm.dcm.app.web.veltools.LoginSessionTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.ProgressListener;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.velocity.Template;
import org.apache.velocity.app.FieldMethodizer;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.event.EventCartridge;
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.RuntimeSingleton;
import org.apache.velocity.runtime.log.LogSystem;
import org.apache.velocity.tools.view.servlet.VelocityLayoutServlet;

public class InkraLayoutServlet extends  VelocityLayoutServlet
      implements LogSystem, ObjectChangeListener
{

   public static final int NUM_PAGES_TO_CACHE = 50;

   public InkraLayoutServlet()
   {
      Velocity.setProperty(Velocity.RUNTIME_LOG_LOGSYSTEM, this);
  }

   public void init(RuntimeServices runtimeServices) throws java.lang.Exception
   {
   }

   public synchronized void objectChanged(LoginSessionBean ls, int object_type, String object_id)
   {
      // -------
      // Observer pattern subscription handler.  If the type or object is
      //  changed, then look to see if any cached pages depend on the changed
      //  types and/or object IDs; if so, remove them from the cache.
      //  object_id == null IF a TYPE level message.  If a OBJECT level message,
      //  object_id != null.
      // --------
      List keys;
      if (object_id == null || object_id.length() == 0)
      {
		  // type level message
		  keys = new ArrayList();
		  if (cachedPageDepends != null)
		  {
			  String otype = String.valueOf(object_type);
			  Iterator i = cachedPageDepends.keySet().iterator();
			  while(i.hasNext())
			  {
				  String key = i.next().toString();
				  // Dependency keys are object_id + object_type, so a type-level message matches
				  // every key ending in the type digits. This is a plain suffix test, so type 7
				  // also matches keys ending in 17 or 27.
				  if (key.endsWith(otype))
					  keys.add(key);
			  }
		  }
      }
      else if (object_type == 7 && (LoginSessionBean.isBlank(object_id) || object_id.equals(ls.getUserName())))
      {
		  // user change: clear all page caches and this session's cached objects
		  if (cachedPageDepends != null)
			  cachedPageDepends.clear();
		  if (cachedPages != null)
			  cachedPages.clear();
		  if (cachedMetatags != null)
			  cachedMetatags.clear();
		  Iterator keyIterator = ls.getSessionKeys().iterator();
		  while(keyIterator.hasNext())
		  {
              // Every session object is cleared, not only the cached pages, so anything else the
              // session keeps under a key is lost as well.
              Object sesskey= (String) keyIterator.next();
              ls.setSessionObject(String.valueOf(sesskey), null);
          }
		  // The caches were already cleared, so there are no dependency keys left to walk.
		  keys = new ArrayList();
      }
      else
      {
         // id level message (user, job, or other specific object)
         keys = new ArrayList(2);
         // The exact object key and the bare type key are both tried. The bare type key is what
         // addCachePageDepend stores for a type-only dependency, because its id is "".
         keys.add(object_id + object_type);
         keys.add(String.valueOf(object_type));
      }
      // The caches stay null until the first cacheMergeTemplate call, so a notification that comes
      // earlier does nothing here.
      for(int i = 0;(cachedPageDepends != null && cachedPages != null && i < keys.size());i++)
      {
         String key = (String) keys.get(i);
         Object obj = null;
         // The entry is removed before its pages are cleared, so each dependency fires only once.
         // A later render registers it again.
         obj = cachedPageDepends.remove(key);
         if (obj instanceof List)
         {
             List pageKeys = (List) obj;
             Iterator pageIterator = pageKeys.iterator();
             while(pageIterator.hasNext())
             {
                 String pagekey = (String) pageIterator.next();
                 cachedPages.remove(pagekey);
                 // A page cached with the 'session' rule keeps its bytes in the session under the
                 // same key, so that copy is cleared too.
                 ls.setSessionObject(pagekey, null);
             }
         }
         else if (obj instanceof String)
         {
             String pagekey = (String) obj;
             cachedPages.remove(pagekey);
             ls.setSessionObject(pagekey, null);
         }
      }
   }
   public void clearPageCaches(LoginSessionBean ls, String keybase)
   {
      // -------
      // called on non-GET this user because of an update, we need to clear our
      //  page cache entries that contain the keybase.  This takes a while as
      //  we have to walk all cache entries looking for a key which begins with
      //  keybase.
      // -------
      Object removes = null;
      // This method is not synchronized, unlike objectChanged and addCachePageDepend, and it walks
      // cachedPages while other requests may write to it.
      Iterator i = cachedPages.keySet().iterator();
      while(i.hasNext())
      {
         String key = (String) i.next();
         if (key.startsWith(keybase))
         {
            if (removes == null)
            {
               // only create a list from the 2nd entry on, thus being more
               //  efficient in the case where only 1 page needs to be removed
               removes = key;
            }
            else if (removes instanceof String)
            {
               // dynamic creation of a list since it's only needed if two or
               //  more entries need to be removed
               ArrayList removeList = new ArrayList();
               removeList.add(removes);
               removeList.add(key);
               removes = removeList;
            }
            else
            {
               ArrayList removeList = (ArrayList) removes;
               removeList.add(key);
            }
         }
      }

      // Do the work, references and removals
      if (removes instanceof String)
      {
         cachedPages.remove(removes);
         ls.setSessionObject(String.valueOf(removes), null);
         // Page keys are also removed from cachedPageDepends, but entries in that map are keyed by
         // object id plus type. The dependency entries that point at this page stay in place until
         // their object changes or they age out.
         cachedPageDepends.remove(removes);
      }
      else if (removes instanceof ArrayList)
      {
         ArrayList removeList = (ArrayList) removes;
         Iterator removeIterator = removeList.iterator();
         while(removeIterator.hasNext())
         {
             String key = (String) removeIterator.next();
    		 cachedPages.remove(key);
             ls.setSessionObject(key, null);
		     cachedPageDepends.remove(key);
         }
      }
   }

   public synchronized void addCachePageDepend(int object_type, String object_id, String pagekey)
   {
      // -------
      // add a reverse reference to our serverside cache, so that when a change
      //  occurs that we subscribe to, we can clear any affected entries from our
      //  cache.  Rules are:
      //  * We can have objects in the cacheDepends table which
      //    point to a string, or elements which are lists of possible cached
      //    page keys. This is to optimize the normal case - 1 reference only.
      //  * If we already reference the pagekey for the given object type and
      //    id, then we don't need to do anything
      //  * An object type of 0 is ignored
      // -------
      if (object_type != 0)
      {
		  // For a type-only dependency the id is "", which gives the bare type as the key, for
		  // example type 12 gives "12". A null id gives "null12".
		  String key = object_id + object_type;
		  Object existing = cachedPageDepends.get(key);
		  if (existing instanceof String)
		  {
			  // convert a single key into a list of keys
			  if (!existing.equals(pagekey))
			  {
				   List pageKeys = new ArrayList();
				   pageKeys.add(existing);
				   pageKeys.add(pagekey);
				   // The list is made only for a second, different page, so one dependency usually
				   // costs a single String entry.
				   cachedPageDepends.put(key, pageKeys);
			   }
		  }
		  else if (existing instanceof List)
		  {
			  // update existing list of keys
			  List pageKeys = (List) existing;
			  if (!pageKeys.contains(pagekey))
				  pageKeys.add(pagekey);
		  }
		  else if (existing == null)
		  {
			  // create new single entry
			  cachedPageDepends.put(key, pagekey);
		  }
	 }
   }

   public static final String PROPERTY_LOGIN_TEMPLATE =
      "tools.view.servlet.login.template";
   public static final String DEFAULT_LOGIN_TEMPLATE = "/login.vm";
   public static final String CACHE_DEPENDS = "cacherule";
   public static final String CACHE_SIZE_KEY = "inkra.web.PageCacheSize";
   private static final Set NO_LOGIN_PAGES = new HashSet(
       Arrays.asList(new String[] { "style.vm", "blank.vm", "null_layout.vm", "html_layout.vm", "loading.vm", "update_message.vm", "ciscotable.vm", "change_password.vm" }));
   private Set compiledPages = Collections.synchronizedSet(new HashSet());
   private String loginTemplate = "";
   private ServletConfig config = null;
   // per-response writers used to capture the rendered template output
   private Map overrideWriters = Collections.synchronizedMap(new HashMap());
   /**
    * This is fixed once per class load and given to templates as "runtime". A template can append
    * it to URLs so that browser caches change after a restart.
    */
   private static final String runtime = String.valueOf(System.currentTimeMillis());
   private static SoftAgeHashMap cachedPages = null;
   private static SoftAgeHashMap cachedMetatags = null;
   private static SoftAgeHashMap cachedPageDepends = null;
   /**
    * Pages marked never-cache are remembered by URI for 1800000 ms, which is 30 minutes. This map
    * is static and is not rebuilt when the page cache size changes.
    */
   private static SoftAgeHashMap neverCache = new SoftAgeHashMap(NUM_PAGES_TO_CACHE, 1800000);

   public void init(javax.servlet.ServletConfig config) throws javax.servlet.ServletException
   {
      this.config = config;
      //--------
      // Pre-create a list of static methods that are needed for all contexts.
      // (Global for all Velocity files).
      //--------
      String[] statics =
            {
                  "com.cisco.nm.dcm.app.web.charts.AbstractChart",
                  "com.cisco.nm.dcm.app.web.charts.SimpleChart",
                  "com.cisco.nm.dcm.app.appbase.beans.AuditBean",
                  "com.cisco.nm.dcm.app.appbase.beans.AttackLogBean",
                  "com.cisco.nm.dcm.app.appbase.beans.AlarmBean",
                  "com.cisco.nm.dcm.app.appbase.beans.CertificateBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ClassMapBean",
                  "com.cisco.nm.dcm.app.appbase.beans.CommonDataBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConfigItemBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConfigGroupMemberBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConnectionBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ConnectionRecordBean",
                  "com.cisco.nm.dcm.app.appbase.beans.CustomerBean",
                  "com.cisco.nm.dcm.app.appbase.beans.DifferenceBean",
                  "com.cisco.nm.dcm.app.appbase.beans.DiscoveryJobBean",
                  "com.cisco.nm.dcm.app.appbase.beans.DomainBean",
                  "com.cisco.nm.dcm.app.appbase.beans.EventBean",
                  "com.cisco.nm.dcm.app.appbase.beans.LicenseBean",
                  "com.cisco.nm.dcm.app.appbase.beans.LogBean",
                  "com.cisco.nm.dcm.app.appbase.beans.LifelineBean",
                  "com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ManagedPersistentList",
                  "com.cisco.nm.dcm.app.appbase.beans.ManagedTemplateBean",
                  "com.cisco.nm.dcm.app.appbase.beans.PacketBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ParameterMapBean",
                  "com.cisco.nm.dcm.app.appbase.beans.PortBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ProbeBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ProfitCenterBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ProxyServiceBean",
                  "com.cisco.nm.dcm.app.appbase.beans.RealServerBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ReportBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ReportOutputBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ResourceClassBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ResourceUsageBean",
                  "com.cisco.nm.dcm.app.appbase.beans.RoleBean",
                  "com.cisco.nm.dcm.app.appbase.beans.RoleInstanceBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ServerFarmBean",
                  "com.cisco.nm.dcm.app.appbase.beans.SoftwarePackageBean",
                  "com.cisco.nm.dcm.app.appbase.beans.StagedObjectBean",
                  "com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean",
                  "com.cisco.nm.dcm.app.appbase.beans.StickyGroupBean",
                  "com.cisco.nm.dcm.app.appbase.beans.TestToolBean",
                  "com.cisco.nm.dcm.app.appbase.beans.ThresholdGroupBean",
                  "com.cisco.nm.dcm.app.appbase.beans.TreeBean",
                  "com.cisco.nm.dcm.app.appbase.beans.UpgradeHelperBean",
                  "com.cisco.nm.dcm.app.appbase.beans.UserBean",
                  "com.cisco.nm.dcm.app.appbase.beans.UserGroupBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VirtualServerBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VlanBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VrBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VrTemplateBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VssBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VssCardBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VssTandemChannelBean",
                  "com.cisco.nm.dcm.app.appbase.beans.VssTandemVrBean",
                  "com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc",
                  "com.cisco.nm.dcm.app.appbase.interfaces.EventControlIfc",
                  "com.cisco.nm.dcm.app.appbase.interfaces.StatsControlIfc",
                  "net.sf.jasperreports.engine.export.JRHtmlExporterParameter",
                  "net.sf.jasperreports.engine.JRExporterParameter",
            };
      for(int i = 0;i < statics.length;i++)
      {
         String s = statics[i];
         // The short class name becomes the context attribute, so templates reach the static
         // fields and methods as, for example, $AlarmBean. Two classes with the same short name
         // would overwrite each other.
         int pos = s.lastIndexOf(".");
         String n = s.substring(pos + 1);
         config.getServletContext().setAttribute(n, new FieldMethodizer(s));
      }

      // login screen page, when one is needed.  Will generally be
      //  "/login.vm", but may be customized.
      loginTemplate = RuntimeSingleton.getString(PROPERTY_LOGIN_TEMPLATE,
            DEFAULT_LOGIN_TEMPLATE);

      //--------
      // Build initialization parameters, such that we can create a LoginSessionBean
      //  that is temporarily attached to the servletcontext during init.
      //--------
      Map params = new HashMap();
      Enumeration paramNames = config.getServletContext().getInitParameterNames();
      while(paramNames.hasMoreElements())
      {
         String pname = (String) paramNames.nextElement();
         String pval = config.getServletContext().getInitParameter(pname);
         params.put(pname, pval);
      }
      LoginSessionBean temp = new LoginSessionBean();
      temp.init(params);
      // During super.init, Velocity logs through logVelocityMessage, which looks up this
      // attribute. Without it, init-time messages would only go to System.out.
      config.getServletContext().setAttribute("login_session", temp);
      temp = null;
      // temporarily override the commons-logging implementation during init
      String oldp = System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.Jdk14Logger");

      super.init(config);
      if (oldp != null)
         // back to the previous value
    	  System.setProperty("org.apache.commons.logging.Log", oldp);
      else
         System.getProperties().remove("org.apache.commons.logging.Log");

      Velocity.info("VelocityLayoutServlet: Login screen is '" + loginTemplate + "'");

	   // init is done; drop the temporary login_session attribute
	   config.getServletContext().removeAttribute("login_session");
   }

   /**
    * Returns the contentType for the response. If you wanted to output some other
    * stuff, like WML, for instance, you could override it here.
    *
    * @param request
    * @param context The context
    * @return Content-Type for the response.
    */
   protected String getContentType(HttpServletRequest request, Context context)
   {
      String content_type = (context.containsKey("content_type") ? (String) context
            .get("content_type") : null);
      if (content_type == null)
         content_type = LoginSessionBean.getHtmlContentType(request.getLocale());
      return content_type;
   }


   // override access to this so that we can intercept the output.
   protected Writer getResponseWriter(HttpServletResponse response) throws UnsupportedEncodingException, IOException
   {
      // While cacheMergeTemplate captures output, mergeTemplate writes into the StringWriter
      // registered for this response instead of the real response writer.
      Writer retval = (Writer) overrideWriters.get(response);
      if (retval == null)
         retval = super.getResponseWriter(response);
      return retval;
   }

   protected boolean cacheMergeTemplate(LoginSessionBean login_session, Template template, Context context, HttpServletRequest request, HttpServletResponse response)
         throws ResourceNotFoundException, ParseErrorException, MethodInvocationException, IOException, UnsupportedEncodingException, java.lang.Exception
   {
      boolean retval = false;

      // cache size comes from the control registry; the caches are
      //  recreated whenever it changes.
      String cstr = login_session.getControl().getPropertyValue(CACHE_SIZE_KEY, null);
      // A missing or bad registry value falls back to NUM_PAGES_TO_CACHE, which is 50. A value of
      // 0 turns the cache off through cache_ok.
      int csize = LoginSessionBean.parseInt(cstr, NUM_PAGES_TO_CACHE);
      // Changing the size replaces all three maps together, so pages, dependencies and metatags
      // always share one lifetime. Everything cached before is dropped.
      if (cachedPages == null || cachedPages.getHardSize() != csize)
      {
         // 10 min life - for stale data checking
         cachedPages = new SoftAgeHashMap(csize, 600000);
         cachedPageDepends = new SoftAgeHashMap(csize, 600000);
         cachedMetatags = new SoftAgeHashMap(csize, 600000);
      }
      boolean handled = false;

      // only serve gzip output to browsers that accept it
      String encoding = request.getHeader("Accept-Encoding");
      // The cache stores only gzipped bytes, so a client without gzip support, or a session
      // flagged nogzip, must take the uncached path.
      boolean gzip_ok = (!login_session.getIsSessionObject("nogzip") && encoding != null && (encoding.toLowerCase()).indexOf("gzip") > -1);
      boolean method_ok = request.getMethod().toLowerCase().equals("get");

      // First, check if command specifies what we are to do; clear cache for given session
      // if the operation is anything but a GET.  If the op is a GET, then load pages from
      // cache, as available.
      // ---------
      String cmd = request.getParameter("command");
      // A request with a command changes state, unless it sends cacheok. A "tm" parameter always
      // skips the cache.
      boolean cmd_ok = (cmd == null || cmd.length() == 0 || request.getParameter("cacheok") != null);
      cmd_ok = (cmd_ok && request.getParameter("tm") == null);
      boolean cache_ok = (cachedPages != null && cachedPages.getHardSize() > 0);
      boolean page_ok = (!neverCache.containsKey(request.getRequestURI()));

      // Any non-GET or command request clears this user's cached pages whose keys start with user
      // + URI, whatever the query string.
      if (page_ok && (!method_ok || !cmd_ok))
         clearPageCaches(login_session, login_session.getUserName() + request.getRequestURI());

      // Verify that we're allowed to use the cache; conditions:
      // - current browser must accept gzip
      // - control registry value inkra.web.PageCacheSize must be > 0
      // - request method must be "GET"
      // - there must not be a command (unless "cacheok" is given) or a "tm" parameter
      // - the page must not be marked as never-cache
      //--------
      if (gzip_ok && method_ok && cmd_ok && cache_ok && page_ok)
      {
         // create the key from the user, request URI and query string
         String key = login_session.getUserName() + request.getRequestURI()
               + request.getQueryString();
         byte[] data = (byte[]) cachedPages.get(key);
         // an empty entry means the page is stored in the user's session
         if (data != null && data.length == 0)        
                 data = (byte[]) login_session.getSessionObject(key);
         Map metatags = (Map) cachedMetatags.get(key);
         String content_type = null;        	
         // Both the data and the metatags must be present. If one of them has aged out, the page
         // is rendered again.
         if (data != null && metatags != null)
         {
            // we have already successfully cached this page.
            //  Will make http header changes and jump to the writing portion.
            //  WITHOUT touching the paired cachedPageDepends entries.
            retval = true;
         }
         else
         {
            // Don't have yet; compile template with contents and capture output.
            // If it had an error, then don't store in cache.
            metatags = new HashMap();
            // capture metatags (if exists) and get contents
            overrideWriters.put(response, new StringWriter());
            StringWriter writer;
            try
            {
               mergeTemplate(template, context, response);
               content_type = getContentType(request, context);
            }
            finally
            {
               // The writer is removed in every case so that overrideWriters does not keep a
               // reference to a finished response, even if mergeTemplate throws.
               writer = (StringWriter) overrideWriters.remove(response);
            }
            if (writer != null)
            {
               if (context.containsKey("metatags")
                     && context.get("metatags") instanceof Map)
               {
                  // remember the metatags that the page wants to define.  Note that we must
                  //  also define these when the page is loaded FROM cache.
                  Map contextMetatags = (Map) context.get("metatags");
                  metatags.putAll(contextMetatags);
               }
               metatags.put("content-type", content_type);

               // remember the gzipped contents, to be used below when building the
               //  response.
               String buf = writer.getBuffer().toString();
               ByteArrayOutputStream bos = new ByteArrayOutputStream();
               GZIPOutputStream gzos = new GZIPOutputStream(bos);
               // getBytes() uses the platform default charset, not the charset in content_type.
               gzos.write(buf.getBytes());
               gzos.close();
               data = bos.toByteArray();
               //--------
               // retrieve cache rule, if exists. From responses, we can expect a cache
               //  rule such as:
               //  * 'never' // never ever cache this page
               //  * 'no' // do not cache, do clear previous entries.
               //  * 'session' // keep in cache on only the user's session
               //  * [[type id, object id],[...]] or [type id, ...]
               //  *  dependencies on object types and ids
               //  * any other value // cache in the shared page cache
               //  ** Special case:
               //  *   type id of zero is ignored
               // A page without a cache rule is logged and never cached.
               //--------
               Object depends = context.get(CACHE_DEPENDS);
               // A rendering error must not be cached, but the existing entries for this page are
               // still cleared.
               Object had_error = context.get("_hadError");
               if ("never".equals(depends))
               {
                  // remember that we should NEVER cache this page
                  neverCache.put(request.getRequestURI(), "true");
               }
               else if (depends == null)
               {
                  // have not yet set any cache rule; never cache the page
                  login_session.log(2,
                        "NO cache rule defined on= " + request.getRequestURI());
                  // A page with no rule never reaches the cache until neverCache forgets it after
                  // 30 minutes.
                  neverCache.put(request.getRequestURI(), "true");
               }
               else if ("no".equals(depends) || had_error != null)
                  // don't cache, discard previous (but don't add this to never-cache)
                  clearPageCaches(login_session, login_session.getUserName()
                        + request.getRequestURI());
               else
               {
                  // add in object_type, object_id request parameters
                  String[] otypes = request.getParameterValues("object_type");
                  String[] oids = request.getParameterValues("object_id");
                  // object_type and object_id are paired by position, and any extra values in the
                  // longer list are ignored.
                  int num = (otypes != null && oids != null) ? Math.min(
                        otypes.length, oids.length) : 0;
                  for(int i = 0;i < num;i++)
                     addCachePageDepend(LoginSessionBean.parseInt(otypes[i]),
                           oids[i], key);

                  // refresh if user is re-saved
                  addCachePageDepend(7, login_session
                        .getUserName(), key);
                  // add any NEW depends in from context, if a list
                  if (depends instanceof List)
                  {
                     List dependList = (List) depends;
                     Iterator i = dependList.iterator();
                     while(i.hasNext())
                     {
                        Object dependEntry = i.next();
                        int otype;
                        String val = "";
                        if (dependEntry instanceof List)
                        {
                           List entryPair = (List) dependEntry;
                           // A pair is [type, id]. If the id is left out, it stays "", which makes
                           // this a type-level dependency.
                           otype = LoginSessionBean.parseInt(entryPair.get(0));
                           if (entryPair.size() > 1)
                              val = (String) entryPair.get(1);
                        }
                        else
                           otype = LoginSessionBean.parseInt(dependEntry);
                        addCachePageDepend(otype, val, key);
                     }
                  }

                  if ("session".equals(depends))
                  {
                     // The session copy and the shared marker use the same key. objectChanged and
                     // clearPageCaches clear both copies.
                     login_session.setSessionObject(key, data); // key must be unique    
                     // empty marker: the data lives in the session
                     cachedPages.put(key, new byte[0]);
                  }
				  else
                     cachedPages.put(key, data);
                  // Metatags are stored for every cached page. Without them, a hit is treated as a
                  // miss.
                  cachedMetatags.put(key, metatags);
               }
            }
         }

         // This is also reached after a render whose page was not cached, so data is sent gzipped
         // even if it was never stored.
         if (data != null)
         {
            // Ok, got the page from the cache or rendered it. Build the response.
            response.setHeader("Content-Encoding", "gzip");
            // On a cache hit content_type stays null, and the content type comes from the stored
            // "content-type" metatag instead.
            if (content_type != null)
            {
               response.setContentType(content_type);
            }

            // flush out any metatag entries; do this BEFORE writing the data
            for(Iterator i = metatags.entrySet().iterator();i.hasNext();)
            {
               Map.Entry me = (Map.Entry) i.next();
               String mekey = (String) me.getKey();
               String meval = String.valueOf(me.getValue());
               if ("content-type".equals(mekey))
               {
                  // Headers must be set before the body is written, or they would be ignored once
                  // the response is committed.
                  response.setContentType(meval);
               }
               else
                  response.setHeader(mekey, meval);
            }

            handled = true;
            try
            {
               response.getOutputStream().write(data);
            }
            catch(IOException ioe)
            {
               // exceptions can happen on browser dialog cancels; just log
               if (login_session != null) login_session.log(ioe.toString());
            }
         }
      }
      // This is the uncached path: plain text, not gzipped.
      if (!handled)
      {
         // page is not served through the cache; render it directly.
         overrideWriters.put(response, new StringWriter());
         StringWriter writer;
         try
         {
            mergeTemplate(template, context, response);
            String content_type = getContentType(request, context);
            response.setContentType(content_type);
         }
         finally
         {
            writer = (StringWriter) overrideWriters.remove(response);
         }
         if (writer != null)
            try
            {
               response.getOutputStream().write(writer.getBuffer().toString().getBytes());
            }
            catch(IOException ioe)
            {
               // non error
               if (login_session != null) login_session.log(ioe.toString());
            }
      }
      return retval;
   }

   /**
    * Handle the template processing
    */
   protected void doRequest(HttpServletRequest request, HttpServletResponse response)
         throws ServletException, IOException
   {
      java.lang.Exception e = null;
      try
      {
         Context context = createContext(request, response);

         // retrieve the login_session bean from the session, if any.
         LoginSessionBean login_session = (LoginSessionBean) request
               .getSession().getAttribute("login_session");              

         if (login_session != null)
         {
        	 	// check if this is a duplicate cookie (eg: client copied this SESSIONID
                //  from elsewhere). If this is the case, log out of old session.
        	 	String hname = login_session.getHostname();
            String hname2 = request.getRemoteAddr();            
            // The session is bound to the client address it was created from. A request from
            // another address logs the old session out and starts a new one.
            if (hname != null && !hname.equalsIgnoreCase(hname2))
            {
               // Host mismatch.  reset login session.
               try
               {
                  login_session.logout();
               }
               catch(java.lang.Exception ignore)
               {
                  // logout() normally should not fail.
               }
        	   login_session.log("Detected duplicate cookie; reset login."
        			   + "Host1=" + hname 
        			   + " Host2=" + hname2);                 
               login_session = null;
        	   request.getSession().removeAttribute("login_session");
            }
        	
     	 }
         
         // create a new login session tool if there is no usable one yet.
         if (login_session == null || !(login_session instanceof LoginSessionTool))
         {
            LoginSessionTool tool = new LoginSessionTool();
            tool.init(context);
            tool.setContextPath(request.getContextPath());
            EventCartridge ec = new EventCartridge();
            ec.addEventHandler(tool);
            request.getSession().setAttribute("__event_Cartridge", ec);
            login_session = tool;
            request.getSession().setAttribute("login_session", login_session);
         }

         // subscribe to object change notifications for cache invalidation
         login_session.getControl().addObjectListener(this);

         // Assign a set of tokens for page scripts to use.
         context.put("login_session", login_session);
         context.put("runtime", runtime);

         login_session.setContextPath(request.getContextPath());

         context.put("config", config);
         context.put("req", request);
         context.put("rsp", response);


         //--------
         // Parse multipart uploads for logged in users and put the
         //  resulting items into the context as "upload_items".
         //--------
         if (ServletFileUpload.isMultipartContent(request)
               && !context.containsKey("upload_items")
               && login_session.getIsLoggedIn())
         {
            try
            {
               // Create a factory for disk-based file items
               FileItemFactory factory = new DiskFileItemFactory();
   
               // Create a new file upload handler
               ServletFileUpload upload = new ServletFileUpload(factory);
   
               // set up progress listener, so that the user can see how
               //  far the upload has gone
               UploadProgressListener progress = new UploadProgressListener(login_session);
               upload.setProgressListener(progress);
   
               // Parse the request
               List upload_items = upload.parseRequest(request);
               progress.done();
               context.put("upload_items", upload_items);
            }
            catch(java.lang.Exception logit)
            {
               // log and continue without upload items
               login_session.log(logit);
            }
         }

         EventCartridge ec = (EventCartridge) request.getSession().getAttribute(
               "__event_Cartridge");
         if (ec != null) ec.attachToContext(context);

         // So you can reference yourself from your templates (good for creating links)
         context.put("ctx", context);

         // Look up the template based on the current screen var
         Template template;

         String perf_name = request.getRequestURI();
         int pos = perf_name.lastIndexOf("/");
         // perf_name is the last path segment, for example "/app/style.vm" gives "style.vm". It is
         // matched against NO_LOGIN_PAGES.
         if (pos >= 0) perf_name = perf_name.substring(pos + 1);
         if (!login_session.getIsLoggedIn() && !NO_LOGIN_PAGES.contains(perf_name))
         {
            // if the user is not yet logged in, then we only want to show them
            //  the login screen; UNLESS the caller is going to a page listed in
            //  'NO_LOGIN_PAGES', in which case we'll let that page be rendered.
            template = getTemplate(loginTemplate);
            perf_name = loginTemplate;
         }
         else
         {
            // logged in, or a page that needs no login
            boolean is_new = compiledPages.add(request.getRequestURI());
            if (is_new)
               login_session.perf("Compile", null);
            template = handleRequest(request, response, context);
            if (is_new)
               login_session.perf("Compile", perf_name);
         }

         // handleRequest may return null when it has already written the response itself.
         if (template == null) return;
     
         String transferring = login_session.formatMessage("transferring_msg");
         if (!NO_LOGIN_PAGES.contains(perf_name))
         {
            // performance - track page entry context
            login_session.perf(perf_name, null);
            // globally indicate that we're getting data for this user
            if (login_session.getControl() != null && login_session.getControl().getLastUpdateMessage() == null)
               login_session.getControl().setLastUpdateMessage(transferring);
         }

         boolean was_cached = cacheMergeTemplate(login_session, template, context, request, response);
         
         requestCleanup(request, response, context);

         if (!NO_LOGIN_PAGES.contains(perf_name))
         {
            // performance
            login_session.perf(perf_name, was_cached ? "*CACHED*" : "");
            // The update message is cleared only if it is still our own "transferring" text, so
            // that progress messages set by other code survive.
            if (login_session.getControl() != null && transferring.equals(login_session.getControl().getLastUpdateMessage()))
               login_session.getControl().setLastUpdateMessage(null);
         }
      }
      catch(java.lang.Exception e2)
      {
    	  // Exceptions are gathered here and reported once, after the try block, through error().
    	  e = e2;
      }
      if (e != null)
      {
    	  error(request, response, e);
      }
   }

   protected void error(HttpServletRequest httpServletRequest,
         HttpServletResponse httpServletResponse, java.lang.Exception e) throws ServletException
   {
      // Find the most relevant cause of the error; this may require
      //  several cascaded steps.
      Throwable new_exp = e;
      // unwrap servlet exceptions to their root cause
      while(new_exp instanceof ServletException)
         new_exp = ((ServletException) new_exp).getRootCause();
      // if we still have an exception, then remap
      if (new_exp != null && new_exp instanceof java.lang.Exception)
         e = (java.lang.Exception) new_exp;

      // client aborts and socket errors are not reported.
      // exceptions can happen on browser dialog cancels
      if (e != null && 
		    		  (e.getClass().getName().indexOf("ClientAbortException") > 0
		          	|| e.getClass().getName().indexOf("SocketException") > 0))
         e = null;

      if (e != null)
         super.error(httpServletRequest, httpServletResponse, e);
   }

   protected long getLastModified(HttpServletRequest request)
   {
      long retval = super.getLastModified(request);
      return retval;
   }

   private class UploadProgressListener implements ProgressListener
   {
      private long megaBytes = -1;
      private LoginSessionBean sess = null;

      private UploadProgressListener(LoginSessionBean sess)
      {
         this.sess = sess;
      }

      public void update(long pBytesRead, long pContentLength, int pItems)
      {
         // The step is 500000 bytes, not a true megabyte. For example, 1250000 bytes read gives
         // step 2, so the message changes only when the step number changes.
         long mBytes = pBytesRead / 500000;
         if (sess != null && pItems > 0)
         {
            // only update the message every 500000 bytes
            if (sess.getIsLoggedIn() && megaBytes != mBytes)
            {
               megaBytes = mBytes;
               String msg = "Receiving item: " 
            	   + pItems;
               // pContentLength is -1 when the request size is unknown, so only the bytes read so
               // far are shown.
               if (pContentLength == -1)
                  msg += " (" + sess.formatNumber(pBytesRead) + " bytes)";
               else
                  msg += " (" + sess.formatNumber(pBytesRead) + " of "
                     + sess.formatNumber(pContentLength) + " bytes)";

               sess.getControl().setLastUpdateMessage(msg);
            }
         }
      }

      public void done()
      {
         // The upload message is cleared so that the global status stops showing the last upload
         // progress.
         if (sess != null && sess.getIsLoggedIn())
            sess.getControl().setLastUpdateMessage(null);
      }
   }
   /**
    * Function that logs the velocity messages through our controller
    * class.
    *
    * @param pLevel The severity level
    * @param pMessage The message
    */
   public void logVelocityMessage(int pLevel, String pMessage)
   {
      // map velocity levels (0 = debug .. 3 = error) onto our severities
      int inkra_severity;
      // Velocity levels run from 0 (debug) to 3 (error) and are inverted onto severities 4 down to
      // 1. Any unknown level is treated as the most severe.
      switch(pLevel)
      {
        case 0:
        inkra_severity = 4;
        break;

        case 1:
        inkra_severity = 3;
        break;
        case 2:
        inkra_severity = 2;
        break;
        default:
        inkra_severity = 1;
      }
      // The login_session attribute exists only during init, so after init messages fall back to
      // standard output.
      LoginSessionBean ls =
         (config != null && config.getServletContext() != null) ? (LoginSessionBean) config.getServletContext()
               .getAttribute("login_session") : null;
      if (ls != null)
         ls.log(inkra_severity, pMessage);
      else
         System.out.println("LOG: S=" + inkra_severity + " m=" + pMessage);
   }
}
