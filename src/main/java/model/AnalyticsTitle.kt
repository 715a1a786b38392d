package model

import app.model.CircleArticle

/**
 * The title that analytics events carry for an article or moment.
 */
fun CircleArticle.getAnalyticsTitle(): String? = title
