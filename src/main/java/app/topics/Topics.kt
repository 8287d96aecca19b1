package app.topics

/** A topics request: the name of the ads SDK asking. */
class TopicsRequest(val adsSdkName: String)

/** One topic: the taxonomy and model versions it comes from, and its id. */
data class TopicInfo(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)

/** The topics the manager answered with. */
data class TopicsResponse(val topics: List<TopicInfo>)
