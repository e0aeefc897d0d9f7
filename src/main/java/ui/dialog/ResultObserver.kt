/*
 * Completes a weapon purchase once the weapon lookup answers: a missing weapon just closes the
 * dialog, and otherwise the owned amount grows, money drops by the price and the dialog closes.
 */
package ui.dialog

import androidx.lifecycle.Observer
import app.data.AppFlags
import app.game.entity.WeaponEntity
import com.valvirex.druglordmafiaempire.MainActivity

class ResultObserver(val fragment: WeaponBuyDialog) : Observer<WeaponEntity?> {

    override fun onChanged(resultEntity: WeaponEntity?) {
        // With no entity found nothing is bought, so nothing is charged either.
        if (resultEntity == null) return fragment.dismiss()
        fragment.soundPlayer.playBuySellSound()
        resultEntity.amount += fragment.amount
        fragment.viewModel.updateWeaponItem(resultEntity)
        val amount = fragment.amount
        val weaponData = fragment.weaponData
        val totalPrice = amount * weaponData.price
        val appData = AppFlags.defaults
        // The charge is the total divided by weaponPremium: 3 weapons at 200 make 600, and a
        // weaponPremium of 2 charges 300.
        appData.money -= (totalPrice / appData.weaponPremium).toLong()
        val activity = fragment.context as MainActivity
        activity.updateMoney()
        activity.updateScore()
        fragment.securePreferences.saveMoney(appData.money)
        fragment.dismiss()
    }
}
