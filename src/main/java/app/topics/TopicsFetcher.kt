/*
 * Turns the callback-based TopicsManager.getTopics into a suspend call. getTopics delegates to
 * fetchTopics, which builds the platform request through the overridable buildRequest. It then
 * suspends on a cancellable continuation wrapped in ContinuationOutcomeReceiver and maps each
 * returned topic into a TopicInfo.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.locale.ContinuationOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val topicsManager: TopicsManager) {
	open suspend fun getTopics(request: TopicsRequest): TopicsResponse {
		return fetchTopics(request)
	}

	open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
		return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
	}

	private suspend fun fetchTopics(request: TopicsRequest): TopicsResponse {
		val getTopicsRequest = buildRequest(request)
		// The inline Executor runs the callback on whichever thread the manager delivers it, with
		// no thread switch.
		return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
			topicsManager.getTopics(
				getTopicsRequest, Executor { it.run() },
				ContinuationOutcomeReceiver(continuation)
			)
		}.toTopicsResponse()
	}

	private fun GetTopicsResponse.toTopicsResponse() = TopicsResponse(
		topics = topics.map { topic ->
			TopicInfo(
				topic.taxonomyVersion,
				topic.modelVersion,
				topic.topicId
			)
		}
	)
}
