/*
 * Starts a purchase of the 200-days pack through the premium screen's billing connector when its
 * view is clicked.
 */
package listeners;

import android.view.View;

import app.data.AppFlags;

import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

/**
 * The 200-days button's listener on the premium screen: buys the 200-days pack through the fragment's billing
 * connector, as the other packs' listeners buy theirs in their PremiumFragment branch.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a PremiumFragment attached to an activity: any other type fails this
        // cast, and requireActivity throws if the fragment is detached.
        PremiumFragment fragment = (PremiumFragment) this.target;
        fragment.billingConnector.purchase(fragment.requireActivity(), AppFlags.defaults.days200);
    }
}
