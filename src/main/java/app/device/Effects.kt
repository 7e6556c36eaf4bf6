/*
 * Sets up the game's feedback outputs: one SoundPool for up to eight overlapping streams with game
 * audio attributes, five clips loaded into it when the object is built, and the device's default
 * vibrator. The pool is built before the clip fields because each load call uses it.
 */
package app.device

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.solrilio.app.MainActivity
import com.solrilio.app.R

class Effects(activity: MainActivity) {
    @JvmField
    val soundPool = SoundPool.Builder()
        .setMaxStreams(8)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    /**
     * load returns a sample id right away, but SoundPool decodes the clip asynchronously, so the
     * id can be played only after loading completes.
     */
    @JvmField
    val crashSound = soundPool.load(activity, R.raw.crash, 1)
    @JvmField
    val powerupSound = soundPool.load(activity, R.raw.powerup, 1)
    @JvmField
    val tickSound = soundPool.load(activity, R.raw.tick, 1)
    @JvmField
    val newBestSound = soundPool.load(activity, R.raw.new_best, 1)
    @JvmField
    val milestoneSound = soundPool.load(activity, R.raw.score_milestone, 1)
    var ready = false
    /** Follows the saved sound setting; FrameUpdater plays no cue while it is set. */
    @JvmField
    var muted = false
    /**
     * API 31 added VibratorManager; older releases expose only the Vibrator service, hence the
     * version branch.
     */
    @JvmField
    val vibrator =
        if (Build.VERSION.SDK_INT >= 31) {
            activity.getSystemService(VibratorManager::class.java)!!.defaultVibrator
        } else {
            @Suppress("DEPRECATION") activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
}
