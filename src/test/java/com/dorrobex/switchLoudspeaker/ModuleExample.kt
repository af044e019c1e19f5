/*
 * Runs one module method named by the method system property, with JSON arguments from the args
 * property, against a Robolectric application. It then prints the callback's JSON and the
 * resulting speakerphone, audio mode and voice-call volume.
 */
package com.dorrobex.switchLoudspeaker

import android.media.AudioManager
import android.media.AudioManager.STREAM_VOICE_CALL
import com.uzmap.pkg.uzcore.UZWebView
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

// Makes one call as the engine would.
@RunWith(RobolectricTestRunner::class)
class ModuleExample {
    @Test
    fun run() {
        val module = SwitchSpeakerKTModule(UZWebView(RuntimeEnvironment.getApplication()))
        val call = UZModuleContext(JSONObject(System.getProperty("args", "{}"))) { ret, _ -> println(ret) }
        // Without a method property the name becomes jsmethod_null, and getMethod throws
        // NoSuchMethodException.
        module.javaClass.getMethod("jsmethod_" + System.getProperty("method"), call.javaClass).invoke(module, call)
        val audio = module.context().getSystemService(AudioManager::class.java)!!
        // Reads as current over maximum, e.g. "5 of 5".
        val volume = "${audio.getStreamVolume(STREAM_VOICE_CALL)} of ${audio.getStreamMaxVolume(STREAM_VOICE_CALL)}"
        println("speakerphone ${if (audio.isSpeakerphoneOn) "on" else "off"}, mode ${audio.mode}, voice-call volume $volume")
    }
}
