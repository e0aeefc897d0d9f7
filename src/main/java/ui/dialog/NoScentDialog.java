/*
 * Builds the dialog where the player picks how many No-Scent cans to use; the argument constructor
 * stores the collaborators and derives maxCans from the inventory amount. onCreateView binds the
 * layout, throwing with the name of the first missing child view, then attaches a
 * RequiredAmountWatcher whose three helpers each hold this dialog. The stored weapon row's amount
 * reaches the screen through two chained LiveData observations, and the use and cancel buttons get
 * handlers that also hold this dialog. A system re-created instance has a null listener, so
 * onCreateView dismisses it instead of building.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import app.data.City;
import app.game.entity.WeaponEntity;
import app.gamedata.RequiredAmountWatcher;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.listeners.ClickHandler;
import app.listeners.NavigationClickListener;
import app.viewmodel.WeaponViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.R;
import com.valvirex.druglordmafiaempire.databinding.DialogNoscentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NoScentDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;
    /**
     * Final, so it keeps the value derived in the constructor for the dialog's lifetime; the
     * no-arg constructor sets 0.
     */
    public final int maxCans;
    public final WeaponViewModel weaponViewModel;
    public final City city;
    public final NoScentListener listener;
    /**
     * Carries the can count from AmountObserver to the state observer; it starts empty, so nothing
     * is delivered until AmountObserver sets a value.
     */
    public final MutableLiveData<Integer> cansLiveData;
    /**
     * Built fresh in every onCreateView from requireContext(), so it is null until the view is
     * first created.
     */
    public SecurePreferences securePreferences;
    public SoundPlayer soundPlayer;
    /**
     * Assigned only after all six child lookups succeed; each later read rechecks it and throws
     * via the Kotlin intrinsic if it is still null.
     */
    public DialogNoscentBinding binding;
    /**
     * True from the argument constructor; the no-arg constructor leaves Java's default false.
     */
    public boolean hasValidAmount;
    public int selectedAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument constructor rejects a null listener, so null means the no-arg constructor
        // ran; dismissing with state loss allowed and returning no view closes that instance.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_noscent, container, false);
        // id always names the view being looked up, so a failed lookup is reported by that view's
        // resource name, e.g. R.id.btnCancel if the cancel button is missing.
        int id = R.id.btnCancel;
        ImageView button = (ImageView) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnNoScentUseItem;
            ImageView button2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.imageNoScent;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.noScentDialogAmountText;
                    TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = R.id.noScentDialogAmountTextContainer;
                        TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                        if (layout != null) {
                            id = R.id.tvDialogNoScent;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new DialogNoscentBinding(constraintLayout, button, button2, editText, textView);
                                Dialog dialog = this.getDialog();
                                // getDialog() is null when the fragment is not shown as a dialog,
                                // and then the window settings are skipped.
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        int bg = android.R.color.transparent;
                                        window.setBackgroundDrawableResource(bg);
                                    }
                                }
                                Dialog dialog2 = this.getDialog();
                                if (dialog2 != null) {
                                    // Together with setCancelable(false) below, neither an outside
                                    // tap nor the back key can dismiss the dialog.
                                    dialog2.setCanceledOnTouchOutside(false);
                                }
                                Dialog dialog3 = this.getDialog();
                                if (dialog3 != null) {
                                    dialog3.setCancelable(false);
                                }
                                DialogNoscentBinding binding = this.binding;
                                // throwUninitializedPropertyAccessException always throws; throw
                                // null only satisfies Java's reachability rules. The same pair
                                // guards every read of binding below.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextInputEditText amountText = binding.noScentDialogAmountText;
                                Intrinsics.checkNotNullExpressionValue(amountText, "binding.noScentDialogAmountText");
                                // Each helper holds this dialog, giving the watcher a path back to
                                // its public fields; the watcher's constructor takes all three.
                                AmountLimitGetter amountLimitGetter = new AmountLimitGetter(this);
                                MaxCansSupplier maxCansSupplier = new MaxCansSupplier(this);
                                BooleanSetter booleanSetter = new BooleanSetter(this);
                                RequiredAmountWatcher watcher = new RequiredAmountWatcher(amountText, amountLimitGetter, maxCansSupplier, booleanSetter);
                                DialogNoscentBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextInputEditText amountInput = binding2.noScentDialogAmountText;
                                amountInput.addTextChangedListener(watcher);
                                Context context = this.requireContext();
                                this.securePreferences = new SecurePreferences(context);
                                // This replaces the SoundPlayer passed to the constructor. The
                                // host from requireActivity() must be a MainActivity, or the cast throws.
                                this.soundPlayer = ((MainActivity) this.requireActivity()).getSoundManager();
                                WeaponViewModel viewModel = this.weaponViewModel;
                                // Looked up by this exact name string; a null row delivered for it
                                // becomes a count of 0 in AmountObserver.
                                LiveData<WeaponEntity> findWeapon = viewModel.findWeapon("Can of No-Scent");
                                // LiveData removes observers tied to this owner when the view is
                                // destroyed, so a rebuilt view does not stack old registrations.
                                LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                                AmountObserver amountObserver = new AmountObserver(this);
                                // Data flows from the weapon row to AmountObserver, then into
                                // cansLiveData, then to the DialogStateObserver registered below.
                                // Both registrations use the owner from getViewLifecycleOwner().
                                OnceObserver weaponObserver = new OnceObserver(findWeapon, amountObserver);
                                findWeapon.observe(lifecycleOwner, weaponObserver);
                                LiveData cansLiveData = this.cansLiveData;
                                LifecycleOwner lifecycleOwner2 = this.getViewLifecycleOwner();
                                DialogUpdateObserver stateObserver = new DialogUpdateObserver(0, this);
                                OnceObserver cansObserver = new OnceObserver(cansLiveData, stateObserver);
                                cansLiveData.observe(lifecycleOwner2, cansObserver);
                                DialogNoscentBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ImageView useItemButton = binding3.btnNoScentUseItem;
                                ClickHandler usageClickListener = new ClickHandler(2, this);
                                useItemButton.setOnClickListener(usageClickListener);
                                DialogNoscentBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                NavigationClickListener navigationClickListener = new NavigationClickListener(3, this);
                                binding4.btnCancel.setOnClickListener(navigationClickListener);
                                DialogNoscentBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout root = binding5.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id still holds that view's ID, so
        // getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Callback for the No-Scent dialog.
     */
    public interface NoScentListener {
        void onAmountChosen(int amount, String result);
    }

    /**
     * The inventory amount only feeds maxCans.
     */
    public NoScentDialog(int inventoryAmount, WeaponViewModel weaponViewModel, City city, NoScentListener listener, SoundPlayer soundPlayer) {
        super();
        // The non-null listener here is what lets onCreateView read a null listener as a system
        // re-creation.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.weaponViewModel = weaponViewModel;
        this.city = city;
        this.listener = listener;
        this.soundPlayer = soundPlayer;
        // number of hundreds, rounded up
        this.maxCans = (99 + inventoryAmount) / 100;
        this.cansLiveData = new MutableLiveData<>();
        this.hasValidAmount = true;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public NoScentDialog() {
        // Finals are nulled or zeroed and the rest keep Java defaults; the early return in
        // onCreateView keeps these nulls from being used.
        this.maxCans = 0;
        this.weaponViewModel = null;
        this.city = null;
        this.listener = null;
        this.cansLiveData = null;
    }
}
