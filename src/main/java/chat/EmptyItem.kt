package chat

import com.ixlalor.community.social.R

class EmptyItem : SocialUiItem<Unit>(
    SocialUiType.EMPTY,
    Unit
) {
    /**
     * [EmptyItem] 的数据恒为 [Unit]，直接使用类的类型来判断是否相等。
     */
    override fun equals(other: Any?): Boolean {
        return other is EmptyItem
    }

    /**
     * 用空布局的资源 id 作为 [EmptyItem] 的哈希值
     */
    override fun hashCode(): Int {
        return R.layout.layout_item_empty
    }
}
