/*
 * Drives the enemy screen inside a running game: choosing a weapon and fighting, running away,
 * surrendering, bribing, closing, and reopening a saved fight. Each test starts a game through
 * `RunningGame`, sets the enemy in the shared `AppFlags.defaults`, and navigates to the screen. It
 * then reads results from the screen's text, from the shared state and from storage. Outcomes are
 * random, so the tests that need one branch repeat the action within a fixed bound and assert on
 * whichever branch happened. `tearDown` stops the game after every test, so no state or screen
 * carries into the next one.
 */
package com.valvirex.druglordmafiaempire.ui.enemy

import android.view.View
import android.widget.TextView
import app.data.AppFlags
import app.gamedata.SecurePreferences
import app.game.entity.PocketEntity
import com.google.android.material.textfield.TextInputEditText
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.data.PocketDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.RunningGame

/**
 * Issue 11: the enemy screen (navigation_enemy). Its outcomes are rolled with kotlin.random.Random;
 * where a test needs one outcome it repeats the move a bounded number of times, and the enemy
 * (type, quantity, health) is set in the stored game, which the screen keeps instead of rolling.
 */
@RunWith(RobolectricTestRunner::class)
class EnemyEncounterTest {

    @After
    fun tearDown() = RunningGame.stop()

    /** The game started on a seeded world, with [weapon] in the player's hands. */
    private fun gameWith(weapon: String?, health: Int, money: Long = 2000): RunningGame {
        // Health and money come from each test: a high health lets the player survive many enemy
        // turns, and the money sets what a bribe is measured against.
        val game = RunningGame.start { this.health = health; this.money = money; rank = 1 }
        game.awaitSeeded()
        if (weapon != null) {
            // The weapon's row is read only after seeding has finished, so the lookup finds it.
            val knife = game.weapon(weapon)
            knife.amount = 1
            runBlocking { game.weaponDao.updateProduct(knife) }
            // Waits until the stored row reads amount 1, so the enemy screen opened next lists the
            // weapon as held.
            game.weapon(weapon) { it.amount == 1 }
        }
        return game
    }

    /** Opens the enemy screen on a set enemy, as the home screen does when one turns up. */
    private fun meet(game: RunningGame, type: String, quantity: Int, health: Int): EnemyFragment {
        AppFlags.defaults.enemyType = type
        AppFlags.defaults.enemyQuantity = quantity
        AppFlags.defaults.enemyHealth = health
        game.navController.navigate(R.id.navigation_enemy)
        game.idle()
        val enemy = game.screen as EnemyFragment
        assertEquals(View.GONE, game.activity.binding.navView.visibility)
        // The full text check shows the screen used the values set just above rather than rolling
        // new ones.
        assertEquals("Enemy: $type\nQuantity: $quantity\nHealth: $health", enemy.binding!!.tvEnemy.text.toString())
        return enemy
    }

    private fun info(enemy: EnemyFragment) = enemy.binding!!.tvEnemyInfo.text.toString()

    private fun assertFightOver(enemy: EnemyFragment) {
        val b = enemy.binding!!
        // A finished fight, however it ended, hides the four action buttons as INVISIBLE and shows
        // Close, and the enemy's health is left at 0.
        for (button in listOf(b.btnFight, b.btnRun, b.btnBribe, b.btnSurrender)) assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, b.btnClose.visibility)
        assertEquals(0, AppFlags.defaults.enemyHealth)
    }

    @Test
    fun fightWithTheChosenWeaponUntilTheEnemyIsBeatenOrThePlayerIsHurt() {
        val game = gameWith("Knife", health = 100)
        val enemy = meet(game, "the police!", quantity = 1, health = 3)
        val b = enemy.binding!!
        // Fight stays disabled until a weapon is picked from the inventory list.
        assertFalse(b.btnFight.isEnabled)

        game.tap(game.row(b.recyclerWeaponInventory, R.id.tvWeaponName, "Knife").findViewById<View>(R.id.btnUseWeapon))
        assertEquals("Selected weapon: Knife", b.tvSelectedWeapon.text.toString())
        assertTrue(b.btnFight.isEnabled)
        // The knife's damage (1) times weaponPremium (1).
        assertEquals(1, AppFlags.defaults.playerAttack)

        var taps = 0
        // The loop stops at the enemy's defeat, at the first change in the player's health, or
        // after 300 taps. With attack 1 against health 3, a win takes three hits without a single
        // loss.
        while (AppFlags.defaults.enemyHealth > 0 && AppFlags.defaults.health == 100 && taps++ < 300) {
            game.tap(b.btnFight)
            game.idle()
        }
        if (AppFlags.defaults.enemyHealth <= 0) {
            assertEquals("Enemy: the police!\nQuantity: 1\nHealth: 0", b.tvEnemy.text.toString())
            // The info text holds only the last tap's messages: the 1 point of damage, then the
            // line saying they are all dead.
            assertEquals(enemy.getString(R.string.you_did_worth_of_damage, 1) + "\n" + enemy.getString(R.string.they_are_all_dead), info(enemy))
            assertFightOver(enemy)
            // The loop ends on the first lost health point, so a win here means the player was
            // never hit.
            assertTrue(AppFlags.defaults.health == 100)
        } else {
            // The loss is measured from the starting 100; for example, health 93 must read "you
            // lose 7 health." The new health must also already be stored.
            val lost = 100 - AppFlags.defaults.health
            assertTrue(info(enemy), info(enemy).endsWith("They attack you: you lose $lost health."))
            assertEquals(AppFlags.defaults.health, game.stored().health)
        }
        // The knife is never used up.
        assertEquals(1, game.weapon("Knife").amount)
    }

    @Test
    fun aGunRowShowsTheAmmoLeftAfterEachShot() {
        val game = gameWith("Pistol", health = 100000)
        val bullets = game.weapon("Pistol Bullet")
        // With three bullets, each shot uses one (3 to 2 to 1). The enemy's 1000 health and the
        // player's 100000 keep the fight going across both shots.
        bullets.amount = 3
        runBlocking { game.weaponDao.updateProduct(bullets) }
        game.weapon("Pistol Bullet") { it.amount == 3 }
        val b = meet(game, "the police!", quantity = 1, health = 1000).binding!!
        game.tap(game.row(b.recyclerWeaponInventory, R.id.tvWeaponName, "Pistol").findViewById<View>(R.id.btnUseWeapon))
        for (left in listOf(2, 1)) {
            game.tap(b.btnFight)
            // Waits for the stored bullet count before idling, so the list has the new amount to
            // show.
            game.weapon("Pistol Bullet") { it.amount == left }
            game.idle()
            val row = game.row(b.recyclerWeaponInventory, R.id.tvWeaponName, "Pistol")
            assertEquals("$left", row.findViewById<TextView>(R.id.tvWeaponAmount).text.toString())
            // A positive height shows the row is still laid out after it was refreshed.
            assertTrue(row.height > 0)
        }
    }

    @Test
    fun runningAwayEndsTheFight() {
        // No weapon is needed to run. Health 500 lets the player outlast the enemy's turns after
        // failed escapes.
        val game = gameWith(null, health = 500)
        val enemy = meet(game, "the police!", quantity = 1, health = 5)
        var tries = 0
        while (info(enemy) != "You got away!" && tries++ < 80) {
            game.tap(enemy.binding!!.btnRun)
            game.idle()
            // Every try must end in one of the two known answers, and at most 80 tries are made.
            assertTrue(info(enemy), info(enemy) == "You got away!" || info(enemy).startsWith("You couldn't get away"))
        }
        assertEquals("You got away!", info(enemy))
        assertFightOver(enemy)
    }

    @Test
    fun anAcceptedSurrenderCostsEverythingInThePockets() {
        val game = gameWith(null, health = 500)
        val pockets = PocketDatabase.getDatabase(game.activity.application).getPocketDao()
        // One pocket row of 5 units is stored, and `inventoryAmount` is set to 5 both in memory
        // and in storage, so all three agree before the surrender.
        runBlocking { pockets.insertPockets(arrayOf(PocketEntity(0, 100, 5, 500, 5, 100, "Weed"))) }
        game.valueOf(pockets.getAllPockets()) { it.size == 1 }
        AppFlags.defaults.inventoryAmount = 5
        SecurePreferences(game.activity).saveInventory(5)

        var enemy = meet(game, "the police!", quantity = 1, health = 5)
        var tries = 0
        game.tap(enemy.binding!!.btnSurrender)
        // The answer may only appear after queued work runs, so the test polls for it.
        game.waitUntil("an answer to the surrender") { info(enemy).startsWith("They") }
        while (info(enemy) != "They accept your surrender." && tries++ < 80) {
            // Refused: the enemy may strike, and surrender is off for the rest of this encounter.
            assertTrue(info(enemy), info(enemy).startsWith("They don't accept your surrender"))
            assertFalse(enemy.binding!!.btnSurrender.isEnabled)
            // Opening the screen again starts a fresh encounter in which surrender is enabled
            // again.
            enemy = meet(game, "the police!", quantity = 1, health = 5)
            game.tap(enemy.binding!!.btnSurrender)
            game.waitUntil("an answer to the surrender") { info(enemy).startsWith("They") }
        }
        assertEquals("They accept your surrender.", info(enemy))
        assertFightOver(enemy)
        // An accepted surrender clears the enemy count, the inventory count in memory and in
        // storage, and every pocket row.
        assertEquals(0, AppFlags.defaults.enemyQuantity)
        assertEquals(0, AppFlags.defaults.inventoryAmount)
        assertEquals(0, game.stored().inventoryAmount)
        game.valueOf(pockets.getAllPockets()) { it.isEmpty() }
    }

    /** Offers [amount] through the bribe dialog and returns what the enemy said. */
    private fun bribe(game: RunningGame, enemy: EnemyFragment, amount: Long): String {
        game.tap(enemy.binding!!.btnBribe)
        val dialog = game.dialog("BribeDialog")
        // The dialog names the whole cash held, printed as a long.
        assertEquals("How much do you offer them? You have $${AppFlags.defaults.money}.", dialog.requireView().findViewById<TextView>(R.id.tvBribe).text.toString())
        val field = dialog.requireView().findViewById<TextInputEditText>(R.id.bribeAmountText)
        // a number past the long range is flagged in the field
        field.setText("99999999999999999999")
        assertEquals("The value is not a valid number.", field.error?.toString())
        // Replacing the text with a valid amount must clear the way for OK.
        field.setText(amount.toString())
        game.tap(dialog.requireView().findViewById<View>(R.id.btnOk))
        game.idle()
        // After OK the dialog must be gone, whatever the enemy answers.
        assertTrue(game.gone("BribeDialog"))
        return info(enemy)
    }

    @Test
    fun aBribeBelowAThirdOfTheMoneyIsRefused() {
        val game = gameWith(null, health = 100, money = 3000)
        val enemy = meet(game, "the police!", quantity = 1, health = 5)
        // A third of 3000 is 1000, so 999 is just under it. The refusal leaves the money, the
        // enemy's health and the fight buttons as they were.
        val said = bribe(game, enemy, 999)
        assertTrue(said, said.startsWith("They don't take your bribe"))
        assertEquals(3000, AppFlags.defaults.money)
        assertEquals(5, AppFlags.defaults.enemyHealth)
        assertEquals(View.VISIBLE, enemy.binding!!.btnFight.visibility)
    }

    @Test
    fun anAcceptedBribeIsPaidAndEndsTheFight() {
        // a bribe past the int range is paid in full
        val game = gameWith(null, health = 1000, money = 9_000_000_000)
        val enemy = meet(game, "the police!", quantity = 1, health = 5)
        var tries = 0
        // 3_000_000_000 is exactly a third of 9_000_000_000. Each refusal must leave the money
        // untouched, and at most 100 offers are made.
        while (bribe(game, enemy, 3_000_000_000) != "They accept your bribe." && tries++ < 100) {
            assertEquals(9_000_000_000, AppFlags.defaults.money)
        }
        assertEquals("They accept your bribe.", info(enemy))
        // When the bribe is accepted, 9_000_000_000 − 3_000_000_000 = 6_000_000_000, both in
        // memory and in storage.
        assertEquals(6_000_000_000, AppFlags.defaults.money)
        assertEquals(6_000_000_000, game.stored().money)
        assertFightOver(enemy)
    }

    @Test
    fun closeClearsTheEnemyAndReturnsHome() {
        val game = gameWith(null, health = 500)
        val enemy = meet(game, "the police!", quantity = 1, health = 5)
        var tries = 0
        // An escape is needed first, because Close only appears once the fight is over.
        while (info(enemy) != "You got away!" && tries++ < 80) game.tap(enemy.binding!!.btnRun)
        // A selected city is set so the test can check that Close clears it too.
        AppFlags.defaults.citySelected = "Miami"

        game.tap(enemy.binding!!.btnClose)
        game.idle()

        assertEquals(R.id.navigation_home, game.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, game.activity.binding.navView.visibility)
        assertEquals(View.VISIBLE, game.activity.binding.infoLayout.visibility)
        assertEquals(View.VISIBLE, game.activity.binding.headerLayout.visibility)
        // Close resets the enemy type, the enemy count and the selected city, and the cleared type
        // is stored as well.
        assertEquals("", AppFlags.defaults.enemyType)
        assertEquals(0, AppFlags.defaults.enemyQuantity)
        assertEquals("", AppFlags.defaults.citySelected)
        assertEquals("", game.stored().enemyType)
    }

    @Test
    fun aGameLeftDuringAFightReopensOnTheSameEnemy() {
        val game = RunningGame.start {
            // With these flags stored, the game starts straight on the enemy screen and shows the
            // stored enemy instead of a new one.
            enemyDestroy = 1; enemyFragmentOpen = 1
            enemyType = "the swat team!"; enemyQuantity = 2; enemyHealth = 7
        }
        assertEquals(R.id.navigation_enemy, game.navController.currentDestination!!.id)
        val enemy = game.screen as EnemyFragment
        assertEquals("Enemy: the swat team!\nQuantity: 2\nHealth: 7", enemy.binding!!.tvEnemy.text.toString())
    }
}
