/*
 * Maps one of fifteen fixed city names to a drawable resource and shows it in the city image of
 * whichever of four screen bindings it was given. The city is resolved first, so an unknown name
 * throws even when the screen type has no image to set. A screen of any other type leaves every
 * view untouched.
 */
package app.gamedata;

import android.widget.ImageView;

import com.valvirex.druglordmafiaempire.R;

import com.valvirex.druglordmafiaempire.databinding.FragmentVaultBinding;
import com.valvirex.druglordmafiaempire.databinding.FragmentHomeBinding;
import com.valvirex.druglordmafiaempire.databinding.FragmentCitiesBinding;
import com.valvirex.druglordmafiaempire.databinding.FragmentVaultsBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/** Binds city names to their corresponding background drawable resources. */
public final class CityImageBinder {
    /** Target screen instance that contains a background ImageView. */
    public final ViewBinding screen;

    /**
     * The binding is stored as the general ViewBinding type; its concrete class is only tested
     * when setCityImage runs.
     */
    public CityImageBinder(final ViewBinding screen) {
        this.screen = screen;
    }

    /**
     * Matching is exact and case-sensitive, country suffix included: "Paris, France" selects
     * recyclerparis, while "paris, france" or "Paris" reach the default branch and throw
     * IllegalArgumentException.
     */
    public final void setCityImage(final String city) {
        final int resId;
        Intrinsics.checkNotNullParameter(city, "city");
        switch (city) {
            case "New York, USA":
                resId = R.drawable.recyclernewyork;
                break;
            case "Los Angeles, USA":
                resId = R.drawable.recyclerlosangeles;
                break;
            case "Boston, USA":
                resId = R.drawable.recyclerboston;
                break;
            case "Vancouver, Canada":
                resId = R.drawable.recyclervancouver;
                break;
            case "London, England":
                resId = R.drawable.recyclerlondon;
                break;
            case "Moscow, Russia":
                resId = R.drawable.recyclermoscow;
                break;
            case "Sydney, Australia":
                resId = R.drawable.recyclersydney;
                break;
            case "San Francisco, USA":
                resId = R.drawable.recyclersanfrancisco;
                break;
            case "Austin, USA":
                resId = R.drawable.recycleraustin;
                break;
            case "Miami, USA":
                resId = R.drawable.recyclermiami;
                break;
            case "Toronto, Canada":
                resId = R.drawable.recyclertoronto;
                break;
            case "St Petersburg, Russia":
                resId = R.drawable.recyclerstpetersburg;
                break;
            case "Beijing, China":
                resId = R.drawable.recyclerbeijing;
                break;
            case "Detroit, USA":
                resId = R.drawable.recyclerdetroit;
                break;
            case "Paris, France":
                resId = R.drawable.recyclerparis;
                break;
            // Throwing here also means resId is assigned on every path that reaches the screen
            // lookup below.
            default:
                throw new IllegalArgumentException("Invalid city: " + city);
        }
        // These four screens (home, cities, vault, vaults) each hold their own city image, so each
        // needs its own cast.
        final ImageView image;
        if (screen instanceof FragmentHomeBinding) {
            image = ((FragmentHomeBinding) screen).imageCity;
        } else if (screen instanceof FragmentCitiesBinding) {
            image = ((FragmentCitiesBinding) screen).imageCitiesPrices;
        } else if (screen instanceof FragmentVaultBinding) {
            image = ((FragmentVaultBinding) screen).imageVault;
        } else if (screen instanceof FragmentVaultsBinding) {
            image = ((FragmentVaultsBinding) screen).imageCitiesVault;
        } else {
            // Bindings of any other type end the call silently after the city was accepted, with
            // no exception and no image change.
            return;
        }
        // Sets the resource on the one ImageView chosen above, replacing whatever image that view
        // showed before.
        image.setImageResource(resId);
    }
}
