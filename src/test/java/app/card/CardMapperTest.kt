/*
 * Robolectric test that parses a feed page from JSON with Gson and turns it into cards with
 * buildCards. It checks the card model each article type gets and the ready flag each article
 * carries afterwards.
 */
package app.card

import app.model.CircleArticle
import app.model.CommonListData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardMapperTest {

    @Test
    fun feedPageBecomesCardsByArticleType() {
        val json = """{"total":4,"page":1,"rows":[
            {"id":1,"type":1,"subject":"An article","status":0,"circleBasicInfo":{"id":7,"name":"Cats"}},
            {"id":2,"type":2,"content":"A moment","status":0},
            {"id":3,"type":4,"subject":"A poll","status":0},
            {"id":4,"type":9,"status":0}]}"""
        val page: CommonListData<CircleArticle> =
            Gson().fromJson(json, object : TypeToken<CommonListData<CircleArticle>>() {}.type)

        // Four rows give three cards. The type 9 row yields none, types 1 and 4 both become
        // Article cards, and type 2 becomes a Moment.
        val cards = page.buildCards()

        assertEquals(listOf(HomeUiModel.Article, HomeUiModel.Moment, HomeUiModel.Article), cards.map { it.homeUiModel })
        // the circle label shows only for an article posted in a circle
        assertEquals(listOf(1L to false, 2L to true, 3L to true), cards.map { (it.data as CircleArticle).let { a -> a.id to a.ready } })
    }
}
