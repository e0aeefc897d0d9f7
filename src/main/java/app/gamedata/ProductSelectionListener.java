package app.gamedata;

import app.game.entity.ShipperEntity;

/**
 * Callback for picking a shipper: one call with the chosen ShipperEntity, or onSelectionCancelled
 * when no choice is made.
 */
public interface ProductSelectionListener {
    void onProductSelected(ShipperEntity shipper);

    void onSelectionCancelled();
}
