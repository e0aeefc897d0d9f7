/*
 * Shows a non-cancellable leaderboard dialog with the player's score and buttons to sign in, open
 * the leaderboard, post the score and close. onCreateView looks up each required child view in
 * turn, throws naming the first one missing, and otherwise builds the binding from the found
 * views. It gets an authenticator for the application held by PlayGamesSdkInitializer and wraps it
 * in a SignInClient for the sign-in button. It also asks for the sign-in state, whose answer goes
 * to LeaderboardCallback with this dialog. computeScore reads the shared AppFlags.defaults record
 * each time it is called.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.valvirex.druglordmafiaempire.databinding.DialogLeaderboardBinding
import app.callbacks.LeaderboardCallback
import app.core.AuthenticatorProvider
import app.core.SignInClient
import app.core.PlayGamesSdkInitializer
import app.data.AppFlags
import ui.dialog.ActionButtonClickListener
import app.listeners.DialogClickListener
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R

class LeaderboardDialog : DialogFragment() {

    lateinit var binding: DialogLeaderboardBinding
    @JvmField val requestCode = 9004

    companion object {
        const val DEFAULT_STATE = 0
    }

    // Net worth per day plus lifestyle and respect, scaled by rank, plus health
    fun computeScore(): Long {
        val data = AppFlags.defaults

        // The result is a Long with no conversion, so all arithmetic is whole-number: each
        // division truncates and a currentDay of zero throws ArithmeticException. Example: money
        // 1000, bank 500, debt 500 and the other money fields 0 give 1000; over day 10 that is
        // 100; adding lifestyle 20 and respect 30 gives 150; times rank 50 over 100 gives 75; plus
        // health 100 gives 175.
        return (((data.money + data.bank + data.leaderboardExtraMoney + data.dailyIncome - data.debt) / data.currentDay + data.lifestyle + data.respect) * data.rank / 100) + data.health
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_leaderboard, container, false)

        // missingId always holds the id being looked up, so a failed lookup reports that id below.
        var missingId = R.id.btnClose
        // Each lookup runs only if the one before succeeded; any null skips the rest and falls
        // through to the throw after the nesting.
        val btnClose = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?;
        if (btnClose != null) {

            missingId = R.id.btnOpenLeaderboard
            val btnOpenLeaderboard = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?;
            if (btnOpenLeaderboard != null) {

                missingId = R.id.btnPostScore
                val btnPostScore = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?;
                if (btnPostScore != null) {

                    missingId = R.id.btnSignIn
                    val btnSignIn = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?;
                    if (btnSignIn != null) {

                        missingId = R.id.imageLeaderboard
                        val imageLeaderboard = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?;
                        if (imageLeaderboard != null) {

                            missingId = R.id.tvScore
                            val tvScore = ViewBindings.findChildViewById<View>(view, missingId) as TextView?;
                            if (tvScore != null) {
                                binding =
                                    DialogLeaderboardBinding((view as ConstraintLayout), btnClose, btnOpenLeaderboard, btnPostScore, btnSignIn, tvScore)
                                // A transparent window background lets the layout draw its own
                                // edges, and neither back nor an outside tap dismisses the dialog.
                                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                                dialog?.setCanceledOnTouchOutside(false)
                                dialog?.setCancelable(false)

                                // Client used by the sign-in button
                                context as MainActivity
                                PlayGamesSdkInitializer.ensureInitialized()
                                PlayGamesSdkInitializer.ensureInitialized()
                                // instance holds a reference whose get() is cast to
                                // PlayGamesSdkInitializer to reach the application that the
                                // authenticator is obtained for.
                                val instanceRef = PlayGamesSdkInitializer.instance
                                val authenticator = AuthenticatorProvider.getAuthenticator((instanceRef.get() as PlayGamesSdkInitializer).application)
                                PlayGamesSdkInitializer.ensureInitialized()
                                AuthenticatorProvider.getAuthenticator((instanceRef.get() as PlayGamesSdkInitializer).application)
                                val leaderboardClient = SignInClient(authenticator)

                                // Sign-in state check, reported back to this dialog
                                context as MainActivity
                                PlayGamesSdkInitializer.ensureInitialized()
                                PlayGamesSdkInitializer.ensureInitialized()
                                val signInAuthenticator = AuthenticatorProvider.getAuthenticator((instanceRef.get() as PlayGamesSdkInitializer).application)
                                PlayGamesSdkInitializer.ensureInitialized()
                                AuthenticatorProvider.getAuthenticator((instanceRef.get() as PlayGamesSdkInitializer).application)
                                // The sign-in check runs asynchronously, and its completion,
                                // whether success or failure, is delivered to LeaderboardCallback
                                // holding this dialog.
                                signInAuthenticator.fetchTask()
                                    .addOnCompleteListener(LeaderboardCallback(this))
                                // The score is computed once when the view is created, so later
                                // changes to the data are not reflected in this text here.
                                binding.tvScore.text = "Your Score: ${computeScore()}"

                                binding.btnSignIn.setOnClickListener { leaderboardClient.authenticator.signIn() }
                                binding.btnOpenLeaderboard.setOnClickListener(MenuClickListener(1, this))
                                binding.btnPostScore.setOnClickListener(ActionButtonClickListener(1,  this))
                                binding.btnClose.setOnClickListener(DialogClickListener(2,  this))



                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then holds that view's id, and
        // its full resource name goes into the message.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resName")
    }
}
