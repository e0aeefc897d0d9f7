/*
 * Loads a fixed set of game sound effects into one SoundPool when constructed, and plays some of
 * them scaled to the device's music volume. The constructor registers a load-complete listener
 * first, then queues every raw resource. Each load returns a sound ID at once while decoding goes
 * on in the background. The play methods stay silent until loaded is true and the sound setting in
 * AppFlags equals 1.
 */
package app.gamedata

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R

class SoundPlayer(context: MainActivity) {
    /**
     * Gate for the play methods; it starts false and nothing in this class sets it, so it relies
     * on the listener registered in init, which receives this instance.
     */
    @JvmField var loaded: Boolean = false
    @JvmField val flyAwaySoundId : Int
    @JvmField val buySellSoundId : Int
    @JvmField val areaDisruptorSoundId : Int
    @JvmField val dynamiteSoundId : Int
    @JvmField val enemyPoliceSoundId : Int
    @JvmField val flamethrowerSoundId : Int
    @JvmField val handGranadeSoundId : Int
    @JvmField val knifeSoundId : Int
    @JvmField val machineGunSoundId : Int
    @JvmField val pistolSoundId : Int
    @JvmField val rocketLauncherSoundId : Int
    @JvmField val shotgunSoundId : Int
    @JvmField val moneySoundId1 : Int
    @JvmField val moneySoundId2 : Int
    @JvmField val moneySoundId3 : Int
    @JvmField val moneySoundId4 : Int
    @JvmField val soundPool : android.media.SoundPool
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    init {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME) // Use USAGE_GAME for games
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // Use CONTENT_TYPE_SONIFICATION for game sounds
            .build()

        // With three streams, a fourth overlapping play makes SoundPool either stop a running
        // stream or skip the new one rather than mix four sounds.
        soundPool = SoundPool.Builder()
            .setMaxStreams(3) // Maximum number of sounds playing at the same time
            .setAudioAttributes(audioAttributes)
            .build()

        // Registered before any load call, so completion events for the first sounds cannot fire
        // while no listener is attached.
        soundPool.setOnLoadCompleteListener(SoundLoadListener(this))

        flyAwaySoundId = soundPool.load(context, R.raw.soundflyaway, 1)
        buySellSoundId = soundPool.load(context, R.raw.soundbuysell, 1)
        areaDisruptorSoundId = soundPool.load(context, R.raw.soundareadisruptor, 1)
        enemyPoliceSoundId = soundPool.load(context, R.raw.soundenemypolice, 1)
        flamethrowerSoundId = soundPool.load(context, R.raw.soundflamethrower, 1)
        handGranadeSoundId = soundPool.load(context, R.raw.soundhandgranade, 1)
        knifeSoundId = soundPool.load(context, R.raw.soundknife, 1)
        machineGunSoundId = soundPool.load(context, R.raw.soundmachinegun, 1)
        pistolSoundId = soundPool.load(context, R.raw.soundpistol, 1)
        rocketLauncherSoundId = soundPool.load(context, R.raw.soundrocketlauncher, 1)
        shotgunSoundId = soundPool.load(context, R.raw.soundshotgun, 1)
        dynamiteSoundId = soundPool.load(context, R.raw.sounddynamite, 1)
        moneySoundId1 = soundPool.load(context, R.raw.soundwhereisthemoney1, 1)
        moneySoundId2 = soundPool.load(context, R.raw.soundwhereisthemoney2, 1)
        moneySoundId3 = soundPool.load(context, R.raw.soundwhereisthemoney3, 1)
        moneySoundId4 = soundPool.load(context, R.raw.soundwhereisthemoney4, 1)
    }

    /**
     * Current over maximum volume of the music stream, giving a value from 0 to 1; for example 6
     * of 15 gives 0.4, used for both channels.
     */
    fun getVolumeRatio(): Float {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        return (currentVolume.toFloat() / maxVolume)
    }

    fun playBuySellSound() {
        if (this.loaded) {
            val volume = getVolumeRatio()
            if (AppFlags.defaults.soundOnOff == 1) {
                // Priority 1, loop 0 plays the sound once, and rate 1F is normal speed; the same
                // volume goes to the left and right channels.
                soundPool.play(buySellSoundId, volume, volume, 1, 0, 1F)
            }
        }
    }

    fun playFlyAwaySound() {
        if (this.loaded) {
            val volume = getVolumeRatio()
            if (AppFlags.defaults.soundOnOff == 1) {
                soundPool.play(flyAwaySoundId, volume, volume, 1, 0, 1F)
            }
        }
    }
}
