/*
 * Exposes the suspending topics lookup of TopicsManager as a Guava ListenableFuture, for callers
 * that cannot call suspend functions directly.
 */
package ads.topics

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsApi {
    class TopicsApiImpl(private val topicsManager: TopicsManager) : TopicsApi() {
        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // The scope is created for each call and is kept nowhere, so the returned future is
            // the only handle to the running lookup.
            return CoroutineScope(Dispatchers.Main).async {
                topicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }
}
