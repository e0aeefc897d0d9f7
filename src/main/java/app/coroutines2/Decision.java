package app.coroutines2;

import app.coroutines.WeaponFragment;

/**
 * Receives a WeaponGameState and, through a separate call, an int index.
 */
public interface Decision {

    public void decide(WeaponFragment.WeaponGameState decision);

    public void setIndex(int index);

}
