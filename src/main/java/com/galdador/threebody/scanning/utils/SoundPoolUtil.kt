/*
 * Plays a completion sound followed by a 100 ms vibration through a single shared instance. init
 * must run before playSound: it builds the SoundPool once, loads the sound under key 1, and
 * fetches the vibrator. Without init nothing plays and the vibration is skipped, because the
 * vibrator stays null.
 */
package com.galdador.threebody.scanning.utils

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.galdador.threebody.R

class SoundPoolUtil private constructor() {

    companion object {
        val instance: SoundPoolUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolUtil()
        }
    }

    private var soundIds: HashMap<Int, Int>? = null
    private var soundPool: SoundPool? = null
    private var vibrator: Vibrator? = null

    private fun vibrate() {
        try {
            // API 26 and later need a VibrationEffect; older versions use the duration-only
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        100,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator?.vibrate(100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun init(context: Context) {
        if (soundPool == null) {
            soundIds = HashMap(2)
            // With one stream, only one sound plays at a time. SoundPool loads asynchronously, so
            // a play call made right after init may produce no sound.
            soundPool = SoundPool.Builder().setMaxStreams(1).build()?.also {
                soundIds!!.put(
                    1,
                    it.load(context, R.raw.qrcode_completed, 1)
                )
            }
        }
        if (vibrator == null) {
            // The safe cast leaves vibrator null if the service is missing or is not a Vibrator.
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    fun playSound() {
        soundIds?.let {
            // -1 marks a missing entry so that no play call is made.
            val soundId = it[1] ?: -1

            if (soundId != -1) {
                // Full left and right volume, priority 1, no loop, normal rate.
                soundPool?.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
        vibrate()
    }

}
