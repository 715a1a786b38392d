package params

// Page of the my-circles feed: page number and page size
class CircleArticleParams(val offset: Int, val size: Int = 20)
