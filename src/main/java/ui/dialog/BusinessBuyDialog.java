/*
 * Shows a confirmation dialog for buying one business. onCreateView inflates the layout and looks
 * up four required views one after another. It wraps three of them in a DialogBusinessbuyBinding,
 * fills the prompt with the business's name and price, and attaches click listeners to the buy and
 * cancel buttons before returning the root view. A missing view stops the build with a
 * NullPointerException that names it. The business, view model and adapter are fixed at
 * construction and never change.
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

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import ui.adapters.BusinessAdapter;
import com.valvirex.druglordmafiaempire.databinding.DialogBusinessbuyBinding;
import app.ui.clicks.MenuClickListener;
import com.valvirex.druglordmafiaempire.R;
import app.game.entity.BusinessEntity;
import app.gamedata.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.BusinessViewModel;

public final class BusinessBuyDialog extends DialogFragment {

    /**
     * Rebuilt from the fragment's context on every onCreateView call; null until then.
     */
    public SecurePreferences securePreferences;

    /**
     * Source of the name and price shown in the prompt.
     */
    public final BusinessEntity businessArgs;
    /**
     * Null until onCreateView finds all required views; every later read checks it.
     */
    public DialogBusinessbuyBinding binding;
    public final BusinessViewModel viewModel;

    public final static int DEFAULT_INDEX = 0;

    public final BusinessAdapter adapter;

    public BusinessBuyDialog(
        BusinessEntity businessArgs,
        BusinessViewModel viewModel,
        BusinessAdapter adapter
    ) {
        this.businessArgs = businessArgs;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Inflated with attachToRoot false, so the fragment, not this call, adds the view to
        // container.
        View view = layoutInflater.inflate(R.layout.dialog_businessbuy, container, false);
        // viewId always holds the ID of the lookup in progress, so when one returns null the error
        // at the end names that view; for example, a missing cancel button leaves viewId at
        // btnDialogBusinessBuyCancel.
        int viewId = R.id.btnDialogBusinessBuy;


        ImageView btnDialogBusinessBuy = (ImageView) ViewBindings.findChildViewById(
            view,
            R.id.btnDialogBusinessBuy
        );

        if (btnDialogBusinessBuy != null) {
            viewId = R.id.btnDialogBusinessBuyCancel;

            ImageView btnDialogBusinessBuyCancel = (ImageView) ViewBindings.findChildViewById(
                view,
                R.id.btnDialogBusinessBuyCancel
            );

            if (btnDialogBusinessBuyCancel != null) {
                viewId = R.id.imageBusinessBuyDialog;

                ImageView imageBusinessBuyDialog = (ImageView) ViewBindings.findChildViewById(
                    view,
                    R.id.imageBusinessBuyDialog
                );

                // The image must exist in the layout, but the binding does not keep it.
                if (imageBusinessBuyDialog != null) {
                    viewId = R.id.tvDialogBusinessBuy;

                    TextView tvDialogBusinessBuy = (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.tvDialogBusinessBuy
                    );

                    if (tvDialogBusinessBuy != null) {
                        binding = new DialogBusinessbuyBinding(
                            (ConstraintLayout) view,
                            btnDialogBusinessBuy,
                            btnDialogBusinessBuyCancel,
                            tvDialogBusinessBuy
                        );

                        // getDialog can return null, so the window and its background are only
                        // touched when both exist.
                        final Dialog dialog = this.getDialog();
                        Window window = dialog == null ? null : dialog.getWindow();

                        if (window != null) {
                            window.setBackgroundDrawableResource(
                                android.R.color.transparent
                            );
                        }

                        final Dialog dialog1 = this.getDialog();

                        if (dialog1 != null) {
                            // Taps outside the dialog leave it open.
                            dialog1.setCanceledOnTouchOutside(false);
                        }

                        // requireContext throws if the fragment is not attached to a context.
                        securePreferences = new SecurePreferences(this.requireContext());
                        DialogBusinessbuyBinding binding = this.binding;

                        if (binding != null) {
                            // Name and price are passed in this order as the first and second
                            // format arguments of dialog_business_buy_text.
                            final Object[] businessName = new Object[]{
                                BusinessBuyDialog.this.businessArgs.businessName,
                                BusinessBuyDialog.this.businessArgs.businessPrice
                            };

                            Object object = this.getString(
                                R.string.dialog_business_buy_text,
                                businessName
                            );

                            binding.tvDialogBusinessBuy.setText(
                                (CharSequence) object
                            );

                            // binding was just assigned, so this and the later null checks only
                            // guard against it being cleared; each failing branch throws an
                            // uninitialized-property error naming binding.
                            binding = this.binding;
                            ButtonClickListener buyListener = null;

                            if (binding != null) {
                                // The buy button's listener is built with code 0 and this dialog.
                                buyListener = new ButtonClickListener(0, this);

                                binding.btnDialogBusinessBuy.setOnClickListener(
                                    buyListener
                                );

                                binding = this.binding;
                                MenuClickListener listener = null;

                                if (binding != null) {
                                    // The cancel button uses a MenuClickListener built with code 1
                                    // and this dialog.
                                    listener =
                                        new MenuClickListener(1, this);

                                    binding.btnDialogBusinessBuyCancel.setOnClickListener(
                                        listener
                                    );

                                    DialogBusinessbuyBinding binding2 = this.binding;

                                    if (binding2 != null) {
                                        // The root of the inflated layout is the view the fragment
                                        // displays.
                                        ConstraintLayout object2 = binding2.root;
                                        Intrinsics.checkNotNullExpressionValue(object2, "binding.root");

                                        return object2;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }

        // Reached only when one of the four lookups returns null; getResourceName turns the
        // numeric viewId into its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
