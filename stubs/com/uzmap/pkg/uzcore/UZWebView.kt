// Stand-in for the APICloud engine's web view: it carries the Android Context.
package com.uzmap.pkg.uzcore

import android.content.Context

class UZWebView(val context: Context)
