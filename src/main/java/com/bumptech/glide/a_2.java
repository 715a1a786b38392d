/*
 * Supplies a factory whose single method builds a GlideRequestManager, passing its four arguments
 * on unchanged in the same order.
 */
package com.bumptech.glide;

import android.content.Context;

import app.glide.GlideRequestManager;
import z5.p_2;
import z5.q_2;

final class a_2 implements p_2.b_2 {

    @Override
    public k_2 a(c_2 glide, z5.l_2 lifecycle,
                                       q_2 requestManagerTreeNode, Context context) {
        return new GlideRequestManager(glide, lifecycle, requestManagerTreeNode, context);
    }
}
