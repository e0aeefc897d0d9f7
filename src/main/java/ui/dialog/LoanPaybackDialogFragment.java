/*
 * Shows a loan that has come due. It first checks that the layout's required views exist and
 * builds the binding, then makes the dialog impossible to cancel. It plays a sound chosen by how
 * far overdue the loan is and writes a message from the loan's name and debt plus whether the
 * player's money covers it. When the money falls short, the pay-back button is hidden. Both
 * buttons are given to click listeners that receive this fragment. binding and securePreferences
 * are only set once onCreateView has run. A fragment that the system re-creates without a loan
 * closes itself instead.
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

import com.valvirex.druglordmafiaempire.R;

import app.data.AppFlags;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.game.entity.LoanEntity;
import app.listeners.ButtonClickListener;
import app.ui.clicks.ActionClickListener;
import app.viewmodel.LoanViewModel;
import com.valvirex.druglordmafiaempire.databinding.DialogLoanneedpaybackBinding;

public final class LoanPaybackDialogFragment extends DialogFragment {
    public static final int REQUEST_CODE = 0;
    public DialogLoanneedpaybackBinding binding;
    public SecurePreferences securePreferences;
    public int paidDebt;
    public ActionCallback actionCallback;
    /**
     * Fixed at construction. It is null only when the no-argument constructor was used.
     */
    public final LoanEntity loan;
    public final LoanViewModel viewModel;
    public final LoanPaybackCallback callback;
    public final SoundPlayer soundPlayer;

    public LoanPaybackDialogFragment(LoanEntity loan, LoanViewModel viewModel, LoanPaybackCallback listener, SoundPlayer soundPlayer) {
        this.loan = loan;
        this.viewModel = viewModel;
        this.callback = listener;
        this.soundPlayer = soundPlayer;
    }

    /**
     * Used by the system, which re-creates a shown dialog after a restart. What the dialog was
     * opened with does not come back with it, so it closes (see onCreateView).
     */
    public LoanPaybackDialogFragment() {
        this(null, null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {
        // Returning before inflating means no binding is built, so nothing below ever reads the
        // null loan.
        if (loan == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_loanneedpayback, container, false);
        // id always holds the view being looked up next, so when a lookup returns null the
        // exception at the end can name that view.
        int id = R.id.btnLoanDontPayBack;
        ImageView btnDontPayBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLoanDontPayBack);
        if (btnDontPayBack != null) {
            id = R.id.btnLoanPayBack;
            ImageView btnPayBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLoanPayBack);
            if (btnPayBack != null) {
                id = R.id.imageLoan;
                ImageView imageLoan = (ImageView) ViewBindings.findChildViewById(view, R.id.imageLoan);
                if (imageLoan != null) {
                    id = R.id.tvDialogLoanPayBackIsEnoughMoney;
                    TextView tvEnoughMoney = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogLoanPayBackIsEnoughMoney);
                    if (tvEnoughMoney != null) {
                        id = R.id.tvDialogLoanPayBackName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDialogLoanPayBackName);
                        if (tvName != null) {
                            id = R.id.tvDialogLoanPayBackTeach;
                            // This view only has to exist; it is not stored in the binding.
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvDialogLoanPayBackTeach)) != null) {
                                // The binding holds the root plus the two buttons, the image and
                                // the two text views found above.
                                this.binding = (new DialogLoanneedpaybackBinding((ConstraintLayout) view, btnDontPayBack, btnPayBack, imageLoan, tvEnoughMoney, tvName));
                                Dialog dialog = this.getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }

                                dialog = this.getDialog();
                                if (dialog != null) {
                                    dialog.setCanceledOnTouchOutside(false);
                                }

                                // Both settings are needed. Blocking outside taps alone would
                                // still let the back button close the dialog; with
                                // setCancelable(false) it stays until a button's handler acts.
                                dialog = this.getDialog();
                                if (dialog != null) {
                                    dialog.setCancelable(false);
                                }

                                // requireContext throws if the fragment is not attached.
                                // onCreateView runs while it is attached.
                                this.securePreferences = new SecurePreferences(this.requireContext());
                                // The sound played depends on how far past due the loan is
                                int daysLeft = this.loan.daysLeft;
                                // Each due day maps to its own sound: 0 plays moneySoundId1, -1
                                // plays moneySoundId2, -2 plays moneySoundId3, and -3 or lower
                                // plays moneySoundId4. A positive daysLeft plays nothing. Every
                                // branch also needs the pool loaded and the sound flag equal to 1.
                                if (daysLeft == 0) {
                                    if (this.soundPlayer.loaded) {
                                        float volume = this.soundPlayer.getVolumeRatio();
                                        if (AppFlags.defaults.soundOnOff == 1) {
                                            // Same volume on both channels, priority 1, no looping
                                            // (0) and normal playback rate (1.0).
                                            this.soundPlayer.soundPool.play(this.soundPlayer.moneySoundId1, volume, volume, 1, 0, 1.0F);
                                        }
                                    }
                                } else if (daysLeft == -1) {
                                    if (this.soundPlayer.loaded) {
                                        float volume = this.soundPlayer.getVolumeRatio();
                                        if (AppFlags.defaults.soundOnOff == 1) {
                                            this.soundPlayer.soundPool.play(this.soundPlayer.moneySoundId2, volume, volume, 1, 0, 1.0F);
                                        }
                                    }
                                } else if (daysLeft == -2) {
                                    if (this.soundPlayer.loaded) {
                                        float volume = this.soundPlayer.getVolumeRatio();
                                        if (AppFlags.defaults.soundOnOff == 1) {
                                            this.soundPlayer.soundPool.play(this.soundPlayer.moneySoundId3, volume, volume, 1, 0, 1.0F);
                                        }
                                    }
                                } else if (daysLeft <= -3 && this.soundPlayer.loaded) {
                                    float volume = this.soundPlayer.getVolumeRatio();
                                    if (AppFlags.defaults.soundOnOff == 1) {
                                        this.soundPlayer.soundPool.play(this.soundPlayer.moneySoundId4, volume, volume, 1, 0, 1.0F);
                                    }
                                }

                                // getString fills the resource's placeholders with the loan's name
                                // and debt, in that order.
                                String nameMessage = this.getString(R.string.repay_loanpaybackname, this.loan.name, this.loan.debt);
                                String lessonMessage = this.getString(R.string.repay_they_teach_you_a_lesson);
                                String notEnoughMessage = this.getString(R.string.repay_notenough);
                                String enoughMessage = this.getString(R.string.repay_enough);
                                // Equal counts as enough: money 500 against a debt of 500 takes
                                // this branch and keeps the pay-back button visible.
                                if (AppFlags.defaults.money >= this.loan.debt) {
                                    TextView messageView;
                                    StringBuilder builder;
                                    // daysLeft above -2, such as 0 or -1, gets the name line
                                    // alone. At -2 or lower the lesson line follows it. For
                                    // example, -3 gives name, lesson, then the enough text, each
                                    // separated by a space.
                                    if (this.loan.daysLeft > -2) {
                                        messageView = (TextView) this.binding.tvDialogLoanPayBackName;
                                        builder = new StringBuilder();
                                        builder = builder.append(nameMessage).append(' ');
                                    } else {
                                        messageView = (TextView) this.binding.tvDialogLoanPayBackName;
                                        builder = new StringBuilder();
                                        builder = builder.append(nameMessage).append(' ').append(lessonMessage).append(' ');
                                    }

                                    nameMessage = builder.append(enoughMessage).toString();
                                    messageView.setText(nameMessage);
                                } else {
                                    // View.INVISIBLE: the button keeps its layout
                                    // space, so the other views do not shift.
                                    TextView messageView;
                                    StringBuilder builder;
                                    // Not enough money: hide the pay back button
                                    if (this.loan.daysLeft > -2) {
                                        this.binding.btnLoanPayBack.setVisibility(View.INVISIBLE);
                                        messageView = (TextView) this.binding.tvDialogLoanPayBackName;
                                        builder = new StringBuilder();
                                        builder = builder.append(nameMessage).append(' ');
                                    } else {
                                        this.binding.btnLoanPayBack.setVisibility(View.INVISIBLE);
                                        messageView = (TextView) this.binding.tvDialogLoanPayBackName;
                                        builder = new StringBuilder();
                                        builder = builder.append(nameMessage).append(' ').append(lessonMessage).append(' ');
                                    }

                                    // Same layout as the enough case, but it ends with the
                                    // not-enough text.
                                    nameMessage = builder.append(notEnoughMessage).toString();
                                    messageView.setText(nameMessage);
                                }

                                // Both listeners receive the value 3 and this fragment; what a
                                // click does is handled inside those listener classes.
                                this.binding.btnLoanPayBack.setOnClickListener(new ActionClickListener(3, this));
                                this.binding.btnLoanDontPayBack.setOnClickListener(new ButtonClickListener(3, this));

                                ConstraintLayout root = this.binding.root;
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // id is the view whose lookup returned null. getResourceName turns it into its
        // package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        // Adds nothing to the base class behavior.
        super.onResume();
    }

    /**
     * The type of the callback given to the constructor and kept in the callback field.
     */
    public interface LoanPaybackCallback {
        void onPayBack();
    }

    public interface ActionCallback {
        void onAction();
    }
}
