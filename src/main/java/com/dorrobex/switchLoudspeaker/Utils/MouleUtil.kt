package com.dorrobex.switchLoudspeaker.Utils

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext
import org.json.JSONObject

object MouleUtil {

    /**
     * Answers the call's JavaScript callback with {"status": true}.
     */
    fun succes(uzModuleContext: UZModuleContext) {
        uzModuleContext.success(JSONObject().put("status", true), true)
    }
}
