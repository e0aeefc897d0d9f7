/*
 * Declares callbacks only and holds no state, so an implementer must keep the chosen shipper
 * itself until the confirmation arrives.
 */
package app.gamedata;

import app.game.entity.ShipperEntity;

/**
 * Callback for picking a shipper: one call with the chosen ShipperEntity, then onShipmentConfirmed
 * when the player confirms the shipment with that shipper.
 */
public interface ShipperChoiceListener {
    void onShipperChosen(ShipperEntity shipper);

    void onShipmentConfirmed();
}
