/*
 * Shows a bribe dialog for an EnemyFragment: onCreateView inflates the layout, checks each
 * required child view, builds the binding, makes the window transparent and blocks cancelling by
 * outside taps. It fills the amount field with 0 and a text formatted with the current money. It
 * then attaches an AmountWatcher to the field, and the watcher is given a BribeToggle that writes
 * bribeFlag back into this fragment. OK and cancel presses go to click listener objects that hold
 * this fragment. An instance rebuilt by the system has no listener and closes itself instead of
 * drawing.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment;

import app.data.AppFlags;
import com.valvirex.druglordmafiaempire.databinding.DialogBribeBinding;
import app.gamedata.AmountWatcher;
import app.gamedata.SecurePreferences;
import app.listeners.ButtonClickListener;
import app.ui.clicks.ActionClickListener;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class BribeDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateView and null before that. Each use below rereads it and throws
     * UninitializedPropertyAccessException naming "binding" if it is null.
     */
    public DialogBribeBinding buyBinding;
    public SecurePreferences securePreferences;
    /**
     * Fixed at construction. The EnemyFragment passed in becomes the BribeListener, and a null
     * here makes onCreateView dismiss the dialog.
     */
    public final BribeListener listener;
    /**
     * Starts true in the constructor. BribeToggle overwrites it with whatever boolean it is
     * invoked with.
     */
    public boolean bribeFlag;
    public static final int DEFAULT_VALUE = 0;

    public interface BribeListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Assigning enemyFragment to a BribeListener field means EnemyFragment has to implement
     * BribeListener.
     */
    public BribeDialogFragment(final EnemyFragment enemyFragment) {
        this.listener = enemyFragment;
        this.bribeFlag = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public BribeDialogFragment() {
        // Delegates with null, so listener is null and bribeFlag is true.
        this(null);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With no listener the dialog is dismissed before anything is inflated. The state-loss
        // variant can run even after state was saved, and returning null gives the fragment no
        // view.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout params and the view
        // returned from this method is what gets attached.
        final View view2 = inflater.inflate(R.layout.dialog_bribe, container, false);

        // viewId always names the view looked up next, so when a lookup returns null and the
        // nested ifs fall through, the exception at the end names that view; e.g. an absent btnOk
        // leaves viewId at R.id.btnOk.
        int viewId = R.id.bribeAmountText;
        final TextInputEditText bribeAmountText = (TextInputEditText) ViewBindings.findChildViewById(view2, R.id.bribeAmountText);
        if (bribeAmountText != null) {
            viewId = R.id.bribeAmountTextContainer;
            final TextInputLayout bribeAmountTextContainer = (TextInputLayout) ViewBindings.findChildViewById(view2, R.id.bribeAmountTextContainer);
            if (bribeAmountTextContainer != null) {
                viewId = R.id.btnCancel;
                final ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(view2, R.id.btnCancel);
                if (btnCancel != null) {
                    viewId = R.id.btnOk;
                    final ImageView btnOk = (ImageView) ViewBindings.findChildViewById(view2, R.id.btnOk);
                    if (btnOk != null) {
                        viewId = R.id.imageBribe;
                        final ImageView imageBribeImage = (ImageView) ViewBindings.findChildViewById(view2, R.id.imageBribe);
                        if (imageBribeImage != null) {
                            viewId = R.id.tvBribe;
                            final TextView tvBribe = (TextView) ViewBindings.findChildViewById(view2, R.id.tvBribe);
                            if (tvBribe != null) {
                                // The root is cast to ConstraintLayout, and the binding keeps it
                                // together with the six children found above.
                                this.buyBinding = new DialogBribeBinding((ConstraintLayout) view2, bribeAmountText, bribeAmountTextContainer, btnCancel, btnOk, imageBribeImage, tvBribe);
                                // getDialog() is null when the fragment is not shown as a dialog,
                                // and then both window changes are skipped.
                                final Dialog dialog = getDialog();
                                if (dialog != null) {
                                    final Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame. This is
                                        // skipped when getDialog() or its window is null.
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }
                                final Dialog dialog2 = getDialog();
                                if (dialog2 != null) {
                                    // Only outside taps are blocked; other ways of cancelling the
                                    // dialog are left as they are.
                                    dialog2.setCanceledOnTouchOutside(false);
                                }
                                // This local holds the binding and hides the static DEFAULT_VALUE
                                // inside this block.
                                final DialogBribeBinding DEFAULT_VALUE = this.buyBinding;
                                if (DEFAULT_VALUE == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    ((TextInputEditText) DEFAULT_VALUE.bribeAmountText).setText(String.valueOf(0));
                                    final DialogBribeBinding buyBinding = this.buyBinding;
                                    if (buyBinding != null) {
                                        // The money value is formatted once, when the view is
                                        // created, so the text does not follow later changes to
                                        // AppFlags.defaults.money.
                                        buyBinding.tvBribe.setText(this.getString(R.string.bribetext, new Object[]{ AppFlags.defaults.money }));
                                        final Context applicationContext = this.requireContext();
                                        // requireContext() throws if the fragment is not attached.
                                        // A new instance is made on each onCreateView, before any
                                        // button listener is set.
                                        this.securePreferences = new SecurePreferences(applicationContext);
                                        final DialogBribeBinding binding2 = this.buyBinding;
                                        if (binding2 != null) {
                                            final TextInputEditText amountText = (TextInputEditText) binding2.bribeAmountText;
                                            Intrinsics.checkNotNullExpressionValue(amountText, "binding.bribeAmountText");
                                            // The watcher gets this toggle rather than the
                                            // fragment, and the toggle is its only path to
                                            // bribeFlag.
                                            final BribeToggle bribeSelector = new BribeToggle(this);
                                            final AmountWatcher amountWatcher = new AmountWatcher(amountText, bribeSelector);
                                            final DialogBribeBinding watcherBinding = this.buyBinding;
                                            if (watcherBinding != null) {
                                                ((TextInputEditText) watcherBinding.bribeAmountText).addTextChangedListener(amountWatcher);
                                                final DialogBribeBinding binding3 = this.buyBinding;
                                                if (binding3 != null) {
                                                    final ActionClickListener buySelectionClickListener = new ActionClickListener(1, this);
                                                    // OK and cancel each get their own listener object
                                                    // built with this fragment, and what a press does is
                                                    // decided in those classes.
                                                    binding3.btnOk.setOnClickListener(buySelectionClickListener);
                                                    final DialogBribeBinding binding4 = this.buyBinding;
                                                    if (binding4 != null) {
                                                        final ButtonClickListener bribeOkListener = new ButtonClickListener(1, this);
                                                        binding4.btnCancel.setOnClickListener(bribeOkListener);
                                                        final DialogBribeBinding binding5 = this.buyBinding;
                                                        if (binding5 != null) {
                                                            final ConstraintLayout root = binding5.root;
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            // The returned root becomes the fragment's view,
                                                            // which the dialog shows as its content.
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only if one of the binding rereads above sees null.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, in the form package:id/tvBribe, so the
        // message tells which layout child is absent.
        final String resourceName = view2.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
