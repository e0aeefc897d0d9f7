// Stand-in for the Play Games Services v2 leaderboards client
// (PlayGames.getLeaderboardsClient(activity).submitScore(leaderboardId, score) and .getAllLeaderboardsIntent()):
// nothing is sent anywhere; each posted score is kept in `posted` (leaderboard id -> last score) so that a test
// can read it back, and the leaderboards screen is a plain intent with the action SHOW_ALL_LEADERBOARDS.
package app.core;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScoreSubmitter {
    public static final String SHOW_ALL_LEADERBOARDS = "app.core.SHOW_ALL_LEADERBOARDS";
    public static final Map<String, Long> posted = new LinkedHashMap<>();

    public void submit(String leaderboardId, long score) {
        // A later score replaces an earlier one even when it is lower, whereas Play Games
        // leaderboards keep the player's best score.
        posted.put(leaderboardId, score);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(SHOW_ALL_LEADERBOARDS));
    }
}
