/*
 * Exposes JavaScript-callable methods that route the device's audio between speaker and earpiece.
 * jsmethod_switchType reads the "type" argument, turns it into a boolean for setAudioStreamType,
 * then calls MouleUtil.succes. The AudioManager is fetched lazily on the first switch and cached
 * in a field.
 */
package com.dorrobex.switchLoudspeaker

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils

import com.dorrobex.switchLoudspeaker.Utils.MouleUtil
import com.uzmap.pkg.uzcore.UZWebView
import com.uzmap.pkg.uzcore.uzmodule.UZModule
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext

class SwitchSpeakerKTModule(webView: UZWebView) : UZModule(webView) {

    /**
     * Null until the first switch. initAudioManager fills it, so every !! below relies on that
     * call running first.
     */
    var audioManager: AudioManager? = null

    fun jsmethod_test(uzModuleContext: UZModuleContext) {
        MouleUtil.succes(uzModuleContext)
    }

    // "loudspeaker" routes audio to the speaker, any other type to the earpiece
    fun jsmethod_switchType(uzModuleContext: UZModuleContext) {
        // A missing "type" defaults to "receiver", so the earpiece is chosen when no argument is
        // given.
        val type = uzModuleContext.optString("type", "receiver")
        val isSpeaker = TextUtils.equals("loudspeaker", type)
        setAudioStreamType(isSpeaker)
        MouleUtil.succes(uzModuleContext)
    }

    fun setAudioStreamType(speaker: Boolean) {
        initAudioManager()
        if (speaker) {
            audioManager!!.isSpeakerphoneOn = true
            audioManager!!.mode = AudioManager.MODE_NORMAL
            // Writes back the system stream's current volume, leaving the level unchanged. The
            // flag value 0 requests no volume UI.
            audioManager!!.setStreamVolume(AudioManager.STREAM_SYSTEM,
                    audioManager!!.getStreamVolume(AudioManager.STREAM_SYSTEM),
                    0)
        } else {
            audioManager!!.isSpeakerphoneOn = false
            // Both branches raise the voice-call stream to its maximum. Only the mode differs:
            // MODE_IN_COMMUNICATION from Lollipop onward, MODE_IN_CALL before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                audioManager!!
                        .mode = AudioManager.MODE_IN_COMMUNICATION
                audioManager!!
                        .setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                audioManager!!.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                0)
            } else {
                audioManager!!
                        .mode = AudioManager.MODE_IN_CALL
                audioManager!!
                        .setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                audioManager!!.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                0)
            }
        }
    }

    private fun initAudioManager() {
        if (audioManager == null) {
            audioManager = context().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
    }
}
