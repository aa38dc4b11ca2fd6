package com.cisco.nm.dice.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DMTrustManager implements X509TrustManager
{
	public void checkClientTrusted(X509Certificate[] chain, String authType)
	throws CertificateException
	{
		platformTrustManager().checkClientTrusted(chain, authType);
	}
	public void checkServerTrusted(X509Certificate[] chain, String authType)
	throws CertificateException
	{
		platformTrustManager().checkServerTrusted(chain, authType);
	}
	public X509Certificate[] getAcceptedIssuers()
	{
		try
		{
			return platformTrustManager().getAcceptedIssuers();
		}
		catch (CertificateException e)
		{
			return new X509Certificate[0];
		}
	}

	private static X509TrustManager platformTrustManager() throws CertificateException
	{
		try
		{
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(
				TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			TrustManager[] tms = tmf.getTrustManagers();
			for (int i = 0; i < tms.length; i++)
			{
				if (tms[i] instanceof X509TrustManager)
					return (X509TrustManager) tms[i];
			}
		}
		catch (GeneralSecurityException e)
		{
			throw new CertificateException(e.getMessage());
		}
		throw new CertificateException("no X509 trust manager available");
	}

	public static InputStream getSSLInStream(URL url) throws IOException
	{
		try
		{
			X509TrustManager certMgr = new DMTrustManager();
			TrustManager[] trustManager = {certMgr};
			SSLContext context = SSLContext.getInstance("SSL");
			context.init(null,trustManager,null);
			SSLSocketFactory sockfact = context.getSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(sockfact);
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			conn.setRequestProperty("Authorization", Loader.getHttpAutorizationProperty());

			conn.setAllowUserInteraction(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			return conn.getInputStream();
		}
		catch (Exception e)
		{
			System.out.println("Caught exception in getSSLInStream() : " + e.getMessage());
			e.printStackTrace();
			throw new IOException ("unable to get SSL connection");
		}
	}
}
