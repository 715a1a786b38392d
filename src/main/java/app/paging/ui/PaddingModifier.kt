/*
 * Returns the given modifier with padding added. The padding comes from h7.k_2.a applied to a
 * value read through composer.I. The work sits between composer.e(-1764407723) and composer.G(),
 * and the result is returned after G runs.
 */
package app.paging.ui

import e0.i_2
import q0.h_2
import t.e0_2

// Composed modifier factory that applies padding computed from a composition-local value.
object PaddingModifier : (h_2, i_2, Int) -> h_2 {
    override operator fun invoke(modifier: h_2, composer: i_2, changed: Int): h_2 {
        return applyPadding(modifier, composer, changed)
    }

    private fun applyPadding(modifier: h_2, composer: i_2, changed: Int): h_2 {
        composer.e(-1764407723)
        val horizontalMargin = composer.I(h7.p_2.b()).b()
        val paddingStart = h7.k_2.a(horizontalMargin, false, true, false, false, 0f, 0f, 0f, 0f, composer, 384, 506)
        val paddedModifier = e0_2.h(modifier, paddingStart)
        composer.G()
        return paddedModifier
    }
}
