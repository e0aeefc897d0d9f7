package app.gamedata;

import com.valvirex.druglordmafiaempire.databinding.FragmentPricesBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the prices screen's binding but exposes it only as ViewBinding.
 */
public final class ScreenHolder {

    /** The screen binding held by this holder. */
    public final ViewBinding screen;
    public ScreenHolder(final FragmentPricesBinding screen) {
        this.screen = screen;
    }
}
