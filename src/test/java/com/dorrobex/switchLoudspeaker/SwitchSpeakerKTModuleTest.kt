/*
 * Checks SwitchSpeakerKTModule on Robolectric's audio service. Each test calls a jsmethod_ entry
 * with JSON arguments, then compares the audio state and the callback text collected in result.
 */
package com.dorrobex.switchLoudspeaker

import android.media.AudioManager.*
import com.uzmap.pkg.uzcore.UZWebView
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext
import org.json.JSONObject
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SwitchSpeakerKTModuleTest {
    val module = SwitchSpeakerKTModule(UZWebView(RuntimeEnvironment.getApplication()))
    var result = ""

    // Each callback appends its JSON text to result, so later calls concatenate onto earlier
    // output.
    fun call(args: String) = UZModuleContext(JSONObject(args)) { ret, _ -> result += ret }

    @Test
    fun switchType() {
        module.jsmethod_switchType(call("""{"type":"loudspeaker"}"""))
        val audio = module.audioManager!!
        // After the loudspeaker call, result must hold exactly one status-true object.
        Assert.assertEquals(listOf(true, MODE_NORMAL, "{\"status\":true}"), listOf(audio.isSpeakerphoneOn, audio.mode, result))
        // With no type given, the test expects the speakerphone off, communication mode and
        // voice-call volume at its maximum.
        module.jsmethod_switchType(call("{}"))
        Assert.assertEquals(listOf(false, MODE_IN_COMMUNICATION, audio.getStreamMaxVolume(STREAM_VOICE_CALL)),
                listOf(audio.isSpeakerphoneOn, audio.mode, audio.getStreamVolume(STREAM_VOICE_CALL)))
    }

    @Test
    fun test() {
        module.jsmethod_test(call("{}"))
        Assert.assertEquals("""{"status":true}""", result)
    }
}
