/*
 * Runs the game's main screen. It binds the header cells for money, bank, debt, day, health, rank,
 * capacity, lifestyle, respect, daily income and score, hooks the bottom navigation bar to the nav
 * host, and ties background music and the secure preferences store to the activity lifecycle.
 * Every number shown comes from the shared GameData in AppFlags.defaults. The update methods
 * redraw one cell, or all cells, after that data changes, and the score is derived on demand by
 * calculateScore. onCreate must finish first because it assigns binding, navController and
 * securePreferences, which the update methods and the later lifecycle callbacks dereference.
 */
package com.valvirex.druglordmafiaempire;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.core.BackgroundMusic;
import app.core.MoneyFormatter;
import app.core.PlayGamesSdkInitializer;
import app.data.AppFlags;
import app.data.GameData;
import com.valvirex.druglordmafiaempire.databinding.ActivityMainBinding;
import app.gamedata.SecurePreferences;
import app.gamedata.SoundPlayer;
import app.listeners.DialogClickListener;
import app.listeners.DialogButtonClickListener;
import app.listeners.NavigationItemSelectedHandler;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The lifecycle callbacks come in pairs around shared state. onCreate, onStart, onRestart and
 * onResume call securePreferences.start, while onPause, onStop and onDestroy call stop. Music is
 * rebuilt in onCreate and onResume when musicOnOff is 1, and torn down in onPause, onStop and
 * onDestroy.
 */
public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned once in onCreate, and only after every required child view has been found. It is
     * null before that, so no update method may run earlier.
     */
    public ActivityMainBinding binding;
    /**
     * Taken from the nav_host_fragment_activity_main host in onCreate. setupNavigation reads this
     * field, so it must be assigned before that call.
     */
    public NavController navController;
    /**
     * Created and started in onCreate and then started again by onStart and onResume. On first
     * launch start therefore runs three times with no stop in between, and after a restart
     * onRestart, onStart and onResume call it three more times.
     */
    public SecurePreferences securePreferences;
    public final MoneyFormatter numberFormatter = new MoneyFormatter(null);
    /**
     * Kotlin's lazy builds the SoundPlayer with this activity on the first getValue call and
     * returns that same instance on every later call.
     */
    public final Lazy<SoundPlayer> soundManagerLazy = LazyKt.lazy(() -> new SoundPlayer(this));

    /**
     * Binds the bottom bar to navController and then replaces its menu with menuRes. The same
     * menuRes is passed to the item handler, so the handler and the visible items refer to one
     * menu.
     */
    public final void setupNavigation(int menuRes) {
        NavigationBarView navView = this.binding.navView;
        NavigationUI.setupWithNavController(navView, this.navController);

        // This replaces the item listener that setupWithNavController set above, so item taps
        // reach NavigationItemSelectedHandler with menuRes.
        navView.setOnItemSelectedListener(new NavigationItemSelectedHandler(this, menuRes));
        // Clearing first matters because inflateMenu adds to the current menu. Without the clear,
        // the new menu's items would be appended after the old ones.
        navView.getMenu().clear();
        navView.inflateMenu(menuRes);
    }

    /**
     * Redraws only the health cell. Like the other single-cell updaters, it assumes binding is set
     * and leaves the score cell untouched.
     */
    public final void updateHealth() {
        String text = String.valueOf(AppFlags.defaults.health);
        this.binding.tvHealth.setText(text);
    }

    public final void updateLifestyle() {
        String text = String.valueOf(AppFlags.defaults.lifestyle);
        this.binding.tvLifestyle.setText(text);
    }

    /**
     * Money goes through BigDecimal.valueOf and the static MoneyFormatter.format, the same path
     * updateAllViews uses for every money-style cell, so the cells look alike however they are
     * refreshed.
     */
    public final void updateMoney() {
        BigDecimal amount = BigDecimal.valueOf(AppFlags.defaults.money);
        String text = MoneyFormatter.format(amount);
        this.binding.tvMoney.setText(text);
    }

    public final void updateRespect() {
        String text = String.valueOf(AppFlags.defaults.respect);
        this.binding.tvRespect.setText(text);
    }

    /**
     * Inflates activity_main by hand and checks each required child id in a fixed order. Only when
     * every lookup succeeds does it build the binding and run the rest of the setup. Any miss
     * falls through to the exception at the end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a null parent and attachToRoot false, inflate returns the layout root itself. That
        // root is cast to ConstraintLayout below and becomes the content view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the id currently being looked up. When a lookup returns null,
        // control drops out of the nesting with that id still stored, and the throw at the end
        // names it.
        int missingId = R.id.btnMenu;
        ImageView btnMenu = (ImageView)ViewBindings.findChildViewById(view, R.id.btnMenu);
        if (btnMenu != null) {
            missingId = R.id.btnQuit;
            ImageView btnQuit = (ImageView)ViewBindings.findChildViewById(view, R.id.btnQuit);
            if (btnQuit != null) {
                // The cast assumes the layout root is a ConstraintLayout. Any other root type
                // fails here with ClassCastException instead of the missing-view message.
                ConstraintLayout root = (ConstraintLayout)view;
                missingId = R.id.imageBank;
                // The image views from imageBank through imageScore only have to exist. Their
                // presence is tested, but none of them is passed into the binding.
                if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageBank) != null) {
                    missingId = R.id.imageDailyIncome;
                    if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageDailyIncome) != null) {
                        missingId = R.id.imageDay;
                        if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageDay) != null) {
                            missingId = R.id.imageDebt;
                            if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageDebt) != null) {
                                missingId = R.id.imageHealth;
                                if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageHealth) != null) {
                                    missingId = R.id.imageInventory;
                                    if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageInventory) != null) {
                                        missingId = R.id.imageLifestyle;
                                        if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageLifestyle) != null) {
                                            missingId = R.id.imageMoney;
                                            if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageMoney) != null) {
                                                missingId = R.id.imageRank;
                                                if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageRank) != null) {
                                                    missingId = R.id.imageRespect;
                                                    if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageRespect) != null) {
                                                        missingId = R.id.imageScore;
                                                        if ((ImageView)ViewBindings.findChildViewById(view, R.id.imageScore) != null) {
                                                            missingId = R.id.navView;
                                                            BottomNavigationView navView = (BottomNavigationView)ViewBindings.findChildViewById(view, R.id.navView);
                                                            if (navView != null) {
                                                                missingId = R.id.tvBank;
                                                                TextView tvBank = (TextView)ViewBindings.findChildViewById(view, R.id.tvBank);
                                                                if (tvBank != null) {
                                                                    missingId = R.id.tvCapacity;
                                                                    TextView tvCapacity = (TextView)ViewBindings.findChildViewById(view, R.id.tvCapacity);
                                                                    if (tvCapacity != null) {
                                                                        missingId = R.id.tvDailyIncome;
                                                                        TextView tvDailyIncome = (TextView)ViewBindings.findChildViewById(view, R.id.tvDailyIncome);
                                                                        if (tvDailyIncome != null) {
                                                                            missingId = R.id.tvDay;
                                                                            TextView tvDay = (TextView)ViewBindings.findChildViewById(view, R.id.tvDay);
                                                                            if (tvDay != null) {
                                                                                missingId = R.id.tvDebt;
                                                                                TextView tvDebt = (TextView)ViewBindings.findChildViewById(view, R.id.tvDebt);
                                                                                if (tvDebt != null) {
                                                                                    missingId = R.id.tvHealth;
                                                                                    TextView tvHealth = (TextView)ViewBindings.findChildViewById(view, R.id.tvHealth);
                                                                                    if (tvHealth != null) {
                                                                                        missingId = R.id.tvLifestyle;
                                                                                        TextView tvLifestyle = (TextView)ViewBindings.findChildViewById(view, R.id.tvLifestyle);
                                                                                        if (tvLifestyle != null) {
                                                                                            missingId = R.id.tvMoney;
                                                                                            TextView tvMoney = (TextView)ViewBindings.findChildViewById(view, R.id.tvMoney);
                                                                                            if (tvMoney != null) {
                                                                                                missingId = R.id.tvRank;
                                                                                                TextView tvRank = (TextView)ViewBindings.findChildViewById(view, R.id.tvRank);
                                                                                                if (tvRank != null) {
                                                                                                    missingId = R.id.tvRespect;
                                                                                                    TextView tvRespect = (TextView)ViewBindings.findChildViewById(view, R.id.tvRespect);
                                                                                                    if (tvRespect != null) {
                                                                                                        missingId = R.id.tvScore;
                                                                                                        TextView tvScore = (TextView)ViewBindings.findChildViewById(view, R.id.tvScore);
                                                                                                        if (tvScore != null) {
                                                                                                            // The binding must be in place before updateAllViews
                                                                                                            // and setupNavigation below, since both write
                                                                                                            // through it.
                                                                                                            this.binding = new ActivityMainBinding(root, btnMenu, btnQuit, navView, tvBank, tvCapacity, tvDailyIncome, tvDay, tvDebt, tvHealth, tvLifestyle, tvMoney, tvRank, tvRespect, tvScore);
                                                                                                            this.setContentView(root);
                                                                                                            PlayGamesSdkInitializer.initialize(this);
                                                                                                            // The store is created and started before
                                                                                                            // updateAllViews runs and before AppFlags.defaults
                                                                                                            // is read into gameData below.
                                                                                                            SecurePreferences preferences = new SecurePreferences(this);
                                                                                                            this.securePreferences = preferences;
                                                                                                            preferences.start();
                                                                                                            // Fills every header cell once, before music and
                                                                                                            // navigation are set up. If it throws, none of the
                                                                                                            // later setup runs.
                                                                                                            this.updateAllViews();
                                                                                                            GameData gameData = AppFlags.defaults;
                                                                                                            // Music is rebuilt only when musicOnOff is exactly
                                                                                                            // 1. Any other value leaves whatever player
                                                                                                            // BackgroundMusic already holds untouched.
                                                                                                            if (gameData.musicOnOff == 1) {
                                                                                                                // The shared player is stopped and released before
                                                                                                                // it is replaced, so a previous player does not keep
                                                                                                                // playing next to the new one. Each step re-reads
                                                                                                                // the static field and skips the call when it is
                                                                                                                // null.
                                                                                                                MediaPlayer player = BackgroundMusic.mediaPlayer;
                                                                                                                if (player != null) {
                                                                                                                    player.stop();
                                                                                                                }

                                                                                                                player = BackgroundMusic.mediaPlayer;
                                                                                                                if (player != null) {
                                                                                                                    player.release();
                                                                                                                }

                                                                                                                BackgroundMusic.mediaPlayer = null;
                                                                                                                // MediaPlayer.create returns null when the player
                                                                                                                // cannot be created, which is why setLooping and
                                                                                                                // start are each guarded by a null check.
                                                                                                                BackgroundMusic.mediaPlayer = MediaPlayer.create(this, R.raw.musicconverted);
                                                                                                                player = BackgroundMusic.mediaPlayer;
                                                                                                                if (player != null) {
                                                                                                                    player.setLooping(true);
                                                                                                                }

                                                                                                                player = BackgroundMusic.mediaPlayer;
                                                                                                                if (player != null) {
                                                                                                                    player.start();
                                                                                                                }
                                                                                                            }

                                                                                                            // Must be assigned before setupNavigation on the
                                                                                                            // next line, which passes this.navController to
                                                                                                            // NavigationUI.
                                                                                                            this.navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
                                                                                                            this.setupNavigation(R.menu.bottom_nav_menu_main);
                                                                                                            // WindowInsetsController exists from API 30. Older
                                                                                                            // versions take the else branch, which hides the
                                                                                                            // action bar and sets a decor view system UI flag
                                                                                                            // instead.
                                                                                                            if (Build.VERSION.SDK_INT >= 30) {
                                                                                                                WindowInsetsController insetsController = this.getWindow().getInsetsController();
                                                                                                                if (insetsController != null) {
                                                                                                                    // Hides both status and navigation bars. With the
                                                                                                                    // swipe behavior, a swipe shows them briefly, and
                                                                                                                    // they hide again without further code.
                                                                                                                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                                                                                                                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                                                                                                                }
                                                                                                            } else {
                                                                                                                ActionBar actionBar = this.getSupportActionBar();
                                                                                                                if (actionBar != null) {
                                                                                                                    // Hide the action bar if it is still showing
                                                                                                                    actionBar.hide();
                                                                                                                }

                                                                                                                this.getWindow().getDecorView().setSystemUiVisibility(4);
                                                                                                            }

                                                                                                            // hide() does nothing when the action bar is already
                                                                                                            // hidden, so this block does nothing after the pre-30
                                                                                                            // branch above. On API 30 and later it is the only
                                                                                                            // place that hides it.
                                                                                                            ActionBar supportActionBar = this.getSupportActionBar();
                                                                                                            if (supportActionBar != null) {
                                                                                                                supportActionBar.hide();
                                                                                                            }

                                                                                                            this.binding.btnMenu.setOnClickListener(new DialogClickListener(0, this));
                                                                                                            this.binding.btnQuit.setOnClickListener(new DialogButtonClickListener(0, this));
                                                                                                            // Both flags must be 1 to reopen navigation_enemy on
                                                                                                            // launch. When there is a current destination, its
                                                                                                            // id goes to popBackStack before navigating. With no current
                                                                                                            // destination, only the navigate call runs.
                                                                                                            if (gameData.enemyDestroy == 1 && gameData.enemyFragmentOpen == 1) {
                                                                                                                NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
                                                                                                                NavDestination destination = controller.getCurrentDestination();
                                                                                                                Integer destinationId;
                                                                                                                if (destination != null) {
                                                                                                                    destinationId = destination.getId();
                                                                                                                } else {
                                                                                                                    destinationId = null;
                                                                                                                }

                                                                                                                if (destinationId != null) {
                                                                                                                    // The true argument makes the pop inclusive, so the
                                                                                                                    // current destination is removed as well as anything
                                                                                                                    // above it before navigation_enemy is pushed.
                                                                                                                    controller.popBackStack(destinationId, true);
                                                                                                                }

                                                                                                                controller.navigate(R.id.navigation_enemy, null);
                                                                                                            }
                                                                                                            // Returning here skips the throw below. Reaching the
                                                                                                            // end of the method therefore always means one of
                                                                                                            // the view lookups returned null.
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry form of the id, so the message names
        // the layout id of the first view not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases what the activity holds: it stops the preferences store, releases the sound pool
     * and tears down the shared music player.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.securePreferences.stop();
        // getSoundManager forces the lazy value. If no SoundPlayer was built earlier, one is built
        // here just before its pool is released.
        this.getSoundManager().soundPool.release();
        // onStop has normally already cleared the shared player, so these null checks usually skip
        // both calls and the field is simply set to null again.
        MediaPlayer player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.stop();
        }

        player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.release();
        }

        BackgroundMusic.mediaPlayer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.securePreferences.stop();
        MediaPlayer player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.stop();
        }

        player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.release();
        }

        BackgroundMusic.mediaPlayer = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.securePreferences.start();
        GameData gameData = AppFlags.defaults;
        if (gameData.musicOnOff == 1) {
            MediaPlayer player = BackgroundMusic.mediaPlayer;
            if (player != null) {
                player.stop();
            }

            player = BackgroundMusic.mediaPlayer;
            if (player != null) {
                player.release();
            }

            BackgroundMusic.mediaPlayer = null;
            // A new player is created on every resume because onPause released and cleared the old
            // one, so there is nothing to restart.
            BackgroundMusic.mediaPlayer = MediaPlayer.create(this, R.raw.musicconverted);
            player = BackgroundMusic.mediaPlayer;
            if (player != null) {
                player.setLooping(true);
            }

            player = BackgroundMusic.mediaPlayer;
            if (player != null) {
                player.start();
            }
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        this.securePreferences.stop();
        MediaPlayer player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.stop();
        }

        player = BackgroundMusic.mediaPlayer;
        if (player != null) {
            player.release();
        }

        BackgroundMusic.mediaPlayer = null;
    }

    /**
     * All operands are integers, so each division truncates toward zero. With money 1000, bank
     * 500, extra 0 and daily income 100 the total is 1600. Minus debt 400 gives 1200, divided by
     * day 4 gives 300, plus lifestyle 10 and respect 20 gives 330. Times rank 3 gives 990, divided
     * by 100 gives 9, and plus health 50 the method returns 59.
     */
    public final long calculateScore() {
        GameData gameData = AppFlags.defaults;
        // When debt exceeds this total, the per-day term is negative and its division still
        // truncates toward zero, so -7 over day 2 gives -3. With rank 0 the whole bracket is
        // multiplied away and the score equals health alone.
        long totalMoney = gameData.money + gameData.bank + gameData.leaderboardExtraMoney + gameData.dailyIncome;
        // currentDay must not be 0 here, or the division throws ArithmeticException.
        // updateAllViews and updateScore both call this, so onCreate fails the same way when
        // the day counter is 0.
        long debt = gameData.debt;
        // Net worth per day plus lifestyle and respect, scaled by rank percent, plus health
        return ((totalMoney - debt) / gameData.currentDay + gameData.lifestyle + gameData.respect) * gameData.rank / 100 + gameData.health;
    }

    @Override
    public final void onRestart() {
        // onStart and onResume follow onRestart, and each calls start again.
        super.onRestart();
        this.securePreferences.start();
    }

    @Override
    public final void onStart() {
        // Runs on first launch right after onCreate, which has already started the store once.
        super.onStart();
        this.securePreferences.start();
    }

    /**
     * Rewrites every text cell in the binding from the shared GameData, in contrast to the
     * single-cell updaters. It is the only method that writes the rank text.
     */
    public final void updateAllViews() {
        GameData gameData = AppFlags.defaults;
        // Money, bank, debt, daily income and score share the BigDecimal and MoneyFormatter path.
        // Day, health, capacity, lifestyle and respect are written as plain numbers or as a number
        // pair.
        BigDecimal amount = BigDecimal.valueOf(gameData.money);
        String moneyText = MoneyFormatter.format(amount);
        this.binding.tvMoney.setText(moneyText);
        amount = BigDecimal.valueOf(gameData.bank);
        String bankText = MoneyFormatter.format(amount);
        this.binding.tvBank.setText(bankText);
        amount = BigDecimal.valueOf(gameData.debt);
        String debtText = MoneyFormatter.format(amount);
        this.binding.tvDebt.setText(debtText);
        // Written as current over maximum, so day 4 of 30 shows "4/30". updateDay builds the same
        // text.
        String text = gameData.currentDay + "/" + gameData.maxDays;
        this.binding.tvDay.setText(text);
        text = String.valueOf(gameData.health);
        this.binding.tvHealth.setText(text);
        String rankName;
        // Only ranks 1 to 6 have names. Any other value, including 0, shows an empty rank text.
        // The same rank value is also the multiplier in calculateScore.
        switch(gameData.rank) {
            case 1:
                rankName = "Wannabe";
                break;
            case 2:
                rankName = "Operator";
                break;
            case 3:
                rankName = "Dealer";
                break;
            case 4:
                rankName = "Boss";
                break;
            case 5:
                rankName = "Distributor";
                break;
            case 6:
                rankName = "Drug Lord";
                break;
            default:
                rankName = "";
        }

        this.binding.tvRank.setText(rankName);
        // Same pair form as the day cell, so 12 units held out of 50 shows "12/50". updateCapacity
        // writes the identical string.
        text = gameData.inventoryAmount + "/" + gameData.capacity;
        this.binding.tvCapacity.setText(text);
        text = String.valueOf(gameData.lifestyle);
        this.binding.tvLifestyle.setText(text);
        text = String.valueOf(gameData.respect);
        this.binding.tvRespect.setText(text);
        amount = BigDecimal.valueOf(gameData.dailyIncome);
        String dailyIncomeText = MoneyFormatter.format(amount);
        this.binding.tvDailyIncome.setText(dailyIncomeText);
        // The score cell shows calculateScore, so this call carries the currentDay-not-zero rule.
        amount = BigDecimal.valueOf(this.calculateScore());
        String scoreText = MoneyFormatter.format(amount);
        this.binding.tvScore.setText(scoreText);
    }

    /**
     * Writes the day counter (tvDay) from currentDay and maxDays.
     */
    public final void updateDay() {
        GameData gameData = AppFlags.defaults;
        // Only the day text changes here. The score divides by currentDay but is not recomputed,
        // so a separate updateScore call is needed to bring it in line.
        String text = gameData.currentDay + "/" + gameData.maxDays;
        this.binding.tvDay.setText(text);
    }

    /**
     * Writes the capacity text (tvCapacity) from inventoryAmount and
     * capacity.
     */
    public final void updateCapacity() {
        GameData gameData = AppFlags.defaults;
        // Capacity and inventoryAmount do not enter calculateScore, so no score refresh is needed
        // after this call.
        String text = gameData.inventoryAmount + "/" + gameData.capacity;
        this.binding.tvCapacity.setText(text);
    }

    /**
     * Every caller, onDestroy included, gets the one SoundPlayer held by soundManagerLazy for this
     * activity.
     */
    public final SoundPlayer getSoundManager() {
        return this.soundManagerLazy.getValue();
    }

    /**
     * Writes the bank amount (tvBank). The debt text is written by updateDebt.
     */
    public final void updateBank() {
        // Bank counts toward the score total in calculateScore, yet only tvBank is redrawn here.
        // Call updateScore afterwards to keep the score cell matching.
        BigDecimal amount = BigDecimal.valueOf(AppFlags.defaults.bank);
        String text = MoneyFormatter.format(amount);
        this.binding.tvBank.setText(text);
    }

    /**
     * dailyIncome is also added into the score total, but this method redraws only tvDailyIncome.
     */
    public final void updateDailyIncome() {
        BigDecimal amount = BigDecimal.valueOf(AppFlags.defaults.dailyIncome);
        String text = MoneyFormatter.format(amount);
        this.binding.tvDailyIncome.setText(text);
    }

    /**
     * Recomputes the score cell. Like calculateScore, it throws when currentDay is 0.
     */
    public final void updateScore() {
        // The score goes through the same BigDecimal and MoneyFormatter path as the money cells,
        // so it appears in the same style as cash amounts.
        BigDecimal amount = BigDecimal.valueOf(this.calculateScore());
        String text = MoneyFormatter.format(amount);
        this.binding.tvScore.setText(text);
    }

    /**
     * Debt lowers the score through calculateScore, but only tvDebt is redrawn here. The score
     * cell keeps its old value until updateScore or updateAllViews runs.
     */
    public final void updateDebt() {
        BigDecimal amount = BigDecimal.valueOf(AppFlags.defaults.debt);
        String text = MoneyFormatter.format(amount);
        this.binding.tvDebt.setText(text);
    }

}
