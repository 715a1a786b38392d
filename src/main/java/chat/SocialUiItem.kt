/*
 * Pairs a social UI type with a payload of any type.
 */
package chat

open class SocialUiItem<T>(
    val socialUiType: SocialUiType,
    val data: T
)
