package params

// Page of the recommended feed: page number and page size
class ArticleRecommendParams(val offset: Int, val size: Int = 20)
