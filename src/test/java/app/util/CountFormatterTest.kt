/*
 * Checks count formatting. A count below ten thousand stays as plain digits. Larger counts get one
 * decimal in units of ten thousand or hundred million, so 12345 becomes 1.2 and 150000000 becomes
 * 1.5, each with its unit sign.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CountFormatterTest {

    @Test
    fun countsAreShownInUnitsOfTenThousandAndHundredMillion() {
        // Fixes the default locale, so the expected strings use a point as the decimal separator.
        Locale.setDefault(Locale.US)
        assertEquals("9999", CountFormatter.formatCount(9999))
        assertEquals("1.2万", CountFormatter.formatCount(12345))
        assertEquals("1.5亿", CountFormatter.formatCount(150_000_000))
    }
}
