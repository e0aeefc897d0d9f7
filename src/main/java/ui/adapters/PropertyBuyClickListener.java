/*
 * Click handler for a property row's button that picks which listener callback to call. A premium
 * property, while the player has no premium, goes to onRequirementNotMet. A level below 1 goes to
 * onPropertyPurchase, and any higher level goes to onPropertyUpgrade.
 */
package ui.adapters;

import android.view.View;

import app.data.AppFlags;
import app.game.entity.PropertyEntity;

public final class PropertyBuyClickListener implements View.OnClickListener {
    public final PropertyEntity property;
    public final PropertyAdapter adapter;

    public PropertyBuyClickListener(PropertyEntity property, PropertyAdapter adapter) {
        this.property = property;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The premium check comes first, so a locked premium property never reaches the purchase
        // or upgrade callbacks.
        if ((property.propertyPremium == 1) && AppFlags.defaults.premium == 0) {
            adapter.listener.onRequirementNotMet();
        } else if (property.propertyLevel < 1) {
            adapter.listener.onPropertyPurchase(property, adapter);
        } else {
            adapter.listener.onPropertyUpgrade(property, adapter);
        }
    }
}
