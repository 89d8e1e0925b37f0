package com.fenrero.android.log;

import android.util.Log;

/**
 * A Logger that indirects to Android specific Log. <br />
 * If log messages are constructed by calling a String.format which is slow, you
 * should prefer to call the Logger with a pattern and some varargs so the
 * String.format will be done only if the log will be shown.
 */
public class Logger {

	private Logger() {
		// hidden constructor for utility class
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aMessageFormat
	 *            The message you would like logged.
	 */
	public static void v(String aMessageFormat) {
		// Delegates with the fixed tag "FenreroSDK"; since that tag is under 23 characters it
		// reaches Log unchanged after truncation.
		v("FenreroSDK", aMessageFormat);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void v(String aMessageFormat, Object... anArguments) {
		// A call with no varargs and one String resolves to the single-argument overload above, so
		// this path runs only when at least one argument, or an explicit array, is passed.
		v("FenreroSDK", aMessageFormat, anArguments);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void v(String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		// The Throwable must come before the varargs; placed among the varargs it would only be
		// formatted into the message and its stack trace would not be logged.
		v("FenreroSDK", aMessageFormat, aThrowable, anArguments);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void v(String aMessage, Throwable aThrowable) {
		// Unlike the format overloads, the message is logged verbatim, so a '%' in it is never
		// interpreted.
		v("FenreroSDK", aMessage, aThrowable);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 */
	public static void v(String aTag, String aMessage) {
		// The tag is truncated before the isLoggable check so that the check and the log call use
		// the same tag; a null tag throws NullPointerException here, before anything is logged.
		final String tag = truncateTag(aTag);
		// Whether VERBOSE passes depends on the per-tag log level set on the device, so the
		// message may be dropped silently.
		if (Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, aMessage);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void v(String aTag, String aMessageFormat, Object... anArguments) {
		// Formatting happens only after the level check passes, so a disabled level costs no
		// String.format work.
		final String tag = truncateTag(aTag);
		// A malformed pattern, or a specifier without a matching argument, makes String.format
		// throw only when the level is enabled, so such errors can stay hidden while logging is
		// off.
		if (Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, String.format(aMessageFormat, anArguments));
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void v(String aTag, String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		// Same as the plain format overload, except that aThrowable is handed to Log so its stack
		// trace is appended.
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, String.format(aMessageFormat, anArguments), aThrowable);
	}

	/**
	 * Send a VERBOSE log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void v(String aTag, String aMessage, Throwable aThrowable) {
		// The message is passed unformatted together with the throwable.
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, aMessage, aThrowable);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aMessageFormat
	 *            The message you would like logged.
	 */
	public static void d(String aMessageFormat) {
		// Delegates with the "FenreroSDK" tag; the message is not treated as a format pattern.
		d("FenreroSDK", aMessageFormat);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void d(String aMessageFormat, Object... anArguments) {
		// Resolved only when at least one format argument is supplied; otherwise the single-String
		// overload is chosen.
		d("FenreroSDK", aMessageFormat, anArguments);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void d(String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		// The Throwable is a separate parameter so that Log receives it and prints its stack
		// trace.
		d("FenreroSDK", aMessageFormat, aThrowable, anArguments);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void d(String aMessage, Throwable aThrowable) {
		d("FenreroSDK", aMessage, aThrowable);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 */
	public static void d(String aTag, String aMessage) {
		// Truncation must come first, so that the level check and the log call see the same tag.
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, aMessage);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void d(String aTag, String aMessageFormat, Object... anArguments) {
		final String tag = truncateTag(aTag);
		// Formatting is deferred until after the DEBUG level check, which keeps disabled DEBUG
		// calls cheap.
		if (Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, String.format(aMessageFormat, anArguments));
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void d(String aTag, String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, String.format(aMessageFormat, anArguments), aThrowable);
	}

	/**
	 * Send a DEBUG log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void d(String aTag, String aMessage, Throwable aThrowable) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, aMessage, aThrowable);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aMessageFormat
	 *            The message you would like logged.
	 */
	public static void i(String aMessageFormat) {
		// Delegates with the "FenreroSDK" tag.
		i("FenreroSDK", aMessageFormat);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void i(String aMessageFormat, Object... anArguments) {
		i("FenreroSDK", aMessageFormat, anArguments);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void i(String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		i("FenreroSDK", aMessageFormat, aThrowable, anArguments);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void i(String aMessage, Throwable aThrowable) {
		i("FenreroSDK", aMessage, aThrowable);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 */
	public static void i(String aTag, String aMessage) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.INFO))
			Log.i(tag, aMessage);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void i(String aTag, String aMessageFormat, Object... anArguments) {
		final String tag = truncateTag(aTag);
		// String.format runs only when INFO is loggable for the truncated tag.
		if (Log.isLoggable(tag, Log.INFO))
			Log.i(tag, String.format(aMessageFormat, anArguments));
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void i(String aTag, String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.INFO))
			Log.i(tag, String.format(aMessageFormat, anArguments), aThrowable);
	}

	/**
	 * Send a INFO log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            The exception to log
	 */
	public static void i(String aTag, String aMessage, Throwable aThrowable) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.INFO))
			Log.i(tag, aMessage, aThrowable);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aMessageFormat
	 *            The message you would like logged.
	 */
	public static void w(String aMessageFormat) {
		// Delegates with the "FenreroSDK" tag.
		w("FenreroSDK", aMessageFormat);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void w(String aMessageFormat, Object... anArguments) {
		w("FenreroSDK", aMessageFormat, anArguments);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void w(String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		w("FenreroSDK", aMessageFormat, aThrowable, anArguments);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void w(String aMessage, Throwable aThrowable) {
		w("FenreroSDK", aMessage, aThrowable);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 */
	public static void w(String aTag, String aMessage) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.WARN))
			Log.w(tag, aMessage);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void w(String aTag, String aMessageFormat, Object... anArguments) {
		final String tag = truncateTag(aTag);
		// String.format runs only when WARN is loggable for the truncated tag.
		if (Log.isLoggable(tag, Log.WARN))
			Log.w(tag, String.format(aMessageFormat, anArguments));
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void w(String aTag, String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.WARN))
			Log.w(tag, String.format(aMessageFormat, anArguments), aThrowable);
	}

	/**
	 * Send a WARN log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            The exception to log
	 */
	public static void w(String aTag, String aMessage, Throwable aThrowable) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.WARN))
			Log.w(tag, aMessage, aThrowable);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aMessageFormat
	 *            The message you would like logged.
	 */
	public static void e(String aMessageFormat) {
		// Delegates with the "FenreroSDK" tag.
		e("FenreroSDK", aMessageFormat);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void e(String aMessageFormat, Object... anArguments) {
		e("FenreroSDK", aMessageFormat, anArguments);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void e(String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		e("FenreroSDK", aMessageFormat, aThrowable, anArguments);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void e(String aMessage, Throwable aThrowable) {
		e("FenreroSDK", aMessage, aThrowable);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 */
	public static void e(String aTag, String aMessage) {
		final String tag = truncateTag(aTag);
		// ERROR output is filtered by isLoggable like every other level, so even errors are
		// dropped when the tag's level is set above ERROR.
		if (Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, aMessage);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 */
	public static void e(String aTag, String aMessageFormat, Object... anArguments) {
		final String tag = truncateTag(aTag);
		// String.format runs only when ERROR is loggable for the truncated tag.
		if (Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, String.format(aMessageFormat, anArguments));
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessageFormat
	 *            A String.format pattern (see {@linkplain Formatter Java
	 *            Formatter})
	 * @param anArguments
	 *            the arguments referenced by the format specifiers in the
	 *            format string. If there are more arguments than format
	 *            specifiers, the extra arguments are ignored. The number of
	 *            arguments is variable and may be zero. The maximum number of
	 *            arguments is limited by the maximum dimension of a Java array
	 *            as defined by <cite>The Java Virtual Machine Specification</cite>
	 * @param aThrowable
	 *            An exception to log
	 */
	public static void e(String aTag, String aMessageFormat, Throwable aThrowable, Object... anArguments) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, String.format(aMessageFormat, anArguments), aThrowable);
	}

	/**
	 * Send a ERROR log message
	 * 
	 * @param aTag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param aMessage
	 *            The message you would like logged.
	 * @param aThrowable
	 *            The exception to log
	 */
	public static void e(String aTag, String aMessage, Throwable aThrowable) {
		final String tag = truncateTag(aTag);
		if (Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, aMessage, aThrowable);
	}

	/**
	 * Truncates a tag of 23 or more characters to its first 22 characters
	 * 
	 * @param aTag
	 *            the full tag
	 * @return a tag of at most 22 characters when truncated, else the tag
	 *         itself
	 */
	private static String truncateTag(String aTag) {
		// Tags of 23 or more characters are cut to 22, e.g. a 30-character tag keeps characters 0
		// to 21. A 22-character tag is kept whole, and a null tag throws NullPointerException.
		return (aTag.length() >= 23)
				? aTag.substring(0, 22)
				: aTag;
	}
}
