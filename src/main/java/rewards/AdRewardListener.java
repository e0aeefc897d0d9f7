package rewards;

import app.data.AppFlags;
import app.data.GameData;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.valvirex.druglordmafiaempire.MainActivity;
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment;

/**
 * The reward of an ad shown from the premium screen: the 10K-money button sets the fragment's pendingProductId to
 * "Money" and the 5-days button to "Days" before the ad is shown; the reward adds 10,000 money or 5 days to the game,
 * which is saved and shown on the HUD.
 */
public final class AdRewardListener implements OnUserEarnedRewardListener {
    public final PremiumFragment fragment;
    public final MainActivity activity;

    public AdRewardListener(PremiumFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GameData gameData = AppFlags.defaults;
        String productId = fragment.getPendingProductId();
        if ("Money".equals(productId)) {
            gameData.money += 10000L;
        } else if ("Days".equals(productId)) {
            gameData.maxDays += 5;
        } else {
            return;
        }
        fragment.billingManager.save();
        activity.updateAllViews();
    }
}
