package com.fenrero.android.network.clientchannel;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;
import com.fenrero.android.network.clientchannel.internal.ClientChannelImpl;
import com.fenrero.android.network.clientchannel.internal.MessageResolver;
import com.fenrero.android.protocol.serialization.DefaultObjectDecoder;
import com.fenrero.android.protocol.serialization.ReflectiveObjectEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * Builds ClientChannelImpl instances either from asset property files or from values already
 * parsed.
 */
public final class ClientChannelFactory {

	/**
	 * Build a {@link ClientChannel}
	 * 
	 * @param aConnectionPropertiesFileName
	 *            file containing properties from which to build the associated
	 *            {@link ClientChannel}. The properties file have the following
	 *            format :
	 * 
	 *            <pre>
	 * server_url=203.0.113.10
	 * server_port=9090
	 * params=appName=SDKTest appVersion=1.0
	 *            </pre>
	 * 
	 *            Must not be <code>null</code>
	 * @param aMappingPropertiesFileName
	 *            file containing a correspondance between a business name and
	 *            an associated java class. Example :
	 * 
	 *            <pre>
	 * interventionRequest=com.example.model.InterventionRequest
	 * implementedServices=com.example.model.ImplementedServices
	 *            </pre>
	 * 
	 *            May be <code>null</code> if no class mapping is needed
	 * @return an associated {@link ClientChannel} object
	 */
	public static ClientChannel build(String aConnectionPropertiesFileName, String aMappingPropertiesFileName,
			Context anApplicationContext) {
		checkNotNull(anApplicationContext, "anApplicationContext can not be null");
		checkNotNull(aConnectionPropertiesFileName, "aConnectionPropertiesFileName can not be null");
		try {
			// Both file names are resolved as asset paths inside the application package, not as
			// paths on the file system.
			final Properties connectionProperties = loadProperties(anApplicationContext.getAssets().open(
					aConnectionPropertiesFileName));
			// Without a mapping file name no class mapping is loaded, and the empty map set
			// further down is used instead.
			final Properties mappingProperties = aMappingPropertiesFileName == null ? null : loadProperties(anApplicationContext.getAssets().open(aMappingPropertiesFileName));

			checkNotNull(connectionProperties, "aProperties cannot be null");
			final String serverUrl = connectionProperties.getProperty("server_url");
			// The setting "fenrero.server_port" (a system property) overrides the file's port, so
			// tests and the start command reach a server on the port it really listens on.
			final String serverPort = System.getProperty("fenrero.server_port", connectionProperties.getProperty("server_port"));

			// The missing key name is passed as a Guava template argument, so the message reads
			// e.g. "Missing server_url".
			checkNotNull(serverUrl, "Malformed connection properties file. Missing %s", "server_url");
			checkNotNull(serverPort, "Malformed connection properties file. Missing %s", "server_port");

			final String theCompleteUrl = String.format("%s:%s", serverUrl, serverPort);

			checkNotNull(connectionProperties, "aProperties cannot be null");
			final Map<String, String> theUserInfoMap = new HashMap<String, String>();

			final String theUserInfoString = connectionProperties.getProperty("params");
			checkNotNull(theUserInfoString, "Malformed connection properties file. Missing %s", "params");
			// Params are split on single spaces, so a value can hold no spaces, and two spaces in
			// a row produce an empty token that fails the check below.
			for (String string : theUserInfoString.split(" ")) {
				// Each token must contain exactly one '='. "appName=SDKTest" passes, while "a=b=c"
				// or "a=" split into a length other than 2 and are rejected.
				final String[] theUserParam = string.split("=");
				checkArgument(theUserParam.length == 2, "Malformed connection properties file. Malformed param %s", string);
				// If a key is repeated, its last occurrence wins.
				theUserInfoMap.put(theUserParam[0], theUserParam[1]);
			}

			// appName and appVersion are both required among the params.
			checkArgument(theUserInfoMap.containsKey("appName"), "Malformed connection properties file. Missing %s", "appName");
			checkArgument(theUserInfoMap.containsKey("appVersion"), "Malformed connection properties file. Missing %s", "appVersion");
			
			// Reads the device id from the system settings.
			final String id = Settings.System.getString(anApplicationContext.getContentResolver(), "android_id");

			// Get user agent
			WebView webView = new WebView(anApplicationContext);
			String userAgent = webView.getSettings().getUserAgentString();
			
			// add default values
			theUserInfoMap.put("deviceType", "Android");
			theUserInfoMap.put("deviceSystem", "Android OS");
			theUserInfoMap.put("deviceVersion", String.format("Android Level %d", Build.VERSION.SDK_INT));
			theUserInfoMap.put("deviceId", id);
			theUserInfoMap.put("userAgent", userAgent);
						
			// An immutable empty map is used when no mapping file is given, so the build overload
			// below never receives null.
			BiMap<String, Class<?>> theClassMapping = ImmutableBiMap.of();
			if (mappingProperties != null)
				theClassMapping = parseMappings(mappingProperties);

			return build(theCompleteUrl, theUserInfoMap, theClassMapping,
					anApplicationContext);
		} catch (IOException e) {
			// An asset that cannot be opened is reported as IllegalArgumentException, the same
			// type the checks throw.
			throw new IllegalArgumentException("Unable to start client channel", e);
		}
	}

	/**
	 * Build a {@link ClientChannel}
	 * 
	 * @param aServerUrl
	 *            complete server url + port. Must not be <code>null</code>
	 * @param aUserInfoMap
	 *            user specific informations. Will be sent to server when client
	 *            will connect. Must not be <code>null</code>
	 * 
	 * @return an {@link ClientChannel}
	 */
	public static ClientChannel build(String aServerUrl, Map<String, String> aUserInfoMap,
			BiMap<String, Class<?>> aMappingMap, Context anApplicationContext) {
		checkNotNull(aServerUrl, "aServerUrl cannot be null");
		checkNotNull(aUserInfoMap, "aUserInfoMap cannot be null");
		checkNotNull(aMappingMap, "aMappingMap cannot be null");
		checkNotNull(anApplicationContext, "anApplicationContext cannot be null");

		// The same resolver is shared by the encoder, the decoder and the channel, so the mappings
		// set on it are seen by all three.
		final MessageResolver m = new MessageResolver();
		final ReflectiveObjectEncoder reflectiveObjectEncoder = new ReflectiveObjectEncoder(m);
		final DefaultObjectDecoder defaultObjectDecoder = new DefaultObjectDecoder(m);

		// add mapped classes
		m.setClassNames(aMappingMap);

		return new ClientChannelImpl(anApplicationContext, aServerUrl, aUserInfoMap,
				reflectiveObjectEncoder, defaultObjectDecoder, m);
	}

	/**
	 * @param connectionPropertiesFileName
	 *            must not be <code>null</code>
	 * @return the properties file readed
	 */
	private static Properties loadProperties(final InputStream connectionPropertiesFileName) {
		// The parameter is an already-opened stream, despite its name. Properties.load does not
		// close it.
		checkNotNull(connectionPropertiesFileName, "connectionProperties must not be null");
		try {
			final Properties geronimoProperties = new Properties();
			geronimoProperties.load(connectionPropertiesFileName);
			return geronimoProperties;
		} catch (IOException e) {
			// The stream's toString is put into this message, not a file name.
			throw new IllegalArgumentException(String.format("Unable to parse properties file %s", connectionPropertiesFileName), e);
		}
	}

	/**
	 * @param aMappingProperties
	 *            properties containing a mapping for a String to a serializable
	 *            object. Mappings will be added.
	 * @return a map containing an associated mapping if no illegal class
	 *         inclusion is found. Can not be <code>null</code>
	 */
	private static BiMap<String, Class<?>> parseMappings(final Properties aMappingProperties) {
		// Each class is loaded by Class.forName, which initializes it. An unknown class name is
		// rethrown as IllegalArgumentException.
		checkNotNull(aMappingProperties, "aMappingProperties can not be null");
		final BiMap<String, Class<?>> theAlreadyDeclaredClasses = HashBiMap.create();
		for (Map.Entry<Object, Object> theEntry : aMappingProperties.entrySet()) {
			final String theNewKey = (String) theEntry.getKey();
			Class<?> theNewValue;
			try {
				theNewValue = Class.forName((String) theEntry.getValue());
			} catch (Exception e) {
				throw new IllegalArgumentException(String.format("Class %s not found", (String) theEntry.getValue()), e);
			}
			
			checkArgument(StringUtils.isNotEmpty(theNewKey), "Can not add mapping with empty key %s", theEntry);
			checkNotNull(theNewValue, "Can not add mapping for null class %s", theEntry);
			// Rejects a mapping whose key or class is already present, because a BiMap requires
			// both to be unique. For example, two keys that both name the same class fail here.
			checkArgument(!(theAlreadyDeclaredClasses.containsKey(theNewKey) || theAlreadyDeclaredClasses.containsValue(theNewValue)),
					"Class %s is already declared in the mapping. Can not add it twice", theNewKey);

			theAlreadyDeclaredClasses.put(theNewKey, theNewValue);
		}

		return theAlreadyDeclaredClasses;
	}
}
