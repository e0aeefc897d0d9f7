/*
 * onClick ignores the clicked view and always dismisses the target dialog, so one class serves
 * every close-only button.
 */
package app.ui.clicks

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A button that only closes its dialog: the cancel of the bank deposit (1), loan (3), vault add (4)
 * and weapon sell (5) dialogs, the OK of the need-premium (2, 3) and shipment news (4) dialogs.
 */
class DialogClickListener(
    private val kind: Int,
    private val target: DialogFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        target.dismiss()
    }
}
