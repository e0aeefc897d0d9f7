// Stand-in for the Play Games Services v2 SDK's games service client (sign-in and leaderboards are Google
// services that aren't rebuilt here): app.core.TaskPair only holds one, next to the task it completes.
package games;

public final class ServiceClient {
}
