/*
 * Base of the app's spans: Cloneable with a public clone that defaults to Object.clone, plus a
 * value that is true unless overridden.
 */
package app.richtext2

interface CopyableSpan : Cloneable {

    public override fun clone(): CopyableSpan = super.clone() as CopyableSpan

    val value: Any
        get() = true

}
