package app.home.observers

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import g5.c_2
import t6.f_2

/**
 * Completion listener for an in-app review request task.
 * If successful, launches the in-app review UI; otherwise reads the error code.
 *
 * @param manager  Review manager whose handler receives the review result.
 * @param fragmentActivity Activity hosting the review UI.
 */
class ReviewFlowListener (
    val manager: f_2,
    fragmentActivity: FragmentActivity
) : c_2 {
    /**
     * Only Activity APIs are needed, so the FragmentActivity is kept as a plain Activity.
     */
    val activity: Activity = fragmentActivity

    override fun r(task: g5.g_2) {
        if (task.m()) {
            val reviewInfo = task.j() as t6.b_2
            if (reviewInfo.b()) {
                g5.j_2.b(null)
            } else {
                val intent = Intent(
                    activity,
                    PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.g())
                // Passing the host's system UI visibility lets the wrapper window match the host's
                // fullscreen state.
                intent.putExtra("window_flags",
                    activity.window.decorView.windowSystemUiVisibility)
                val completionSource = g5.h_2<Any>()

                // The review outcome comes back through this receiver, not as an activity result.
                intent.putExtra(
                    "result_receiver",
                    t6.e(
                        manager.b,
                        completionSource
                    )
                )
                activity.startActivity(intent)
            }
        } else {
            val exception: t6.a_2 = task.i() as t6.a_2
            val errorCode: Int = exception.h.i
        }
    }
}
