/*
 * Draws a column that holds a bar with the title text and an icon button, followed by a line whose
 * modifier gets 1.0f when selected and 0.0f otherwise. It first folds the defaults and changed
 * masks into dirty, and skips the whole body when dirty shows nothing new and the composer permits
 * skipping. Afterwards it hands the result of composer.w(), when not null, a lambda that calls
 * MedalDetailsHeader again with changed or 1, so the header can be redrawn alone.
 */
package app.paging.ui

import a0.v_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.o1_2
import app.theme.AppTextStyles
import com.ixlalor.community.resources.R
import e0.e2_2
import e0.i_2
import e0.l1_2
import j1.w_2
import r1.d0_2
import t.o0_2
import w1.x_2

/**
 * Header with the title, an action button and a line whose visibility follows [selected].
 *
 * @param title section title text
 * @param selected whether the line below the header is visible
 * @param onAction callback of the header's icon button, a no-op when omitted
 */
fun MedalDetailsHeader(
    title: String,
    selected: Boolean,
    onAction: (() -> Unit)?,
    parentComposer: i_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    var isSelected = selected
    var action = onAction
    val composer = parentComposer.q(698407115)
    // Record which arguments are defaulted or changed since the last composition.
    if ((defaults and 1) != 0) {
        // With defaults bit 1 set, the title counts as defaulted: dirty becomes changed or 6 and
        // the composer is not asked.
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // When the caller left the title bits 0xe empty, composer.L(title) picks 4 or 2; for
        // example, changed 0 gives dirty 4 or 2.
        dirty = (if (composer.L(title)) 4 else 2) or changed
    }
    val selectedDefault = defaults and 2
    if (selectedDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // selected follows the same pattern in bits 0x70: 0x30 when defaulted, otherwise 32 or 16
        // from composer.c.
        dirty = dirty or if (composer.c(selected)) 32 else 16
    }
    val actionDefault = defaults and 4
    if (actionDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        // onAction follows the same pattern in bits 0x380: 0x180 when defaulted, otherwise 256 or
        // 128 from composer.L.
        dirty = dirty or if (composer.L(onAction)) 256 else 128
    }
    // Dirty 0x92 (2 + 16 + 128) masks to 0x92 and skips if composer.s() is true. Dirty 0x94 (4 +
    // 16 + 128) masks to 0x90 and draws.
    if (((dirty and 0x2db) xor 0x92) == 0 && composer.s()) {
        composer.y()
    } else {
        if (selectedDefault != 0) {
            // Defaults are resolved only when the body runs: a defaulted selected becomes false
            // and a defaulted action becomes EmptyAction.
            isSelected = false
        }
        if (actionDefault != 0) {
            action = EmptyAction
        }
        val modifierCompanion = q0.h_2.i
        val columnModifier = o0_2.n(modifierCompanion, 0f, 1, null)
        composer.e(-483455358)
        val measurePolicy = t.k_2.a(t.a_2.a.f(), q0.a_2.a.g(), composer, 0)
        composer.e(-1323940314)
        val density: d2.d_2 = composer.I(h0_2.c())
        val layoutDirection: d2.q_2 = composer.I(h0_2.f())
        val viewConfiguration: o1_2 = composer.I(h0_2.h())
        val nodeFactory = l1.a_2.f
        val constructor = nodeFactory.a()
        val skippableUpdate = w_2.b(columnModifier)
        if (composer.u() !is e0.e_2) {
            e0.h_2.b()
        }
        composer.r()
        // composer.n() decides between building a node from constructor and calling composer.C().
        // In both cases the four e2_2.c calls then write measurePolicy, density, layoutDirection
        // and viewConfiguration through updater.
        if (composer.n()) {
            composer.M(constructor)
        } else {
            composer.C()
        }
        composer.t()
        val updater = e2_2.a(composer)
        e2_2.c(updater, measurePolicy, nodeFactory.d())
        e2_2.c(updater, density, nodeFactory.b())
        e2_2.c(updater, layoutDirection, nodeFactory.c())
        e2_2.c(updater, viewConfiguration, nodeFactory.f())
        composer.h()
        skippableUpdate(l1_2.a(l1_2.b(composer)), composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        val columnScope = t.m_2.a
        val backgroundColor = v0.a0_2.b.d()
        val elevation = d2.g_2.l(0f)
        val barModifier = q0.e_2.f(modifierCompanion, null, PaddingModifier, 1, null)
        // Copying dirty into a val gives the two lambdas a fixed value instead of a captured var.
        val dirtyFlags = dirty
        val titleContent = l0.c_2.b(composer, -819895347, true) { innerComposer: i_2, innerChanged: Int ->
            if (((innerChanged and 0xb) xor 2) == 0 && innerComposer.s()) {
                innerComposer.y()
            } else {
                // The title bits of dirtyFlags (0xe) are passed on, together with 0x30030, in the
                // text call's changed mask.
                val titleModifier = s0.a_2.a(q0.h_2.i, 0.85f)
                val titleColor = o1.b_2.a(R.color.coui_common_primary_color, innerComposer, 0)
                val titleStyle: d0_2 = AppTextStyles.titleStyle
                val fontWeight = x_2.r.a()
                val overflow = c2.k_2.a.b()
                a0.o0_2.b(
                    title, titleModifier, titleColor, 0L, null, fontWeight, null, 0L, null, null, 0L, overflow,
                    false, 1, null, titleStyle, innerComposer, (dirtyFlags and 0xe) or 0x30030, 199728, 22488,
                )
            }
        }
        // The icon lambda captures this val, so it invokes the action chosen above, which is
        // EmptyAction when defaulted.
        val headerAction = action
        a0.b_2.b(
            titleContent as (i_2, Int) -> Unit,
            barModifier,
            l0.c_2.b(composer, -819895921, true) { innerComposer: i_2, innerChanged: Int ->
                if (((innerChanged and 0xb) xor 2) == 0 && innerComposer.s()) {
                    innerComposer.y()
                } else {
                    // Shifting right by 6 and masking with 0xe moves the action bits 0x380 down to
                    // 0xe; for example, 256 becomes 4.
                    v_2.a(
                        headerAction, null, false, null, MedalHeaderIcons.actionIcon, innerComposer,
                        ((dirtyFlags shr 6) and 0xe) or 0x6000, 14,
                    )
                }
            } as (i_2, Int) -> Unit,
            null,
            backgroundColor,
            0L,
            elevation,
            composer,
            1597830,
            40,
        )
        // This uses the same s0.a_2.a call that gives the title 0.85f, here with 1.0f or 0.0f
        // according to isSelected.
        a0.p_2.a(s0.a_2.a(modifierCompanion, if (isSelected) 1.0f else 0.0f), 0L, d2.g_2.r.a(), 0f, composer, 384, 10)
        composer.G()
        composer.G()
        composer.H()
        composer.G()
        composer.G()
    }
    // The redraw lambda captures the resolved isSelected and action rather than the raw arguments,
    // and it passes the same defaults again.
    val selectedValue = isSelected
    val actionValue = action
    composer.w()?.a { nextComposer: i_2, _: Int ->
        MedalDetailsHeader(title, selectedValue, actionValue, nextComposer, changed or 1, defaults)
    }
}
