/*
 * Robolectric tests that drive the weapons and hospital screens through a RunningGame, tapping
 * real rows, buttons and dialogs. They then check both the live AppFlags.defaults state and the
 * copy SecurePreferences saved. Each test starts a fresh game with chosen money, health or premium
 * and reaches its screen by the menus. tearDown closes the databases afterwards. Weapon counts are
 * read back from the Room weapon table through LiveData with a check on the expected amount, so
 * the test waits until a purchase or sale has reached the table rather than reading a stale value.
 */
package com.valvirex.druglordmafiaempire.ui.weapons

import android.view.View
import android.widget.TextView
import app.data.AppFlags
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.hospital.HospitalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RunningGame

/** Issue 16: the weapons shop and inventory, and the hospital. */
@RunWith(RobolectricTestRunner::class)
class WeaponsAndHospitalTest {

    @After
    fun tearDown() = RunningGame.stop()

    /**
     * Waiting for all 18 seeded weapons first means the shop list is complete before any row is
     * searched for.
     */
    private fun weaponsScreen(game: RunningGame): WeaponsFragment {
        game.awaitSeeded()
        game.navigateByMenu(R.id.navigation_shop, R.id.navigation_weapons)
        return game.screen as WeaponsFragment
    }

    /**
     * Reads the text of the TextView with this id inside view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun buyAWeaponAndSellPartOfIt() {
        val game = RunningGame.start { money = 2000 }
        val screen = weaponsScreen(game)

        val shopRow = game.row(screen.binding.recyclerWeaponShop, R.id.tvWeaponName, "Dynamite")
        // The shop row shows the bare price without a dollar sign, unlike the dialog text.
        assertEquals("250", text(shopRow, R.id.tvWeaponPrice))
        game.tap(shopRow.findViewById<View>(R.id.btnBuyWeapon))
        val buy = game.dialog("WeaponBuyDialog").requireView()
        // 2000 buys 8 at 250; the stack may hold 10.
        assertEquals("Dynamite costs \$250 each. You can afford 8.", text(buy, R.id.tvDialogWeaponName))
        assertEquals("8", text(buy, R.id.buyDialogAmountText))
        // Buying 5 of the affordable 8 costs 5 × 250 = 1250, leaving 2000 − 1250 = 750, as
        // asserted below.
        buy.findViewById<TextInputEditText>(R.id.buyDialogAmountText).setText("5")
        game.tap(buy.findViewById<View>(R.id.btnBuyItem))
        // The dialog's removal from the fragment manager marks the purchase as finished.
        game.waitUntil("the purchase") { game.gone("WeaponBuyDialog") }

        // Both the live state and the saved copy must show 750, so the purchase must also have
        // been saved.
        assertEquals(750, AppFlags.defaults.money)
        assertEquals(750, game.stored().money)
        // The check keeps waiting until the LiveData reports 5, since the table update may arrive
        // after the dialog has closed.
        assertEquals(5, game.weapon("Dynamite") { it.amount == 5 }.amount)

        val ownedRow = game.row(screen.binding.recyclerWeaponInventory, R.id.tvWeaponName, "Dynamite")
        assertEquals("5", text(ownedRow, R.id.tvWeaponAmount))
        game.tap(ownedRow.findViewById<View>(R.id.btnSellWeapon))
        val sell = game.dialog("WeaponSellDialog").requireView()
        // The sell dialog's amount starts at the number owned, 5.
        assertEquals("5", text(sell, R.id.sellDialogAmountText))
        // Selling 2 of the 5 leaves 3, checked below.
        sell.findViewById<TextInputEditText>(R.id.sellDialogAmountText).setText("2")
        game.tap(sell.findViewById<View>(R.id.btnSellWeapon))
        game.waitUntil("the sale") { game.gone("WeaponSellDialog") }

        assertEquals(3, game.weapon("Dynamite") { it.amount == 3 }.amount)
        // A sold weapon pays its price (250 for dynamite) per piece, as the dialog says, divided by weaponPremium (1).
        assertEquals(750 + 2 * 250, AppFlags.defaults.money)
        assertEquals(AppFlags.defaults.money, game.stored().money)
    }

    @Test
    fun aPremiumWeaponWithoutPremiumOnlyShowsThePremiumPrompt() {
        // Money is far above any price, so only premium = 0 can stop this purchase.
        val game = RunningGame.start { money = 1_000_000; premium = 0 }
        val screen = weaponsScreen(game)

        game.tap(game.row(screen.binding.recyclerWeaponShop, R.id.tvWeaponName, "Area Disruptor").findViewById<View>(R.id.btnBuyWeapon))
        val prompt = game.dialog("WeaponNeedPremiumDialog").requireView()
        // The buy dialog must not be open next to the premium prompt.
        assertTrue(game.gone("WeaponBuyDialog"))
        game.tap(prompt.findViewById<View>(R.id.btnDialogNeedPremiumOK))
        game.waitUntil("the prompt to close") { game.gone("WeaponNeedPremiumDialog") }
        // Closing the prompt leaves cash untouched.
        assertEquals(1_000_000, AppFlags.defaults.money)
        // No check is passed, so the first value the LiveData delivers is taken, and it must still
        // hold none of this weapon.
        assertEquals(0, game.weapon("Area Disruptor").amount)
    }

    private fun hospital(game: RunningGame): HospitalFragment {
        // The hospital is reached through the places menu.
        game.navigateByMenu(R.id.navigation_places, R.id.navigation_hospital)
        return game.screen as HospitalFragment
    }

    @Test
    fun healPartWayAndThenToFull() {
        val game = RunningGame.start { money = 10_000; health = 40 }
        val screen = hospital(game)
        val slider = screen.binding.seekBarHeal
        // The slider starts at the current health, 40, and the heal button stays hidden while no
        // higher target is chosen.
        assertEquals(40f, slider.value)
        assertEquals(View.INVISIBLE, screen.binding.btnHeal.visibility)

        // The rate is half the money when the screen opened (5000) per 100 health; the slider's
        // float 0.7 × 5000 falls just under 3500, so the cost is truncated to 1499.
        slider.value = 70f
        assertEquals("Cost: \$1499", screen.binding.tvHealCost.text.toString())
        assertEquals("You will heal up to: 70", screen.binding.tvHealUpTo.text.toString())
        // Healing to 70 takes 1499 from 10,000, leaving 8,501, and hides the button again.
        game.tap(screen.binding.btnHeal)
        assertEquals(70, AppFlags.defaults.health)
        assertEquals(8_501, AppFlags.defaults.money)
        assertEquals(View.INVISIBLE, screen.binding.btnHeal.visibility)

        // The second heal, 70 to 100, costs 8,501 − 7,001 = 1,500. That is 30 health at the rate
        // fixed when the screen opened (5000 per 100), not a rate from the reduced cash.
        slider.value = 100f
        game.tap(screen.binding.btnHeal)
        assertEquals(100, AppFlags.defaults.health)
        assertEquals(7_001, AppFlags.defaults.money)
        // The saved copy must match the live state after both heals.
        val stored = game.stored()
        assertEquals(100, stored.health)
        assertEquals(7_001, stored.money)
    }

    @Test
    fun aHealThatCostsMoreThanTheCashIsRefused() {
        val game = RunningGame.start { money = 10_000; health = 40 }
        val screen = hospital(game)
        // The price was fixed when the screen opened; meanwhile the cash fell below it.
        AppFlags.defaults.money = 1_000
        // A 30-point heal at the opening rate costs about 1,500, more than the 1,000 now held, so
        // the cost line shows the refusal.
        screen.binding.seekBarHeal.value = 70f

        assertEquals("You don't have enough money to heal!", screen.binding.tvHealCost.text.toString())
        assertEquals(View.INVISIBLE, screen.binding.btnHeal.visibility)
        // Neither health nor cash changes when the heal is refused.
        assertEquals(40, AppFlags.defaults.health)
        assertEquals(1_000, AppFlags.defaults.money)
    }
}
