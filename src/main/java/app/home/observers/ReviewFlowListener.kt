package app.home.observers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Completion listener for an in-app review request task.
 * If successful, launches the in-app review UI; otherwise reads the error code.
 *
 * @param manager  Review manager that launches the review flow.
 * @param fragmentActivity Activity hosting the review UI.
 */
class ReviewFlowListener (
    val manager: ReviewManager,
    fragmentActivity: FragmentActivity
) : OnCompleteListener<Any> {
    /**
     * Only Activity APIs are needed, so the FragmentActivity is kept as a plain Activity.
     */
    val activity: Activity = fragmentActivity

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            // The review library opens its own review screen over the host; the outcome is not
            // reported back to the game.
            manager.launchReviewFlow(activity, reviewInfo)
        } else {
            val exception: ReviewException = task.exception as ReviewException
            val errorCode: Int = exception.errorCode
        }
    }
}
