package app.home.observers

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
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
) : OnCompleteListener<Any> {
    /**
     * Only Activity APIs are needed, so the FragmentActivity is kept as a plain Activity.
     */
    val activity: Activity = fragmentActivity

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as t6.b_2
            if (reviewInfo.b()) {
                Tasks.forResult(null)
            } else {
                val intent = Intent(
                    activity,
                    PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.g())
                // Passing the host's system UI visibility lets the wrapper window match the host's
                // fullscreen state.
                intent.putExtra("window_flags",
                    activity.window.decorView.windowSystemUiVisibility)
                val completionSource = TaskCompletionSource<Any>()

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
            val exception: t6.a_2 = task.exception as t6.a_2
            val errorCode: Int = exception.h.i
        }
    }
}
