/*
 * Reports how finished shipments turned out. It checks that the layout's required views exist and
 * builds the binding. It then sorts each shipment's product name into an arrived list or a stolen
 * list by its success flag and shows both in one text view. The OK button gets a listener holding
 * this fragment. The shipment list comes from the constructor; a fragment re-created by the system
 * has none and dismisses itself.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.game.entity.ShippingEntity;
import app.ui.clicks.DialogClickListener;
import com.valvirex.druglordmafiaempire.databinding.DialogShipmentnewsBinding;
import kotlin.collections.CollectionsKt;

public final class ShipmentNewsDialogFragment extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    public DialogShipmentnewsBinding binding;
    /**
     * Read only in onCreateView. It is null only when the no-argument constructor was used.
     */
    public final List<ShippingEntity> shippingItems;

    public ShipmentNewsDialogFragment(List<ShippingEntity> shippingItems) {
        this.shippingItems = shippingItems;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public ShipmentNewsDialogFragment() {
        this(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
        // Returning before inflating keeps the loop below from running over a null list.
        if (shippingItems == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_shipmentnews, container, false);
        // id always holds the view being looked up next, so a failed lookup can be named in the
        // exception at the end.
        int id = R.id.btnShipmentOk;
        ImageView btnShipmentOk = (ImageView) ViewBindings.findChildViewById(view, R.id.btnShipmentOk);
        if (btnShipmentOk != null) {
            id = R.id.imageShipment;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageShipment)) != null) {
                id = R.id.tvShipment;
                TextView tvShipment = (TextView) ViewBindings.findChildViewById(view, R.id.tvShipment);
                if (tvShipment != null) {
                    this.binding = (new DialogShipmentnewsBinding((ConstraintLayout) view, btnShipmentOk, tvShipment));
                    Dialog dialog = this.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }

                    // Only outside taps are blocked; setCancelable is not called in this class.
                    dialog = this.getDialog();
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
                        // Names keep list order and duplicates are kept, so two failed shipments
                        // of the same product list that name twice.
                        if (shippingItem.success) {
                            completedShipments.add(productName);
                        } else {
                            lostShipments.add(productName);
                        }
                    }

                    // isEmpty() ^ true means "not empty". joinToString with limit -1 joins every
                    // name with ", " and never truncates, so the "..." is not used. An empty list
                    // gives an empty part.
                    String completedText = completedShipments.isEmpty() ^ true ? "Your shipment arrived: " + CollectionsKt.joinToString(completedShipments, ", ", "", "", -1, "...", null) : "";
                    String lostText = lostShipments.isEmpty() ^ true ? "Someone stole these products in transit: " + CollectionsKt.joinToString(lostShipments, ", ", "", "", -1, "...", null) : "";

                    TextView shipmentText = this.binding.tvShipment;
                    // The separator is always added. With arrivals A and C and theft B the text is
                    // "Your shipment arrived: A, C", a blank line, then "Someone stole these
                    // products in transit: B". With no thefts the text simply ends after the blank
                    // line.
                    completedText = completedText + " \n\n " + lostText;
                    shipmentText.setText(completedText);

                    btnShipmentOk = this.binding.btnShipmentOk;
                    // The value 4 and this fragment go to the listener that handles the OK tap.
                    DialogClickListener clickListener = new DialogClickListener(4, this);
                    btnShipmentOk.setOnClickListener(clickListener);

                    ConstraintLayout root = this.binding.root;
                    return root;
                }
            }
        }

        // id is the view whose lookup returned null; its resource name is used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
