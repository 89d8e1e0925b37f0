/*
 * Loads the caller's asset as Java properties and builds PushRegistrationManagerImpl from the
 * application context, the given channel and the sender_id value. For the sample file shown, the
 * sender id is the string "123456789".
 */
package com.fenrero.android.notifmanager.registration;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.fenrero.android.network.clientchannel.ClientChannel;
import com.fenrero.android.notifmanager.registration.impl.PushRegistrationManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Builds the {@link PushRegistrationManager} from an asset properties file holding the GCM sender id:
 * <pre>sender_id=123456789</pre>
 */
public final class PushRegistrationManagerFactory {

	public static final String SENDER_ID = "sender_id";

	private PushRegistrationManagerFactory() {
	}

	public static PushRegistrationManager build(final Context aContext, final ClientChannel aClientChannel,
			final String aPropertiesFileName) {
		Preconditions.checkNotNull(aContext, "aContext cannot be null");
		final Properties lProperties = new Properties();
		try (InputStream lInputStream = aContext.getAssets().open(aPropertiesFileName)) {
			lProperties.load(lInputStream);
		}
		catch (IOException e) {
			// A missing or unreadable asset turns into this unchecked exception, so callers need
			// no catch of their own.
			throw new IllegalArgumentException("Cannot read " + aPropertiesFileName, e);
		}
		// A file without a sender_id key passes null here, because nothing in this method checks
		// the value.
		return new PushRegistrationManagerImpl(aContext.getApplicationContext(), aClientChannel,
				lProperties.getProperty(SENDER_ID));
	}
}
