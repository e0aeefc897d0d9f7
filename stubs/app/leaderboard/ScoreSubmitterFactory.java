// Stand-in for PlayGames.getLeaderboardsClient(activity) of the Play Games Services v2 SDK: hands out the
// ScoreSubmitter stand-in (app.core.ScoreSubmitter), which keeps the scores instead of posting them.
package app.leaderboard;

import app.core.ScoreSubmitter;

public final class ScoreSubmitterFactory {
    public static ScoreSubmitter create() {
        return new ScoreSubmitter();
    }
}
