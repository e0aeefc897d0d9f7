package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n_2;

import com.valvirex.druglordmafiaempire.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.game.entity.ShippingEntity;
import app.ui.clicks.DialogClickListener;
import databinding.ShipmentNewsDialogBinding;
import util.StringUtils;

/**
 * Shows one message for a batch of shipments, listing delivered products and stolen products
 * separately.
 */
public final class ShipmentNewsDialogFragment extends n_2 {
    public static final int REQUEST_CODE = 0;
    public ShipmentNewsDialogBinding binding;
    public final List<ShippingEntity> shippingItems;

    /**
     * The list is stored as given and read only when the view is built. It must be non-null by
     * then, or iterator() throws.
     */
    public ShipmentNewsDialogFragment(List<ShippingEntity> shippingItems) {
        this.shippingItems = shippingItems;
    }

    @Override
    public final View m0(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_shipmentnews, container, false);
        int id = R.id.btnShipmentOk;
        ImageView btnShipmentOk = (ImageView) o_2.e(view, R.id.btnShipmentOk);
        if (btnShipmentOk != null) {
            id = R.id.imageShipment;
            if (((ImageView) o_2.e(view, R.id.imageShipment)) != null) {
                id = R.id.tvShipment;
                TextView tvShipment = (TextView) o_2.e(view, R.id.tvShipment);
                if (tvShipment != null) {
                    this.binding = (new ShipmentNewsDialogBinding((ConstraintLayout) view, btnShipmentOk, tvShipment));
                    Dialog dialog = this.m0_3;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }

                    dialog = this.m0_3;
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    // Split the product names into delivered and stolen shipments
                    ArrayList<String> completedShipments = new ArrayList<>();
                    ArrayList<String> lostShipments = new ArrayList<>();
                    Iterator<ShippingEntity> iterator = shippingItems.iterator();

                    ShippingEntity shippingItem;
                    while (iterator.hasNext()) {
                        shippingItem = iterator.next();
                        String productName = shippingItem.shippingProductName;
                        // success decides the group. Names keep their order from the list, and
                        // duplicates are kept.
                        if (shippingItem.success) {
                            completedShipments.add(productName);
                        } else {
                            lostShipments.add(productName);
                        }
                    }

                    // "isEmpty() ^ true" is the same as !isEmpty(). An empty group gives "", so
                    // its heading is left out entirely. If both groups are empty, both parts are
                    // "".
                    String completedText = completedShipments.isEmpty() ^ true ? "Your shipment arrived: " + StringUtils.join(completedShipments) : "";
                    String lostText = lostShipments.isEmpty() ^ true ? "Someone stole these products in transit: " + StringUtils.join(lostShipments) : "";

                    TextView shipmentText = this.binding.tvShipment;
                    // The delivered part comes first and the stolen part second, with " \n\n "
                    // passed as the separator.
                    completedText = androidx.emoji2.text.o_2.b(completedText, " \n\n ", lostText);
                    shipmentText.setText(completedText);

                    btnShipmentOk = this.binding.btnShipmentOk;
                    DialogClickListener clickListener = new DialogClickListener(4, this);
                    btnShipmentOk.setOnClickListener(clickListener);

                    ConstraintLayout root = this.binding.root;
                    return root;
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
