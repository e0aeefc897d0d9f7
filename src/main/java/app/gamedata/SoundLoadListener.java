package app.gamedata;

import android.media.SoundPool;

/**
 * Sets owner.loaded when any one listed id finishes loading. The flag therefore does not mean that
 * all sixteen sounds are ready.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer owner;

    // Constructor to initialize the listener with the owner (SoundPlayer)
    public SoundLoadListener(SoundPlayer owner) {
        this.owner = owner;
    }

    /**
     * The status argument is not read, so a matching id sets the flag whatever its load result.
     */
    @Override
    public final void onLoadComplete(SoundPool soundPool, int soundId, int status) {
        // Check if the soundId corresponds to any of the owner's sounds
        if (soundId == owner.flyAwaySoundId ||
                soundId == owner.buySellSoundId ||
                soundId == owner.areaDisruptorSoundId ||
                soundId == owner.enemyPoliceSoundId ||
                soundId == owner.flamethrowerSoundId ||
                soundId == owner.handGranadeSoundId ||
                soundId == owner.knifeSoundId ||
                soundId == owner.machineGunSoundId ||
                soundId == owner.pistolSoundId ||
                soundId == owner.rocketLauncherSoundId ||
                soundId == owner.shotgunSoundId ||
                soundId == owner.dynamiteSoundId ||
                soundId == owner.moneySoundId1 ||
                soundId == owner.moneySoundId2 ||
                soundId == owner.moneySoundId3 ||
                soundId == owner.moneySoundId4) {
            // If soundId matches one of the sounds, set loaded to true
            owner.loaded = true;
        }
    }
}
