/*
 * Wraps a task and draws its icon as the whole content, tinted with the common primary colour.
 */
package app.paging.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.image2.drawPainterContent
import app.reward.TaskInfo
import com.oplus.reward.R

internal class TitleText(val task: TaskInfo) {
    @Composable
    fun Content() {
        // Fills its bounds minus 6dp per side, cropped to that box; the default tint blend keeps
        // the image's shape but replaces its colours.
        drawPainterContent(
            model = task.icon,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.coui_common_primary_color))
        )
    }
}
