// Stand-in for the APICloud engine's module base and call context.
package com.uzmap.pkg.uzcore.uzmodule

import com.uzmap.pkg.uzcore.UZWebView
import org.json.JSONObject

open class UZModule(private val webView: UZWebView) {
    fun context() = webView.context
}

// One JavaScript call: its JSON arguments and its callback.
class UZModuleContext(private val args: JSONObject, private val callback: (JSONObject, Boolean) -> Unit) {
    fun optString(name: String, defaultValue: String): String = args.optString(name, defaultValue)

    fun success(ret: JSONObject, delete: Boolean) = callback(ret, delete)
}
