/*
 * Shows the end-of-game screen. onCreateView checks the layout's required views and stops both
 * outside touches and the back button from closing the dialog. It then submits the score to one of
 * two leaderboards and shows the score text. calculateScore derives the score from the game state
 * in AppFlags.defaults and is called twice, once for submission and once for the text, so both get
 * the same value only if that state does not change in between. The new-game button is given a
 * ClickHandler holding a NewGameHelper and this dialog.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import ui.adapters.ClickHandler;
import app.core.MoneyFormatter;
import app.core.ScoreSubmitter;
import app.data.AppFlags;
import com.valvirex.druglordmafiaempire.databinding.DialogGameoverBinding;
import app.gamedata.NewGameHelper;
import app.gamedata.SecurePreferences;
import app.leaderboard.ScoreSubmitterFactory;
import com.valvirex.druglordmafiaempire.R;
import java.math.BigDecimal;

/* Dialog shown when the game is over */
public final class GameOverDialog extends DialogFragment {
    /**
     * Set in onCreateView and null before it runs.
     */
    public DialogGameoverBinding binding;
    public SecurePreferences securePreferences;
    public final MoneyFormatter formatter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gameover, container, false);
        int id = R.id.btnNewGame;
        ImageView btnNewGame = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnNewGame != null) {
            id = R.id.guideline7;
            Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline7 != null) {
                id = R.id.imageGameOver;
                ImageView imageGameOver = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageGameOver != null) {
                    id = R.id.tvFinalScore;
                    TextView tvFinalScore = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvFinalScore != null) {
                        id = R.id.tvLeaderboard;
                        TextView tvLeaderboard = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvLeaderboard != null) {
                            // Only the root, the new-game button and the score text are kept; the
                            // guideline, image and leaderboard text are looked up only to confirm
                            // the layout has them.
                            binding = new DialogGameoverBinding((ConstraintLayout) view, btnNewGame, tvFinalScore);
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                Window dialogWindow = dialog.getWindow();
                                if (dialogWindow != null) {
                                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                                }
                            }
                            // getDialog() can be null, so each use is guarded.
                            dialog = getDialog();
                            if (dialog != null) {
                                dialog.setCanceledOnTouchOutside(false);
                            }
                            dialog = getDialog();
                            if (dialog != null) {
                                // With both settings off, neither a touch outside nor the back
                                // button closes the dialog.
                                dialog.setCancelable(false);
                            }
                            securePreferences = new SecurePreferences(this.requireContext());
                            final NewGameHelper mNewGameHelper = new NewGameHelper();

                            // A premium value of exactly 1 picks the premium leaderboard ID; any
                            // other value, 0 included, picks the normal one.
                            if (AppFlags.defaults.premium == 1) {
                                requireActivity();
                                // A new submitter is created for each submission.
                                ScoreSubmitter submitter = ScoreSubmitterFactory.create();
                                submitter.submit(AppFlags.defaults.leaderBoardPremiumID, calculateScore());
                            } else {
                                requireActivity();
                                ScoreSubmitter submitter = ScoreSubmitterFactory.create();
                                submitter.submit(AppFlags.defaults.leaderBoardNormalID, calculateScore());
                            }
                            binding.btnNewGame.setOnClickListener(new ClickHandler(mNewGameHelper, 1, this));
                            // The score is passed to MoneyFormatter.format as a BigDecimal, so it
                            // appears the way that formatter renders amounts.
                            binding.tvFinalScore.setText("Your score: " + MoneyFormatter.format(BigDecimal.valueOf(calculateScore())));
                            ConstraintLayout root = binding.root;
                            return root;
                        }
                    }
                }
            }
        }
        // The message ends with the full resource name of the first view that was not found.
        String missingId = "Missing required view with ID: ";

        missingId = missingId.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    /**
     * Adds money, bank, leaderboard extra money and daily income, subtracts debt, then divides by
     * currentDay with long division that drops the remainder. It then adds lifestyle and respect,
     * scales by rank as a percentage and adds health. Example: money 1000, bank 500, extra 0,
     * income 100 and debt 200 give 1400; on day 7 that is 200; lifestyle 10 and respect 20 make
     * 230; rank 50 gives 115; health 100 makes 215. A currentDay of 0 throws ArithmeticException.
     */
    public final long calculateScore() {
        long money = AppFlags.defaults.money + AppFlags.defaults.bank + AppFlags.defaults.leaderboardExtraMoney + AppFlags.defaults.dailyIncome - AppFlags.defaults.debt;
        long averageIncome = money / AppFlags.defaults.currentDay;
        money = 0 + averageIncome + AppFlags.defaults.lifestyle + AppFlags.defaults.respect;
        // Multiplying before dividing keeps precision: 230*50/100 is 115, while 230/100*50 would
        // be 100.
        money = money * AppFlags.defaults.rank / 100 + AppFlags.defaults.health;
        return money;
    }

    public GameOverDialog() {
        this.formatter = new MoneyFormatter(null);
    }

    public static final int REQUEST_CODE_UNUSED = 0;
}
