/*
 * Handles bottom navigation taps for MainActivity. Most items only swap the bottom bar to another
 * menu through setupNavigation, while home also navigates back to the home destination. Premium
 * navigates without changing the menu, and any other item is navigated to by its own id.
 * initialMenuId records which menu this handler was built for.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;

public final class NavigationItemSelectedHandler implements NavigationBarView.OnItemSelectedListener {
    public final int initialMenuId;
    public final MainActivity activity;

    public NavigationItemSelectedHandler(MainActivity activity, int initialMenuId) {
        this.activity = activity;
        this.initialMenuId = initialMenuId;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning false keeps the tapped item from being shown as selected, since these items
        // swap or rebuild the menu; only the default case returns true.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                NavController navController = this.activity.navController;

                NavDestination navDestination = navController.getCurrentDestination();

                // Already on home: the menu is rebuilt only when this handler belongs to another
                // menu, so tapping home on the main menu does nothing.
                if (navDestination != null && navDestination.getId() == R.id.navigation_home) {
                    if (this.initialMenuId == R.menu.bottom_nav_menu_main) {
                        return false;
                    }
                    this.activity.setupNavigation(R.menu.bottom_nav_menu_main);
                    return false;
                }

                // From any other screen, home is navigated to before the main menu is set.
                navController.navigate(R.id.navigation_home, null);
                this.activity.setupNavigation(R.menu.bottom_nav_menu_main);
                return false;
            case R.id.navigation_infos:
                this.activity.setupNavigation(R.menu.bottom_nav_menu_infos);
                return false;
            case R.id.navigation_places:
                this.activity.setupNavigation(R.menu.bottom_nav_menu_places);
                return false;
            case R.id.navigation_premium:
                NavController premiumNavController = this.activity.navController;
                premiumNavController.navigate(R.id.navigation_premium, null);
                return false;
            case R.id.navigation_shop:
                this.activity.setupNavigation(R.menu.bottom_nav_menu_shop);
                return false;
            default:
                NavController navigationController = this.activity.navController;
                navigationController.navigate(item.getItemId(), null);
                return true;
        }
    }

}
