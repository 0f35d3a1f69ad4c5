package com.welrenia.kaprukamobile.util

import com.welrenia.kaprukamobile.BuildConfig

/**
 * Wrapper around android.util.Log that writes only in debug builds; every method returns -1 when
 * logging is off.
 */
object Log {
    val VERBOSE = 2
    val DEBUG = 3
    val INFO = 4
    val WARN = 5
    val ERROR = 6
    val ASSERT = 7
    /**
     * Fixed at build time from BuildConfig.DEBUG, so release builds never write any log through
     * this object.
     */
    private val isShow = BuildConfig.DEBUG
    /**
     * Send a [.VERBOSE] log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun v(tag: String, msg: String): Int {
        // -1 marks "not logged"; otherwise the platform's return value is passed on unchanged.
        return if (isShow) android.util.Log.v(tag, msg) else -1
    }

    /**
     * Send a [.VERBOSE] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun v(tag: String, msg: String, tr: Throwable): Int {
        return if (isShow) android.util.Log
            .v(tag, msg, tr) else -1
    }

    /**
     * Send a [.DEBUG] log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun d(tag: String, msg: String): Int {
        return if (isShow) android.util.Log.d(tag, msg) else -1
    }

    /**
     * Send a [.DEBUG] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun d(tag: String, msg: String, tr: Throwable): Int {
        return if (isShow) android.util.Log
            .d(tag, msg, tr) else -1
    }

    /**
     * Send an [.INFO] log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun i(tag: String, msg: String): Int {
        return if (isShow) android.util.Log.i(tag, msg) else -1
    }

    /**
     * Send a [.INFO] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun i(tag: String, msg: String, tr: Throwable): Int {
        return if (isShow) android.util.Log
            .i(tag, msg, tr) else -1
    }

    /**
     * Send a [.WARN] log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun w(tag: String, msg: String): Int {
        return if (isShow) android.util.Log.w(tag, msg) else -1
    }

    /**
     * Send a [.WARN] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun w(tag: String, msg: String, tr: Throwable): Int {
        return if (isShow) android.util.Log
            .w(tag, msg, tr) else -1
    }

    /**
     * A separate Exception overload; Kotlin picks the most specific type, so an Exception argument
     * always lands here.
     */
    fun w(tag: String, msg: String, tr: Exception): Int {
        return if (isShow) android.util.Log
            .w(tag, msg, tr) else -1
    }

    /** Send a `WARN` log message and log the exception.  */
    fun w(tag: String, tr: Throwable): Int {
        // An empty message is passed so only the throwable's stack trace carries the information.
        return if (isShow) android.util.Log.w(
            tag,
            "",
            tr
        ) else -1
    }

    /**
     * Send an [.ERROR] log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    fun e(tag: String, msg: String): Int {
        return if (isShow) android.util.Log.e(tag, msg) else -1
    }
    /**
     * Send a [.ERROR] log message and log the exception.
     * @param tag Used to identify the source of a log message.  It usually identifies
     * the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    fun e(tag: String, msg: String, tr: Throwable): Int {
        return if (isShow) android.util.Log
            .e(tag, msg, tr) else -1
    }

    /**
     * Formatting is skipped when logging is off, so release builds pay no String.format cost. With
     * text "count=%d" and args 5 the message is "count=5".
     */
    fun d(tag: String, text: String, vararg args: Any?): Int {
        return if (!isShow) {
            -1
        } else {
            // A format string and args that do not match throw IllegalFormatException, but only in
            // debug builds.
            val message = String.format(text, *args)
            d(tag, message)
        }
    }

    /**
     * The throwable comes before the format string so the vararg stays last and calls do not clash
     * with d(tag, msg, tr).
     */
    fun d(tag: String, t: Throwable, text: String, vararg args: Any?): Int {
        if (!isShow) {
            return -1
        } else {
            val message = String.format(text, *args)
            return d(tag, message, t)
        }
    }

    /**
     * Same order as the d variant: tag, throwable, format, args. The formatted text goes to e(tag,
     * msg, tr).
     */
    fun e(tag: String, t: Throwable, text: String, vararg args: Any?): Int {
        if (!isShow) {
            return -1
        } else {
            val message = String.format(text, *args)
            return e(tag, message, t)
        }
    }

    /**
     * This vararg overload only formats the text, then passes the result on to e(tag, msg).
     */
    fun e(tag: String, text: String, vararg args: Any?): Int {
        return if (!isShow) {
            -1
        } else {
            val message = String.format(text, *args)
            e(tag, message)
        }
    }

    /**
     * The formatted result goes to the two-argument v, which checks isShow again but by then
     * always logs.
     */
    fun v(tag: String, text: String, vararg args: Any?): Int {
        return if (!isShow) {
            -1
        } else {
            val message = String.format(text, *args)
            v(tag, message)
        }
    }
}
