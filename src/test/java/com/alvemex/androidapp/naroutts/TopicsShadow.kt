/*
 * Replaces TopicsManager from API 33 on. The constructor does nothing, and getTopics answers
 * through the caller's executor from the companion's fields, which tests set beforehand. Those
 * fields are static, so their values carry over between tests.
 */
package com.alvemex.androidapp.naroutts

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/** The device's ad services as the topics manager reaches them: they answer with the topics given here. */
@Implements(TopicsManager::class, minSdk = 33)
class TopicsShadow {
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun getTopics(request: GetTopicsRequest, executor: Executor, receiver: OutcomeReceiver<GetTopicsResponse, Exception>) {
        // Records which ads SDK asked, for tests to check.
        lastSdkName = request.adsSdkName
        // error is read once, at call time, so a change made before the executor runs does not
        // alter this answer.
        val answer = error
        executor.execute { if (answer != null) receiver.onError(answer) else receiver.onResult(GetTopicsResponse.Builder(topics).build()) }
    }

    companion object {
        var topics: List<Topic> = emptyList()
        var error: Exception? = null
        var lastSdkName: String? = null
    }
}
