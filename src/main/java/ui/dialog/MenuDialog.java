/*
 * Shows the game menu as a dialog that neither the back button nor an outside touch can dismiss.
 * onCreateView checks six required image views, builds the binding, styles the window, creates
 * securePreferences and only then wires the five buttons, since the new-game listener reads
 * securePreferences from this dialog when clicked. Apart from new game, each button gets a
 * listener chosen by a type code and handed this dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.valvirex.druglordmafiaempire.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;
import app.listeners.DialogClickListener;
import app.listeners.DialogButtonClickListener;
import com.valvirex.druglordmafiaempire.databinding.DialogMenuBinding;

public final class MenuDialog extends DialogFragment {
    
    /**
     * Set in onCreateView; NewGameClickListener reads it, so it must exist before btnNewGame can
     * be pressed.
     */
    public SecurePreferences securePreferences;
    public DialogMenuBinding binding;
    
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_menu, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.btnCloseMenu;
        ImageView btnCloseMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.btnCloseMenu);
        if (btnCloseMenu != null) {
            missingId = R.id.btnLeaderBoard;
            ImageView btnLeaderBoard = (ImageView) ViewBindings.findChildViewById(view, R.id.btnLeaderBoard);
            if (btnLeaderBoard != null) {
                missingId = R.id.btnNewGame;
                ImageView btnNewGame = (ImageView) ViewBindings.findChildViewById(view, R.id.btnNewGame);
                if (btnNewGame != null) {
                    missingId = R.id.btnSettings;
                    ImageView btnSettings = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSettings);
                    if (btnSettings != null) {
                        missingId = R.id.btnTutorial;
                        ImageView btnTutorial = (ImageView) ViewBindings.findChildViewById(view, R.id.btnTutorial);
                        if (btnTutorial != null) {
                            missingId = R.id.imageMenu;
                            ImageView imageMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.imageMenu);
                            if (imageMenu != null) {
                                // All six looked-up views are kept in the binding.
                                binding = new DialogMenuBinding((ConstraintLayout) view, btnCloseMenu, btnLeaderBoard, btnNewGame, btnSettings, btnTutorial, imageMenu);
                                // getDialog() is null when the fragment is not used as a dialog,
                                // so each use is guarded; the transparent background lets the menu
                                // artwork replace the default frame.
                                Dialog dialog = getDialog();
                                if (dialog != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawableResource(android.R.color.transparent);
                                    }
                                }
                                if (getDialog() != null) {
                                    getDialog().setCanceledOnTouchOutside(false);
                                }
                                // With both outside touch and cancel disabled, leaving the menu
                                // depends on the button handlers.
                                if (getDialog() != null) {
                                    getDialog().setCancelable(false);
                                }
                                // Created before the listeners are attached, so no click can find
                                // it null.
                                securePreferences = new SecurePreferences(requireContext());
                                // A single helper instance is handed to the new-game listener.
                                NewGameHelper handleNewGame = new NewGameHelper();
                                binding.btnNewGame.setOnClickListener(new NewGameClickListener(handleNewGame, this));
                                // Each listener receives this dialog; the type codes 2, 3, 2 and 2
                                // pick the branch inside each listener class.
                                binding.btnSettings.setOnClickListener(new MenuClickListener(2,this));
                                binding.btnLeaderBoard.setOnClickListener(new DialogClickListener(3,this));
                                binding.btnTutorial.setOnClickListener(new ActionButtonClickListener(2,this));
                                binding.btnCloseMenu.setOnClickListener(new DialogButtonClickListener(2,this));
                                ConstraintLayout root = binding.getRoot();
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing child by
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    public final static int REQUEST_ID = 0;
    
}
