// Stand-in for the GeneXus core's Services: its Log writes to Android's log.
package com.genexus.android.core.base.services

object Services {
    object Log {
        fun error(tag: String, message: String, throwable: Throwable? = null) = android.util.Log.e(tag, message, throwable)
    }
}
