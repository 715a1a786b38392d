/*
 * Ties each social list item kind to the layout resource that draws it.
 */
package chat

import com.ixlalor.community.social.R

enum class SocialUiType(val layoutId: Int) {
    HEADER(R.layout.layout_item_header),

    EMPTY(R.layout.layout_item_empty),

    CONVERSATION(R.layout.layout_item_conversation),
}
